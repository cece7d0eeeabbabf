/*
 * Accident entity contract exposing an integer id, a description and a field name as read-write
 * properties.
 */
package org.solvelin.cegesev.accidentrate.entities;

public interface FactorConcurrente extends AccidentEntity {

  public String getDescripcion();

  public void setDescripcion(String descripcion);

  public String getFieldName();

  public void setFieldName(String fieldName);

  public Integer getId();

  public void setId(Integer id);

  public String toString();

}

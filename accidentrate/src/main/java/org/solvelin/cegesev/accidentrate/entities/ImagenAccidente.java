/*
 * Accident entity contract for images in the accidentes.croquis table: a string id, an accident
 * code, an imagen string and raw byte data, with constants naming the schema, the table and the
 * data, id and imagen columns.
 */
package org.solvelin.cegesev.accidentrate.entities;

public interface ImagenAccidente extends AccidentEntity {
  public static final String SCHEMA = "accidentes";
  public static final String TABLE = "croquis";
  public static final String CROQUIS_DATA = "data";
  public static final String CROQUIS_ACCIDENT_COD_FIELD = "id";
  public static final String CROQUIS_IMAGE = "imagen";
  
  public String getCodAccidente();

  public void setCodAccidente(String codAccidente);

  public String getImagen();

  public void setImagen(String imagen);

  public String getId();

  public void setId(String id);

  public byte[] getData();

  public void setData(byte[] data);

  public String toString();

}

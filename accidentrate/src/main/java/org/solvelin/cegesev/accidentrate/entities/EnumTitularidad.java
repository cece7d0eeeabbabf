/*
 * Fixed road-ownership codes 0 to 6 as EnumSyntax singletons: EnumSyntax renders each one through
 * the string table and resolves deserialized copies through the value table, while
 * getTitularidadByID maps a stored integer back to its instance.
 */
package org.solvelin.cegesev.accidentrate.entities;

import javax.print.attribute.EnumSyntax;

public class EnumTitularidad extends EnumSyntax {

  private static final long serialVersionUID = 1L;

  public static final EnumTitularidad DESCONOCIDA = new EnumTitularidad(0);
  public static final EnumTitularidad ESTATAL = new EnumTitularidad(1);
  public static final EnumTitularidad AUTONOMICA = new EnumTitularidad(2);
  public static final EnumTitularidad DIPUTACION_PROVINCIAL = new EnumTitularidad(3);
  public static final EnumTitularidad CABILDO_O_CONSELL = new EnumTitularidad(4);
  public static final EnumTitularidad MUNICIPAL = new EnumTitularidad(5);
  public static final EnumTitularidad OTRA = new EnumTitularidad(6);
  
  protected EnumTitularidad(int value) {
    super(value);
  }
  
  /**
   * Null, or any id outside 0 to 6, yields DESCONOCIDA; the == unboxes id, so values compare
   * numerically.
   */
  public static EnumTitularidad getTitularidadByID(Integer id){
    if (id == null){
      return DESCONOCIDA;
    }
    for (int i = 0 ; i < enumValueTable.length; i++){
      if (enumValueTable[i].getValue() == id){
        return enumValueTable[i];
      }
    }
    return DESCONOCIDA;
  }
  
  /**
   * EnumSyntax reads the entry at value minus offset (offset 0 by default), so this order must
   * follow the codes.
   */
  private static final String[] stringTable = new String[] {"Desconocida",
      "Estatal", "Auton\u00f3mica", "Diputaci\u00f3n provincial", "Cabildo o Consell",
      "Municipal", "Otra" };

  protected String[] getStringTable() {
    return stringTable;
  }

  /**
   * Declared after the constants so it holds them rather than nulls.
   */
  private static final EnumTitularidad[] enumValueTable = { DESCONOCIDA,
    ESTATAL, AUTONOMICA, DIPUTACION_PROVINCIAL, CABILDO_O_CONSELL,
    MUNICIPAL, OTRA};

  protected EnumSyntax[] getEnumValueTable() {
    return enumValueTable;
  }
}

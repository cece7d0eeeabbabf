/*
 * Defines a fixed set of EnumSyntax constants with sparse codes from 0 to 60. The two table
 * methods turn the position-ordered arrays into arrays indexed by code, which EnumSyntax uses to
 * name a constant and to map a deserialized value back to its shared instance.
 */
package org.solvelin.cegesev.accidentrate.entities;

import javax.print.attribute.EnumSyntax;

public class EnumTitularidadCarretera extends EnumSyntax {

  private static final long serialVersionUID = 1L;

  public static final EnumTitularidadCarretera SIN_ASIGNAR = new EnumTitularidadCarretera(0);
  /**
   * Codes step by ten and 50 is unused, so a code is not a position in the tables below.
   */
  public static final EnumTitularidadCarretera MINISTERIO = new EnumTitularidadCarretera(10);
  public static final EnumTitularidadCarretera CIT = new EnumTitularidadCarretera(20);
  public static final EnumTitularidadCarretera DIPUTACION = new EnumTitularidadCarretera(30);
  public static final EnumTitularidadCarretera MUNICIPAL = new EnumTitularidadCarretera(40);
  public static final EnumTitularidadCarretera OTRAS_ADMINISTRACIONES = new EnumTitularidadCarretera(60);
  
  /**
   * Protected, so codes come only from this class, its subclasses or its package.
   */
  protected EnumTitularidadCarretera(int value) {
    super(value);
  }
  
  private static final String[] stringTable = new String[] {"Sin asignar",
      "Ministerio", "CIT", "Diputaci\u00f3n", "Municipal",
      "Otras Administraciones"};

  protected String[] getStringTable() {
    // Sized by the largest code, 60, so the indexes of undefined codes such as 50 stay null.
    String[] table = new String[OTRAS_ADMINISTRACIONES.getValue() + 1];
    for (int i = 0; i < enumValueTable.length; i++) {
      // DIPUTACION is fourth in enumValueTable with value 30, so stringTable[3] "Diputación" lands
      // at table[30].
      table[enumValueTable[i].getValue()] = stringTable[i];
    }
    return table;
  }

  /**
   * Kept below the constants so static initialization finds them already built; its order matches
   * stringTable.
   */
  private static final EnumTitularidadCarretera[] enumValueTable = { SIN_ASIGNAR,
    MINISTERIO, CIT, DIPUTACION, MUNICIPAL,
    OTRAS_ADMINISTRACIONES};

  protected EnumSyntax[] getEnumValueTable() {
    // Same layout as getStringTable, so a code's name and its instance share an index.
    EnumSyntax[] table = new EnumSyntax[OTRAS_ADMINISTRACIONES.getValue() + 1];
    for (int i = 0; i < enumValueTable.length; i++) {
      table[enumValueTable[i].getValue()] = enumValueTable[i];
    }
    return table;
  }
}

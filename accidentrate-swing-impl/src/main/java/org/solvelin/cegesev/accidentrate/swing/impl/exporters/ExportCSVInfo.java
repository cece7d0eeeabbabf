package org.solvelin.cegesev.accidentrate.swing.impl.exporters;

/**
 * Clase que almacena la información sobre la vista a exportar como un fichero CSV.
 */

public class ExportCSVInfo {
  /**
   * Both fields are public and mutable. Exporters read them directly.
   */
  public String
    vista = null,
    sql = null;

  public ExportCSVInfo(String vista, String sql) {
    this.vista = vista;
    this.sql = sql;
  }
}

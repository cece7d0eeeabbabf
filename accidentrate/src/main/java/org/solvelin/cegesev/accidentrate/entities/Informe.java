package org.solvelin.cegesev.accidentrate.entities;

import java.sql.Date;
import java.util.List;

/**
 * Constants name the columns of accidentes.informes; usermod and lastmod have no accessors in this
 * interface.
 */
public interface Informe extends AccidentEntity{
  //Tabla informes
  public static final String SCHEMA = "accidentes";  
  public static final String TABLE = "informes";
  public static final String ID_INFORME = "informe_id";
  public static final String PROVINCIA = "provincia";
  public static final String COD_INFORME = "cod_informe";
  public static final String TITULARIDAD_VIA = "titularidad_via";
  /**
   * Both date columns pair with java.sql.Date accessors, which also come as String through the
   * AsString getters.
   */
  public static final String FECHA_INICIO_EXPORT = "fecha_inicio_export";
  public static final String FECHA_FIN_EXPORT = "fecha_fin_export";
  public static final String NUM_ACCIDENTES_EXPORT = "num_accidentes_exportados";
  public static final String NUM_ACCIDENTES_IMPORT = "num_accidentes_importados";
  /**
   * The matching count, getNumDisconformidades, has no setter in this interface.
   */
  public static final String NUM_DISCONFORMIDADES = "num_disconformidades";
  public static final String USERMOD = "usermod";
  public static final String LASTMOD = "lastmod";
  
  /**
   * Obtiene el código del informe de validación de la base de datos de datos.
   * 
   * @return the CodInforme.
   */
  public String getCodInforme();

  /**
   * Establece el código del informe de validación de la base de datos de
   * datos.
   * 
   * @param codInforme
   *        The CodInforme to set.
   */
  public void setCodInforme(String codInforme);
  
  /**
   * Obtiene la fecha de fin de la exportación de accidentes del informe de 
   * validación.
   * 
   * @return the FechaFinExport.
   */
  public Date getFechaFinExport();

  /**
   * Obtiene la fecha de fin de creación de la exportación como String.
   */
  public String getFechaFinExportAsString();
  
  /**
   * Establece la fecha de fin de la exportación de accidentes del informe de 
   * validación.
   * 
   * @param fechaFinExport
   *        The FechaFinExport to set.
   */
  public void setFechaFinExport(Date fechaFinExport);

  /**
   * Obtiene la fecha de inicio de creación del informe de validación.
   * 
   * @return the FechaInicioExport.
   */
  public Date getFechaInicioExport();
  
  /**
   * Obtiene la fecha de creación de la exportación como String.
   */
  public String getFechaInicioExportAsString();
  
  /**
   * Establece la fecha de inicio de creación del informe de validación.
   * 
   * @param fechaInicioExport
   *        The FechaInicioExport to set.
   */
  public void setFechaInicioExport(Date fechaInicioExport);

  /**
   * Obtiene el id del informe de validación.
   * 
   * @return the InformeId.
   */
  public Integer getInformeId();

  /**
   * Establece el id del informe de validación.
   * 
   * @param informeId
   *        The InformeId to set.
   */
  public void setInformeId(Integer informeId);

  /**
   * Obtiene el número de accidentes exportados en el informe de validación.
   * 
   * @return the NumAccidentesExportados.
   */
  public Integer getNumAccidentesExportados();

  /**
   * Establece el número de accidentes exportados en el informe de validación.
   * 
   * @param numAccidentesExportados
   *        The NumAccidentesExportados to set.
   */
  public void setNumAccidentesExportados(Integer numAccidentesExportados);

  /**
   * Titularidad de la vía del informe de validación.
   * 
   * @return the TitularidadVia.
   */
  public Integer getTitularidadVia();

  /**
   * Establece la titularidad de la vía del informe de validación.
   * 
   * @param titularidadVia
   *        The TitularidadVia to set.
   */
  public void setTitularidadVia(Integer titularidadVia);

  /**
   * Obtiene la provincia de la exportación del informe de validación.
   * 
   * @return the Provincia.
   */
  public String getProvincia();

  /**
   * Establece la provincia de la exportación del informe de validación.
   * 
   * @param provincia
   *        The Provincia to set.
   */
  public void setProvincia(String provincia);  

  /**
   * Returns a primitive int, unlike the Integer counters, so it cannot report an unknown value as
   * null.
   */
  public int getNumAccidentes();

  public int getNumDisconformidades();
  
  /**
   * Returns AccidentImport entries, the same type as getAccidentesImport.
   */
  public List<AccidentImport> getDisconformidades();

  /**
   * Primitive int like getNumAccidentes; distinct from getNumAccidentesImportados, which is an
   * Integer with a setter.
   */
  public int getNumAccidentesAImportar();

  public List<AccidentImport> getAccidentesImport();

  /**
   * Obtiene el número de accidentes importados del informe de validación.
   * 
   * @return the NumAccidentesImportados.
   */
  public Integer getNumAccidentesImportados();

  /**
   * Establece el número de accidentes importados del informe de validación.
   * 
   * @param numAccidentesImportados
   *        The NumAccidentesImportados to set.
   */
  public void setNumAccidentesImportados(Integer numAccidentesImportados);

  /**
   * Takes no argument: the id comes from the implementation, whereas setInformeId takes it from
   * the caller.
   */
  public void createInformeId();
}

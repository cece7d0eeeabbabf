package org.solvelin.cegesev.accidentrate.entities;

/**
 * Describes the load of one vehicle, tied to its accident by cod_accidente and to the vehicle by
 * cod_vehiculo.
 */
public interface TipoCarga extends AccidentEntity {
  public static final String SCHEMA = "accidentes";
  public static final String TABLE = "carga_vehiculos";  
  /**
   * Despite the _FIELD suffix this is a plain column with no matching lookup table or description
   * column.
   */
  public static final String CARGA_VEHICULO_COD_FIELD = "cod_vehiculo";
  public static final String CARGA_COD_ACCIDENTE = "cod_accidente";
  public static final String CARGA_TIPO_CARGA_TABLE = "valores_tipo_carga";
  public static final String CARGA_TIPO_CARGA_FIELD = "tipo_carga";
  public static final String CARGA_TIPO_CARGA_FIELD_DESCRIPTION = "tipo_carga_desc";
  public static final String CARGA_MODO_TRANSPORTE_TABLE = "valores_modo_transporte";
  public static final String CARGA_MODO_TRANSPORTE_FIELD = "modo_transporte";
  public static final String CARGA_MODO_TRANSPORTE_FIELD_DESCRIPTION = "modo_transporte_desc";
  /**
   * Quantity is an Integer with no lookup table.
   */
  public static final String CARGA_CANTIDAD_MATERIAL = "cant_mat_transp";
  /**
   * A String code with no lookup table, unlike tipo_carga and modo_transporte.
   */
  public static final String CARGA_COD_TIPO_MATERIAL = "cod_tipo_material";
  
  /**
   * Relaciona con el código del accidente.
   * 
   * @return the CodAccidente.
   */
  public abstract String getCodAccidente();

  /**
   * Establece la relación con el código del accidente.
   * 
   * @param codAccidente
   *        The CodAccidente to set.
   */
  public abstract void setCodAccidente(String codAccidente);

  /**
   * Código del vehículo.
   * 
   * @return the CodVehiculo.
   */
  public abstract Integer getCodVehiculo();

  /**
   * Establece el código del vehículo.
   * 
   * @param codVehiculo
   *        The CodVehiculo to set.
   */
  public abstract void setCodVehiculo(Integer codVehiculo);
  
  /**
   * Cantidad de materia transportada.
   * 
   * @return the CantMatTransp.
   */
  public abstract Integer getCantMatTransp();

  /**
   * Establece la cantidad de materia transportada.
   * 
   * @param cantMatTransp
   *        The CantMatTransp to set.
   */
  public abstract void setCantMatTransp(Integer cantMatTransp);

  /**
   * Código del Tipo de material, sólo si es transporte de mercancías peligrosas.
   * 
   * @return the CodTipoMaterial.
   */
  public abstract String getCodTipoMaterial();

  /**
   * Establece el código del Tipo de material, sólo si es transporte de mercancías peligrosas.
   * 
   * @param codTipoMaterial
   *        The CodTipoMaterial to set.
   */
  public abstract void setCodTipoMaterial(String codTipoMaterial);

  /**
   * Modo o régimen de funcionamiento del vehículo que la transporta.
   * 
   * @return the ModoTransporte.
   */
  public abstract Integer getModoTransporte();

  /**
   * Establece el modo o régimen de funcionamiento del vehículo que la transporta.
   * 
   * @param modoTransporte
   *        The ModoTransporte to set.
   */
  public abstract void setModoTransporte(Integer modoTransporte);

  /**
   * Tipo de carga que transporta el vehículo.
   * 
   * @return the TipoCarga.
   */
  public abstract Integer getTipoCarga();

  /**
   * Establece el tipo de carga que transporta el vehículo.
   * 
   * @param tipoCarga
   *        The TipoCarga to set.
   */
  public abstract void setTipoCarga(Integer tipoCarga);

}

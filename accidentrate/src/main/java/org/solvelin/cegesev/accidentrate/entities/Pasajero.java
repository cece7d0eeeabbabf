package org.solvelin.cegesev.accidentrate.entities;

/**
 * Each coded attribute uses three constants: a lookup table (_TABLE), the code column (_FIELD) and
 * the description column (_FIELD_DESCRIPTION).
 */
public interface Pasajero extends AccidentEntity{

  //Tabla pasajeros
  public static final String SCHEMA = "accidentes";
  public static final String TABLE = "pasajeros";
  /**
   * A passenger row points to its accident through cod_accidente and to the vehicle it travels in
   * through cod_vehiculo.
   */
  public static final String PASAJERO_COD_ACCIDENTE = "cod_accidente";
  /**
   * cod_pasajero is an Integer, while cod_accidente is a String code.
   */
  public static final String PASAJERO_COD = "cod_pasajero";
  public static final String PASAJERO_COD_VEHICULO = "cod_vehiculo";
  /**
   * Same lookup table name as the pedestrian sex codes; sexo is read as a String, not an Integer
   * code.
   */
  public static final String PASAJERO_SEXO_TABLE = "valores_sexo";
  public static final String PASAJERO_SEXO_FIELD = "sexo";
  public static final String PASAJERO_SEXO_FIELD_DESCRIPTION = "sexo_desc";
  public static final String PASAJERO_EDAD = "edad";
  /**
   * Nationality is kept as a String with no lookup table.
   */
  public static final String PASAJERO_NACIONALIDAD = "nacionalidad";
  /**
   * The lookup table is the driver's safety table, also used by pedestrians; its description
   * column keeps the conductor name.
   */
  public static final String PASAJERO_ACC_SEGURIDAD_TABLE = "valores_acc_seguridad_conductor";
  public static final String PASAJERO_ACC_SEGURIDAD_FIELD = "acc_seguridad";
  public static final String PASAJERO_ACC_SEGURIDAD_FIELD_DESCRIPTION = "acc_seguridad_conductor_desc";
  /**
   * These three injury lookups (severity, type, location) use the same table names as the
   * pedestrian ones.
   */
  public static final String PASAJERO_LESIVIDAD_TABLE = "valores_lesividad";
  public static final String PASAJERO_LESIVIDAD_FIELD = "lesividad";
  public static final String PASAJERO_LESIVIDAD_FIELD_DESCRIPTION = "lesividad_desc";
  public static final String PASAJERO_LESIVIDAD_TIPO_TABLE = "valores_tipo_lesiones";
  public static final String PASAJERO_LESIVIDAD_TIPO_FIELD = "tipo_lesiones";
  public static final String PASAJERO_LESIVIDAD_TIPO_FIELD_DESCRIPTION = "tipo_lesiones_desc";
  public static final String PASAJERO_LESIVIDAD_LOCALIZACION_TABLE = "valores_loc_lesiones";
  public static final String PASAJERO_LESIVIDAD_LOCALIZACION_FIELD = "loc_lesiones";
  public static final String PASAJERO_LESIVIDAD_LOCALIZACION_FIELD_DESCRIPTION = "loc_lesiones_desc";
  /**
   * reflectante, autorizacion_transp_mp and vigilante_jurado map to Boolean accessors, so null is
   * possible besides true and false.
   */
  public static final String PASAJERO_REFLECTANTE = "reflectante";
  /**
   * Six separate airbag columns; the digit in each name matches the accessor (airbag3 to
   * getAirbag3), and each holds its own 1 or 2 answer.
   */
  public static final String PASAJERO_AIRBAG_SE_DESCONOCE = "airbag0";
  public static final String PASAJERO_AIRBAG_FRONTAL_DESPLEG = "airbag1";
  public static final String PASAJERO_AIRBAG_FRONTAL_SIN_DESPLEG = "airbag2";
  public static final String PASAJERO_AIRBAG_LATERAL_DESPLEG = "airbag3";
  public static final String PASAJERO_AIRBAG_LATERAL_SIN_DESPLEG = "airbag4";
  /**
   * airbag5 records the no-airbag case as a column of its own, not as a value of the others.
   */
  public static final String PASAJERO_AIRBAG_SIN = "airbag5";
  public static final String PASAJERO_AUTORIZACION_TRANS_MP = "autorizacion_transp_mp";
  public static final String PASAJERO_VIGILANTE_JURADO = "vigilante_jurado";
  /**
   * Seat position has no single code column; it lives in one of the four pos_* columns below, one
   * per vehicle type.
   */
  public static final String PASAJERO_TIPO_VEHICULO_TABLE = "valores_posicion_tipo_vehiculo";
  public static final String PASAJERO_TIPO_VEHICULO_FIELD = "";
  public static final String PASAJERO_TIPO_VEHICULO_FIELD_DESCRIPTION = "posicion_tipo_vehiculo_desc";
  public static final String PASAJERO_POS_AUTOBUS = "pos_autobus";
  public static final String PASAJERO_POS_CAMION = "pos_camion";
  public static final String PASAJERO_POS_MOTOCICLETA = "pos_motocicleta";
  public static final String PASAJERO_POS_TURISMO = "pos_turismo";
  public static final String PASAJERO_TIPO_VEHICULO_ID = "id";
  /**
   * Each position table pairs by name with its column: pos_autobus with valores_pos_autobus, and
   * so on.
   */
  public static final String PASAJERO_POS_AUTOBUS_TABLE = "valores_pos_autobus";
  public static final String PASAJERO_POS_CAMION_TABLE = "valores_pos_camion";
  public static final String PASAJERO_POS_MOTOCICLETA_TABLE = "valores_pos_motocicleta";
  public static final String PASAJERO_POS_TURISMO_TABLE = "valores_pos_turismo";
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
*            The CodAccidente to set.
*/
public abstract void setCodAccidente(String codAccidente);

/**
* Obtiene el valor de la variable accSeguridad
* 
* @return the AccSeguridad.
*/
public abstract Integer getAccSeguridad();

/**
* Establece el valor de la variable accSeguridad
* 
* @param accSeguridad
*            The AccSeguridad to set.
*/
public abstract void setAccSeguridad(Integer accSeguridad);

/**
* Atributo Airbags SE DESCONOCE SI LLEVABA, de pasajeros. 1->SI, 2->NO
* 
* @return the Airbag0.
*/
public abstract Integer getAirbag0();

/**
* Establece el atributo Airbags SE DESCONOCE SI LLEVABA, de pasajeros. 1->SI,
* 2->NO
* 
* @param airbag0
*            The Airbag0 to set.
*/
public abstract void setAirbag0(Integer airbag0);

/**
* Atributo Airbags FRONTALES (Despleg.) de pasajeros 1->SI, 2->NO
* 
* @return the Airbag1.
*/
public abstract Integer getAirbag1();

/**
* Establece el atributo Airbags FRONTALES (Despleg.) de pasajeros 1->SI, 2->NO
* 
* @param airbag1
*            The Airbag1 to set.
*/
public abstract void setAirbag1(Integer airbag1);

/**
* Atributo Airbags FRONTALES (SIN despleg.) de pasajeros 1->SI, 2->NO
* 
* @return the Airbag2.
*/
public abstract Integer getAirbag2();

/**
* Establece Airbags FRONTALES (SIN despleg.) de pasajeros 1->SI, 2->NO
* 
* @param airbag2
*            The Airbag2 to set.
*/
public abstract void setAirbag2(Integer airbag2);

/**
* Atributo Airbags LATERALES (Despleg.) de pasajeros 1->SI, 2->NO
* 
* @return the Airbag3.
*/
public abstract Integer getAirbag3();

/**
* Establece Airbags LATERALES (Despleg.) de pasajeros 1->SI, 2->NO
* 
* @param airbag3
*            The Airbag3 to set.
*/
public abstract void setAirbag3(Integer airbag3);

/**
* Atributo Airbags LATERALES (SIN despleg.) de pasajeros 1->SI, 2->NO
* 
* @return the AirbagLateralesSinDesplegar.
*/
public abstract Integer getAirbag4();

/**
* Establece Airbags LATERALES (SIN despleg.) de pasajeros 1->SI, 2->NO
* 
* @param airbag4
*            The AirbagLateralesSinDesplegar to set.
*/
public abstract void setAirbag4(Integer airbag4);

/**
* Atributo Airbags SIN AIRBAGS de pasajeros 1->SI, 2->NO
* 
* @return the AirbagSinAirbags.
*/
public abstract Integer getAirbag5();

/**
* Establece Airbags SIN AIRBAGS de pasajeros 1->SI, 2->NO
* 
* @param airbag5
*            The AirbagSinAirbags to set.
*/
public abstract void setAirbag5(Integer airbag5);

/**
* Atributo AUTORIZACIÓN TRANSPORTE MERCANCIAS PELIGROSAS de pasajeros
* 
* @return the AutorizTranspMP.
*/
public abstract Boolean getAutorizacionTranspMP();

/**
* Establece AUTORIZACIÓN TRANSPORTE MERCANCIAS PELIGROSAS
* 
* @param autorizacionTranspMP
*            The autorizacion_transp_mp to set.
*/
public abstract void setAutorizacionTranspMP(Boolean autorizacionTranspMP);

/**
* Atributo Cod Pasajero de pasajeros
* 
* @return the CodPasajero.
*/
public abstract Integer getCodPasajero();

/**
* Establece Cod Pasajero
* 
* @param codPasajero
*            The CodPasajero to set.
*/
public abstract void setCodPasajero(Integer codPasajero);

/**
* Cod vehiculo en el que viaja el pasajero.
* 
* @return the CodVehiculo.
*/
public abstract Integer getCodVehiculo();

/**
* Establece Cod vehiculo en el que viaja el pasajero.
* 
* @param codVehiculo
*            The CodVehiculo to set.
*/
public abstract void setCodVehiculo(Integer codVehiculo);

/**
* Atributo EDAD del pasajero
* 
* @return the Edad.
*/
public abstract Integer getEdad();

/**
* Establece EDAD del pasajero
* 
* @param edad
*            The Edad to set.
*/
public abstract void setEdad(Integer edad);

/**
* Atributo LESIVIDAD del pasajero
* 
* @return the Lesividad.
*/
public abstract Integer getLesividad();

/**
* Establece LESIVIDAD del pasajero
* 
* @param lesividad
*            The Lesividad to set.
*/
public abstract void setLesividad(Integer lesividad);

/**
* Atributo LOCALIZACIÓN LESIONES del pasajero
* 
* @return the LocLesiones.
*/
public abstract Integer getLocLesiones();

/**
* Establece LOCALIZACIÓN LESIONES del pasajero
* 
* @param locLesiones
*            The LocLesiones to set.
*/
public abstract void setLocLesiones(Integer locLesiones);

/**
* Atributo NACIONALIDAD del pasajero
* 
* @return the Nacionalidad.
*/
public abstract String getNacionalidad();

/**
* Establece NACIONALIDAD del pasajero
* 
* @param nacionalidad
*            The Nacionalidad to set.
*/
public abstract void setNacionalidad(String nacionalidad);

/**
* Atributo POS AUTOBUS del pasajero
* 
* @return the PosAutobus.
*/
public abstract Integer getPosAutobus();

/**
* Establece POS AUTOBUS del pasajero
* 
* @param posAutobus
*            The PosAutobus to set.
*/
public abstract void setPosAutobus(Integer posAutobus);

/**
* Atributo POS CAMION del pasajero
* 
* @return the PosCamion.
*/
public abstract Integer getPosCamion();

/**
* Establece POS CAMION del pasajero
* 
* @param posCamion
*            The PosCamion to set.
*/
public abstract void setPosCamion(Integer posCamion);

/**
* Atributo POS MOTOCICLETA del pasajero
* 
* @return the PosMotocicleta.
*/
public abstract Integer getPosMotocicleta();

/**
* Establece POS MOTOCICLETA del pasajero
* 
* @param posMotocicleta
*            The PosMotocicleta to set.
*/
public abstract void setPosMotocicleta(Integer posMotocicleta);

/**
* Atributo POS TURISMO del pasajero
* 
* @return the PosTurismo.
*/
public abstract Integer getPosTurismo();

/**
* Establece POS TURISMO del pasajero
* 
* @param posTurismo
*            The PosTurismo to set.
*/
public abstract void setPosTurismo(Integer posTurismo);

/**
* Atributo REFLECTANTE del pasajero
* 
* @return the Reflectante.
*/
public abstract Boolean getReflectante();

/**
* Establece REFLECTANTE
* 
* @param reflectante
*            The Reflectante to set.
*/
public abstract void setReflectante(Boolean reflectante);

/**
* Atributo SEXO del pasajero
* 
* @return the Sexo.
*/
public abstract String getSexo();

/**
* Establece SEXO del pasajero
* 
* @param sexo
*            The Sexo to set.
*/
public abstract void setSexo(String sexo);

/**
* Atributo TIPO LESIONES del pasajero
* 
* @return the TipoLesiones.
*/
public abstract Integer getTipoLesiones();

/**
* Establece TIPO LESIONES del pasajero
* 
* @param tipoLesiones
*            The TipoLesiones to set.
*/
public abstract void setTipoLesiones(Integer tipoLesiones);

/**
* Atributo VIGILANTE JURADO del pasajero
* 
* @return the VigilanteJurado.
*/
public abstract Boolean getVigilanteJurado();

/**
* Establece VIGILANTE JURADO del pasajero
* 
* @param vigilanteJurado
*            The VigilanteJurado to set.
*/
public abstract void setVigilanteJurado(Boolean vigilanteJurado);
}

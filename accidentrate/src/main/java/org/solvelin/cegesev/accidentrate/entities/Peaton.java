package org.solvelin.cegesev.accidentrate.entities;

/**
 * Same layout as the other tables: each coded value gets a lookup table, a code column and a
 * description column.
 */
public interface Peaton extends AccidentEntity{
  //Tabla peatones
  public static final String SCHEMA = "accidentes";
  public static final String TABLE = "peatones";
  /**
   * A pedestrian links to the accident only by cod_accidente; unlike passengers there is no
   * vehicle column.
   */
  public static final String PEATON_COD_ACCIDENTE = "cod_accidente";
  public static final String PEATON_COD = "cod_peaton";
  /**
   * The action right before the collision, stored as an Integer code from valores_accion_peaton.
   */
  public static final String PEATON_ACC_PEATON_TABLE = "valores_accion_peaton";
  public static final String PEATON_ACC_PEATON_FIELD = "accion_peaton";
  public static final String PEATON_ACC_PEATON_FIELD_DESCRIPTION = "accion_peaton_desc";
  /**
   * Shares valores_sexo with passengers; the sex code is read as a String.
   */
  public static final String PEATON_SEXO_TABLE = "valores_sexo";
  public static final String PEATON_SEXO_FIELD = "sexo";  
  public static final String PEATON_SEXO_FIELD_DESCRIPTION = "sexo_desc";
  public static final String PEATON_EDAD = "edad";
  public static final String PEATON_NACIONALIDAD = "nacionalidad";
  /**
   * The injury lookup tables are the same ones the passenger table uses.
   */
  public static final String PEATON_LESIVIDAD_TABLE = "valores_lesividad";
  public static final String PEATON_LESIVIDAD_FIELD = "lesividad";
  public static final String PEATON_LESIVIDAD_FIELD_DESCRIPTION = "lesividad_desc";
  public static final String PEATON_LESIVIDAD_TIPO_TABLE = "valores_tipo_lesiones";
  public static final String PEATON_LESIVIDAD_TIPO_FIELD = "tipo_lesiones";
  public static final String PEATON_LESIVIDAD_TIPO_FIELD_DESCRIPTION = "tipo_lesiones_desc";
  public static final String PEATON_LESIVIDAD_LOCALIZACION_TABLE = "valores_loc_lesiones";
  public static final String PEATON_LESIVIDAD_LOCALIZACION_FIELD = "loc_lesiones";
  public static final String PEATON_LESIVIDAD_LOCALIZACION_FIELD_DESCRIPTION = "loc_lesiones_desc";
  public static final String PEATON_DEFECTO_FISICO_TABLE = "valores_defecto_fisico_previo";
  public static final String PEATON_DEFECTO_FISICO_FIELD = "defecto_fisico_previo";
  public static final String PEATON_DEFECTO_FISICO_FIELD_DESCRIPTION = "defecto_fisico_previo_desc";
  /**
   * Despite CONDUCCION in the name, these point at the pedestrian infractions table and column.
   */
  public static final String PEATON_INFRAC_CONDUCCION_TABLE = "valores_infracciones_peaton";
  public static final String PEATON_INFRAC_CONDUCCION_FIELD = "infracciones_peaton";
  public static final String PEATON_INFRAC_CONDUCCION_FIELD_DESCRIPTION = "infracciones_peaton_desc";
  public static final String PEATON_COND_PSICOFISICAS_TABLE = "valores_cond_psicofisicas";
  public static final String PEATON_COND_PSICOFISICAS_FIELD = "cond_psicofisicas";
  public static final String PEATON_COND_PSICOFISICAS_FIELD_DESCRIPTION = "cond_psicofisicas_desc";
  /**
   * Uses the driver safety lookup table, the same one passengers use.
   */
  public static final String PEATON_ACC_SEGURIDAD_TABLE = "valores_acc_seguridad_conductor";
  public static final String PEATON_ACC_SEGURIDAD_FIELD = "acc_seguridad";
  public static final String PEATON_ACC_SEGURIDAD_FIELD_DESCRIPTION = "acc_seguridad_conductor_desc";
  /**
   * Read as a Boolean; setAlcoholemiaFromXML is a second way in, taking a single Character from
   * the XML rather than a Boolean.
   */
  public static final String PEATON_ALCOHOLEMIA = "alcoholemia";
  /**
   * responsable, se_nego_alcoholemia and detenido map to Boolean accessors, so null is possible
   * alongside true and false.
   */
  public static final String PEATON_RESPONSABLE = "responsable";
  /**
   * The constant says NEGO_PRUEBAS but the column is se_nego_alcoholemia, read by
   * getSeNegoAlcoholemia.
   */
  public static final String PEATON_NEGO_PRUEBAS = "se_nego_alcoholemia";
  public static final String PEATON_DETENIDO = "detenido";
  /**
   * Two Integer columns, read by getTasa1 and getTasa2.
   */
  public static final String PEATON_ALCOHOLEMIA_TASA_1 = "tasa1";
  public static final String PEATON_ALCOHOLEMIA_TASA_2 = "tasa2";
  
  /**
   * Acción del peatón inmediatamente anterior a la colisión.
   * 
   * @return the AccionPeaton.
   */
  public abstract Integer getAccionPeaton();

  /**
   * Establece la acción del peatón inmediatamente anterior a la colisión.
   * 
   * @param accionPeaton
   *        The AccionPeaton to set.
   */
  public abstract void setAccionPeaton(Integer accionPeaton);

  /**
   * Acciones de seguridad de partida.
   * 
   * @return the AccSeguridad.
   */
  public abstract Integer getAccSeguridad();

  /**
   * Establece las acciones de seguridad de partida.
   * 
   * @param accSeguridad
   *        The AccSeguridad to set.
   */
  public abstract void setAccSeguridad(Integer accSeguridad);

  /**
   * Se sabe si el peatón dio positivo en la prueba de alcoholemia.
   * 
   * @return the Alcoholemia.
   */
  public abstract Boolean getAlcoholemia();

  /**
   * Establece si el peatón dio positivo en la prueba de alcoholemia.
   * 
   * @param alcoholemia
   *        The Alcoholemia to set.
   */
  public abstract void setAlcoholemia(Boolean alcoholemia);
  
  /**
   * Establece, a partir del valor leído del XML, si el peatón dio positivo en
   * la prueba de alcoholemia.
   * 
   * @param alcoholemia
   *        The Alcoholemia to set.
   */
  public abstract void setAlcoholemiaFromXML(Character alcoholemia);
  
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
   * Código unívoco del peatón.
   * 
   * @return the CodPeaton.
   */
  public abstract Integer getCodPeaton();

  /**
   * Establece el código unívoco del peatón.
   * 
   * @param codPeaton
   *        The CodPeaton to set.
   */
  public abstract void setCodPeaton(Integer codPeaton);

  /**
   * Condiciones psicofísicas en particular debidas a la acción del alcohol
   * cuando la intoxicación se deba a tal fenómeno. Podrán cruzarse entre sí, v.
   * gr.: “Bajo influencia del alcohol” e “Hipovigilancia” solo aparecerá esta
   * última y no la primera.
   * 
   * @return the CondPsicofisicas.
   */
  public abstract Integer getCondPsicofisicas();

  /**
   * Establece las condiciones psicofísicas en particular debidas a la acción del
   * alcohol cuando la intoxicación se deba a tal fenómeno. Podrán cruzarse
   * entre sí, v. gr.: “Bajo influencia del alcohol” e “Hipovigilancia” solo
   * aparecerá esta última y no la primera.
   * 
   * @param condPsicofisicas
   *        The CondPsicofisicas to set.
   */
  public abstract void setCondPsicofisicas(Integer condPsicofisicas);

  /**
   * Deficiencias o alteraciones anatómicas o fisiopatológicas que puedan
   * condicionar a las acciones del peatón en el momento de la colisión.
   * 
   * @return the DefectoFisicoPrevio.
   */
  public abstract Integer getDefectoFisicoPrevio();

  /**
   * Establece las deficiencias o alteraciones anatómicas o fisiopatológicas que
   * puedan condicionar a las acciones del peatón en el momento de la colisión.
   * 
   * @param defectoFisicoPrevio
   *        The DefectoFisicoPrevio to set.
   */
  public abstract void setDefectoFisicoPrevio(Integer defectoFisicoPrevio);

  /**
   * Peatón detenido por agentes.
   * 
   * @return the Detenido.
   */
  public abstract Boolean getDetenido();

  /**
   * Establece si el peatón es detenido por agentes.
   * 
   * @param detenido
   *        The Detenido to set.
   */
  public abstract void setDetenido(Boolean detenido);

  /**
   * Edad del peatón, en años cumplidos si se conoce o estimada en otro caso.
   * 
   * @return the Edad.
   */
  public abstract Integer getEdad();

  /**
   * Establece la edad del peatón, en años cumplidos si se conoce o estimada
   * en otro caso.
   * 
   * @param edad
   *        The Edad to set.
   */
  public abstract void setEdad(Integer edad);

  /**
   * Infracciones cometidas por el peatón.
   * 
   * @return the InfraccionesPeaton.
   */
  public abstract Integer getInfraccionesPeaton();

  /**
   * Establece las infracciones cometidas por el peatón.
   * 
   * @param infraccionesPeaton
   *        The InfraccionesPeaton to set.
   */
  public abstract void setInfraccionesPeaton(Integer infraccionesPeaton);

  /**
   * Lesividad del peatón.
   * 
   * @return the Lesividad.
   */
  public abstract Integer getLesividad();

  /**
   * Establece la lesividad del peatón.
   * 
   * @param lesividad
   *        The Lesividad to set.
   */
  public abstract void setLesividad(Integer lesividad);

  /**
   * Localización de las lesiones.
   * 
   * @return the LocLesiones.
   */
  public abstract Integer getLocLesiones();

  /**
   * Establece la localización de las lesiones.
   * 
   * @param locLesiones
   *        The LocLesiones to set.
   */
  public abstract void setLocLesiones(Integer locLesiones);

  /**
   * Nacionalidad del peatón.
   * 
   * @return the Nacionalidad.
   */
  public abstract String getNacionalidad();

  /**
   * Establece la nacionalidad del peatón.
   * 
   * @param nacionalidad
   *        The Nacionalidad to set.
   */
  public abstract void setNacionalidad(String nacionalidad);

  /**
   * Se sabe si el peatón es responsable del accidente, en su caso por atribución
   * judicial o policial.
   * 
   * @return the Responsable.
   */
  public abstract Boolean getResponsable();

  /**
   * Establece si el peatón es responsable del accidente, en su caso por atribución
   * judicial o policial.
   * 
   * @param responsable
   *        The Responsable to set.
   */
  public abstract void setResponsable(Boolean responsable);

  /**
   * Se sabe si el peatón se negó a la prueba de alcoholemia.
   * 
   * @return the SeNegoAlcoholemia.
   */
  public abstract Boolean getSeNegoAlcoholemia();

  /**
   * Establece si el peatón se negó a la prueba de alcoholemia.
   * 
   * @param seNegoAlcoholemia
   *        The SeNegoAlcoholemia to set.
   */
  public abstract void setSeNegoAlcoholemia(Boolean seNegoAlcoholemia);

  /**
   * Sexo del peatón.
   * 
   * @return the Sexo.
   */
  public abstract String getSexo();

  /**
   * Establece el sexo del peatón.
   * 
   * @param sexo
   *        The Sexo to set.
   */
  public abstract void setSexo(String sexo);

  /**
   * Primera tasa de alcoholemia.
   * 
   * @return the Tasa1.
   */
  public abstract Integer getTasa1();

  /**
   * Establece la primera tasa de alcoholemia.
   * 
   * @param tasa1
   *        The Tasa1 to set.
   */
  public abstract void setTasa1(Integer tasa1);

  /**
   * Segunda tasa de alcoholemia.
   * 
   * @return the Tasa2.
   */
  public abstract Integer getTasa2();

  /**
   * Establece la segunda tasa de alcoholemia.
   * 
   * @param tasa2
   *        The Tasa2 to set.
   */
  public abstract void setTasa2(Integer tasa2);

  /**
   * Tipo de lesiones del peatón.
   * 
   * @return the TipoLesiones.
   */
  public abstract Integer getTipoLesiones();

  /**
   * Establece el tipo de lesiones del peatón.
   * 
   * @param tipoLesiones
   *        The TipoLesiones to set.
   */
  public abstract void setTipoLesiones(Integer tipoLesiones);

}

/*
 * Declares the driver record of an accident as an AccidentEntity. It pairs many column-name
 * constants for the table conductores in schema accidentes with one getter and one setter per
 * column. Coded attributes appear as triples: a lookup table named valores_*, the column in
 * conductores that stores the code, and a column name ending in _desc; most of their accessors
 * take and return Integer. Yes/no attributes use Boolean and free text uses String. Every accessor
 * therefore uses a wrapper or reference type, which can hold null for a value that is not set. A
 * record points to its accident through cod_accidente and to a vehicle through cod_vehiculo.
 */
package org.solvelin.cegesev.accidentrate.entities;

public interface Conductor extends AccidentEntity{
	
	/**
	 * Schema and table of the driver rows, with cod_conductor as the driver code column. The
	 * schema string equals AccidentRateManager.ACCIDENT_SCHEMA.
	 */
	public static final String SCHEMA = "accidentes";
	public static final String TABLE = "conductores";
	public static final String CONDUCTOR_COD = "cod_conductor";
	
	/**
	 * cod_vehiculo is the vehicle link column. cod_accidente is the same text AccidentRateManager
	 * uses as the accident key in the accidentes, vehiculos, pasajeros and peatones tables.
	 */
	public static final String CONDUCTOR_VEHICULO_COD_FIELD = "cod_vehiculo";
	public static final String CONDUCTOR_COD_ACCIDENTE = "cod_accidente";
	
	/**
	 * This is the first coded-attribute triple: lookup table, code column and description column.
	 * Unlike the other triples, its accessors getSexo and setSexo use String rather than Integer.
	 */
	public static final String CONDUCTOR_SEXO_TABLE = "valores_sexo";
	public static final String CONDUCTOR_SEXO_FIELD = "sexo";
	public static final String CONDUCTOR_SEXO_FIELD_DESCRIPTION = "sexo_desc";
	/**
	 * getEdad and setEdad use Integer, so a missing age stays null rather than becoming zero.
	 */
	public static final String CONDUCTOR_EDAD = "edad";

	/**
	 * Follows the same triple pattern as the other coded attributes; getTipoConductor and
	 * setTipoConductor carry the code as Integer.
	 */
	public static final String CONDUCTOR_TIPO_CONDUCTOR__TABLE = "valores_tipo_conductor";
	public static final String CONDUCTOR_TIPO_CONDUCTOR__FIELD = "tipo_conductor";
	public static final String CONDUCTOR_TIPO_CONDUCTOR_FIELD_DESCRIPTION = "tipo_conductor_desc";

	/**
	 * These residence and nationality columns hold text. Even numero_residencia is carried as a
	 * String in its accessors and is not parsed as a number.
	 */
	public static final String CONDUCTOR_NACIONALIDAD = "nacionalidad";
	public static final String CONDUCTOR_PROVINCIA_RESIDENCIA = "provincia_residencia";
	public static final String CONDUCTOR_MUNICIPIO_RESIDENCIA = "municipio_residencia";
	public static final String CONDUCTOR_CALLE_RESIDENCIA = "calle_residencia";
	public static final String CONDUCTOR_NUM_RESIDENCIA = "numero_residencia";
	
	/**
	 * A coded triple whose code is carried as Integer by getClasePermiso and setClasePermiso.
	 */
	public static final String CONDUCTOR_CLASE_PERMISO_TABLE = "valores_clase_permiso";
	public static final String CONDUCTOR_CLASE_PERMISO_FIELD = "clase_permiso";
	public static final String CONDUCTOR_CLASE_PERMISO_FIELD_DESCRIPTION= "clase_permiso_desc";

	/**
	 * A coded triple whose code is carried as Integer by getPermisoInvalido and
	 * setPermisoInvalido.
	 */
	public static final String CONDUCTOR_PERMISO_INVALIDO_TABLE = "valores_permiso_invalido";
	public static final String CONDUCTOR_PERMISO_INVALIDO_FIELD =  "permiso_invalido";
	public static final String CONDUCTOR_PERMISO_INVALIDO_FIELD_DESCRIPTION= "permiso_invalido_desc";
	
	/**
	 * mes_expedicion and anyo_expedicion are separate Integer columns. getFechaExpedicion and
	 * setFechaExpedicion carry a single String, and no column constant is declared for it here.
	 */
	public static final String CONDUCTOR_MES_EXPEDICION = "mes_expedicion";
	public static final String CONDUCTOR_ANYO_EXPEDICION = "anyo_expedicion";

	/**
	 * A coded triple for accion_conductor, with Integer accessors.
	 */
	public static final String CONDUCTOR_ACCION_CONDUCCION_TABLE = "valores_accion_conductor";
	public static final String CONDUCTOR_ACCION_CONDUCCION_FIELD = "accion_conductor";
	public static final String CONDUCTOR_ACCION_CONDUCCION_FIELD_DESCRIPTION = "accion_conductor_desc";

	/**
	 * Boolean column. Like every Boolean accessor in this interface, it can also be null, which
	 * gives three possible states.
	 */
	public static final String CONDUCTOR_EXT_TRANSITO = "extranjero_transito";
	
	/**
	 * Two coded triples, motivo_desplazamiento and desplazamiento_previsto. Each has its own
	 * lookup table name and Integer accessors.
	 */
	public static final String CONDUCTOR_MOTIVO_DESPLAZAMIENTO_TABLE = "valores_motivo_desplazamiento";
	public static final String CONDUCTOR_MOTIVO_DESPLAZAMIENTO_FIELD = "motivo_desplazamiento";
	public static final String CONDUCTOR_MOTIVO_DESPLAZAMIENTO_FIELD_DESCRIPTION= "motivo_desplazamiento_desc";
	
	public static final String CONDUCTOR_DESP_PREVISTO_TABLE = "valores_desplazamiento_previsto";
	public static final String CONDUCTOR_DESP_PREVISTO_FIELD = "desplazamiento_previsto";
	public static final String CONDUCTOR_DESP_PREVISTO_FIELD_DESCRIPTION= "desplazamiento_previsto_desc";
	
	/**
	 * Boolean column with the same three possible states as the other Boolean flags.
	 */
	public static final String CONDUCTOR_REFLECTANTE = "reflectante";

	/**
	 * A coded triple whose description column is acc_seguridad_conductor_desc, not
	 * acc_seguridad_desc; keep the two names distinct when building queries.
	 */
	public static final String CONDUCTOR_ACC_SEGURIDAD_TABLE = "valores_acc_seguridad_conductor";
	public static final String CONDUCTOR_ACC_SEGURIDAD_FIELD = "acc_seguridad";
	public static final String CONDUCTOR_ACC_SEGURIDAD_FIELD_DESCRIPTION= "acc_seguridad_conductor_desc";
	
	/**
	 * lesividad, tipo_lesiones and loc_lesiones are three separate triples, each with its own
	 * lookup table name and Integer accessors.
	 */
	public static final String CONDUCTOR_LESIVIDAD_TABLE = "valores_lesividad";
	public static final String CONDUCTOR_LESIVIDAD_FIELD = "lesividad";
	public static final String CONDUCTOR_LESIVIDAD_FIELD_DESCRIPTION= "lesividad_desc";
	
	public static final String CONDUCTOR_LESIVIDAD_TIPO_TABLE = "valores_tipo_lesiones";
	public static final String CONDUCTOR_LESIVIDAD_TIPO_FIELD =  "tipo_lesiones";
	public static final String CONDUCTOR_LESIVIDAD_TIPO_FIELD_DESCRIPTION= "tipo_lesiones_desc";
	
	public static final String CONDUCTOR_LESIVIDAD_LOCALIZACION_TABLE = "valores_loc_lesiones";
	public static final String CONDUCTOR_LESIVIDAD_LOCALIZACION_FIELD =  "loc_lesiones";
	public static final String CONDUCTOR_LESIVIDAD_LOCALIZACION_FIELD_DESCRIPTION= "loc_lesiones_desc";

	/**
	 * A coded triple for horas_cond_continuadas. The accessors take an Integer code, not a count
	 * of hours.
	 */
	public static final String CONDUCTOR_HORAS_CONTINUADAS_TABLE = "valores_horas_cond_continuadas";
	public static final String CONDUCTOR_HORAS_CONTINUADAS_FIELD =  "horas_cond_continuadas";
	public static final String CONDUCTOR_HORAS_CONTINUADAS_FIELD_DESCRIPTION= "horas_cond_continuadas_desc";

	/**
	 * Coded triples for defecto_fisico_previo and cond_psicofisicas, each carried as Integer.
	 */
	public static final String CONDUCTOR_DEFECTO_FISICO_TABLE = "valores_defecto_fisico_previo";
	public static final String CONDUCTOR_DEFECTO_FISICO_FIELD =  "defecto_fisico_previo";
	public static final String CONDUCTOR_DEFECTO_FISICO_FIELD_DESCRIPTION= "defecto_fisico_previo_desc";
	
	public static final String CONDUCTOR_COND_PSICOFISICAS_TABLE = "valores_cond_psicofisicas";
	public static final String CONDUCTOR_COND_PSICOFISICAS_FIELD =  "cond_psicofisicas";
	public static final String CONDUCTOR_COND_PSICOFISICAS_FIELD_DESCRIPTION= "cond_psicofisicas_desc";

	/**
	 * Three triples for infracciones columns: administrativas, conductor and velocidad. Each has
	 * its own lookup table name and Integer accessors.
	 */
	public static final String CONDUCTOR_INFRAC_ADMIN_TABLE = "valores_infracciones_administrativas";
	public static final String CONDUCTOR_INFRAC_ADMIN_FIELD =  "infracciones_administrativas";
	public static final String CONDUCTOR_INFRAC_ADMIN_FIELD_DESCRIPTION= "infracciones_administrativas_desc";

	public static final String CONDUCTOR_INFRAC_CONDUCCION_TABLE = "valores_infracciones_conductor";
	public static final String CONDUCTOR_INFRAC_CONDUCCION_FIELD =  "infracciones_conductor";
	public static final String CONDUCTOR_INFRAC_CONDUCCION_FIELD_DESCRIPTION= "infracciones_conductor_desc";

	public static final String CONDUCTOR_VELOCIDAD_TABLE = "valores_infracciones_velocidad";
	public static final String CONDUCTOR_VELOCIDAD_FIELD =  "infracciones_velocidad";
	public static final String CONDUCTOR_VELOCIDAD_FIELD_DESCRIPTION= "infracciones_velocidad_desc";
	
	/**
	 * alcoholemia, responsable, se_nego_alcoholemia and detenido are Boolean columns. tasa1 and
	 * tasa2 are carried as Integer by getTasa1 and getTasa2.
	 */
	public static final String CONDUCTOR_ALCOHOLEMIA =  "alcoholemia";
	public static final String CONDUCTOR_RESPONSABLE =  "responsable";
	public static final String CONDUCTOR_NEGO_PRUEBAS =  "se_nego_alcoholemia";
	public static final String CONDUCTOR_DETENIDO =  "detenido";
	public static final String CONDUCTOR_ALCOHOLEMIA_TASA_1 =  "tasa1";
	public static final String CONDUCTOR_ALCOHOLEMIA_TASA_2 =  "tasa2";
	/**
	 * Authorization and document flags, each carried by a Boolean getter and setter.
	 */
	public static final String CONDUCTOR_AUTORIZACION_COND_MP =  "autorizacion_conducir_mp";
	public static final String CONDUCTOR_INSTRUCCIONES_ESCRITAS =  "instrucciones_escritas";
	public static final String CONDUCTOR_AUTORIZACION_TRANS_MP =  "autorizacion_transp_mp";
	public static final String CONDUCTOR_AUTORIZACION_TRANS_URGENTE_MP =  "autorizacion_transp_urgente_mp";
	public static final String CONDUCTOR_AUTORIZACION_ADR =  "autorizacion_adr";
	public static final String CONDUCTOR_CARTA_PORTE =  "carta_de_porte";
	public static final String CONDUCTOR_VIGILANTE_JURADO =  "vigilante_jurado";
	
	/**
	 * Six numbered airbag columns, airbag0 through airbag5. Each constant name fixes which
	 * numbered column it refers to, and getAirbag0 to getAirbag5 follow the same numbering. Their
	 * values are Integer rather than Boolean.
	 */
	public static final String CONDUCTOR_AIRBAG_SE_DESCONOCE =  "airbag0";
	public static final String CONDUCTOR_AIRBAG_FRONTAL_DESPLEG =  "airbag1";
	public static final String CONDUCTOR_AIRBAG_FRONTAL_SIN_DESPLEG =  "airbag2";
	public static final String CONDUCTOR_AIRBAG_LATERAL_DESPLEG =  "airbag3";
	public static final String CONDUCTOR_AIRBAG_LATERAL_SIN_DESPLEG =  "airbag4";
	public static final String CONDUCTOR_AIRBAG_SIN =  "airbag5";
	
	/**
	 * Up to three pairs of company and phone columns, numbered 1 to 3. empresa_telf1 pairs with
	 * empresa_transp1, and so on; all are carried as String.
	 */
	public static final String CONDUCTOR_EMPRESA_1 =  "empresa_transp1";
	public static final String CONDUCTOR_TELEFONO_1 =  "empresa_telf1";
	public static final String CONDUCTOR_EMPRESA_2 =  "empresa_transp2";
	public static final String CONDUCTOR_TELEFONO_2 =  "empresa_telf2";
	public static final String CONDUCTOR_EMPRESA_3 =  "empresa_transp3";
	public static final String CONDUCTOR_TELEFONO_3 =  "empresa_telf3";
	
	/**
	 * Coded triple for accion_peaton, using the same lookup table naming pattern.
	 */
	public static final String CONDUCTOR_ACC_PEATON_TABLE = "valores_accion_peaton";
	public static final String CONDUCTOR_ACC_PEATON_FIELD = "accion_peaton";
	public static final String CONDUCTOR_ACC_PEATON_FIELD_DESCRIPTION= "accion_peaton_desc";

	/**
	 * Coded triple for infracciones_peaton, using the same lookup table naming pattern.
	 */
	public static final String CONDUCTOR_INFRACCIONES_PEATON_TABLE = "valores_infracciones_peaton";
	public static final String CONDUCTOR_INFRACCIONES_PEATON_FIELD = "infracciones_peaton";
	public static final String CONDUCTOR_INFRACCIONES_PEATON_FIELD_DESCRIPTION= "infracciones_peaton_desc";
	
	/**
	 * The accident code is a String, while the driver and vehicle codes below are Integer. Keep
	 * these types when mapping values to the columns named above.
	 */
	public String getCodAccidente();
	
	public void setCodAccidente(String codAccidente);

	public Integer getAccionConductor();

	public void setAccionConductor(Integer accionConductor);

	public Integer getAccSeguridad();

	public void setAccSeguridad(Integer accSeguridad);

	/**
	 * Integer value for the airbag0 column. The other five airbag accessors follow the same
	 * pattern.
	 */
	public Integer getAirbag0();

	public void setAirbag0(Integer airbag0);

	public Integer getAirbag1();

	public void setAirbag1(Integer airbag1);

	public Integer getAirbag2();

	public void setAirbag2(Integer airbag2);

	public Integer getAirbag3();

	public void setAirbag3(Integer airbag3);

	public Integer getAirbag4();

	public void setAirbag4(Integer airbag4);

	public Integer getAirbag5();

	public void setAirbag5(Integer airbag5);

	public Integer getAnyoExpedicion();

	public void setAnyoExpedicion(Integer anyoExpedicion);

	public Boolean getAutorizacionADR();

	public void setAutorizacionADR(Boolean autorizacionADR);

	public Boolean getAutorizacionConducirMP();

	public void setAutorizacionConducirMP(Boolean autorizacionConducirMP);

	public Boolean getAutorizacionTranspMP();

	public void setAutorizacionTranspMP(Boolean autorizacionTranspMP);

	public Boolean getAutorizacionTranspUrgenteMP();

	public void setAutorizacionTranspUrgenteMP(Boolean autorizacionTranspUrgenteMP);

	public String getCalleResidencia();

	public void setCalleResidencia(String calleResidencia);

	public Boolean getCartaDePorte();

	public void setCartaDePorte(Boolean cartaDePorte);

	public Integer getClasePermiso();

	public void setClasePermiso(Integer clasePermiso);

	public Integer getCodConductor();

	public void setCodConductor(Integer codConductor);

	public Integer getCodVehiculo();

	public void setCodVehiculo(Integer codVehiculo);

	public Integer getCondPsicofisicas();

	public void setCondPsicofisicas(Integer condPsicofisicas);

	public Integer getDefectoFisicoPrevio();

	public void setDefectoFisicoPrevio(Integer defectoFisicoPrevio);

	public Integer getDesplazamientoPrevisto();

	public void setDesplazamientoPrevisto(Integer desplazamientoPrevisto);

	public Boolean getDetenido();

	public void setDetenido(Boolean detenido);

	public Integer getEdad();

	public void setEdad(Integer edad);

	public String getEmpresaTelf1();

	public void setEmpresaTelf1(String empresaTelf1);

	public String getEmpresaTelf2();

	public void setEmpresaTelf2(String empresaTelf2);

	public String getEmpresaTelf3();

	public void setEmpresaTelf3(String empresaTelf3);

	public String getEmpresaTransp1();

	public void setEmpresaTransp1(String empresaTransp1);

	public String getEmpresaTransp2();

	public void setEmpresaTransp2(String empresaTransp2);

	public String getEmpresaTransp3();

	public void setEmpresaTransp3(String empresaTransp3);

	public Boolean getExtranjeroTransito();

	public void setExtranjeroTransito(Boolean extranjeroTransito);

	/**
	 * Carried as free text. The numeric month and year are held separately by the mesExpedicion
	 * and anyoExpedicion accessors.
	 */
	public String getFechaExpedicion();

	public void setFechaExpedicion(String fechaExpedicion);

	public Integer getHorasCondContinuadas();

	public void setHorasCondContinuadas(Integer horasCondContinuadas);

	public Integer getInfraccionesAdministrativas();

	public void setInfraccionesAdministrativas(Integer infraccionesAdministrativas);

	public Integer getInfraccionesConductor();

	public void setInfraccionesConductor(Integer infraccionesConductor);

	public Integer getInfraccionesVelocidad();

	public void setInfraccionesVelocidad(Integer infraccionesVelocidad);

	public Boolean getInstruccionesEscritas();

	public void setInstruccionesEscritas(Boolean instruccionesEscritas);

	public Integer getLesividad();

	public void setLesividad(Integer lesividad);

	public Integer getLocLesiones();

	public void setLocLesiones(Integer locLesiones);

	public Integer getMesExpedicion();

	public void setMesExpedicion(Integer mesExpedicion);

	public Integer getMotivoDesplazamiento();

	public void setMotivoDesplazamiento(Integer motivoDesplazamiento);

	public String getMunicipioResidencia();

	public void setMunicipioResidencia(String municipioResidencia);

	public String getNacionalidad();

	public void setNacionalidad(String nacionalidad);

	public String getNumeroResidencia();

	public void setNumeroResidencia(String numeroResidencia);

	public Integer getPermisoInvalido();

	public void setPermisoInvalido(Integer permisoInvalido);

	public String getProvinciaResidencia();

	public void setProvinciaResidencia(String provinciaResidencia);

	public Boolean getReflectante();

	public void setReflectante(Boolean reflectante);

	public Boolean getResponsable();

	public void setResponsable(Boolean responsable);

	public Boolean getSeNegoAlcoholemia();

	public void setSeNegoAlcoholemia(Boolean seNegoAlcoholemia);

	/**
	 * Boolean form of the alcoholemia flag; null means no value has been set.
	 */
	public Boolean getAlcoholemia();

	public void setAlcoholemia(Boolean alcoholemia);

	/**
	 * A second way to set the alcoholemia value, taking a single Character as it arrives from XML
	 * instead of a Boolean. The type also allows a null Character, and the mapping from characters
	 * to the flag is left to the implementation.
	 */
	public void setAlcoholemiaFromXML(Character alcohol);
	
	/**
	 * Text accessor, even though the sexo column also has a valores_sexo lookup table and a
	 * description column.
	 */
	public String getSexo();

	public void setSexo(String sexo);

	/**
	 * tasa1 is carried as Integer. A fractional reading cannot pass through this accessor without
	 * conversion by the caller.
	 */
	public Integer getTasa1();

	public void setTasa1(Integer tasa1);

	public Integer getTasa2();

	public void setTasa2(Integer tasa2);

	public Integer getTipoConductor();

	public void setTipoConductor(Integer tipoConductor);

	public Integer getTipoLesiones();

	public void setTipoLesiones(Integer tipoLesiones);

	public Boolean getVigilanteJurado();

	public void setVigilanteJurado(Boolean vigilanteJurado);
}

/*
 * Defines the data contract for one vehicle in an accident record. Its string constants name the
 * schema, the table, the columns and the lookup tables, and its getters and setters carry one
 * value per column plus the related loads, passengers and driver. Columns such as color, vehicle
 * type, MMA, passenger type, state, speed and special circumstances hold an Integer code, and a
 * value table pairs each code with a description column. Implementations hold all of the state.
 * Only setCodVehiculo and setConductor declare the checked ApplicationException, so only those
 * calls need a handler.
 */
package org.solvelin.cegesev.accidentrate.entities;

import java.util.List;

import org.omg.CORBA.portable.ApplicationException;

/**
 * Vehicle of an accident, mapped to accidentes.vehiculos. The constants are the column and table
 * names the persistence code uses, so renaming one changes the SQL built from it.
 */
public interface Vehiculo extends AccidentEntity{

	/**
	 * Interface fields are implicitly public static final, so these Strings are compile-time
	 * constants inlined into the classes that read them. After a value changes, those classes must
	 * be recompiled.
	 */
	String SCHEMA = "accidentes";
	String TABLE = "vehiculos";
	
	/**
	 * Column names in the vehiculos table.
	 */
	String VEHICULO_COD_FIELD = "cod_vehiculo";
	/**
	 * This column links the vehicle to its accident, and getCodAccidente reads it as a String
	 * while cod_vehiculo is read as an Integer.
	 */
	String VEHICULO_COD_ACCIDENTE = "cod_accidente";
	String VEHICULO_MATRICULA = "matricula";
	String VEHICULO_MATRICULA_REMOLQUE = "matricula_remolque";
	/**
	 * Registration month and year are two separate Integer columns, not one date value.
	 */
	String VEHICULO_MES = "mes_matriculacion";
	String VEHICULO_ANYO = "anyo_matriculacion";
	String VEHICULO_MARCA = "marca";
	String VEHICULO_MODELO = "modelo";
	String VEHICULO_NUM_OCUPANTES = "num_ocupantes";
	String VEHICULO_NACIONALIDAD = "nacionalidad";
	/**
	 * The getter for circulando_arcen_fpista is getCirculandoArcenFPista, although this constant's
	 * name drops the FPista part.
	 */
	String VEHICULO_CIRCULANDO_ARCEN = "circulando_arcen_fpista";
	String VEHICULO_CIRCULANDO_PARALELO = "circulando_paralelo";
	
	/**
	 * Each triple names a value table, its code column and its description column.
	 */
	String VEHICULO_COLOR_TABLE = "valores_vehiculos_color";
	String VEHICULO_COLOR_FIELD = "color";
	String VEHICULO_COLOR_FIELD_DESCRIPTION ="color_desc";
	String VEHICULO_TIPO_TABLE = "valores_tipo_vehiculo";
	String VEHICULO_TIPO_FIELD = "tipo_vehiculo";
	String VEHICULO_TIPO_FIELD_DESCRIPTION ="tipo_vehiculo_desc";
	/**
	 * These MMA names are separate from VEHICULO_GRUPOS_MMA_TABLE and VEHICULO_GRUPOS_MMA_FIELD
	 * below, and getMMA and getGruposMMA read the two columns independently.
	 */
	String VEHICULO_MMA_TABLE = "valores_mma";
	String VEHICULO_MMA_FIELD = "mma";
	String VEHICULO_MMA_FIELD_DESCRIPTION ="mma_desc";
	
	/**
	 * Origin and destination columns, kept as text.
	 */
	String VEHICULO_MUNICIPIO_DESTINO = "municipio_destino";
	/**
	 * All eight origin and destination columns have String accessors, so none of them goes through
	 * a value table.
	 */
	String VEHICULO_MUNICIPIO_ORIGEN = "municipio_origen";
	String VEHICULO_PAIS_DESTINO = "pais_destino";
	String VEHICULO_PAIS_ORIGEN = "pais_origen";
	String VEHICULO_POBLACION_DESTINO = "poblacion_destino";
	String VEHICULO_POBLACION_ORIGEN = "poblacion_origen";
	String VEHICULO_PROVINCIA_DESTINO = "provincia_destino";
	String VEHICULO_PROVINCIA_ORIGEN = "provincia_origen";
	
	/**
	 * VEHICULO_TIPO_PASAJERO_TABLE and VEHICULO_TIPO_PASAJERO_FIELD further down hold the same
	 * strings as this triple under singular names.
	 */
	String VEHICULO_TIPO_PASAJEROS_TABLE = "valores_tipo_pasajero";
	String VEHICULO_TIPO_PASAJEROS_FIELD = "tipo_pasajero";
	String VEHICULO_TIPO_PASAJEROS_FIELD_DESCRIPTION = "tipo_pasajero_desc";
	String VEHICULO_ESTADO_VEHICULO_TABLE = "valores_estado_vehiculo";
	String VEHICULO_ESTADO_VEHICULO_FIELD =  "estado_vehiculo";
	String VEHICULO_ESTADO_VEHICULO_FIELD_DESCRIPTION = "estado_vehiculo_desc";
	String VEHICULO_VELOCIDAD_TABLE = "valores_velocidad";
	String VEHICULO_VELOCIDAD_FIELD = "velocidad" ;
	String VEHICULO_VELOCIDAD_FIELD_DESCRIPTION = "velocidad_desc";
	String VEHICULO_CIRCUNSTANCIAS_ESPECIALES_TABLE = "valores_circuns_especiales";
	String VEHICULO_CIRCUNSTANCIAS_ESPECIALES_FIELD = "circuns_especiales";
	String VEHICULO_CIRCUNSTANCIAS_ESPECIALES_FIELD_DESCRIPTION =  "circuns_especiales_desc";
	/**
	 * Each flag column from here to sin_conductor maps to one Boolean accessor. For example,
	 * vehiculo_incendiado maps to getVehiculoIncendiado, and transp_mp maps to getTranspMP.
	 */
	String VEHICULO_INCENDIO = "vehiculo_incendiado";
	String VEHICULO_SEGURO_OBLIGATORIO = "seguro_obligatorio";
	String VEHICULO_TACOGRAFO = "leido_tacografo";
	String VEHICULO_HORAS_CONTINUADAS = "superado_num_horas_continuada";
	String VEHICULO_HORAS_DIARIAS = "superado_num_horas_diarias";
	String VEHICULO_DESCANSO = "respeto_descanso_diario";
	String VEHICULO_MERCANCIAS_PELIGROSAS ="transp_mp";
	String VEHICULO_SIN_CONDUCTOR = "sin_conductor";
	
	/**
	 * These repeat table and column names already declared above, so a rename must change both
	 * copies.
	 */
	String VEHICULO_MES_TABLE = "valores_mes";
	String VEHICULO_MES_FIELD = "mes";
	String VEHICULO_TIPO_VEHICULO_TABLE = "valores_tipo_vehiculo";
	String VEHICULO_TIPO_VEHICULO_FIELD = "tipo_vehiculo";
	/**
	 * valores_grupos_mma and valores_mes occur only in this block, while the other table and field
	 * strings here match earlier constants.
	 */
	String VEHICULO_GRUPOS_MMA_TABLE = "valores_grupos_mma";
	String VEHICULO_GRUPOS_MMA_FIELD = "grupos_mma";
	String VEHICULO_TIPO_PASAJERO_FIELD = "tipo_pasajero";
	String VEHICULO_TIPO_PASAJERO_TABLE = "valores_tipo_pasajero";
	String VEHICULO_CIRCUNS_ESPECIALES_TABLE = "valores_circuns_especiales";
	String VEHICULO_CIRCUNS_ESPECIALES_FIELD = "circuns_especiales";

	/**
	 * Boxed Integer and Boolean types let null mean "not set", which stays distinct from 0 or
	 * false.
	 */
	String getCodAccidente();

	/**
	 * The accident code is a String even though the vehicle's own code is an Integer.
	 */
	void setCodAccidente(String codAccidente);

	Integer getAnyoMatriculacion();

	void setAnyoMatriculacion(Integer anyoMatriculacion);

	Boolean getCirculandoArcenFPista();

	void setCirculandoArcenFPista(Boolean pCirculandoArcenFPista);

	public Boolean getCirculandoParalelo();

	public void setCirculandoParalelo(Boolean pCirculandoParalelo);

	Integer getCircunsEspeciales();

	void setCircunsEspeciales(Integer circunsEspeciales);

	Integer getCodVehiculo();

	/**
	 * Callers must handle the checked CORBA ApplicationException when assigning the vehicle code.
	 */
	void setCodVehiculo(Integer codVehiculo) throws ApplicationException;

	Integer getColor();

	void setColor(Integer color);
	
	Integer getEstadoVehiculo();

	void setEstadoVehiculo(Integer estadoVehiculo);
	
	Integer getGruposMMA();

	void setGruposMMA(Integer pGruposMMA);

	Boolean getLeidoTacografo();

	void setLeidoTacografo(Boolean leidoTacografo);

	String getMarca();

	void setMarca(String marca);

	String getMatricula();

	void setMatricula(String matricula);

	String getMatriculaRemolque();

	void setMatriculaRemolque(String matriculaRemolque);

	public Integer getMesMatriculacion();

	void setMesMatriculacion(Integer pMesMatriculacion);

	/**
	 * getMMA corresponds to the mma column and VEHICULO_MMA_TABLE, and getGruposMMA corresponds to
	 * the grupos_mma column.
	 */
	Integer getMMA();

	void setMMA(Integer pMma);

	String getModelo();

	void setModelo(String modelo);

	String getMunicipioDestino();

	void setMunicipioDestino(String municipioDestino);

	String getMunicipioOrigen();

	void setMunicipioOrigen(String munucipioOrigen);

	String getNacionalidad();

	void setNacionalidad(String nactionalidad);

	/**
	 * The occupant count is its own column, and nothing in this interface ties it to the size of
	 * the list returned by getPasajeros.
	 */
	Integer getNumOcupantes();

	void setNumOcupantes(Integer numOcupantes);

	String getPaisDestino();

	void setPaisDestino(String paisDestino);

	String getPaisOrigen();

	void setPaisOrigen(String paisOrigen);

	String getPoblacionDestino();

	void setPoblacionDestino(String poblacionDestino);

	String getPoblacionOrigen();

	void setPoblacionOrigen(String poblacionOrigen);

	String getProvinciaDestino();

	void setProvinciaDestino(String provinciaDestino);

	String getProvinciaOrigen();

	void setProvinciaOrigen(String provinciaOrigen);

	Boolean getRespetoDescansoDiario();

	void setRespetoDescansoDiario(Boolean descansoDiario);

	Boolean getSeguroObligatorio();

	void setSeguroObligatorio(Boolean seguroObligatorio);

	/**
	 * The sin_conductor flag and the Conductor from getConductor are separate members, and the
	 * interface does not keep them consistent.
	 */
	Boolean getSinConductor();

	void setSinConductor(Boolean pSinConductor);

	Boolean getSuperadoNumHorasContinuada();

	void setSuperadoNumHorasContinuada(Boolean horasContinuadas);

	Boolean getSuperadoNumHorasDiarias();

	void setSuperadoNumHorasDiarias(Boolean horasDiarias);

	Integer getTipoPasajero();

	void setTipoPasajero(Integer pTipoPasajero);

	Integer getTipoVehiculo();

	void setTipoVehiculo(Integer tipoVehiculo);
	
	Boolean getTranspMP();

	void setTranspMP(Boolean transpMP);	

	Boolean getVehiculoIncendiado();

	void setVehiculoIncendiado(Boolean vehiculoIncendiado);

	/**
	 * The velocity column holds a code with a description column named velocidad_desc in
	 * valores_velocidad, like the other coded attributes.
	 */
	Integer getVelocidad();

	void setVelocidad(Integer velocidad);

	/**
	 * Loads, passengers and driver are related entities; loads and passengers have getters only,
	 * so there are no setters for them.
	 */
	List<TipoCarga> getCarga();

	/**
	 * The driver is a single Conductor, while loads and passengers come back as Lists.
	 */
	Conductor getConductor();

	/**
	 * Assigning the driver also declares the checked ApplicationException.
	 */
	void setConductor(Conductor conductor) throws ApplicationException;

	List<Pasajero> getPasajeros();

}

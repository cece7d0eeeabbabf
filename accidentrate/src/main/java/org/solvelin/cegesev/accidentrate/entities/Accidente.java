/*
 * Describes an accident record as a Java interface. It names the database schema and table, every
 * column the record maps to, and the lookup tables with their code and description columns. It
 * also declares a typed getter and setter for each attribute. Coded attributes are mostly Integer,
 * yes/no attributes Boolean, quantities Double, and the date and the time are separate
 * java.sql.Date and java.sql.Time values. Related images, pedestrians and vehicles are exposed as
 * lists, next to a Geometry and two methods returning a boolean and a Feature. A few setters
 * declare a checked Exception, so their callers must catch or propagate it.
 */
package org.solvelin.cegesev.accidentrate.entities;

import java.sql.Date;
import java.sql.Time;
import java.util.List;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.geom.Geometry;

/**
 * Every constant in this interface is implicitly public, static and final. The String ones are
 * compile-time constants, so the compiler copies their values into every class that reads them. If
 * a column name changes here, each dependent class must be recompiled, or it keeps the old text.
 */
public interface Accidente extends AccidentEntity {

	/**
	 * SCHEMA and TABLE hold the same text but are separate constants, so changing one leaves the
	 * other as it is. Joining them with a dot gives "accidentes.accidentes".
	 */
	static final String SCHEMA = "accidentes";
	static final String TABLE = "accidentes";

	static final String ACCIDENT_INFORME_ID = "informe_id";
	static final String ACCIDENT_COD = "cod_accidente";
	static final String ACCIDENT_OPERATION = "operacion";
	/**
	 * This is the geometry column that backs getGeometry and setGeometry, declared near the end of
	 * the interface.
	 */
	static final String ACCIDENT_GEOMETRY = "the_geom";
	/**
	 * Most coded attributes come as a triple: a TABLE constant naming a valores_ lookup table, a
	 * FIELD constant naming the code column, and a FIELD_DESCRIPTION constant naming the
	 * description column. The description name cannot be built by adding "_desc" to the field.
	 * Here the field is "tipo" but the description is "accidente_tipo_desc".
	 */
	static final String ACCIDENT_TYPE_TABLE = "valores_accidente_tipo";
	static final String ACCIDENT_TYPE_FIELD_DESCRIPTION = "accidente_tipo_desc";
	static final String ACCIDENT_TYPE_FIELD = "tipo";
	static final String ACCIDENT_STATE_TABLE = "valores_estado_accidente";
	static final String ACCIDENT_STATE_FIELD_DESCRIPTION = "estado_desc";
	static final String ACCIDENT_STATE_FIELD = "estado";
	static final String ACCIDENT_AUTHORITY_TABLE = "valores_titularidad";
	static final String ACCIDENT_AUTHORITY_FIELD_DESCRIPTION = "titularidad_desc";
	static final String ACCIDENT_AUTHORITY_FIELD = "titularidad";
	/**
	 * This second authority column has no TABLE or DESCRIPTION constant of its own. It is read and
	 * written through getTitularidadDGT and setTitularidadDGT.
	 */
	static final String ACCIDENT_AUTHORITY_FIELD_DGT = "titularidad_dgt";
	static final String ACCIDENT_DAY_TYPE_TABLE = "valores_tipo_dia";
	static final String ACCIDENT_DAY_TYPE_FIELD = "tipo_dia";
	static final String ACCIDENT_DAY_TYPE_FIELD_DESCRIPTION = "tipo_dia_desc";
	static final String ACCIDENT_SPECIAL_OPERATION_FIELD = "operacion_especial";
	static final String ACCIDENT_SPECIAL_OPERATION_TABLE = "valores_operacion_especial";
	static final String ACCIDENT_SPECIAL_OPERATION_FIELD_DESCRIPTION = "operacion_especial_desc";
	/**
	 * Go by the value, not the constant's name: the column is "no_contabilizable", with a lookup
	 * table and description column of the same stem. The matching accessors are
	 * getNoContabilizable and setNoContabilizable, and they carry an Integer code.
	 */
	static final String ACCIDENT_CONTABILIZABLE_FIELD = "no_contabilizable";
	static final String ACCIDENT_CONTABILIZABLE_TABLE = "valores_no_contabilizable";
	static final String ACCIDENT_CONTABILIZABLE_FIELD_DESCRIPTION = "no_contabilizable_desc";
	/**
	 * The four casualty counts map to Integer accessors that may return null. An expression like
	 * getMuertos() + getHeridosGraves() throws NullPointerException on unboxing when either value
	 * is null, so check each before doing arithmetic.
	 */
	static final String ACCIDENT_MUERTOS = "muertos";
	static final String ACCIDENT_HERIDOS_GRAVES = "her_graves";
	static final String ACCIDENT_HERIDOS_LEVES = "her_leves";
	static final String ACCIDENT_ILESOS = "ilesos";
	static final String ACCIDENT_JUZGADO = "juzgado";
	/**
	 * The date and the time of the accident sit in separate columns, each with its own accessor.
	 * The two _modif columns repeat the same split for the modification timestamp.
	 */
	static final String ACCIDENT_FECHA_ACCIDENTE = "fecha_accidente";
	static final String ACCIDENT_HORA_ACCIDENTE = "hora_accidente";
	static final String ACCIDENT_FECHA_ACCIDENTE_MODIF = "fecha_accidente_modif";
	static final String ACCIDENT_HORA_ACCIDENTE_MODIF = "hora_accidente_modif";
	static final String ACCIDENT_FECHA_JUZGADO = "fecha_envio_juzgado";
	static final String ACCIDENT_UNIDAD_ACCIDENTE = "unidad_accidente";
	static final String ACCIDENT_AGENTE_INSTRUCTOR = "agente_instructor";
	static final String ACCIDENT_UNIDAD_DEMARCACION = "unidad_demarcacion";
	static final String ACCIDENT_COMENTARIOS = "comentarios";
	static final String ACCIDENT_PROVINCIA = "provincia";
	static final String ACCIDENT_MUNICIPIO = "municipio";
	static final String ACCIDENT_POBLACION = "poblacion";
	static final String ACCIDENT_ISLA = "isla";
	static final String ACCIDENT_HACIA = "hacia";
	/**
	 * This is the column behind getTotalVehiculos. The interface itself does not tie its value to
	 * the size of the list that getVehiculos returns.
	 */
	static final String ACCIDENT_TOTAL_VEHICULOS = "total_vehiculos";

	/**
	 * Although sentido has a lookup table, getSentido and setSentido carry a String rather than an
	 * Integer. Compare its codes with equals, not with numeric operators.
	 */
	static final String ACCIDENT_SENTIDO_FIELD = "sentido";
	static final String ACCIDENT_SENTIDO_TABLE = "valores_sentido";
	static final String ACCIDENT_SENTIDO_FIELD_DESCRIPTION = "sentido_desc";

	/**
	 * For salida_via_sentido only the column constant is declared, with no table or description
	 * constant. Its accessor pair carries an Integer.
	 */
	static final String ACCIDENT_SALIDA_VIA_SENTIDO_FIELD = "salida_via_sentido";
	/**
	 * Lane counts are stored per direction in two Integer columns, ascending and descending.
	 */
	static final String ACCIDENT_CARRILES_ASC = "num_carriles_sentido_ascendente";
	static final String ACCIDENT_CARRILES_DESC = "num_carriles_sentido_descendente";
	static final String ACCIDENT_ANCHURA_CARRILES_TABLE = "valores_anchura_carril";
	static final String ACCIDENT_ANCHURA_CARRILES_FIELD = "anchura_carril";
	static final String ACCIDENT_ANCHURA_CARRILES_FIELD_DESCRIPTION = "anchura_carril_desc";
	static final String ACCIDENT_ANCHURA_CALZADA_TABLE = "valores_anchura_calzada";
	static final String ACCIDENT_ANCHURA_CALZADA_FIELD = "anchura_calzada";
	static final String ACCIDENT_ANCHURA_CALZADA_FIELD_DESCRIPTION = "anchura_calzada_desc";

	static final String ACCIDENT_MARCAS_VIALES_TABLE = "valores_marcas_viales";
	static final String ACCIDENT_MARCAS_VIALES_FIELD = "marcas_viales";
	static final String ACCIDENT_MARCAS_VIALES_FIELD_DESCRIPTION = "marcas_viales_desc";

	static final String ACCIDENT_PRIORIDAD_REGULADA_POR_TABLE = "valores_prioridad_regulada_por";
	static final String ACCIDENT_PRIORIDAD_REGULADA_POR_FIELD = "prioridad_regulada_por";
	static final String ACCIDENT_PRIORIDAD_REGULADA_POR_FIELD_DESCRIPTION = "prioridad_regulada_por_desc";

	/**
	 * This Boolean column is distinct from the arcen lookup code declared just below. Both can be
	 * set at the same time, through getArcenPavimentado and getArcen respectively.
	 */
	static final String ACCIDENT_ARCEN_PAVIMENTADO = "arcen_pavimentado";

	static final String ACCIDENT_ARCEN_TABLE = "valores_arcen";
	static final String ACCIDENT_ARCEN_FIELD = "arcen";
	static final String ACCIDENT_ARCEN_FIELD_DESCRIPTION = "arcen_desc";

	static final String ACCIDENT_CIRCULACION_TABLE = "valores_circulacion";
	static final String ACCIDENT_CIRCULACION_FIELD = "circulacion";
	static final String ACCIDENT_CIRCULACION_FIELD_DESCRIPTION = "circulacion_desc";

	/**
	 * The intersection column has a lookup table, yet getInterseccionCon carries a String, unlike
	 * getTipoInterseccion and getFueraInterseccion, which carry Integer codes.
	 */
	static final String ACCIDENT_INTERSECCION_CON_TABLE = "valores_interseccion_con";
	static final String ACCIDENT_INTERSECCION_CON_FIELD = "interseccion_con";
	static final String ACCIDENT_INTERSECCION_CON_FIELD_DESCRIPTION = "interseccion_con_desc";

	static final String ACCIDENT_TIPO_INTERSECCION_TABLE = "valores_tipo_interseccion";
	static final String ACCIDENT_TIPO_INTERSECCION_FIELD = "tipo_interseccion";
	static final String ACCIDENT_TIPO_INTERSECCION_FIELD_DESCRIPTION = "tipo_interseccion_desc";

	static final String ACCIDENT_ACONDICIONAMIENTO_TABLE = "valores_acondicionamiento";
	static final String ACCIDENT_ACONDICIONAMIENTO_FIELD = "acondicionamiento";
	static final String ACCIDENT_ACONDICIONAMIENTO_FIELD_DESCRIPTION = "acondicionamiento_desc";

	/**
	 * con_interseccion is a Boolean flag. The intersection and off-intersection details sit in the
	 * lookup columns declared around it.
	 */
	static final String ACCIDENT_CON_INTERSECCION = "con_interseccion";

	static final String ACCIDENT_FUERA_INTERSECCION_TABLE = "valores_fuera_interseccion";
	static final String ACCIDENT_FUERA_INTERSECCION_FIELD = "fuera_interseccion";
	static final String ACCIDENT_FUERA_INTERSECCION_FIELD_DESCRIPTION = "fuera_interseccion_desc";

	static final String ACCIDENT_MEDIDAS_ESPECIALES_TABLE = "valores_circulacion_medidas_especiales";
	static final String ACCIDENT_MEDIDAS_ESPECIALES_FIELD = "circulacion_medidas_especiales";
	static final String ACCIDENT_MEDIDAS_ESPECIALES_FIELD_DESCRIPTION = "circulacion_medidas_especiales_desc";

	/**
	 * These road-equipment columns are Boolean flags, except arboles_distancia, which is read as
	 * an Integer by getArbolesDistancia. That column is separate from the arboles lookup code
	 * declared further down.
	 */
	static final String ACCIDENT_BARRERAS_SEGURIDAD = "barrera_seguridad";
	static final String ACCIDENT_CAPTAFAROS = "captafaros";
	static final String ACCIDENT_PANELES_DIRECCIONALES = "paneles_direccionales";
	static final String ACCIDENT_MEDIANA_ENTRE_CALZADAS = "mediana_calzada";
	static final String ACCIDENT_HITOS_ARISTA = "hitos_arista";
	static final String ACCIDENT_ACERAS = "aceras";
	static final String ACCIDENT_DISTANCIA_ARBOLES = "arboles_distancia";

	static final String ACCIDENT_SUPERFICIE_TABLE = "valores_superficie";
	static final String ACCIDENT_SUPERFICIE_FIELD = "superficie";
	static final String ACCIDENT_SUPERFICIE_FIELD_DESCRIPTION = "superficie_desc";

	static final String ACCIDENT_LUMINOSIDAD_TABLE = "valores_luminosidad";
	static final String ACCIDENT_LUMINOSIDAD_FIELD = "luminosidad";
	static final String ACCIDENT_LUMINOSIDAD_FIELD_DESCRIPTION = "luminosidad_desc";

	/**
	 * Two different type columns exist: "tipo" (ACCIDENT_TYPE_FIELD) and "tipo_accidente" here,
	 * read by getTipo and getTipoAccidente. This group's description column is "tipo_desc", and
	 * the subtype group's is "subtipo_desc", so neither follows the field-plus-suffix pattern.
	 */
	static final String ACCIDENT_TYPE_ACC_TABLE = "valores_tipo_accidente";
	static final String ACCIDENT_TYPE_ACC_FIELD = "tipo_accidente";
	static final String ACCIDENT_TYPE_ACC_FIELD_DESCRIPTION = "tipo_desc";

	static final String ACCIDENT_SUBTYPE_ACC_TABLE = "valores_subtipo_accidente";
	static final String ACCIDENT_SUBTYPE_ACC_FIELD = "subtipo_accidente";
	static final String ACCIDENT_SUBTYPE_ACC_FIELD_DESCRIPTION = "subtipo_desc";
	/**
	 * Typed as Object and set by a method call, so this is not a compile-time constant. It is not
	 * copied into other classes, and reading it triggers initialization of the interface. To use
	 * it as text, cast it or call toString; its current value is "idtipo".
	 */
	static final Object ACCIDENT_SUBTYPE_TYPE_TABLE = initAccidentSubtypeTypeTable();

	/**
	 * Static interface methods are implicitly public, so this can also be called directly as
	 * Accidente.initAccidentSubtypeTypeTable(). Each call returns the same literal, "idtipo".
	 */
	static Object initAccidentSubtypeTypeTable() {
		return "idtipo";
	}

	/**
	 * Seven codes, declared as Strings and not in numeric order, cover "1" through "7" once each.
	 * Comparing them with an Integer code needs a conversion. For example,
	 * ACCIDENT_SUBTYPE_TYPE_ATROPELLO.equals(String.valueOf(3)) is true, while
	 * ACCIDENT_SUBTYPE_TYPE_ATROPELLO.equals(Integer.valueOf(3)) is false.
	 */
	static final String ACCIDENT_SUBTYPE_TYPE_ATROPELLO = "3";
	static final String ACCIDENT_SUBTYPE_TYPE_EN_MARCHA = "1";
	static final String ACCIDENT_SUBTYPE_TYPE_EN_CALZADA = "2";
	static final String ACCIDENT_SUBTYPE_TYPE_CON_COLISION = "5";
	static final String ACCIDENT_SUBTYPE_TYPE_SIN_COLISION = "6";
	static final String ACCIDENT_SUBTYPE_TYPE_VUELCO_EN_CALZADA = "4";
	static final String ACCIDENT_SUBTYPE_TYPE_OTROS_TIPOS = "7";

	static final String ACCIDENT_ANIMAL_TABLE = "valores_animal";
	static final String ACCIDENT_ANIMAL_FIELD = "animal";
	static final String ACCIDENT_ANIMAL_FIELD_DESCRIPTION = "animal_desc";

	/**
	 * The dvu_ columns hold street data. All of them, including the number, are read as String.
	 * Text ordering therefore puts "10" before "9", so parse dvu_numero before sorting
	 * numerically.
	 */
	static final String ACCIDENT_CALLE = "dvu_calle";
	static final String ACCIDENT_CALLE_NUM = "dvu_numero";
	static final String ACCIDENT_CALLE_CRUCE = "dvu_cruce_con_calle";
	static final String ACCIDENT_CALLE_ENTRE = "dvu_entre_calle";
	static final String ACCIDENT_CALLE_Y = "dvu_y_calle";

	static final String ACCIDENT_ZONA_TABLE = "valores_zona";
	static final String ACCIDENT_ZONA_FIELD = "zona";
	static final String ACCIDENT_ZONA_FIELD_DESCRIPTION = "zona_desc";

	/**
	 * The two TIPO_VIA groups share one lookup table and one description column but store their
	 * codes in different columns, dvu_tipo_via and dvc_tipo_via. Each also has an _original
	 * column.
	 */
	static final String ACCIDENT_TIPO_VIA_U_TABLE = "valores_tipo_via_carretera";
	static final String ACCIDENT_TIPO_VIA_U_FIELD = "dvu_tipo_via";
	static final String ACCIDENT_TIPO_VIA_U_FIELD_DESCRIPTION = "tipo_via_carretera_desc";
	static final String ACCIDENT_TIPO_VIA_U_FIELD_ORIGINAL = "dvu_tipo_via_original";

	static final String ACCIDENT_TIPO_VIA_TABLE = "valores_tipo_via_carretera";
	static final String ACCIDENT_TIPO_VIA_FIELD = "dvc_tipo_via";
	static final String ACCIDENT_TIPO_VIA_FIELD_DESCRIPTION = "tipo_via_carretera_desc";
	static final String ACCIDENT_TIPO_VIA_FIELD_ORIGINAL = "dvc_tipo_via_original";

	/**
	 * Each dvc_ road column has an _original twin with its own accessor pair, so writing one does
	 * not write the other through these setters.
	 */
	static final String ACCIDENT_CARRETERA = "dvc_cod_carretera";
	static final String ACCIDENT_DENOMINACION = "dvc_denominacion_carretera";
	static final String ACCIDENT_CARRETERA_ORIGINAL = "dvc_cod_carretera_original";
	static final String ACCIDENT_DENOMINACION_ORIGINAL = "dvc_denominacion_carretera_original";

	static final String ACCIDENT_FACTORES_ATMOSFERICOS_TABLE = "valores_factores_atmosfericos";
	static final String ACCIDENT_FACTORES_ATMOSFERICOS_FIELD = "factores_atmosfericos";
	static final String ACCIDENT_FACTORES_ATMOSFERICOS_FIELD_DESCRIPTION = "factores_atmosfericos_desc";

	static final String ACCIDENT_VISIBILIDAD_RESTRINGIDA_POR_TABLE = "valores_visibilidad_restringida_por";
	static final String ACCIDENT_VISIBILIDAD_RESTRINGIDA_POR_FIELD = "visibilidad_restringida_por";
	static final String ACCIDENT_VISIBILIDAD_RESTRINGIDA_POR_FIELD_DESCRIPTION = "visibilidad_restringida_por_desc";

	static final String ACCIDENT_SENYALIZACION_PELIGRO_TABLE = "valores_senyalizacion_peligro";
	static final String ACCIDENT_SENYALIZACION_PELIGRO_FIELD = "senyalizacion_peligro";
	static final String ACCIDENT_SENYALIZACION_PELIGRO_FIELD_DESCRIPTION = "senyalizacion_peligro_desc";

	static final String ACCIDENT_OTRAS_CIRCUNSTANCIAS_TABLE = "valores_otras_circunstancias";
	static final String ACCIDENT_OTRAS_CIRCUNSTANCIAS_FIELD = "otras_circunstancias";
	static final String ACCIDENT_OTRAS_CIRCUNSTANCIAS_FIELD_DESCRIPTION = "otras_circunstancias_desc";

	static final String ACCIDENT_ARBOLES_TABLE = "valores_arboles";
	static final String ACCIDENT_ARBOLES_FIELD = "arboles";
	static final String ACCIDENT_ARBOLES_FIELD_DESCRIPTION = "arboles_desc";

	static final String ACCIDENT_CARACTERISTICAS_TABLE = "valores_caracteristica";
	static final String ACCIDENT_CARACTERISTICAS_FIELD = "caracteristica";
	static final String ACCIDENT_CARACTERISTICAS_FIELD_DESCRIPTION = "caracteristica_desc";

	static final String ACCIDENT_SENYALIZACION_VERTICAL_TABLE = "valores_visibilidad_senyalizacion_vertical";
	static final String ACCIDENT_SENYALIZACION_VERTICAL_FIELD = "visibilidad_senyalizacion_vertical";
	static final String ACCIDENT_SENYALIZACION_VERTICAL_FIELD_DESCRIPTION = "visibilidad_senyalizacion_vertical_desc";

	/**
	 * Sixteen fc_ columns, each a Boolean flag with its own getter and setter pair
	 * (getFcAlcoholDrogas through getFcVelocidadInadecuada). Since they are Boolean wrappers, a
	 * null and a false are distinct states.
	 */
	static final String ACCIDENT_CAUSAS_ALCOHOL_DROGAS = "fc_alcohol_drogas";
	static final String ACCIDENT_CAUSAS_AVERIA_MECANICA = "fc_averia_mecanica";
	static final String ACCIDENT_CAUSAS_CANSANCIO = "fc_cansancio_suenyo";
	static final String ACCIDENT_CAUSAS_DISTRACCION = "fc_distraccion";
	static final String ACCIDENT_CAUSAS_ENFERMEDAD = "fc_enfermedad";
	static final String ACCIDENT_CAUSAS_ESTADO_SENYALIZACION = "fc_estado_condicion_senyalizacion";
	static final String ACCIDENT_CAUSAS_ESTADO_VIA = "fc_estado_condicion_via";
	static final String ACCIDENT_CAUSAS_INEXPERIENCIA_CONDUCTOR = "fc_inexp_conductor";
	static final String ACCIDENT_CAUSAS_INFRACCION_NORMA = "fc_infrac_norma_circulacion";
	static final String ACCIDENT_CAUSAS_IRRUPCION_ANIMAL = "fc_irrupcion_animal";
	static final String ACCIDENT_CAUSAS_MAL_ESTADO_VEHICULO = "fc_mal_estado_vehiculo";
	static final String ACCIDENT_CAUSAS_METEOROLOGIA_ADVERSA = "fc_meteorologia_adversa";
	static final String ACCIDENT_CAUSAS_OTRO_FACTOR = "fc_otro_factor";
	static final String ACCIDENT_CAUSAS_SIN_OPINION_DEFINIDA = "fc_sin_opinion_definida";
	static final String ACCIDENT_CAUSAS_TRAMO_OBRAS = "fc_tramo_obras";
	static final String ACCIDENT_CAUSAS_VELOCIDAD_INADECUADA = "fc_velocidad_inadecuada";

	/**
	 * Consequence and measure flags follow, all exposed as Boolean accessors. Two constants share
	 * the words SIN_ESPECIFICAR. The plain one maps to "danyos_sin_especificar" and
	 * getDanyosSinEspecificar, and the one ending in 1 maps to "medidas_sin_especificar" and
	 * getMedidasSinEspecificar.
	 */
	static final String ACCIDENT_CONSECUENCIAS_A_INMUEBLES = "danyos_inmuebles";
	static final String ACCIDENT_CONSECUENCIAS_CONTAM_AIRE = "contaminacion_aire";
	static final String ACCIDENT_CONSECUENCIAS_CONTAM_AGUA = "contaminacion_agua";
	static final String ACCIDENT_CONSECUENCIAS_CONTAM_TIERRA = "contaminacion_tierra";
	static final String ACCIDENT_CONSECUENCIAS_DERRAME = "derrame";
	static final String ACCIDENT_CONSECUENCIAS_EN_VIA = "danyos_via";
	static final String ACCIDENT_CONSECUENCIAS_EN_OTROS_VEHICULOS = "danyos_otros_vehiculos";
	static final String ACCIDENT_CONSECUENCIAS_EN_RECIPIENTE = "danyos_recipiente";
	static final String ACCIDENT_CONSECUENCIAS_EXPLOSION = "explosion";
	static final String ACCIDENT_CONSECUENCIAS_INCENDIO = "incendio";
	static final String ACCIDENT_CONSECUENCIAS_OTROS = "otros_danyos";
	static final String ACCIDENT_CONSECUENCIAS_SIN_DANYOS = "sin_danyos";
	static final String ACCIDENT_CONSECUENCIAS_SIN_ESPECIFICAR = "danyos_sin_especificar";
	static final String ACCIDENT_CONSECUENCIAS_AISLAMIENTO_ZONA = "aislamiento_zona";
	static final String ACCIDENT_CONSECUENCIAS_CORTES_AMBOS_SENTIDOS = "cortes_en_dos_sentidos";
	static final String ACCIDENT_CONSECUENCIAS_CORTES_UN_SENTIDO = "cortes_en_un_sentido";
	static final String ACCIDENT_CONSECUENCIAS_DESVIOS = "desvios";
	static final String ACCIDENT_CONSECUENCIAS_INTERVENCION_OTRAS_FUERZAS = "intervencion_otras_fuerzas";
	static final String ACCIDENT_CONSECUENCIAS_NINGUNA = "ninguna_medida";
	static final String ACCIDENT_CONSECUENCIAS_OTRAS_MEDIDAS = "otras_medidas";
	static final String ACCIDENT_CONSECUENCIAS_REGULACION_TRAFICO = "regulacion_trafico";
	static final String ACCIDENT_CONSECUENCIAS_SIN_ESPECIFICAR1 = "medidas_sin_especificar";
	static final String ACCIDENT_CONSECUENCIAS_TRASVASE_CARGA = "trasvase_carga";
	static final String ACCIDENT_CONSECUENCIAS_VEHICULO_INMOVILIZADO = "vehiculo_inmovilizado";
	static final String ACCIDENT_CONSECUENCIAS_VEHICULO_REPARADO = "vehiculo_reparado_insitu";
	static final String ACCIDENT_CONSECUENCIAS_VEHICULO_RETIRADO_VIA = "vehiculo_retirado_via";
	static final String ACCIDENT_CONSECUENCIAS_AGRUPACION_TRAFICO = "agrupacion_trafico";
	static final String ACCIDENT_CONSECUENCIAS_BOMBEROS = "bomberos";
	static final String ACCIDENT_CONSECUENCIAS_CONSEJERO_SEGURIDAD = "consejero_seguridad";
	static final String ACCIDENT_CONSECUENCIAS_OTROS_SERVICIOS = "otros_servicios";
	static final String ACCIDENT_CONSECUENCIAS_OTROS_TECNICOS = "otros_tecnicos_empresa";
	static final String ACCIDENT_CONSECUENCIAS_PROTECCION_CIVIL = "proteccion_civil";

	/**
	 * The spill quantity is a Double. Its unit lives in the separate derrame_unidad lookup column
	 * below, so a quantity read alone says nothing about its unit. tiempo_previsto is also a
	 * Double.
	 */
	static final String ACCIDENT_CONSECUENCIAS_DERRAME_VALUE = "derrame_cantidad";
	static final String ACCIDENT_CONSECUENCIAS_TIEMPO_PREVISTO = "tiempo_previsto";

	static final String ACCIDENT_CONSECUENCIAS_INCENDIO_LOCALIZACION_TABLE = "valores_incendio_localizacion";
	static final String ACCIDENT_CONSECUENCIAS_INCENDIO_LOCALIZACION_FIELD = "incendio_localizacion";
	static final String ACCIDENT_CONSECUENCIAS_INCENDIO_LOCALIZACION_FIELD_DESCRIPTION = "incendio_localizacion_desc";

	static final String ACCIDENT_CONSECUENCIAS_DERRAME_UNIDADES_TABLE = "valores_derrame_unidad";
	static final String ACCIDENT_CONSECUENCIAS_DERRAME_UNIDADES_FIELD = "derrame_unidad";
	static final String ACCIDENT_CONSECUENCIAS_DERRAME_UNIDADES_FIELD_DESCRIPTION = "derrame_unidad_desc";

	/**
	 * pk and pk_original are Double columns. The wrong-way driving distance has km and m columns
	 * but no hectometre column constant, even though setCircularSentidoContrarioHm exists.
	 */
	static final String ACCIDENT_PK = "pk";
	static final String ACCIDENT_PK_ORIGINAL = "pk_original";
	static final String ACCIDENT_SENTIDO_CONTRARIO = "circular_sentido_contrario";
	static final String ACCIDENT_SENTIDO_CONTRARIO_KM = "circular_sentido_contrario_km";
	static final String ACCIDENT_SENTIDO_CONTRARIO_M = "circular_sentido_contrario_m";

	/**
	 * municipio_cercano is carried as an Integer, while municipio is a String.
	 */
	static final String ACCIDENT_MUNICIPIO_CERCANO = "municipio_cercano";

	/**
	 * Every accessor uses wrapper types (Boolean, Integer, Double), so any getter may return null.
	 * Assigning such a value to boolean, int or double throws NullPointerException when it is
	 * null.
	 */
	public Boolean getAceras();
	public void setAceras(Boolean aceras) ;
	public Integer getAcondicionamiento();
	public void setAcondicionamiento(Integer acondicionamiento);
	public String getAgenteInstructor() ;
	public void setAgenteInstructor(String agenteInstructor);
	public Integer getAnchuraCalzada() ;
	public void setAnchuraCalzada(Integer anchuraCalzada);
	public Integer getAnchuraCarril() ;
	public void setAnchuraCarril(Integer anchuraCarril);
	public Integer getAnimal() ;
	public void setAnimal(Integer animal);
	public Integer getArboles();
	public void setArboles(Integer arboles) ;
	public Integer getArbolesDistancia();
	public void setArbolesDistancia(Integer arbolesDistancia) ;
	public Integer getArcen();
	public void setArcen(Integer arcen) ;
	public Boolean getArcenPavimentado();
	public void setArcenPavimentado(Boolean arcenPavimentado);
	public Boolean getBarreraSeguridad();
	public void setBarreraSeguridad(Boolean barreraSeguridad);
	public Boolean getCaptafaros();
	public void setCaptafaros(Boolean captafaros) ;
	public Integer getCirculacion();
	public void setCirculacion(Integer circulacion);
	public Integer getCirculacionMedidasEspeciales();
	public void setCirculacionMedidasEspeciales(Integer circulacionMedidasEspeciales);
	public Boolean getCircularSentidoContrario();
	public void setCircularSentidoContrario( Boolean circularSentidoContrario);
	public Integer getCircularSentidoContrarioKm();
	public void setCircularSentidoContrarioKm(Integer circularSentidoContrarioKm) ;
	public Integer getCircularSentidoContrarioM();
	public void setCircularSentidoContrarioM(Integer circularSentidoContrarioM) ;
	/**
	 * This setter has no matching getter or column constant here and declares a checked Exception.
	 * Callers must handle it even when passing an ordinary value.
	 */
	public void setCircularSentidoContrarioHm(Integer hm) throws Exception;
	public String getCodAccidente() ;
	/**
	 * Unlike most setters, this one declares a checked Exception; the matching getter does not.
	 */
	public void setCodAccidente(String codAccidente) throws Exception ;
	public String getComentarios() ;
	public void setComentarios(String comentarios);
	public Boolean getConInterseccion() ;
	public void setConInterseccion(Boolean conInterseccion);
	/**
	 * Only a getter is declared for this value, with no setter and no column constant among those
	 * listed.
	 */
	public Boolean getDisconformidad() ;
	public String getDvcCodCarretera() ;
	public void setDvcCodCarretera(String dvcCodCarretera);
	public String getDvcCodCarreteraOriginal() ;
	public void setDvcCodCarreteraOriginal(String dvcCodCarreteraOriginal) ;
	public String getDvcDenominacionCarretera() ;
	public void setDvcDenominacionCarretera(String dvcDenominacionCarretera);
	public String getDvcDenominacionCarreteraOriginal();
	public void setDvcDenominacionCarreteraOriginal(String dvcDenominacionCarreteraOriginal) ;
	public Integer getDvcTipoVia();
	public void setDvcTipoVia(Integer dvcTipoVia) ;
	public Integer getDvcTipoViaOriginal();
	public void setDvcTipoViaOriginal(Integer dvcTipoViaOriginal);
	public String getDvuCalle() ;
	public void setDvuCalle(String dvuCalle);
	public String getDvuCruceConCalle();
	public void setDvuCruceConCalle(String dvuCruceConCalle);
	public String getDvuEntreCalle();
	public void setDvuEntreCalle(String dvuEntreCalle);
	public String getDvuNumero();
	public void setDvuNumero(String dvuNumero) ;
	public Integer getDvuTipoVia();
	public void setDvuTipoVia(Integer dvuTipoVia);
	public String getDvuYCalle();
	public void setDvuYCalle(String dvuYCalle);
	public Integer getEstado();
	public void setEstado(Integer estado);
	public Integer getFactoresAtmosfericos() ;
	public void setFactoresAtmosfericos(Integer factoresAtmosfericos) ;
	public Boolean getFcAlcoholDrogas() ;
	public void setFcAlcoholDrogas(Boolean fcAlcoholDrogas);
	public Boolean getFcAveriaMecanica();
	public void setFcAveriaMecanica(Boolean fcAveriaMecanica);
	public Boolean getFcCansancioSuenyo();
	public void setFcCansancioSuenyo(Boolean fcCansancioSuenyo) ;
	public Boolean getFcDistraccion();
	public void setFcDistraccion(Boolean fcDistraccion) ;
	public Boolean getFcEnfermedad() ;
	public void setFcEnfermedad(Boolean fcEnfermedad);
	public Boolean getFcEstadoCondicionSenyalizacion();
	public void setFcEstadoCondicionSenyalizacion( Boolean fcEstadoCondicionSenyalizacion);
	public Boolean getFcEstadoCondicionVia();
	public void setFcEstadoCondicionVia( Boolean fcEstadoCondicionVia) ;
	public Boolean getFcInexperienciaConductor();
	public void setFcInexperienciaConductor(Boolean fcInexperienciaConductor) ;
	public Boolean getFcInfraccionNormaCirculacion() ;
	public void setFcInfraccionNormaCirculacion( Boolean fcInfraccionNormaCirculacion);
	public Boolean getFcIrrupcionAnimal();
	public void setFcIrrupcionAnimal( Boolean fcIrrupcionAnimal);
	public Boolean getFcMalEstadoVehiculo() ;
	public void setFcMalEstadoVehiculo(Boolean fcMalEstadoVehiculo) ;
	public Boolean getFcMeteorologiaAdversa() ;
	public void setFcMeteorologiaAdversa( Boolean fcMeteorologiaAdversa);
	public Boolean getFcOtroFactor() ;
	public void setFcOtroFactor( Boolean fcOtroFactor);
	public Boolean getFcSinOpinionDefinida() ;
	public void setFcSinOpinionDefinida( Boolean fcSinOpinionDefinida);
	public Boolean getFcTramoObras();
	public void setFcTramoObras(Boolean fcTramoObras);
	public Boolean getFcVelocidadInadecuada() ;
	public void setFcVelocidadInadecuada(Boolean fcVelocidadInadecuada) ;
	/**
	 * java.sql.Date extends java.util.Date and is mutable. The interface does not say whether the
	 * returned instance is shared with the record, so copy it before changing it.
	 */
	public Date getFechaAccidente() ;
	/**
	 * The interface declares no format for this string; it returns a String, while
	 * getFechaAccidente and getHoraAccidente return the separate typed values.
	 */
	public String getFechaHoraAccidenteAsString();
	public void setFechaAccidente( Date fechaAccidente);
	/**
	 * getDia and setDia carry an Integer that is declared apart from fechaAccidente and has no
	 * column constant of its own.
	 */
	public Integer getDia();
	public void setDia( Integer dia);
	public Date getFechaAccidenteModif();
	public String getFechaHoraModifAccidenteAsString();
	public void setFechaAccidenteModif( Date fechaAccidenteModif);
	public Date getFechaEnvioJuzgado() ;
	public void setFechaEnvioJuzgado(Date fechaEnvioJuzgado) ;
	public Integer getFueraInterseccion() ;
	public void setFueraInterseccion(Integer fueraInterseccion);
	public String getHacia();
	public void setHacia(String hacia);
	public Integer getHeridosGraves();
	public void setHeridosGraves( Integer heridosGraves);
	public Integer getHeridosLeves();
	public void setHeridosLeves(Integer heridosLeves);
	public Boolean getHitosArista() ;
	public void setHitosArista(Boolean hitosArista);
	public Time getHoraAccidente();
	public void setHoraAccidente( Time horaAccidente);
	public Time getHoraAccidenteModif() ;
	public void setHoraAccidenteModif( Time horaAccidenteModif);
	public Integer getIlesos();
	public void setIlesos(Integer ilesos);
	public Integer getInformeId();
	public void setInformeId(Integer informeId);
	/**
	 * This accessor pair carries the intersection value as a String, although a lookup table and
	 * description column are declared for it above.
	 */
	public String getInterseccionCon();
	public void setInterseccionCon( String interseccionCon);
	public Boolean getIntervinoAnimal();
	public void setIntervinoAnimal( Boolean intervinoAnimal) ;
	public String getIsla() ;
	public void setIsla( String isla);
	public String getJuzgado();
	public void setJuzgado(String juzgado);
	/**
	 * The road position is exposed both as a Double through setPK and getPK and as kilometre,
	 * hectometre and metre setters. setMetros and setHectometro declare a checked Exception, and
	 * the hectometre has a setter but no getter.
	 */
	public void setPK(Double pk) ;
	public Double getPK();
	public void setPKOriginal(Double pkOriginal);
	public Double getPKOriginal();
	public void setKilometro(Integer kilometro) ;
	public Integer getKilometro();
	public void setMetros(Integer metros) throws Exception;
	public Integer getMetros();
	public void setHectometro(Integer hectometro) throws Exception;
	public Integer getLuminosidad();
	public void setLuminosidad(Integer luminosidad) ;
	public Integer getMarcasViales();
	public void setMarcasViales(Integer marcasViales);
	public Boolean getMedianaCalzada();
	public void setMedianaCalzada(Boolean medianaCalzada) ;
	public Integer getMuertos() ;
	public void setMuertos( Integer muertos);
	public String getMunicipio();
	public void setMunicipio( String municipio);
	public Integer getMunicipioCercano();
	public void setMunicipioCercano(Integer municipioCercano);
	/**
	 * Per the constants above, this Integer is backed by the column named no_contabilizable.
	 */
	public Integer getNoContabilizable() ;
	public void setNoContabilizable( Integer noContabilizable);
	public Integer getNumCarrilesSentidoAscendente();
	public void setNumCarrilesSentidoAscendente(Integer numCarrilesSentidoAscendente) ;
	public Integer getNumCarrilesSentidoDescendente() ;
	public void setNumCarrilesSentidoDescendente( Integer numCarrilesSentidoDescendente);
	public Integer getOperacion();
	public void setOperacion( Integer operacion);
	public Integer getOperacionEspecial() ;
	public void setOperacionEspecial( Integer operacionEspecial);
	public Integer getOtrasCircunstancias() ;
	public void setOtrasCircunstancias(Integer otrasCircunstancias);
	public Boolean getPanelesDireccionales();
	public void setPanelesDireccionales(Boolean panelesDireccionales);
	public String getPoblacion() ;
	public void setPoblacion(String poblacion);
	public Integer getPrioridadReguladaPor();
	public void setPrioridadReguladaPor( Integer prioridadReguladaPor);
	public String getProvincia();
	public void setProvincia(String provincia) ;
	public Integer getSalidaViaSentido() ;
	public void setSalidaViaSentido( Integer salidaViaSentido);
	/**
	 * Sentido carries a String code; compare it with equals.
	 */
	public String getSentido();
	public void setSentido( String sentido);
	public Integer getSenyalizacionPeligro() ;
	public void setSenyalizacionPeligro(Integer senyalizacionPeligro);
	public Integer getSubtipoAccidente();
	public void setSubtipoAccidente( Integer subtipoAccidente);
	public Integer getSuperficie();
	public void setSuperficie(Integer superficie);
	public Integer getTipo() ;
	public void setTipo(Integer tipo);
	public Integer getTipoAccidente();
	public void setTipoAccidente(Integer tipoAccidente);
	/**
	 * tipo_dia has a lookup table and description column, yet its accessors carry a String rather
	 * than an Integer.
	 */
	public String getTipoDia();
	public void setTipoDia(String tipoDia);
	public Integer getTipoInterseccion();
	public void setTipoInterseccion(Integer tipoInterseccion) ;
	public Integer getTitularidad() ;
	public void setTitularidad(Integer titularidad) ;
	/**
	 * This accessor pair is backed by the titularidad_dgt column, which has no lookup table
	 * constant of its own.
	 */
	public Integer getTitularidadDGT() ;
	public void setTitularidadDGT( Integer titularidadDGT);
	public Integer getTotalVehiculos() ;
	public void setTotalVehiculos( Integer totalVehiculos);
	public String getUnidadAccidente() ;
	public void setUnidadAccidente( String unidadAccidente);
	public String getUnidadDemarcacion() ;
	public void setUnidadDemarcacion( String unidadDemarcacion);
	public Integer getVisibilidadRestringidaPor() ;
	public void setVisibilidadRestringidaPor(Integer visibilidadRestringidaPor) ;
	public Integer getVisibilidadSenyalizacionVertical();
	public void setVisibilidadSenyalizacionVertical(Integer visibilidadSenyalizacionVertical) ;
	public Integer getZona();
	public void setZona(Integer zona) ;
	public Boolean getAgrupacionTrafico() ;
	public void setAgrupacionTrafico( Boolean agrupacionTrafico);
	public Boolean getAislamientoZona();
	public void setAislamientoZona( Boolean aislamientoZona);
	public Boolean getBomberos();
	public void setBomberos( Boolean bomberos);
	public Boolean getConsejeroSeguridad();
	public void setConsejeroSeguridad( Boolean consejeroSeguridad) ;
	public Boolean getContaminacionAgua();
	public void setContaminacionAgua( Boolean contaminacionAgua) ;
	public Boolean getContaminacionAire();
	public void setContaminacionAire( Boolean contaminacionAire) ;
	public Boolean getContaminacionTierra() ;
	public void setContaminacionTierra( Boolean contaminacionTierra) ;
	public Boolean getCortesEnDosSentidos() ;
	public void setCortesEnDosSentidos( Boolean cortesEnDosSentidos) ;
	public Boolean getCortesEnUnSentido();
	public void setCortesEnUnSentido( Boolean cortesEnUnSentido) ;
	public Boolean getDanyosInmuebles() ;
	public void setDanyosInmuebles( Boolean danyosInmuebles) ;
	public Boolean getDanyosOtrosVehiculos();
	public void setDanyosOtrosVehiculos( Boolean danyosOtrosVehiculos) ;
	public Boolean getDanyosRecipiente() ;
	public void setDanyosRecipiente( Boolean danyosRecipiente);
	public Boolean getDanyosSinEspecificar();
	public void setDanyosSinEspecificar( Boolean danyosSinEspecificar);
	public Boolean getDanyosVia();
	public void setDanyosVia( Boolean danyosVia) ;
	public Boolean getDerrame();
	public void setDerrame( Boolean derrame) ;
	/**
	 * Read the quantity together with getDerrameUnidad, since the unit code is held separately.
	 */
	public Double getDerrameCantidad() ;
	public void setDerrameCantidad( Double derrameCantidad) ;
	public Integer getDerrameUnidad() ;
	public void setDerrameUnidad( Integer derrameUnidad) ;
	public Boolean getDesvios();
	public void setDesvios( Boolean desvios) ;
	public Boolean getExplosion() ;
	public void setExplosion( Boolean explosion);
	public Boolean getIncendio() ;
	public void setIncendio( Boolean incendio) ;
	public Integer getIncendioLocalizacion();
	public void setIncendioLocalizacion( Integer incendioLocalizacion) ;
	public Boolean getIntervencionOtrasFuerzas();
	public void setIntervencionOtrasFuerzas( Boolean intervencionOtrasFuerzas) ;
	public Boolean getMedidasSinEspecificar();
	public  void setMedidasSinEspecificar( Boolean medidasSinEspecificar) ;
	public Double getTiempoPrevisto() ;
	public void setTiempoPrevisto( Double tiempoPrevisto) ;
	public Boolean getNingunaMedida() ;
	public void setNingunaMedida( Boolean ningunaMedida);
	public Boolean getOtrasMedidas();
	public void setOtrasMedidas( Boolean otrasMedidas) ;
	public Boolean getOtrosDanyos() ;
	public void setOtrosDanyos( Boolean otrosDanyos) ;
	public Boolean getOtrosServicios();
	public void setOtrosServicios( Boolean otrosServicios) ;
	public Boolean getOtrosTecnicosEmpresa() ;
	public void setOtrosTecnicosEmpresa( Boolean otrosTecnicosEmpresa);
	public Boolean getProteccionCivil() ;
	public void setProteccionCivil( Boolean proteccionCivil) ;
	public Boolean getRegulacionTrafico() ;
	public void setRegulacionTrafico( Boolean regulacionTrafico) ;
	public Boolean getSinDanyos() ;
	public void setSinDanyos( Boolean sinDanyos) ;
	public Boolean getTrasvaseCarga();
	public void setTrasvaseCarga( Boolean trasvaseCarga) ;
	public Boolean getVehiculoInmovilizado();
	public void setVehiculoInmovilizado( Boolean vehiculoInmovilizado);
	public Boolean getVehiculoReparadoInsitu();
	public void setVehiculoReparadoInsitu( Boolean vehiculoReparadoInsitu) ;
	public Boolean getVehiculoRetiradoVia();
	public void setVehiculoRetiradoVia( Boolean vehiculoRetiradoVia);

	/**
	 * The related records come back as lists, with no setters declared. The interface does not say
	 * whether a list is a copy or live, or whether it can be empty or null.
	 */
	public List<ImagenAccidente> getImagenes();
	public List<Peaton> getPeatones();
	public List<Vehiculo> getVehiculos();

	/**
	 * Five Integer accessor pairs follow. No column constants with these names appear among those
	 * declared above.
	 */
	public Integer getACD();
	public void setACD(Integer acd);
	public Integer getACV();
	public void setACV(Integer acv);
	public Integer getACM();
	public void setACM(Integer acm);
	public Integer getACG();
	public void setACG(Integer acg);
	public Integer getACL();
	public void setACL(Integer acl);
	public Integer getCaracteristica();
	public void setCaracteristica(Integer caracteristica);
	/**
	 * The geometry type comes from the imported geom package and is backed by the the_geom column.
	 */
	public Geometry getGeometry();
	public void setGeometry(Geometry geometry);
	/**
	 * checkIfExists returns a primitive boolean, so unlike the Boolean getters it can never be
	 * null. getFeatureIfExists returns a Feature from the imported dal feature package.
	 */
	public boolean checkIfExists();
	public Feature getFeatureIfExists();
}

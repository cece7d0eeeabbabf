package org.solvelin.cegesev.accidentrate.query;

/**
 * Clase con elementos con constantes para las diferentes tablas y vistas usadas en el sistema
 * 
 * 
 */
public class TablasBD {

	/**
	 * Tablas para el esquema admin
	 */
	// Tabla con los permisos sobre los recursos
	public static final String PERMISOS_RECURSOS = "admin.permisos_recursos";
	/**
	 * Tablas para el esquema accidentes
	 */
	// Tabla con los esquemas XSD
	public static final String ESQUEMA_XSD = "accidentes.esquemas_xsd";

	// Tabla con el mapeo de campos importados del GIA en SIGAC
	public static final String FIELDS_MAPPING = "accidentes.fields_mapping";

	// Tabla con los informes generados por el usuario
	public static final String INFORMES = "accidentes.informes";

	// Tabla con la información de accidentes
	public static final String ACCIDENTES = "accidentes.accidentes";

	// Tabla de croquis
	public static final String CROQUIS = "accidentes.croquis";

	// Tabla con los vehículos
	public static final String VEHICULOS = "accidentes.vehiculos";

	// Tabla con los conductores
	public static final String CONDUCTORES = "accidentes.conductores";

	// Tabla con los pasajeros
	public static final String PASAJEROS = "accidentes.pasajeros";

	// Tabla con la carga de los vehículos
	public static final String CARGA_VEHICULOS = "accidentes.carga_vehiculos";

	// Tabla con los peatones implicados
	public static final String PEATONES = "accidentes.peatones";

	// Vista con la información básica de los accidentes
	public static final String ACCIDENTES_VISTA = "accidentes.accidentes_vista";

	// Vista con la información básica de los vehículos implicados en los
	// accidentes
	public static final String VEHICULOS_VISTA = "accidentes.vehiculos_vista";

	// Vista con la información básica de los conductores implicados en los
	// accidentes
	public static final String CONDUCTORES_VISTA = "accidentes.conductores_vista";

	// Vista con la información básica de los pasajeros implicados en los
	// accidentes
	public static final String PASAJEROS_VISTA = "accidentes.pasajeros_vista";

	// Vista con la información básica de los peatones implicados en los
	// accidentes
	public static final String PEATONES_VISTA = "accidentes.peatones_vista";

	// Tabla que contiene los errores producidos en la geocodificación de accidentes
	public static final String ACCIDENTES_ERRORES_GEOCODIFICACION = "accidentes.accidentes_errores_geocodificacion";

	// Tabla con los factores concurrentes
	public static final String FACTORES_CONCURRENTES = "accidentes.factores_concurrentes";

	// Tabla con los factores concurrentes de cada accidente
	public static final String ACCIDENTES_FACTORES_CONCURRENTES = "accidentes.accidentes_factores_concurrentes";

	// Tabla con las estadísticas de los accidentes de un determinado año
	public static final String INFORME_ESTADISTICAS = "accidentes.informe_estadisticas";

	// Tabla con los informes diseñados para los módulos
	public static final String INFORMES_MODULO_ACCIDENTES = "accidentes.informes_modulo";

	// Valores del campo 'calificacion_accidente' en la tabla de accidentes
	public static final String VALORES_ACCIDENTE_TIPO = "accidentes.valores_accidente_tipo";

	// Valores del campo 'accion_conductor' en la tabla de vehículos
	public static final String VALORES_ACCION_CONDUCTOR = "accidentes.valores_accion_conductor";

	// Valores del campo 'accidente_seguridad' en la tabla de conductores
	public static final String VALORES_ACC_SEGURIDAD_CONDUCTOR = "accidentes.valores_acc_seguridad_conductor";

	// Valores del campo 'acondicionamiento' en la tabla de vehículos
	public static final String VALORES_ACONDICIONAMIENTO = "accidentes.valores_acondicionamiento";

	// Valores del campo 'anchura_calzada' en la tabla de accidentes
	public static final String VALORES_ANCHURA_CALZADA = "accidentes.valores_anchura_calzada";

	// Valores del campo 'anchura_carril' en la tabla de accidentes
	public static final String VALORES_ANCHURA_CARRIL = "accidentes.valores_anchura_carril";

	// Valores del campo 'animal' en la tabla de vehículos
	public static final String VALORES_ANIMAL = "accidentes.valores_animal";

	// Valores del campo 'arboles' en la tabla de accidentes
	public static final String VALORES_ARBOLES = "accidentes.valores_arboles";

	// Valores del campo 'arcen' en la tabla de accidentes
	public static final String VALORES_ARCEN = "accidentes.valores_arcen";

	// Valores del campo 'caracteristica' en la tabla de accidentes
	public static final String VALORES_CARACTERISTICA = "accidentes.valores_caracteristica";

	// Valores del campo 'circulacion' en la tabla de accidentes
	public static final String VALORES_CIRCULACION = "accidentes.valores_circulacion";

	// Valores del campo 'circulacion_medidas_especiales' en la tabla de
	// accidentes
	public static final String VALORES_CIRCULACION_MEDIDAS_ESPECIALES = "accidentes.valores_circulacion_medidas_especiales";

	// Valores de las circunstancias especiales
	public static final String VALORES_CIRCUNS_ESPECIALES = "accidentes.valores_circuns_especiales";

	// Valores del campo 'clase_permiso' en la tabla de vehículos
	public static final String VALORES_CLASE_PERMISO = "accidentes.valores_clase_permiso";

	// Valores del campo 'derrame_unidad' en la tabla de vehículos
	public static final String VALORES_DERRAME_UNIDAD = "accidentes.valores_derrame_unidad";

	// Valores del campo 'desplazamiento_previsto' en la tabla de vehículos
	public static final String VALORES_DESPLAZAMIENTO_PREVISTO = "accidentes.valores_desplazamiento_previsto";

	// Valores del campo 'dia' en la tabla de accidentes
	public static final String VALORES_DIA = "accidentes.valores_dia";

	// Valores del campo 'estado_accidente' en la tabla de accidentes
	public static final String VALORES_ESTADO_ACCIDENTE = "accidentes.valores_estado_accidente";

	// Valores del campo 'estado_vehiculo' en la tabla de vehículos
	public static final String VALORES_ESTADO_VEHICULO = "accidentes.valores_estado_vehiculo";

	// Valores del campo 'factores_atmosfericos' en la tabla de accidentes
	public static final String VALORES_FACTORES_ATMOSFERICOS = "accidentes.valores_factores_atmosfericos";

	// Valores del campo 'fuera_interseccion' en la tabla de accidentes
	public static final String VALORES_FUERA_INTERSECCION = "accidentes.valores_fuera_interseccion";

	// Valores del campo 'grupos_mma' en la tabla de vehículos
	public static final String VALORES_GRUPOS_MMA = "accidentes.valores_grupos_mma";

	// Valores del campo 'horas_cond_continuadas' en la tabla de conductores
	public static final String VALORES_HORAS_COND_CONTINUADAS = "accidentes.valores_horas_cond_continuadas";

	// Valores del campo 'localizacion_incendio' en la tabla de vehículos
	public static final String VALORES_INCENDIO_LOALIZACION = "accidentes.valores_incendio_localizacion";

	// Valores del campo 'infracciones_administrativas' en la tabla de
	// accidentes
	public static final String VALORES_INFRACCIONES_ADMINISTRATIVAS = "accidentes.valores_infracciones_administrativas";

	// Valores del campo 'infracciones_conductor' en la tabla de conductores
	public static final String VALORES_INFRACCIONES_CONDUCTOR = "accidentes.valores_infracciones_conductor";

	// Valores del campo 'infraccion_velocidad' en la tabla de conductores
	public static final String VALORES_INFRACCIONES_VELOCIDAD = "accidentes.valores_infracciones_velocidad";

	// Valores del campo 'interseccion_con' en la tabla de accidentes
	public static final String VALORES_INTERSECCION_CON = "accidentes.valores_interseccion_con";

	// Valores del campo 'luminosidad' en la tabla de accidentes
	public static final String VALORES_LUMINOSIDAD = "accidentes.valores_luminosidad";

	// Valores del campo 'marcas_viales' en la tabla de accidentes
	public static final String VALORES_MARCAS_VIALES = "accidentes.valores_marcas_viales";

	// Valores del campo 'mma' en la tabla de vehículos
	public static final String VALORES_MMA = "accidentes.valores_mma";

	// Valores del campo 'modo_transporte' en la tabla de conductores
	public static final String VALORES_MODO_TRANSPORTE = "accidentes.valores_modo_transporte";

	// Valores del campo 'motivo_desplazamiento' en la tabla de conductores
	public static final String VALORES_MOTIVO_DESPLAZAMIENTO = "accidentes.valores_motivo_desplazamiento";

	// Valores del campo 'no_contabilizable' en la tabla de accidentes
	public static final String VALORES_NO_CONTABILIZABLE = "accidentes.valores_no_contabilizable";

	// Valores del campo 'operacion_especial' en la tabla de vehículos
	public static final String VALORES_OPERACION_ESPECIAL = "accidentes.valores_operacion_especial";

	// Valores del campo 'otras_circunstancias' en la tabla de accidentes
	public static final String VALORES_OTRAS_CIRCUNSTANCIAS = "accidentes.valores_otras_circunstancias";

	// Valores del campo 'permiso_invalido' en la tabla de conductores
	public static final String VALORES_PERMISO_INVALIDO = "accidentes.valores_permiso_invalido";

	// Valores del campo 'pos_tipo_vehiculo' en la tabla de vehículos
	public static final String VALORES_POSICION_TIPO_VEHICULO = "accidentes.valores_posicion_tipo_vehiculo";

	// Valores del campo 'pos_autobus' en la tabla de vehículos
	public static final String VALORES_POS_AUTOBUS = "accidentes.valores_pos_autobus";

	// Valores del campo 'pos_camion' en la tabla de vehículos
	public static final String VALORES_POS_CAMION = "accidentes.valores_pos_camion";

	// Valores del campo 'pos_motocicleta' en la tabla de vehículos
	public static final String VALORES_POS_MOTOCICLETA = "accidentes.valores_pos_motocicleta";

	// Valores del campo 'pos_turismo' en la tabla de vehículos
	public static final String VALORES_POS_TURISMO = "accidentes.valores_pos_turismo";

	// Valores del campo 'prioridad_regulada_por' en la tabla de accidentes
	public static final String VALORES_PRIORIDAD_REGULADA_POR = "accidentes.valores_prioridad_regulada_por";

	// Valores del campo 'salida_via_sentido' en la tabla de accidentes
	public static final String VALORES_SALIDA_VIA_SENTIDO = "accidentes.valores_salida_via_sentido";

	// Valores del campo 'sentido' en la tabla de vehículos
	public static final String VALORES_SENTIDO = "accidentes.valores_sentido";

	// Valores del campo 'senyalizacion_peligro' en la tabla de accidentes
	public static final String VALORES_SENYAIZACION_PELIGRO = "accidentes.valores_senyalizacion_peligro";

	// Valores del campo 'subtipo_accidente' en la tabla de accidentes
	public static final String VALORES_SUBTIPO_ACCIDENTE = "accidentes.valores_subtipo_accidente";

	// Valores del campo 'superficie' en la tabla de accidentes
	public static final String VALORES_SUPERFICIE = "accidentes.valores_superficie";

	// Valores del campo 'tipo_accidente' en la tabla de accidentes
	public static final String VALORES_TIPO_ACCIDENTE = "accidentes.valores_tipo_accidente";

	// Valores del campo 'tipo_carga' en la tabla de vehículos
	public static final String VALORES_TIPO_CARGA = "accidentes.valores_tipo_carga";

	// Valores del campo 'tipo_conductor' en la tabla de vehículos
	public static final String VALORES_TIPO_CONDUCTOR = "accidentes.valores_tipo_conductor";

	// Valores del campo 'tipo_dia' en la tabla de accidentes
	public static final String VALORES_TIPO_DIA = "accidentes.valores_tipo_dia";

	// Valores del campo 'tipo_interseccion' en la tabla de accidentes
	public static final String VALORES_TIPO_INTERSECCION = "accidentes.valores_tipo_interseccion";

	// Valores del campo 'tipo_pasajero' en la tabla de pasajeros
	public static final String VALORES_TIPO_PASAJERO = "accidentes.valores_tipo_pasajero";

	// Valores del campo 'tipo_vehiculo' en la tabla de vehículos
	public static final String VALORES_TIPO_VEHICULO = "accidentes.valores_tipo_vehiculo";

	// Valores del campo 'tipo_via_carretera' en la tabla de accidentes
	public static final String VALORES_TIPO_VIA_CARRETERA = "accidentes.valores_tipo_via_carretera";

	// Valores del campo 'titularidad' en la tabla de accidentes
	public static final String VALORES_TITULARIDAD = "accidentes.valores_titularidad";

	// Valores del campo 'velocidad' en la tabla de accidentes
	public static final String VALORES_VELOCIDAD = "accidentes.valores_velocidad";

	// Valores del campo 'color' en la tabla de vehículos
	public static final String VALORES_VEHICULOS_COLOR = "accidentes.valores_vehiculos_color";

	// Valores del campo 'visibilidad_restringida_por' en la tabla de accidentes
	public static final String VALORES_VISIBILIDAD_RESTRINGIDA_POR = "accidentes.valores_visibilidad_restringida_por";

	// Valores del campo 'visibilidad_senyalizacion_vertical' en la tabla de
	// accidentes
	public static final String VALORES_VISIBILIDAD_SENYALIZACION_VERTICAL = "accidentes.valores_visibilidad_senyalizacion_vertical";

	// Valores del campo 'zona' en la tabla de accidentes
	public static final String VALORES_ZONA = "accidentes.valores_zona";

	// Valores del campo 'accidente_seguridad' en la tabla de pasajeros
	public static final String VALORES_ACC_SEGURIDAD_PASAJERO = "accidentes.valores_acc_seguridad_pasajero";

	// Valores del campo 'accidente_seguridad' en la tabla de peatones
	public static final String VALORES_ACC_SEGURIDAD_PEATON = "accidentes.valores_acc_seguridad_peaton";

	// Valores del campo 'accion_peaton' en la tabla de peatones
	public static final String VALORES_ACCION_PEATON = "accidentes.valores_accion_peaton";

	// Valores del campo 'cond_psicofisicas' en la tabla de peatones
	public static final String VALORES_COND_PSICOFISICAS = "accidentes.valores_cond_psicofisicas";

	// Valores del campo 'defecto_fisico_previo' en la tabla de peatones
	public static final String VALORES_DEFECTO_FISICO_PREVIO = "accidentes.valores_defecto_fisico_previo";

	// Valores del campo 'lesividad' en la tabla de pasajeros
	public static final String VALORES_LESIVIDAD = "accidentes.valores_lesividad";

	// Valores del campo 'loc_lesiones' en la tabla de peatones
	public static final String VALORES_LOC_LESIONES = "accidentes.valores_loc_lesiones";

	// Valores del campo 'infracciones' en la tabla de peatones
	public static final String VALORES_INFRACCIONES_PEATON = "accidentes.valores_infracciones_peaton";

	// Valores del campo 'sexo' en la tabla de pasajeros
	public static final String VALORES_SEXO = "accidentes.valores_sexo";

	// Valores del campo 'tipo_lesiones' en la tabla de peatones
	public static final String VALORES_TIPO_LESIONES = "accidentes.valores_tipo_lesiones";

	// Alias de campos
	public static final String ALIAS_CAMPOS = "accidentes.alias_campos";

	// Exportación de una selección con los accidentes especificados
	public static final String EXPORTAR_SELECCION = "accidentes.exportar_seleccion";

	// Alias de vistas
	public static final String ALIAS_VISTAS = "accidentes.alias_vistas";

	// Consultas guardadas por el usuario
	public final static String CONSULTAS = "accidentes.consultas";

	// Consultas guardadas con los módulos y tablas con las cuales se trabajan
	public final static String CONSULTAS_MODULOS_TABLAS = "accidentes.consultas_modulos_tablas";
	/**
	 * Tablas para el esquema carreteras
	 */
	// Valores del campo 'codigo_titularidad' en la tabla de carreteras
	// (tramos_carreteras)
	public static final String VALORES_TITULARIDAD_CARRETERAS = "carreteras.valores_titularidad";

	// Valores del campo 'tipo_carretera' en la tabla de carreteras
	// (tramos_carreteras)
	public static final String VALORES_TIPO_CARRETERAS = "carreteras.valores_tipo_carretera";

	// Valores del campo 'sentido' en la tabla de carreteras
	public static final String VALORES_SENTIDO_CARRETERAS = "carreteras.valores_sentido";

	// Valores del campo 'nivel_carretera' en la tabla de carreteras -> nivel
	// inicial
	public static final String VALORES_NIVEL_INICIO = "carreteras.valores_nivel_inicio";

	// Valores del campo 'nivel_carretera' en la tabla de carreteras -> nivel
	// final
	public static final String VALORES_NIVEL_FIN = "carreteras.valores_nivel_fin";

	// Vista con la información de carreteras y los accidentes que ha sufrido en
	// cada tramo
	public static final String VIEW_CARRETERAS = "layers.vtramos_carreteras";
	/**
	 * Tablas para el esquema layers
	 */
	// Tabla con las capas del usuario cargadas en el sistema
	public final static String SYSTEM_LAYERS = "admin.system_layers";

	// Tabla con los tramos de carreteras
	public static final String LAYER_CARRETERAS = "layers.tramos_carreteras";

	// Capa de accidentes
	public static final String LAYER_ACCIDENTES = "layers.accidentes";
	/**
	 * 
	 * Tablas para el esquema pg_catalog
	 * 
	 */

	// Tabla con los esquemas
	public static final String PG_NAMESPACE = "pg_catalog.pg_namespace";

	// Tabla con las relaciones (tablas, índices, vistas,...)
	public static final String PG_CLASS = "pg_catalog.pg_class";

	// Tabla con los atributos de las relaciones
	public static final String PG_ATTIRBUTE = "pg_catalog.pg_attribute";

	// Tabla con los tipos de datos
	public static final String PG_TYPE = "pg_catalog.pg_type";

	// Tabla con los índices
	public static final String PG_INDEX = "pg_catalog.pg_index";

	/**
	 * Tablas para el esquema aforos
	 */

	// Tabla donde se almacenará el login y password de la caja de conexión
	public static final String CONEXION_IMPORT_AFORO = "aforos.conexion_import_aforo";

	// Tabla donde se almacenará el identificador del aforo en la base de datos
	// de importación y el externo
	public static final String AFOROS_MAPPING_INFO = "aforos.mapping_info";
}

-- Database of the accident-rate plug-ins (PostgreSQL 15 + PostGIS 3).
-- Loaded by db/start-db.sh into a new database (the postgis extension is created first),
-- followed by db/fields_mapping.sql when present. Geometries are in EPSG:25830.
-- Table and column names are the ones the code uses (entity constants, controllers, SQL).

CREATE SCHEMA accidentes;
CREATE SCHEMA administracion;
CREATE SCHEMA layers;

------------------------------------------------------------------------------------------------
-- Administración
------------------------------------------------------------------------------------------------

-- Fecha de cierre de modificaciones de accidentes (the newest enabled row is in force).
CREATE TABLE administracion.configuracion (
    id_conf                      integer NOT NULL,
    fecha_cierre_mod_accidentes  date,
    is_enabled                   boolean,
    usermod                      varchar,
    PRIMARY KEY (id_conf)
);

------------------------------------------------------------------------------------------------
-- Informes importados (one row per imported XML report) and accidents
------------------------------------------------------------------------------------------------

CREATE TABLE accidentes.informes (
    informe_id                   integer NOT NULL,
    cod_informe                  varchar,
    provincia                    varchar,
    titularidad_via              integer,
    fecha_inicio_export          date,
    fecha_fin_export             date,
    num_accidentes_exportados    integer,
    num_accidentes_importados    integer,
    num_disconformidades         integer,
    usermod                      varchar,
    lastmod                      timestamp DEFAULT now(),
    PRIMARY KEY (informe_id)
);

-- Accidentes. the_geom: a point in EPSG:25830, with or without M (geocoding on a road stretch gives M).
CREATE TABLE accidentes.accidentes (
    cod_accidente                        varchar NOT NULL,
    agente_instructor                    varchar,
    comentarios                          varchar,
    dvc_cod_carretera                    varchar,
    dvc_cod_carretera_original           varchar,
    dvc_denominacion_carretera           varchar,
    dvc_denominacion_carretera_original  varchar,
    dvu_calle                            varchar,
    dvu_cruce_con_calle                  varchar,
    dvu_entre_calle                      varchar,
    dvu_numero                           varchar,
    dvu_y_calle                          varchar,
    hacia                                varchar,
    isla                                 varchar,
    juzgado                              varchar,
    municipio                            varchar,
    poblacion                            varchar,
    provincia                            varchar,
    sentido                              varchar,
    tipo_dia                             varchar,
    unidad_accidente                     varchar,
    unidad_demarcacion                   varchar,
    informe_id                           integer,
    tipo                                 integer,
    estado                               integer,
    titularidad                          integer,
    titularidad_dgt                      integer,
    operacion                            integer,
    operacion_especial                   integer,
    no_contabilizable                    integer,
    tipo_accidente                       integer,
    subtipo_accidente                    integer,
    animal                               integer,
    acondicionamiento                    integer,
    anchura_calzada                      integer,
    anchura_carril                       integer,
    arcen                                integer,
    arboles                              integer,
    arboles_distancia                    integer,
    circulacion                          integer,
    circulacion_medidas_especiales       integer,
    circular_sentido_contrario_km        integer,
    circular_sentido_contrario_m         integer,
    dvc_tipo_via                         integer,
    dvc_tipo_via_original                integer,
    dvu_tipo_via                         integer,
    dvu_tipo_via_original                integer,
    zona                                 integer,
    factores_atmosfericos                integer,
    fuera_interseccion                   integer,
    interseccion_con                     integer,
    tipo_interseccion                    integer,
    luminosidad                          integer,
    marcas_viales                        integer,
    prioridad_regulada_por               integer,
    superficie                           integer,
    otras_circunstancias                 integer,
    senyalizacion_peligro                integer,
    visibilidad_restringida_por          integer,
    visibilidad_senyalizacion_vertical   integer,
    muertos                              integer,
    her_graves                           integer,
    her_leves                            integer,
    ilesos                               integer,
    total_vehiculos                      integer,
    municipio_cercano                    integer,
    num_carriles_sentido_ascendente      integer,
    num_carriles_sentido_descendente     integer,
    salida_via_sentido                   integer,
    derrame_unidad                       integer,
    incendio_localizacion                integer,
    pk                                   double precision,
    pk_original                          double precision,
    derrame_cantidad                     double precision,
    tiempo_previsto                      double precision,
    aceras                               boolean,
    arcen_pavimentado                    boolean,
    barrera_seguridad                    boolean,
    captafaros                           boolean,
    circular_sentido_contrario           boolean,
    con_interseccion                     boolean,
    hitos_arista                         boolean,
    mediana_calzada                      boolean,
    paneles_direccionales                boolean,
    fc_alcohol_drogas                    boolean,
    fc_averia_mecanica                   boolean,
    fc_cansancio_suenyo                  boolean,
    fc_distraccion                       boolean,
    fc_enfermedad                        boolean,
    fc_estado_condicion_senyalizacion    boolean,
    fc_estado_condicion_via              boolean,
    fc_inexp_conductor                   boolean,
    fc_infrac_norma_circulacion          boolean,
    fc_irrupcion_animal                  boolean,
    fc_mal_estado_vehiculo               boolean,
    fc_meteorologia_adversa              boolean,
    fc_otro_factor                       boolean,
    fc_sin_opinion_definida              boolean,
    fc_tramo_obras                       boolean,
    fc_velocidad_inadecuada              boolean,
    agrupacion_trafico                   boolean,
    aislamiento_zona                     boolean,
    bomberos                             boolean,
    consejero_seguridad                  boolean,
    contaminacion_agua                   boolean,
    contaminacion_aire                   boolean,
    contaminacion_tierra                 boolean,
    cortes_en_dos_sentidos               boolean,
    cortes_en_un_sentido                 boolean,
    danyos_inmuebles                     boolean,
    danyos_otros_vehiculos               boolean,
    danyos_recipiente                    boolean,
    danyos_sin_especificar               boolean,
    danyos_via                           boolean,
    derrame                              boolean,
    desvios                              boolean,
    explosion                            boolean,
    incendio                             boolean,
    intervencion_otras_fuerzas           boolean,
    medidas_sin_especificar              boolean,
    ninguna_medida                       boolean,
    otras_medidas                        boolean,
    otros_danyos                         boolean,
    otros_servicios                      boolean,
    otros_tecnicos_empresa               boolean,
    proteccion_civil                     boolean,
    regulacion_trafico                   boolean,
    sin_danyos                           boolean,
    trasvase_carga                       boolean,
    vehiculo_inmovilizado                boolean,
    vehiculo_reparado_insitu             boolean,
    vehiculo_retirado_via                boolean,
    fecha_accidente                      date,
    fecha_accidente_modif                date,
    fecha_envio_juzgado                  date,
    hora_accidente                       time,
    hora_accidente_modif                 time,
    the_geom                             geometry CONSTRAINT enforce_srid_the_geom CHECK (st_srid(the_geom) = 25830),
    PRIMARY KEY (cod_accidente)
);

-- Vehículos implicados
CREATE TABLE accidentes.vehiculos (
    cod_accidente                        varchar NOT NULL,
    marca                                varchar,
    matricula                            varchar,
    matricula_remolque                   varchar,
    modelo                               varchar,
    municipio_destino                    varchar,
    municipio_origen                     varchar,
    nacionalidad                         varchar,
    pais_destino                         varchar,
    pais_origen                          varchar,
    poblacion_destino                    varchar,
    poblacion_origen                     varchar,
    provincia_destino                    varchar,
    provincia_origen                     varchar,
    cod_vehiculo                         integer NOT NULL,
    anyo_matriculacion                   integer,
    mes_matriculacion                    integer,
    num_ocupantes                        integer,
    color                                integer,
    tipo_vehiculo                        integer,
    mma                                  integer,
    grupos_mma                           integer,
    tipo_pasajero                        integer,
    estado_vehiculo                      integer,
    velocidad                            integer,
    circuns_especiales                   integer,
    circulando_arcen_fpista              boolean,
    circulando_paralelo                  boolean,
    leido_tacografo                      boolean,
    respeto_descanso_diario              boolean,
    seguro_obligatorio                   boolean,
    sin_conductor                        boolean,
    superado_num_horas_continuada        boolean,
    superado_num_horas_diarias           boolean,
    transp_mp                            boolean,
    vehiculo_incendiado                  boolean,
    PRIMARY KEY (cod_accidente, cod_vehiculo)
);

-- Conductores (one per vehicle)
CREATE TABLE accidentes.conductores (
    cod_accidente                        varchar NOT NULL,
    sexo                                 varchar,
    nacionalidad                         varchar,
    provincia_residencia                 varchar,
    municipio_residencia                 varchar,
    calle_residencia                     varchar,
    numero_residencia                    varchar,
    empresa_transp1                      varchar,
    empresa_telf1                        varchar,
    empresa_transp2                      varchar,
    empresa_telf2                        varchar,
    empresa_transp3                      varchar,
    empresa_telf3                        varchar,
    cod_vehiculo                         integer NOT NULL,
    cod_conductor                        integer,
    edad                                 integer,
    tipo_conductor                       integer,
    clase_permiso                        integer,
    permiso_invalido                     integer,
    mes_expedicion                       integer,
    anyo_expedicion                      integer,
    accion_conductor                     integer,
    motivo_desplazamiento                integer,
    desplazamiento_previsto              integer,
    acc_seguridad                        integer,
    lesividad                            integer,
    tipo_lesiones                        integer,
    loc_lesiones                         integer,
    horas_cond_continuadas               integer,
    defecto_fisico_previo                integer,
    cond_psicofisicas                    integer,
    infracciones_administrativas         integer,
    infracciones_conductor               integer,
    infracciones_velocidad               integer,
    tasa1                                integer,
    tasa2                                integer,
    airbag0                              integer,
    airbag1                              integer,
    airbag2                              integer,
    airbag3                              integer,
    airbag4                              integer,
    airbag5                              integer,
    extranjero_transito                  boolean,
    reflectante                          boolean,
    alcoholemia                          boolean,
    responsable                          boolean,
    se_nego_alcoholemia                  boolean,
    detenido                             boolean,
    autorizacion_conducir_mp             boolean,
    instrucciones_escritas               boolean,
    autorizacion_transp_mp               boolean,
    autorizacion_transp_urgente_mp       boolean,
    autorizacion_adr                     boolean,
    carta_de_porte                       boolean,
    vigilante_jurado                     boolean,
    PRIMARY KEY (cod_accidente, cod_vehiculo)
);

-- Pasajeros
CREATE TABLE accidentes.pasajeros (
    cod_accidente                        varchar NOT NULL,
    sexo                                 varchar,
    nacionalidad                         varchar,
    cod_vehiculo                         integer NOT NULL,
    cod_pasajero                         integer NOT NULL,
    edad                                 integer,
    acc_seguridad                        integer,
    lesividad                            integer,
    tipo_lesiones                        integer,
    loc_lesiones                         integer,
    pos_autobus                          integer,
    pos_camion                           integer,
    pos_motocicleta                      integer,
    pos_turismo                          integer,
    airbag0                              integer,
    airbag1                              integer,
    airbag2                              integer,
    airbag3                              integer,
    airbag4                              integer,
    airbag5                              integer,
    reflectante                          boolean,
    autorizacion_transp_mp               boolean,
    vigilante_jurado                     boolean,
    PRIMARY KEY (cod_accidente, cod_vehiculo, cod_pasajero)
);

-- Peatones
CREATE TABLE accidentes.peatones (
    cod_accidente                        varchar NOT NULL,
    sexo                                 varchar,
    nacionalidad                         varchar,
    cod_peaton                           integer NOT NULL,
    edad                                 integer,
    accion_peaton                        integer,
    acc_seguridad                        integer,
    lesividad                            integer,
    tipo_lesiones                        integer,
    loc_lesiones                         integer,
    defecto_fisico_previo                integer,
    infracciones_peaton                  integer,
    cond_psicofisicas                    integer,
    tasa1                                integer,
    tasa2                                integer,
    alcoholemia                          boolean,
    responsable                          boolean,
    se_nego_alcoholemia                  boolean,
    detenido                             boolean,
    PRIMARY KEY (cod_accidente, cod_peaton)
);

-- Carga de los vehículos
CREATE TABLE accidentes.carga_vehiculos (
    cod_accidente                        varchar NOT NULL,
    cod_tipo_material                    varchar,
    cod_vehiculo                         integer NOT NULL,
    tipo_carga                           integer NOT NULL,
    modo_transporte                      integer,
    cant_mat_transp                      integer,
    PRIMARY KEY (cod_accidente, cod_vehiculo, tipo_carga)
);

-- Croquis: sketch images of an accident (id = cod_accidente, imagen = file name).
CREATE TABLE accidentes.croquis (
    id      varchar NOT NULL,
    imagen  varchar NOT NULL,
    data    bytea,
    PRIMARY KEY (id, imagen)
);

------------------------------------------------------------------------------------------------
-- Consultas de usuario, estadísticas, exportación CSV
------------------------------------------------------------------------------------------------

-- Saved user queries (consulta holds the query's XML).
CREATE TABLE accidentes.consultas (
    idconsulta  integer NOT NULL,
    idusuario   varchar,
    nombre      varchar,
    publica     boolean,
    consulta    text,
    usermod     varchar,
    lastmod     timestamp,
    PRIMARY KEY (idconsulta)
);

-- Sub-reports chosen for a statistics report run (codigo = "<user> dd/MM/yyyy-HH:mm:ss").
CREATE TABLE accidentes.informe_estadisticas (
    codigo     varchar NOT NULL,
    orden      integer,
    idinforme  varchar NOT NULL,
    PRIMARY KEY (codigo, idinforme)
);

-- Fields offered by the CSV export, per view, with their labels (es / va).
CREATE TABLE accidentes.alias_campos (
    vista     varchar NOT NULL,
    campo     varchar NOT NULL,
    alias_es  varchar,
    alias_va  varchar,
    PRIMARY KEY (vista, campo)
);

-- Fields chosen by each user for the CSV export.
CREATE TABLE accidentes.exportar_seleccion (
    idusuario  varchar NOT NULL,
    vista      varchar NOT NULL,
    campo      varchar NOT NULL,
    PRIMARY KEY (idusuario, vista, campo)
);

-- Mapeo de campos importados (XML): one row per tag/attribute of an entity. Looked up by
-- (class_name, parent_tag, node_type, xml_tag) -> (property_name, set_method, property_type).
-- Rows: db/fields_mapping.sql.
CREATE TABLE accidentes.fields_mapping (
    id            serial PRIMARY KEY,
    class_name    varchar NOT NULL,  -- entity interface, e.g. org.solvelin.cegesev.accidentrate.entities.Accidente
    parent_tag    varchar,           -- name of the parent element
    node_type     varchar NOT NULL,  -- ELEMENT_NODE | ATTRIBUTE_NODE
    xml_tag       varchar NOT NULL,  -- element or attribute name
    property_name varchar,           -- entity property (null: tag ignored)
    set_method    varchar,           -- setter name, e.g. setCodAccidente
    property_type varchar            -- setter parameter class, e.g. java.lang.Integer
);

------------------------------------------------------------------------------------------------
-- Tablas de valores: id + <name>_desc (a few rows each; the enumerations' values where the
-- code has them)
------------------------------------------------------------------------------------------------

CREATE TABLE accidentes.valores_acc_seguridad_conductor (id integer PRIMARY KEY, acc_seguridad_conductor_desc varchar);
INSERT INTO accidentes.valores_acc_seguridad_conductor (id, acc_seguridad_conductor_desc) VALUES (0, 'Desconocido'), (1, 'Cinturón'), (2, 'Casco'), (3, 'Ninguno');

CREATE TABLE accidentes.valores_acc_seguridad_pasajero (id integer PRIMARY KEY, acc_seguridad_pasajero_desc varchar);
INSERT INTO accidentes.valores_acc_seguridad_pasajero (id, acc_seguridad_pasajero_desc) VALUES (0, 'Desconocido'), (1, 'Cinturón'), (2, 'Casco'), (3, 'Sistema de retención infantil'), (4, 'Ninguno');

CREATE TABLE accidentes.valores_acc_seguridad_peaton (id integer PRIMARY KEY, acc_seguridad_peaton_desc varchar);
INSERT INTO accidentes.valores_acc_seguridad_peaton (id, acc_seguridad_peaton_desc) VALUES (0, 'Desconocido'), (1, 'Elementos reflectantes'), (2, 'Ninguno');

CREATE TABLE accidentes.valores_accidente_tipo (id integer PRIMARY KEY, accidente_tipo_desc varchar);
INSERT INTO accidentes.valores_accidente_tipo (id, accidente_tipo_desc) VALUES (0, 'Desconocido'), (1, 'Con víctimas'), (2, 'Sólo daños materiales');

CREATE TABLE accidentes.valores_accion_conductor (id integer PRIMARY KEY, accion_conductor_desc varchar);
INSERT INTO accidentes.valores_accion_conductor (id, accion_conductor_desc) VALUES (0, 'Desconocida'), (1, 'Circulaba normalmente'), (2, 'Adelantaba'), (3, 'Giraba'), (4, 'Cambiaba de carril'), (5, 'Estaba detenido');

CREATE TABLE accidentes.valores_accion_peaton (id integer PRIMARY KEY, accion_peaton_desc varchar);
INSERT INTO accidentes.valores_accion_peaton (id, accion_peaton_desc) VALUES (0, 'Desconocida'), (1, 'Cruzaba la calzada'), (2, 'Caminaba por el arcén'), (3, 'Caminaba por la calzada'), (4, 'Otra');

CREATE TABLE accidentes.valores_acondicionamiento (id integer PRIMARY KEY, acondicionamiento_desc varchar);
INSERT INTO accidentes.valores_acondicionamiento (id, acondicionamiento_desc) VALUES (0, 'Desconocido'), (1, 'Ninguno'), (2, 'Isletas'), (3, 'Carriles de aceleración o deceleración'), (4, 'Otro');

CREATE TABLE accidentes.valores_anchura_calzada (id integer PRIMARY KEY, anchura_calzada_desc varchar);
INSERT INTO accidentes.valores_anchura_calzada (id, anchura_calzada_desc) VALUES (0, 'Desconocida'), (1, 'Menos de 6 m'), (2, 'De 6 a 7 m'), (3, 'Más de 7 m');

CREATE TABLE accidentes.valores_anchura_carril (id integer PRIMARY KEY, anchura_carril_desc varchar);
INSERT INTO accidentes.valores_anchura_carril (id, anchura_carril_desc) VALUES (0, 'Desconocida'), (1, 'Menos de 3 m'), (2, 'De 3 a 3,75 m'), (3, 'Más de 3,75 m');

CREATE TABLE accidentes.valores_animal (id integer PRIMARY KEY, animal_desc varchar);
INSERT INTO accidentes.valores_animal (id, animal_desc) VALUES (0, 'Ninguno'), (1, 'Doméstico'), (2, 'Salvaje'), (3, 'Ganado');

CREATE TABLE accidentes.valores_arboles (id integer PRIMARY KEY, arboles_desc varchar);
INSERT INTO accidentes.valores_arboles (id, arboles_desc) VALUES (0, 'Desconocido'), (1, 'No hay'), (2, 'Aislados'), (3, 'Alineados');

CREATE TABLE accidentes.valores_arcen (id integer PRIMARY KEY, arcen_desc varchar);
INSERT INTO accidentes.valores_arcen (id, arcen_desc) VALUES (0, 'Desconocido'), (1, 'No hay'), (2, 'Menos de 1,5 m'), (3, 'De 1,5 a 2,5 m'), (4, 'Más de 2,5 m');

CREATE TABLE accidentes.valores_caracteristica (id integer PRIMARY KEY, caracteristica_desc varchar);
INSERT INTO accidentes.valores_caracteristica (id, caracteristica_desc) VALUES (10, 'Recta'), (11, 'Recta - Cambio rasante'), (12, 'Recta - Estrechamiento'), (13, 'Recta - Obras'), (20, 'Curva suave'), (21, 'Curva fuerte sin señalizar'), (22, 'Curva fuerte con señal y sin velocidad señalizada'), (23, 'Curva fuerte con señal y velocidad señalizada'), (30, 'Intersección - T'), (31, 'Intersección - X'), (32, 'Intersección - Enlace Entrada'), (33, 'Intersección - Enlace Salida'), (34, 'Intersección - Giratoria'), (35, 'Intersección - Otros');

CREATE TABLE accidentes.valores_circulacion (id integer PRIMARY KEY, circulacion_desc varchar);
INSERT INTO accidentes.valores_circulacion (id, circulacion_desc) VALUES (0, 'Desconocida'), (1, 'Fluida'), (2, 'Densa'), (3, 'Congestionada');

CREATE TABLE accidentes.valores_circulacion_medidas_especiales (id integer PRIMARY KEY, circulacion_medidas_especiales_desc varchar);
INSERT INTO accidentes.valores_circulacion_medidas_especiales (id, circulacion_medidas_especiales_desc) VALUES (0, 'Ninguna'), (1, 'Carril reversible'), (2, 'Carril adicional'), (3, 'Otra');

CREATE TABLE accidentes.valores_circuns_especiales (id integer PRIMARY KEY, circuns_especiales_desc varchar);
INSERT INTO accidentes.valores_circuns_especiales (id, circuns_especiales_desc) VALUES (0, 'Ninguna'), (1, 'Vehículo de urgencias'), (2, 'Vehículo de obras'), (3, 'Otra');

CREATE TABLE accidentes.valores_clase_permiso (id integer PRIMARY KEY, clase_permiso_desc varchar);
INSERT INTO accidentes.valores_clase_permiso (id, clase_permiso_desc) VALUES (0, 'Desconocida'), (1, 'AM'), (2, 'A'), (3, 'B'), (4, 'C'), (5, 'D'), (6, 'E'), (7, 'Sin permiso');

CREATE TABLE accidentes.valores_cond_psicofisicas (id integer PRIMARY KEY, cond_psicofisicas_desc varchar);
INSERT INTO accidentes.valores_cond_psicofisicas (id, cond_psicofisicas_desc) VALUES (0, 'Desconocidas'), (1, 'Normales'), (2, 'Alcohol'), (3, 'Drogas'), (4, 'Cansancio'), (5, 'Otras');

CREATE TABLE accidentes.valores_defecto_fisico_previo (id integer PRIMARY KEY, defecto_fisico_previo_desc varchar);
INSERT INTO accidentes.valores_defecto_fisico_previo (id, defecto_fisico_previo_desc) VALUES (0, 'Desconocido'), (1, 'Ninguno'), (2, 'Visual'), (3, 'Auditivo'), (4, 'Otro');

CREATE TABLE accidentes.valores_derrame_unidad (id integer PRIMARY KEY, derrame_unidad_desc varchar);
INSERT INTO accidentes.valores_derrame_unidad (id, derrame_unidad_desc) VALUES (0, 'Litros'), (1, 'Kilogramos'), (2, 'Metros cúbicos');

CREATE TABLE accidentes.valores_desplazamiento_previsto (id integer PRIMARY KEY, desplazamiento_previsto_desc varchar);
INSERT INTO accidentes.valores_desplazamiento_previsto (id, desplazamiento_previsto_desc) VALUES (0, 'Desconocido'), (1, 'Corto'), (2, 'Medio'), (3, 'Largo');

CREATE TABLE accidentes.valores_dia (id integer PRIMARY KEY, dia_desc varchar);
INSERT INTO accidentes.valores_dia (id, dia_desc) VALUES (1, 'Lunes'), (2, 'Martes'), (3, 'Miércoles'), (4, 'Jueves'), (5, 'Viernes'), (6, 'Sábado'), (7, 'Domingo');

CREATE TABLE accidentes.valores_estado_accidente (id integer PRIMARY KEY, estado_desc varchar);
INSERT INTO accidentes.valores_estado_accidente (id, estado_desc) VALUES (0, 'Abierto'), (1, 'Cerrado'), (2, 'Anulado');

CREATE TABLE accidentes.valores_estado_vehiculo (id integer PRIMARY KEY, estado_vehiculo_desc varchar);
INSERT INTO accidentes.valores_estado_vehiculo (id, estado_vehiculo_desc) VALUES (0, 'Desconocido'), (1, 'Bueno'), (2, 'Defectuoso'), (3, 'Averiado');

CREATE TABLE accidentes.valores_factores_atmosfericos (id integer PRIMARY KEY, factores_atmosfericos_desc varchar);
INSERT INTO accidentes.valores_factores_atmosfericos (id, factores_atmosfericos_desc) VALUES (0, 'Desconocidos'), (1, 'Buen tiempo'), (2, 'Niebla'), (3, 'Lluvia'), (4, 'Nieve'), (5, 'Granizo'), (6, 'Viento fuerte');

CREATE TABLE accidentes.valores_fuera_interseccion (id integer PRIMARY KEY, fuera_interseccion_desc varchar);
INSERT INTO accidentes.valores_fuera_interseccion (id, fuera_interseccion_desc) VALUES (1, 'Recta'), (2, 'Curva suave'), (3, 'Curva fuerte sin señalizar'), (4, 'Curva fuerte con señal y sin velocidad señalizada'), (5, 'Curva fuerte con señal y velocidad señalizada');

CREATE TABLE accidentes.valores_grupos_mma (id integer PRIMARY KEY, grupos_mma_desc varchar);
INSERT INTO accidentes.valores_grupos_mma (id, grupos_mma_desc) VALUES (0, 'Desconocido'), (1, 'Hasta 3500 Kg.'), (2, 'Más de 3500 Kg.');

CREATE TABLE accidentes.valores_horas_cond_continuadas (id integer PRIMARY KEY, horas_cond_continuadas_desc varchar);
INSERT INTO accidentes.valores_horas_cond_continuadas (id, horas_cond_continuadas_desc) VALUES (0, 'Desconocidas'), (1, 'Menos de 2 h'), (2, 'De 2 a 4 h'), (3, 'Más de 4 h');

CREATE TABLE accidentes.valores_incendio_localizacion (id integer PRIMARY KEY, incendio_localizacion_desc varchar);
INSERT INTO accidentes.valores_incendio_localizacion (id, incendio_localizacion_desc) VALUES (0, 'Desconocida'), (1, 'Motor'), (2, 'Carga'), (3, 'Cabina'), (4, 'Otra');

CREATE TABLE accidentes.valores_infracciones_administrativas (id integer PRIMARY KEY, infracciones_administrativas_desc varchar);
INSERT INTO accidentes.valores_infracciones_administrativas (id, infracciones_administrativas_desc) VALUES (0, 'Ninguna'), (1, 'Sin permiso'), (2, 'Sin seguro'), (3, 'Sin ITV'), (4, 'Otra');

CREATE TABLE accidentes.valores_infracciones_conductor (id integer PRIMARY KEY, infracciones_conductor_desc varchar);
INSERT INTO accidentes.valores_infracciones_conductor (id, infracciones_conductor_desc) VALUES (0, 'Ninguna'), (1, 'No respetar la prioridad'), (2, 'Adelantamiento antirreglamentario'), (3, 'Invadir el sentido contrario'), (4, 'Otra');

CREATE TABLE accidentes.valores_infracciones_peaton (id integer PRIMARY KEY, infracciones_peaton_desc varchar);
INSERT INTO accidentes.valores_infracciones_peaton (id, infracciones_peaton_desc) VALUES (0, 'Ninguna'), (1, 'Cruzar por lugar indebido'), (2, 'Irrumpir en la calzada'), (3, 'Otra');

CREATE TABLE accidentes.valores_infracciones_velocidad (id integer PRIMARY KEY, infracciones_velocidad_desc varchar);
INSERT INTO accidentes.valores_infracciones_velocidad (id, infracciones_velocidad_desc) VALUES (0, 'Ninguna'), (1, 'Velocidad inadecuada'), (2, 'Sobrepasar la velocidad establecida');

CREATE TABLE accidentes.valores_interseccion_con (id integer PRIMARY KEY, interseccion_con_desc varchar);
INSERT INTO accidentes.valores_interseccion_con (id, interseccion_con_desc) VALUES (0, 'Desconocida'), (1, 'Carretera'), (2, 'Calle'), (3, 'Camino'), (4, 'Acceso a propiedad');

CREATE TABLE accidentes.valores_lesividad (id integer PRIMARY KEY, lesividad_desc varchar);
INSERT INTO accidentes.valores_lesividad (id, lesividad_desc) VALUES (0, 'Desconocida'), (1, 'Ileso'), (2, 'Herido leve'), (3, 'Herido grave'), (4, 'Muerto');

CREATE TABLE accidentes.valores_loc_lesiones (id integer PRIMARY KEY, loc_lesiones_desc varchar);
INSERT INTO accidentes.valores_loc_lesiones (id, loc_lesiones_desc) VALUES (0, 'Desconocida'), (1, 'Cabeza'), (2, 'Tronco'), (3, 'Extremidades'), (4, 'Múltiple');

CREATE TABLE accidentes.valores_luminosidad (id integer PRIMARY KEY, luminosidad_desc varchar);
INSERT INTO accidentes.valores_luminosidad (id, luminosidad_desc) VALUES (0, 'Desconocida'), (1, 'Pleno día'), (2, 'Crepúsculo'), (3, 'Noche con iluminación'), (4, 'Noche sin iluminación');

CREATE TABLE accidentes.valores_marcas_viales (id integer PRIMARY KEY, marcas_viales_desc varchar);
INSERT INTO accidentes.valores_marcas_viales (id, marcas_viales_desc) VALUES (0, 'Desconocidas'), (1, 'No hay'), (2, 'Separación de carriles'), (3, 'Separación de carriles y bordes');

CREATE TABLE accidentes.valores_mes (id integer PRIMARY KEY, mes_desc varchar);
INSERT INTO accidentes.valores_mes (id, mes_desc) VALUES (1, 'Enero'), (2, 'Febrero'), (3, 'Marzo'), (4, 'Abril'), (5, 'Mayo'), (6, 'Junio'), (7, 'Julio'), (8, 'Agosto'), (9, 'Septiembre'), (10, 'Octubre'), (11, 'Noviembre'), (12, 'Diciembre');

CREATE TABLE accidentes.valores_mma (id integer PRIMARY KEY, mma_desc varchar);
INSERT INTO accidentes.valores_mma (id, mma_desc) VALUES (0, 'Desconocida'), (1, 'Menor que 3500 Kg.'), (2, 'Mayor que 3500 Kg.');

CREATE TABLE accidentes.valores_modo_transporte (id integer PRIMARY KEY, modo_transporte_desc varchar);
INSERT INTO accidentes.valores_modo_transporte (id, modo_transporte_desc) VALUES (0, 'Desconocido'), (1, 'Cisterna'), (2, 'Granel'), (3, 'Bultos');

CREATE TABLE accidentes.valores_motivo_desplazamiento (id integer PRIMARY KEY, motivo_desplazamiento_desc varchar);
INSERT INTO accidentes.valores_motivo_desplazamiento (id, motivo_desplazamiento_desc) VALUES (0, 'Desconocido'), (1, 'Trabajo'), (2, 'In itinere'), (3, 'Ocio'), (4, 'Otro');

CREATE TABLE accidentes.valores_no_contabilizable (id integer PRIMARY KEY, no_contabilizable_desc varchar);
INSERT INTO accidentes.valores_no_contabilizable (id, no_contabilizable_desc) VALUES (0, 'No'), (1, 'Sí');

CREATE TABLE accidentes.valores_operacion_especial (id integer PRIMARY KEY, operacion_especial_desc varchar);
INSERT INTO accidentes.valores_operacion_especial (id, operacion_especial_desc) VALUES (0, 'Ninguna'), (1, 'Salida'), (2, 'Retorno'), (3, 'Otra');

CREATE TABLE accidentes.valores_otras_circunstancias (id integer PRIMARY KEY, otras_circunstancias_desc varchar);
INSERT INTO accidentes.valores_otras_circunstancias (id, otras_circunstancias_desc) VALUES (1, 'Paso a nivel'), (2, 'Estrechamiento'), (3, 'Cambio de rasante'), (4, 'Fuerte descenso'), (5, 'Firme deslizante señalizado'), (6, 'Badén'), (7, 'Escalón'), (8, 'Obras'), (9, 'Baches'), (10, 'Inundación'), (11, 'Peralte invertido'), (12, 'Fin carril lento'), (13, 'Otra'), (14, 'Ninguna');

CREATE TABLE accidentes.valores_permiso_invalido (id integer PRIMARY KEY, permiso_invalido_desc varchar);
INSERT INTO accidentes.valores_permiso_invalido (id, permiso_invalido_desc) VALUES (0, 'Válido'), (1, 'Caducado'), (2, 'Suspendido'), (3, 'Otro');

CREATE TABLE accidentes.valores_pos_autobus (id integer PRIMARY KEY, pos_autobus_desc varchar);
INSERT INTO accidentes.valores_pos_autobus (id, pos_autobus_desc) VALUES (0, 'Desconocida'), (1, 'Sentado'), (2, 'De pie'), (3, 'Otra');

CREATE TABLE accidentes.valores_pos_camion (id integer PRIMARY KEY, pos_camion_desc varchar);
INSERT INTO accidentes.valores_pos_camion (id, pos_camion_desc) VALUES (0, 'Desconocida'), (1, 'Cabina'), (2, 'Litera'), (3, 'Otra');

CREATE TABLE accidentes.valores_pos_motocicleta (id integer PRIMARY KEY, pos_motocicleta_desc varchar);
INSERT INTO accidentes.valores_pos_motocicleta (id, pos_motocicleta_desc) VALUES (0, 'Desconocida'), (1, 'Asiento trasero'), (2, 'Sidecar');

CREATE TABLE accidentes.valores_pos_turismo (id integer PRIMARY KEY, pos_turismo_desc varchar);
INSERT INTO accidentes.valores_pos_turismo (id, pos_turismo_desc) VALUES (0, 'Desconocida'), (1, 'Delantero derecho'), (2, 'Trasero izquierdo'), (3, 'Trasero central'), (4, 'Trasero derecho');

CREATE TABLE accidentes.valores_posicion_tipo_vehiculo (id integer PRIMARY KEY, posicion_tipo_vehiculo_desc varchar);
INSERT INTO accidentes.valores_posicion_tipo_vehiculo (id, posicion_tipo_vehiculo_desc) VALUES (1, 'Autobús'), (2, 'Camión'), (3, 'Motocicleta'), (4, 'Turismo');

CREATE TABLE accidentes.valores_prioridad_regulada_por (id integer PRIMARY KEY, prioridad_regulada_por_desc varchar);
INSERT INTO accidentes.valores_prioridad_regulada_por (id, prioridad_regulada_por_desc) VALUES (0, 'Desconocida'), (1, 'Semáforo'), (2, 'Stop'), (3, 'Ceda el paso'), (4, 'Agente'), (5, 'Ninguna');

CREATE TABLE accidentes.valores_salida_via_sentido (id integer PRIMARY KEY, salida_via_sentido_desc varchar);
INSERT INTO accidentes.valores_salida_via_sentido (id, salida_via_sentido_desc) VALUES (50, 'Por la izquierda'), (60, 'Por la derecha');

CREATE TABLE accidentes.valores_sentido (id varchar PRIMARY KEY, sentido_desc varchar);
INSERT INTO accidentes.valores_sentido (id, sentido_desc) VALUES ('A', 'Ascendente'), ('D', 'Descendente'), ('X', 'Ambos sentidos');

CREATE TABLE accidentes.valores_senyalizacion_peligro (id integer PRIMARY KEY, senyalizacion_peligro_desc varchar);
INSERT INTO accidentes.valores_senyalizacion_peligro (id, senyalizacion_peligro_desc) VALUES (0, 'Desconocida'), (1, 'No hay'), (2, 'Señalizado'), (3, 'Sin señalizar');

CREATE TABLE accidentes.valores_sexo (id varchar PRIMARY KEY, sexo_desc varchar);
INSERT INTO accidentes.valores_sexo (id, sexo_desc) VALUES ('H', 'Hombre'), ('M', 'Mujer'), ('D', 'Desconocido');

CREATE TABLE accidentes.valores_superficie (id integer PRIMARY KEY, superficie_desc varchar);
INSERT INTO accidentes.valores_superficie (id, superficie_desc) VALUES (0, 'Desconocida'), (1, 'Seca y limpia'), (2, 'Mojada'), (3, 'Helada'), (4, 'Nevada'), (5, 'Barro'), (6, 'Aceite'), (7, 'Gravilla');

CREATE TABLE accidentes.valores_tipo_accidente (id integer PRIMARY KEY, tipo_desc varchar);
INSERT INTO accidentes.valores_tipo_accidente (id, tipo_desc) VALUES (0, 'Desconocido'), (1, 'Colisión vehiculo en marcha'), (2, 'Colisión vehículo con obstáculo en calzada'), (3, 'Atropello'), (4, 'Vuelco en calzada'), (5, 'Salida de la vía con colisión'), (6, 'Salida de la vía sin colisión'), (7, 'Otro tipo de accidente');

CREATE TABLE accidentes.valores_tipo_carga (id integer PRIMARY KEY, tipo_carga_desc varchar);
INSERT INTO accidentes.valores_tipo_carga (id, tipo_carga_desc) VALUES (0, 'Desconocido'), (1, 'Materias y objetos explosivos'), (2, 'Gases'), (3, 'Materias líquidas inflamables'), (4, 'Materias sólidas inflamables'), (5, 'Materias susceptibles de inflamación espontánea'), (6, 'Materias que desprenden gases inflamables con el agua'), (7, 'Materias comburentes'), (8, 'Peróxidos orgánicos'), (9, 'Materias tóxicas'), (10, 'Materias infecciosas'), (11, 'Materias radiactivas'), (12, 'Materias corrosivas'), (13, 'Materias y objetos peligrosos diversos'), (14, 'Vehículo vacio sin liiar'), (15, 'Otros');

CREATE TABLE accidentes.valores_tipo_conductor (id integer PRIMARY KEY, tipo_conductor_desc varchar);
INSERT INTO accidentes.valores_tipo_conductor (id, tipo_conductor_desc) VALUES (0, 'Desconocido'), (1, 'Profesional'), (2, 'Particular');

CREATE TABLE accidentes.valores_tipo_dia (id varchar PRIMARY KEY, tipo_dia_desc varchar);
INSERT INTO accidentes.valores_tipo_dia (id, tipo_dia_desc) VALUES ('L', 'Laborable'), ('V', 'Víspera de festivo'), ('F', 'Festivo'), ('P', 'Posterior a festivo');

CREATE TABLE accidentes.valores_tipo_interseccion (id integer PRIMARY KEY, tipo_interseccion_desc varchar);
INSERT INTO accidentes.valores_tipo_interseccion (id, tipo_interseccion_desc) VALUES (1, 'En T o Y'), (2, 'En X o +'), (3, 'Enlace de Entrada'), (4, 'Enlace de salida'), (5, 'Giratoria'), (6, 'Otros');

CREATE TABLE accidentes.valores_tipo_lesiones (id integer PRIMARY KEY, tipo_lesiones_desc varchar);
INSERT INTO accidentes.valores_tipo_lesiones (id, tipo_lesiones_desc) VALUES (0, 'Desconocidas'), (1, 'Contusión'), (2, 'Fractura'), (3, 'Herida'), (4, 'Quemadura'), (5, 'Otras');

CREATE TABLE accidentes.valores_tipo_pasajero (id integer PRIMARY KEY, tipo_pasajero_desc varchar);
INSERT INTO accidentes.valores_tipo_pasajero (id, tipo_pasajero_desc) VALUES (0, 'Desconocido'), (1, 'Adulto'), (2, 'Niño');

CREATE TABLE accidentes.valores_tipo_vehiculo (id integer PRIMARY KEY, tipo_vehiculo_desc varchar);
INSERT INTO accidentes.valores_tipo_vehiculo (id, tipo_vehiculo_desc) VALUES (0, 'Desconocido'), (1, 'Bicicleta'), (2, 'Ciclomotor'), (3, 'Motocicleta'), (4, 'Turismo'), (5, 'Furgoneta'), (6, 'Camión'), (7, 'Autobús'), (8, 'Tractor'), (9, 'Otro');

CREATE TABLE accidentes.valores_tipo_via_carretera (id integer PRIMARY KEY, tipo_via_carretera_desc varchar);
INSERT INTO accidentes.valores_tipo_via_carretera (id, tipo_via_carretera_desc) VALUES (0, 'Desconocida'), (1, 'Autopista'), (2, 'Autovía'), (3, 'Vía para automóviles'), (4, 'Carretera convencional'), (5, 'Calle'), (6, 'Camino vecinal');

CREATE TABLE accidentes.valores_titularidad (id integer PRIMARY KEY, titularidad_desc varchar);
INSERT INTO accidentes.valores_titularidad (id, titularidad_desc) VALUES (0, 'Desconocida'), (1, 'Estatal'), (2, 'Autonómica'), (3, 'Diputación provincial'), (4, 'Cabildo o Consell'), (5, 'Municipal'), (6, 'Otra');

CREATE TABLE accidentes.valores_vehiculos_color (id integer PRIMARY KEY, color_desc varchar);
INSERT INTO accidentes.valores_vehiculos_color (id, color_desc) VALUES (0, 'Desconocido'), (1, 'Blanco'), (2, 'Negro'), (3, 'Gris'), (4, 'Rojo'), (5, 'Azul'), (6, 'Verde'), (7, 'Amarillo'), (8, 'Otro');

CREATE TABLE accidentes.valores_velocidad (id integer PRIMARY KEY, velocidad_desc varchar);
INSERT INTO accidentes.valores_velocidad (id, velocidad_desc) VALUES (0, 'Desconocida'), (1, 'Menos de 40 km/h'), (2, 'De 40 a 80 km/h'), (3, 'Más de 80 km/h');

CREATE TABLE accidentes.valores_visibilidad_restringida_por (id integer PRIMARY KEY, visibilidad_restringida_por_desc varchar);
INSERT INTO accidentes.valores_visibilidad_restringida_por (id, visibilidad_restringida_por_desc) VALUES (0, 'Ninguna'), (1, 'Edificios'), (2, 'Vegetación'), (3, 'Factores atmosféricos'), (4, 'Deslumbramiento'), (5, 'Otra');

CREATE TABLE accidentes.valores_visibilidad_senyalizacion_vertical (id integer PRIMARY KEY, visibilidad_senyalizacion_vertical_desc varchar);
INSERT INTO accidentes.valores_visibilidad_senyalizacion_vertical (id, visibilidad_senyalizacion_vertical_desc) VALUES (0, 'Desconocida'), (1, 'Buena'), (2, 'Deficiente'), (3, 'No hay');

CREATE TABLE accidentes.valores_zona (id integer PRIMARY KEY, zona_desc varchar);
INSERT INTO accidentes.valores_zona (id, zona_desc) VALUES (0, 'Desconocida'), (1, 'Carretera'), (2, 'Urbana'), (3, 'Travesía'), (4, 'Variante');

-- Subtipos de accidente by tipo_accidente (idtipo); idsubtipo as in the subtype enumeration.
CREATE TABLE accidentes.valores_subtipo_accidente (idtipo integer NOT NULL, idsubtipo integer NOT NULL, subtipo_desc varchar, PRIMARY KEY (idtipo, idsubtipo));
INSERT INTO accidentes.valores_subtipo_accidente (idtipo, idsubtipo, subtipo_desc) VALUES
    (0, 0, 'Desconocido'),
    (1, 11, 'Frontal'),
    (1, 12, 'Frontolateral'),
    (1, 13, 'Lateral'),
    (1, 14, 'Alcance'),
    (1, 15, 'Múltiple o en caravana'),
    (2, 21, 'Vehículo estacionado o averiado'),
    (2, 22, 'Valla de defensa'),
    (2, 23, 'Barrera de paso a nivel'),
    (2, 24, 'Otro objeto o material'),
    (3, 31, 'Peatón sosteniendo bicicleta'),
    (3, 32, 'Peatón reparando vehículo'),
    (3, 33, 'Peatón aislado o en grupo'),
    (3, 34, 'Conductor de animales'),
    (3, 35, 'Animal conducido o rebaño'),
    (3, 36, 'Animales sueltos'),
    (4, 41, 'Vuelco en la calzada'),
    (5, 51, 'Choque con árbol o poste (izquierda)'),
    (5, 52, 'Choque con muro o edificio (izquierda)'),
    (5, 53, 'Choque con cuneta o bordillo (izquierda)'),
    (5, 54, 'Otro tipo de choque (izquierda)'),
    (5, 61, 'Choque con árbol o poste (derecha)'),
    (5, 62, 'Choque con muro o edificio (derecha)'),
    (5, 63, 'Choque con cuneta o bordillo (derecha)'),
    (5, 64, 'Otro tipo de choque (derecha)'),
    (6, 55, 'Con despeñamiento (izquierda)'),
    (6, 56, 'Con vuelco (izquierda)'),
    (6, 57, 'En llano (izquierda)'),
    (6, 58, 'Otra (izquierda)'),
    (6, 65, 'Con despeñamiento (derecha)'),
    (6, 66, 'Con vuelco (derecha)'),
    (6, 67, 'En llano (derecha)'),
    (6, 68, 'Otra (derecha)'),
    (7, 71, 'Otro tipo de accidente');

------------------------------------------------------------------------------------------------
-- Vistas used by the searches, the statistics and the CSV export
------------------------------------------------------------------------------------------------

-- Every accidentes column, plus dia (ISO weekday of fecha_accidente -> valores_dia) and
-- caracteristica (-> valores_caracteristica: the rule of Accidente.getCaracteristica()).
CREATE VIEW accidentes.accidentes_vista AS
SELECT a.*,
       extract(isodow FROM a.fecha_accidente)::integer AS dia,
       CASE
           WHEN a.fuera_interseccion IS NOT NULL THEN
               CASE a.fuera_interseccion
                   WHEN 1 THEN CASE a.otras_circunstancias WHEN 3 THEN 11 WHEN 2 THEN 12 WHEN 8 THEN 13 ELSE 10 END
                   WHEN 2 THEN 20 WHEN 3 THEN 21 WHEN 4 THEN 22 WHEN 5 THEN 23
               END
           ELSE
               CASE a.tipo_interseccion
                   WHEN 1 THEN 30 WHEN 2 THEN 31 WHEN 3 THEN 32 WHEN 4 THEN 33 WHEN 5 THEN 34 WHEN 6 THEN 35
               END
       END AS caracteristica
FROM accidentes.accidentes a;

CREATE VIEW accidentes.vehiculos_vista AS SELECT v.* FROM accidentes.vehiculos v;
CREATE VIEW accidentes.conductores_vista AS SELECT c.* FROM accidentes.conductores c;
CREATE VIEW accidentes.pasajeros_vista AS SELECT p.* FROM accidentes.pasajeros p;
CREATE VIEW accidentes.peatones_vista AS SELECT p.* FROM accidentes.peatones p;

-- Campos exportables (CSV): every column of each view but the geometry.
INSERT INTO accidentes.alias_campos (vista, campo, alias_es, alias_va) VALUES
    ('accidentes_vista', 'cod_accidente', 'Cod accidente', 'Cod accident'),
    ('accidentes_vista', 'agente_instructor', 'Agente instructor', 'Agente instructor'),
    ('accidentes_vista', 'comentarios', 'Comentarios', 'Comentarios'),
    ('accidentes_vista', 'dvc_cod_carretera', 'Dvc cod carretera', 'Dvc cod carretera'),
    ('accidentes_vista', 'dvc_cod_carretera_original', 'Dvc cod carretera original', 'Dvc cod carretera original'),
    ('accidentes_vista', 'dvc_denominacion_carretera', 'Dvc denominacion carretera', 'Dvc denominacion carretera'),
    ('accidentes_vista', 'dvc_denominacion_carretera_original', 'Dvc denominacion carretera original', 'Dvc denominacion carretera original'),
    ('accidentes_vista', 'dvu_calle', 'Dvu calle', 'Dvu calle'),
    ('accidentes_vista', 'dvu_cruce_con_calle', 'Dvu cruce con calle', 'Dvu cruce con calle'),
    ('accidentes_vista', 'dvu_entre_calle', 'Dvu entre calle', 'Dvu entre calle'),
    ('accidentes_vista', 'dvu_numero', 'Dvu numero', 'Dvu numero'),
    ('accidentes_vista', 'dvu_y_calle', 'Dvu y calle', 'Dvu y calle'),
    ('accidentes_vista', 'hacia', 'Hacia', 'Hacia'),
    ('accidentes_vista', 'isla', 'Isla', 'Isla'),
    ('accidentes_vista', 'juzgado', 'Juzgado', 'Juzgado'),
    ('accidentes_vista', 'municipio', 'Municipio', 'Municipi'),
    ('accidentes_vista', 'poblacion', 'Poblacion', 'Població'),
    ('accidentes_vista', 'provincia', 'Provincia', 'Província'),
    ('accidentes_vista', 'sentido', 'Sentido', 'Sentit'),
    ('accidentes_vista', 'tipo_dia', 'Tipo dia', 'Tipus dia'),
    ('accidentes_vista', 'unidad_accidente', 'Unidad accidente', 'Unidad accident'),
    ('accidentes_vista', 'unidad_demarcacion', 'Unidad demarcacion', 'Unidad demarcacion'),
    ('accidentes_vista', 'informe_id', 'Informe id', 'Informe id'),
    ('accidentes_vista', 'tipo', 'Tipo', 'Tipus'),
    ('accidentes_vista', 'estado', 'Estado', 'Estado'),
    ('accidentes_vista', 'titularidad', 'Titularidad', 'Titularidad'),
    ('accidentes_vista', 'titularidad_dgt', 'Titularidad dgt', 'Titularidad dgt'),
    ('accidentes_vista', 'operacion', 'Operacion', 'Operacion'),
    ('accidentes_vista', 'operacion_especial', 'Operacion especial', 'Operacion especial'),
    ('accidentes_vista', 'no_contabilizable', 'No contabilizable', 'No contabilizable'),
    ('accidentes_vista', 'tipo_accidente', 'Tipo accidente', 'Tipus accident'),
    ('accidentes_vista', 'subtipo_accidente', 'Subtipo accidente', 'Subtipo accident'),
    ('accidentes_vista', 'animal', 'Animal', 'Animal'),
    ('accidentes_vista', 'acondicionamiento', 'Acondicionamiento', 'Acondicionamiento'),
    ('accidentes_vista', 'anchura_calzada', 'Anchura calzada', 'Anchura calzada'),
    ('accidentes_vista', 'anchura_carril', 'Anchura carril', 'Anchura carril'),
    ('accidentes_vista', 'arcen', 'Arcen', 'Arcen'),
    ('accidentes_vista', 'arboles', 'Arboles', 'Arboles'),
    ('accidentes_vista', 'arboles_distancia', 'Arboles distancia', 'Arboles distancia'),
    ('accidentes_vista', 'circulacion', 'Circulacion', 'Circulacion'),
    ('accidentes_vista', 'circulacion_medidas_especiales', 'Circulacion medidas especiales', 'Circulacion medidas especiales'),
    ('accidentes_vista', 'circular_sentido_contrario_km', 'Circular sentido contrario km', 'Circular sentit contrario km'),
    ('accidentes_vista', 'circular_sentido_contrario_m', 'Circular sentido contrario m', 'Circular sentit contrario m'),
    ('accidentes_vista', 'dvc_tipo_via', 'Dvc tipo via', 'Dvc tipus via'),
    ('accidentes_vista', 'dvc_tipo_via_original', 'Dvc tipo via original', 'Dvc tipus via original'),
    ('accidentes_vista', 'dvu_tipo_via', 'Dvu tipo via', 'Dvu tipus via'),
    ('accidentes_vista', 'dvu_tipo_via_original', 'Dvu tipo via original', 'Dvu tipus via original'),
    ('accidentes_vista', 'zona', 'Zona', 'Zona'),
    ('accidentes_vista', 'factores_atmosfericos', 'Factores atmosfericos', 'Factores atmosfericos'),
    ('accidentes_vista', 'fuera_interseccion', 'Fuera interseccion', 'Fuera interseccion'),
    ('accidentes_vista', 'interseccion_con', 'Interseccion con', 'Interseccion con'),
    ('accidentes_vista', 'tipo_interseccion', 'Tipo interseccion', 'Tipus interseccion'),
    ('accidentes_vista', 'luminosidad', 'Luminosidad', 'Luminosidad'),
    ('accidentes_vista', 'marcas_viales', 'Marcas viales', 'Marcas viales'),
    ('accidentes_vista', 'prioridad_regulada_por', 'Prioridad regulada por', 'Prioridad regulada por'),
    ('accidentes_vista', 'superficie', 'Superficie', 'Superficie'),
    ('accidentes_vista', 'otras_circunstancias', 'Otras circunstancias', 'Otras circunstancias'),
    ('accidentes_vista', 'senyalizacion_peligro', 'Senyalizacion peligro', 'Senyalizacion peligro'),
    ('accidentes_vista', 'visibilidad_restringida_por', 'Visibilidad restringida por', 'Visibilidad restringida por'),
    ('accidentes_vista', 'visibilidad_senyalizacion_vertical', 'Visibilidad senyalizacion vertical', 'Visibilidad senyalizacion vertical'),
    ('accidentes_vista', 'muertos', 'Muertos', 'Morts'),
    ('accidentes_vista', 'her_graves', 'Her graves', 'Her greus'),
    ('accidentes_vista', 'her_leves', 'Her leves', 'Her lleus'),
    ('accidentes_vista', 'ilesos', 'Ilesos', 'Ilesos'),
    ('accidentes_vista', 'total_vehiculos', 'Total vehiculos', 'Total vehiculos'),
    ('accidentes_vista', 'municipio_cercano', 'Municipio cercano', 'Municipi cercano'),
    ('accidentes_vista', 'num_carriles_sentido_ascendente', 'Num carriles sentido ascendente', 'Num carriles sentit ascendente'),
    ('accidentes_vista', 'num_carriles_sentido_descendente', 'Num carriles sentido descendente', 'Num carriles sentit descendente'),
    ('accidentes_vista', 'salida_via_sentido', 'Salida via sentido', 'Salida via sentit'),
    ('accidentes_vista', 'derrame_unidad', 'Derrame unidad', 'Derrame unidad'),
    ('accidentes_vista', 'incendio_localizacion', 'Incendio localizacion', 'Incendio localizacion'),
    ('accidentes_vista', 'pk', 'Pk', 'Pk'),
    ('accidentes_vista', 'pk_original', 'Pk original', 'Pk original'),
    ('accidentes_vista', 'derrame_cantidad', 'Derrame cantidad', 'Derrame cantidad'),
    ('accidentes_vista', 'tiempo_previsto', 'Tiempo previsto', 'Tiempo previsto'),
    ('accidentes_vista', 'aceras', 'Aceras', 'Aceras'),
    ('accidentes_vista', 'arcen_pavimentado', 'Arcen pavimentado', 'Arcen pavimentado'),
    ('accidentes_vista', 'barrera_seguridad', 'Barrera seguridad', 'Barrera seguridad'),
    ('accidentes_vista', 'captafaros', 'Captafaros', 'Captafaros'),
    ('accidentes_vista', 'circular_sentido_contrario', 'Circular sentido contrario', 'Circular sentit contrario'),
    ('accidentes_vista', 'con_interseccion', 'Con interseccion', 'Con interseccion'),
    ('accidentes_vista', 'hitos_arista', 'Hitos arista', 'Hitos arista'),
    ('accidentes_vista', 'mediana_calzada', 'Mediana calzada', 'Mediana calzada'),
    ('accidentes_vista', 'paneles_direccionales', 'Paneles direccionales', 'Paneles direccionales'),
    ('accidentes_vista', 'fc_alcohol_drogas', 'Fc alcohol drogas', 'Fc alcohol drogas'),
    ('accidentes_vista', 'fc_averia_mecanica', 'Fc averia mecanica', 'Fc averia mecanica'),
    ('accidentes_vista', 'fc_cansancio_suenyo', 'Fc cansancio suenyo', 'Fc cansancio suenyo'),
    ('accidentes_vista', 'fc_distraccion', 'Fc distraccion', 'Fc distraccion'),
    ('accidentes_vista', 'fc_enfermedad', 'Fc enfermedad', 'Fc enfermedad'),
    ('accidentes_vista', 'fc_estado_condicion_senyalizacion', 'Fc estado condicion senyalizacion', 'Fc estado condicion senyalizacion'),
    ('accidentes_vista', 'fc_estado_condicion_via', 'Fc estado condicion via', 'Fc estado condicion via'),
    ('accidentes_vista', 'fc_inexp_conductor', 'Fc inexp conductor', 'Fc inexp conductor'),
    ('accidentes_vista', 'fc_infrac_norma_circulacion', 'Fc infrac norma circulacion', 'Fc infrac norma circulacion'),
    ('accidentes_vista', 'fc_irrupcion_animal', 'Fc irrupcion animal', 'Fc irrupcion animal'),
    ('accidentes_vista', 'fc_mal_estado_vehiculo', 'Fc mal estado vehiculo', 'Fc mal estado vehicle'),
    ('accidentes_vista', 'fc_meteorologia_adversa', 'Fc meteorologia adversa', 'Fc meteorologia adversa'),
    ('accidentes_vista', 'fc_otro_factor', 'Fc otro factor', 'Fc otro factor'),
    ('accidentes_vista', 'fc_sin_opinion_definida', 'Fc sin opinion definida', 'Fc sin opinion definida'),
    ('accidentes_vista', 'fc_tramo_obras', 'Fc tramo obras', 'Fc tramo obras'),
    ('accidentes_vista', 'fc_velocidad_inadecuada', 'Fc velocidad inadecuada', 'Fc velocidad inadecuada'),
    ('accidentes_vista', 'agrupacion_trafico', 'Agrupacion trafico', 'Agrupacion trafico'),
    ('accidentes_vista', 'aislamiento_zona', 'Aislamiento zona', 'Aislamiento zona'),
    ('accidentes_vista', 'bomberos', 'Bomberos', 'Bomberos'),
    ('accidentes_vista', 'consejero_seguridad', 'Consejero seguridad', 'Consejero seguridad'),
    ('accidentes_vista', 'contaminacion_agua', 'Contaminacion agua', 'Contaminacion agua'),
    ('accidentes_vista', 'contaminacion_aire', 'Contaminacion aire', 'Contaminacion aire'),
    ('accidentes_vista', 'contaminacion_tierra', 'Contaminacion tierra', 'Contaminacion tierra'),
    ('accidentes_vista', 'cortes_en_dos_sentidos', 'Cortes en dos sentidos', 'Cortes en dos sentidos'),
    ('accidentes_vista', 'cortes_en_un_sentido', 'Cortes en un sentido', 'Cortes en un sentit'),
    ('accidentes_vista', 'danyos_inmuebles', 'Danyos inmuebles', 'Danyos inmuebles'),
    ('accidentes_vista', 'danyos_otros_vehiculos', 'Danyos otros vehiculos', 'Danyos otros vehiculos'),
    ('accidentes_vista', 'danyos_recipiente', 'Danyos recipiente', 'Danyos recipiente'),
    ('accidentes_vista', 'danyos_sin_especificar', 'Danyos sin especificar', 'Danyos sin especificar'),
    ('accidentes_vista', 'danyos_via', 'Danyos via', 'Danyos via'),
    ('accidentes_vista', 'derrame', 'Derrame', 'Derrame'),
    ('accidentes_vista', 'desvios', 'Desvios', 'Desvios'),
    ('accidentes_vista', 'explosion', 'Explosion', 'Explosion'),
    ('accidentes_vista', 'incendio', 'Incendio', 'Incendio'),
    ('accidentes_vista', 'intervencion_otras_fuerzas', 'Intervencion otras fuerzas', 'Intervencion otras fuerzas'),
    ('accidentes_vista', 'medidas_sin_especificar', 'Medidas sin especificar', 'Medidas sin especificar'),
    ('accidentes_vista', 'ninguna_medida', 'Ninguna medida', 'Ninguna medida'),
    ('accidentes_vista', 'otras_medidas', 'Otras medidas', 'Otras medidas'),
    ('accidentes_vista', 'otros_danyos', 'Otros danyos', 'Otros danyos'),
    ('accidentes_vista', 'otros_servicios', 'Otros servicios', 'Otros servicios'),
    ('accidentes_vista', 'otros_tecnicos_empresa', 'Otros tecnicos empresa', 'Otros tecnicos empresa'),
    ('accidentes_vista', 'proteccion_civil', 'Proteccion civil', 'Proteccion civil'),
    ('accidentes_vista', 'regulacion_trafico', 'Regulacion trafico', 'Regulacion trafico'),
    ('accidentes_vista', 'sin_danyos', 'Sin danyos', 'Sin danyos'),
    ('accidentes_vista', 'trasvase_carga', 'Trasvase carga', 'Trasvase carga'),
    ('accidentes_vista', 'vehiculo_inmovilizado', 'Vehiculo inmovilizado', 'Vehicle inmovilizado'),
    ('accidentes_vista', 'vehiculo_reparado_insitu', 'Vehiculo reparado insitu', 'Vehicle reparado insitu'),
    ('accidentes_vista', 'vehiculo_retirado_via', 'Vehiculo retirado via', 'Vehicle retirado via'),
    ('accidentes_vista', 'fecha_accidente', 'Fecha accidente', 'Data accident'),
    ('accidentes_vista', 'fecha_accidente_modif', 'Fecha accidente modif', 'Data accident modif'),
    ('accidentes_vista', 'fecha_envio_juzgado', 'Fecha envio juzgado', 'Data envio juzgado'),
    ('accidentes_vista', 'hora_accidente', 'Hora accidente', 'Hora accident'),
    ('accidentes_vista', 'hora_accidente_modif', 'Hora accidente modif', 'Hora accident modif'),
    ('accidentes_vista', 'dia', 'Dia', 'Dia'),
    ('accidentes_vista', 'caracteristica', 'Caracteristica', 'Caracteristica'),
    ('vehiculos_vista', 'cod_accidente', 'Cod accidente', 'Cod accident'),
    ('vehiculos_vista', 'marca', 'Marca', 'Marca'),
    ('vehiculos_vista', 'matricula', 'Matricula', 'Matricula'),
    ('vehiculos_vista', 'matricula_remolque', 'Matricula remolque', 'Matricula remolque'),
    ('vehiculos_vista', 'modelo', 'Modelo', 'Modelo'),
    ('vehiculos_vista', 'municipio_destino', 'Municipio destino', 'Municipi destino'),
    ('vehiculos_vista', 'municipio_origen', 'Municipio origen', 'Municipi origen'),
    ('vehiculos_vista', 'nacionalidad', 'Nacionalidad', 'Nacionalitat'),
    ('vehiculos_vista', 'pais_destino', 'Pais destino', 'Pais destino'),
    ('vehiculos_vista', 'pais_origen', 'Pais origen', 'Pais origen'),
    ('vehiculos_vista', 'poblacion_destino', 'Poblacion destino', 'Població destino'),
    ('vehiculos_vista', 'poblacion_origen', 'Poblacion origen', 'Població origen'),
    ('vehiculos_vista', 'provincia_destino', 'Provincia destino', 'Província destino'),
    ('vehiculos_vista', 'provincia_origen', 'Provincia origen', 'Província origen'),
    ('vehiculos_vista', 'cod_vehiculo', 'Cod vehiculo', 'Cod vehicle'),
    ('vehiculos_vista', 'anyo_matriculacion', 'Anyo matriculacion', 'Anyo matriculacion'),
    ('vehiculos_vista', 'mes_matriculacion', 'Mes matriculacion', 'Mes matriculacion'),
    ('vehiculos_vista', 'num_ocupantes', 'Num ocupantes', 'Num ocupantes'),
    ('vehiculos_vista', 'color', 'Color', 'Color'),
    ('vehiculos_vista', 'tipo_vehiculo', 'Tipo vehiculo', 'Tipus vehicle'),
    ('vehiculos_vista', 'mma', 'Mma', 'Mma'),
    ('vehiculos_vista', 'grupos_mma', 'Grupos mma', 'Grupos mma'),
    ('vehiculos_vista', 'tipo_pasajero', 'Tipo pasajero', 'Tipus pasajero'),
    ('vehiculos_vista', 'estado_vehiculo', 'Estado vehiculo', 'Estado vehicle'),
    ('vehiculos_vista', 'velocidad', 'Velocidad', 'Velocidad'),
    ('vehiculos_vista', 'circuns_especiales', 'Circuns especiales', 'Circuns especiales'),
    ('vehiculos_vista', 'circulando_arcen_fpista', 'Circulando arcen fpista', 'Circulando arcen fpista'),
    ('vehiculos_vista', 'leido_tacografo', 'Leido tacografo', 'Leido tacografo'),
    ('vehiculos_vista', 'respeto_descanso_diario', 'Respeto descanso diario', 'Respeto descanso diario'),
    ('vehiculos_vista', 'seguro_obligatorio', 'Seguro obligatorio', 'Seguro obligatorio'),
    ('vehiculos_vista', 'sin_conductor', 'Sin conductor', 'Sin conductor'),
    ('vehiculos_vista', 'superado_num_horas_continuada', 'Superado num horas continuada', 'Superado num horas continuada'),
    ('vehiculos_vista', 'superado_num_horas_diarias', 'Superado num horas diarias', 'Superado num horas diarias'),
    ('vehiculos_vista', 'transp_mp', 'Transp mp', 'Transp mp'),
    ('vehiculos_vista', 'vehiculo_incendiado', 'Vehiculo incendiado', 'Vehicle incendiado'),
    ('conductores_vista', 'cod_accidente', 'Cod accidente', 'Cod accident'),
    ('conductores_vista', 'sexo', 'Sexo', 'Sexe'),
    ('conductores_vista', 'nacionalidad', 'Nacionalidad', 'Nacionalitat'),
    ('conductores_vista', 'provincia_residencia', 'Provincia residencia', 'Província residencia'),
    ('conductores_vista', 'municipio_residencia', 'Municipio residencia', 'Municipi residencia'),
    ('conductores_vista', 'calle_residencia', 'Calle residencia', 'Calle residencia'),
    ('conductores_vista', 'numero_residencia', 'Numero residencia', 'Numero residencia'),
    ('conductores_vista', 'empresa_transp1', 'Empresa transp1', 'Empresa transp1'),
    ('conductores_vista', 'empresa_telf1', 'Empresa telf1', 'Empresa telf1'),
    ('conductores_vista', 'empresa_transp2', 'Empresa transp2', 'Empresa transp2'),
    ('conductores_vista', 'empresa_telf2', 'Empresa telf2', 'Empresa telf2'),
    ('conductores_vista', 'empresa_transp3', 'Empresa transp3', 'Empresa transp3'),
    ('conductores_vista', 'empresa_telf3', 'Empresa telf3', 'Empresa telf3'),
    ('conductores_vista', 'cod_vehiculo', 'Cod vehiculo', 'Cod vehicle'),
    ('conductores_vista', 'cod_conductor', 'Cod conductor', 'Cod conductor'),
    ('conductores_vista', 'edad', 'Edad', 'Edat'),
    ('conductores_vista', 'tipo_conductor', 'Tipo conductor', 'Tipus conductor'),
    ('conductores_vista', 'clase_permiso', 'Clase permiso', 'Clase permiso'),
    ('conductores_vista', 'permiso_invalido', 'Permiso invalido', 'Permiso invalido'),
    ('conductores_vista', 'mes_expedicion', 'Mes expedicion', 'Mes expedicion'),
    ('conductores_vista', 'anyo_expedicion', 'Anyo expedicion', 'Anyo expedicion'),
    ('conductores_vista', 'accion_conductor', 'Accion conductor', 'Accion conductor'),
    ('conductores_vista', 'motivo_desplazamiento', 'Motivo desplazamiento', 'Motivo desplazamiento'),
    ('conductores_vista', 'desplazamiento_previsto', 'Desplazamiento previsto', 'Desplazamiento previsto'),
    ('conductores_vista', 'acc_seguridad', 'Acc seguridad', 'Acc seguridad'),
    ('conductores_vista', 'lesividad', 'Lesividad', 'Lesividad'),
    ('conductores_vista', 'tipo_lesiones', 'Tipo lesiones', 'Tipus lesiones'),
    ('conductores_vista', 'loc_lesiones', 'Loc lesiones', 'Loc lesiones'),
    ('conductores_vista', 'horas_cond_continuadas', 'Horas cond continuadas', 'Horas cond continuadas'),
    ('conductores_vista', 'defecto_fisico_previo', 'Defecto fisico previo', 'Defecto fisico previo'),
    ('conductores_vista', 'cond_psicofisicas', 'Cond psicofisicas', 'Cond psicofisicas'),
    ('conductores_vista', 'infracciones_administrativas', 'Infracciones administrativas', 'Infracciones administrativas'),
    ('conductores_vista', 'infracciones_conductor', 'Infracciones conductor', 'Infracciones conductor'),
    ('conductores_vista', 'infracciones_velocidad', 'Infracciones velocidad', 'Infracciones velocidad'),
    ('conductores_vista', 'tasa1', 'Tasa1', 'Tasa1'),
    ('conductores_vista', 'tasa2', 'Tasa2', 'Tasa2'),
    ('conductores_vista', 'airbag0', 'Airbag0', 'Airbag0'),
    ('conductores_vista', 'airbag1', 'Airbag1', 'Airbag1'),
    ('conductores_vista', 'airbag2', 'Airbag2', 'Airbag2'),
    ('conductores_vista', 'airbag3', 'Airbag3', 'Airbag3'),
    ('conductores_vista', 'airbag4', 'Airbag4', 'Airbag4'),
    ('conductores_vista', 'airbag5', 'Airbag5', 'Airbag5'),
    ('conductores_vista', 'extranjero_transito', 'Extranjero transito', 'Extranjero transito'),
    ('conductores_vista', 'reflectante', 'Reflectante', 'Reflectante'),
    ('conductores_vista', 'alcoholemia', 'Alcoholemia', 'Alcoholemia'),
    ('conductores_vista', 'responsable', 'Responsable', 'Responsable'),
    ('conductores_vista', 'se_nego_alcoholemia', 'Se nego alcoholemia', 'Se nego alcoholemia'),
    ('conductores_vista', 'detenido', 'Detenido', 'Detenido'),
    ('conductores_vista', 'autorizacion_conducir_mp', 'Autorizacion conducir mp', 'Autorizacion conducir mp'),
    ('conductores_vista', 'instrucciones_escritas', 'Instrucciones escritas', 'Instrucciones escritas'),
    ('conductores_vista', 'autorizacion_transp_mp', 'Autorizacion transp mp', 'Autorizacion transp mp'),
    ('conductores_vista', 'autorizacion_transp_urgente_mp', 'Autorizacion transp urgente mp', 'Autorizacion transp urgente mp'),
    ('conductores_vista', 'autorizacion_adr', 'Autorizacion adr', 'Autorizacion adr'),
    ('conductores_vista', 'carta_de_porte', 'Carta de porte', 'Carta de porte'),
    ('conductores_vista', 'vigilante_jurado', 'Vigilante jurado', 'Vigilante jurado'),
    ('pasajeros_vista', 'cod_accidente', 'Cod accidente', 'Cod accident'),
    ('pasajeros_vista', 'sexo', 'Sexo', 'Sexe'),
    ('pasajeros_vista', 'nacionalidad', 'Nacionalidad', 'Nacionalitat'),
    ('pasajeros_vista', 'cod_vehiculo', 'Cod vehiculo', 'Cod vehicle'),
    ('pasajeros_vista', 'cod_pasajero', 'Cod pasajero', 'Cod pasajero'),
    ('pasajeros_vista', 'edad', 'Edad', 'Edat'),
    ('pasajeros_vista', 'acc_seguridad', 'Acc seguridad', 'Acc seguridad'),
    ('pasajeros_vista', 'lesividad', 'Lesividad', 'Lesividad'),
    ('pasajeros_vista', 'tipo_lesiones', 'Tipo lesiones', 'Tipus lesiones'),
    ('pasajeros_vista', 'loc_lesiones', 'Loc lesiones', 'Loc lesiones'),
    ('pasajeros_vista', 'pos_autobus', 'Pos autobus', 'Pos autobus'),
    ('pasajeros_vista', 'pos_camion', 'Pos camion', 'Pos camion'),
    ('pasajeros_vista', 'pos_motocicleta', 'Pos motocicleta', 'Pos motocicleta'),
    ('pasajeros_vista', 'pos_turismo', 'Pos turismo', 'Pos turismo'),
    ('pasajeros_vista', 'airbag0', 'Airbag0', 'Airbag0'),
    ('pasajeros_vista', 'airbag1', 'Airbag1', 'Airbag1'),
    ('pasajeros_vista', 'airbag2', 'Airbag2', 'Airbag2'),
    ('pasajeros_vista', 'airbag3', 'Airbag3', 'Airbag3'),
    ('pasajeros_vista', 'airbag4', 'Airbag4', 'Airbag4'),
    ('pasajeros_vista', 'airbag5', 'Airbag5', 'Airbag5'),
    ('pasajeros_vista', 'reflectante', 'Reflectante', 'Reflectante'),
    ('pasajeros_vista', 'autorizacion_transp_mp', 'Autorizacion transp mp', 'Autorizacion transp mp'),
    ('pasajeros_vista', 'vigilante_jurado', 'Vigilante jurado', 'Vigilante jurado'),
    ('peatones_vista', 'cod_accidente', 'Cod accidente', 'Cod accident'),
    ('peatones_vista', 'sexo', 'Sexo', 'Sexe'),
    ('peatones_vista', 'nacionalidad', 'Nacionalidad', 'Nacionalitat'),
    ('peatones_vista', 'cod_peaton', 'Cod peaton', 'Cod peaton'),
    ('peatones_vista', 'edad', 'Edad', 'Edat'),
    ('peatones_vista', 'accion_peaton', 'Accion peaton', 'Accion peaton'),
    ('peatones_vista', 'acc_seguridad', 'Acc seguridad', 'Acc seguridad'),
    ('peatones_vista', 'lesividad', 'Lesividad', 'Lesividad'),
    ('peatones_vista', 'tipo_lesiones', 'Tipo lesiones', 'Tipus lesiones'),
    ('peatones_vista', 'loc_lesiones', 'Loc lesiones', 'Loc lesiones'),
    ('peatones_vista', 'defecto_fisico_previo', 'Defecto fisico previo', 'Defecto fisico previo'),
    ('peatones_vista', 'infracciones_peaton', 'Infracciones peaton', 'Infracciones peaton'),
    ('peatones_vista', 'cond_psicofisicas', 'Cond psicofisicas', 'Cond psicofisicas'),
    ('peatones_vista', 'tasa1', 'Tasa1', 'Tasa1'),
    ('peatones_vista', 'tasa2', 'Tasa2', 'Tasa2'),
    ('peatones_vista', 'alcoholemia', 'Alcoholemia', 'Alcoholemia'),
    ('peatones_vista', 'responsable', 'Responsable', 'Responsable'),
    ('peatones_vista', 'se_nego_alcoholemia', 'Se nego alcoholemia', 'Se nego alcoholemia'),
    ('peatones_vista', 'detenido', 'Detenido', 'Detenido');

------------------------------------------------------------------------------------------------
-- Catálogo de carreteras: tramos (stretches). pk_i/pk_f in km; the line's M values are metres
-- along the road (pk * 1000). A stretch is in force from fecha_alta (included) to fecha_baja
-- (excluded). titularidad: owner code (10 Ministerio, 20 CIT, 30 Diputación, 40 Municipal,
-- 60 Otras Administraciones).
------------------------------------------------------------------------------------------------

CREATE TABLE layers.tramos_carreteras (
    id           serial PRIMARY KEY,
    matricula    varchar NOT NULL,
    titularidad  integer,
    pk_i         integer,
    pk_f         integer,
    fecha_alta   date NOT NULL DEFAULT '1900-01-01',
    fecha_baja   date NOT NULL DEFAULT '9999-12-31',
    the_geom     geometry(MultiLineStringM,25830)
);

INSERT INTO layers.tramos_carreteras (matricula, titularidad, pk_i, pk_f, fecha_alta, fecha_baja, the_geom) VALUES
    ('CV-10', 20, 0, 10, '2000-01-01', '9999-12-31',
     ST_GeomFromText('MULTILINESTRING M ((725000 4372000 0, 735000 4372000 10000))', 25830)),
    ('CV-10', 20, 10, 20, '2000-01-01', '9999-12-31',
     ST_GeomFromText('MULTILINESTRING M ((735000 4372000 10000, 735000 4382000 20000))', 25830)),
    ('CV-20', 20, 0, 5, '2000-01-01', '9999-12-31',
     ST_GeomFromText('MULTILINESTRING M ((725000 4380000 0, 728000 4384000 5000))', 25830)),
    -- an old alignment of CV-10, no longer in force
    ('CV-10', 20, 0, 10, '1990-01-01', '2000-01-01',
     ST_GeomFromText('MULTILINESTRING M ((725000 4371000 0, 735000 4371000 10000))', 25830));

------------------------------------------------------------------------------------------------
-- Capacities (cegesev-capacity plug-in)
-- Filled by the plug-in's import (import-capacities). Stretches are identified by codigo; a
-- stretch has one row per year in tramos_capacidad (capacidad: vehicles/hour, imd: mean daily
-- intensity). pk_i/pk_f in km along the road 'matricula'; the_geom is cut from the road
-- catalogue's line in force at import time.
------------------------------------------------------------------------------------------------

CREATE SCHEMA capacidades;

CREATE TABLE capacidades.tramos_capacidad (
    id         serial PRIMARY KEY,
    codigo     varchar NOT NULL,
    matricula  varchar NOT NULL,
    pk_i       double precision NOT NULL,
    pk_f       double precision NOT NULL,
    anyo       integer NOT NULL,
    capacidad  integer,
    imd        integer,
    the_geom   geometry(MultiLineString,25830),
    UNIQUE (codigo, anyo)
);

-- Intensidad diaria: vehicles on each day of the year.
CREATE TABLE capacidades.intensidad_diaria (
    codigo      varchar NOT NULL,
    anyo        integer NOT NULL,
    dia         date NOT NULL,
    intensidad  integer,
    PRIMARY KEY (codigo, anyo, dia)
);

-- Evolución mensual: mean daily intensity of each month (mes 1-12).
CREATE TABLE capacidades.evolucion_mensual (
    codigo      varchar NOT NULL,
    anyo        integer NOT NULL,
    mes         integer NOT NULL CHECK (mes BETWEEN 1 AND 12),
    intensidad  integer,
    PRIMARY KEY (codigo, anyo, mes)
);

-- Capacity layer: one point on each stretch, with its capacity values.
CREATE VIEW capacidades.capacidades_vista AS
    SELECT id, codigo, matricula, pk_i, pk_f, anyo, capacidad, imd,
           ST_PointOnSurface(the_geom)::geometry(Point,25830) AS the_geom
    FROM capacidades.tramos_capacidad;

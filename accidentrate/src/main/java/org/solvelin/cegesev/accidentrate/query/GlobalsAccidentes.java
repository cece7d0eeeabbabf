package org.solvelin.cegesev.accidentrate.query;

/**
 * Clase con elementos globales para el módulo de accidentes; en la cual se almacenan las constantes necesarias para identificar los diferentes elementos del módulo de accidentes.
 * 
 * 
 */
public class GlobalsAccidentes {
    // Nombre de la capa que contiene los accidentes
    public static final String ACCIDENTES_LAYER_NAME = "accidentes";
    
    // Nombre del campo que contiene el código del accidente en la tabla de accidentes
    public static final String CODACCIDENTE_FIELD_NAME = "cod_accidente";
    
    // Nombre del esquema de accidentes
    public static final String ACCIDENTES_SCHEMA_NAME = "accidentes";
    /**
     * These view names carry no schema. Prefixed with ACCIDENTES_SCHEMA_NAME and a dot, they give
     * the TablasBD names, for example "accidentes.accidentes_vista".
     */
    public static final String ACCIDENTES_VIEW_NAME = "accidentes_vista";
    public static final String VEHICULOS_VIEW_NAME = "vehiculos_vista";
    public static final String CONDUCTORES_VIEW_NAME = "conductores_vista";
    public static final String PASAJEROS_VIEW_NAME = "pasajeros_vista";
    public static final String PEATONES_VIEW_NAME = "peatones_vista";
}

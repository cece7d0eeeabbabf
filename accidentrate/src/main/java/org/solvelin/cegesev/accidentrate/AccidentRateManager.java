/*
 * Declares the central service of the accident-rate module, together with the database names it
 * works against. Callers get feature stores by schema and table and build geometry queries for
 * accidents. They also read and change a closing date that decides whether a given date is still
 * open for changes, and they insert, update or delete features. The service creates import
 * processes, XML file loaders and report objects. The constants give schema, table and column
 * names for accidents, for their vehicles, passengers and pedestrians, and for the configuration
 * row that holds the closing date. Implementations are obtained through
 * AccidentRateLocator.getManager.
 */
package org.solvelin.cegesev.accidentrate;

import java.io.File;
import java.util.Date;

import org.cresques.cts.IProjection;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoader;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoaderListener;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.WriteException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.tools.exception.BaseException;

public interface AccidentRateManager {
	
	/**
	 * These are action names. Interface fields are implicitly public, static and final, so they
	 * are constants even without those modifiers.
	 */
	static String ACCIDENT_EDITING = "accident-edit";
	static String ACCIDENT_DELETING = "accident-delete";
	
	/**
	 * Date and hour patterns kept as plain strings; nothing in this interface parses them.
	 */
	public static final String DATE_FORMAT = "dd-MM-yyyy";
	public static final String HOUR_FORMAT = "HH:mm";
	
	public static final String ACCIDENT_SCHEMA = "accidentes";
	public static final String ACCIDENT_TABLE = "accidentes";
	public static final String INFORM_TABLE = "informes";
	/**
	 * The projection is given as an EPSG code string. The geometry column of the accident table is
	 * the_geom.
	 */
	public static final String PROJECTION = "EPSG:25830";
	public static final String ACCIDENT_COD_FIELD = "cod_accidente";
	public static final String ACCIDENT_DATE_FIELD = "fecha_accidente";
	public static final String ACCIDENT_ROAD_FIELD = "dvc_cod_carretera";
	public static final String ACCIDENT_PK_FIELD = "pk";
	public static final String ACCIDENT_GEOM_FIELD = "the_geom";
	
	/**
	 * The closing date lives in a configuration table in its own schema, next to an edit-accidents
	 * key and an is_enabled column.
	 */
	public static final String CLOSING_DATE_SCHEMA = "administracion";
	public static final String CLOSING_DATE_TABLE = "configuracion";
	public static final String CLOSING_DATE_FIELD = "fecha_cierre_mod_accidentes";
	public static final String ALLOW_EDIT_ACCIDENTS = "edit-accidents";
	public static final String CLOSING_DATE_AVAILABLE_FIELD = "is_enabled";
	
	/**
	 * Each child table joins to accidents on cod_accidente, which is the same text as
	 * ACCIDENT_COD_FIELD.
	 */
	public static final String VEHICULO_TABLE = "vehiculos";
	public static final String VEHICULO_ACCIDENT_COD_FIELD = "cod_accidente";
	
	public static final String PASAJEROS_TABLE = "pasajeros";
	/**
	 * This constant is declared as Object although it holds a String, so code that needs a String
	 * must cast it or call toString.
	 */
	public static final Object PASAJERO_ACCIDENT_COD_FIELD = "cod_accidente";
	
	public static final String PEATONES_TABLE = "peatones";
	public static final Object PEATON_ACCIDENT_COD_FIELD = "cod_accidente";
	
	public static final String ACCIDENT_IS_LAYER = "isAccidentLayer";
	public static final String ACCIDENT_FIELD_DESCRIPTION = "description";
	public static final String ACCIDENT_FIELD_TYPE = "type";
	public static final String ACCIDENT_FIELD_DEFAULTVALUES = "defaultValues";
	
	public AccidentImportProcess createImportProcess();
	
	/**
	 * Three overloads narrow the lookup by schema and table, then by a field, then by a boolean.
	 * What the last two arguments mean is left to the implementation.
	 */
	public FeatureStore getFeatureStore(String schema, String table, String field, boolean b);
	
	public FeatureStore getFeatureStore(String schema, String table, String field);

	public FeatureStore getFeatureStore(String schema, String table);
	
	public FeatureQuery getAccidentsByGeometry(FeatureStore store, IProjection accidentProjection, Geometry geometry) throws BaseException;
	
	public XMLFilesLoader getXMLFilesLoader(File xmlFilesFolder, File importedXMLFile, XMLFilesLoaderListener fileLoaderListener);

	public UserQueryManager getUserQueryManager();
	
	public Date getClosingDate();
	
	/**
	 * Changing the closing date may raise DataException. isAllowedByClosingDate answers the
	 * question for one date at a time.
	 */
	public void setClosingDate(Date newDate) throws DataException;
	
	public void setClosingDateAvailable(Feature feature, boolean editActive);
	
	public boolean isAllowedByClosingDate(Date date);
	
	public Feature getClosingDateConfiguration();

	public boolean updateFeature(FeatureStore store, Feature feature);

	public boolean insertFeature(FeatureStore store, Feature feature) throws WriteException;

	public boolean deleteFeature(FeatureStore store, Feature feature);
	
	/**
	 * Converts a java.util.Date into its java.sql.Date subtype for use with SQL date columns.
	 */
	public java.sql.Date getSQLDate(Date date);
	
	public boolean updateGeometry(AccidentImport accident);
	
	public void removeStore(FeatureStore fst);
	
	public void addEntityTrace(String message);
	
	public void getEntityTrace();

	public Informe createInforme();

	public Informe createInforme(Feature feature);

	public boolean isCurrentUserAllowed(String action);

	public String getAccidentFieldDescription(String accidentFieldName);

	public String getAccidentFieldDefaultValues(String accidentFieldName);

	public AccidentImport createAccidentImport(Feature feature);
	
}

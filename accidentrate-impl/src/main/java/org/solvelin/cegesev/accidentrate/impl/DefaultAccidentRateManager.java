package org.solvelin.cegesev.accidentrate.impl;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.cresques.cts.IProjection;
import org.solvelin.andami.PluginServices;
import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultAccidentImport;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultInforme;
import org.solvelin.cegesev.accidentrate.impl.query.DefaultUserQueryManager;
import org.solvelin.cegesev.accidentrate.impl.xml.DefaultXMLFilesLoader;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoader;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoaderListener;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.ProviderNotRegisteredException;
import org.solvelin.fmap.dal.exception.ValidateDataParametersException;
import org.solvelin.fmap.dal.exception.WriteException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontext.layers.vectorial.IntersectsGeometryEvaluator;
import org.solvelin.lrs.lib.api.LrsAlgorithmsLocator;
import org.solvelin.lrs.lib.api.LrsAlgorithmsManager;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.locator.LocatorException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAccidentRateManager implements AccidentRateManager {
	
	private static final Logger logger = LoggerFactory.getLogger(DefaultAccidentRateManager.class);
	
	private DefaultUserQueryManager queryManager;
	private SimpleIdentityManager identityManager;
	private I18nManager i18nManager;
	private AccidentCatalogManager carreterasManager;
	private LrsAlgorithmsManager lrsManager;
	private DataManager dataManager;

	/* stores multiton */
	private Map<String, FeatureStore> stores = new HashMap<String, FeatureStore>();
	private List<String> entityTrace = new ArrayList<String>();
	private AccidentRateManager manager;
	private Map<String, String> fieldDefinition;
	
	/**
	 * Collaborators are looked up once, at construction, so the libraries that provide them must
	 * be initialized before this manager is created.
	 */
	public DefaultAccidentRateManager() {
		this.identityManager = ToolsLocator.getIdentityManager();
		this.i18nManager = ToolsLocator.getI18nManager();
		this.carreterasManager = AccidentCatalogLocator.getManager();
		this.lrsManager = LrsAlgorithmsLocator.getLrsAlgorithmsManager();
		this.dataManager = DALLocator.getDataManager();
	}
	
	public AccidentImportProcess createImportProcess() {
		return new DefaultAccidentImportProcess();
	}
	
	/**
	 * Cached stores are keyed as "schema.table", e.g. "administracion.configuracion". A hit
	 * returns the same shared instance, so callers must not dispose it directly; removeStore drops
	 * it from the cache.
	 */
	@Override
	public FeatureStore getFeatureStore(String schema, String table) {
		
		//check if the table is open
		if (stores.containsKey(schema + "." + table))
			return stores.get(schema + "." + table);
		
		return getFeatureStore(schema, table, null, false);
	}

	/**
	 * Return the FeatureStore
	 * 
	 * @param table  	is the table to open
	 * @param sql		sql string to execute at feature store open
	 * @return 			FeatureStore to operate with the table
	 */
	@Override
	public FeatureStore getFeatureStore(String schema, String table, String sql) {
		return getFeatureStore(schema, table, sql, false);
	}
	
	/**
	 * Return the FeatureStore
	 * 
	 * @param table  		is the table to open
	 * @param sql			sql string to execute at feature store open
	 * @param isEditMethod	true if the store is used to do an editing operation
	 * @return 				FeatureStore to operate with the table
	 */
	@Override
	public FeatureStore getFeatureStore(
					String schema, String table, String sql, boolean isEditMethod) {
		
		FeatureStore store;
		DataStoreParameters connection = AccidentCatalogLocator.getManager().getConnectionParams();
		
		if (connection != null) {
			JDBCStoreParameters jdbcConn;

			try {
				logger.debug("Validating user from Database...");
				// The connection parameters must be JDBCStoreParameters. A ClassCastException is
				// not caught by the handlers below.
				jdbcConn = (JDBCStoreParameters) connection;
				jdbcConn.setSchema(schema);
				jdbcConn.setTable(table);
				
				// SQL is set only when it is non-empty, so an empty string behaves like null.
				if (sql != null && !sql.isEmpty())
					jdbcConn.setSQL(sql);
				
				DataManager dataManager = DALLocator.getDataManager();
				
				if (isEditMethod) {
					dataManager.openStore("PostgreSQL", jdbcConn);
					return null;
				}
				
				// Every failure path below returns null after a debug log, so callers must check
				// for null.
				store = (FeatureStore) dataManager.openStore("PostgreSQL", jdbcConn);

				//store the FeatureStore if it does not have a sql expr.
				if (sql == null || sql.isEmpty())
					stores.put(schema + "." + table, store);
				
				
				return store;
				
			} catch (ValidateDataParametersException e) {
				logger.debug("Error validating data parameters: ", e);
				return null;
			} catch (InitializeException e) {
				logger.debug("Error initializating: ", e);
				e.printStackTrace();
				return null;
			} catch (ProviderNotRegisteredException e) {
				logger.debug("Provider not registered: ", e);
				return null;
			} 
		}
		
		logger.debug("Failed to make connection!");
		return null;
		
	}
	
	public XMLFilesLoader getXMLFilesLoader(
				File file, File xsdFile, XMLFilesLoaderListener listener) {
		return new DefaultXMLFilesLoader(file, xsdFile, listener);
	}

	/**
	 * Get the query that filters the features intersecting the given geometry
	 * 
	 * @param featureStore  - FeatureStore to query
	 * @param query_proj  	- projection of the geometry to do the query
	 * @param query_geo		- geometry to intersect
	 * @return				- query to add some filter on it
	 * @throws BaseException
	 */
	public FeatureQuery getAccidentsByGeometry(
					FeatureStore featureStore, IProjection query_proj, Geometry query_geo) throws BaseException {

		FeatureQuery featureQuery = featureStore.createFeatureQuery();
		
		String geomName = featureStore.getDefaultFeatureType().getDefaultGeometryAttributeName();

		FeatureType featureType = featureStore.getDefaultFeatureType();
		featureQuery.setFeatureType(featureType);
		
		IntersectsGeometryEvaluator iee = new IntersectsGeometryEvaluator(
						query_geo,
						query_proj,
						featureType,
						geomName
						);

		featureQuery.addFilter(iee);
		
		// Definimos los campos a 'devolver' en el FeatureQuery
		featureQuery.setAttributeNames(null);

		return featureQuery;

	}
	
	public UserQueryManager getUserQueryManager() {
		if (queryManager == null)
			queryManager = new DefaultUserQueryManager();
		
		return queryManager;
	}
	
	/**
	 * Check if the input date is allowed in the database by its permissions
	 * @param date 		Date of the accident
	 * @return 			false if the date is less than the allowed date
	 */
	public boolean isAllowedByClosingDate(Date date) {
		
		// A null closing date means none is defined, the newest one is disabled, or it could not
		// be read. In all of these cases every date is allowed.
		Date closingDate = getClosingDate();
		
		if (closingDate == null)
			return true;
		
		// A date equal to the closing date is allowed. A null date throws NullPointerException.
		return date.compareTo(closingDate) >= 0;
	}
	
	/**
	 * Returns a copy of the row with the latest closing date, or null when the table is empty. On
	 * equal dates the first row read is kept. An exception is logged, and whatever was found so
	 * far is returned.
	 */
	public Feature getClosingDateConfiguration() {
		Feature newest = null;
		FeatureStore configurationStore = getFeatureStore("administracion", "configuracion");
		FeatureSet featureSet = null;
		DisposableIterator it = null;
		
		try {
			featureSet = configurationStore.getFeatureSet();
			
			if (featureSet.getSize() < 1)
				logger.error("No closing date for accidents defined");
			else {
				it = featureSet.fastIterator();
				
				while (it.hasNext()) {
					
					Feature dateConfig = (Feature) it.next();
					Date date = dateConfig.getDate("fecha_cierre_mod_accidentes");

					if (newest == null)
						newest = dateConfig.getCopy();
					
					//get the newest date
					if (date.after(newest.getDate("fecha_cierre_mod_accidentes")))
						newest = dateConfig.getCopy();
					
				}
				
			}

		}
		catch (Exception e) {
			logger.error("Error getting closing date for accidents: ", e);
			  
		}
		finally {
			if (it != null)
				it.dispose();
			if (featureSet != null)
				featureSet.dispose();
		}
		return newest;
	}
	/**
	 * Get the most recent date at which accidents can be modified
	 * @return the most recent date without edit permission, or null if it is disabled
	 */
	public Date getClosingDate() {
		Date newest = null;
		boolean isEnabled = true;
		FeatureStore configurationStore = getFeatureStore("administracion", "configuracion");
		FeatureSet featureSet = null;
		DisposableIterator it = null;
		
		try {
			featureSet = configurationStore.getFeatureSet();
			
			if (featureSet.getSize() < 1)
				logger.error("No closing date for accidents defined");
			else {
				it = featureSet.fastIterator();
				
				while (it.hasNext()) {
					
					Feature dateConfig = (Feature) it.next();
					Date date = dateConfig.getDate("fecha_cierre_mod_accidentes");

					if (newest == null) {
						newest = date;
						isEnabled = dateConfig.getBoolean("is_enabled");
					}
					
					//get the newest date
					if (date.after(newest)){
						newest = date;
						isEnabled = dateConfig.getBoolean("is_enabled");
					}
					
				}
				
			}

		}
		catch (Exception e) {
			logger.error("Error getting closing date for accidents: ", e);
			  
		}
		finally {
			if (it != null)
				it.dispose();
			if (featureSet != null)
				featureSet.dispose();
		}
		
		//if disabled set to null the closing date
		if (!isEnabled)
			return null;
		
		return newest;
	}
	
	/**
	 * Set the closing date for accidents as a new enabled configuration
	 * @param closingDate
	 */
	public void setClosingDate(Date closingDate) throws DataException {
		
		FeatureStore configurationStore = getFeatureStore("administracion", "configuracion");
		EditableFeature feat;
		
			feat = configurationStore.createNewFeature();

			feat.setString("usermod", identityManager.getCurrentIdentity().getID());
			feat.setDate("fecha_cierre_mod_accidentes", closingDate);
			feat.setBoolean("is_enabled", true);

			// An empty table starts at id_conf 1. Otherwise the first free successor from
			// getConfigurationId is used.
			if (configurationStore.getFeatureCount() == 0)
				feat.setInt("id_conf", 1);
			else {
				feat.setInt("id_conf", getConfigurationId());
			}
			//store the configuration
			insertFeature(configurationStore, feat);

	}
	
	/**
	 * Enable or disable the closing date to do not allow edit permission 
	 * @param closingDate
	 */
	public void setClosingDateAvailable(Feature closingDate, boolean isAvailable) {
		
			// No stored closing date yet (the panel's feature is null): nothing to enable or disable.
			if (closingDate == null)
				return;
			FeatureStore configurationStore = getFeatureStore("administracion", "configuracion");

			EditableFeature feat = closingDate.getEditable();

			feat.setString("usermod", identityManager.getCurrentIdentity().getID());
			feat.setBoolean("is_enabled", isAvailable);
			
			//store the configuration
			updateFeature(configurationStore, feat);

	}
	
	/**
	 * The query returns id_conf+1 for every row whose successor is missing. With ids 1, 2 and 4 it
	 * yields 3 and 5. There is no ORDER BY, so the first row the database returns is used. An
	 * empty result or a DataException gives 1.
	 */
	private int getConfigurationId() {
		
		String sql = 
				"SELECT t1.id_conf+1 FROM administracion.configuracion t1 " +
			    "WHERE NOT EXISTS(SELECT * FROM administracion.configuracion t2 WHERE t2.id_conf = t1.id_conf + 1)";
		
		FeatureStore configurationStore = getFeatureStore("administracion", "configuracion", sql);
		FeatureSet featureSet = null;
		DisposableIterator it = null;
		
		try {
			featureSet = configurationStore.getFeatureSet();
			it = featureSet.fastIterator();
			
			if (!it.hasNext()) {
				return 1;
			}
			
			Feature feat = (Feature) it.next();
			// Column 0 is the computed id_conf+1, not a stored attribute.
			int id = feat.getInt(0);
			
			return id;
			
		} catch (DataException e) {
			e.printStackTrace();
			return 1;
		} finally {
			if (it != null)
				it.dispose();
			if (featureSet != null)
				featureSet.dispose();
			if (configurationStore != null)
				configurationStore.dispose();
		}
	}

	@Override
	/**
	 * Updates the information of a Feature in a FeatureStore
	 * 
	 * @param store		FeatureStore to operate
	 * @param feature	Feature to be updated
	 * @return			true if the update it's ok
	 */
	public boolean updateFeature(FeatureStore store, Feature feature) {
		// If the store was already editing, the change is committed and the store stays in edit
		// mode for the caller. Otherwise editing is opened and closed here. Any exception returns
		// false after logging the error.
		try {
			
			boolean isInEdition = store.isEditing();
			
			if (!isInEdition)
				store.edit();
			
			store.update(feature.getEditable());
				
			if (!isInEdition) {
				store.commitChanges();
				store.finishEditing();
			}
			else
				store.commitChanges();
			return true;
		} catch (Exception e) {
			logger.error("Error updating feature: ", e);
			return false;
		}
	}
	
	@Override
	/**
	 * Add a Feature into a FeatureStore
	 * 
	 * @param store		FeatureStore to do the operation
	 * @param feature 	feature to insert
	 */
	public boolean insertFeature(FeatureStore store, Feature feature)
			throws WriteException {
		// If the store was already editing, the insert stays inside the caller's edit session
		// until that session finishes. A DataException is shown in a dialog and rethrown as
		// WriteException.
		try {
			
			boolean isInEdition = store.isEditing();
			
			if (!isInEdition)
				store.edit();
			
			store.insert(feature.getEditable());
			
			if (!isInEdition)
				store.finishEditing();
			
		} catch (DataException e) {
			JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(), e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			throw new WriteException(e.getMessage(), e);
		}
		
		return true;
	}
	
	@Override
	/**
	 * Remove the Feature with the same FID as exists on FeatureStore
	 * 
	 * @param store		FeatureStore to do the operation
	 * @param feature 	Feature to remove
	 */
	public boolean deleteFeature(FeatureStore store, Feature feature) {
		
		// Follows the same edit-session rule as insertFeature, but failures are shown in a dialog
		// and reported as false instead of thrown.
		try {
			
			boolean isInEdition = store.isEditing();
			
			if (!isInEdition)
				store.edit();
			
			store.delete(feature);
			
			if (!isInEdition)
				store.finishEditing();
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(), e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
			
			return false;
		}
		
		
	}
	
	/**
	 * Convert the util.Date to sql.Date
	 * @param date
	 * @return
	 */
	@Override
	public java.sql.Date getSQLDate(Date date) {
		
		// Null passes through. Otherwise the millisecond value is kept unchanged.
		if (date == null)
			return null;
		
		return new java.sql.Date(date.getTime());
	}
	
	/**
	 * GeoCodification of the accidents. PK accidents without geometry
	 * @param accidente accident to locate
	 * @return true if a location was found and set on the accident
	 */
	public  boolean updateGeometry(AccidentImport accidente) {

		// The accident is changed only when a point is found. False leaves its geometry untouched.
		Point accidentLocation = geocodificar(
				accidente.getCodAccidente(), accidente.getFechaAccidente(),
				accidente.getDvcCodCarretera(), accidente.getPK());
		

		if (accidentLocation != null) {
			accidente.setGeometry(accidentLocation);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns the first point found on the stretches valid at the given date whose matricula
	 * matches codCarretera, or null. pk must not be null, because unboxing it throws
	 * NullPointerException, which none of the catches handles.
	 */
	public  Point geocodificar(String codAccidente, Date fecha,
			String codCarretera, Double pk) {

		logger.info("Geocodificando accidente ('" + codAccidente + "')...");

		Point accidentLocation = null;

		FeatureStore strechesStore = carreterasManager.getStretchFeatureStore();
		FeatureQuery featureQuery = carreterasManager.getVigentStretchesQuery(
													strechesStore, fecha);
		FeatureSet featureSet = null;
		// build one expression for matriculas
		StringBuilder expression = new StringBuilder();
		expression.append("matricula");
		expression.append("=");
		// Doubling single quotes keeps the code inside the SQL literal. A null code becomes the
		// text 'null' through String.valueOf.
		expression.append("'" + String.valueOf(codCarretera).replace("'", "''") + "'");

		try {
			featureQuery.addFilter(dataManager.createExpresion(expression
					.toString()));
			featureSet = strechesStore.getFeatureSet(featureQuery);

			if (!featureSet.isEmpty()) {
				DisposableIterator it = featureSet.fastIterator();
				while (it.hasNext()) {
					Feature strech = (Feature) it.next();

					// The measure passed is pk * 1000; pk 12.5 gives 12500.
					accidentLocation = lrsManager.getMPointFromGeometry(
							strech.getDefaultGeometry(), pk * 1000);

					// Stretches are tried in feature set order, and the first one that yields a
					// point wins.
					if (accidentLocation != null)
						break;

				}

				it.dispose();
			}

		} catch (DataException e) {
			e.printStackTrace();

		} catch (CreateGeometryException e) {
			e.printStackTrace();
		} catch (LocatorException e) {
			e.printStackTrace();
		} finally {
			if (featureSet != null)
				featureSet.dispose();
			
			// The stretch store is disposed on every call, including after errors.
			strechesStore.dispose();
		}

		return accidentLocation;
	}

	/**
	 * Destroy the FeatureStore and remove it from the stores' list
	 * @param store
	 */
	public void removeStore(FeatureStore store) {
		//search for the FeatureStore reference within the list of stores

		if (stores.containsValue(store)) {
			// Removing and then breaking at once avoids a ConcurrentModificationException from
			// continuing the key iteration. A store that is not in the cache is neither disposed
			// nor removed.
			Iterator<String> it = stores.keySet().iterator();

			while (it.hasNext()) {
				String key = it.next();

				if (stores.get(key).equals(store)) {
					//close store and remove from the list
					store.dispose();
					stores.remove(key);
					break;
				}
			}
		}

		logger.info("CLOSING STORE - now are opened " + stores.size() + " stores");
	}

	@Override
	public void addEntityTrace(String text) {

		// Entries are only ever added, so the list grows with every call.
		entityTrace.add(text);
		getEntityTrace();
	}
	
	public void getEntityTrace() {
	}

	public Informe createInforme() {
		return new DefaultInforme();
	}
	
	public Informe createInforme(Feature feat) {
		return new DefaultInforme(feat);
	}
	
	/**
	 * Show a message if the user has not the permissions to make a command
	 * @param command the command to be executed
	 * @return true if the current user is allowed to execute this action command
	 */
	public boolean isCurrentUserAllowed(String command) {
		
		// The dialog has a null parent, so Swing centres it on the screen rather than over the
		// main frame.
		boolean allowed = identityManager.getCurrentIdentity().isAuthorized(command);
		
		if (!allowed)
			JOptionPane.showMessageDialog(null,
					i18nManager.getTranslation("_user_not_allowed"),
					i18nManager.getTranslation("_permission_denied"),
					JOptionPane.ERROR_MESSAGE);
		
		return allowed;
		
	}
	
	/**
	 * Creates a HashMap from accident field names to the tables holding their possible values
	 */
	private void createAccidentFieldDefinition(){
		// Maps an accident field name to the table that holds its allowed values. Several fields
		// share the same values table.
		fieldDefinition = new HashMap<String, String>();

		fieldDefinition.put("tipo", "valores_accidente_tipo");
		fieldDefinition.put("estado", "valores_estado_accidente");
		fieldDefinition.put("titularidad", "valores_titularidad");
		fieldDefinition.put("titularidad_dgt", "valores_titularidad");
		fieldDefinition.put("tipo_dia", "valores_tipo_dia");
		fieldDefinition.put("operacion_especial", "valores_operacion_especial");
		fieldDefinition.put("no_contabilizable", "valores_no_contabilizable");
		fieldDefinition.put("sentido", "valores_sentido");
		fieldDefinition.put("anchura_carril", "valores_anchura_carril");
		fieldDefinition.put("anchura_calzada", "valores_anchura_calzada");
		fieldDefinition.put("marcas_viales", "valores_marcas_viales");
		fieldDefinition.put("prioridad_regulada_por", "valores_prioridad_regulada_por");
		fieldDefinition.put("arcen", "valores_arcen");
		fieldDefinition.put("circulacion", "valores_circulacion");
		fieldDefinition.put("interseccion_con", "valores_interseccion_con");
		fieldDefinition.put("tipo_interseccion", "valores_tipo_interseccion");
		fieldDefinition.put("acondicionamiento", "valores_acondicionamiento");
		fieldDefinition.put("fuera_interseccion", "valores_fuera_interseccion");
		fieldDefinition.put("circulacion_medidas_especiales", "valores_circulacion_medidas_especiales");
		fieldDefinition.put("superficie", "valores_superficie");
		fieldDefinition.put("luminosidad", "valores_luminosidad");
		fieldDefinition.put("tipo_accidente", "valores_tipo_accidente");
		fieldDefinition.put("subtipo_accidente", "valores_subtipo_accidente");
		fieldDefinition.put("animal", "valores_animal");
		fieldDefinition.put("zona", "valores_zona");
		fieldDefinition.put("dvc_tipo_via", "valores_tipo_via_carretera");
		fieldDefinition.put("dvu_tipo_via", "valores_tipo_via_carretera");
		fieldDefinition.put("dvc_tipo_via_original", "valores_tipo_via_carretera");
		fieldDefinition.put("factores_atmosfericos", "valores_factores_atmosfericos");
		fieldDefinition.put("visibilidad_restringida_por", "valores_visibilidad_restringida_por");
		fieldDefinition.put("senyalizacion_peligro", "valores_senyalizacion_peligro");
		fieldDefinition.put("otras_circunstancias", "valores_otras_circunstancias");
		fieldDefinition.put("arboles", "valores_arboles");
		fieldDefinition.put("visibilidad_senyalizacion_vertical", "valores_visibilidad_senyalizacion_vertical");
		fieldDefinition.put("incendio_localizacion", "valores_incendio_localizacion");
		fieldDefinition.put("derrame_unidad", "valores_derrame_unidad");
		fieldDefinition.put("mes", "valores_mes");
		fieldDefinition.put("color", "valores_vehiculos_color");
		fieldDefinition.put("tipo_vehiculo", "valores_tipo_vehiculo");
		fieldDefinition.put("mma", "valores_mma");
		fieldDefinition.put("grupos_mma", "valores_grupos_mma");
		fieldDefinition.put("tipo_pasajero", "valores_tipo_pasajero");
		fieldDefinition.put("estado_vehiculo", "valores_estado_vehiculo");
		fieldDefinition.put("circuns_especiales", "valores_circuns_especiales");
		fieldDefinition.put("velocidad", "valores_velocidad");
		fieldDefinition.put("pos_autobus", "valores_pos_autobus");
		fieldDefinition.put("pos_camion", "valores_pos_camion");
		fieldDefinition.put("pos_motocicleta", "valores_pos_motocicleta");
		fieldDefinition.put("pos_turismo", "valores_pos_turismo");
		fieldDefinition.put("acc_seguridad", "valores_acc_seguridad_conductor");
		fieldDefinition.put("sexo", "valores_sexo");
		fieldDefinition.put("lesividad", "valores_lesividad");
		fieldDefinition.put("tipo_lesiones", "valores_tipo_lesiones");
		fieldDefinition.put("loc_lesiones", "valores_loc_lesiones");
		fieldDefinition.put("cond_psicofisicas", "valores_cond_psicofisicas");
		fieldDefinition.put("defecto_fisico_previo", "valores_defecto_fisico_previo");
		fieldDefinition.put("infracciones_peaton", "valores_infracciones_peaton");
		fieldDefinition.put("accion_peaton", "valores_accion_peaton");
		fieldDefinition.put("clase_permiso", "valores_clase_permiso");
		fieldDefinition.put("permiso_invalido", "valores_permiso_invalido");
		fieldDefinition.put("accion_conductor", "valores_accion_conductor");
		fieldDefinition.put("tipo_conductor", "valores_tipo_conductor");
		fieldDefinition.put("motivo_desplazamiento", "valores_motivo_desplazamiento");
		fieldDefinition.put("desplazamiento_previsto", "valores_desplazamiento_previsto");
		fieldDefinition.put("infracciones_administrativas", "valores_infracciones_administrativas");
		fieldDefinition.put("infracciones_conductor", "valores_infracciones_conductor");
		fieldDefinition.put("infracciones_peaton", "valores_infracciones_peaton");

	}
	
	/**
	 * Descripción de un campo de la tabla accidentes; no implementado, siempre devuelve null
	 * @param selectedValue
	 * @return
	 */
	public String getAccidentFieldDescription(String selectedValue) {
		return null;
	}
	
	/**
	 * Obtiene los valores por defecto de un campo de la tabla accidentes
	 * 
	 * @param selectedValue Nombre del campo a consultar
	 * @return Nombre de la tabla donde se consultan los posibles valores o null si
	 * el campo no esta contemplado en la definicion
	 */
	public String getAccidentFieldDefaultValues(String selectedValue) {
		
		//if the definition is not done, create it
		if (fieldDefinition == null)
			createAccidentFieldDefinition();
		
		// Built lazily on first use. Unknown field names give null.
		if (!fieldDefinition.containsKey(selectedValue))
			return null;
		
		return fieldDefinition.get(selectedValue);
	}

	/**
	 * Create the AccidentImport from a feature
	 * @return
	 */
	public AccidentImport createAccidentImport(Feature sel) {

		return new DefaultAccidentImport(sel);
	}

}

/*
 * Base class for entities stored as one EditableFeature in a table. The FeatureStore is fetched
 * from the manager by schema and table on every call. The constructor starts a blank feature.
 * insert writes it and then re-reads the stored row through a filter expression.
 * getFeatureIfExists finds rows by the same kind of filter. update and delete pass the current
 * feature to the manager.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.AccidentEntity;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.dispose.DisposableIterator;

/**
 * Clase abstracta que implementa la base de funcionalidad para las operaciones con
 * las entidades.
 *
 */
public abstract class DefaultBasicEntity implements AccidentEntity {

	/**
	 * Holds the entity's column values. insert and subclasses replace it with the stored row's
	 * editable copy.
	 */
	protected EditableFeature entity;

	protected AccidentRateManager manager = AccidentRateLocator.getManager();

	protected DataManager dataManager = DALLocator.getDataManager();

	protected String schema;

	protected String table;

    /**
     * If createNewFeature throws, the DataException is rethrown wrapped in an
     * IllegalStateException, so no entity is built without a feature.
     */
    public DefaultBasicEntity(String schema, String table) {
        this.schema = schema;
        this.table = table;
        FeatureStore store = manager.getFeatureStore(schema, table);
        try {
            this.entity = store.createNewFeature();
        } catch (DataException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates a new feature from the current values and inserts it. It then queries with filterExp
     * and adopts the first non-null match, so the entity reflects the row as stored. It returns
     * false if nothing matches or a DataException occurs. An empty filter queries the whole table
     * and takes its first row.
     */
    protected boolean insert(String filterExp) {
        FeatureStore store = manager.getFeatureStore(schema, table);
        boolean success = false;
        FeatureSet featureSet = null;
        try {
            this.entity = store.createNewFeature(this.entity);
            manager.insertFeature(store, this.entity);
            FeatureQuery featureQuery = store.createFeatureQuery();
            if (!StringUtils.isEmpty(filterExp)) {
                featureQuery.addFilter(dataManager.createExpresion(filterExp));
            }
            featureSet = store.getFeatureSet(featureQuery);
            if (!featureSet.isEmpty()) {
                DisposableIterator it = featureSet.fastIterator();
                while (it.hasNext()) {
                    Feature aux = (Feature) it.next();
                    if (aux != null) {
                        this.entity = aux.getEditable();
                        success = true;
                        break;
                    }
                }
                it.dispose();
            }

        } catch (DataException e) {
            e.printStackTrace();
            success = false;
        }finally {
            if (featureSet != null) {
                featureSet.dispose();
            }
        }

        return success;
    }

    public boolean feautureExists(String filterExp){
        return getFeatureIfExists(filterExp) != null;
    }

    /**
     * The loop runs to the end, so the last matching feature is returned, not the first. It
     * returns null when nothing matches or a DataException is caught. An empty filter matches
     * every row.
     */
    public Feature getFeatureIfExists(String filterExp) {

        FeatureStore store = manager.getFeatureStore(schema, table);
        Feature value = null;
        FeatureSet featureSet = null;
        try {
            FeatureQuery featureQuery = store.createFeatureQuery();
            if (!StringUtils.isEmpty(filterExp)) {
                featureQuery.addFilter(dataManager.createExpresion(filterExp));
            }
            featureSet = store.getFeatureSet(featureQuery);
            if (!featureSet.isEmpty()) {
                DisposableIterator it = featureSet.fastIterator();
                while (it.hasNext()) {
                    value = (Feature) it.next();
                }
                it.dispose();
            }
        } catch (DataException e) {
            e.printStackTrace();
            value = null;
        }finally {
            if (featureSet != null) {
                featureSet.dispose();
            }
        }
        return value;
    }



	/**
	 * The result is whatever manager.updateFeature reports for the current entity.
	 */
	public boolean update() {
		boolean success = false;

		FeatureStore store = manager.getFeatureStore(schema, table);
		success = manager.updateFeature(store, this.entity);

		return success;
	}

	public boolean delete() {
		boolean success = false;

		FeatureStore store = manager.getFeatureStore(schema, table);
		// The manager receives a non-editable copy of the entity rather than the editable feature.
		success = manager.deleteFeature(store, this.entity.getNotEditableCopy());

		return success;
	}
}

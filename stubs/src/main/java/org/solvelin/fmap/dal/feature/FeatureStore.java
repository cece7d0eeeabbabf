/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import java.util.List;

import org.solvelin.fmap.dal.DataStore;
import org.solvelin.fmap.dal.exception.DataException;

/**
 * A table (or a query) of a database. Changes are made in an edit session: insert, update and
 * delete are written by primary key on commitChanges (which stays editing) or finishEditing.
 */
public interface FeatureStore extends DataStore {

    FeatureType getDefaultFeatureType() throws DataException;

    List<FeatureType> getFeatureTypes() throws DataException;

    FeatureQuery createFeatureQuery();

    FeatureSet getFeatureSet() throws DataException;

    FeatureSet getFeatureSet(FeatureQuery query) throws DataException;

    long getFeatureCount() throws DataException;

    FeatureSelection createFeatureSelection() throws DataException;

    EditableFeature createNewFeature() throws DataException;

    /** A new feature with the values of the given one. */
    EditableFeature createNewFeature(Feature source) throws DataException;

    boolean isEditing();

    void edit() throws DataException;

    void insert(EditableFeature feature) throws DataException;

    void update(EditableFeature feature) throws DataException;

    void delete(Feature feature) throws DataException;

    void commitChanges() throws DataException;

    void finishEditing() throws DataException;

    void cancelEditing() throws DataException;
}

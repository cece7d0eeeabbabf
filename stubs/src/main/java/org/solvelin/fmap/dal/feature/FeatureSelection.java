/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import org.solvelin.fmap.dal.exception.DataException;

/** A set of selected features of a store (a feature is matched by its primary key). */
public interface FeatureSelection extends FeatureSet {

    void select(Feature feature) throws DataException;

    void deselect(Feature feature) throws DataException;

    boolean isSelected(Feature feature);

    void deselectAll() throws DataException;
}

/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing;

import javax.swing.table.TableModel;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSelection;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;

/** Table of features: one row per feature, one column per attribute (named as the attribute). */
public interface FeatureTableModel extends TableModel {

    Feature getFeatureAt(int row);

    /** The pager the rows come from (null for a model built over a store and query). */
    FeaturePagingHelper getFeaturePager();

    FeatureSelection getFeatureSelection();

    void setFeatureSelection(FeatureSelection selection);
}

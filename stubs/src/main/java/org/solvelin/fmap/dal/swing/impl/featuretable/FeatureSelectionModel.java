/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing.impl.featuretable;

import javax.swing.DefaultListSelectionModel;

import org.solvelin.fmap.dal.swing.FeatureTableModel;

/** Row selection model of a feature table (plain list selection: no caller reads it back from the model). */
public class FeatureSelectionModel extends DefaultListSelectionModel {

    private static final long serialVersionUID = 1L;

    public FeatureSelectionModel(FeatureTableModel model) {
    }
}

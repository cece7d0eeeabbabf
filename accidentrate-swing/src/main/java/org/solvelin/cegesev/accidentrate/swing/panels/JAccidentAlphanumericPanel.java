/*
 * Panel over a FeatureStore and FeatureQuery, giving back its Swing component, that store and
 * query, and an SQL string.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import javax.swing.JComponent;

import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;

public interface JAccidentAlphanumericPanel {
    
    public JComponent asJComponent();
    
    public FeatureStore getFeatureStore();
    
    public FeatureQuery getFeatureQuery();
    
    public String getSQL();

}

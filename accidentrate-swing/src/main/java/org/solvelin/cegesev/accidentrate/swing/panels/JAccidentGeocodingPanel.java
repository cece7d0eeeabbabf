/*
 * Panel built from a FeatureStore and MapControl; geocodingAccident takes a Feature, two field
 * names and a Geometry, while geocodeManuallySelectedAccident takes no arguments.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import javax.swing.JComponent;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.geom.Geometry;

public interface JAccidentGeocodingPanel {
    
    public JComponent asJComponent();

    public void doAccept();

    public void geocodingAccident(Feature record,String fieldCode, String fieldName, Geometry geometry);

    public void geocodeManuallySelectedAccident();

}

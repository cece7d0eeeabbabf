/*
 * Hands the feature list and feature type straight to AccidentTableModel; the only thing this
 * class adds is the package-visible indexes array.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.utils;

import java.util.List;

import org.solvelin.cegesev.accidentrate.swing.impl.panels.AccidentTableModel;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureType;

public class AccidentSorteableTableModel extends AccidentTableModel {

	private static final long serialVersionUID = 1103362792394505539L;
	
	int[] indexes;
	
	public AccidentSorteableTableModel(List<Feature> features, FeatureType featureType) {
		
		super(features, featureType);		
	}
      
}

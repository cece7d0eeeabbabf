/*
 * Declares how an accident record saves or deletes itself, reporting success as a boolean, and how
 * it finds its stored feature from a query string.
 */
package org.solvelin.cegesev.accidentrate.entities;

import org.solvelin.fmap.dal.feature.Feature;

public interface AccidentEntity {
	
	public boolean save();
	
	public boolean delete();
	
	public boolean feautureExists(String query);
	
	public Feature getFeatureIfExists(String query);

}

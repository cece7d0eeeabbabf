/*
 * Saves the concurrent factors attached to an Accidente and lists FactorConcurrente entries; only
 * the save declares the CORBA ApplicationException.
 */
package org.solvelin.cegesev.accidentrate.manager;

import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.solvelin.cegesev.accidentrate.entities.FactorConcurrente;
import org.omg.CORBA.portable.ApplicationException;

public interface FactoresConcurrentesManager {

	void saveFactoresConcurrentesAccidente(Accidente accidente) throws ApplicationException;

	List<FactorConcurrente> getFactoresConcurrentes();



}

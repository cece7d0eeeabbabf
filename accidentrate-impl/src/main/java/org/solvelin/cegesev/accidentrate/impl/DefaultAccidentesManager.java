/*
 * Implements AccidentesManager with bodies that do no work. getAccidente always returns null, save
 * always returns false, and every other method returns without reading its arguments or changing
 * any state.
 */
package org.solvelin.cegesev.accidentrate.impl;

import java.awt.geom.Point2D;
import java.sql.Date;
import java.util.ArrayList;

import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.solvelin.cegesev.accidentrate.manager.AccidentesManager;
import org.omg.CORBA.portable.ApplicationException;

public class DefaultAccidentesManager implements AccidentesManager {

	public Accidente getAccidente(String idAccidente) throws ApplicationException {
		return null;
	}

	public void importar(Accidente accidente, String rutaxml, Date fechaCorte) {
	    
	}

	public boolean save(Accidente accidente) {
		return false;
	}

	public void delete(ArrayList<String> expedientes) throws ApplicationException {
	}

	public void dispose() {
	}

	public void updateGeometry(Accidente accidente)	throws ApplicationException {
	}

	/**
	 * The updateGeometry overloads take the whole entity, a code with a date, codTramo and pK, or
	 * a code with a point. None of them has any effect.
	 */
	public void updateGeometry(String codAccidente, Date fecha, String codTramo, Double pK) throws ApplicationException {
	}

	public void updateGeometry(String codAccidente, Point2D geom) throws ApplicationException {
	}

}

/*
 * Contract for reading, importing, saving, deleting and relocating Accidente records keyed by an
 * accident code string. Several methods report failure through the CORBA ApplicationException
 * type, while importar and save declare no checked exceptions.
 */
package org.solvelin.cegesev.accidentrate.manager;

import java.awt.geom.Point2D;
import java.sql.Date;
import java.util.ArrayList;

import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.omg.CORBA.portable.ApplicationException;

public interface AccidentesManager {

	Accidente getAccidente(String codAccidente) throws ApplicationException;

	void importar(Accidente accidente, String userName, Date fecha);

	boolean save(Accidente accidenteAcutal);

	void delete(ArrayList<String> accidentes) throws ApplicationException;

	void updateGeometry(Accidente accidente) throws ApplicationException;

	/**
	 * Each geometry overload takes different input: a whole accident, a code with date, province
	 * and a Double, or a code with a ready Point2D.
	 */
	void updateGeometry(String codAccidente, Date fecha, String provincia,
			Double from) throws ApplicationException;

	void updateGeometry(String codAccidente, Point2D transform)
			throws ApplicationException;

	void dispose();

}

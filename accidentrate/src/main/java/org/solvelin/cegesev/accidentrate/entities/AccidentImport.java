/*
 * Declares an accident prepared for import: it carries a flag saying whether to import it and a
 * linked report.
 */
package org.solvelin.cegesev.accidentrate.entities;

import java.sql.Date;

import org.solvelin.cegesev.accidentrate.exceptions.DatosNoValidosException;
import org.solvelin.cegesev.accidentrate.exceptions.FechaCierreModificacionesException;
import org.solvelin.cegesev.accidentrate.exceptions.ImportPrevioException;

public interface AccidentImport extends Accidente{
	
	public boolean getImportar();

	public void setImportar(boolean importar);

	public Informe getInforme();

	public void setInforme(Informe informe);
	
	/**
	 * Besides the named checked exceptions, this method declares Exception, so callers must catch
	 * Exception in any case. checkIfExists is redeclared from Accidente.
	 */
	public void importAccident(String oldCod, Date date) throws FechaCierreModificacionesException, 
	DatosNoValidosException, ImportPrevioException, Exception;
	
	@Override
	public boolean checkIfExists();

}

/*
 * Loader contract started by run and stopped through cancelar.
 */
package org.solvelin.cegesev.accidentrate.xml;

public interface XMLFilesLoader {

	public void run();

	public void cancelar();

}

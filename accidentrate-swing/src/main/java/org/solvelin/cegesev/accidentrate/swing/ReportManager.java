package org.solvelin.cegesev.accidentrate.swing;

import java.util.Map;

/**
 * Interface implemented by the classes that implements a report
 * manager.
 */
public interface ReportManager {

	/**
	 * Shows a report of the accidents.
	 * 
	 * @param caption
	 *            caption
	 * @param ext
	 *            extension
	 * @param parameters
	 *            {@code Map<String,Object>} map with dynamic parameters to pass
	 *            to the accidents report
	 * @throws Exception
	 *             throws a exception when something goes wrong
	 */
	public void showReport(String caption, String ext, Map parameters)
	    throws Exception;

}

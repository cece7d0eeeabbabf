package org.solvelin.cegesev.accidentrate.swing.panels;

import java.awt.event.ActionListener;
import java.io.File;

import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.tools.observer.Observer;
import org.solvelin.tools.swing.api.Component;

public interface JAccidentImportationPanel extends Component, Observer  {
	
	/**
	 * Distinguishes the two ways the panel can end; listeners check which one was chosen with
	 * isSelectedAction.
	 */
	enum PanelAction {
		CANCEL, IMPORT
	}
	
	/**
	 * Returns a reference to the import process.
	 * 
	 * @return a reference to the import process.
	 */
	AccidentImportProcess getImportProcess();

	/**
	 * Returns whether the add capacity layers action is selected.
	 * 
	 * @return {@code true} if the add capacity layers action is selected.
	 */
	boolean getAddCapacityLayersAction();

	/**
	 * Clear the panel
	 */
	public void clear();
	
	boolean isSelectedAction(PanelAction action);
	
	void addActionListener(ActionListener listener);
	
	void removeActionListener(ActionListener listener);

	/**
	 * The import process returned by getImportProcess and the capacity layers flag feed
	 * createCapacityImportMonitorableTask.
	 */
	void startImportation();

	void setXSDFile(File xsdFile);

}

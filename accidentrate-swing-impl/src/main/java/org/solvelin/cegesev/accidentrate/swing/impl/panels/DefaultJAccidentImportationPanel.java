/*
 * Wraps an XML import form in a panel and passes the import work to it: the form fills the center,
 * and startImportation and setXSDFile call straight through to it. Listeners are kept in a support
 * object created from the tools swing manager. getImportProcess returns null, and
 * getAddCapacityLayersAction and isSelectedAction return false.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.xml.XMLImportUI;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentImportationPanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.observer.Observable;
import org.solvelin.tools.swing.api.ActionListenerSupport;
import org.solvelin.tools.swing.api.ToolsSwingLocator;

public class DefaultJAccidentImportationPanel extends JPanel implements JAccidentImportationPanel{

	private static final long serialVersionUID = -5872728329307654773L;
    I18nManager i18nManager = ToolsLocator.getI18nManager();
    private AccidentRateSwingManager swingManager;
    private ActionListenerSupport listeners=ToolsSwingLocator.getToolsSwingManager().createActionListenerSupport();
    /**
     * Created in initComponents, which the constructor calls, so it is set before any other method
     * can use it.
     */
    private XMLImportUI internal;
    
    public DefaultJAccidentImportationPanel(AccidentRateSwingManager swingManager){
    	this.swingManager=swingManager;
    	initComponents();
    	
    }

    private void initComponents(){
    	
    	this.internal=new XMLImportUI();
    	setLayout(new BorderLayout());
		add(this.internal.asJComponent(),BorderLayout.CENTER);
		
    	// The 920x350 preferred size is set on this wrapper, not on the inner form.
    	setPreferredSize(new Dimension(920, 350));
    }
    
	public JComponent asJComponent() {
		return this;
	}

	public void update(Observable observable, Object data) {
		
	}

	public AccidentImportProcess getImportProcess() {
		return null;
		
	}

	public boolean getAddCapacityLayersAction() {
		return false;
	}

	public void clear() {
		
	}

	public boolean isSelectedAction(PanelAction action) {
		return false;
	}

	/**
	 * Listeners are kept in the support object; adding and removing go straight to it.
	 */
	public void addActionListener(ActionListener listener) {
		this.listeners.addActionListener(listener);
	}

	public void removeActionListener(ActionListener listener) {
		this.listeners.removeActionListener(listener);
	}

	public void translate() {
		ToolsLocator.getI18nManager();
		
	}

	/**
	 * Runs the import in the inner form; any XSD file it uses must be given first through
	 * setXSDFile.
	 */
	public void startImportation() {
		this.internal.importXMLFiles();
	}

	public void setXSDFile(File resource) {
		this.internal.setXSDFile(resource);
		
	}
	

}

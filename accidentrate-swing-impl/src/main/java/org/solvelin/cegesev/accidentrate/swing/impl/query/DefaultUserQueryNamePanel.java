/*
 * Asks the user for a name under which to save a query. A label and a text field sit in an
 * etched-bordered inner panel, laid out with the jdesktop GroupLayout. The constructor can prefill
 * the field, and getName and setName read and write it. A cancelled flag stays true until someone
 * calls setCancelled(false), so the caller can tell whether the dialog was accepted. show and
 * textChanged both go through activarPresentacion, and getWindowProfile asks for the panel to open
 * with the dialog profile.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.solvelin.andami.PluginServices;
import org.solvelin.andami.ui.mdiManager.WindowInfo;

public class DefaultUserQueryNamePanel extends JPanel { 

	private static final long serialVersionUID = 2945330229036577044L;
	/**
	 * Passed as it stands as the title of the error dialog in show; it is not run through any
	 * translation here.
	 */
	private final String WINDOW_TITLE = "tit_UserQueryEditorUI";
	/**
	 * Starts as true; the editor clears it when the user accepts the dialog.
	 */
	private boolean cancelled = true;	
    private javax.swing.JLabel lblMensaje;
    private javax.swing.JPanel pnlUserQueryName;
    private javax.swing.JTextField txtName;

    /** Creates new form DefaultUserQueryNamePanel */
    public DefaultUserQueryNamePanel(String name) {
        initComponents(name);
    }

    private void initComponents(String name) {

        pnlUserQueryName = new javax.swing.JPanel();
        lblMensaje = new javax.swing.JLabel();
        txtName = new javax.swing.JTextField();
        
        // Replacing txtName here, before either layout is built, is what puts the prefilled field
        // on screen. The field created just above is dropped, and moving this after the layout
        // code would leave the visible field empty.
        if( name != null ){
        	txtName = new javax.swing.JTextField(name);
        }
        

        pnlUserQueryName.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        lblMensaje.setText("Indique un nombre para guardar la consulta:");

        // Puts the label above the field, both stretching sideways from a 371-pixel default width;
        // the flexible gap between them takes any extra height.
        org.jdesktop.layout.GroupLayout pnlUserQueryNameLayout = new org.jdesktop.layout.GroupLayout(pnlUserQueryName);
        pnlUserQueryName.setLayout(pnlUserQueryNameLayout);
        pnlUserQueryNameLayout.setHorizontalGroup(
            pnlUserQueryNameLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlUserQueryNameLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlUserQueryNameLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, txtName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, lblMensaje, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE))
                .addContainerGap())
        );
        pnlUserQueryNameLayout.setVerticalGroup(
            pnlUserQueryNameLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlUserQueryNameLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblMensaje)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(txtName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The outer layout only wraps the bordered panel in container gaps; the empty sequential
        // and baseline groups add no components.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlUserQueryName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlUserQueryName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
    
    private void activarPresentacion() {

    }
    
    public void textChanged(javax.swing.event.ChangeEvent e) {
        this.activarPresentacion();
    }
    
  
	/**
	 * Overrides Component.getName, so anything asking this component for its name gets the trimmed
	 * field text: "  Accidents A " comes back as "Accidents A".
	 */
	public String getName() {
		return txtName.getText().trim();
	}
	
	/**
	 * Null is shown as an empty field instead of being passed to the text field.
	 */
	public void setName(String name) {
		txtName.setText(name == null ? "" : name);
	}
	
    /**
     * Any Exception from activarPresentacion is printed, and its message is shown in an error
     * dialog over the main frame, so show itself does not throw it.
     */
    public void show() {
        try {
            this.activarPresentacion();            
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(
                (java.awt.Component)PluginServices.getMainFrame(), 
                e.getMessage(), WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
        } 
    }

	/**
	 * Returns true until setCancelled(false) is called, since the field starts as true.
	 */
	public boolean wasCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public Object getWindowProfile() {
		
		return WindowInfo.DIALOG_PROFILE;
	}

}

/*
 * Shows a bordered panel with a combo box of image features, add and delete icon buttons, and a
 * scrollable label for the image, plus a button that saves the selected image to disk. Only the
 * save button gets a listener here; all the widgets are protected fields, left for subclasses to
 * fill and wire. The save path reads the selected Feature, proposes its "imagen" string as the
 * file name in a lazily created chooser, and writes the feature's "data" bytes to the chosen file.
 * Any failure is reported in an error dialog over the main frame.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.PluginServices;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class DefaultJCroquisView extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as the translation key and is replaced by its translation in the constructor; it is
	 * the title of the save error dialog.
	 */
	protected String WINDOW_TITLE = "tit_CroquisMantenimientoUI";
	/**
	 * Created on first use by getFileChooser and kept, so later saves reuse the same chooser and
	 * the directory it last showed.
	 */
	protected JFileChooser moFileChooser = null;

	protected JButton btnAddImagen;
	protected JButton btnDelImagen;
	protected JButton btnGuardarComo;
	protected JComboBox cboImagenAccidente;
	protected JLabel lblCroquis;
	protected JLabel lblImagen;
	protected JPanel pnlCroquis;
	protected JScrollPane scrImagen;
	protected I18nManager i18nManager = ToolsLocator.getI18nManager();

	/**
	 * Creates new form JCroquisView
	 */
	public DefaultJCroquisView() {
		// Field initializers run before the constructor body, so i18nManager is already set here.
		WINDOW_TITLE = i18nManager.getTranslation("tit_CroquisMantenimientoUI");
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pnlCroquis = new JPanel();
        lblCroquis = new JLabel();
        cboImagenAccidente = new JComboBox<>();
        btnAddImagen = new JButton();
        btnDelImagen = new JButton();
        scrImagen = new JScrollPane();
        lblImagen = new JLabel();
        btnGuardarComo = new JButton();

        pnlCroquis.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        lblCroquis.setText("Croquis:");

        // These sizes matter little, because the layout below fixes the combo at 292 pixels wide.
        cboImagenAccidente.setMinimumSize(new java.awt.Dimension(23, 20));
        cboImagenAccidente.setPreferredSize(new java.awt.Dimension(27, 20));

        btnAddImagen.setIcon(IconThemeHelper.getImageIcon("add"));

        btnDelImagen.setIcon(IconThemeHelper.getImageIcon("delete"));

        // The label is the scroll pane's view, so an image larger than the panel can be scrolled
        // instead of clipped.
        scrImagen.setViewportView(lblImagen);

        GroupLayout pnlCroquisLayout = new GroupLayout(pnlCroquis);
        pnlCroquis.setLayout(pnlCroquisLayout);
        // The image area stretches with the panel, and the top row has fixed widths: label 55,
        // combo 292, each button 29.
        pnlCroquisLayout.setHorizontalGroup(pnlCroquisLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlCroquisLayout.createSequentialGroup().addContainerGap().add(pnlCroquisLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(scrImagen,GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
                    .add(pnlCroquisLayout.createSequentialGroup().add(lblCroquis,GroupLayout.PREFERRED_SIZE,
                                    55, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(cboImagenAccidente,
                                    GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(btnAddImagen,GroupLayout.PREFERRED_SIZE,29,GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(btnDelImagen,GroupLayout.PREFERRED_SIZE,29,GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap()
                    )
        );
        // The top row aligns on text baseline, and the scroll pane takes the remaining height,
        // preferring 234 pixels.
        pnlCroquisLayout.setVerticalGroup(pnlCroquisLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCroquisLayout.createSequentialGroup().addContainerGap().add(pnlCroquisLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(lblCroquis).add(cboImagenAccidente,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).add(btnAddImagen).add(btnDelImagen)).addPreferredGap(LayoutStyle.RELATED).add(scrImagen,GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE).addContainerGap()
                    )
        );

        btnGuardarComo.setText("Guardar imagen como...");
        btnGuardarComo.setMaximumSize(new java.awt.Dimension(149, 23));
        btnGuardarComo.setMinimumSize(new java.awt.Dimension(149, 23));
        btnGuardarComo.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarComoActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The stretchable gap after the 174-pixel save button takes up the extra width, which
        // keeps the button at the left edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlCroquis,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING,layout.createSequentialGroup().add(btnGuardarComo,GroupLayout.PREFERRED_SIZE,174,GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED,191,Short.MAX_VALUE))).addContainerGap()
                    )
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(pnlCroquis,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(btnGuardarComo,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)).addContainerGap()
                    )
        );
    }// </editor-fold>//GEN-END:initComponents

	private void btnGuardarComoActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btnGuardarComoActionPerformed
		// The combo's items must be Feature objects for this cast. An empty selection returns
		// without showing a dialog.
		Feature imagen = (Feature) cboImagenAccidente.getSelectedItem();
		if( imagen==null ) {
			return;
		}
		JFileChooser loFileChooser = getFileChooser();

	    loFileChooser.setDialogTitle(i18nManager.getTranslation("msg_info_imagen_save"));
	    // A relative name from "imagen" is resolved against the chooser's current directory, so
	    // the dialog opens with that name prefilled.
	    loFileChooser.setSelectedFile(
	    		new File(imagen.getString("imagen"))
	    	);
	    
	    // Cancel or a dialog error returns here and nothing is written.
	    int returnVal = loFileChooser.showSaveDialog(this);
	    if(returnVal != JFileChooser.APPROVE_OPTION) {
	    	return;
	    }
	    File selectedFile = loFileChooser.getSelectedFile();
	    // This clears only the local reference; moFileChooser still holds the chooser for the next
	    // save.
	    loFileChooser = null;
		try {			
			// FileOutputStream truncates an existing file, and try-with-resources closes the
			// stream even when the write throws.
			try (FileOutputStream fos = new FileOutputStream(selectedFile)) {
				fos.write((byte[]) imagen.get("data"));
			}
		}
		catch(Exception e) {
			// Any exception lands here, including a cast failure if "data" is not a byte array.
			// The dialog shows the translated message, a newline, and the exception text.
			JOptionPane.showMessageDialog(
					(Component) PluginServices.getMainFrame(), 
					i18nManager.getTranslation("msg_error_imagen_save") + "\n" + e.getMessage(), 
					WINDOW_TITLE,
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}// GEN-LAST:event_btnGuardarComoActionPerformed

	protected JFileChooser getFileChooser() {
		// FILES_ONLY is set once, when the chooser is created, and is not reset on later calls.
		if( this.moFileChooser==null ) {
			this.moFileChooser = new JFileChooser();
			moFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		}
		return this.moFileChooser;
	}

}

/*
 * Shows and manages the sketch images of an accident, which are stored as rows of the croquis
 * store whose id equals the accident's cod_accidente. insertData queries those rows, displays the
 * first image and fills the image combo with a copy of every row. Selecting an entry decodes its
 * data bytes into the image label. The add button reads a chosen file into a new row and inserts
 * it through the manager, the delete button removes the selected row inside an edit session, and
 * both buttons are disabled when read-only. A nested renderer labels each entry with its file
 * name.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.andami.PluginServices;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;

public class DefaultJCroquisController extends DefaultJCroquisView {

	private static final long serialVersionUID = -5562193418036504146L;

	private AccidentRateSwingManager swingManager;

	private Feature accident;

	private DataManager dataManager;

	private boolean isReadOnly;

	private FeatureStore croquis;


	/**
	 * Crea nueva instancia del <code>DefaultJCroquisController</code>
	 */
	public DefaultJCroquisController(AccidentRateSwingManager swingManager,
			Feature accident, boolean isReadOnly) {

		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();

		this.accident = accident;
		this.isReadOnly = isReadOnly;

		// insertData queries the croquis store, so the store has to be opened by
		// initializeComponents first.
		initializeComponents();

		if (this.accident != null) {
			insertData();
		}

	}

	private void initializeComponents() {

		// The renderer is installed before any items arrive, so every entry shows its file name
		// rather than the feature's default text.
		this.cboImagenAccidente.setRenderer(new CroquisListCellRenderer());

		this.croquis = swingManager.getManager().getFeatureStore("accidentes", "croquis");

		cboImagenAccidente.addActionListener(new ActionListener() {
		    @Override
			public void actionPerformed(ActionEvent e) {
			    // Every selection change redraws the label. A null selection, such as after the
			    // combo is emptied, leaves the last image showing.
			    Feature feat = (Feature) cboImagenAccidente.getSelectedItem();
			    if (feat != null) {
			    	showImage(feat);
			    }
			}
		});

		this.btnAddImagen.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				btnAddImagenActionPerformed(evt);
			}
		});
		// Button state is set here and again by setAccidentValues.
		this.btnAddImagen.setEnabled(!isReadOnly);

		this.btnDelImagen.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				btnDelImagenActionPerformed(evt);
			}

		});
		this.btnDelImagen.setEnabled(!isReadOnly);

	}


	public void insertData() {

		// Builds a filter of the form id='value' from the accident's cod_accidente.
		FeatureQuery featureQuery = croquis.createFeatureQuery();
		StringBuilder expression = new StringBuilder();

    	expression.append("id");
    	expression.append("=");
    	// Las comillas simples se duplican para no romper el literal
    	expression.append("'"+StringUtils.replace(this.accident.getString("cod_accidente"), "'", "''")+"'");

		// Only the first matching row is displayed straight away; the rows after it are only added
		// to the combo.
		boolean isFirst = true;
		FeatureSet featureSet = null;
		DisposableIterator it = null;

		try {

        	featureQuery.addFilter(dataManager.createExpresion(expression.toString()));
			featureSet = croquis.getFeatureSet(featureQuery);

			it = featureSet.fastIterator();
	        while (it.hasNext()) {

	        	Feature feat = (Feature) it.next();

	        	if (isFirst) {
	        		showImage(feat);
	        		isFirst = false;
	        	}

        		// Copies are stored because the set and its iterator are disposed in the finally
        		// block, while the combo keeps its entries afterwards.
        		cboImagenAccidente.addItem(feat.getCopy());

	        }

		} catch (InitializeException e) {
			// Query failures are only printed, and the combo keeps any items added before the
			// failure.
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		} finally {
			// The iterator is disposed before the set it came from, and on every path, whether the
			// loop ended normally or with an exception.
			if (it != null) {
				it.dispose();
			}
			if (featureSet != null) {
				featureSet.dispose();
			}
		}

	}

    private void showImage(Feature feat) {

    	// If data is null, or ImageIO.read returns null for a format it cannot decode, the current
    	// icon stays unchanged.
    	byte[] blob = (byte[]) feat.get("data");
    	if (blob!=null) {
    		InputStream is = new ByteArrayInputStream(blob);
    		BufferedImage im;
			try {
				im = ImageIO.read(is);
				if (im != null) {
					lblImagen.setIcon(new ImageIcon(im));
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
    	}

    }


	/**
	 * Devuelve el accidente sin modificarlo
	 * @param editableAccident
	 * @return el mismo accidente recibido
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		// Images are written to their own store when they are added or deleted, so this method
		// leaves the accident feature untouched.
		return editableAccident;
	}

	private void btnAddImagenActionPerformed(ActionEvent evt){

		JFileChooser loFileChooser = getFileChooser();
		loFileChooser.setDialogTitle(i18nManager.getTranslation("lbl_CroquisMantenimientoUI_lblSeleccionarImagen"));
		loFileChooser.setSelectedFile(new File(""));
		File f = null;

		// Cancelling the dialog leaves f as null, and the method returns without touching the
		// store.
		int returnVal = loFileChooser.showOpenDialog(this);
		loFileChooser = null;
		if(returnVal == JFileChooser.APPROVE_OPTION){
			f = moFileChooser.getSelectedFile();
			// A chosen file that does not exist shows an error message and is then treated like a
			// cancel.
			if(f != null && !f.exists()){
				JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),
						i18nManager.getTranslation("msg_error_CroquisMantenimientoUI_imagen_not_exists"),
						this.WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
				f = null;
			}
		}
		if(f == null){
			return;
		}

		try {

			EditableFeature newImagenAccidente = croquis.createNewFeature().getEditable();
			// The new row is linked through the accident's cod_accidente, the id insertData looks
			// up, and stores the file name plus the whole file in memory.
			newImagenAccidente.setString("id", this.accident.getString("cod_accidente"));
			newImagenAccidente.setString("imagen", f.getName());

			// The whole file is read into one array sized from the file's length, and that array
			// becomes the row's data field.
			byte[] data = new byte[(int) f.length()];
			FileInputStream fis = new FileInputStream(f);
			fis.read(data);
			fis.close();
			fis = null;
			newImagenAccidente.set("data", (Object)data);

			// The new row is added and selected only when the insert succeeds. Because
			// setSelectedItem fires the combo's action listener, the new image appears at once.
			if (swingManager.getManager().insertFeature(croquis, newImagenAccidente)) {

				cboImagenAccidente.addItem(newImagenAccidente);
				cboImagenAccidente.setSelectedItem(newImagenAccidente);

				// The file name and then the accident id fill the arguments of the translated
				// success message.
				String[] args = {newImagenAccidente.getString("imagen"), newImagenAccidente.getString("id")};
				JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),
						i18nManager.getTranslation("msg_info_imagen_save_ok", args),
						WINDOW_TITLE, JOptionPane.INFORMATION_MESSAGE);
			}

		} catch(Exception e) {
			// Any failure while reading or inserting is both printed and shown to the user, and
			// the combo stays unchanged.
			e.printStackTrace();
			JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),
					e.getMessage(), this.WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}

	private void btnDelImagenActionPerformed(ActionEvent evt) {

		int resp = JOptionPane.showConfirmDialog(null, i18nManager.getTranslation("msg_question_imagen_del") , this.WINDOW_TITLE, JOptionPane.YES_NO_OPTION);
		// Only Yes continues to the delete. No or closing the dialog stops here.
		if(resp != JOptionPane.YES_OPTION){
			return;
		}

		// The selection is checked only after the confirmation, so with an empty combo the user is
		// still asked before nothing happens.
		Feature imagen = (Feature) cboImagenAccidente.getSelectedItem();
		if (imagen==null) {
			return;
		}

		try {

			// An edit session is opened and finished only when the store was not already editing,
			// so a session that is already open is left open.
			boolean isInEdition = croquis.isEditing();

			if (!isInEdition) {
				croquis.edit();
			}

		    croquis.delete(imagen);

			if (!isInEdition) {
				croquis.finishEditing();
			}

			// The entry is removed only after the delete succeeds. Selecting index 0 fires the
			// listener, which displays the next remaining image.
			cboImagenAccidente.removeItem(imagen);
		    if (cboImagenAccidente.getItemCount()>0) {
		    	cboImagenAccidente.setSelectedIndex(0);
		    }

		    imagen = null;

		} catch (Exception e) {
			// If the delete fails, the removal above is skipped and the entry stays in the combo.
			JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),
					e.getMessage(), this.WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
		}

	}


	public void setAccidentValues(Feature accident, boolean isReadOnly) {

		// The buttons follow the read-only flag even when the accident is null. insertData appends
		// to the existing entries, so resetAccidentValues empties the combo before another
		// accident is loaded.
		this.accident = accident;
		this.isReadOnly = isReadOnly;
		this.btnAddImagen.setEnabled(!isReadOnly);
		this.btnDelImagen.setEnabled(!isReadOnly);

		if (this.accident != null) {
			insertData();
		}

	}

	/**
	 * Removes every entry but leaves the last image on the label.
	 */
	public void resetAccidentValues() {

		((DefaultComboBoxModel) cboImagenAccidente.getModel()).removeAllElements();

	}

	/**
	 * Renders each croquis feature in the combo by its imagen field.
	 */
	public class CroquisListCellRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 5750773131607265928L;
		public I18nManager i18nManager = ToolsLocator.getI18nManager();

		@Override
		public Component getListCellRendererComponent(JList<?> list,
				Object value, int index, boolean isSelected, boolean cellHasFocus) {

			// The super call sets the colours and the default text, and a Feature value then has
			// its text replaced below.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			if (value instanceof Feature) {

				Feature croquis = (Feature) value;
				String carText = "";
				// A blank imagen gives an empty label; otherwise the label is the name followed by
				// one space.
				if (StringUtils.isNotBlank(croquis.getString("imagen"))) {
					carText = carText + croquis.getString("imagen") + " ";
				}

				setText(carText);
			}

			 return this;
		}
	}


}

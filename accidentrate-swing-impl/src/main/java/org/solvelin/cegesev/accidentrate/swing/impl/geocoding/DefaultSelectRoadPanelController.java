/*
 * Shows road stretches from a feature table model in a single-selection table and reports the
 * user's choice. Accept copies the selected row's feature into selectedRoad, hides the panel and
 * fires an "accept" event, while Cancel hides it and fires "cancel". Listeners then call
 * isSelectedAction and getSelectedRoad to read the outcome. Button texts and tooltips set by the
 * view act as translation keys.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.geocoding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

import org.solvelin.cegesev.accidentrate.swing.panels.SelectRoadPanel;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ActionListenerSupport;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultSelectRoadPanelController extends DefaultSelectRoadPanelView implements SelectRoadPanel {

	private static final long serialVersionUID = 5211167669879730976L;

	private static final Logger logger = LoggerFactory
			.getLogger(DefaultSelectRoadPanelController.class);

	private ActionListenerSupport listeners = ToolsSwingLocator
			.getToolsSwingManager().createActionListenerSupport();

	/**
	 * Null until a button succeeds, so isSelectedAction answers false before that.
	 */
	private PanelAction selectedPanelAction;

	private FeatureTableModel featureTableModel;
	private RoadsTableModel roadsTableModel;

	private Feature selectedRoad;

	/**
	 * Untranslated keys kept so a later retranslation does not look up text that has already been
	 * translated.
	 */
	private String btnCancelTextKey;
	private String btnCancelToolTipKey;
	private String btnAcceptTextKey;
	private String btnAcceptToolTipKey;
	

	/**
	 * 
	 * @param tableModel the feature table model to use
	 */
	public DefaultSelectRoadPanelController(FeatureTableModel tableModel) {
		super();

		this.featureTableModel = tableModel;

		initComponents();
		// Keys are captured after initComponents and before translate, while the buttons still
		// hold their key text.
		this.btnCancelTextKey = this.btnCancel.getText();
		this.btnCancelToolTipKey = this.btnCancel.getToolTipText();
		this.btnAcceptTextKey = this.btnAccept.getText();
		this.btnAcceptToolTipKey = this.btnAccept.getToolTipText();
		translate();
	}

	@Override
	public void addActionListener(ActionListener listener) {
		this.listeners.addActionListener(listener);
	}

	public void removeActionListener(ActionListener listener) {
		this.listeners.removeActionListener(listener);
	}

	/**
	 * The original button texts and tooltips are used as translation keys and replaced by their
	 * translations.
	 */
	private void translate() {
		I18nManager i18nManager = ToolsLocator.getI18nManager();

		this.btnCancel.setToolTipText(i18nManager.getTranslation(this.btnCancelToolTipKey));
		this.btnCancel
				.setText(i18nManager.getTranslation(this.btnCancelTextKey));
		this.btnAccept.setToolTipText(i18nManager.getTranslation(this.btnAcceptToolTipKey));
		this.btnAccept
				.setText(i18nManager.getTranslation(this.btnAcceptTextKey));

	}

	/**
	 * The old locale is read before it is replaced, and translation runs only when the new locale
	 * differs from it.
	 */
	public void setLocate(Locale locale) {
		Locale l = super.getLocale();
		super.setLocale(locale);
		if (!l.equals(locale)) {
			this.translate();
		}
	}

	private void initComponents() {

		this.btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The action is recorded before the event fires, so listeners that call
				// isSelectedAction already see CANCEL.
				selectedPanelAction = PanelAction.CANCEL;
				doClose();
				listeners.fireActionEvent(new ActionEvent(
						DefaultSelectRoadPanelController.this, 0, "cancel"));
			}
		});

		this.btnAccept.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
			
				// With no row selected the panel stays open and no event is fired; only an error
				// dialog is shown.
				if (updateSelectedRoad()) {
				
					selectedPanelAction = PanelAction.ACCEPT;
					doClose();
					listeners.fireActionEvent(new ActionEvent(
							DefaultSelectRoadPanelController.this, 0, "accept"));
					
				} else {
					
					I18nManager i18nManager = ToolsLocator.getI18nManager();
					JOptionPane.showMessageDialog(null, i18nManager.getTranslation("_a_stretch_must_be_selected"), i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
					
				}
			}
		});

		reloadTableModel();
		
	}
	
	/**
	 * Returns true and stores the feature of the selected row; with no selection it returns false
	 * and leaves selectedRoad unchanged.
	 */
	private boolean updateSelectedRoad() {
		
		int i = this.tableRoads.getSelectedRow();
		
		if (i >= 0 ) {
		
            // The table's model is assumed to be the RoadsTableModel set in reloadTableModel.
            this.selectedRoad = ((RoadsTableModel)this.tableRoads.getModel()).getRowAt(i);
            
            return true;
			
		}
        
		return false;
		
        
	}

	/**
	 * Wraps the feature table model in a RoadsTableModel; if that fails, the error is logged and
	 * the table keeps its previous model.
	 */
	private void reloadTableModel() {
		
		this.tableRoads.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
			try {
				
				RoadsTableModel roadsTableModel = new RoadsTableModel(this.featureTableModel);
				this.tableRoads.setModel(roadsTableModel);
			} catch (BaseException e) {
				logger.error("Error getting table info", e);
			}
			
		this.tableRoads.invalidate();	
	}

	private void doClose() {
		this.setVisible(false);
	}

	@Override
	public JComponent asJComponent() {
		return this;
	}

	@Override
	public boolean isSelectedAction(SelectRoadPanel.PanelAction action) {
		if (this.selectedPanelAction != null) {
			return this.selectedPanelAction.equals(action);
		} else {
			return false;
		}
	}

	/**
	 * Returns the feature selected
	 */
	@Override
	public Feature getSelectedRoad() {
		// Null until Accept succeeds with a row selected, and Cancel leaves the earlier choice in
		// place.
		return this.selectedRoad;
	}
}

/*
 * Lists the features that a query returns from a feature store in a table and shows the selected
 * one in an accident detail panel below it. Selecting a row clears the detail panel and fills it
 * from that feature, read-only when the constructor's flag says so. saveCurrentFeature and
 * printCurrentFeature act on the row selected at the time of the call. The first writes the detail
 * panel's values back to the store through the manager; the second opens an accident report for
 * the row's cod_accidente. The detail panel is created in the constructor before the form is
 * built, because building the form adds it.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.ReportManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentDataToolPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.swing.DALSwingLocator;
import org.solvelin.fmap.dal.swing.DataSwingManager;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.locator.LocatorException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultJAccidentDataToolPanel  extends JPanel implements JAccidentDataToolPanel{

	private static final long serialVersionUID = 8265706404416152071L;
	public static final Logger logger = LoggerFactory
		.getLogger(DefaultJAccidentDataToolPanel.class);
	/**
	 * VAriables properties for default panel
	 */
	// Componentes 
	AccidentRateSwingManager manager;
	// Paneles
	JPanel jRoadCatalogSearcherPanel = new JPanel();
	/**
	 * Built in createJRoadCatalogByDatePanel; it stays null if the table model cannot be created.
	 */
	FeatureTablePanel routestable = null;
	JAccidentPanel dataPanel=null;
	private FeatureQuery query;
	private FeatureStore store;
	private I18nManager i18nManager;
	/**
	 * Passed to the detail panel on each row selection, so it decides whether the shown values can
	 * be edited.
	 */
	private boolean isReadOnly;

	public DefaultJAccidentDataToolPanel(AccidentRateSwingManager manager, 
			FeatureStore featStore, FeatureQuery featQuery, boolean isReadOnly) {
		this.manager=manager;
		this.store=featStore;
		this.query=featQuery;
		this.i18nManager=ToolsLocator.getI18nManager();
		this.isReadOnly=isReadOnly;
		
		// Created before initializePanel, because the form adds this panel below the table.
		this.dataPanel=manager.createAccidentPanel(null, true, true);
		
		initializePanel();
		translate();
	}
	
	private void translate() {

	}

	
	/**
	 * Adds 10x10 fillers along row 1 and column 1 as margins. Cell (1,1) gets just one filler when
	 * both arrays start with 1.
	 */
	void addFillComponents(Container panel, int[] cols, int[] rows) {
		Dimension filler = new Dimension(10, 10);
        boolean filled_cell_11 = false;
        CellConstraints cc = new CellConstraints();
		if ((cols.length > 0) && (rows.length > 0)) {
			if ((cols[0] == 1) && (rows[0] == 1)) {
                panel.add(Box.createRigidArea(filler), cc.xy(1, 1));
                filled_cell_11 = true;
            }
		}
        for (int  index = 0; index < cols.length; index++) {
            if ((cols[index] == 1) && filled_cell_11) {
                continue;
            }
            panel.add(Box.createRigidArea(filler), cc.xy(cols[index], 1));
        }
        for (int  index = 0; index < rows.length; index++) {
            if ((rows[index] == 1) && filled_cell_11) {
                continue;
            }
            panel.add(Box.createRigidArea(filler), cc.xy(1, rows[index]));
        }
	}	
    /**
     * Resolves the name on the class loader and returns an icon only when a URL is found.
     * Otherwise it throws IllegalArgumentException, after printing any exception's trace.
     */
    public ImageIcon loadImage(String imageName) {
        try {
            ClassLoader classloader =
                getClass().getClassLoader();
            URL url = classloader.getResource(imageName);
            if (url != null) {
                ImageIcon icon = new ImageIcon(url);
                return icon;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException("Unable to load image: " + 
				imageName);
    }
	
	@Override
	public void applyComponentOrientation(ComponentOrientation orientation) {
		super.applyComponentOrientation(orientation);
	}
	
	public JPanel createJRoadCatalogByDatePanel() {
		jRoadCatalogSearcherPanel.setName("JRoadCatalogSearcherPanel");

		// The grid is 5 columns by 6 rows; columns 2 and 4 and row 2 grow, so the table takes most
		// of the extra space.
		FormLayout formlayout1 =
		new FormLayout("FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:GROW(1.0),"
				+ "FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:GROW(1.0),"
				+ "FILL:DEFAULT:NONE"
				,
		// rows
		"FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:GROW(1.0),"
		+ "FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE");

		CellConstraints cc = new CellConstraints();
		jRoadCatalogSearcherPanel.setLayout(formlayout1);


		DataSwingManager dataManager=DALSwingLocator.getSwingManager();
		try {
			FeatureTableModel tableModel =
					dataManager.createFeatureTableModel(store, query);
			
			// The model runs the constructor's query against the store, so the table shows only
			// the features that query returns.
			routestable = new FeatureTablePanel(tableModel, true);

			// With auto-resize off, each column keeps the 120-pixel width set below instead of
			// being fitted to the table width.
			routestable.getJTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			for(int i = 0; i < routestable.getJTable().getColumnCount(); i++){
				routestable.getJTable().getColumnModel().getColumn(i).setPreferredWidth(120);
			}
			
			routestable.setName("routestable");

			routestable.getJTable().getSelectionModel().addListSelectionListener(
					new ListSelectionListener(){

						@Override
						public void valueChanged(ListSelectionEvent event) {
							// Selection events also fire when the selection is cleared; a row of
							// -1 is skipped so the detail panel keeps its last values.
							if(routestable.getJTable().getSelectedRow()>-1){
								
								int row = routestable.getJTable().getSelectedRow();
								Feature values = routestable.getFeatureTableModel().getFeatureAt(row);
								
								if (DefaultJAccidentDataToolPanel.this.dataPanel!=null){
									
									// Clearing first keeps values from the earlier feature from
									// staying in fields the new one leaves unset.
									dataPanel.resetAccidentValues();
									
									dataPanel.setAccidentValues(values, isReadOnly);
								}
								else
									logger.info("Selected row: "
											+ routestable.getJTable().getSelectedRow() + " with value "
											+ routestable.getJTable()
											.getValueAt(routestable.getJTable().getSelectedRow(), 0).toString());
							}
						}

					});
			 // The table spans columns 2 to 4 of the growing row 2.
			 jRoadCatalogSearcherPanel.add(routestable,cc.xyw(2, 2, 3));
		}
		catch (LocatorException e) {
			// If the table model cannot be created, the table is left out, but the detail panel is
			// still added below.
			e.printStackTrace();
		}
		
		if(dataPanel!=null)
			 jRoadCatalogSearcherPanel.add(dataPanel.asJComponent(),cc.xyw(2, 4, 3));
		
		addFillComponents(jRoadCatalogSearcherPanel, new int[] {1, 2, 3, 4, 5}, 
				new int[] {1, 2, 3, 4, 5, 6});
		
		return jRoadCatalogSearcherPanel;
	}

	
	
	protected void initializePanel(){
		// Create panel
		this.setLayout(new BorderLayout());
		add(createJRoadCatalogByDatePanel(),BorderLayout.CENTER);
		//Tamaño ventana
		setPreferredSize(new Dimension(1000, 800));
	}
	public JComponent asJComponent() {
		return this;
	}
	
	public void saveCurrentFeature() {
		// Works only on the row selected at the time of the call; with no selection, an error
		// dialog is shown instead.
		int row = this.routestable.getJTable().getSelectedRow();
		if(row >= 0){
			Feature accident = this.routestable.getFeatureTableModel().getFeatureAt(row);
			EditableFeature editAccident = accident.getEditable();
			// The values to store come from the detail panel, built on the selected feature.
			editAccident = this.dataPanel.getAccidentValues(accident);
			// The success dialog appears only when the manager reports that the update went
			// through; otherwise nothing is shown here.
			if(this.manager.getManager().updateFeature(this.store, editAccident)){
				JOptionPane.showMessageDialog(null, i18nManager.getTranslation("_save_accident_successfully"), 
					i18nManager.getTranslation("_save_feature"), JOptionPane.INFORMATION_MESSAGE);
			}
		}
		else{
			JOptionPane.showMessageDialog(null, i18nManager.getTranslation("_select_a_row_to_continue"), 
				i18nManager.getTranslation("_select_a_row"), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void printCurrentFeature() {
		int row = this.routestable.getJTable().getSelectedRow();
		if(row >= 0){
			Feature accident = this.routestable.getFeatureTableModel().getFeatureAt(row);
			// The report is keyed by this field of the selected feature.
			String cod_accidente = accident.getString("cod_accidente");
			ReportManager reportManager = this.manager.getReportManager();
			//Obtenemos el directorio de los subinformes.
			File subreportDir = getFileFromPath( File.separator + "informes" + File.separator + "accidentes");
			Map<String, Object> params = new HashMap<String, Object>();
			// SUBREPORT_DIR ends with a separator, so the report can append subreport file names
			// to it directly.
			params.put("SUBREPORT_DIR", subreportDir.getAbsolutePath() + File.separator);
			params.put("COD_ACCIDENTE", cod_accidente);
			try {
				// Report errors are logged, not shown, so a failed report leaves the user with no
				// dialog.
				reportManager.showReport("/accidentes/FICHA_ACCIDENTES_V1.0.jasper", "accident_report", params);
			} catch (Exception e) {
				logger.error("Error showing accident report for " + cod_accidente, e);
			}
		}
		else{
			JOptionPane.showMessageDialog(null, i18nManager.getTranslation("_select_a_row_to_continue"), 
				i18nManager.getTranslation("_select_a_row"), JOptionPane.ERROR_MESSAGE);
		}
	}

	private File getFileFromPath(String path){
		// Looks the path up on the class loader and turns the resulting URL into a File through
		// ResourceFiles.
		URL config = this.getClass().getClassLoader().getResource(
				path);
		return ResourceFiles.toFile(config);
	}
}

/*
 * Assembles an editor for one accident feature out of eight controller panels, each created with
 * the same manager, feature and read-only flag and placed in a tabbed pane. setAccidentValues and
 * resetAccidentValues fan out to every controller, while getAccidentValues threads one editable
 * feature through six of them in turn. In compact mode the summary becomes the first tab and a
 * button prints the current accident through the report manager.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.ReportManager;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJAccidentCausasController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJAccidentConsecuenciasController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJAccidentDatosViaController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJAccidentGeneralController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJAccidentOtrosDatosViaController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJAccidentResumenController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJCroquisController;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.DefaultJVehiculosPasajerosPeatonesController;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureTypeDefinitionsManager;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

public class DefaultJAccidentPanel extends JPanel implements JAccidentPanel {

    private static final long serialVersionUID = 4764059125656442582L;

    private FeatureTypeDefinitionsManager featTypeManager;
    /**
     * Replaced by setAccidentValues; getFeature and the print button both read this field, so they
     * act on whichever accident was loaded last.
     */
    private Feature accident;
    private JTabbedPane tabbedPanel;
    private I18nManager i18nManager;
    private boolean isReadOnly;

    private AccidentRateSwingManager swingManager;

    private DefaultJAccidentGeneralController mainPanel;
    private DefaultJAccidentResumenController resumenPanel;
    private DefaultJVehiculosPasajerosPeatonesController vehiculosPanel;
    private DefaultJAccidentDatosViaController datosViaPanel;
    private DefaultJAccidentOtrosDatosViaController otrosDatosViaPanel;
    private DefaultJAccidentCausasController causasPanel;
    private DefaultJAccidentConsecuenciasController consecuenciasPanel;
    private DefaultJCroquisController croquisPanel;

    private JButton printButton;

    /**
     * compressUI is used only while building the layout, so the summary's placement and the print
     * button cannot be switched after construction.
     */
    public DefaultJAccidentPanel(
        AccidentRateSwingManager swingManager,
        Feature feat,
        boolean isReadOnly,
        boolean compressUI) {

        this.swingManager = swingManager;
        this.i18nManager = ToolsLocator.getI18nManager();
        this.accident = feat;
        this.isReadOnly = isReadOnly;
        this.featTypeManager =
            DALLocator.getFeatureTypeDefinitionsManager();

        this.initializeComponents(compressUI);
    }

    private void initializeComponents(boolean compressUI){

        this.setLayout(new BorderLayout());

        this.tabbedPanel = new JTabbedPane();

        // All eight controllers start from the constructor's feature and flag; later changes reach
        // them only through setAccidentValues.
        resumenPanel = new DefaultJAccidentResumenController(this.swingManager, this.accident, this.isReadOnly);
        mainPanel = new DefaultJAccidentGeneralController(this.swingManager, this.accident, this.isReadOnly);
        datosViaPanel = new DefaultJAccidentDatosViaController(this.swingManager, this.accident, this.isReadOnly);
        otrosDatosViaPanel = new DefaultJAccidentOtrosDatosViaController(this.swingManager, this.accident, this.isReadOnly);
        causasPanel = new DefaultJAccidentCausasController(this.swingManager, this.accident, this.isReadOnly);
        consecuenciasPanel = new DefaultJAccidentConsecuenciasController(this.swingManager, this.accident, this.isReadOnly);
        vehiculosPanel = new DefaultJVehiculosPasajerosPeatonesController(this.swingManager, this.accident, this.isReadOnly);
        croquisPanel = new DefaultJCroquisController(this.swingManager, this.accident, this.isReadOnly);

        // Without compressUI the summary sits above the tabs and no print button is made, so
        // printButton stays null; with it, the summary becomes the first tab, labelled Principal,
        // and the top strip holds just the button at its east edge.
        if(!compressUI) this.add(this.resumenPanel, BorderLayout.NORTH);
        else{
            JPanel aux = new JPanel();
            aux.setLayout(new BorderLayout());
            this.printButton = new JButton(this.i18nManager.getTranslation("Imprimir accidente actual"));
            aux.add(this.printButton, BorderLayout.EAST);
            this.add(aux, BorderLayout.NORTH);
            this.tabbedPanel.addTab(this.i18nManager.getTranslation("Principal"), resumenPanel);

            // The listener reads accident, swingManager and i18nManager from the panel when
            // clicked, not when it is attached.
            this.printButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {

                    // Reached when setAccidentValues was given a null feature; an error dialog is
                    // shown and no report is built.
                    if(accident == null){
                        JOptionPane.showMessageDialog(null,
                            i18nManager.getTranslation("_select_a_row_to_continue"),
                            i18nManager.getTranslation("_select_a_row"),
                            JOptionPane.ERROR_MESSAGE
                            );
                    }

                    else{
                        // The accident code is handed to the report as the COD_ACCIDENTE
                        // parameter.
                        String cod_accidente = accident.getString("cod_accidente");

                        ReportManager reportManager = swingManager.getReportManager();

                        // The next File will be util to link the subreports
                        File subreportDir = getFileFromPath(
                            File.separator + "informes" + File.separator
                                + "accidentes");

                        Map<String, Object> params = new HashMap<>();
                        // SUBREPORT_DIR gets the absolute path of the informes/accidentes resource
                        // directory with a trailing separator appended.
                        params.put("SUBREPORT_DIR",
                            subreportDir.getAbsolutePath() + File.separator);
                        params.put("COD_ACCIDENTE", cod_accidente);

                        // A failure while loading or showing the report is shown in a dialog whose
                        // message is the exception's text instead of escaping the listener.
                        try {
                            reportManager.showReport(
                                "/accidentes/FICHA_ACCIDENTES_V1.0.jasper",
                                "accident_report", params);
                        } catch (Exception e1) {
                            JOptionPane.showMessageDialog(null,
                                e1.toString(),
                                i18nManager.getTranslation("Imprimir accidente actual"),
                                JOptionPane.ERROR_MESSAGE
                                );
                        }
                    }

                }
            });
        }

        // These seven tabs always follow the optional Principal tab, so each tab's index is one
        // higher in compact mode than in the default layout.
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Datos generales"), mainPanel);
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Datos de la vía"), datosViaPanel);
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Otros datos de la vía"), otrosDatosViaPanel);
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Causas"), causasPanel);
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Consecuencias"), consecuenciasPanel);
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Vehículos y peatones"), vehiculosPanel);
        this.tabbedPanel.addTab(this.i18nManager.getTranslation("Croquis"), croquisPanel);

        this.add(this.tabbedPanel, BorderLayout.CENTER);
    }

    /**
     * Looks the path up as a class loader resource and turns the resulting URL into a File through
     * ResourceFiles; the leading separator is part of the name passed to getResource.
     */
    private File getFileFromPath(String path) {
        URL config = this.getClass().getClassLoader().getResource(path);
        return ResourceFiles.toFile(config);
    }

    @Override
    public JComponent asJComponent() {
        return this;
    }

    /**
     * Starts from the given feature's editable form and passes it through six controllers in
     * order, each returning the feature the next one receives; the vehicles and sketch controllers
     * are not asked. When two controllers set the same attribute, the later one in this chain
     * wins.
     */
    @Override
    public EditableFeature getAccidentValues(Feature accident) {

        EditableFeature editFeat = accident.getEditable();
        editFeat = this.resumenPanel.getAccident(editFeat);
        editFeat = this.mainPanel.getAccident(editFeat);
        editFeat = this.datosViaPanel.getAccident(editFeat);
        editFeat = this.otrosDatosViaPanel.getAccident(editFeat);
        editFeat = this.causasPanel.getAccident(editFeat);
        editFeat = this.consecuenciasPanel.getAccident(editFeat);

        return editFeat;
    }

    /**
     * Stores the new feature and flag before pushing them to all eight controllers, so the print
     * button and getFeature use the new accident.
     */
    @Override
    public void setAccidentValues(Feature accident, boolean readOnly) {
        this.accident = accident;
        this.isReadOnly = readOnly;

        this.resumenPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.mainPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.datosViaPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.otrosDatosViaPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.causasPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.consecuenciasPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.vehiculosPanel.setAccidentValues(this.accident, this.isReadOnly);
        this.croquisPanel.setAccidentValues(this.accident, this.isReadOnly);
    }

    /**
     * Clears all eight controllers but leaves the accident field as it was, so getFeature and the
     * print button still refer to the previous feature.
     */
    @Override
    public void resetAccidentValues() {
        this.resumenPanel.resetAccidentValues();
        this.mainPanel.resetAccidentValues();
        this.datosViaPanel.resetAccidentValues();
        this.otrosDatosViaPanel.resetAccidentValues();
        this.causasPanel.resetAccidentValues();
        this.consecuenciasPanel.resetAccidentValues();
        this.vehiculosPanel.resetAccidentValues();
        this.croquisPanel.resetAccidentValues();

    }

    /**
     * Collects the edits onto the feature loaded last, by the constructor or by setAccidentValues.
     */
    @Override
    public EditableFeature getFeature() {
        return getAccidentValues(this.accident);
    }

}

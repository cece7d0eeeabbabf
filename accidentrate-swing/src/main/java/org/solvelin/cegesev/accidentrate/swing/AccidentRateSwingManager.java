/*
 * Factory for the Swing panels and helpers of the accident-rate module, obtained through
 * AccidentRateSwingLocator.getSwingManager. Many methods build a panel around a FeatureStore,
 * FeatureQuery or accident Feature and return a panel interface whose asJComponent gives the Swing
 * widget to embed. Two factory methods take an AccidentRateSwingManager argument, the combo box
 * helpers fill and select JComboBox models from a store, and getManager exposes the underlying
 * AccidentRateManager.
 */
package org.solvelin.cegesev.accidentrate.swing;

import java.util.Map;
import java.util.Properties;

import javax.swing.JComboBox;

import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.panels.CSVExportPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentAlphanumericPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentClosingDatePanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentDataToolPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentFieldHelpPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentGeocodingPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentImportationPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JSQLManagerController;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontrol.MapControl;

public interface AccidentRateSwingManager {

    public JAccidentImportationPanel createJAccidentImportationPanel();

    public AccidentRateManager getManager();

    /**
     * Takes the process and flag that JAccidentImportationPanel exposes through getImportProcess
     * and getAddCapacityLayersAction; the returned task is begun by calling its start method.
     */
    public AccidentImportMonitorableTask createCapacityImportMonitorableTask(
        AccidentImportProcess process, boolean addCapacityLayersAction);

    /**
     * namesAndBounds maps each name to its own Properties; loadDefaultQuery is passed as a flag
     * next to the explicit query.
     */
    public JAccidentAlphanumericPanel createJAccidentAlphanumericPanel(
        FeatureStore store, FeatureQuery query, boolean loadDefaultQuery,
        Map<String, Properties> namesAndBounds);

    public JSQLManagerController createJSQLManagerController(
        AccidentRateSwingManager accidentRateSwingManager);

    public ReportManager getReportManager(); 

    public CSVExportPanel createCSVExportationPanel(FeatureStore featureStore,
        FeatureQuery featureQuery);

    /**
     * Overload that also takes an SQL string and a Properties of preferences, the same type
     * CSVExportPanel hands back through getPreferencesProperties.
     */
    public CSVExportPanel createCSVExportationPanel(FeatureStore featureStore,
        FeatureQuery featureQuery, String sql_query,
        Properties preferencesProperties);

    public JAccidentGeocodingPanel createAccidentGeocodingPanel(
        FeatureStore store, MapControl mapControl);

    /**
     * Takes the swing manager itself along with the accident Feature whose closing date the panel
     * handles.
     */
    public JAccidentClosingDatePanel createAccidentClosingDatePanel(
        AccidentRateSwingManager swingManager, Feature accident);

    public JAccidentDataToolPanel createJAccidentDataToolPanel(
        FeatureStore store, FeatureQuery query, boolean launch_sql_query);

    /**
     * The shorter overload below has the same accident and closingDate arguments but no geocoding
     * flag.
     */
    public JAccidentPanel createAccidentPanel(Feature accident, 
        boolean geocoding, boolean closingDate);

    public JAccidentPanel createAccidentPanel(Feature accident,
        boolean closingDate);

    public void createComboBoxModel(JComboBox comboBox, FeatureStore store,
        String codeFieldName, String descriptionFieldName);

    /**
     * Overload of the previous method with two extra String arguments, crossName and
     * startsWithCode.
     */
    public void createComboBoxModel(JComboBox comboBox, FeatureStore store,
        String codeFieldName, String descriptionFieldName, String crossName,
        String startsWithCode);

    /**
     * Uses the same codeFieldName argument as createComboBoxModel, so it works on combo boxes
     * filled by those methods.
     */
    public void setSelectedComboBox(JComboBox comboBox, String codeFieldName,
        String code);

    public JAccidentFieldHelpPanel createHelpPanel(String fieldName);

}

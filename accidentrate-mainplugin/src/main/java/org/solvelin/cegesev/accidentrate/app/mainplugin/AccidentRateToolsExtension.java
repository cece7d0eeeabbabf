/*
 * Adds an accident information map tool and an accident search dialog to the active view, creating
 * a view and the accidents layer when none exists. initialize gathers the swing, window, i18n and
 * identity services that execute and isVisible depend on, so it must run first. postInitialize
 * loads five entity property files into entitiesDefinition, which the search panel receives.
 * execute dispatches on the action command: the info tool installs a point behavior on the view's
 * map control, while search opens a single reusable dialog whose Export button opens a CSV export
 * dialog. Export settings live in export.properties in the plugin home folder; they are seeded
 * from a classpath default the first time they are read and overwritten after each export.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JPanel;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.PluginServices;
import org.solvelin.andami.PluginsLocator;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.andami.ui.ToolsWindowManager;
import org.solvelin.andami.ui.mdiManager.MDIManager;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.accidentrate.app.mainplugin.tools.AccidentInfoListener;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.CSVExportPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentAlphanumericPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.exceptions.LoadLayerException;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.FLayers;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.Behavior.PointBehavior;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentity;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;

/**
 * This class is responsible of interacting with the features presented on the
 * toolbar and menu of the application as well as the active view.
 * 
 * 
 */
public class AccidentRateToolsExtension extends Extension {

    /**
     * Passed through i18nManager before it becomes the layer name, so the displayed name depends
     * on the locale.
     */
    private static final String ACCIDENT_LAYER_NAME = "Accidentes";
    /**
     * Serves as the action command, an icon name and the permission key checked in isVisible.
     */
    private static final String ACCIDENT_INFOTOOL = "accident-infotool";
    /**
     * Serves as the action command, an icon name and the translation key for both dialog titles.
     */
    private static final String SEARCH_ACCIDENT_ACTION = "accident-search";

    public static final String LOCALE_MEASURE_GRAPHICS_ID = "ShowMeasures";

    public static final String ACCIDENT_ID = "cod_accidente";

    private AccidentRateSwingManager swingManager;
    private I18nManager i18nManager;
    private WindowManager_v2 winManager;
    private JAccidentAlphanumericPanel apanel;

    private Map<IView, FLyrVect> accidentLayers;

    /**
     * Captured once in initialize; isVisible asks this identity for authorization, so it must be
     * set before visibility is queried.
     */
    private SimpleIdentity currentUser;

    /**
     * Maps an entity key such as accidentes or vehiculos to its field properties; filled in
     * postInitialize and passed to the search panel when it is built.
     */
    public Map<String, Properties> entitiesDefinition;

    /**
     * Non-null while a search dialog exists; cleared when the dialog reports action 2 or its frame
     * is no longer valid, so the next search builds a fresh panel.
     */
    private Dialog alpha_dialog;

    public void initialize() {
        
        // Icons are registered under this extension so the toolbar and menu entries can resolve
        // them by name.
        IconThemeHelper.registerIcon("action", ACCIDENT_INFOTOOL, this);
        IconThemeHelper.registerIcon("action", SEARCH_ACCIDENT_ACTION, this);
        IconThemeHelper.registerIcon("icons", "add", this);
        IconThemeHelper.registerIcon("icons", "delete", this);

        swingManager =
            AccidentRateSwingLocator.getSwingManager();
        winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
        i18nManager = ToolsLocator.getI18nManager();

        SimpleIdentityManager identityManager = ToolsLocator.getIdentityManager();
        currentUser = identityManager.getCurrentIdentity();

        accidentLayers = new HashMap<IView, FLyrVect>();

    }

    public void postInitialize() {
        
        // An IOException while reading a file leaves that entry as an empty or partial Properties,
        // so all five keys are still put into the map.
        entitiesDefinition = new HashMap<String, Properties>();
        
        entitiesDefinition.put("accidentes", getPropertiesFromFile("/cegesev-accidentrate/accidente.properties"));
        entitiesDefinition.put("vehiculos", getPropertiesFromFile("/cegesev-accidentrate/vehiculo.properties"));
        entitiesDefinition.put("conductores", getPropertiesFromFile("/cegesev-accidentrate/conductor.properties"));
        entitiesDefinition.put("pasajeros", getPropertiesFromFile("/cegesev-accidentrate/pasajero.properties"));
        entitiesDefinition.put("peatones", getPropertiesFromFile("/cegesev-accidentrate/peaton.properties"));

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.solvelin.andami.plugins.IExtension#execute(java.lang.String)
     */
    public void execute(String actionCommand) {

        // Matching ignores case, and the two command checks are independent ifs rather than an
        // else chain.
        if (ACCIDENT_INFOTOOL.equalsIgnoreCase(actionCommand)) {

            // Makes sure the accidents layer is loaded in the active view
            getAccidentLayer();

            IView view = this.getActiveView();
            ViewDocument document = view.getViewDocument();

            MapControl mapCtrl = view.getMapControl();

            AccidentInfoListener mli = new AccidentInfoListener(swingManager, mapCtrl);
            // The behavior is registered under a fixed name and selected immediately, so the
            // listener receives the next point clicked on this map control.
            mapCtrl.addBehavior("accident-info", new PointBehavior(mli));
            mapCtrl.setTool("accident-info");

            document.setModified(true);
        }
        
        
        if (SEARCH_ACCIDENT_ACTION.equalsIgnoreCase(actionCommand)) {
            FLyrVect layer = getAccidentLayer();
            // Null means the layer could not be created; no dialog is opened in that case.
            if (layer == null) {
                return;
            }
            FeatureStore featureStore = layer.getFeatureStore();
            FeatureQuery query = layer.getBaseQuery();

            // Only one search dialog exists at a time; a second request reuses it instead of
            // building another panel.
            if (alpha_dialog == null) {
                // The panel is built with its dialog, with the layer's current editing state and
                // base query, so the Export button reads the panel that is shown.
                apanel = this.swingManager.createJAccidentAlphanumericPanel(featureStore, query,
                    layer.isEditing(), entitiesDefinition);
                alpha_dialog =
                    winManager.createDialog(apanel.asJComponent(),
                        i18nManager.getTranslation(SEARCH_ACCIDENT_ACTION),
                        "", 6);
                alpha_dialog.addActionListener(new ActionListener() {
                    
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Action 4 is the button relabeled Export just before the dialog is shown.
                        if (alpha_dialog.getAction() == 4) {
                            // Store, query and SQL are read from the panel when Export is pressed,
                            // so the filters currently set in the panel feed the export.
                            FeatureStore fStore = apanel.getFeatureStore();
                            FeatureQuery query = apanel.getFeatureQuery();
                            String sql = apanel.getSQL();
                            // The home configuration may be null when neither the home file nor
                            // the plugin default exists, or when reading fails.
                            final CSVExportPanel csvPanel = swingManager.createCSVExportationPanel(fStore, query, sql, getHomeConnectionConfig());
                            final Dialog dialog2 = winManager.createDialog(csvPanel.asJComponent(),
                                i18nManager.getTranslation(SEARCH_ACCIDENT_ACTION),
                                "", 6);
    
                            dialog2.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    // Exports only when this dialog's Export button is pressed,
                                    // then saves the panel's preferences so the next export dialog
                                    // starts from them.
                                    if (dialog2.getAction() == 4) {
                                        csvPanel.exportarAction();
                                        setHomeConnectionConfig(csvPanel.getPreferencesProperties());
                                    }
                                }
                            });
                            dialog2.setButtonLabel(4,
                                i18nManager.getTranslation("Export"));
                            dialog2.show(WindowManager.MODE.WINDOW);
                        }
                        // Only action 2 drops the reference; any other action keeps the dialog for
                        // reuse.
                        if (alpha_dialog.getAction() == 2){
                            alpha_dialog = null;
                        }
                    }
                });
                alpha_dialog.setButtonLabel(4, i18nManager.getTranslation("Export"));
                alpha_dialog.show(WindowManager.MODE.WINDOW);
                
            } else {
                // The existing dialog is reused only when its parent is a JPanel; any other parent
                // leaves the request without effect.
                Container parent = alpha_dialog.asJComponent().getParent();
                if (JPanel.class.isAssignableFrom(parent.getClass())) {
                    MDIManager mdimanager = PluginServices.getMDIManager();
                    ToolsWindowManager.Window myframe = (ToolsWindowManager.Window) (Object) parent;
                    // A valid frame is brought forward; an invalid one is discarded and execute is
                    // called again, which now takes the creation branch because alpha_dialog is
                    // null.
                    if (myframe.isValid()) {
                        mdimanager.moveToFrom(myframe);
                    } else {
                        alpha_dialog = null;
                        execute(SEARCH_ACCIDENT_ACTION);
                    }
    
                }
            }
        }
        
    }
    
    /**
     * Resolves a classpath resource to a file and loads it; the finally block closes the stream
     * even when load fails, and an IOException is printed while whatever was loaded is returned.
     */
    private Properties getPropertiesFromFile(String path){
        File file = this.getResource(path);
        Properties props = new Properties();
        
        try {
            FileInputStream fileInput = new FileInputStream(file);
            try {
                props.load(fileInput);
            } finally {
                fileInput.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return props;
        
    }
    
    /**
     * Reads the default export settings bundled with the plugin; returns null when that file does
     * not exist or cannot be read.
     */
    private Properties getPluginConnectionConfig() {
        try {
            Properties ps = new Properties();

            String propsName = "/accidentrate-data/export.properties";

            URL config =
                this.getClass().getClassLoader().getResource(propsName);

            // The URL must resolve to a real file on disk, because the code checks existence and
            // opens it with FileInputStream.
            File file = ResourceFiles.toFile(config);
            if (!file.exists()) {
                return null;
            }

            FileInputStream fileInput = new FileInputStream(file);
            ps.load(fileInput);
            fileInput.close();
            return ps;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the contents of export.properties in the plugin home folder with the given
     * settings; failures are only printed, so the previous file may remain.
     */
    private void setHomeConnectionConfig(Properties props) {
        try {
            Properties ps = new Properties();

            PluginServices plugin =
                PluginsLocator.getManager().getPlugin(
                    AccidentRateToolsExtension.class);

            File connectionConfigFile =
                new File(plugin.getPluginHomeFolder(), "export.properties");
            
            FileOutputStream fileOutput = new FileOutputStream(connectionConfigFile);
            props.store(fileOutput, "");
            fileOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the user's export settings, copying the plugin default into the home folder the
     * first time; returns null when no settings are available or an IOException occurs.
     */
    private Properties getHomeConnectionConfig() {
        try {
            Properties ps = new Properties();

            PluginServices plugin =
                PluginsLocator.getManager().getPlugin(
                    AccidentRateToolsExtension.class);

            File connectionConfigFile =
                new File(plugin.getPluginHomeFolder(), "export.properties");

            if (!connectionConfigFile.exists()) {
                // Seeds the home configuration with the plugin's default one
                Properties pluginConfig = getPluginConnectionConfig();
                if (pluginConfig != null) {
                    FileOutputStream fileOutput = new FileOutputStream(connectionConfigFile);
                    pluginConfig.store(fileOutput, "");
                    fileOutput.close();
                }
            }

            // Checked again because seeding is skipped when the plugin default is missing, leaving
            // the home file absent.
            if (!connectionConfigFile.exists()) {
                return null;
            }
            FileInputStream fileInput = new FileInputStream(connectionConfigFile);
            ps.load(fileInput);
            fileInput.close();
            return ps;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the Accidents layer. If there is none in the view, then it is created.
     * 
     * @return the accidents layer, or null if it could not be loaded
     */
    private FLyrVect getAccidentLayer() {

        ApplicationManager application = ApplicationLocator.getManager();
        ProjectManager projectManager = application.getProjectManager();
        ViewManager viewManager =
            (ViewManager) projectManager.getDocumentManager(ViewManager.TYPENAME);

        // With no active view, a new view document is created in EPSG:25830; otherwise the active
        // view's document is used and keeps its projection.
        IView iview = this.getActiveView();
        ViewDocument view = null;
        boolean addToExistingView = false;
        if (iview == null) {
            view = (ViewDocument) viewManager.createDocument();
            view.getMapContext().setProjection(CRSFactory.getCRS("EPSG:25830"));
        } else {
            view = iview.getViewDocument();
            addToExistingView = true;
        }

        // The layer is looked up or added before a new view is registered in the project and
        // opened, so the window shows it from the start.
        FLyrVect layer = getActiveAccidentsLayer(view);

        // Only newly created views are added to the project and given a window; existing views are
        // already open.
        if (!addToExistingView) {
            projectManager.getCurrentProject().addDocument(view);

            IView viewWindow = (IView) viewManager.getMainWindow(view);
            application.getUIManager().addWindow(viewWindow, 10);
        }

        return layer;
    }

    /**
     * Get the Accidents layer of the given view, adding it to the view if it
     * is not there yet.
     * 
     * @param view
     * @return the accidents layer, or null if it could not be loaded
     */
    private FLyrVect getActiveAccidentsLayer(ViewDocument view) {

        // Finds the layer by the isAccidentLayer property rather than by name, so a renamed layer
        // is still found; the first layer tagged true is returned.
        FLayers layers = view.getMapContext().getLayers();

        Iterator layIt = layers.iterator();
        while (layIt.hasNext()) {
            FLayer lay = (FLayer) layIt.next();
            Boolean is_accidentLayer =
                (Boolean) lay.getProperty("isAccidentLayer");

            if (is_accidentLayer != null && is_accidentLayer.booleanValue()) {
                return (FLyrVect) lay;
            }

        }

        ApplicationManager application = ApplicationLocator.getManager();
        // The store is fetched only when no tagged layer exists, so a store is not requested on
        // every call.
        FeatureStore accidentStore = this.swingManager.getManager().getFeatureStore("accidentes", "accidentes");

        try {
            FLyrVect layer =
                (FLyrVect) application.getMapContextManager().createLayer(
                    i18nManager.getTranslation(ACCIDENT_LAYER_NAME), accidentStore);
            // Tagging the layer lets later calls find it and avoids adding a duplicate.
            layer.setProperty("isAccidentLayer", Boolean.TRUE);

            // The layer is added to the view only after creation succeeds; a LoadLayerException
            // leaves the view unchanged.
            view.getMapContext().getLayers().addLayer(layer);
            return layer;
        } catch (LoadLayerException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.solvelin.andami.plugins.IExtension#isEnabled()
     */
    public boolean isEnabled() {
        // Availability is not restricted here; access is governed only by isVisible.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.solvelin.andami.plugins.IExtension#isVisible()
     */
    public boolean isVisible() {
        // A single permission check on the info tool key decides visibility for this whole
        // extension, search included.
        return this.currentUser.isAuthorized(ACCIDENT_INFOTOOL);
    }

    /**
     * Returns the active view
     * 
     * @return the active view, or null if there is none
     */
    private IView getActiveView() {
        ApplicationManager application = ApplicationLocator.getManager();
        // Looks up the active component for ViewDocument; both getAccidentLayer and the info tool
        // rely on it returning null when no view window is active.
        IView view =
            (IView) application.getActiveComponent(ViewDocument.class);
        return view;
    }
    
    /**
     * Gets the file of a classpath resource or throws an exception if not
     * found.
     * 
     * @param pathname
     *            Path to the file.
     * 
     * @return The requested file as a <code>File</code>.
     */
    private File getResource(String pathname) {
        // Resolves the path through the class loader and converts the resulting URL to a File with
        // ResourceFiles, so the resource must exist as a file on disk.
        URL res = this.getClass().getClassLoader().getResource(pathname);
        return ResourceFiles.toFile(res);
    }

}

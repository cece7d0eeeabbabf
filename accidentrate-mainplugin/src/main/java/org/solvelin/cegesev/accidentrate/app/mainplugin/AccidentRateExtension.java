/*
 * Provides two accident actions: importing accident data through a dialog-hosted import panel, and
 * loading the accident layer into a map view. initialize fetches the identity and the managers,
 * and postInitialize registers five feature type definition XML files, read from the classpath,
 * with the feature type definitions manager. The import path wires two listeners: the dialog's
 * action 4 calls startImportation on the panel, and the panel's own IMPORT action starts a
 * monitorable task whose status the panel observes. The load path finds or creates a view and
 * reuses a layer tagged isAccidentLayer or creates one from the accidentes store. A newly created
 * view is then added to the project and opened in the UI.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.accidentrate.AccidentImportProcess;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentImportMonitorableTask;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentImportationPanel;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureTypeDefinitionsManager;
import org.solvelin.fmap.mapcontext.exceptions.LoadLayerException;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.FLayers;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentity;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.solvelin.tools.task.TaskStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.XMLReader;

public class AccidentRateExtension extends Extension {
    private static final Logger logger = LoggerFactory.getLogger(AccidentRateExtension.class);
       
    /**
     * Translation key for the layer title; it passes through the translator each time a new layer
     * is created.
     */
    private static final String ACCIDENT_LAYER_NAME = "Accidentes";
    
    private static final String LOAD_ACCIDENT_LAYER_ACTION = "accident-load";
    /**
     * isEnabled checks this name alone, so it governs both commands handled by this extension.
     */
    private static final String IMPORT_ACCIDENT_ACTION = "accident-import";
    
    private AccidentRateManager manager;
    private AccidentRateSwingManager swingmanager;
    private SimpleIdentity currentUser;
    private DataManager dataManager;
    private I18nManager i18nManager;
    private WindowManager_v2 winManager;
    private JAccidentImportationPanel importPanel;

    private List<String> errors;
    private XMLReader reader;
  
    @Override
    public void initialize() {
        IconThemeHelper.registerIcon("action", IMPORT_ACCIDENT_ACTION, this);
        IconThemeHelper.registerIcon("action", LOAD_ACCIDENT_LAYER_ACTION, this);
        IconThemeHelper.registerIcon("icons", "page_new", this);
        IconThemeHelper.registerIcon("icons", "page_delete", this);
        IconThemeHelper.registerIcon("icons", "folder_new", this);
        
        SimpleIdentityManager identityManager = ToolsLocator.getIdentityManager();
        this.currentUser = identityManager.getCurrentIdentity();
        this.swingmanager = AccidentRateSwingLocator.getSwingManager();
        // Here the manager comes from the swing manager rather than from a separate locator
        // lookup.
        this.manager = this.swingmanager.getManager();
        
        this.winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
        this.i18nManager = ToolsLocator.getI18nManager();
  
    }

    @Override
    public void postInitialize() {
        // dataManager is set here and not in initialize, so it stays null until postInitialize has
        // run.
        this.dataManager = DALLocator.getDataManager();
        FeatureTypeDefinitionsManager featTypeManager = DALLocator.getFeatureTypeDefinitionsManager();
        // If a resource is missing, getResource throws at that call, and the models on the
        // following lines are not registered.
        featTypeManager.addModel(getResource("/cegesev-accidentrate/informes_53ffffa2.xml"));
        featTypeManager.addModel(getResource("/cegesev-accidentrate/accidentes2_97421334.xml"));
        featTypeManager.addModel(getResource("/cegesev-accidentrate/vehiculos_360ad696.xml"));
        featTypeManager.addModel(getResource("/cegesev-accidentrate/pasajeros_b6e71971.xml"));
        featTypeManager.addModel(getResource("/cegesev-accidentrate/peatones_3214ed9.xml"));
    }

    @Override
    public void execute(String actionCommand) {
                
        if (IMPORT_ACCIDENT_ACTION.equalsIgnoreCase(actionCommand)) {
            
            // Each execute call builds a new panel. The field holds the latest one, and the final
            // local keeps this one for the dialog listener.
            importPanel = swingmanager.createJAccidentImportationPanel();
            final JAccidentImportationPanel importationPanel = importPanel;
            // The panel gets its XSD schema as a file resolved from the classpath. If that
            // resource is absent, getResource throws and no dialog is shown.
            importPanel.setXSDFile(this.getResource("test/Titularidad Via (modificado Abr. 2016).xsd"));
            importPanel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    // The cast assumes the event source is the panel itself; any other source
                    // makes it fail.
                    JAccidentImportationPanel panel = (JAccidentImportationPanel) event.getSource();
                    // CANCEL stops handling at once and IMPORT launches the task. Any other action
                    // does nothing.
                    if (panel.isSelectedAction(JAccidentImportationPanel.PanelAction.CANCEL)) {
                        return;
                    }
                    if (panel.isSelectedAction(JAccidentImportationPanel.PanelAction.IMPORT)) {
                        
                        AccidentImportProcess importProcess = panel.getImportProcess();
                        // The task wraps the panel's import process together with its
                        // add-capacity-layers action.
                        AccidentImportMonitorableTask capacityMonitorableTask = swingmanager.createCapacityImportMonitorableTask(importProcess, panel.getAddCapacityLayersAction());
                        
                        TaskStatus taskStatus = capacityMonitorableTask.getTaskStatus();
                        // The observer is added before start, so the panel receives status changes
                        // from the beginning of the task.
                        taskStatus.addObserver(panel);
                        
                        capacityMonitorableTask.start();
                    }
                }
            });
            final Dialog dialog = this.winManager.createDialog(
                    this.importPanel.asJComponent(),
                    this.i18nManager.getTranslation("_import_accidents"),
                    "",
                    6
            );
            
            dialog.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Action 4 is the button given the Importar label below. The listener only
                    // calls the panel's startImportation.
                    if(dialog.getAction() == 4) {
                        importationPanel.startImportation();
                    }
                }
            });
            
            // The label is set after the listener is attached and before show, so the button
            // carries the translated text when the dialog appears.
            dialog.setButtonLabel(4, this.i18nManager.getTranslation("Importar"));
                    
            dialog.show(WindowManager.MODE.WINDOW);
        }
        
        if(LOAD_ACCIDENT_LAYER_ACTION.equalsIgnoreCase(actionCommand)) {
            // The returned layer is discarded; the call is made for its effect of adding the layer
            // and, when needed, a new view.
            getAccidentLayer();
        }
    }


    /**
     * Both callers treat a null result as no active view.
     */
    private IView getActiveView() {
        ApplicationManager application = ApplicationLocator.getManager();
        IView view = (IView) application.getActiveComponent(ViewDocument.class);
        return view;
    }
    
    /**
     * Works on the active view when there is one. Otherwise it creates a view with the EPSG:25830
     * projection, adds the layer to it, and only then adds the view to the project and opens its
     * window.
     */
    private FLyrVect getAccidentLayer() {
        ApplicationManager application = ApplicationLocator.getManager();
        ProjectManager projectManager = application.getProjectManager();
        ViewManager viewManager = (ViewManager) projectManager.getDocumentManager(ViewManager.TYPENAME);
        IView iview = (IView) getActiveView();
        ViewDocument view = null;
        
        boolean addToExistingView = false;
        
        if (iview == null) {
            view = (ViewDocument) viewManager.createDocument();
            view.getMapContext().setProjection( CRSFactory.getCRS("EPSG:25830") );
        } else {
            view = iview.getViewDocument();
            addToExistingView = true;
        }
        
        FLyrVect layer = getActiveAccidentsLayer(view);

        // A view taken from the active window is already part of the project and on screen, so
        // only a newly created view is added and opened.
        if (!addToExistingView) {
    	       // Now add the document to the project.
            projectManager.getCurrentProject().addDocument(view);

            // Get the main window of the view and add it as a new window in the
            // ui.
            IView viewWindow = (IView) viewManager.getMainWindow(view);
            application.getUIManager().addWindow(viewWindow, 10);
        }
        return layer;
    }
    
    /**
     * The isAccidentLayer property marks the layers created below, so repeated calls reuse the
     * first tagged layer instead of adding duplicates.
     */
    private FLyrVect getActiveAccidentsLayer(ViewDocument view) {
        FLayers layers = view.getMapContext().getLayers();
        Iterator layIt = layers.iterator();
        while (layIt.hasNext()) {
            FLayer lay = (FLayer) layIt.next();
            Boolean is_accidentLayer = (Boolean) lay.getProperty("isAccidentLayer");
            // Layers without the property return null and are skipped. A tagged layer is cast to
            // FLyrVect without a type check.
            if (is_accidentLayer != null && is_accidentLayer) {
                return (FLyrVect) lay;
            }
        }
        
        ApplicationManager application = ApplicationLocator.getManager();
        FeatureStore accidentStore = this.manager.getFeatureStore("accidentes", "accidentes");

        try {
            // On LoadLayerException the stack trace is printed and null is returned, which leaves
            // the view without an accident layer.
            FLyrVect layer = (FLyrVect) application.getMapContextManager().createLayer(this.i18nManager.getTranslation(ACCIDENT_LAYER_NAME), accidentStore);
            layer.setProperty("isAccidentLayer", Boolean.TRUE);
            view.getMapContext().getLayers().addLayer(layer);
            
            return layer;
        } catch (LoadLayerException e) {
            e.printStackTrace();
            return null;
        }
    }
    

    @Override
    public boolean isEnabled() {
        return this.currentUser.isAuthorized(IMPORT_ACCIDENT_ACTION);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Turns a classpath URL into a File, decoding its path (e.g. %20 back to a space). The
     * resource must exist, since a null URL throws here, and it must be a plain file on disk.
     */
    private File getResource(String pathname) {
        URL res = this.getClass().getClassLoader().getResource(pathname);
        return new File(URI.create(res.toString()));
    }
    
}

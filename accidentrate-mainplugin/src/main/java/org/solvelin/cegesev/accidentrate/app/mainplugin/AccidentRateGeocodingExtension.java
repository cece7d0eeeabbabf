/*
 * Opens an accident geocoding dialog over the active map view. execute first ensures the accident
 * layer is present, creating a view with the EPSG:25830 projection when none is active, and then
 * requires an active view. It builds the geocoding panel from the accidentes store and that view's
 * map control, and calls the panel's doAccept when the dialog reports action 1. The layer lookup
 * reuses any layer tagged isAccidentLayer and otherwise creates and tags one. Visibility, not
 * enablement, depends on the user's permission for the geocoding action.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentGeocodingPanel;
import org.solvelin.fmap.crs.CRSFactory;
import org.solvelin.fmap.dal.feature.FeatureStore;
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

public class AccidentRateGeocodingExtension extends Extension {

    private static final String ACCIDENT_LAYER_NAME = "Accidentes";

    private static final String GEOCODING_ACCIDENT_ACTION = "accident-geocoding";

    public static final String LOCALE_MEASURE_GRAPHICS_ID = "ShowMeasures";
    
    public static final String ACCIDENT_ID = "cod_accidente";
    
    private static final String SQL_TITULARIDAD_AUTONOMICA = "SELECT * FROM accidentes.accidentes WHERE titularidad = 2";
    
    private AccidentRateSwingManager swingManager;
    
    private I18nManager i18nManager;
    
    private WindowManager_v2 winManager;
    
    private JAccidentGeocodingPanel accidentGeoPanel;
    
    private Map<IView, FLyrVect> accidentLayers;

    private SimpleIdentity currentUser;
    

    @Override
    public void initialize() {
        IconThemeHelper.registerIcon("action", GEOCODING_ACCIDENT_ACTION, this);
	
        swingManager = AccidentRateSwingLocator.getSwingManager();
        winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
        
        this.i18nManager = ToolsLocator.getI18nManager();
        
        accidentLayers = new HashMap<IView, FLyrVect>();
        
        SimpleIdentityManager identityManager = ToolsLocator.getIdentityManager();
        this.currentUser = identityManager.getCurrentIdentity();

    }

    @Override
    public void postInitialize() {
    }

    @Override
    public void execute(String actionCommand) {
	if (GEOCODING_ACCIDENT_ACTION.equalsIgnoreCase(actionCommand)) {
	    // When no view is active, this creates and opens one. The check below still throws if that
	    // new window is not the active component afterwards.
	    getAccidentLayer();
	    IView activeView = getActiveView();
	    
	    // The IllegalStateException escapes execute before any panel or dialog is built.
	    if(activeView == null) {
		throw new IllegalStateException(
			"Active view can not be null to show accident geocoding panel");
	    }
	    activeView.getViewDocument();
	    FeatureStore accidents = swingManager.getManager().getFeatureStore("accidentes", "accidentes");
	    // The panel receives the store and the active view's map control, so it works on that
	    // view's map.
	    accidentGeoPanel = swingManager.createAccidentGeocodingPanel(accidents, activeView.getMapControl());
	    // The final local keeps this dialog tied to its own panel; the accidentGeoPanel field is
	    // replaced on the next execute.
	    final JAccidentGeocodingPanel panel = accidentGeoPanel;
	    
	    // The dialog title uses the action name itself as the translation key.
	    final Dialog dialog = this.winManager.createDialog(
		    accidentGeoPanel.asJComponent(),
		    this.i18nManager.getTranslation(GEOCODING_ACCIDENT_ACTION),
		    "",
		    3
        );
	    
	    dialog.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
		    // Action 1 is the button relabelled Guardar below, and it is the only action that
		    // triggers doAccept.
		    if(dialog.getAction() == 1) {
			panel.doAccept();
		    }
		}
	    });
	    
	    dialog.setButtonLabel(1, this.i18nManager.getTranslation("Guardar"));
	    
	    dialog.show(WindowManager.MODE.WINDOW);
	    
	}
    }

    /**
     * Applies the same find-or-create steps as the import extension's layer loader. A newly
     * created view is added to the project and opened only after the layer has been added to it.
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
    * Returns the first layer whose isAccidentLayer property is TRUE. Otherwise it builds a layer
    * titled by the translated Accidentes key, tags it so the next call finds it, and adds it to
    * the view.
    */
   private FLyrVect getActiveAccidentsLayer(ViewDocument view) {
       FLayers layers = view.getMapContext().getLayers();
       Iterator layIt = layers.iterator();
       while (layIt.hasNext()) {
	   FLayer lay = (FLayer) layIt.next();
	   Boolean is_accidentLayer = (Boolean) lay.getProperty("isAccidentLayer");
	   if (is_accidentLayer != null && is_accidentLayer) {
	       return (FLyrVect) lay;
	   }
       }
       
       ApplicationManager application = ApplicationLocator.getManager();
       FeatureStore accidentStore = this.swingManager.getManager().getFeatureStore("accidentes", "accidentes");

       try {
	   FLyrVect layer = (FLyrVect) application.getMapContextManager().createLayer(this.i18nManager.getTranslation(ACCIDENT_LAYER_NAME), accidentStore);
	   layer.setProperty("isAccidentLayer", Boolean.TRUE);
	   view.getMapContext().getLayers().addLayer(layer);

	   
	   return layer;
       } catch (LoadLayerException e) {
	   // Returns null after printing the trace; execute ignores the returned layer and goes on to
	   // build the dialog.
	   e.printStackTrace();
	   return null;
       }
   }

    /**
     * Always enabled; the permission check sits in isVisible instead.
     */
    @Override
    public boolean isEnabled() {
	return true;
    }
    
        @Override
    public boolean isVisible() {
        // A user without the geocoding permission is not shown the action at all.
        return this.currentUser.isAuthorized(GEOCODING_ACCIDENT_ACTION);
   }

    private IView getActiveView() {
	ApplicationManager application = ApplicationLocator.getManager();
	IView view = (IView) application.getActiveComponent(ViewDocument.class);
	return view;
    }



}

/*
 * Extension that, on the "load-capacity-layers" action, shows a panel offering the capacity
 * manager's years and, once that panel fires an action without being cancelled, adds layers to a
 * view. It adds a road layer limited to the stretches in force today and then, for each selected
 * year, a capacity layer and a capacity-stretch layer. The target view is the active one or, when
 * none is active, a new view that is added to the current project and opened. The addLayerPanel
 * field is the shared state: it is set when the panel is created and cleared when the panel is
 * hidden, and isEnabled reports false while it is set. Layer-loading errors are logged and shown
 * in a dialog.
 */
package org.solvelin.cegesev.capacity.app.loadcapacitylayers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.PluginsLocator;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.capacity.lib.api.CapacityLocator;
import org.solvelin.cegesev.capacity.lib.api.CapacityManager;
import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityLoadLayerException;
import org.solvelin.cegesev.capacity.swing.api.CapacityAddLayerPanel;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingLocator;
import org.solvelin.cegesev.capacity.swing.api.CapacitySwingManager;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.MapContextLocator;
import org.solvelin.fmap.mapcontext.MapContextManager;
import org.solvelin.fmap.mapcontext.exceptions.LegendLayerException;
import org.solvelin.fmap.mapcontext.exceptions.LoadLayerException;
import org.solvelin.fmap.mapcontext.exceptions.ReadLegendException;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontext.rendering.legend.ILegend;
import org.solvelin.fmap.mapcontext.rendering.legend.IVectorLegend;
import org.solvelin.fmap.mapcontext.rendering.legend.driver.ILegendReader;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.utils.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadCapacityLayersExtension extends Extension {

	private Logger logger = LoggerFactory
			.getLogger(LoadCapacityLayersExtension.class);

	private final String LEGEND_FILE_NAME = "stretch-capacity.gvsleg";
	/**
	 * Resolved once, at construction, against this plugin's directory; if the file is absent,
	 * stretch layers keep their default legend.
	 */
	private final File legendFile = new File(PluginsLocator.getManager()
			.getPlugin(this.getClass()).getPluginDirectory()
			+ File.separator + LEGEND_FILE_NAME);

	private CapacityAddLayerPanel addLayerPanel;

	@Override
	public void initialize() {
		IconThemeHelper.registerIcon("cegesev-capacity",
				"load_capacity_layers", this);
	}

	@Override
	public void postInitialize() {
	}

	@Override
	public void execute(String actionCommand) {
		// Case-insensitive match; null or any other command does nothing.
		if (StringUtils.equalsIgnoreCase(actionCommand,
				"load-capacity-layers")) {
			WindowManager winManager = ToolsSwingLocator.getWindowManager();
			I18nManager i18nManager = ToolsLocator.getI18nManager();
			CapacityManager capacityManager = CapacityLocator.getManager();
			CapacitySwingManager capacitySwingManager = CapacitySwingLocator
					.getManager();

			List<String> years = capacityManager.getYears();

			// Overwrites any earlier panel reference, so only the latest panel is tracked.
			addLayerPanel = capacitySwingManager.createAddLayerPanel(years);
			addLayerPanel.asJComponent().addComponentListener(
					new ComponentListener() {

						@Override
						public void componentShown(ComponentEvent e) {
						}

						@Override
						public void componentResized(ComponentEvent e) {
						}

						@Override
						public void componentMoved(ComponentEvent e) {
						}

						@Override
						public void componentHidden(ComponentEvent e) {
							// Clearing the field here is what makes isEnabled return true again
							// after the panel goes away.
							LoadCapacityLayersExtension.this
									.doComponentHiddenAction();
						}
					});
			addLayerPanel.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent event) {
					// The cast relies on the event's source being the panel itself.
					CapacityAddLayerPanel panel = (CapacityAddLayerPanel) event
							.getSource();
					// A cancelled panel adds no layers.
					if (panel.isCanceled()) {
						return;
					}
					List<String> selectedYears = panel.getSelectedYears();
					// If a layer fails partway through, the layers already added stay in the view,
					// the remaining years are skipped, and only the dialog below reports it.
					try {
						addCapacityLayers(selectedYears);
					} catch (CapacityLoadLayerException
							| LoadLayerException e) {
						logger.error("Error adding layer", e);
						I18nManager i18nManager = ToolsLocator
								.getI18nManager();
						JOptionPane.showMessageDialog(
								null,
								new StringBuilder()
										.append(i18nManager
												.getTranslation("_Error_loading_layer")),
								i18nManager.getTranslation("error"),
								JOptionPane.ERROR_MESSAGE);
					}
				}

			});
			winManager.showWindow(addLayerPanel.asJComponent(), i18nManager
					.getTranslation("_add_capacity_layers"),
					WindowManager.MODE.WINDOW);
		}
	}

	protected void doComponentHiddenAction() {
		addLayerPanel = null;
	}

	private void addCapacityLayers(List<String> selectedYears)
			throws CapacityLoadLayerException, LoadLayerException {
		I18nManager i18nManager = ToolsLocator.getI18nManager();
		ApplicationManager application = ApplicationLocator.getManager();
		MapContextManager mapContextManager = MapContextLocator
				.getMapContextManager();
		ProjectManager projectManager = application.getProjectManager();
		ViewManager viewManager = (ViewManager) projectManager
				.getDocumentManager(ViewManager.TYPENAME);
		CapacityManager capacityManager = CapacityLocator.getManager();
		IView iview = getActiveView();
		ViewDocument view = null;
		// With no active view, a new view is built with the capacity manager's projection, so
		// capacity layers and road stretches share one coordinate system.
		if (iview == null) {
			view = (ViewDocument) viewManager.createDocument();
			view.setName(i18nManager.getTranslation("_roads"));
			view.getMapContext().setProjection(capacityManager.getProjection());
			projectManager.getCurrentProject().addDocument(view);
			IView viewWindow = (IView) viewManager.getMainWindow(view);
			application.getUIManager().addWindow(viewWindow, 10);
		} else {
			view = iview.getViewDocument();
		}
		// One Date feeds both the layer name and the stretch query, so the name matches the
		// filter. The name is the translated roads label, a hyphen, then a two-digit day, a
		// two-digit month and a four-digit year.
		Date date = new Date();
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String dateString = dateFormat.format(date);
		FeatureStore roadStore = AccidentCatalogLocator.getManager()
				.getStretchFeatureStore();
		FLyrVect roadLayer = (FLyrVect) application.getMapContextManager()
				.createLayer(
						i18nManager.getTranslation("_roads") + "-"
								+ dateString, roadStore);
		// The base query keeps only the stretches in force on that date.
		roadLayer.setBaseQuery(AccidentCatalogLocator.getManager()
				.getVigentStretchesQuery(roadLayer.getFeatureStore(), date));
		view.getMapContext().getLayers().addLayer(roadLayer);
		roadLayer.setProperty("ViewerLayer", Boolean.TRUE);
		// Layers are added in list order, each year's capacity layer before its stretch layer. An
		// empty list leaves only the road layer.
		for (String year : selectedYears) {
			FLyrVect capacityLayer = (FLyrVect) capacityManager
					.getCapacity(year);
			view.getMapContext().getLayers().addLayer(capacityLayer);
			capacityLayer.setProperty("ViewerLayer", Boolean.TRUE);
			FLyrVect stretchLayer = (FLyrVect) capacityManager
					.getCapacityStretch(year);
			view.getMapContext().getLayers().addLayer(stretchLayer);
			stretchLayer.setProperty("ViewerLayer", Boolean.TRUE);
			// The stretch layer carries a flag and its year as properties, which tell it apart
			// from the capacity layer of the same year.
			stretchLayer.setProperty("isCapacityStretchLayer", Boolean.TRUE);
			stretchLayer.setProperty("Year", year);
			// The legend file is read again for each year, so every stretch layer gets its own
			// legend instance rather than a shared one.
			if (legendFile.exists()) {
				ILegendReader lr = mapContextManager
						.createLegendReader(FileUtils
								.getFileExtension(legendFile));
				try {
					ILegend leg = lr.read(legendFile, 0);
					stretchLayer.setLegend((IVectorLegend) leg);
				} catch (ReadLegendException | IOException
						| LegendLayerException e) {
					logger.warn("Couldn't create legend");
				}
			}
		}
	}

	/**
	 * Returns null when the active component is not a view, which sends addCapacityLayers down the
	 * new-view branch.
	 */
	private IView getActiveView() {
		ApplicationManager application = ApplicationLocator.getManager();
		IView view = (IView) application.getActiveComponent(ViewDocument.class);
		return view;
	}

	@Override
	public boolean isEnabled() {
		// False from the moment the panel is created until it is hidden.
		return addLayerPanel == null;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

}

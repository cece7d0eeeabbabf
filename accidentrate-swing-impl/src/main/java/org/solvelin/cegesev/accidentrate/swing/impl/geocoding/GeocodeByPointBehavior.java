/*
 * Lets the user pick a point on the map to geocode an accident against a road stretch. On a mouse
 * click it buffers the clicked point and queries the catalog's stretch store for stretches in
 * force today that intersect that buffer. If exactly one stretch is found it geocodes at once;
 * otherwise it opens a road-selection window and geocodes once the user accepts a choice.
 * Geocoding projects the click onto the road line, reads the measure at that spot through the LRS
 * manager, and passes the road name, the truncated measure and the measured point to the panel,
 * together with the accident feature given at construction.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.geocoding;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentGeocodingPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.SelectRoadPanel;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.IconThemeHelper;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.swing.DALSwingLocator;
import org.solvelin.fmap.dal.swing.DataSwingManager;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.aggregate.MultiLine;
import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.operation.GeometryOperationException;
import org.solvelin.fmap.geom.operation.GeometryOperationNotSupportedException;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontext.ViewPort;
import org.solvelin.fmap.mapcontext.layers.vectorial.IntersectsGeometryEvaluator;
import org.solvelin.fmap.mapcontrol.MapControl;
import org.solvelin.fmap.mapcontrol.tools.Behavior.Behavior;
import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Events.PointEvent;
import org.solvelin.fmap.mapcontrol.tools.Listeners.PointListener;
import org.solvelin.fmap.mapcontrol.tools.Listeners.ToolListener;
import org.solvelin.lrs.lib.api.LrsAlgorithmsLocator;
import org.solvelin.lrs.lib.api.LrsAlgorithmsManager;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeocodeByPointBehavior extends Behavior {
	public static final String TOOL_NAME = "GeocodeByPointBehavior";
	/**
	 * Click tolerance in screen units; mouseClicked converts it to map units through the viewport,
	 * so the search radius on the ground depends on the current zoom.
	 */
	private final int TOLERANCE = 4;

	private JAccidentGeocodingPanel capacityGeocodingCapacityPanel;
	private MapControl mapControl;
	/**
	 * Accident being geocoded, passed unchanged to geocodingAccident on every successful geocode.
	 */
	private Feature feature;

	private static final Logger logger = LoggerFactory
			.getLogger(GeocodeByPointBehavior.class);

	enum Source {
		FROM, TO, ACCIDENT
	}

	public GeocodeByPointBehavior(
			JAccidentGeocodingPanel capacityGeocodingCapacityPanel,
			Feature accident, MapControl mapControl) {
		this.capacityGeocodingCapacityPanel = capacityGeocodingCapacityPanel;
		this.feature = accident;
		this.mapControl = mapControl;
	}

	/**
	 * The point handlers here do nothing, and a double click just delegates to point, so all click
	 * handling happens in mouseClicked; this listener only supplies the crosshair cursor and
	 * refuses to cancel drawing.
	 */
	public ToolListener getListener() {
		return new PointListener() {
			@Override
			public Image getImageCursor() {
				return IconThemeHelper.getImage("cursor-crux");
			}

			@Override
			public boolean cancelDrawing() {
				return false;
			}

			@Override
			public void point(PointEvent arg0) throws BehaviorException {
			}

			@Override
			public void pointDoubleClick(PointEvent arg0)
					throws BehaviorException {
				point(arg0);
			}

		};
	}

	/**
	 * Returns silently, without telling the panel, when the feature has no geometry or its
	 * geometry is not a MultiLine, or when either geometry step fails (failures are only logged).
	 */
	private void geocodeWith(Feature f, Point p) {
		String roadName = f.getString("matricula");
		Geometry geom = f.getDefaultGeometry();
		if (geom == null || !(geom instanceof MultiLine))
			return;

		Geometry[] points;
		try {
			// The first element of the returned pair is taken as the point on the road geometry
			// nearest to the click.
			points = geom.closestPoints(p);
		} catch (GeometryOperationNotSupportedException
				| GeometryOperationException e) {
			logger.error("Couldn't get point");
			return;
		}

		Point pointInLine = (Point) points[0];

		Point mPoint = null;
		LrsAlgorithmsManager lrsManager = LrsAlgorithmsLocator
				.getLrsAlgorithmsManager();
		try {
			// The returned point carries the linear-reference measure as its last coordinate.
			mPoint = lrsManager.getMPointFromGeometry(geom, pointInLine);
		} catch (CreateGeometryException
				| GeometryOperationNotSupportedException
				| GeometryOperationException e) {
			logger.error("Couldn't get point");
			return;
		}

		Geometry stretch = null;

		// The measure is truncated, not rounded, to form the pk text; for example a measure of
		// 12.7 yields "12".
		Double m = (Double) mPoint.getCoordinateAt(mPoint.getDimension() - 1);
		Integer pk = (Integer) m.intValue();
		this.capacityGeocodingCapacityPanel.geocodingAccident(feature,
				roadName, pk.toString(), mPoint);
	}

	public void mouseClicked(MouseEvent e) throws BehaviorException {
		ViewPort vp = this.mapControl.getViewPort();
		// For example, at a scale where one pixel covers 2 map units, the 4-unit tolerance becomes
		// a search radius of 8 map units.
		double distanceInMap = vp.toMapDistance(TOLERANCE);
		Point p = vp.convertToMapPoint(e.getPoint());

		Geometry bufferdPoint = null;
		try {
			// Buffering turns the point into an area so that a line passing near, but not exactly
			// under, the cursor still intersects it.
			bufferdPoint = p.buffer(distanceInMap);
		} catch (GeometryOperationNotSupportedException
				| GeometryOperationException e1) {
			throw new BehaviorException("Can not apply tolerance to point", e1);
		}

		// The previous tool is restored before the query runs, once the buffered search area has
		// been built.
		this.mapControl.setPrevTool();

		// The current date is passed to the catalog so that the query selects only stretches valid
		// on the day of the click.
		Date date = new Date();
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String strDate = dateFormat.format(date);

		AccidentCatalogManager catalogManager = AccidentCatalogLocator
				.getManager();

		FeatureStore roadCatalogStore = catalogManager.getStretchFeatureStore();
		FeatureType defaultFeatureType = null;
		FeatureQuery featureQuery = null;
		try {
			featureQuery = catalogManager.getVigentStretchesQuery(
					roadCatalogStore, date);
			defaultFeatureType = roadCatalogStore.getDefaultFeatureType();

			// Filter that keeps stretches whose default geometry intersects the buffered click
			// area, evaluated in the store's default SRS.
			IntersectsGeometryEvaluator iee = new IntersectsGeometryEvaluator(
					bufferdPoint, defaultFeatureType.getDefaultSRS(),
					defaultFeatureType,
					defaultFeatureType.getDefaultGeometryAttributeName());

			// Every attribute is requested so that the features handed to geocodeWith still carry
			// "matricula" and the geometry.
			FeatureAttributeDescriptor[] attributeDescriptors = roadCatalogStore
					.getDefaultFeatureType().getAttributeDescriptors();
			String featureNames[] = new String[attributeDescriptors.length];
			int i = 0;
			for (FeatureAttributeDescriptor ad : attributeDescriptors)
				featureNames[i++] = ad.getName();

			featureQuery.setAttributeNames(featureNames);
			featureQuery.addFilter(iee);
		} catch (DataException e1) {
			throw new BehaviorException(String.format(
					"Can not get feature query of %1s",
					roadCatalogStore.getName()), e1);
		}

		DataSwingManager dataSwingManager = DALSwingLocator.getSwingManager();
		FeatureTableModel featurePagerOriginalTable = dataSwingManager
				.createFeatureTableModel(roadCatalogStore, featureQuery);

		// Exactly one match geocodes directly; zero or several matches open the selection window,
		// which with zero matches shows an empty list.
		if (featurePagerOriginalTable.getRowCount() == 1) {
			Feature feat = featurePagerOriginalTable.getFeatureAt(0);
			this.geocodeWith(feat, p);

		} else {
			createSelectRoadPanel(featurePagerOriginalTable, p);
		}

	}

	/**
	 * The listener geocodes only on ACCEPT, using the road the user selected and the original
	 * click point; CANCEL, or any other action, leaves the accident unchanged.
	 */
	private void createSelectRoadPanel(FeatureTableModel featurePager, Point mp) {
		I18nManager i18nManager = ToolsLocator.getI18nManager();

		Point mapPoint = mp;

		SelectRoadPanel selectRoadPanel = new DefaultSelectRoadPanelController(
				featurePager);
		selectRoadPanel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SelectRoadPanel selectRoadPanel = (SelectRoadPanel) e
						.getSource();

				if (selectRoadPanel
						.isSelectedAction(SelectRoadPanel.PanelAction.ACCEPT)) {
					Feature selectedFeature = selectRoadPanel
							.getSelectedRoad();
					geocodeWith(selectedFeature, mapPoint);
				} else if (selectRoadPanel
						.isSelectedAction(SelectRoadPanel.PanelAction.CANCEL)) {
					return;
				}
			}
		});

		WindowManager winManager = ToolsSwingLocator.getWindowManager();
		winManager.showWindow(selectRoadPanel.asJComponent(),
				i18nManager.getTranslation("_select_road"),
				WindowManager.MODE.WINDOW);
	}

}

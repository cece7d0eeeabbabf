/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontrol): only what the plug-ins call. */
package org.solvelin.fmap.mapcontrol;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.cresques.cts.IProjection;
import org.locationtech.jts.awt.PointShapeFactory;
import org.locationtech.jts.awt.PointTransformation;
import org.locationtech.jts.awt.ShapeWriter;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.jts.JTSUtils;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.fmap.mapcontext.ViewPort;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontrol.tools.BehaviorException;
import org.solvelin.fmap.mapcontrol.tools.Behavior.Behavior;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Map canvas of a view: draws the geometries of the visible vector layers of its map context,
 * fitted to their extent, and hands each mouse click to the current tool. Tools are registered by
 * name; the previous tool is remembered. Not a renderer: points are dots, lines and outlines are
 * plain strokes, one colour per layer.
 */
public class MapControl extends JComponent {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(MapControl.class);
    private static final Color[] COLORS = { Color.BLUE, Color.RED, new Color(0, 128, 0), Color.MAGENTA,
            Color.ORANGE, Color.DARK_GRAY };

    private final Map<String, Behavior> tools = new HashMap<String, Behavior>();
    private final ChangeListener contextListener = new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
            reload();
        }
    };
    private MapContext mapContext;
    private String currentTool;
    private String prevTool;
    /** Geometries of each visible layer, read from the stores; null when they must be read again. */
    private List<List<Geometry>> drawn;

    public MapControl() {
        this(new MapContext());
    }

    public MapControl(MapContext mapContext) {
        setMapContext(mapContext);
        setOpaque(true);
        setBackground(Color.WHITE);
        setPreferredSize(new Dimension(600, 450));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                Behavior tool = currentTool == null ? null : tools.get(currentTool);
                if (tool == null) {
                    return;
                }
                try {
                    tool.mouseClicked(e);
                } catch (BehaviorException ex) {
                    logger.warn("Map tool " + currentTool + " failed", ex);
                }
                reload();
            }
        });
    }

    public MapContext getMapContext() {
        return mapContext;
    }

    public void setMapContext(MapContext mapContext) {
        this.mapContext = mapContext;
        mapContext.addChangeListener(contextListener);
        reload();
    }

    public ViewPort getViewPort() {
        return mapContext.getViewPort();
    }

    public IProjection getProjection() {
        return mapContext.getProjection();
    }

    /** Registers a tool under a name (replacing one of the same name). */
    public void addBehavior(String name, Behavior behavior) {
        behavior.setMapControl(this);
        tools.put(name, behavior);
    }

    public Behavior getMapTool(String name) {
        return tools.get(name);
    }

    public String getCurrentTool() {
        return currentTool;
    }

    /** Makes the named tool the current one; the one before becomes the previous tool. */
    public void setTool(String name) {
        if (!name.equals(currentTool)) {
            prevTool = currentTool;
            currentTool = name;
        }
        updateCursor();
    }

    /** Makes the previous tool current again. */
    public void setPrevTool() {
        if (prevTool != null) {
            String t = currentTool;
            currentTool = prevTool;
            prevTool = t;
        }
        updateCursor();
    }

    private void updateCursor() {
        Behavior tool = currentTool == null ? null : tools.get(currentTool);
        Image image = tool == null || tool.getListener() == null ? null : tool.getListener().getImageCursor();
        if (image == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        } else {
            setCursor(Toolkit.getDefaultToolkit().createCustomCursor(image, new java.awt.Point(8, 8), currentTool));
        }
    }

    /** The layers' geometries are read again on the next paint. */
    private void reload() {
        drawn = null;
        repaint();
    }

    /** Reads the geometries of the visible vector layers and fits the view port to their extent. */
    private void readLayers() {
        drawn = new ArrayList<List<Geometry>>();
        Envelope extent = new Envelope();
        for (Iterator<FLayer> it = mapContext.getLayers().iterator(); it.hasNext();) {
            FLayer layer = it.next();
            if (!(layer instanceof FLyrVect) || !layer.isVisible()) {
                continue;
            }
            try {
                List<Geometry> geometries = ((FLyrVect) layer).getGeometries();
                for (Geometry g : geometries) {
                    extent.expandToInclude(JTSUtils.toJTS(g).getEnvelopeInternal());
                }
                drawn.add(geometries);
            } catch (DataException e) {
                logger.warn("Can not read the features of layer " + layer.getName(), e);
            }
        }
        if (!extent.isNull()) {
            double margin = Math.max(Math.max(extent.getWidth(), extent.getHeight()) * 0.05, 10);
            extent.expandBy(margin);
            getViewPort().setEnvelope(extent);
        }
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics.create();
        try {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            final ViewPort vp = getViewPort();
            vp.setImageSize(getWidth(), getHeight());
            if (drawn == null) {
                readLayers();
            }
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setStroke(new BasicStroke(1.5f));
            ShapeWriter writer = new ShapeWriter(new PointTransformation() {
                @Override
                public void transform(Coordinate src, Point2D dest) {
                    dest.setLocation(vp.fromMapPoint(src.x, src.y));
                }
            }, new PointShapeFactory.Circle(7));
            for (int i = 0; i < drawn.size(); i++) {
                g.setColor(COLORS[i % COLORS.length]);
                for (Geometry geometry : drawn.get(i)) {
                    org.locationtech.jts.geom.Geometry jts = JTSUtils.toJTS(geometry);
                    if (jts.getDimension() == 0) {
                        g.fill(writer.toShape(jts));
                    } else {
                        g.draw(writer.toShape(jts));
                    }
                }
            }
        } finally {
            g.dispose();
        }
    }
}

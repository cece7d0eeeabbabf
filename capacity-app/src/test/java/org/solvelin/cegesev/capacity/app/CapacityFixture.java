package org.solvelin.cegesev.capacity.app;

import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.*;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontrol.MapControl;

/** Capacity rows, the view of the capacity layers and clicks on its map, for the capacity tests. */
class CapacityFixture {

    /** Stretch CV10-01 (CV-10 km 0-8) in 2022 and 2023, with 2023's daily and monthly intensities. */
    static void capacities() throws Exception {
        String line = "ST_GeomFromText('MULTILINESTRING((725000 4372000,733000 4372000))',25830)";
        sql("DELETE FROM capacidades.tramos_capacidad WHERE codigo LIKE 'CV10-%'",
            "DELETE FROM capacidades.intensidad_diaria WHERE codigo LIKE 'CV10-%'",
            "DELETE FROM capacidades.evolucion_mensual WHERE codigo LIKE 'CV10-%'",
            "INSERT INTO capacidades.tramos_capacidad (codigo, matricula, pk_i, pk_f, anyo, capacidad, imd, the_geom)"
                + " VALUES ('CV10-01','CV-10',0,8,2022,1800,12000," + line + "),"
                + " ('CV10-01','CV-10',0,8,2023,1900,12500," + line + ")",
            "INSERT INTO capacidades.intensidad_diaria VALUES ('CV10-01',2023,'2023-01-01',9800),"
                + " ('CV10-01',2023,'2023-01-02',11200)",
            "INSERT INTO capacidades.evolucion_mensual VALUES ('CV10-01',2023,1,10500), ('CV10-01',2023,2,11000)");
    }

    /** The map of the active view; the first time, load-capacity-layers opens the roads view. */
    static MapControl view() throws Exception {
        start();
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            for (MapControl mc : find(w, MapControl.class)) {
                if (mc.isShowing()) {
                    return mc;
                }
            }
        }
        choose("load-capacity-layers");
        press("Aceptar");
        MapControl mc = waitFor(MapControl.class);
        SwingUtilities.invokeAndWait(() -> { }); // the view shows before its layers are added
        return mc;
    }

    static List<FLayer> layers(MapControl mc) {
        List<FLayer> layers = new ArrayList<FLayer>();
        for (Iterator<FLayer> it = mc.getMapContext().getLayers().iterator(); it.hasNext();) {
            layers.add(it.next());
        }
        return layers;
    }

    /** Clicks the map at a map point, as drawn now; returns at once (a modal dialog may open). */
    static void click(final MapControl mc, double x, double y) throws Exception {
        final Point2D[] p = new Point2D[1];
        SwingUtilities.invokeAndWait(() -> {
            mc.paintImmediately(0, 0, mc.getWidth(), mc.getHeight());
            p[0] = mc.getViewPort().fromMapPoint(x, y);
        });
        SwingUtilities.invokeLater(() -> mc.dispatchEvent(new MouseEvent(mc, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, (int) p[0].getX(), (int) p[0].getY(), 1, false, MouseEvent.BUTTON1)));
    }
}

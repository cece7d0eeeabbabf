/*
 * Runs capacity-geocoding end to end through the running program. It picks a map point and checks
 * the road, km and capacity rows the dialog shows. The second test adds a road just within the
 * pick tolerance and deletes it in finally. Pressing "Elegir en el mapa" must come before each
 * click.
 */
package org.solvelin.cegesev.capacity.app;

import static org.junit.Assert.*;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.*;

import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.fmap.mapcontrol.MapControl;

/** F1: capacity-geocoding finds the road and km of a point picked on the map, and its capacities. */
public class CapacityGeocodingTest {

    @Test
    public void aPointOnTheMapGivesItsRoadKmAndCapacities() throws Exception {
        CapacityFixture.capacities();
        MapControl mc = CapacityFixture.view();
        choose("capacity-geocoding");
        JTable table = waitFor(JTable.class);
        // Both text fields are taken from the table's window: index 0 is expected to hold the road
        // and index 1 the km.
        List<JTextField> fields = find(SwingUtilities.getWindowAncestor(table), JTextField.class);

        press("Elegir en el mapa");
        CapacityFixture.click(mc, 729000, 4372000);
        // click queues its mouse event with invokeLater. This empty invokeAndWait returns only
        // after that event has been handled, so the fields are read after the pick.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("CV-10", fields.get(0).getText());
        // The point lies midway along the fixture's line for CV10-01, which runs from 725000 to
        // 733000 and covers km 0 to 8, so about km 4.0 is expected.
        assertEquals(4.0, Double.parseDouble(fields.get(1).getText()), 0.1);
        // One row per year of the stretch.
        assertEquals(2, table.getRowCount());
        assertEquals("CV10-01", table.getValueAt(0, 0));
        // Row 1 is 2023, and column 5 holds its capacity, 1900 in the fixture.
        assertEquals(1900, table.getValueAt(1, 5));
        press("Cerrar");
    }

    @Test
    public void ofTwoRoadsWithinThePickTheNearestIsTaken() throws Exception {
        MapControl mc = CapacityFixture.view();
        // CV-98 runs beside CV-10, nearer than the pick's tolerance (7 px), and is read after it.
        double y = 4372000 + mc.getViewPort().toMapDistance(4);
        sql("INSERT INTO layers.tramos_carreteras (matricula, titularidad, pk_i, pk_f, the_geom) VALUES ('CV-98', 20, 0, 8,"
            + " ST_GeomFromText('MULTILINESTRING M ((725000 " + y + " 0, 733000 " + y + " 8000))', 25830))");
        try {
            choose("capacity-geocoding");
            JTable table = waitFor(JTable.class);
            List<JTextField> fields = find(SwingUtilities.getWindowAncestor(table), JTextField.class);
            press("Elegir en el mapa");
            CapacityFixture.click(mc, 729000, y);
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("CV-98", fields.get(0).getText());
            press("Cerrar");
        } finally {
            // This runs even when an assertion fails, so CV-98 never stays in the roads table for
            // later tests.
            sql("DELETE FROM layers.tramos_carreteras WHERE matricula = 'CV-98'");
        }
    }
}

/*
 * Checks load-capacity-layers: after seeding, it picks 2023 in the year list and accepts. It then
 * expects three new layers after the ones already in the view: roads in force today, capacities of
 * 2023 and stretches of 2023. Each layer's geometry count is checked against the matching SQL
 * count.
 */
package org.solvelin.cegesev.capacity.app;

import static org.junit.Assert.*;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.mapcontrol.MapControl;

/** F4: load-capacity-layers adds the roads in force today and the layers of the chosen year. */
public class LoadCapacityLayersTest {

    @Test
    public void addsTheRoadsAndTheCapacityLayersOfTheChosenYear() throws Exception {
        CapacityFixture.capacities();
        MapControl mc = CapacityFixture.view();
        // The layers already present are counted first, so the new ones are found by position,
        // from before to before + 2.
        int before = CapacityFixture.layers(mc).size();

        choose("load-capacity-layers");
        JList<?> years = waitFor(JList.class);
        // The selection is set on the event thread; if "2023" is not in the model, nothing gets
        // selected.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < years.getModel().getSize(); i++) {
                if ("2023".equals(years.getModel().getElementAt(i))) {
                    years.setSelectedIndex(i);
                }
            }
        });
        press("Aceptar");
        // This lets the layer additions queued on the event thread finish before the view is read.
        SwingUtilities.invokeAndWait(() -> { });

        List<FLayer> layers = CapacityFixture.layers(mc).subList(before, before + 3);
        // The roads layer's name carries today's date in dd/MM/yyyy form.
        assertEquals("Carreteras-" + new SimpleDateFormat("dd/MM/yyyy").format(new Date()), layers.get(0).getName());
        // Roads in force today: the CV-10 of 1990-2000 is left out.
        assertEquals(value("SELECT count(*) FROM layers.tramos_carreteras WHERE fecha_alta <= CURRENT_DATE AND fecha_baja > CURRENT_DATE"),
            (long) ((FLyrVect) layers.get(0)).getGeometries().size());
        assertEquals("Capacidades 2023", layers.get(1).getName());
        assertEquals("Tramos de capacidad 2023", layers.get(2).getName());
        assertEquals("2023", layers.get(2).getProperty("Year"));
        // Only the year's rows (the stretch has two years).
        Object rows = value("SELECT count(*) FROM capacidades.tramos_capacidad WHERE anyo = 2023");
        // The int size is cast to long so that it boxes to a Long and equals the Long count.
        assertEquals(rows, (long) ((FLyrVect) layers.get(1)).getGeometries().size());
        assertEquals(rows, (long) ((FLyrVect) layers.get(2)).getGeometries().size());
    }
}

/*
 * Checks the accident-load action through the running program. One accident with a point geometry
 * is inserted and every internal frame is closed. The action must then open a new active view with
 * exactly one layer flagged isAccidentLayer, holding as many geometries as there are accidents
 * with a geometry. A second run must leave the same layers and add no further project document.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;

/** Job A10: "accident-load" shows the accident layer in a new view, and a second run reuses it. */
public class AccidentLoadTest {

    @Test
    public void theAccidentLayerOpensInANewViewAndIsReused() throws Exception {
        // Deleting first lets the insert succeed even if an earlier run left the row behind.
        ProgramFixture.sql("DELETE FROM accidentes.accidentes WHERE cod_accidente = 'TEST-A10'",
            "INSERT INTO accidentes.accidentes (cod_accidente, the_geom) "
                + "VALUES ('TEST-A10', ST_SetSRID(ST_MakePoint(440000, 4470000), 25830))");
        ProgramFixture.start();
        // Closing every internal frame makes the frame that waitFor finds next the view the action
        // opened.
        SwingUtilities.invokeAndWait(() -> {
            for (JInternalFrame frame : ProgramFixture.find(
                ApplicationLocator.getManager().getRootComponent(), JInternalFrame.class)) {
                frame.doDefaultCloseAction();
            }
        });
        // Baseline document count: after both runs, exactly one more document is expected.
        int documents = ApplicationLocator.getManager().getProjectManager().getCurrentProject().getDocuments().size();

        ProgramFixture.choose("accident-load");
        IView view = (IView) ProgramFixture.waitFor(JInternalFrame.class);
        assertSame(view, ApplicationLocator.getManager().getActiveComponent(ViewDocument.class));
        List<FLyrVect> layers = accidentLayers(view);
        assertEquals(1, layers.size());
        assertEquals(((Number) ProgramFixture.value(
            "SELECT count(*) FROM accidentes.accidentes WHERE the_geom IS NOT NULL")).intValue(),
            layers.get(0).getGeometries().size());

        ProgramFixture.choose("accident-load");
        // An empty invokeAndWait returns only after the event thread has run what was queued
        // before it, including the second click.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(layers, accidentLayers(view));
        assertEquals(documents + 1,
            ApplicationLocator.getManager().getProjectManager().getCurrentProject().getDocuments().size());
        assertNotNull(ApplicationLocator.getManager().getActiveComponent(ViewDocument.class));
        ProgramFixture.sql("DELETE FROM accidentes.accidentes WHERE cod_accidente = 'TEST-A10'");
    }

    private static List<FLyrVect> accidentLayers(IView view) {
        List<FLyrVect> found = new ArrayList<FLyrVect>();
        Iterator<FLayer> it = view.getViewDocument().getMapContext().getLayers().iterator();
        while (it.hasNext()) {
            FLayer layer = it.next();
            // Boolean.TRUE.equals also copes with layers that lack the property.
            if (Boolean.TRUE.equals(layer.getProperty("isAccidentLayer"))) {
                found.add((FLyrVect) layer);
            }
        }
        return found;
    }
}

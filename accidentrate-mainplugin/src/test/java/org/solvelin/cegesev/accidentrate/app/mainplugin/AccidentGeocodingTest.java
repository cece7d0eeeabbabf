/*
 * Drives the running program's accident-geocoding dialog through ProgramFixture against the
 * database. Each test inserts five GEO- accidents, opens the dialog, selects rows, presses buttons
 * by their translated labels, and checks the messages and the geometry written to
 * accidentes.accidentes. Map clicks are sent as Swing mouse events to the active view's map
 * control, after a layer of the stretches in force today has been added to it. Polling loops wait
 * for the dialog to close or for a point to appear. The @After method cancels a dialog that is
 * still open, so each test starts with a fresh one.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.t;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.impl.geocoding.DefaultJAccidentGeocodingPanelController;
import org.solvelin.cegesev.accidentrate.swing.impl.geocoding.DefaultSelectRoadPanelController;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.MapContextLocator;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontext.layers.vectorial.FLyrVect;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontrol.MapControl;

/**
 * Jobs E1-E4: "accident-geocoding" lists the regional accidents without geometry and places them on
 * the road catalogue's stretches (CV-10: 725000 4372000 M 0 to 735000 4372000 M 10000, then north to
 * 735000 4382000 M 20000; its alignment before 2000 ran along y 4371000; CV-20 far to the north).
 */
public class AccidentGeocodingTest {

    private DefaultJAccidentGeocodingPanelController panel;

    @Before
    public void accidents() throws Exception {
        // The rows cover the cases. GEO-1 is recent on CV-10. GEO-2 is dated before 2000, for the
        // older alignment. GEO-3 is on CV-99, which has no stretches. GEO-4 has titularidad 1 and
        // GEO-5 already has a point, so neither is listed. The GEO- rows are deleted first so that
        // reruns do not clash with existing codes.
        ProgramFixture.sql("DELETE FROM accidentes.accidentes WHERE cod_accidente LIKE 'GEO-%'",
            "INSERT INTO accidentes.accidentes (cod_accidente, fecha_accidente, dvc_cod_carretera, pk, titularidad) VALUES "
                + "('GEO-1', '2020-05-01', 'CV-10', 2.5, 2), ('GEO-2', '1995-06-01', 'CV-10', 2.5, 2), "
                + "('GEO-3', '2020-05-01', 'CV-99', 1, 2), ('GEO-4', '2020-05-01', 'CV-10', 1, 1), "
                + "('GEO-5', '2020-05-01', 'CV-10', 1, 2)",
            "UPDATE accidentes.accidentes SET the_geom = ST_GeomFromText('POINT(726000 4372000)', 25830) "
                + "WHERE cod_accidente = 'GEO-5'");
    }

    @After
    public void closeDialog() throws Exception {
        // Only a dialog that is still showing is cancelled. waitClosed then polls, so that dialog
        // has gone before the next test opens another one.
        if (panel != null && panel.isShowing()) {
            ProgramFixture.press(t("Cancelar"));
        }
        waitClosed();
    }

    /** E1: only the regional accidents without geometry, four columns, re-sorted by a header click. */
    @Test
    public void listsTheRegionalAccidentsWithoutGeometrySortedByAHeaderClick() throws Exception {
        open();
        JTable table = table();
        List<String> codes = geoCodes(table);
        // Only the set of codes is asserted, not the first order, hence the sort. geoCodes ignores
        // the other accidents in the table.
        assertEquals("[GEO-1, GEO-2, GEO-3]", sorted(codes).toString());
        assertEquals(4, table.getColumnCount());

        // Two clicks on the same header give ascending and then descending order, for example
        // [GEO-3, GEO-2, GEO-1] after the second click. The table is looked up again after each
        // click.
        clickHeader(table, "cod_accidente");
        assertEquals("[GEO-1, GEO-2, GEO-3]", geoCodes(table()).toString());
        clickHeader(table(), "cod_accidente");
        assertEquals("[GEO-3, GEO-2, GEO-1]", geoCodes(table()).toString());
        assertEquals(4, table().getColumnCount());
    }

    /** E2: the point at pk*1000 metres along the stretch of the road in force on the accident's date. */
    @Test
    public void geocodesAutomaticallyFromRoadAndPk() throws Exception {
        open();
        select("GEO-1");
        ProgramFixture.press(t("_geocode_automatically"));
        assertEquals(t("_geocoding_successfully"), ProgramFixture.answerMessage());
        // pk 2.5 is 2500 metres along CV-10, which runs east from 725000 4372000 with m 0. That
        // gives x 727500, the same y, and m 2500.
        assertEquals("POINT M (727500 4372000 2500)", geometry("GEO-1"));
    }

    /** E2 rules: the alignment of the accident's date; no row; a road without stretches. */
    @Test
    public void automaticGeocodingUsesTheStretchInForceOnTheAccidentDate() throws Exception {
        open();
        select("GEO-2");
        ProgramFixture.press(t("_geocode_automatically"));
        assertEquals(t("_geocoding_successfully"), ProgramFixture.answerMessage());
        // GEO-2 is dated before 2000, so the older alignment along y 4371000 is used. x and m stay
        // 727500 and 2500, while y is 4371000.
        assertEquals("POINT M (727500 4371000 2500)", geometry("GEO-2"));

        SwingUtilities.invokeAndWait(() -> table().clearSelection());
        ProgramFixture.press(t("_geocode_automatically"));
        // With no row selected, the button only answers with a message.
        assertEquals(t("_select_a_row_to_continue"), ProgramFixture.answerMessage());

        select("GEO-3");
        ProgramFixture.press(t("_geocode_automatically"));
        // CV-99 has no stretches, so no position is found and the geometry stays null.
        assertEquals(t("_error_getting_position"), ProgramFixture.answerMessage());
        assertNull(geometry("GEO-3"));
    }

    /** E3: a click beside one stretch sets road, the projected pk and the point on the line. */
    @Test
    public void geocodesByAClickBesideAStretch() throws Exception {
        open();
        select("GEO-3");
        ProgramFixture.press(t("_geocode_manually"));
        assertEquals(t("_click_on_map"), ProgramFixture.answerMessage());
        // The click goes two pixels, converted to map units, north of CV-10 at x 730000, which
        // places it beside a single stretch. The returned point is the map point of the pixel
        // actually clicked.
        Point clicked = click(730000, 4372000 + 2 * mapControl().getViewPort().toMapDistance(1));

        double m = clicked.getX() - 725000;
        // The point is projected onto the line: x is kept, y snaps to 4372000, and m is the
        // distance from the stretch start. For example, x 730000 gives m 5000.
        assertArrayEquals(new double[] {clicked.getX(), 4372000, m}, waitForPoint("GEO-3"), 1e-6);
        assertEquals("CV-10", ProgramFixture.value("SELECT dvc_cod_carretera FROM accidentes.accidentes WHERE cod_accidente = 'GEO-3'"));
        // (int) m drops the fraction of a metre before the division, so m 5432.7 gives pk 5.432.
        assertEquals((int) m / 1000.0, ProgramFixture.value("SELECT pk FROM accidentes.accidentes WHERE cod_accidente = 'GEO-3'"));
    }

    /** E3 with two stretches under the click: the road selection panel decides. */
    @Test
    public void aClickOnTwoStretchesAsksForTheStretch() throws Exception {
        open();
        select("GEO-3");
        ProgramFixture.press(t("_geocode_manually"));
        ProgramFixture.answerMessage();
        // 735000 4372000 is where the eastward stretch ends and the northward one starts, so two
        // stretches lie under the click.
        Point clicked = click(735000, 4372000);

        DefaultSelectRoadPanelController roads = ProgramFixture.waitFor(DefaultSelectRoadPanelController.class);
        JTable table = ProgramFixture.find(roads, JTable.class).get(0);
        assertEquals(2, table.getRowCount());
        // Accepting with no row selected is refused with a message, and the panel stays open for a
        // second try.
        ProgramFixture.press(t("_accept"));
        assertEquals(t("_a_stretch_must_be_selected"), ProgramFixture.answerMessage());
        // The row whose column 1 is not 10 is the one selected.
        int second = 10 == (Integer) table.getValueAt(0, 1) ? 0 : 1;
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(second, second));
        ProgramFixture.press(t("_accept"));

        // The expected point lies on the northward stretch. y is the clicked y but not below
        // 4372000, and m is 10000 plus the distance north, so y 4372003 gives m 10003.
        double y = Math.max(4372000, clicked.getY());
        assertArrayEquals(new double[] {735000, y, 10000 + y - 4372000}, waitForPoint("GEO-3"), 1e-6);
    }

    /** E4: "Guardar" closes the dialog and keeps what the geocoding wrote. */
    @Test
    public void saveKeepsTheGeocodedAccidents() throws Exception {
        open();
        select("GEO-1");
        ProgramFixture.press(t("_geocode_automatically"));
        ProgramFixture.answerMessage();
        // Guardar must close the dialog, keep GEO-1's geometry in the database, and leave the
        // accidents store out of editing.
        ProgramFixture.press(t("Guardar"));
        waitClosed();
        assertFalse(panel.isShowing());
        assertEquals("POINT M (727500 4372000 2500)", geometry("GEO-1"));
        FeatureStore accidents = AccidentRateSwingLocator.getSwingManager().getManager().getFeatureStore("accidentes", "accidentes");
        assertFalse(accidents.isEditing());
    }

    // ------------------------------------------------------------------------------------------

    private void open() throws Exception {
        ProgramFixture.choose("accident-geocoding");
        panel = ProgramFixture.waitFor(DefaultJAccidentGeocodingPanelController.class);
    }

    private void waitClosed() throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, and then returns without failing.
        for (int i = 0; i < 100 && panel != null && panel.isShowing(); i++) {
            Thread.sleep(100);
        }
    }

    private JTable table() {
        return ProgramFixture.find(panel, JTable.class).get(0);
    }

    private static List<String> geoCodes(JTable table) {
        // getColumnIndex throws IllegalArgumentException when no column has the identifier
        // cod_accidente.
        int col = table.getColumnModel().getColumnIndex("cod_accidente");
        List<String> codes = new ArrayList<String>();
        for (int i = 0; i < table.getRowCount(); i++) {
            String code = String.valueOf(table.getValueAt(i, col));
            // Rows of accidents other than the GEO- ones are skipped.
            if (code.startsWith("GEO-")) {
                codes.add(code);
            }
        }
        return codes;
    }

    private static List<String> sorted(List<String> codes) {
        List<String> s = new ArrayList<String>(codes);
        java.util.Collections.sort(s);
        return s;
    }

    private void select(String code) throws Exception {
        JTable table = table();
        int col = table.getColumnModel().getColumnIndex("cod_accidente");
        for (int i = 0; i < table.getRowCount(); i++) {
            if (code.equals(table.getValueAt(i, col))) {
                final int row = i;
                // The selection is changed on the event dispatch thread, and invokeAndWait returns
                // only once that is done.
                SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(row, row));
                return;
            }
        }
        throw new AssertionError("No row " + code);
    }

    private void clickHeader(JTable table, String column) throws Exception {
        JTableHeader header = table.getTableHeader();
        java.awt.Rectangle r = header.getHeaderRect(table.getColumnModel().getColumnIndex(column));
        // A synthetic click in the middle of the header cell; the header's own listeners do any
        // sorting.
        SwingUtilities.invokeAndWait(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1)));
    }

    /** The active view's map control, with the stretches in force today drawn in it. */
    private static MapControl mapControl() throws Exception {
        IView view = (IView) ApplicationLocator.getManager().getActiveComponent(ViewDocument.class);
        MapControl mc = view.getMapControl();
        // The roads layer is added only once and marked with isRoadLayer; later calls return early
        // when it is already there.
        for (java.util.Iterator<FLayer> it = mc.getMapContext().getLayers().iterator(); it.hasNext();) {
            if (it.next().getProperty("isRoadLayer") != null) {
                return mc;
            }
        }
        AccidentCatalogManager catalog = AccidentCatalogLocator.getManager();
        FLyrVect roads = (FLyrVect) MapContextLocator.getMapContextManager().createLayer("roads", catalog.getStretchFeatureStore());
        // Only stretches in force on the current date are drawn, so the older alignment along y
        // 4371000 is not on the map.
        roads.setBaseQuery(catalog.getVigentStretchesQuery(roads.getFeatureStore(), new Date()));
        roads.setProperty("isRoadLayer", Boolean.TRUE);
        mc.getMapContext().getLayers().addLayer(roads);
        // The map is painted at once on the event thread, so the new layer is drawn before any
        // click is sent.
        SwingUtilities.invokeAndWait(() -> mc.paintImmediately(0, 0, mc.getWidth(), mc.getHeight()));
        return mc;
    }

    /** Clicks the map at (about) a map point; returns the map point clicked. */
    private static Point click(double x, double y) throws Exception {
        MapControl mc = mapControl();
        Point2D s = mc.getViewPort().fromMapPoint(x, y);
        // Screen coordinates are rounded to whole pixels, so the clicked point can differ from (x,
        // y) by up to half a pixel in map units. The converted point is returned so that the
        // expected values use the real click.
        int sx = (int) Math.round(s.getX());
        int sy = (int) Math.round(s.getY());
        SwingUtilities.invokeAndWait(() -> mc.dispatchEvent(new MouseEvent(mc, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, sx, sy, 1, false, MouseEvent.BUTTON1)));
        return mc.getViewPort().convertToMapPoint(new java.awt.Point(sx, sy));
    }

    private static String geometry(String code) throws Exception {
        // ST_AsText gives WKT such as POINT M (727500 4372000 2500), or null while the accident
        // has no geometry.
        return (String) ProgramFixture.value("SELECT ST_AsText(the_geom) FROM accidentes.accidentes WHERE cod_accidente = '" + code + "'");
    }

    /** x, y and m of the accident's point, once it has one. */
    private static double[] waitForPoint(String code) throws Exception {
        // Waits up to about ten seconds for a geometry, then reads x, y and m with three separate
        // queries.
        for (int i = 0; i < 100 && geometry(code) == null; i++) {
            Thread.sleep(100);
        }
        String where = " FROM accidentes.accidentes WHERE cod_accidente = '" + code + "'";
        return new double[] {(Double) ProgramFixture.value("SELECT ST_X(the_geom)" + where),
            (Double) ProgramFixture.value("SELECT ST_Y(the_geom)" + where), (Double) ProgramFixture.value("SELECT ST_M(the_geom)" + where)};
    }
}

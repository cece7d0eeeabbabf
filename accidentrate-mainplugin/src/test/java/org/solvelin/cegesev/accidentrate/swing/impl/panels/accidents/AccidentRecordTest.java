/*
 * Drives the accident record end to end, from seeded rows through the Swing windows and back to
 * the database. Before each test, sample() reseeds two accidents. openRecord clicks the info tool
 * at an accident's map point and selects the first result row. Component state is changed on the
 * event thread through onEdt, which waits for it. Buttons are pressed through invokeLater, so a
 * modal dialog they open can't block the test thread. The test then waits for each dialog via
 * ProgramFixture, answers or closes it in turn, and reads the stored values back with SQL.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.t;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultJAccidentDataToolPanel;
import org.solvelin.fmap.mapcontrol.MapControl;

/**
 * The accident record (jobs B1, G1-G6): a click of the info tool at an accident opens its record,
 * whose tabs and dialogs write the accident, its vehicle, driver, passenger, cargo, pedestrian and
 * sketches back to the database.
 */
public class AccidentRecordTest {

    /** Two accidents in EPSG:25830: S-1 (vehicle, driver, passenger, cargo), S-2 (vehicle, pedestrian). */
    public static void sample() throws Exception {
        // Child rows are deleted before accidentes, so every run starts from the same two
        // accidents. Only codes starting with S- are touched; croquis is matched on its id column.
        // S-1 lies at (720000, 4330000) and S-2 at (700000, 4240000), the points the tests click.
        ProgramFixture.sql(
            "DELETE FROM accidentes.croquis WHERE id LIKE 'S-%'",
            "DELETE FROM accidentes.carga_vehiculos WHERE cod_accidente LIKE 'S-%'",
            "DELETE FROM accidentes.pasajeros WHERE cod_accidente LIKE 'S-%'",
            "DELETE FROM accidentes.conductores WHERE cod_accidente LIKE 'S-%'",
            "DELETE FROM accidentes.peatones WHERE cod_accidente LIKE 'S-%'",
            "DELETE FROM accidentes.vehiculos WHERE cod_accidente LIKE 'S-%'",
            "DELETE FROM accidentes.accidentes WHERE cod_accidente LIKE 'S-%'",
            "INSERT INTO accidentes.accidentes (cod_accidente, fecha_accidente, hora_accidente, provincia,"
                + " municipio, dvc_cod_carretera, pk, titularidad, tipo, tipo_accidente, subtipo_accidente,"
                + " sentido, animal, zona, muertos, her_graves, her_leves, total_vehiculos, the_geom) VALUES"
                + " ('S-1', '2015-03-10', '10:30', 'Valencia', 'Alzira', 'CV-50', 12.3, 2, 1, 1, 11, 'A', 0, 1,"
                + " 1, 0, 2, 1, ST_SetSRID(ST_MakePoint(720000, 4330000), 25830)),"
                + " ('S-2', '2016-07-01', '22:15', 'Alicante', 'Elche', 'CV-86', 3.1, 2, 1, 3, 33, 'D', 1, 2,"
                + " 0, 1, 0, 1, ST_SetSRID(ST_MakePoint(700000, 4240000), 25830))",
            "INSERT INTO accidentes.vehiculos (cod_accidente, cod_vehiculo, marca, modelo, matricula,"
                + " tipo_vehiculo, num_ocupantes) VALUES ('S-1', 1, 'Seat', 'Ibiza', '1234ABC', 4, 2),"
                + " ('S-2', 1, 'Ford', 'Transit', '9999XYZ', 5, 1)",
            "INSERT INTO accidentes.conductores (cod_accidente, cod_vehiculo, cod_conductor, sexo, edad)"
                + " VALUES ('S-1', 1, 1, 'H', 40)",
            "INSERT INTO accidentes.pasajeros (cod_accidente, cod_vehiculo, cod_pasajero, sexo, edad)"
                + " VALUES ('S-1', 1, 1, 'M', 35)",
            "INSERT INTO accidentes.carga_vehiculos (cod_accidente, cod_vehiculo, tipo_carga, cant_mat_transp)"
                + " VALUES ('S-1', 1, 1, 100)",
            "INSERT INTO accidentes.peatones (cod_accidente, cod_peaton, sexo, edad) VALUES ('S-2', 1, 'M', 70)");
    }

    /** Clicks the showing button with that text inside root; returns at once (a modal dialog may open). */
    public static void click(Component root, String text) throws Exception {
        // Only showing buttons are matched, so a button with the same text in a hidden tab or
        // window is skipped. The first match in find's order wins.
        for (AbstractButton button : ProgramFixture.find(root, AbstractButton.class)) {
            if (button.isShowing() && text.equals(button.getText())) {
                // invokeLater and not invokeAndWait: if the action opens a modal dialog, doClick
                // does not return until that dialog closes, and waiting for it would hang the
                // test.
                SwingUtilities.invokeLater(button::doClick);
                return;
            }
        }
        // Reached only when no showing button has that exact text; the test fails naming the text.
        throw new AssertionError("No button " + text);
    }

    /** Presses the button; returns at once (a modal dialog may open). */
    public static void press(AbstractButton button) {
        // Posted for the same reason as in click: a modal dialog opened by the action would
        // otherwise block the caller.
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void onEdt(Runnable r) throws Exception {
        // Blocks until r has run on the event thread. An exception thrown by r reaches the caller
        // wrapped in InvocationTargetException. With an empty Runnable, this waits until events
        // queued earlier have been handled.
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits until the component's window has closed. */
    public static void waitClosed(Component c) throws Exception {
        // Polls every 100 ms, at most 200 times (about 20 seconds), then fails if the component
        // still shows.
        for (int i = 0; i < 200 && c.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertTrue("still showing", !c.isShowing());
    }

    public static void close(Component c) throws Exception {
        // Disposes the whole window that holds c, not just c. If c is in no window,
        // getWindowAncestor gives null and this throws.
        onEdt(() -> SwingUtilities.getWindowAncestor(c).dispose());
    }

    /** The text of the report shown in the viewer, which is then closed. */
    public static String reportText() throws Exception {
        JRViewer viewer = ProgramFixture.waitFor(JRViewer.class);
        // The filled JasperPrint is reached through the viewer's viewerContext field by
        // reflection; the test needs the printed text, not the pixels.
        Field context = JRViewer.class.getDeclaredField("viewerContext");
        context.setAccessible(true);
        JasperPrint print = ((JRViewerController) context.get(viewer)).getJasperPrint();
        StringBuilder text = new StringBuilder();
        // Joins the full text of every text element on every page, one per line. Images and other
        // non-text elements are skipped, so callers can only search the text.
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement element : page.getElements()) {
                if (element instanceof JRPrintText) {
                    text.append(((JRPrintText) element).getFullText()).append('\n');
                }
            }
        }
        // The viewer's window is disposed before the text is returned.
        close(viewer);
        return text.toString();
    }

    /** The info tool on the map: a click at the accident's point opens its record, row selected. */
    static DefaultJAccidentDataToolPanel openRecord(double x, double y) throws Exception {
        ProgramFixture.choose("accident-infotool");
        // The empty task flushes the events queued by choosing the tool before the map is looked
        // up.
        onEdt(() -> { });
        final MapControl map = ProgramFixture.waitFor(MapControl.class);
        final Point2D[] p = new Point2D[1];
        // The map is painted and the map point converted to pixels in one event-thread task. The
        // one-element array carries the result out, because a lambda can only capture effectively
        // final locals.
        onEdt(() -> {
            map.paintImmediately(0, 0, map.getWidth(), map.getHeight());
            p[0] = map.getViewPort().fromMapPoint(x, y);
        });
        // Posted with invokeLater because the click opens the record window. The pixel is rounded,
        // so a point at (312.6, 204.4) is clicked at (313, 204), with one click and no modifiers.
        SwingUtilities.invokeLater(() -> map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, (int) Math.round(p[0].getX()), (int) Math.round(p[0].getY()), 1, false)));
        final DefaultJAccidentDataToolPanel record = ProgramFixture.waitFor(DefaultJAccidentDataToolPanel.class);
        // The first result row is clicked so the record below shows an accident.
        clickFirstRow(ProgramFixture.find(record, JTable.class).get(0));
        return record;
    }

    /**
     * In the window as it opens, the result table shows four rows or more; a click selects the
     * first. Returns the code of the accident the record below then shows.
     */
    public static String clickFirstRow(final JTable table) throws Exception {
        onEdt(() -> {
            // With a row height of 16, the scroll viewport must be at least 64 pixels high, that
            // is, four rows.
            int height = ((JComponent) table.getParent()).getVisibleRect().height;
            assertTrue("rows visible: " + height / table.getRowHeight(), height >= 4 * table.getRowHeight());
            Rectangle cell = table.getCellRect(0, 0, true);
            // The click point, 2 pixels inside cell (0,0), must be visible, or the synthetic press
            // could land outside the row.
            assertTrue(table.getVisibleRect().contains(cell.x + 2, cell.y + 2));
            // A button-1 press and release at the same point, the gesture the table's mouse
            // handling selects a row on.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                    cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            }
        });
        Component record = SwingUtilities.getAncestorOfClass(DefaultJAccidentDataToolPanel.class, table);
        // The code is read from the first summary panel found under the record that holds the
        // table.
        return first(record, DefaultJAccidentResumenController.class).txtcod_accidente.getText();
    }

    /** Brings the tab holding the component to the front, as a user would. */
    static void showTab(final Component tab) throws Exception {
        // Works only when the tab's direct parent is a JTabbedPane; anything else throws
        // ClassCastException.
        onEdt(() -> ((JTabbedPane) tab.getParent()).setSelectedComponent(tab));
    }

    static <T extends Component> T first(Component root, Class<T> type) {
        // Returns the first match in find's order; throws IndexOutOfBoundsException when there is
        // none.
        return ProgramFixture.find(root, type).get(0);
    }

    static void select(JComboBox<?> combo, String id) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            // Every item must be a ComboBoxEntity. The loop doesn't stop, so the last matching id
            // wins, and with no match the selection is left as it was.
            if (id.equals(((DefaultAccidentRateSwingManager.ComboBoxEntity) combo.getItemAt(i)).getId())) {
                combo.setSelectedIndex(i);
            }
        }
    }

    /**
     * The record window opened by the current test, kept so tearDown can close it;
     * openFirstVehicleOfS1 sets it too.
     */
    private DefaultJAccidentDataToolPanel record;

    @Before
    public void setUp() throws Exception {
        // Reseeded before each test, so one test's saved edits never reach the next.
        sample();
    }

    @After
    public void tearDown() throws Exception {
        // Only a record still showing is closed; tests that never open one leave this null.
        if (record != null && record.isShowing()) {
            close(record);
        }
    }

    @Test
    public void aClickAtAnAccidentOpensItsRecord() throws Exception {
        record = openRecord(700000, 4240000);
        JTable table = first(record, JTable.class);
        // Exactly one row: the click at S-2's point hits S-2 alone, not S-1, which lies far away.
        assertEquals(1, table.getRowCount());
        assertEquals("S-2", first(record, DefaultJAccidentResumenController.class).txtcod_accidente.getText());
    }

    @Test
    public void savingTheRecordWritesTheEditedTabs() throws Exception {
        record = openRecord(720000, 4330000);
        final DefaultJAccidentGeneralController general = first(record, DefaultJAccidentGeneralController.class);
        onEdt(() -> {
            general.comentariosTxt.setText("Revisado");
            general.intervinoAnimal1.setSelected(true);
            select(general.intervinoAnimal2, "2");
        });
        // The save runs asynchronously. answerMessage dismisses the message it shows and returns
        // that message's text, so the database is read only after the save has finished.
        click(SwingUtilities.getWindowAncestor(record), "Guardar");
        assertEquals(t("_save_accident_successfully"), ProgramFixture.answerMessage());
        assertEquals("Revisado", ProgramFixture.value("SELECT comentarios FROM accidentes.accidentes WHERE cod_accidente = 'S-1'"));
        // Matches the "2" entry selected in the second animal combo.
        assertEquals(2, ProgramFixture.value("SELECT animal FROM accidentes.accidentes WHERE cod_accidente = 'S-1'"));
    }

    @Test
    public void printingTheRecordShowsItsReport() throws Exception {
        record = openRecord(720000, 4330000);
        // Imprimir opens the JRViewer that reportText waits for and then closes.
        click(SwingUtilities.getWindowAncestor(record), "Imprimir");
        String text = reportText();
        // The whole report text is the failure message, so a failing run shows what was printed.
        assertTrue(text, text.contains("S-1") && text.contains("Alzira"));
    }

    @Test
    public void aVehicleAndItsDriverAreSaved() throws Exception {
        final DefaultJVehiculosController vehicle = openFirstVehicleOfS1();
        onEdt(() -> {
            vehicle.txtMarca.setText("Opel");
            vehicle.cboCirculandoArcen.setSelected(true);
            vehicle.cboCirculandoParalelo.setSelected(false);
            vehicle.txtPaisOrigen.setText("Francia");
            vehicle.txtPoblacionDestino.setText("Gandia");
        });
        // The driver's dialog is saved, its message answered and its window awaited before the
        // vehicle's Guardar is clicked.
        click(SwingUtilities.getWindowAncestor(vehicle), "Conductor");
        final DefaultJConductorController driver = ProgramFixture.waitFor(DefaultJConductorController.class);
        onEdt(() -> driver.cboEdad.setValue(41));
        click(SwingUtilities.getWindowAncestor(driver), "Guardar");
        ProgramFixture.answerMessage();
        waitClosed(driver);
        click(SwingUtilities.getWindowAncestor(vehicle), "Guardar");
        waitClosed(vehicle);
        // Asserted only after both windows have closed.
        assertEquals(41, ProgramFixture.value("SELECT edad FROM accidentes.conductores WHERE cod_accidente = 'S-1'"));
        assertEquals("Opel", ProgramFixture.value("SELECT marca FROM accidentes.vehiculos WHERE cod_accidente = 'S-1'"));
        // The two check boxes have a column each: ticking one alone is kept.
        assertEquals(true, ProgramFixture.value("SELECT circulando_arcen_fpista FROM accidentes.vehiculos WHERE cod_accidente = 'S-1'"));
        assertEquals(false, ProgramFixture.value("SELECT circulando_paralelo FROM accidentes.vehiculos WHERE cod_accidente = 'S-1'"));
        // Two columns checked in one query: "Francia" || ' ' || "Gandia" gives "Francia Gandia".
        assertEquals("Francia Gandia", ProgramFixture.value("SELECT pais_origen || ' ' || poblacion_destino FROM accidentes.vehiculos WHERE cod_accidente = 'S-1'"));
    }

    @Test
    public void aPassengerAndACargoAreSaved() throws Exception {
        final DefaultJVehiculosController vehicle = openFirstVehicleOfS1();

        // S-1 has one seeded passenger and one cargo, so index 0 is that row in each list.
        onEdt(() -> vehicle.grdTablaPasajeros.setSelectedIndex(0));
        press(vehicle.btnConsultarPasajeros);
        final DefaultJPasajeroController passenger = ProgramFixture.waitFor(DefaultJPasajeroController.class);
        onEdt(() -> passenger.cboEdad.setValue(36));
        click(SwingUtilities.getWindowAncestor(passenger), "Guardar");
        waitClosed(passenger);

        onEdt(() -> vehicle.grdTablaCarga.setSelectedIndex(0));
        press(vehicle.btnConsultarCarga);
        final DefaultJCargaController cargo = ProgramFixture.waitFor(DefaultJCargaController.class);
        onEdt(() -> cargo.txtCantMatTransp.setValue(250));
        click(SwingUtilities.getWindowAncestor(cargo), "Guardar");
        waitClosed(cargo);
        // The vehicle window is disposed without its Guardar; the asserts below show that the
        // passenger and cargo dialogs wrote their own rows.
        close(vehicle);

        assertEquals(36, ProgramFixture.value("SELECT edad FROM accidentes.pasajeros WHERE cod_accidente = 'S-1'"));
        assertEquals(250, ProgramFixture.value("SELECT cant_mat_transp FROM accidentes.carga_vehiculos WHERE cod_accidente = 'S-1'"));
    }

    @Test
    public void aPedestrianIsSaved() throws Exception {
        record = openRecord(700000, 4240000);
        final DefaultJVehiculosPasajerosPeatonesController vehicles =
            first(record, DefaultJVehiculosPasajerosPeatonesController.class);
        // The vehicles tab is brought to the front so its list and consult button are showing.
        showTab(vehicles);
        onEdt(() -> vehicles.peatonesList.setSelectedIndex(0));
        press(vehicles.consultarPeatonButton);
        final DefaultJPeatonController pedestrian = ProgramFixture.waitFor(DefaultJPeatonController.class);
        onEdt(() -> pedestrian.cboEdad.setValue(71));
        click(SwingUtilities.getWindowAncestor(pedestrian), "Guardar");
        waitClosed(pedestrian);
        assertEquals(71, ProgramFixture.value("SELECT edad FROM accidentes.peatones WHERE cod_accidente = 'S-2'"));
    }

    @Test
    public void sketchesAreAddedSavedAndDeleted() throws Exception {
        File dir = Files.createTempDirectory("croquis").toFile();
        final File image = new File(dir, "plano.png");
        // A 4×4 all-black PNG in a fresh temporary directory serves as the sketch image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        record = openRecord(720000, 4330000);
        final DefaultJCroquisController sketches = first(record, DefaultJCroquisController.class);
        showTab(sketches);

        press(sketches.btnAddImagen);
        // choose approves the file; answerMessage then dismisses the message the add shows.
        choose(image);
        ProgramFixture.answerMessage();
        // The row stores the accident code in id and only the file name, not the path, in imagen.
        assertEquals(1L, ProgramFixture.value("SELECT count(*) FROM accidentes.croquis WHERE id = 'S-1' AND imagen = 'plano.png'"));

        final File copy = new File(dir, "copia.png");
        press(sketches.btnGuardarComo);
        choose(copy);
        // Guardar como writes the sketch to copia.png. The loop polls up to 100 times at 100 ms
        // until the file exists, and the bytes must then equal the original's.
        for (int i = 0; i < 100 && !copy.exists(); i++) {
            Thread.sleep(100);
        }
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));

        // Closing the question keeps the sketch; only Yes deletes it.
        press(sketches.btnDelImagen);
        // The question is answered without Yes.
        ProgramFixture.answerMessage();
        assertEquals(1L, ProgramFixture.value("SELECT count(*) FROM accidentes.croquis WHERE id = 'S-1'"));
        press(sketches.btnDelImagen);
        ProgramFixture.waitFor(JOptionPane.class);
        // The Yes text comes from the look and feel, so the right button is found in any locale.
        ProgramFixture.press(UIManager.getString("OptionPane.yesButtonText"));
        // An emptied image combo marks the end of the deletion; the loop polls up to about 10
        // seconds before the count is checked.
        for (int i = 0; i < 100 && sketches.cboImagenAccidente.getItemCount() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0L, ProgramFixture.value("SELECT count(*) FROM accidentes.croquis WHERE id = 'S-1'"));
    }

    /** Picks the file in the showing file chooser. */
    static void choose(final File file) throws Exception {
        final JFileChooser chooser = ProgramFixture.waitFor(JFileChooser.class);
        // Setting the file and approving it on the event thread is what the approve button does.
        // The test then waits for the chooser to close.
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        waitClosed(chooser);
    }

    /** Opens S-1's record at its point and its first vehicle's dialog. */
    private DefaultJVehiculosController openFirstVehicleOfS1() throws Exception {
        // Opens S-1, which has a single seeded vehicle, so index 0 of the vehicle list below is
        // that vehicle.
        record = openRecord(720000, 4330000);
        final DefaultJVehiculosPasajerosPeatonesController vehicles =
            first(record, DefaultJVehiculosPasajerosPeatonesController.class);
        showTab(vehicles);
        onEdt(() -> vehicles.vehiculosList.setSelectedIndex(0));
        press(vehicles.consultarVehiculoButton);
        return ProgramFixture.waitFor(DefaultJVehiculosController.class);
    }
}

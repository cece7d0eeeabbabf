/*
 * Drives the XML accident import end to end through the running program, steering its windows,
 * file choosers and message boxes as a user would. Each test starts the program through
 * ProgramFixture, writes XML batches into a temporary folder, opens the import window from its
 * menu action, and loads those folders. Private fields of the import windows are read by
 * reflection, so the tests depend on those field names. Before each test, rows coded 'T-%' and
 * reports coded 'INF-T%' are deleted and a single closing date is stored. After each test, dialogs
 * are disposed and that date is removed.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.t;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;

/**
 * The XML accident import (action "accident-import") as a user runs it: the import window, the
 * schema, loading a folder, the nonconformities, the history, the import and its logs.
 */
public class AccidentImportTest {

    /**
     * Package prefix of the import windows' classes. It is joined with a simple class name and
     * loaded by type(), so that waitFor can find that panel.
     */
    private static final String XML = "org.solvelin.cegesev.accidentrate.swing.impl.xml.";

    /** T-1: road CV-10 km 5 with a vehicle, its driver, a passenger and a sketch; T-2: a
     *  pedestrian; T-3: dated before the closing date. */
    private static final String VALID = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<INFORME COD_INFORME=\"INF-T1\" TITULARIDAD_VIA=\"2\" FECHA_INICIO_EXPORT=\"01/01/2021\""
        + " FECHA_FIN_EXPORT=\"31/03/2021\" NUM_ACCIDENTES_EXPORTADOS=\"3\">\n"
        + "<ACCIDENTE COD_ACCIDENTE=\"T-1\"><FECHA_ACCIDENTE>14/03/2021</FECHA_ACCIDENTE>"
        + "<FECHA_MODIFICACION>15/03/2021</FECHA_MODIFICACION><TIPO>1</TIPO><TITULARIDAD>2</TITULARIDAD><PROVINCIA>Valencia</PROVINCIA><CARRETERA><TIPO_VIA>1</TIPO_VIA>"
        + "<COD_CARRETERA>CV-10</COD_CARRETERA><KM>5</KM><HM>0</HM></CARRETERA><VEHICULOS>"
        + "<VEHICULO COD_VEHICULO=\"1\"><TIPO_VEHICULO>2</TIPO_VEHICULO><CONDUCTOR COD_CONDUCTOR=\"1\">"
        + "<EDAD>34</EDAD></CONDUCTOR><PASAJEROS><PASAJERO COD_PASAJERO=\"1\"><EDAD>30</EDAD></PASAJERO>"
        + "</PASAJEROS></VEHICULO></VEHICULOS><CROQUIS><IMAGEN ID=\"T-1\">croquis.png</IMAGEN></CROQUIS>"
        + "</ACCIDENTE>\n"
        + "<ACCIDENTE COD_ACCIDENTE=\"T-2\"><FECHA_ACCIDENTE>20/03/2021</FECHA_ACCIDENTE><TIPO>2</TIPO>"
        + "<TITULARIDAD>5</TITULARIDAD><PROVINCIA>Valencia</PROVINCIA><PEATONES><PEATON COD_PEATON=\"1\">"
        + "<EDAD>71</EDAD></PEATON></PEATONES></ACCIDENTE>\n"
        + "<ACCIDENTE COD_ACCIDENTE=\"T-3\"><FECHA_ACCIDENTE>10/01/2021</FECHA_ACCIDENTE><TIPO>1</TIPO>"
        + "<TITULARIDAD>5</TITULARIDAD></ACCIDENTE>\n"
        + "</INFORME>\n";

    /** TIPO is not an integer on line 3. */
    private static final String INVALID = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<INFORME COD_INFORME=\"INF-T2\">\n"
        + "<ACCIDENTE COD_ACCIDENTE=\"T-9\"><TIPO>uno</TIPO></ACCIDENTE>\n"
        + "</INFORME>\n";

    /**
     * A fresh folder for each test that holds the batch folders, the other schema, the saved logs
     * and the exported CSV. JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clean() throws Exception {
        // start only launches the program on its first call, so later tests reuse the running
        // program.
        ProgramFixture.start();
        // Deleted in this order, with accidentes last. croquis is the only table filtered on id
        // instead of cod_accidente, which matches the sketch id T-1 used in VALID.
        String[] tables = {"croquis", "peatones", "pasajeros", "conductores", "carga_vehiculos", "vehiculos", "accidentes"};
        for (String table : tables) {
            ProgramFixture.sql("DELETE FROM accidentes." + table + " WHERE "
                + (table.equals("croquis") ? "id" : "cod_accidente") + " LIKE 'T-%'");
        }
        // The stored closing date of 2021-02-01 is what splits VALID. T-3 (10/01/2021) falls
        // before it and is not imported, while T-1 and T-2 (March) are imported, which gives 2 to
        // import out of 3.
        ProgramFixture.sql("DELETE FROM accidentes.informes WHERE cod_informe LIKE 'INF-T%'",
            "DELETE FROM administracion.configuracion",
            "INSERT INTO administracion.configuracion VALUES (1, '2021-02-01', true, 'test')");
    }

    @After
    public void closeWindows() throws Exception {
        // Runs on the event thread. Every showing window is disposed except a JFrame with a menu
        // bar, which keeps the main window, and its menus, alive for the next test's choose().
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && !(window instanceof JFrame && ((JFrame) window).getJMenuBar() != null)) {
                    window.dispose();
                }
            }
        });
        ProgramFixture.sql("DELETE FROM administracion.configuracion");
    }

    /**
     * The window opens with the preset schema name, that schema file exists on disk, and folders
     * can be added at once.
     */
    @Test
    public void theImportWindowOpensWithThePresetSchema() throws Exception {
        JComponent ui = openImport();
        assertEquals("Titularidad Via (modificado Abr. 2016).xsd", ((JTextField) field(ui, "txtEsquema")).getText());
        assertTrue(((File) field(ui, "moXSDFile")).isFile());
        assertTrue(((AbstractButton) field(ui, "btnAddFolder")).isEnabled());
    }

    /**
     * A missing file is refused with a message, while a copy of the preset schema is accepted and
     * still validates VALID into one row.
     */
    @Test
    public void anotherSchemaCanBeChosen() throws Exception {
        JComponent ui = openImport();
        File xsd = tmp.newFile("otro.xsd");
        Files.copy(((File) field(ui, "moXSDFile")).toPath(), xsd.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        click(ui, "btnSeleccionarXSD");
        pick(new File(tmp.getRoot(), "no-existe.xsd"));
        // The expected text is the raw message key, not passed through t().
        assertEquals("msg_error_XMLImportUI_file_not_exists", ProgramFixture.answerMessage());
        click(ui, "btnSeleccionarXSD");
        pick(xsd);
        // pick approves the chooser later on the event thread, so the new schema name is polled
        // for instead of read at once.
        waitUntil(() -> "otro.xsd".equals(((JTextField) field(ui, "txtEsquema")).getText()));
        load(ui, lote(VALID, "valid.xml"));
        assertEquals(1, table(ui).getRowCount());
    }

    /**
     * One valid and one invalid file in the same folder: the summary counts one loaded and one in
     * error, and only the valid file gets a row.
     */
    @Test
    public void aFolderIsLoadedValidatedAndItsLogSaved() throws Exception {
        File dir = lote(VALID, "valid.xml");
        Files.write(new File(dir, "invalid.xml").toPath(), INVALID.getBytes(StandardCharsets.UTF_8));
        JComponent ui = openImport();
        String summary = load(ui, dir);
        assertTrue(summary, summary.contains(t("msg_info_XMLFilesLoader_files_loaded") + " 1"));
        assertTrue(summary, summary.contains(t("msg_info_XMLFilesLoader_files_error") + " 1"));
        String log = text(XML + "XMLFilesLoaderUI");
        // "L.3 - " points at INVALID's third line, where TIPO holds "uno".
        assertTrue(log, log.contains(t("msg_error_XMLFilesLoader_invalid_file")) && log.contains("L.3 - "));
        assertTrue(log, !log.contains(t("msg_error_XMLFilesLoader_unexpected")));
        assertEquals(1, table(ui).getRowCount());
        assertEquals("Valencia", table(ui).getValueAt(0, 0));
        // 3 is the report's accident count. Only 2 are to be imported, because T-3 predates the
        // closing date.
        assertEquals(t("lbl_XMLImportUI_lblNumAccidentes") + " 3", ((JLabel) field(ui, "lblNumAccidentes")).getText());
        assertEquals(t("lbl_XMLImportUI_lblNumAccidentesAImportar") + " 2", ((JLabel) field(ui, "lblNumAccidentesAImportar")).getText());

        File saved = new File(tmp.getRoot(), "carga.log");
        // This log button is found by its literal text, whereas the import log's button further
        // down goes through t("Save log").
        ProgramFixture.press("Guardar Log");
        pick(saved);
        waitUntil(saved::isFile);
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("L.3 - "));
    }

    @Test
    public void selectedFilesAreRemovedFromTheList() throws Exception {
        JComponent ui = openImport();
        load(ui, lote(VALID, "valid.xml"));
        // Selecting every row on the event thread before deleting means one click must empty the
        // list.
        SwingUtilities.invokeAndWait(() -> table(ui).selectAll());
        click(ui, "btnDelFile");
        waitUntil(() -> table(ui).getRowCount() == 0);
    }

    /**
     * Because of the CV-99 road, T-1 becomes the one nonconformity. Ticking it in column 0 imports
     * it anyway, stored with titularidad 0.
     */
    @Test
    public void aNonconformityTickedForImportIsImported() throws Exception {
        // Regional ownership on a road the catalogue does not know: unknown ownership, not imported.
        File dir = lote(VALID.replace("CV-10", "CV-99"), "nc.xml");
        JComponent ui = openImport();
        load(ui, dir);
        assertEquals(t("lbl_XMLImportUI_lblNumDisconformidades") + " 1", ((JLabel) field(ui, "lblNumDisconformidades")).getText());
        click(ui, "btnDisconformidades");
        JTable nonconformities = ProgramFixture.find(ProgramFixture.waitFor(type(XML + "DisconformidadesUI")), JTable.class).get(0);
        assertEquals(1, nonconformities.getRowCount());
        // Column 0 of the nonconformity table is the tick that imports the accident anyway.
        SwingUtilities.invokeAndWait(() -> nonconformities.setValueAt(Boolean.TRUE, 0, 0));
        ProgramFixture.press("Cerrar");
        importAndAnswer();
        assertEquals(0, ((Number) ProgramFixture.value("SELECT titularidad FROM accidentes.accidentes WHERE cod_accidente='T-1'")).intValue());
    }

    /**
     * Same nonconformity, but column 5 is also set to AUTONOMICA. T-1 and T-2 are both imported,
     * yet no accident is geocoded, and T-1 keeps a null geometry.
     */
    @Test
    public void aRegionalAccidentWithNoPointOnItsRoadIsImportedButNotGeocoded() throws Exception {
        JComponent ui = openImport();
        load(ui, lote(VALID.replace("CV-10", "CV-99"), "nc.xml"));
        click(ui, "btnDisconformidades");
        JTable nonconformities = ProgramFixture.find(ProgramFixture.waitFor(type(XML + "DisconformidadesUI")), JTable.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            nonconformities.setValueAt(Boolean.TRUE, 0, 0);
            nonconformities.setValueAt(EnumTitularidad.AUTONOMICA, 0, 5);
        });
        ProgramFixture.press("Cerrar");
        String summary = importAndAnswer();
        assertTrue(summary, summary.contains(t("msg_info_XMLImportProcess_num_importados") + " 2"));
        assertTrue(summary, summary.contains(t("msg_info_Geocodificacion_num_total") + " 0"));
        assertEquals(true, ProgramFixture.value("SELECT the_geom IS NULL FROM accidentes.accidentes WHERE cod_accidente='T-1'"));
    }

    @Test
    public void theHistoryListsPreviousImports() throws Exception {
        // Report 9001 is coded INF-T9, so clean() removes it before the next test.
        ProgramFixture.sql("INSERT INTO accidentes.informes (informe_id, cod_informe, provincia, titularidad_via,"
            + " num_accidentes_exportados, num_accidentes_importados) VALUES (9001, 'INF-T9', 'Castellón', 2, 7, 5)");
        JComponent ui = openImport();
        click(ui, "btnImportsPrevios");
        JTable history = ProgramFixture.find(ProgramFixture.waitFor(type(XML + "XMLImportHistoryUI")), JTable.class).get(0);
        // The history fills after the window shows, so this waits for rows. The loop then accepts
        // Castellón on any row, since other reports may also be listed.
        waitUntil(() -> history.getRowCount() > 0);
        boolean found = false;
        for (int row = 0; row < history.getRowCount(); row++) {
            found |= "Castellón".equals(history.getValueAt(row, 0));
        }
        assertTrue(found);
    }

    /**
     * A plain import of VALID: 2 accidents imported (T-3 is skipped), and only T-1 is geocoded,
     * the one accident with a road.
     */
    @Test
    public void theImportWritesTheAccidentsAndGeocodesThem() throws Exception {
        JComponent ui = openImport();
        load(ui, lote(VALID, "valid.xml"));
        String summary = importAndAnswer();
        assertTrue(summary, summary.contains(t("msg_info_XMLImportProcess_num_importados") + " 2"));
        assertTrue(summary, summary.contains(t("msg_info_Geocodificacion_num_total") + " 1"));
        assertEquals(2, ProgramFixture.value("SELECT num_accidentes_importados FROM accidentes.informes WHERE cod_informe='INF-T1'"));
        assertEquals("T-1,T-2", ProgramFixture.value("SELECT string_agg(cod_accidente, ',' ORDER BY cod_accidente) FROM accidentes.accidentes WHERE cod_accidente LIKE 'T-%'"));
        // The PK stays 5 km and the point is 5000 m along CV-10 (from x=725000).
        assertEquals("5|POINT(730000 4372000)", ProgramFixture.value("SELECT pk || '|' || ST_AsText(ST_Force2D(the_geom)) FROM accidentes.accidentes WHERE cod_accidente='T-1'"));
        // Expected counts: one vehicle, one driver and one passenger for T-1, and one pedestrian
        // for T-2. The final 3 is the length of the three-byte sketch written by lote().
        assertEquals("1|1|1|1|3", ProgramFixture.value("SELECT (SELECT count(*) FROM accidentes.vehiculos WHERE cod_accidente='T-1') || '|' ||"
            + " (SELECT count(*) FROM accidentes.conductores WHERE cod_accidente='T-1') || '|' ||"
            + " (SELECT count(*) FROM accidentes.pasajeros WHERE cod_accidente='T-1') || '|' ||"
            + " (SELECT count(*) FROM accidentes.peatones WHERE cod_accidente='T-2') || '|' ||"
            + " (SELECT length(data) FROM accidentes.croquis WHERE imagen='croquis.png')"));
    }

    @Test
    public void theImportLogIsSaved() throws Exception {
        JComponent ui = openImport();
        load(ui, lote(VALID, "valid.xml"));
        importAndAnswer();
        File saved = new File(tmp.getRoot(), "import.log");
        ProgramFixture.press(t("Save log"));
        pick(saved);
        waitUntil(saved::isFile);
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains(t("msg_info_XMLImportProcess_num_importados") + " 2"));
    }

    /**
     * After an import, the list of accidents not imported is exported to a folder. Its CSV must
     * hold T-3 with its reason and the absolute path of its source file.
     */
    @Test
    public void theAccidentsNotImportedAreListedAndExported() throws Exception {
        JComponent ui = openImport();
        File dir = lote(VALID, "valid.xml");
        load(ui, dir);
        importAndAnswer();
        ProgramFixture.press("Accidentes NO importados");
        ProgramFixture.press(t("Export to XML"));
        // A folder is chosen rather than a file, and the export names the CSV itself.
        pick(tmp.getRoot());
        File csv = new File(tmp.getRoot(), "Accidentes No Importados.csv");
        waitUntil(csv::isFile);
        assertTrue(new String(Files.readAllBytes(csv.toPath())).contains(
            "T-3;No importado por estar anterior a fecha de cierre;" + new File(dir, "valid.xml").getAbsolutePath()));
    }

    @Test
    public void accidentsAlreadyImportedOrWithoutTypeAreRefused() throws Exception {
        JComponent ui = openImport();
        load(ui, lote(VALID, "valid.xml"));
        importAndAnswer();
        // closeWindows() also deletes the configuration, so the closing date must be stored again
        // before the second import.
        closeWindows();
        ProgramFixture.sql("INSERT INTO administracion.configuracion VALUES (1, '2021-02-01', true, 'test')");
        // Again, with T-2 (no road code) losing its type.
        ui = openImport();
        // Only T-2 has <TIPO>2</TIPO>. T-1 and T-3 have TIPO 1, and TIPO_VEHICULO does not match,
        // so only T-2 loses its type. T-1, already imported, is refused for that reason, and T-2
        // is refused for the missing type, in that row order.
        load(ui, lote(VALID.replace("<TIPO>2</TIPO>", ""), "again.xml"));
        String summary = importAndAnswer();
        assertTrue(summary, summary.contains(t("msg_info_XMLImportProcess_num_importados") + " 0"));
        ProgramFixture.press("Accidentes NO importados");
        JTable refused = ProgramFixture.find(ProgramFixture.waitFor(type(XML + "AccidentesNoImportadosGUI")), JTable.class).get(0);
        assertEquals("El accidente ya fue importado previamente", refused.getValueAt(0, 1));
        assertEquals("Error al guardar: Falta el tipo", refused.getValueAt(1, 1));
    }

    // ---------------------------------------------------------------------------------------

    private JComponent openImport() throws Exception {
        // choose() returns at once, so the panel is polled for until it shows.
        ProgramFixture.choose("accident-import");
        return ProgramFixture.waitFor(type(XML + "XMLImportUI"));
    }

    /** Writes <tmp>/<n>/lote/xml/<name> and the sketch <tmp>/<n>/lote/croquis/T-1/croquis.png. */
    private File lote(String xml, String name) throws Exception {
        // A new folder for each call keeps repeated batches apart. The sketch folder croquis/T-1
        // is a sibling of the returned xml folder.
        File lote = tmp.newFolder();
        File dir = new File(lote, "xml");
        File croquis = new File(lote, "croquis/T-1");
        dir.mkdirs();
        croquis.mkdirs();
        Files.write(new File(croquis, "croquis.png").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(dir, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** Adds a folder through the "add folder" button; returns the loader's closing summary. */
    private String load(JComponent ui, File dir) throws Exception {
        // The order matters: the click is only queued, pick waits for the chooser to show, and
        // answerMessage waits for and closes the loader's summary box.
        click(ui, "btnAddFolder");
        pick(dir);
        return ProgramFixture.answerMessage();
    }

    /** Presses "Importar" and returns the summary shown when the import ends. */
    private String importAndAnswer() throws Exception {
        ProgramFixture.press("Importar");
        return ProgramFixture.answerMessage();
    }

    private static void pick(final File file) throws Exception {
        // waitFor blocks until the chooser shows. The selection is then queued on the event
        // thread, so callers poll for its effect.
        final JFileChooser chooser = ProgramFixture.waitFor(JFileChooser.class);
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    private static void click(Object ui, String button) throws Exception {
        final AbstractButton b = (AbstractButton) field(ui, button);
        // The click is queued rather than awaited, as it may open a modal dialog that would block
        // invokeAndWait.
        SwingUtilities.invokeLater(b::doClick);
    }

    private static JTable table(Object ui) {
        // The checked exception is wrapped so that table() can be called inside Runnable and
        // Condition lambdas.
        try {
            return (JTable) field(ui, "grdFicherosXML");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the first text area of the showing panel of that class. */
    private static String text(String panel) throws Exception {
        return ProgramFixture.find(ProgramFixture.waitFor(type(panel)), JTextArea.class).get(0).getText();
    }

    @SuppressWarnings("unchecked")
    private static Class<JComponent> type(String name) throws ClassNotFoundException {
        // Loads the class by its full name and throws ClassNotFoundException if that class is
        // absent.
        return (Class<JComponent>) Class.forName(name);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees one class, so the search climbs the superclasses until the
        // field is found or the chain ends.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Like a boolean supplier, but allowed to throw checked exceptions, such as those from
     * field().
     */
    private interface Condition {
        boolean holds() throws Exception;
    }

    private static void waitUntil(Condition condition) throws Exception {
        // Polls up to 200 times, 100 ms apart, which is about 20 s. The final assertTrue checks
        // once more, so a condition that never holds fails the test.
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.holds());
    }
}

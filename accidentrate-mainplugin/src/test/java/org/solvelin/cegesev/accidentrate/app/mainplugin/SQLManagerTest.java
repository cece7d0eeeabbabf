/*
 * Drives the saved-query manager window end to end. Each test empties accidentes.consultas, opens
 * the manager through the sql-manager action and works its dialogs on the Swing event thread. A
 * query is either built by hand in the editor or stored directly by saveQuery through
 * UserQueryManager, and both give the same months-to-weekdays join, filter and descending order.
 * Private widgets are reached by reflection in get, so the tests depend on the field names inside
 * the panels. Results are checked by running a stored query's SQL against the database and
 * comparing it with ROWS, and exports are read back from the written files.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.t;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableLink;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.EnumOperadores;
import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultJSQLManagerController;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultUserQueryExecuteResultPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultUserQueryEditorPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultUserQueryLinkedTablesPanel;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultUserQueryNamePanel;
import org.solvelin.cegesev.accidentrate.swing.impl.query.DefaultUserQuerySQLViewerPanel;
import org.solvelin.fmap.dal.feature.Feature;

/** The saved SQL queries manager ("sql-manager"), jobs D1 to D8. */
public class SQLManagerTest {

    /**
     * The listing test inserts a private row under this name and expects it listed, so it relies
     * on the manager treating this idusuario as the current user.
     */
    private static final String USER = System.getProperty("user.name");

    /** Months 1..3 joined to their weekday of the same id, by month name descending. */
    private static final List<String> ROWS = Arrays.asList("Marzo Miércoles", "Febrero Martes", "Enero Lunes");

    /**
     * Runs before every test, so the row counts and single-row lookups in the tests only see the
     * queries that test saved.
     */
    @Before
    public void emptyQueries() throws Exception {
        ProgramFixture.sql("DELETE FROM accidentes.consultas");
    }

    @Test
    public void buildsAJoinedQueryWithACriterionAndSavesItAs() throws Exception {
        // Every test starts from the manager window; its private m_jtable1 is the list of saved
        // queries that the helpers read.
        DefaultJSQLManagerController manager = openManager();
        ProgramFixture.press(t("_new_sqlquery"));
        // The editor opens as its own panel after the new-query button, and later steps drive its
        // private widgets by field name.
        final DefaultUserQueryEditorPanel editor = ProgramFixture.waitFor(DefaultUserQueryEditorPanel.class);
        // Tablas: months as m, then weekdays as d, joined on their ids.
        addTable(editor, "valores_mes", "m");
        addTable(editor, "valores_dia", "d");
        // The join panel is waited for once the second table has been added.
        DefaultUserQueryLinkedTablesPanel join = ProgramFixture.waitFor(DefaultUserQueryLinkedTablesPanel.class);
        ProgramFixture.press(t("lbl_UserQueryEditorEnlacesTablasUI_btnAddCondicion"));
        // An OR condition whose warning is closed without an answer is not added.
        SwingUtilities.invokeLater(() -> {
            ((AbstractButton) get(join, "optOR")).setSelected(true);
            // The click runs inside invokeLater so this thread stays free to answer the modal
            // warning the OR choice brings up; invokeAndWait would block until that warning
            // closed.
            click(join, "btnAddCondicion");
        });
        answer(JOptionPane.CLOSED_OPTION);
        SwingUtilities.invokeAndWait(() -> assertFalse(((JTextComponent) get(join, "txtpCriterioSeleccion")).getText().contains(" or ")));
        // The restrictive flag is set before Aceptar so the hand-built join matches the one
        // saveQuery stores with setRestrictivo(true).
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) get(join, "chkEnlaceRestrictivo")).setSelected(true));
        ProgramFixture.press("Aceptar");
        // The field, criterion and order steps run as one block on the event thread, so each click
        // has updated the next combo or list before select looks into it.
        SwingUtilities.invokeAndWait(() -> {
            // Campos: m.mes_desc and d.dia_desc.
            select(editor, "tabPasos", get(editor, "tabCampos"));
            // table looks the DBTable up by alias in the query's table list, so select then
            // matches the combo entry by identity.
            select(editor, "cboTablasConsulta", table(editor, "m"));
            select(editor, "lstCamposTabla", "mes_desc");
            click(editor, "btnAddCampo");
            select(editor, "cboTablasConsulta", table(editor, "d"));
            select(editor, "lstCamposTabla", "dia_desc");
            click(editor, "btnAddCampo");
            // Criterio: m.id <= 3, the value taken from the values loaded from the table.
            select(editor, "tabPasos", get(editor, "tabCondicion"));
            select(editor, "cboTablasConsulta2", table(editor, "m"));
            select(editor, "cboCamposTabla", "id");
            select(editor, "cboOperadores", EnumOperadores.MENOR_O_IGUAL);
            // This fills cboValores from the table's values; before the click "3" is not in the
            // combo and select would throw AssertionError.
            click(editor, "btnActualizarValores");
            select(editor, "cboValores", "3");
            click(editor, "btnAddCondicion");
            // Orden: by m.mes_desc, descending.
            select(editor, "tabPasos", get(editor, "tabOrden"));
            select(editor, "lstCamposConsultaOrden", "mes_desc");
            click(editor, "btnAddCampoOrden");
            // Descending order by mes_desc gives Marzo, Febrero, Enero, the order held in ROWS.
            click(editor, "optDescendente");
        });
        ProgramFixture.press(t("lbl_btnGuardarComo"));
        DefaultUserQueryNamePanel name = ProgramFixture.waitFor(DefaultUserQueryNamePanel.class);
        SwingUtilities.invokeAndWait(() -> name.setName("Meses y dias"));
        ProgramFixture.press("Aceptar");
        // The info message after saving must be the save message; anything else means the save
        // failed.
        assertEquals(t("msg_info_UserQueryEditorUI_save"), ProgramFixture.answerMessage());
        assertFalse(name.wasCancelled());

        // The manager's list may not show the new row at once, so it is polled for.
        waitForRows(manager, 1);
        assertEquals("Meses y dias", ((JTable) get(manager, "m_jtable1")).getValueAt(0, 0));
        // listed reads the row back through the manager and run executes its SQL, so this checks
        // what was stored rather than what the editor holds.
        assertEquals(ROWS, run(listed(manager, 0)));
        close(manager);
    }

    @Test
    public void listsTheUsersQueriesAndThePublicOnes() throws Exception {
        // Three rows: a private one of USER, a public one of another user and a private one of
        // that user; only the first two may be listed.
        ProgramFixture.sql("INSERT INTO accidentes.consultas (idconsulta, idusuario, nombre, publica, consulta) VALUES "
            + "(1, '" + USER + "', 'Mia', false, ''), (2, 'otro', 'Publica de otro', true, ''), "
            + "(3, 'otro', 'Privada de otro', false, '')");
        DefaultJSQLManagerController manager = openManager();
        // names sorts the names, so the order of the table's rows does not matter here.
        assertEquals(Arrays.asList("Mia", "Publica de otro"), names(manager));
        close(manager);
    }

    @Test
    public void showsAQueryReadOnlyAndItsSQL() throws Exception {
        saveQuery("Meses", false);
        DefaultJSQLManagerController manager = openManager();
        ProgramFixture.press(t("_show_sqlquery"));
        // Pressing show with no row selected must give the select-a-row message before anything
        // opens.
        assertEquals(t("_select_a_row_to_continue"), ProgramFixture.answerMessage());
        selectRow(manager, "Meses");
        ProgramFixture.press(t("_show_sqlquery"));
        DefaultUserQueryEditorPanel editor = ProgramFixture.waitFor(DefaultUserQueryEditorPanel.class);
        // The shown editor holds both tables, m and d, of the stored query.
        assertEquals(2, ((JList) get(editor, "lstTablasConsulta")).getModel().getSize());
        // Opened for showing, the editor keeps Save as disabled.
        assertFalse(((AbstractButton) get(editor, "btnGuardarComo")).isEnabled());
        ProgramFixture.press(t("lbl_UserQueryEditorUI_btnVerSQL"));
        DefaultUserQuerySQLViewerPanel viewer = ProgramFixture.waitFor(DefaultUserQuerySQLViewerPanel.class);
        // The SQL text in the viewer is run directly and must give the same rows as the stored
        // query.
        assertEquals(ROWS, run(((JTextComponent) get(viewer, "txtSQL")).getText()));
        close(viewer);
        close(editor);
        close(manager);
    }

    @Test
    public void editsAQueryAndSavesIt() throws Exception {
        saveQuery("Meses", false);
        DefaultJSQLManagerController manager = openManager();
        DefaultUserQueryEditorPanel editor = edit(manager, "Meses");
        SwingUtilities.invokeAndWait(() -> {
            // saveQuery stored the query as private and descending, so these clicks make it public
            // and ascending.
            click(editor, "chkPublica");
            click(editor, "optAscendente");
        });
        // Guardar also brings up the name panel, accepted here with the name unchanged.
        ProgramFixture.press(t("lbl_btnGuardar"));
        ProgramFixture.waitFor(DefaultUserQueryNamePanel.class);
        ProgramFixture.press("Aceptar");
        assertEquals(t("msg_info_UserQueryEditorUI_save"), ProgramFixture.answerMessage());
        // A count of 1 shows the save replaced the existing row instead of adding another.
        assertEquals(1L, ProgramFixture.value("SELECT count(*) FROM accidentes.consultas"));
        assertEquals(Boolean.TRUE, ProgramFixture.value("SELECT publica FROM accidentes.consultas"));
        waitForRows(manager, 1);
        // ascending is ROWS reversed: Enero Lunes, Febrero Martes, Marzo Miércoles.
        List<String> ascending = new ArrayList<String>(ROWS);
        Collections.reverse(ascending);
        assertEquals(ascending, run(listed(manager, 0)));
        close(manager);
    }

    /** Saving checks the query as the window holds it, and only the owner may overwrite it. */
    @Test
    public void savingChecksTheEditedQueryAndItsOwner() throws Exception {
        saveQuery("Meses", false);
        saveQuery("De otro", true);
        // Handing the second query to another user makes the current user not its owner, while it
        // stays listed because it is public.
        ProgramFixture.sql("UPDATE accidentes.consultas SET idusuario = 'otro' WHERE nombre = 'De otro'");
        // The stored SQL of Meses is kept to prove the refused save below leaves it untouched.
        String stored = (String) ProgramFixture.value("SELECT consulta FROM accidentes.consultas WHERE nombre = 'Meses'");
        DefaultJSQLManagerController manager = openManager();
        DefaultUserQueryEditorPanel editor = edit(manager, "Meses");
        // A criterion on a column that does not exist makes the edited query fail its check;
        // chkPublica is changed too, so any write would show.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextComponent) get(editor, "txtpCriterioSeleccion")).setText("m.no_existe <= 3");
            click(editor, "chkPublica");
        });
        ProgramFixture.press(t("lbl_btnGuardar"));
        // Only the start of the possible-error message is compared.
        assertTrue(ProgramFixture.answerMessage().startsWith("Se ha detectado un posible error"));
        close(editor);
        // A query of another user can still be opened for editing.
        DefaultUserQueryEditorPanel other = edit(manager, "De otro");
        SwingUtilities.invokeAndWait(() -> click(other, "chkPublica"));
        ProgramFixture.press(t("lbl_btnGuardar"));
        ProgramFixture.waitFor(DefaultUserQueryNamePanel.class);
        ProgramFixture.press("Aceptar");
        // Saving it is refused because the current user is not the owner.
        assertEquals(t("msg_info_userquerymgr_no_propietario"), ProgramFixture.answerMessage());
        // De otro was saved public and the click made it private in the editor, so TRUE here shows
        // the change was not written.
        assertEquals(Boolean.TRUE, ProgramFixture.value("SELECT publica FROM accidentes.consultas WHERE nombre = 'De otro'"));
        assertEquals(stored, ProgramFixture.value("SELECT consulta FROM accidentes.consultas WHERE nombre = 'Meses'"));
        close(other);
        close(manager);
    }

    @Test
    public void deletesOnlyTheOwnersQuery() throws Exception {
        saveQuery("Meses", false);
        saveQuery("De otro", true);
        ProgramFixture.sql("UPDATE accidentes.consultas SET idusuario = 'otro' WHERE nombre = 'De otro'");
        DefaultJSQLManagerController manager = openManager();
        selectRow(manager, "De otro");
        // Delete asks for confirmation first; after yes, the ownership check refuses the other
        // user's query.
        ProgramFixture.press(t("_delete_sqlquery"));
        answer(JOptionPane.YES_OPTION);
        assertEquals(t("msg_info_userquerymgr_no_propietario"), ProgramFixture.answerMessage());
        selectRow(manager, "Meses");
        ProgramFixture.press(t("_delete_sqlquery"));
        answer(JOptionPane.YES_OPTION);
        // After Meses is deleted only the other user's public query stays listed.
        waitForRows(manager, 1);
        assertEquals(Arrays.asList("De otro"), names(manager));
        // string_agg of every name shows the database also holds just that one row.
        assertEquals(Arrays.asList("De otro"), Arrays.asList(
            ProgramFixture.value("SELECT string_agg(nombre, ',') FROM accidentes.consultas")));
        close(manager);
    }

    @Test
    public void executesASavedQuery() throws Exception {
        saveQuery("Meses", false);
        DefaultJSQLManagerController manager = openManager();
        // Ejecutar with no row selected gives the select-a-row message.
        ProgramFixture.press("Ejecutar");
        assertEquals(t("_select_a_row_to_continue"), ProgramFixture.answerMessage());
        DefaultUserQueryExecuteResultPanel result = execute(manager, "Meses");
        JTable table = result.getFeatureTablePanel().getJTable();
        List<String> rows = new ArrayList<String>();
        // Columns 0 and 1 of the result are mes_desc and dia_desc, joined with a space the way run
        // joins them.
        for (int i = 0; i < table.getRowCount(); i++) {
            rows.add(table.getValueAt(i, 0) + " " + table.getValueAt(i, 1));
        }
        assertEquals(ROWS, rows);
        close(result);
        close(manager);
    }

    @Test
    public void exportsTheResultToPDF() throws Exception {
        saveQuery("Meses", false);
        DefaultJSQLManagerController manager = openManager();
        DefaultUserQueryExecuteResultPanel result = execute(manager, "Meses");
        // The chosen name has no extension; the file is then looked for with .pdf added.
        File pdf = new File(Files.createTempDirectory("sql").toFile(), "meses");
        ProgramFixture.press("Exportar PDF");
        chooseFile(pdf);
        pdf = new File(pdf.getPath() + ".pdf");
        // Polls up to 300 times 100 ms, about 30 seconds, until the PDF has content before reading
        // it.
        for (int i = 0; i < 300 && pdf.length() == 0; i++) {
            Thread.sleep(100);
        }
        // Only the first page is read, and it must hold the query name, both column names and
        // values from the first and last rows.
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        for (String expected : new String[] {"Meses", "mes_desc", "dia_desc", "Marzo", "Miércoles", "Enero", "Lunes"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
        // The template itself is left as it is, ready for the next export.
        assertTrue(new String(Files.readAllBytes(new File(ProgramFixture.class.getClassLoader()
            .getResource("/informes/consultas/plantilla_consulta_generica.jrxml").getPath()).toPath()), "UTF-8").contains("%FIELDS%"));
        close(result);
        close(manager);
    }

    @Test
    public void exportsTheResultToASpreadsheet() throws Exception {
        saveQuery("Meses", false);
        DefaultJSQLManagerController manager = openManager();
        DefaultUserQueryExecuteResultPanel result = execute(manager, "Meses");
        File xls = new File(Files.createTempDirectory("sql").toFile(), "meses");
        // The button labelled Exportar CSV writes an .xls workbook, which jxl reads back below.
        ProgramFixture.press("Exportar CSV");
        chooseFile(xls);
        // The manager's excelworker thread is polled for up to about 20 seconds, then joined for
        // up to 30 seconds so the file is complete before it is read.
        for (int i = 0; i < 200 && get(manager, "excelworker") == null; i++) {
            Thread.sleep(100);
        }
        ((Thread) get(manager, "excelworker")).join(30000);
        // Row 0 holds the column names and the three result rows are read from rows 2 to 4.
        Sheet sheet = Workbook.getWorkbook(new File(xls.getPath() + ".xls")).getSheet(0);
        assertEquals("mes_desc", sheet.getCell(0, 0).getContents());
        assertEquals("dia_desc", sheet.getCell(1, 0).getContents());
        List<String> rows = new ArrayList<String>();
        for (int i = 2; i < 5; i++) {
            rows.add(sheet.getCell(0, i).getContents() + " " + sheet.getCell(1, i).getContents());
        }
        assertEquals(ROWS, rows);
        close(manager);
    }

    // ------------------------------------------------------------------------------------------

    private static DefaultJSQLManagerController openManager() throws Exception {
        // Chooses the sql-manager action and returns the manager controller once it is showing.
        ProgramFixture.choose("sql-manager");
        return ProgramFixture.waitFor(DefaultJSQLManagerController.class);
    }

    /** Saves, through the query manager, the query the editor test builds, as the current user. */
    private static void saveQuery(String name, boolean publica) throws Exception {
        UserQueryManager mgr = AccidentRateLocator.getManager().getUserQueryManager();
        DBTables all = mgr.getTables();
        // The tables are cloned before setAlias, so the aliases are set on copies rather than on
        // the entries held in DBTables.
        DBTable m = all.get("accidentes", "valores_mes").clone();
        m.setAlias("m");
        DBTable d = all.get("accidentes", "valores_dia").clone();
        d.setAlias("d");
        DBTableLink join = mgr.createDBTableLink();
        join.setTablaOrigen(m);
        join.setTablaEnlazada(d);
        join.setCriterio("m.id = d.id");
        join.setRestrictivo(true);
        UserQuery query = mgr.createUserQuery();
        query.setNombre(name);
        query.setPublica(publica);
        query.addTable(m);
        query.addTable(d);
        query.addEnlace(join);
        query.addField(field(m, "mes_desc"));
        query.addField(field(d, "dia_desc"));
        query.setExpresion("m.id <= 3");
        query.addFieldOrderBy(field(m, "mes_desc"));
        // false gives the descending order of ROWS; the edit test switches it to ascending.
        query.setOrdenAscendente(false);
        mgr.saveUserQuery(query, true);
    }

    /**
     * Finds the field by name among the table's fields; an unknown name fails the test with
     * AssertionError.
     */
    private static DBField field(DBTable table, String name) {
        for (int i = 0; i < table.getFields().getCount(); i++) {
            if (name.equals(table.getFields().get(i).getName())) {
                return table.getFields().get(i);
            }
        }
        throw new AssertionError("No field " + name);
    }

    /**
     * Reads column 0 of the manager's list and sorts it, so callers compare names without
     * depending on row order.
     */
    private static List<String> names(DefaultJSQLManagerController manager) {
        JTable table = (JTable) get(manager, "m_jtable1");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < table.getRowCount(); i++) {
            names.add((String) table.getValueAt(i, 0));
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Selects each row whose first column equals name; each setRowSelectionInterval replaces the
     * selection, so the last match wins, and an unknown name leaves the selection as it was.
     */
    private static void selectRow(DefaultJSQLManagerController manager, String name) throws Exception {
        JTable table = (JTable) get(manager, "m_jtable1");
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < table.getRowCount(); i++) {
                if (name.equals(table.getValueAt(i, 0))) {
                    table.setRowSelectionInterval(i, i);
                }
            }
        });
    }

    /**
     * Selects the row, presses edit and returns the editor that opens for it.
     */
    private static DefaultUserQueryEditorPanel edit(DefaultJSQLManagerController manager, String name) throws Exception {
        selectRow(manager, name);
        ProgramFixture.press(t("_edit_sqlquery"));
        return ProgramFixture.waitFor(DefaultUserQueryEditorPanel.class);
    }

    /** Runs the saved query with "Ejecutar"; returns the panel of its result. */
    private static DefaultUserQueryExecuteResultPanel execute(DefaultJSQLManagerController manager, String name) throws Exception {
        selectRow(manager, name);
        ProgramFixture.press("Ejecutar");
        return ProgramFixture.waitFor(DefaultUserQueryExecuteResultPanel.class);
    }

    /** Answers the showing option pane (e.g. a confirmation) with that option. */
    private static void answer(int option) throws Exception {
        // Setting the value on the pane ends its modal wait as if the user had picked that option;
        // CLOSED_OPTION acts like closing the dialog.
        JOptionPane pane = ProgramFixture.waitFor(JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    }

    /** Chooses that file in the showing file chooser. */
    private static void chooseFile(File file) throws Exception {
        JFileChooser chooser = ProgramFixture.waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // approveSelection closes the chooser as if the file were confirmed, so the export
            // goes on with it.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    private static void close(JComponent panel) throws Exception {
        // Disposes the window holding the panel on the event thread; a panel with no window
        // ancestor makes invokeAndWait throw.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(panel).dispose());
    }

    private static void addTable(DefaultUserQueryEditorPanel editor, String name, String alias) throws Exception {
        // Uses invokeLater because adding a table may bring up a modal dialog, such as the join
        // panel, that would block an invokeAndWait.
        SwingUtilities.invokeLater(() -> {
            // The list entry is matched by its DBTable full name, for example
            // accidentes.valores_mes.
            select(editor, "lstTablasDisponibles", "accidentes." + name);
            ((JTextField) get(editor, "txtAliasTablaDisponible")).setText(alias);
            click(editor, "btnAddTabla");
        });
    }

    /**
     * Finds the query's table by alias in lstTablasConsulta; an unknown alias fails the test with
     * AssertionError.
     */
    private static DBTable table(DefaultUserQueryEditorPanel editor, String alias) {
        JList list = (JList) get(editor, "lstTablasConsulta");
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (alias.equals(((DBTable) list.getModel().getElementAt(i)).getAlias())) {
                return (DBTable) list.getModel().getElementAt(i);
            }
        }
        throw new AssertionError("No table " + alias);
    }

    /** Selects the item whose text (or the item itself) is given, in a list, combo or tab pane. */
    private static void select(Object owner, String field, Object item) {
        Object c = get(owner, field);
        // For a tab pane the item is the tab's component, selected directly.
        if (c instanceof JTabbedPane) {
            ((JTabbedPane) c).setSelectedComponent((java.awt.Component) item);
            return;
        }
        // Any component other than a list, combo or tab pane fails with ClassCastException here.
        javax.swing.ListModel model = c instanceof JList ? ((JList) c).getModel() : ((JComboBox) c).getModel();
        for (int i = 0; i < model.getSize(); i++) {
            Object e = model.getElementAt(i);
            // Matches by identity, by equal string forms, or by a DBTable's full name; the first
            // matching index is selected.
            if (e == item || String.valueOf(e).equals(String.valueOf(item)) || (e instanceof DBTable && ((DBTable) e).getFullName().equals(item))) {
                if (c instanceof JList) {
                    ((JList) c).setSelectedIndex(i);
                } else {
                    ((JComboBox) c).setSelectedIndex(i);
                }
                return;
            }
        }
        // No matching entry fails the test and names both the item and the field.
        throw new AssertionError("No " + item + " in " + field);
    }

    private static void click(Object owner, String field) {
        ((AbstractButton) get(owner, field)).doClick();
    }

    /**
     * Walks up from the runtime class so fields declared in a superclass are found too; the first
     * class declaring the name wins, and an unknown name raises IllegalArgumentException.
     */
    private static Object get(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // setAccessible lets the private fields of the panels be read.
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static void waitForRows(DefaultJSQLManagerController manager, int rows) throws Exception {
        // Polls up to 200 times 100 ms, about 20 seconds, then asserts, so a timeout fails with
        // the actual row count.
        for (int i = 0; i < 200 && ((JTable) get(manager, "m_jtable1")).getRowCount() != rows; i++) {
            Thread.sleep(100);
        }
        assertEquals(rows, ((JTable) get(manager, "m_jtable1")).getRowCount());
    }

    /** The query of a row of the manager's list, as the manager reads it back. */
    private static UserQuery listed(DefaultJSQLManagerController manager, int row) throws Exception {
        UserQueryManager mgr = AccidentRateLocator.getManager().getUserQueryManager();
        JTable table = (JTable) get(manager, "m_jtable1");
        // The model gives the row's Feature, which getUserQuery turns back into a UserQuery
        // against the current tables.
        Feature feature = (Feature) ((DefaultJSQLManagerController.SQLTableModel) table.getModel()).getValueAt(row);
        return mgr.getUserQuery(feature, mgr.getTables());
    }

    /** The rows of a query's SQL, each as its values joined by a space. */
    private static List<String> run(UserQuery query) throws Exception {
        // The query is turned into SQL by the manager and run like any SQL text.
        return run(AccidentRateLocator.getManager().getUserQueryManager().toSQL(query));
    }

    private static List<String> run(String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        // Only the first two columns are read; a null value shows up as the text null.
        try (Connection c = ProgramFixture.db(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                rows.add(rs.getString(1) + " " + rs.getString(2));
            }
        }
        return rows;
    }
}

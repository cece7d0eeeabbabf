/*
 * Tests the accident search window over the sample accidents that AccidentRecordTest.sample loads,
 * opening it through the accident-search action before each test and closing it with Cancelar
 * after. A filter is either typed straight into the filter panel or built by clicking its lists
 * and buttons, and selected runs the search's own SQL to see which accidents it picks. From the
 * same filter the tests reach the result table, the field help, the statistics report and the CSV
 * export.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.t;
import static org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest.click;
import static org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest.close;
import static org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest.onEdt;
import static org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest.press;
import static org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest.reportText;
import static org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest.waitClosed;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.freixas.jcalendar.JCalendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelin.andami.PluginsLocator;
import org.solvelin.cegesev.accidentrate.app.mainplugin.AccidentRateToolsExtension;
import org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents.AccidentRecordTest;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.StoreDefinition;

/**
 * The accident search window (jobs B2-B6): a filter built from the tables' fields, operators,
 * known values and dates selects accidents, shows them, helps with a field, prints their
 * statistics and exports them to CSV files.
 */
public class AccidentSearchTest {

    /**
     * Set in openSearch before each test and shared by the helpers and tests.
     */
    private DefaultJAccidentAlphanumericController search;
    private DefaultQueryFilterExpresionExtended filter;

    @Before
    public void openSearch() throws Exception {
        AccidentRecordTest.sample();
        ProgramFixture.choose("accident-search");
        search = ProgramFixture.waitFor(DefaultJAccidentAlphanumericController.class);
        // The first filter panel found inside the search window is the one driven.
        filter = ProgramFixture.find(search, DefaultQueryFilterExpresionExtended.class).get(0);
    }

    @After
    public void closeSearch() throws Exception {
        // waitClosed makes sure the window is gone before the next test opens it again.
        click(SwingUtilities.getWindowAncestor(search), "Cancelar");
        waitClosed(search);
    }

    /** The codes of the accidents the search's SQL selects, in order. */
    private List<String> selected() throws Exception {
        // An ORDER BY on a.cod_accidente is appended, so the search SQL must end where an ORDER BY
        // may follow and must name the accidents table a.
        List<String> codes = new ArrayList<String>();
        try (Connection c = ProgramFixture.db();
             ResultSet rs = c.createStatement().executeQuery(search.getSQL() + " ORDER BY a.cod_accidente")) {
            while (rs.next()) {
                codes.add(rs.getString("cod_accidente"));
            }
        }
        return codes;
    }

    private void expression(final String text) throws Exception {
        // The expression is set on the event thread, replacing the filter's text.
        onEdt(() -> filter.setExpresion(text));
    }

    /** Clicks (count times) the entry of the list whose text is given. */
    private void clickList(final JList<?> list, String text, final int count) throws Exception {
        // With no match index stays -1 and the list gives no cell bounds, so the click fails; with
        // several matches the last one is used.
        int index = -1;
        for (int i = 0; i < list.getModel().getSize(); i++) {
            Object item = list.getModel().getElementAt(i);
            if (text.equals(item instanceof DefaultQueryFilterExpresionExtended.ComboItem
                ? ((DefaultQueryFilterExpresionExtended.ComboItem) item).getValue() : String.valueOf(item))) {
                index = i;
            }
        }
        // A synthetic MOUSE_CLICKED with clickCount count reaches the list's mouse listeners, so
        // count 2 acts as a double click.
        final Rectangle cell = list.getCellBounds(index, index);
        onEdt(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
            0, cell.x + 2, cell.y + 2, count, false)));
    }

    /**
     * Selects each tableCb entry whose table name matches; an unknown name leaves the combo as it
     * was.
     */
    private void table(final String name) throws Exception {
        onEdt(() -> {
            for (int i = 0; i < filter.tableCb.getItemCount(); i++) {
                if (name.equals(((StoreDefinition) filter.tableCb.getItemAt(i)).getTable())) {
                    filter.tableCb.setSelectedIndex(i);
                }
            }
        });
    }

    @Test
    public void aFilterOnAccidentsOrVehiclesShowsTheirAccidents() throws Exception {
        expression("a.provincia = 'Valencia' and a.cod_accidente like 'S-%'");
        click(search, t("_search_accidents"));
        JTable table = ProgramFixture.find(ProgramFixture.waitFor(DefaultJAccidentDataToolPanel.class), JTable.class).get(0);
        assertEquals(1, table.getRowCount());
        // clickFirstRow gives the code of the accident in the first row.
        assertEquals("S-1", AccidentRecordTest.clickFirstRow(table));
        expression("v.marca = 'Ford' and a.cod_accidente like 'S-%'");
        // Only the filter text changes here; selected runs its SQL without searching again.
        assertEquals("[S-2]", selected().toString());
    }

    @Test
    public void theFilterIsBuiltFromFieldsOperatorsKnownValuesAndDates() throws Exception {
        table("vehiculos");
        // A single click loads the field's known values; the label is polled up to 100 times 100
        // ms until it shows them.
        clickList(filter.lstFields, "marca", 1);
        for (int i = 0; i < 100 && !"Valores conocidos:".equals(filter.lblValues.getText()); i++) {
            Thread.sleep(100);
        }
        // The double click then puts v.marca into the expression ahead of the operator.
        clickList(filter.lstFields, "marca", 2);
        press(filter.btnEqual);
        // The empty call returns only after the events queued so far on the event thread have run.
        onEdt(() -> { });
        clickList(filter.lstValues, "Ford", 1);
        press(filter.btnAnd);
        table("accidentes");
        clickList(filter.lstFields, "fecha_accidente", 2);
        press(filter.btnGreatEqual);
        press(filter.btnDate);
        JCalendar calendar = ProgramFixture.waitFor(JCalendar.class);
        // The calendar is moved to 1 January 2016 and its day 1 button clicked, giving
        // DATE('2016-01-01') in the filter.
        onEdt(() -> calendar.setDate(new GregorianCalendar(2016, 0, 1).getTime()));
        click(calendar, "1");
        onEdt(() -> { });
        // The expression pieces are separated by two spaces, as the filter shows them.
        assertTrue(filter.getExpresion(), filter.getExpresion().contains("v.marca  =  'Ford'  and  a.fecha_accidente  >=  DATE('2016-01-01')"));
        assertEquals("[S-2]", selected().toString());
    }

    @Test
    public void theFieldHelpListsTheFieldsValues() throws Exception {
        // The help button with no field selected gives the select-field message.
        press(filter.btnInfo);
        assertEquals(t("_select_field_needed"), ProgramFixture.answerMessage());
        JTable values = help("sentido");
        // sentido has three values, and column 1 holds each value's text.
        assertEquals(3, values.getRowCount());
        assertEquals("Ascendente", values.getValueAt(0, 1));
        // Each field with its own values table.
        assertEquals("Separación de carriles", help("marcas_viales").getValueAt(2, 1));
        assertEquals("Menos de 1,5 m", help("arcen").getValueAt(2, 1));
        // Switching to conductores changes the field list, so acc_seguridad can be found there.
        table("conductores");
        assertEquals("Cinturón", help("acc_seguridad").getValueAt(1, 1));
    }

    /** The values the field help shows for a field of the chosen table; closes the help. */
    private JTable help(final String field) throws Exception {
        // indexOf matches the list's ComboItem values, not their display text.
        onEdt(() -> filter.lstFields.setSelectedIndex(indexOf(filter.lstFields, field)));
        press(filter.btnInfo);
        DefaultJAccidentFieldHelpController help = ProgramFixture.waitFor(DefaultJAccidentFieldHelpController.class);
        // The JTable is kept after its window closes; the caller still reads its values.
        JTable values = ProgramFixture.find(help, JTable.class).get(0);
        close(help);
        return values;
    }

    private static int indexOf(JList<?> list, String field) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (field.equals(((DefaultQueryFilterExpresionExtended.ComboItem) list.getModel().getElementAt(i)).getValue())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theStatisticsOfTheFilteredAccidentsArePrinted() throws Exception {
        expression("a.cod_accidente = 'S-1'");
        click(search, t("_accident_statistics"));
        DefaultJAccidentAlphanumericPrintPanel print = ProgramFixture.waitFor(DefaultJAccidentAlphanumericPrintPanel.class);
        // Imprimir is pressed in the print panel's window, and reportText then gives the report's
        // text.
        click(SwingUtilities.getWindowAncestor(print), "Imprimir");
        String text = reportText();
        // The totals count the filtered accident alone: 1 dead and 2 slightly injured.
        assertTrue(text, text.contains("Total de accidentes: 1") && text.contains("Total de víctimas: 3"));
        close(print);
    }

    @Test
    public void theFilteredAccidentsAreExportedToCsvFilesPerEntity() throws Exception {
        expression("v.marca = 'Ford' and a.cod_accidente like 'S-%'");
        // The S-2 vehicle's model gets a semicolon so the quoting in the CSV can be checked.
        ProgramFixture.sql("UPDATE accidentes.vehiculos SET modelo = 'Focus; 1.6' WHERE cod_accidente = 'S-2'");
        // Choosing the search again brings its window to the front; Export still reads it.
        ProgramFixture.choose("accident-search");
        // The empty call waits until the event thread has handled what choosing the action queued.
        onEdt(() -> { });
        click(SwingUtilities.getWindowAncestor(search), t("Export"));
        final DefaultCSVExportPanel csv = ProgramFixture.waitFor(DefaultCSVExportPanel.class);
        // Every box but the one named comentarios is ticked, so that column is left out and its
        // tick saved as false.
        onEdt(() -> {
            for (JCheckBox box : ProgramFixture.find(csv, JCheckBox.class)) {
                box.setSelected(!"comentarios".equals(box.getName()));
            }
        });
        click(SwingUtilities.getWindowAncestor(csv), t("Export"));
        final File dir = Files.createTempDirectory("csv").toFile();
        final JFileChooser chooser = ProgramFixture.waitFor(JFileChooser.class);
        onEdt(() -> {
            // A folder is chosen, into which one file per entity is written.
            chooser.setSelectedFile(dir);
            chooser.approveSelection();
        });
        assertEquals(t("_export_CSV_successfully"), ProgramFixture.answerMessage());
        String accidents = read(dir, "accidentes_vista_");
        assertTrue(accidents, accidents.contains("S-2") && !accidents.contains("S-1") && !accidents.contains("comentarios"));
        // A value holding the separator is quoted, so the columns stay in place.
        assertTrue(read(dir, "vehiculos_vista_").contains(";\"Focus; 1.6\";"));
        assertTrue(read(dir, "peatones_vista_").contains("S-2"));
        // No conductores file is written, so read returns null.
        assertEquals(null, read(dir, "conductores_vista_"));
        // The ticks are saved in the plug-in's home folder once the export returns.
        File home = PluginsLocator.getManager().getPlugin(AccidentRateToolsExtension.class).getPluginHomeFolder();
        Properties saved = new Properties();
        // Reloads the file every 100 ms, up to 100 times, until comentarios reads false; a missing
        // file throws FileNotFoundException.
        for (int i = 0; i < 100 && !"false".equals(saved.getProperty("accidentes_vista_comentarios")); i++) {
            Thread.sleep(100);
            try (FileInputStream in = new FileInputStream(new File(home, "export.properties"))) {
                saved.load(in);
            }
        }
        assertEquals("false", saved.getProperty("accidentes_vista_comentarios"));
        // The ticked cod_accidente column must not be saved as false; a missing key would fail
        // with NullPointerException.
        assertFalse(saved.getProperty("accidentes_vista_cod_accidente").equals("false"));
        close(csv);
    }

    /** The content of the file of the folder whose name starts so, or null. */
    private static String read(File dir, String prefix) throws Exception {
        // Returns the first file whose name starts with the prefix, read in the default charset.
        for (File f : dir.listFiles()) {
            if (f.getName().startsWith(prefix)) {
                return new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
            }
        }
        return null;
    }
}

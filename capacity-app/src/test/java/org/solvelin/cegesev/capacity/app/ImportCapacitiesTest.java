/*
 * Drives import-capacities through its panel using a temporary file. importFile writes the text,
 * fills the path field and the layers box, presses Importar and returns the answered message. The
 * first test checks the progress bar, the stored rows, an empty imd and two added layers. The
 * second checks that one bad line leaves no stretch rows stored.
 */
package org.solvelin.cegesev.capacity.app;

import static org.junit.Assert.*;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.fmap.mapcontext.layers.FLayer;
import org.solvelin.fmap.mapcontrol.MapControl;

/** F2: import-capacities reads the capacities file into the tables, with progress and layers. */
public class ImportCapacitiesTest {

    /**
     * The T line of CV10-02 ends in an empty field, which the first test expects to be stored as a
     * null imd.
     */
    private static final String FILE = "# capacities\n"
        + "T;CV10-01;CV-10;0;8;2023;1800;12500\n"
        + "T;CV10-02;CV-10;8;15;2023;2200;\n"
        + "D;CV10-01;2023-01-01;9800\n"
        + "M;CV10-01;2023;1;10500\n";

    /** Imports the text from the menu's panel, with the layers box as given; returns the message. */
    private static String importFile(String text, boolean addLayers) throws Exception {
        File file = File.createTempFile("capacities", ".csv");
        // The file is deleted when the JVM exits, not when the test ends.
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        choose("import-capacities");
        JCheckBox box = waitFor(JCheckBox.class);
        JTextField field = find(SwingUtilities.getWindowAncestor(box), JTextField.class).get(0);
        // The components are changed on the event thread, and before Importar is pressed, so the
        // import reads these values.
        SwingUtilities.invokeAndWait(() -> {
            field.setText(file.getPath());
            box.setSelected(addLayers);
        });
        press("Importar");
        return answerMessage();
    }

    @Test
    public void importsTheFileWithItsProgressAndAddsTheLayersWhenAsked() throws Exception {
        sql("DELETE FROM capacidades.tramos_capacidad WHERE codigo LIKE 'CV10-%'",
            "DELETE FROM capacidades.intensidad_diaria WHERE codigo LIKE 'CV10-%'",
            "DELETE FROM capacidades.evolucion_mensual WHERE codigo LIKE 'CV10-%'");
        MapControl mc = CapacityFixture.view();
        int before = CapacityFixture.layers(mc).size();

        assertTrue(importFile(FILE, true).contains("correctamente"));
        // The bar is read after the message is answered, when it is expected to stand at 100.
        assertEquals(100, waitFor(JProgressBar.class).getValue());
        press("Cancelar");
        // The stretch's line is cut from the road between its kms; imd may be empty.
        assertEquals(8000.0, ((Number) value("SELECT ST_Length(the_geom) FROM capacidades.tramos_capacidad"
            + " WHERE codigo = 'CV10-01' AND anyo = 2023")).doubleValue(), 0.01);
        assertEquals(Boolean.TRUE, value("SELECT imd IS NULL FROM capacidades.tramos_capacidad WHERE codigo = 'CV10-02'"));
        assertEquals(9800, value("SELECT intensidad FROM capacidades.intensidad_diaria WHERE codigo = 'CV10-01' AND dia = '2023-01-01'"));
        assertEquals(10500, value("SELECT intensidad FROM capacidades.evolucion_mensual WHERE codigo = 'CV10-01' AND mes = 1"));
        // This waits for layer additions queued on the event thread before the layers are counted.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(before + 2, CapacityFixture.layers(mc).size());
        // Index before + 1 is the second of the two new layers, which is expected to be the
        // stretches layer with the file's year as text.
        FLayer stretches = CapacityFixture.layers(mc).get(before + 1);
        assertEquals(Boolean.TRUE, stretches.getProperty("isCapacityStretchLayer"));
        assertEquals("2023", stretches.getProperty("Year"));
    }

    @Test
    public void aWrongLineImportsNothing() throws Exception {
        sql("DELETE FROM capacidades.tramos_capacidad WHERE codigo LIKE 'CV10-%'");
        String message = importFile("T;CV10-01;CV-10;0;8;2023;1800;12500\nM;CV10-01;2023;13;1\n", false);
        press("Cancelar");
        assertTrue(message, message.contains("line 2"));
        // The count is compared with 0L because count(*) comes back as a Long.
        assertEquals(0L, value("SELECT count(*) FROM capacidades.tramos_capacidad WHERE codigo LIKE 'CV10-%'"));
    }
}

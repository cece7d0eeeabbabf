package org.solvelin.cegesev.capacity.app;

import static org.junit.Assert.*;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.*;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.fmap.mapcontrol.MapControl;

/**
 * F3: capacity-info; a click on a stretch lists it, its capacity panel gives the daily intensity
 * and the monthly evolution of a year, each exported to a file.
 */
public class InfoCapacityTest {

    /** Exports the showing values panel to a new file and closes it; returns the file's text. */
    private static String export() throws Exception {
        File file = File.createTempFile("capacity", ".csv");
        file.delete();
        file.deleteOnExit();
        // The values panel's own Close: the capacity panel behind it has one too.
        AbstractButton close = null;
        for (Window w : Window.getWindows()) {
            List<AbstractButton> buttons = find(w, AbstractButton.class);
            if (w.isShowing() && buttons.stream().anyMatch(b -> "Exportar".equals(b.getText()))) {
                close = buttons.stream().filter(b -> "Cerrar".equals(b.getText())).findFirst().get();
            }
        }
        press("Exportar");
        JFileChooser chooser = waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(close::doClick);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aClickOnAStretchGivesItsIntensitiesExported() throws Exception {
        CapacityFixture.capacities();
        MapControl mc = CapacityFixture.view();
        choose("capacity-info");
        SwingUtilities.invokeAndWait(() -> { });
        CapacityFixture.click(mc, 729000, 4372000);

        JTable stretches = waitFor(JTable.class);
        assertEquals("Tramos de capacidad", ((JDialog) SwingUtilities.getWindowAncestor(stretches)).getTitle());
        assertEquals(1, stretches.getRowCount());
        assertEquals("CV10-01", stretches.getValueAt(0, 0));
        press("Aceptar");
        // The capacity panel opens on the last year, 2023.
        assertEquals(2, waitFor(JTable.class).getRowCount());
        press("Intensidad diaria");
        assertEquals("Día;Intensidad\n2023-01-01;9800\n2023-01-02;11200\n", export());
        press("Evolución mensual");
        assertEquals("Mes;Intensidad\n1;10500\n2;11000\n", export());
        press("Cerrar");
    }

    @Test
    public void noStretchOrNoDataGivesAWarning() throws Exception {
        CapacityFixture.capacities();
        MapControl mc = CapacityFixture.view();
        choose("capacity-info");
        SwingUtilities.invokeAndWait(() -> { });
        CapacityFixture.click(mc, 731000, 4378000);
        assertEquals("No hay tramos de capacidad en ese punto", answerMessage());

        // 2022 has no daily intensities.
        CapacityFixture.click(mc, 729000, 4372000);
        waitFor(JTable.class);
        press("Aceptar");
        JTable years = waitFor(JTable.class);
        SwingUtilities.invokeAndWait(() -> years.setRowSelectionInterval(0, 0));
        press("Intensidad diaria");
        assertEquals("No hay datos", answerMessage());
        press("Cerrar");
    }
}

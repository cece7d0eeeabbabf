/*
 * Exercises the closing-date dialog against the configuration table. The first test stores dates
 * with no row present, then a later date, and then has the same date refused, after which the
 * dialog reopens. The second test toggles the check box on two stored rows and expects only the
 * newest row to change at once. Every test ends with the table emptied.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.solvelin.cegesev.accidentrate.app.mainplugin.ProgramFixture.t;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Jobs C1 and C2 of "closing-date": accepting a later date stores a new enabled closing date, an
 * earlier or equal one is refused and the dialog opens again, and the check box updates the
 * stored row at once.
 */
public class ClosingDateTest {

    /**
     * Joins every configuration row as "id date enabled user", ordered by id and separated by ",
     * ", so that one string compares the whole table.
     */
    private static final String ROWS = "SELECT string_agg(id_conf || ' ' || fecha_cierre_mod_accidentes || ' ' "
        + "|| is_enabled || ' ' || usermod, ', ' ORDER BY id_conf) FROM administracion.configuracion";
    /**
     * The stored user is expected to be the JVM's user.name.
     */
    private static final String USER = System.getProperty("user.name");

    @After
    public void forgetTheClosingDates() throws Exception {
        ProgramFixture.sql("DELETE FROM administracion.configuracion");
    }

    @Test
    public void acceptingALaterDateStoresANewEnabledClosingDate() throws Exception {
        ProgramFixture.sql("DELETE FROM administracion.configuracion");
        List<Throwable> errors = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Gathers exceptions thrown on other threads, such as the event thread, during the first
        // save. The previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> errors.add(e));
        try {
            // No date stored yet: the user ticks the check box to reach the spinner.
            ProgramFixture.choose("closing-date");
            JSpinner spinner = ProgramFixture.waitFor(JSpinner.class);
            // With no date stored, the spinner stays disabled until the check box is ticked.
            assertFalse(spinner.isEnabled());
            ProgramFixture.press("Activar/Desactivar fecha de cierre");
            accept(spinner, "2020-12-31");
            assertEquals("1 2020-12-31 true " + USER, ProgramFixture.value(ROWS));
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }

        ProgramFixture.choose("closing-date");
        // 2021-06-30 is later than 2020-12-31, so a second row with id 2 is added and row 1 is
        // kept.
        accept(ProgramFixture.waitFor(JSpinner.class), "2021-06-30");
        assertEquals("1 2020-12-31 true " + USER + ", 2 2021-06-30 true " + USER, ProgramFixture.value(ROWS));

        // The same date again is refused, nothing is stored and the dialog opens again.
        ProgramFixture.choose("closing-date");
        JSpinner refused = ProgramFixture.waitFor(JSpinner.class);
        // The spinner is left unchanged, so it is pressed with the newest stored date, equal to
        // it, and refused.
        ProgramFixture.press("Aceptar");
        assertTrue(ProgramFixture.answerMessage().startsWith("Existe una fecha de cierre posterior o igual"));
        SwingUtilities.invokeAndWait(() -> { });
        // The reopened dialog carries a new spinner, not the refused one.
        assertNotSame(refused, ProgramFixture.waitFor(JSpinner.class));
        ProgramFixture.press("Cancelar");
        assertEquals("1 2020-12-31 true " + USER + ", 2 2021-06-30 true " + USER, ProgramFixture.value(ROWS));
    }

    @Test
    public void theCheckBoxEnablesAndDisablesTheNewestDateAtOnce() throws Exception {
        // Two enabled rows: the toggle must only change the newest one (id 2), setting is_enabled
        // and usermod.
        ProgramFixture.sql("DELETE FROM administracion.configuracion",
            "INSERT INTO administracion.configuracion VALUES (1, '2020-01-01', true, 'someone'), "
                + "(2, '2021-01-01', true, 'someone')");
        ProgramFixture.choose("closing-date");
        JSpinner spinner = ProgramFixture.waitFor(JSpinner.class);
        ProgramFixture.press("Activar/Desactivar fecha de cierre");
        assertEquals(t("closing_date_disabled"), ProgramFixture.answerMessage());
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(spinner.isEnabled());
        assertEquals("1 2020-01-01 true someone, 2 2021-01-01 false " + USER, ProgramFixture.value(ROWS));

        ProgramFixture.press("Activar/Desactivar fecha de cierre");
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("1 2020-01-01 true someone, 2 2021-01-01 true " + USER, ProgramFixture.value(ROWS));
        ProgramFixture.press("Cancelar");
    }

    private static void accept(JSpinner spinner, String date) throws Exception {
        // setValue runs on the event thread. The empty invokeAndWait after pressing waits for the
        // queued click's work.
        SwingUtilities.invokeAndWait(() -> spinner.setValue(java.sql.Date.valueOf(date)));
        ProgramFixture.press("Aceptar");
        SwingUtilities.invokeAndWait(() -> { });
    }
}

/*
 * Exercises the manager's closing date, which is kept in rows of administracion.configuracion;
 * setUp empties that table so each test starts with no closing date. A date is allowed when it is
 * on or after the active closing date. Each setClosingDate gives a new row, and the newest one
 * rules. Disabling that row lifts the limit until it is enabled again.
 */
package org.solvelin.cegesev.accidentrate.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.fmap.dal.feature.Feature;

public class ClosingDateTest {

    private AccidentRateManager manager;

    @Before
    public void setUp() throws Exception {
        TestDatabase.init();
        TestDatabase.sql("DELETE FROM administracion.configuracion");
        manager = AccidentRateLocator.getManager();
    }

    private static Date day(int year, int month, int day) {
        // The month argument is 1-based and is shifted to GregorianCalendar's 0-based month, so
        // day(y, 1, d) falls in January at local midnight.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    @Test
    public void withoutAClosingDateEveryDateIsAllowedAndTheFirstOneCanBeSet() throws Exception {
        assertNull(manager.getClosingDateConfiguration());
        assertNull(manager.getClosingDate());
        assertTrue(manager.isAllowedByClosingDate(day(2000, 1, 1)));
        // The closing-date panel's checkbox with no stored row (C2): nothing to enable, no failure.
        manager.setClosingDateAvailable(null, true);

        manager.setClosingDate(day(2020, 1, 15));
        assertEquals(day(2020, 1, 15).getTime(), manager.getClosingDate().getTime());
        // The day before the closing date is refused and the closing day itself is allowed, so the
        // limit includes its own day.
        assertFalse(manager.isAllowedByClosingDate(day(2020, 1, 14)));
        assertTrue(manager.isAllowedByClosingDate(day(2020, 1, 15)));
    }

    @Test
    public void theNewestDateRulesAndDisablingItLiftsTheLimit() throws Exception {
        manager.setClosingDate(day(2020, 1, 15));
        manager.setClosingDate(day(2021, 6, 30));
        Feature newest = manager.getClosingDateConfiguration();
        // Two sets on the emptied table give ids 1 and 2, and the configuration returned is the
        // row with id 2, holding the later date.
        assertEquals(2, newest.getInt("id_conf"));
        assertEquals(day(2021, 6, 30).getTime(), manager.getClosingDate().getTime());
        assertFalse(manager.isAllowedByClosingDate(day(2021, 1, 1)));

        manager.setClosingDateAvailable(newest, false);
        assertNull(manager.getClosingDate());
        assertTrue(manager.isAllowedByClosingDate(day(2000, 1, 1)));

        // getClosingDateConfiguration still returns the disabled row here, which is how it can be
        // enabled again.
        manager.setClosingDateAvailable(manager.getClosingDateConfiguration(), true);
        assertEquals(day(2021, 6, 30).getTime(), manager.getClosingDate().getTime());
    }
}

/*
 * This integration test seeds three accidents and three vehicles, builds the alphanumeric search
 * panel over the accidentes store, and drives its filter editor as a user would. It then runs the
 * panel's SQL and feature query against the database.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.cegesev.accidentrate.impl.TestDatabase;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentAlphanumericPanel;
import org.solvelin.fmap.dal.feature.FeatureStore;

public class AccidentSearchFilterTest {

    @Test
    public void theExpressionBuiltInTheSearchPanelSelectsEachMatchingAccidentOnce() throws Exception {
        TestDatabase.init();
        // Vehicles are deleted before the accidents they name. TEST-SEARCH-1 has two plates
        // matching 'SRCH-1%', so it would come out twice if duplicates were not removed.
        // TEST-SEARCH-2 matches only by date, and TEST-SEARCH-3 matches neither condition.
        TestDatabase.sql("DELETE FROM accidentes.vehiculos WHERE cod_accidente LIKE 'TEST-SEARCH-%'",
            "DELETE FROM accidentes.accidentes WHERE cod_accidente LIKE 'TEST-SEARCH-%'",
            "INSERT INTO accidentes.accidentes (cod_accidente, fecha_accidente) VALUES "
                + "('TEST-SEARCH-1', '1999-03-01'), ('TEST-SEARCH-2', '1999-03-02'), ('TEST-SEARCH-3', '1999-03-03')",
            "INSERT INTO accidentes.vehiculos (cod_accidente, cod_vehiculo, matricula) VALUES "
                + "('TEST-SEARCH-1', 1, 'SRCH-1'), ('TEST-SEARCH-1', 2, 'SRCH-1B'), ('TEST-SEARCH-3', 1, 'OTRA')");
        AccidentRateSwingManager swingManager = AccidentRateSwingLocator.getSwingManager();
        FeatureStore store = swingManager.getManager().getFeatureStore("accidentes", "accidentes");
        JAccidentAlphanumericPanel panel = swingManager.createJAccidentAlphanumericPanel(store, null, false, null);
        final DefaultQueryFilterExpresionExtended filter =
            TestDatabase.find(panel.asJComponent(), DefaultQueryFilterExpresionExtended.class);

        // No expression: every accident, no WHERE.
        assertFalse(panel.getSQL().contains("WHERE"));

        // As typed and clicked: a vehicle condition, the "or" and "=" buttons, a date from the calendar.
        SwingUtilities.invokeAndWait(() -> {
            // These edits run on the event thread; invokeAndWait returns only after all of them
            // are done.
            filter.setExpresion("v.matricula like 'SRCH-1%'");
            filter.doApplyOperator(DefaultQueryFilterExpresionExtended.OR);
            filter.setExpresion(filter.getExpresion() + "a.fecha_accidente");
            filter.doApplyOperator(DefaultQueryFilterExpresionExtended.EQ);
            // GregorianCalendar months count from 0, so (1999, 2, 2) is 1999-03-02, the date of
            // TEST-SEARCH-2.
            filter.doSetDate(new GregorianCalendar(1999, 2, 2).getTime());
        });
        // The extra condition restricts the result to the seeded rows, and ORDER BY 1 fixes the
        // order that the list comparison needs.
        String sql = panel.getSQL() + " AND a.cod_accidente LIKE 'TEST-SEARCH-%' ORDER BY 1";
        assertEquals(Arrays.asList("TEST-SEARCH-1", "TEST-SEARCH-2"), TestDatabase.column(sql));
        // The search button's query on the layer's store selects the same accidents.
        assertEquals(2L, store.getFeatureSet(panel.getFeatureQuery()).getSize());
    }
}

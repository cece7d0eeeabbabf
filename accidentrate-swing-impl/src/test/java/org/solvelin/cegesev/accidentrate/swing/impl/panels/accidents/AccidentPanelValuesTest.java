/*
 * Loads one seeded accident through the accidentes store and shows it in a detail panel. A value
 * on each tab's controller is changed on the event thread, then the panel writes them into an
 * EditableFeature. The test checks the feature fields, the pk split and the row stored by
 * updateFeature.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.ComboBoxModel;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.impl.TestDatabase;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentPanel;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.dispose.DisposableIterator;

public class AccidentPanelValuesTest {

    @Test
    public void theValuesEditedInEachTabAreWrittenBackToTheAccident() throws Exception {
        TestDatabase.init();
        // The seed starts with estado 0 and muertos 0, so the values 1 and 2 asserted later can
        // only come from the panel.
        TestDatabase.sql("DELETE FROM accidentes.accidentes WHERE cod_accidente = 'TEST-PANEL-1'",
            "INSERT INTO accidentes.accidentes (cod_accidente, fecha_accidente, estado, muertos, pk) "
                + "VALUES ('TEST-PANEL-1', '2019-05-01', 0, 0, 12.123)");
        final AccidentRateSwingManager swingManager = AccidentRateSwingLocator.getSwingManager();
        final FeatureStore store = swingManager.getManager().getFeatureStore("accidentes", "accidentes");
        FeatureQuery query = store.createFeatureQuery();
        query.addFilter("cod_accidente = 'TEST-PANEL-1'");
        // Only the first feature is needed; the iterator is disposed right after taking it.
        DisposableIterator it = store.getFeatureSet(query).fastIterator();
        final Feature accident = (Feature) it.next();
        it.dispose();

        // These arrays carry the results out of the lambda, whose captured locals must be
        // effectively final.
        final EditableFeature[] edited = new EditableFeature[1];
        final Object[] kilometreAndMetres = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            // As the search result's detail panel: built empty, then shown the selected row.
            JAccidentPanel panel = swingManager.createAccidentPanel(null, true, true);
            panel.setAccidentValues(accident, false);

            DefaultJAccidentResumenController resumen = TestDatabase.find(panel.asJComponent(), DefaultJAccidentResumenController.class);
            ComboBoxModel estados = resumen.cboestado.getModel();
            // Selects the estado entry whose id is "1". If there is no such entry, the selection
            // stays unchanged and the estado assertion fails.
            for (int i = 0; i < estados.getSize(); i++) {
                if ("1".equals(((DefaultAccidentRateSwingManager.ComboBoxEntity) estados.getElementAt(i)).getId())) {
                    estados.setSelectedItem(estados.getElementAt(i));
                }
            }
            DefaultJAccidentGeneralController general = TestDatabase.find(panel.asJComponent(), DefaultJAccidentGeneralController.class);
            general.muertosTxt.setText("2");
            general.comentariosTxt.setText("editado");
            DefaultJAccidentDatosViaController datosVia = TestDatabase.find(panel.asJComponent(), DefaultJAccidentDatosViaController.class);
            datosVia.provinciaTxt.setText("Valencia");
            datosVia.numCarrilesAscTxt.setValue(3);
            DefaultJAccidentOtrosDatosViaController otros = TestDatabase.find(panel.asJComponent(), DefaultJAccidentOtrosDatosViaController.class);
            otros.acerasChk.setSelected(true);
            otros.distanciaTxt.setValue(7);
            TestDatabase.find(panel.asJComponent(), DefaultJAccidentCausasController.class).distraccionCbo.setSelected(true);
            DefaultJAccidentConsecuenciasController consecuencias = TestDatabase.find(panel.asJComponent(), DefaultJAccidentConsecuenciasController.class);
            consecuencias.bomberosChk.setSelected(true);
            consecuencias.tiempoPrevistoTxt.setValue(45);
            DefaultJCarreteraController carretera = TestDatabase.find(panel.asJComponent(), DefaultJCarreteraController.class);
            // The km and metre spinners are read before getAccidentValues, so the test sees what
            // the panel showed for pk 12.123.
            kilometreAndMetres[0] = carretera.jspinner1.getValue();
            kilometreAndMetres[1] = carretera.jspinner2.getValue();

            // The values from every tab are gathered into an editable copy of the loaded accident.
            // This copy is what the assertions and updateFeature work on.
            edited[0] = panel.getAccidentValues(accident);
        });

        EditableFeature feature = edited[0];
        assertEquals(1, feature.getInt("estado"));
        assertEquals(2, feature.getInt("muertos"));
        assertEquals("editado", feature.getString("comentarios"));
        assertEquals("Valencia", feature.getString("provincia"));
        assertEquals(3, feature.getInt("num_carriles_sentido_ascendente"));
        assertTrue(feature.getBoolean("aceras"));
        assertEquals(7, feature.getInt("arboles_distancia"));
        assertTrue(feature.getBoolean("fc_distraccion"));
        assertTrue(feature.getBoolean("bomberos"));
        assertEquals(45, feature.getInt("tiempo_previsto"));
        // pk 12.123 shows as 12 km and 123 m, and goes back unchanged.
        assertEquals(Arrays.asList(12f, 123f), Arrays.asList(kilometreAndMetres));
        // A delta of 0 demands the exact pk, so splitting it into km and metres and joining it
        // back must not round.
        assertEquals(12.123, feature.getDouble("pk"), 0);

        // "Guardar" of the search result writes them to the row.
        assertTrue(swingManager.getManager().updateFeature(store, feature));
        // concat_ws joins the stored columns with '|'. The boolean fc_distraccion prints in
        // PostgreSQL's output form 't', which gives "1|2|editado|Valencia|t|45".
        assertEquals(Arrays.asList("1|2|editado|Valencia|t|45"), TestDatabase.column(
            "SELECT concat_ws('|', estado, muertos, comentarios, provincia, fc_distraccion, tiempo_previsto) "
                + "FROM accidentes.accidentes WHERE cod_accidente = 'TEST-PANEL-1'"));
    }
}

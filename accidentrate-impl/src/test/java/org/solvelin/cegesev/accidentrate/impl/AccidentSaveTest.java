/*
 * Saves an accident with one vehicle through the entity classes against the real database and
 * reads the rows back by accident code. It then saves a second accident with the same code and
 * checks that the accident and vehicle rows now hold the new values. The cleanup runs before the
 * saves, so a row left by an earlier run does not make the first save an update.
 */
package org.solvelin.cegesev.accidentrate.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultAccidente;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultVehiculo;
import org.solvelin.fmap.dal.feature.Feature;

public class AccidentSaveTest {

    private static final String CODE = "TEST-CORE-1";

    @SuppressWarnings("unchecked")
    private static DefaultAccidente accident(String comment, String plate) throws Exception {
        DefaultAccidente accident = new DefaultAccidente();
        accident.setFechaAccidente(new java.sql.Date(new GregorianCalendar(2020, 0, 15).getTimeInMillis()));
        accident.setComentarios(comment);
        DefaultVehiculo vehicle = new DefaultVehiculo();
        vehicle.setCodVehiculo(1);
        vehicle.setMatricula(plate);
        vehicle.setMMA(2);
        vehicle.setGruposMMA(1);
        accident.getVehiculos().add(vehicle);
        // Set last: the code reaches the vehicles added before.
        accident.setCodAccidente(CODE);
        return accident;
    }

    @Test
    public void anAccidentIsSavedWithItsVehicleAndSavedAgainAsAnUpdate() throws Exception {
        TestDatabase.init();
        // The vehicle rows are deleted first, then the accident row they refer to by
        // cod_accidente.
        TestDatabase.sql("DELETE FROM accidentes.vehiculos WHERE cod_accidente = '" + CODE + "'",
            "DELETE FROM accidentes.accidentes WHERE cod_accidente = '" + CODE + "'");

        assertTrue(accident("first", "1234-ABC").save());
        DefaultAccidente read = new DefaultAccidente();
        read.setCodAccidente(CODE);
        // getFeatureIfExists looks the row up by the code set on this otherwise empty entity. The
        // same object is used again after the second save to read the updated row.
        Feature stored = read.getFeatureIfExists();
        assertNotNull(stored);
        assertEquals("first", stored.getString("comentarios"));
        // The date is compared as milliseconds, so the stored value must keep the midnight instant
        // built by GregorianCalendar in the default time zone.
        assertEquals(new GregorianCalendar(2020, 0, 15).getTimeInMillis(), stored.getDate("fecha_accidente").getTime());
        String byAccident = "cod_accidente = '" + CODE + "'";
        // The vehicle row is found by a filter on the accident code, not by a key of its own.
        assertEquals("1234-ABC", new DefaultVehiculo().getFeatureIfExists(byAccident).getString("matricula"));

        // The same code again updates the rows instead of adding new ones.
        assertTrue(accident("second", "5678-DEF").save());
        assertEquals("second", read.getFeatureIfExists().getString("comentarios"));
        Feature vehicle = new DefaultVehiculo().getFeatureIfExists(byAccident);
        assertEquals("5678-DEF", vehicle.getString("matricula"));
        // After the update, the vehicle row read back keeps number 1 and has the new plate.
        assertEquals(1, vehicle.getInt("cod_vehiculo"));
        // The mass and its weight group are kept in columns of their own.
        assertEquals(2, vehicle.getInt("mma"));
        assertEquals(1, vehicle.getInt("grupos_mma"));
    }
}

/*
 * Fetches one Pasajero by accident code, vehicle number and passenger number, and imports lists of
 * them.
 */
package org.solvelin.cegesev.accidentrate.manager;

import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.Pasajero;

public interface PasajerosManager {

	Pasajero getPasajero(String codAccidente, Integer codVehiculo, Integer codPasajero);
	
	void importar(List<Pasajero> pasajeros);

}

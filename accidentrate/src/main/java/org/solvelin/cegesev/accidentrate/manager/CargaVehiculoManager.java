/*
 * Imports one TipoCarga and fetches one by accident code, vehicle number and load type.
 */
package org.solvelin.cegesev.accidentrate.manager;

import org.solvelin.cegesev.accidentrate.entities.TipoCarga;

public interface CargaVehiculoManager {

	void importar(TipoCarga carga);

	TipoCarga getCarga(String codAccidente, Integer codVehiculo, Integer tipoCarga);

}

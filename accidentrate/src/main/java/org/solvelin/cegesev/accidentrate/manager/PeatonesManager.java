/*
 * Imports a list of Peaton entries and fetches one by accident code and pedestrian number.
 */
package org.solvelin.cegesev.accidentrate.manager;

import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.Peaton;

public interface PeatonesManager {

	void importar(List<Peaton> peatones);

	Peaton getPeaton(String codAccidente, int codPeaton);

}

/*
 * Starts the program through ProgramFixture and checks that each of the seven listed actions has a
 * menu item, naming the action in the failure message.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class ProgramStartTest {

    @Test
    public void theMainWindowOffersEveryAccidentAction() throws Exception {
        ProgramFixture.start();
        for (String action : new String[] {"accident-import", "accident-load", "accident-infotool",
            "accident-search", "accident-geocoding", "closing-date", "sql-manager"}) {
            assertNotNull(action, ProgramFixture.menuItem(action));
        }
    }
}

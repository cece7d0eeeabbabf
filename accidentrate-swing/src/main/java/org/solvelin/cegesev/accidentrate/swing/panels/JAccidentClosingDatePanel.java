/*
 * Panel holding a closing Date that callers read and set, shown through asJComponent.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import java.util.Date;

import javax.swing.JComponent;

public interface JAccidentClosingDatePanel {

    Date getClosingDate();

    void setClosingDate(Date closingDate);

    JComponent asJComponent();

}

/*
 * A spinner date editor that shows only the time, as HH:mm unless another pattern is given, and
 * leaves its text field empty when the spinner value is null.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.utils;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;

public class NullHourEditor extends JSpinner.DateEditor {

	private static final long serialVersionUID = -522934985228645970L;

	public NullHourEditor(JSpinner jspinner, String pattern) {
        super(jspinner, pattern);
    }
    
	public NullHourEditor(JSpinner jspinner) {
        super(jspinner, "HH:mm");
    }
	
	/**
	 * Non-null values must be Dates, since they are cast before formatting.
	 */
	public void stateChanged(ChangeEvent e) {
		
		Object value = ((JSpinner)getSpinner()).getValue();
		String text = "";
		
		if( value != null ){
			text = getFormat().format(((Date)value));
		}
		
		getTextField().setText(text);
	}
}

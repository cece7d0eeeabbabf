/*
 * A spinner date editor whose text field shows nothing when the spinner value is null, and
 * otherwise the date in the editor's pattern, which is dd-MM-yyyy unless another is given.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.utils;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;

public class NullDateEditor extends JSpinner.DateEditor {

	private static final long serialVersionUID = -522934985228645970L;

	public NullDateEditor(JSpinner jspinner, String pattern) {
        super(jspinner, pattern);
    }
    
	public NullDateEditor(JSpinner jspinner) {
        super(jspinner, "dd-MM-yyyy");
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

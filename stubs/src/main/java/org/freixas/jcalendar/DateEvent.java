/* Stand-in of the third-party calendar widget (org.freixas.jcalendar): only what the plug-ins call. */
package org.freixas.jcalendar;

import java.util.Calendar;
import java.util.EventObject;

/** The date picked in a {@link JCalendar}. */
public class DateEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final Calendar selectedDate;

    public DateEvent(Object source, Calendar selectedDate) {
        super(source);
        this.selectedDate = selectedDate;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }
}

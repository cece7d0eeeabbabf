/* Stand-in of the third-party calendar widget (org.freixas.jcalendar): only what the plug-ins call. */
package org.freixas.jcalendar;

import java.util.EventListener;

/** Told when the user picks a date in a {@link JCalendar}. */
public interface DateListener extends EventListener {

    void dateChanged(DateEvent event);
}

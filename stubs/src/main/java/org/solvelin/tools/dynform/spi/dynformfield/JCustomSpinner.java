/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynform.spi.dynformfield;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A date spinner whose value may be empty (null) unless it is required. The mask names the kind
 * of value; the callers install their own date editor.
 */
public class JCustomSpinner extends JSpinner {

    private static final long serialVersionUID = 1L;

    public JCustomSpinner(String mask, boolean required) {
        super(new NullableDateModel(required));
        setName(mask);
    }

    /** A date model that also holds null, as the empty value of a field not required. */
    private static class NullableDateModel extends SpinnerDateModel {

        private static final long serialVersionUID = 1L;

        private final boolean required;
        private boolean empty;

        NullableDateModel(boolean required) {
            super(new Date(), null, null, Calendar.DAY_OF_MONTH);
            this.required = required;
            this.empty = !required;
        }

        public Object getValue() {
            return empty ? null : super.getValue();
        }

        public Date getDate() {
            return empty ? null : super.getDate();
        }

        public void setValue(Object value) {
            if (value == null && !required) {
                if (!empty) {
                    empty = true;
                    fireStateChanged();
                }
                return;
            }
            boolean wasEmpty = empty;
            empty = false;
            if (wasEmpty && value != null && value.equals(super.getValue())) {
                fireStateChanged();
                return;
            }
            super.setValue(value);
        }

        public Object getNextValue() {
            return empty ? new Date() : super.getNextValue();
        }

        public Object getPreviousValue() {
            return empty ? new Date() : super.getPreviousValue();
        }
    }
}

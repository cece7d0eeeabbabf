/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynform.impl;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.solvelin.tools.dynform.JDynForm;
import org.solvelin.tools.dynobject.DynClass;
import org.solvelin.tools.dynobject.DynField;
import org.solvelin.tools.dynobject.DynObject;

/**
 * A label and a text field (a check box for booleans) per field. Values are shown as text and,
 * when the user changes them, written back converted to the class of the value first shown.
 */
public class DefaultJDynForm implements JDynForm {

    private final JScrollPane component;
    private final Map<String, JComponent> editors = new LinkedHashMap<String, JComponent>();
    private final Map<String, Object> shown = new LinkedHashMap<String, Object>();

    public DefaultJDynForm(DynClass definition) {
        JPanel fields = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        int row = 0;
        for (DynField field : definition.getDynFields()) {
            c.gridy = row++;
            c.gridx = 0;
            c.weightx = 0;
            c.fill = GridBagConstraints.NONE;
            fields.add(new JLabel(field.getName()), c);
            JTextField editor = new JTextField(30);
            c.gridx = 1;
            c.weightx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            fields.add(editor, c);
            editors.put(field.getName(), editor);
        }
        JPanel top = new JPanel(new BorderLayout());
        top.add(fields, BorderLayout.NORTH);
        component = new JScrollPane(top);
    }

    public void setValues(DynObject values) {
        for (Map.Entry<String, JComponent> entry : editors.entrySet()) {
            Object value = values.getDynValue(entry.getKey());
            shown.put(entry.getKey(), value);
            JComponent editor = entry.getValue();
            if (value instanceof Boolean && editor instanceof JTextField) {
                editor = replaceByCheckBox((JTextField) editor);
                entry.setValue(editor);
            }
            if (editor instanceof JCheckBox) {
                ((JCheckBox) editor).setSelected(Boolean.TRUE.equals(value));
            } else {
                ((JTextField) editor).setText(toText(value));
                boolean editable = value == null || value instanceof String || value instanceof Number
                    || value instanceof java.util.Date;
                editor.putClientProperty("dynform.editable", editable);
                ((JTextField) editor).setEditable(editable && editor.isEnabled());
            }
        }
    }

    public void getValues(DynObject values) {
        for (Map.Entry<String, JComponent> entry : editors.entrySet()) {
            String name = entry.getKey();
            Object old = shown.get(name);
            JComponent editor = entry.getValue();
            if (editor instanceof JCheckBox) {
                boolean selected = ((JCheckBox) editor).isSelected();
                if (selected != Boolean.TRUE.equals(old)) {
                    values.setDynValue(name, selected);
                }
                continue;
            }
            String text = ((JTextField) editor).getText();
            if (text.equals(toText(old)) || Boolean.FALSE.equals(editor.getClientProperty("dynform.editable"))) {
                continue;
            }
            try {
                values.setDynValue(name, fromText(text.trim(), old));
            } catch (RuntimeException e) {
                // text that does not read as a value of the field's class: the field keeps its value
            } catch (ParseException e) {
                // the same for dates
            }
        }
    }

    public void setReadOnly(boolean readOnly) {
        for (JComponent editor : editors.values()) {
            editor.setEnabled(!readOnly);
            if (editor instanceof JTextField) {
                ((JTextField) editor).setEditable(!readOnly
                    && !Boolean.FALSE.equals(editor.getClientProperty("dynform.editable")));
            }
        }
    }

    public JComponent asJComponent() {
        return component;
    }

    private JCheckBox replaceByCheckBox(JTextField field) {
        JCheckBox box = new JCheckBox();
        box.setEnabled(field.isEnabled());
        java.awt.Container parent = field.getParent();
        GridBagConstraints c = ((GridBagLayout) parent.getLayout()).getConstraints(field);
        parent.remove(field);
        parent.add(box, c);
        return box;
    }

    private static SimpleDateFormat dateFormat(Object value) {
        if (value instanceof java.sql.Time) {
            return new SimpleDateFormat("HH:mm:ss");
        }
        if (value instanceof java.sql.Date) {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String toText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof java.util.Date) {
            return dateFormat(value).format((java.util.Date) value);
        }
        return value.toString();
    }

    private static Object fromText(String text, Object old) throws ParseException {
        if (text.length() == 0) {
            return old instanceof String ? "" : null;
        }
        if (old == null || old instanceof String) {
            return text;
        }
        if (old instanceof Integer) {
            return Integer.valueOf(text);
        }
        if (old instanceof Long) {
            return Long.valueOf(text);
        }
        if (old instanceof Short) {
            return Short.valueOf(text);
        }
        if (old instanceof Double) {
            return Double.valueOf(text.replace(',', '.'));
        }
        if (old instanceof Float) {
            return Float.valueOf(text.replace(',', '.'));
        }
        if (old instanceof BigDecimal) {
            return new BigDecimal(text.replace(',', '.'));
        }
        if (!(old instanceof java.util.Date)) {
            return text;
        }
        java.util.Date date = dateFormat(old).parse(text);
        if (old instanceof java.sql.Time) {
            return new java.sql.Time(date.getTime());
        }
        if (old instanceof java.sql.Date) {
            return new java.sql.Date(date.getTime());
        }
        if (old instanceof java.sql.Timestamp) {
            return new java.sql.Timestamp(date.getTime());
        }
        return date;
    }
}

/*
 * Base of the panels that show a read-only table of values: subclasses fill the protected model,
 * and exportTo writes its contents to a UTF-8 file. Export keeps the panel visible while Close
 * hides it; both buttons notify the listeners through the parent's button handling, so a listener
 * reacting to Export can call exportTo with a file of its choice.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A table of values with Export (the panel stays open) and Close buttons; exportTo writes the
 * table as CSV: a header line, then one line per row, fields separated by ';'.
 */
abstract class AbstractValuesPanel extends AbstractCapacityPanel {

    private static final long serialVersionUID = -7000741587339960218L;

    private static final Logger LOG = LoggerFactory.getLogger(AbstractValuesPanel.class);

    protected final DefaultTableModel model;

    /**
     * The export and close enums are the subclass's own panel actions, recorded by name when their
     * buttons are pressed.
     */
    AbstractValuesPanel(Enum<?> export, Enum<?> close, String... columnKeys) {
        model = createTableModel(columnKeys);
        JScrollPane scroll = new JScrollPane(new JTable(model));
        scroll.setPreferredSize(new Dimension(350, 300));
        add(scroll, BorderLayout.CENTER);
        addButton("_export", export, false);
        addButton("_close", close, true);
    }

    public void exportTo(File file) {
        try {
            Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()),
                StandardCharsets.UTF_8);
            try {
                for (int c = 0; c < model.getColumnCount(); c++) {
                    // Header fields are the translated column names, joined with ';' and no
                    // leading separator.
                    out.write((c == 0 ? "" : ";") + model.getColumnName(c));
                }
                out.write("\n");
                for (int r = 0; r < model.getRowCount(); r++) {
                    for (int c = 0; c < model.getColumnCount(); c++) {
                        Object value = model.getValueAt(r, c);
                        // Values are written with their string form and no quoting; a null cell
                        // becomes an empty field, so a row of 1, null, 3 gives "1;;3".
                        out.write((c == 0 ? "" : ";") + (value == null ? "" : value));
                    }
                    out.write("\n");
                }
            } finally {
                // Closing in finally releases the file even when a write fails; the IOException
                // still reaches the catch below.
                out.close();
            }
        } catch (IOException e) {
            // Errors opening or writing the file are logged and shown in a dialog instead of being
            // thrown, so callers of exportTo get no failure signal.
            LOG.error("Can not export to " + file, e);
            JOptionPane.showMessageDialog(this,
                i18nManager.getTranslation("_error_exporting") + ": " + file,
                i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
        }
    }
}

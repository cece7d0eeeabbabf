/*
 * Form for importing a capacities file: a path field with a CSV chooser, a check box for adding
 * the imported years' layers, a progress bar and a status line. Pressing Import first runs canDo,
 * which validates the file and resets the progress, and then the listeners are told; they can
 * build the import with getImportProcess. As an Observer, the panel follows the import through
 * update, which moves the bar and, once the import stops, shows how it ended and enables Import
 * again.
 */
package org.solvelin.cegesev.capacity.swing.impl;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.solvelin.cegesev.capacity.lib.api.CapacityImportProcess;
import org.solvelin.cegesev.capacity.lib.api.CapacityLocator;
import org.solvelin.cegesev.capacity.swing.api.CapacityImportPanel;
import org.solvelin.fmap.mapcontext.MapContext;
import org.solvelin.tools.observer.Observable;
import org.solvelin.tools.task.TaskStatus;
import org.solvelin.utils.SimpleFileFilter;

/**
 * Choice of the capacities file (format: DefaultCapacityImportProcess) and of adding the layers
 * of the imported years to the view, with the progress of the running import. Import leaves the
 * panel open; Cancel asks a running import to stop and closes the panel.
 */
public class DefaultCapacityImportPanel extends AbstractCapacityPanel
    implements CapacityImportPanel {

    private static final long serialVersionUID = 8650236813425227085L;

    /**
     * Null when there is no active view; it disables the layers check box and is passed to the
     * import process as is.
     */
    private final MapContext mapContext;
    private final JTextField fileField = new JTextField(30);
    private final JCheckBox addLayersCheck;
    private final JProgressBar progress = new JProgressBar(0, 100);
    private final JLabel statusLabel = new JLabel(" ");
    private final JButton importButton;

    /** Status of the import started from this panel, once it has told of a change. */
    private TaskStatus taskStatus;

    public DefaultCapacityImportPanel(MapContext mapContext) {
        this.mapContext = mapContext;

        JButton browse = new JButton("...");
        browse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chooseFile();
            }
        });
        addLayersCheck = new JCheckBox(i18nManager.getTranslation("_add_capacity_layers"));
        // The layers go to the map of the active view: without one there is nowhere to add them.
        addLayersCheck.setEnabled(mapContext != null);
        addLayersCheck.setSelected(mapContext != null);
        progress.setStringPainted(true);

        JPanel form = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(4, 4, 4, 4);
        c.anchor = GridBagConstraints.WEST;
        form.add(new JLabel(i18nManager.getTranslation("_capacities_file")), c);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        form.add(fileField, c);
        c.weightx = 0;
        form.add(browse, c);
        c.gridy = 1;
        c.gridwidth = 3;
        form.add(addLayersCheck, c);
        c.gridy = 2;
        form.add(progress, c);
        c.gridy = 3;
        form.add(statusLabel, c);
        add(form, BorderLayout.CENTER);

        importButton = addButton("_import", PanelAction.IMPORT, false);
        addButton("_cancel", PanelAction.CANCEL, true);
    }

    private void chooseFile() {
        // The chooser opens at the current path, or at the default directory when the field is
        // blank, since getFile then returns null.
        JFileChooser chooser = new JFileChooser(getFile());
        chooser.setFileFilter(new SimpleFileFilter("csv", "CSV (*.csv)"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            fileField.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    private File getFile() {
        String path = fileField.getText().trim();
        // A non-blank path is returned whether or not the file exists; canDo does that check.
        return path.isEmpty() ? null : new File(path);
    }

    /**
     * Runs in the button handler before the action is recorded, so returning false leaves the
     * selected action unchanged and the listeners untold.
     */
    protected boolean canDo(Enum<?> action) {
        if (action == PanelAction.CANCEL) {
            // Before the first status change arrives taskStatus is null and no stop is requested;
            // either way Cancel returns true and the panel closes without waiting for the import.
            if (taskStatus != null && taskStatus.isRunning()) {
                taskStatus.cancelRequest();
            }
            return true;
        }
        // Any other action here is Import, which needs an existing regular file; a blank field, a
        // directory or a missing path shows the error and stops.
        File file = getFile();
        if (file == null || !file.isFile()) {
            JOptionPane.showMessageDialog(this,
                i18nManager.getTranslation("_a_capacities_file_must_be_selected"),
                i18nManager.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Import stays disabled until update sees the import stop, so it cannot be pressed again
        // while this import runs.
        importButton.setEnabled(false);
        progress.setValue(0);
        statusLabel.setText(i18nManager.getTranslation("_capacity_import_process"));
        return true;
    }

    public CapacityImportProcess getImportProcess() {
        // Each call creates a new import process from the path currently in the field.
        return CapacityLocator.getManager().createImportProcess(getFile(), mapContext);
    }

    public boolean getAddCapacityLayersAction() {
        return addLayersCheck.isSelected();
    }

    public boolean isSelectedAction(PanelAction action) {
        return isSelected(action);
    }

    /**
     * Progress of the import (called from the import's thread).
     */
    public void update(final Observable observable, Object notification) {
        // All component updates are deferred to the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                TaskStatus status = (TaskStatus) observable;
                taskStatus = status;
                // The completed value feeds the 0 to 100 bar directly, so it is taken as a
                // percentage; values outside that range are clamped by the bar's model.
                progress.setValue(status.getCompleted());
                if (status.isRunning()) {
                    statusLabel.setText(status.getTitle() + ": " + status.getMessage());
                    return;
                }
                // Cancel is checked before abort, so a status reporting both shows as cancelled.
                String end = status.isCancelled() ? "_cancelled"
                    : status.isAborted() ? "_error_importing_capacities" : "_finished";
                statusLabel.setText(i18nManager.getTranslation(end));
                // Import is enabled again for any end, cancelled, failed or finished, allowing
                // another file to be imported from the same panel.
                importButton.setEnabled(true);
            }
        });
    }
}

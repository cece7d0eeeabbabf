/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing.impl.featuretable;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.solvelin.fmap.dal.swing.FeatureTableModel;

/** A panel with a JTable over a feature table model. */
public class FeatureTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTable table;
    private FeatureTableModel model;

    /** The flag changes nothing in the stand-in (callers pass both values). */
    public FeatureTablePanel(FeatureTableModel model, boolean flag) {
        super(new BorderLayout());
        this.model = model;
        this.table = new JTable(model);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public JTable getJTable() {
        return table;
    }

    public FeatureTableModel getFeatureTableModel() {
        return model;
    }

    public void setModel(FeatureTableModel model) {
        this.model = model;
        table.setModel(model);
    }
}

/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing.impl.featuretable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSelection;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;
import org.solvelin.fmap.dal.swing.FeatureTableModel;

/**
 * Table model over the features of a pager, or of a store and query. The columns are the
 * attributes of the store's default feature type; the rows are read when the model is built.
 */
public class DefaultFeatureTableModel extends AbstractTableModel implements FeatureTableModel {

    private static final long serialVersionUID = 1L;

    private final FeaturePagingHelper pager;
    private final List<String> columns = new ArrayList<String>();
    private final List<Feature> rows;
    private FeatureSelection selection;

    public DefaultFeatureTableModel(FeaturePagingHelper pager) {
        this.pager = pager;
        try {
            readColumns(pager.getFeatureStore());
            this.rows = new ArrayList<Feature>(pager.asList());
            this.selection = pager.getFeatureStore().createFeatureSelection();
        } catch (DataException e) {
            throw new IllegalStateException("Can not read the features of the table", e);
        }
    }

    /** The same over a pager of the store and query (callers read the pager back). */
    public DefaultFeatureTableModel(FeatureStore store, FeatureQuery query) {
        this(pager(store, query));
    }

    private static FeaturePagingHelper pager(FeatureStore store, FeatureQuery query) {
        try {
            return DALLocator.getDataManager().createFeaturePagingHelper(store, query, 100);
        } catch (DataException e) {
            throw new IllegalStateException("Can not read the features of the table", e);
        }
    }

    private void readColumns(FeatureStore store) throws DataException {
        for (FeatureAttributeDescriptor d : store.getDefaultFeatureType()) {
            columns.add(d.getName());
        }
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return rows.get(row).get(columns.get(column));
    }

    @Override
    public Feature getFeatureAt(int row) {
        return rows.get(row);
    }

    @Override
    public FeaturePagingHelper getFeaturePager() {
        return pager;
    }

    @Override
    public FeatureSelection getFeatureSelection() {
        return selection;
    }

    @Override
    public void setFeatureSelection(FeatureSelection selection) {
        this.selection = selection;
    }
}

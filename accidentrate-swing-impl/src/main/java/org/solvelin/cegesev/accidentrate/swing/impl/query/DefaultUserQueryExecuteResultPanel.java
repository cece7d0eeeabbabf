/*
 * Swing panel that shows the rows of a query result store in a paged FeatureTablePanel and keeps
 * the UserQuery they came from, so callers can export both. The constructor stores its arguments
 * before initComponents runs, because building the table reads the store field. The table allows
 * single-row selection, logs the first column of each selected row and starts with an empty
 * feature selection created from the store. If building the table throws a BaseException, the
 * stack trace is printed, the panel stays empty and getFeatureTablePanel returns null.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.FeatureSelection;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;
import org.solvelin.fmap.dal.swing.DALSwingLocator;
import org.solvelin.fmap.dal.swing.DataSwingManager;
import org.solvelin.fmap.dal.swing.FeatureTableModel;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureSelectionModel;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.tools.exception.BaseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * Panel to show a table with the result of a query
 * 
 */
public class DefaultUserQueryExecuteResultPanel extends JPanel {

	private static final long serialVersionUID = 919986617625606456L;

	private static Logger logger = LoggerFactory.getLogger(DefaultUserQueryExecuteResultPanel.class);

	private FeatureTablePanel routestable = null;

	private FeatureStore store;

	private DataManager dataManager = DALLocator.getDataManager();

	private DataSwingManager dataSwingManager = DALSwingLocator.getSwingManager();

	private UserQuery userQuery;

	/**
	 * Constructor of the class.
	 */
	public DefaultUserQueryExecuteResultPanel(UserQuery userQuery, FeatureStore store) {
		super();
		this.userQuery = userQuery;
		this.store = store;
		initComponents(store);
	}

	public UserQuery getUserQuery(){
		return this.userQuery;
	}

	public FeatureTablePanel getFeatureTablePanel(){
		return this.routestable;
	}

	private void initComponents(FeatureStore store) {
		this.setLayout(new BorderLayout());
		try {
			// Rows are fetched through a paging helper with a page size of 10, and the table model
			// reads from that helper.
			FeaturePagingHelper pag_helper = dataManager.createFeaturePagingHelper(
					this.store, null, 10);
			FeatureTableModel tableModel = dataSwingManager
					.createFeatureTableModel(pag_helper);
			FeatureSelectionModel smodel = new FeatureSelectionModel(tableModel);
			smodel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			routestable = new FeatureTablePanel(tableModel, false);
			//Turn auto resize off so every column keeps its preferred width
			routestable.getJTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Every column gets a preferred width of 120 pixels, so wide results are not squeezed
			// into the panel width.
			for(int i=0; i<routestable.getJTable().getColumnCount();i++){
				routestable.getJTable().getColumnModel().getColumn(i).setPreferredWidth(120);
			}
			routestable.setName("routestable");
			routestable.getJTable().setSelectionModel(smodel);
			routestable.setAutoscrolls(true);
			routestable.getJTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					// Selection events also fire when the selection is cleared, so the row is
					// checked against -1 before it is read.
					if (routestable.getJTable().getSelectedRow() > -1) {
						int row = routestable.getJTable().getSelectedRow();
						routestable.getFeatureTableModel().getFeatureAt(row);
						logger.info("Selected row: "
								+ routestable.getJTable().getSelectedRow()
								+ " with value "
								+ routestable.getJTable().getValueAt(
										routestable.getJTable().getSelectedRow(), 0)
										.toString());

					}
				}
			});
			// A fresh, empty selection from the store is attached so the table starts with nothing
			// selected.
			FeatureSelection newSel = store.createFeatureSelection();
			routestable.getFeatureTableModel().setFeatureSelection(newSel);
			this.add(routestable);
		} catch (BaseException e) {
			e.printStackTrace();
		}
	}


}

/*
 * Builds a read-only help panel for a single accident field. The constructor asks the
 * accident-rate manager for the field's description and for the name of the table listing its
 * accepted values. If there is such a table, it opens that table's feature store in the
 * VALUES_SCHEMA schema and copies its features into a table model. initializePanel then places the
 * two labels and the scrolled table, so it has to run after all three fields are set. Read errors
 * are only logged, which leaves the table empty or partly filled.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentFieldHelpPanel;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureQueryOrder;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Help for one accident field: its description and the values it accepts, read from the values
 * table the manager gives for the field (id and description columns).
 */
public class DefaultJAccidentFieldHelpController extends JPanel implements JAccidentFieldHelpPanel {

	private static final long serialVersionUID = 6307446574512366186L;
	private static final Logger logger = LoggerFactory.getLogger(DefaultJAccidentFieldHelpController.class);

	private static final String VALUES_SCHEMA = "accidentes";

	private JLabel lblDescripcion;
	private JLabel lblValores;
	private JTable tblValores;

	public DefaultJAccidentFieldHelpController(String fieldName) {
		I18nManager i18nManager = ToolsLocator.getI18nManager();
		AccidentRateManager manager = AccidentRateSwingLocator.getSwingManager().getManager();

		String description = manager.getAccidentFieldDescription(fieldName);
		// With no description the label holds just the field name; for field F with description D
		// it reads "F: D".
		lblDescripcion = new JLabel(fieldName + (description == null ? "" : ": " + description));

		// Overriding isCellEditable to return false keeps every cell read-only, so values in the
		// help can't be edited.
		DefaultTableModel model = new DefaultTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		String valuesTable = manager.getAccidentFieldDefaultValues(fieldName);
		// With no values table the model gets no columns and no rows, so the table under this
		// label shows empty.
		if (valuesTable == null) {
			lblValores = new JLabel(i18nManager.getTranslation("_field_without_default_values"));
		} else {
			lblValores = new JLabel(i18nManager.getTranslation("_field_default_values"));
			fillValues(manager.getFeatureStore(VALUES_SCHEMA, valuesTable), model);
		}
		tblValores = new JTable(model);

		initializePanel();
	}

	/**
	 * One column per attribute of the values table (id and its description), one row per value,
	 * ordered by the first column.
	 */
	private void fillValues(FeatureStore store, DefaultTableModel model) {
		// A null store leaves the model with no columns and no rows.
		if (store == null) {
			return;
		}
		DisposableIterator it = null;
		try {
			List<String> names = new ArrayList<String>();
			// Column names are kept in attribute order, and names.get(i) later tells which
			// attribute fills column i of each row.
			for (FeatureAttributeDescriptor descriptor : store.getDefaultFeatureType()) {
				names.add(descriptor.getName());
				model.addColumn(descriptor.getName());
			}
			FeatureQuery query = store.createFeatureQuery();
			// A type with no attributes adds no sort, and no order is set on the query.
			if (!names.isEmpty()) {
				FeatureQueryOrder order = new FeatureQueryOrder();
				order.add(names.get(0), true);
				query.setOrder(order);
			}
			// The iterator is held in it so the finally block can dispose of it on every exit
			// path, including a failure; it is still null if the failure came before the iterator
			// was obtained.
			it = store.getFeatureSet(query).fastIterator();
			while (it.hasNext()) {
				Feature feat = (Feature) it.next();
				// A fresh array is made for each feature and filled from the current feature
				// before it.next() moves on, so each model row keeps its own values.
				Object[] row = new Object[names.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = feat.get(names.get(i));
				}
				model.addRow(row);
			}
		} catch (DataException e) {
			logger.warn("Can't read the values of the field.", e);
		} finally {
			if (it != null) {
				it.dispose();
			}
		}
	}

	private void initializePanel() {
		// A 3-column by 7-row form: description in row 2, the values label in row 4 and the
		// values table, which grows, in row 6.
		FormLayout formlayout1 = new FormLayout(
				"FILL:10PX:NONE,FILL:DEFAULT:GROW(1.0),FILL:10PX:NONE",
				"FILL:10PX:NONE,CENTER:DEFAULT:NONE,FILL:10PX:NONE,CENTER:DEFAULT:NONE,"
				+ "FILL:4PX:NONE,FILL:DEFAULT:GROW(1.0),FILL:10PX:NONE");
		this.setLayout(formlayout1);
		CellConstraints cc = new CellConstraints();

		JScrollPane scrValores = new JScrollPane(tblValores);
		// The scroll pane's preferred 450 by 250 pixels sets the table's starting size; the
		// growing column 2 and row 6 then give it any extra room.
		scrValores.setPreferredSize(new Dimension(450, 250));

		this.add(lblDescripcion, cc.xy(2, 2));
		this.add(lblValores, cc.xy(2, 4));
		this.add(scrValores, cc.xy(2, 6));
	}

	public JComponent asJComponent() {
		return this;
	}
}

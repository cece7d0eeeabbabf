package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.StoreDefinition;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentAlphanumericPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentDataToolPanel;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;

/**
 * Accident search panel: a filter expression over the accidents and their vehicles, drivers,
 * passengers and pedestrians, the accidents it selects (table plus accident detail) and the
 * statistics print of the selection. The expression uses the aliases of the StoreDefinitions
 * (a, v, c, pa, pe); getSQL() and getFeatureQuery() turn it into the accidents it selects.
 */
public class DefaultJAccidentAlphanumericController extends JPanel implements JAccidentAlphanumericPanel {

	private static final long serialVersionUID = -2671207591802532283L;

	private static final String SCHEMA = "accidentes";

	/**
	 * Entity keys of entitiesDefinition, which are also their table names, and the SQL alias of
	 * each in the filter expression. The accidents come first: the filter editor starts on them.
	 */
	private static final String[] TABLES = { "accidentes", "vehiculos", "conductores", "pasajeros", "peatones" };
	private static final String[] VARIABLES = { "a", "v", "c", "pa", "pe" };

	private AccidentRateSwingManager swingManager;
	private FeatureStore store;
	private FeatureQuery baseQuery;
	private boolean editing;
	private List<StoreDefinition> storeDefinitions;

	private I18nManager i18nManager;
	private WindowManager_v2 winManager;

	private DefaultQueryFilterExpresionExtended filterPanel;
	private JButton btnBuscar;
	private JButton btnEstadisticas;
	private JScrollPane scrResultados;

	public DefaultJAccidentAlphanumericController(AccidentRateSwingManager swingManager,
			FeatureStore store, FeatureQuery baseQuery, boolean editing,
			Map<String, Properties> entitiesDefinition) {
		this.swingManager = swingManager;
		this.store = store;
		this.baseQuery = baseQuery;
		this.editing = editing;
		this.i18nManager = ToolsLocator.getI18nManager();
		this.winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();

		// The accidents use the store given; the other entities are opened from the schema. An
		// entity whose store can't be opened is left out of the filter editor.
		storeDefinitions = new ArrayList<StoreDefinition>();
		for (int i = 0; i < TABLES.length; i++) {
			FeatureStore entityStore = (i == 0) ? store : swingManager.getManager().getFeatureStore(SCHEMA, TABLES[i]);
			Properties props = entitiesDefinition == null ? null : entitiesDefinition.get(TABLES[i]);
			if (entityStore != null) {
				storeDefinitions.add(new StoreDefinition(TABLES[i], VARIABLES[i], props, entityStore));
			}
		}

		initializePanel();
	}

	private void initializePanel() {
		filterPanel = new DefaultQueryFilterExpresionExtended(store, storeDefinitions);

		btnBuscar = new JButton(i18nManager.getTranslation("_search_accidents"));
		btnBuscar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		btnEstadisticas = new JButton(i18nManager.getTranslation("_accident_statistics"));
		btnEstadisticas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doShowStatistics();
			}
		});

		// The results (table and accident detail) appear here after each search.
		scrResultados = new JScrollPane();
		scrResultados.setPreferredSize(new Dimension(1000, 450));

		// A 6-column by 7-row form in which column 2 and row 6 grow. The filter editor spans row 2,
		// the buttons sit right-aligned in row 4 and the results span row 6.
		FormLayout formlayout1 =
		new FormLayout("FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),"
				+ "FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE",
		// rows
		"FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,"
		+ "CENTER:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),FILL:DEFAULT:NONE");
		CellConstraints cc = new CellConstraints();
		this.setLayout(formlayout1);

		this.add(filterPanel.asJComponent(), cc.xyw(2, 2, 4));
		this.add(btnBuscar, cc.xy(3, 4));
		this.add(btnEstadisticas, cc.xy(5, 4));
		this.add(scrResultados, cc.xyw(2, 6, 4));

		Dimension filler = new Dimension(10, 10);
		this.add(Box.createRigidArea(filler), cc.xy(1, 1));
		this.add(Box.createRigidArea(filler), cc.xy(4, 1));
		this.add(Box.createRigidArea(filler), cc.xy(6, 7));
		this.add(Box.createRigidArea(filler), cc.xy(1, 3));
		this.add(Box.createRigidArea(filler), cc.xy(1, 5));
	}

	/**
	 * Shows the accidents selected by the current expression, in the table and detail panel the
	 * swing manager builds for a store and query.
	 */
	private void doSearch() {
		JAccidentDataToolPanel dataToolPanel =
				swingManager.createJAccidentDataToolPanel(store, getFeatureQuery(), editing);
		scrResultados.setViewportView(dataToolPanel.asJComponent());
		scrResultados.revalidate();
		scrResultados.repaint();
	}

	/**
	 * Opens the statistics print for the accidents selected by the current expression. Button 4,
	 * "Imprimir", prints the ticked sub-reports.
	 */
	private void doShowStatistics() {
		final DefaultJAccidentAlphanumericPrintPanel printPanel =
				new DefaultJAccidentAlphanumericPrintPanel(getAccidentCondition("a.cod_accidente"));
		final Dialog dialog = winManager.createDialog(printPanel,
				i18nManager.getTranslation("_accident_statistics"), "", 6);
		dialog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (dialog.getAction() == 4) {
					printPanel.imprimirInformeEstadisticas();
				}
			}
		});
		dialog.setButtonLabel(4, i18nManager.getTranslation("Imprimir"));
		dialog.setButtonLabel(2, i18nManager.getTranslation("Cerrar"));
		dialog.show(WindowManager.MODE.WINDOW);
	}

	/**
	 * The condition "<codeColumn> IN (SELECT a.cod_accidente FROM accidentes.accidentes a LEFT
	 * JOIN ... WHERE <expression>)", joining only the entities whose alias the expression uses.
	 * Null when the expression is blank, that is, when every accident is selected.
	 */
	private String getAccidentCondition(String codeColumn) {
		String expresion = filterPanel.getExpresion();
		if (StringUtils.isBlank(expresion)) {
			return null;
		}
		StringBuilder sql = new StringBuilder();
		sql.append(codeColumn).append(" IN (SELECT a.cod_accidente FROM ")
			.append(SCHEMA).append(".accidentes a");
		for (StoreDefinition def : storeDefinitions) {
			String var = def.getVariable();
			if (!"a".equals(var) && Pattern.compile("\\b" + Pattern.quote(var) + "\\.").matcher(expresion).find()) {
				sql.append(" LEFT JOIN ").append(SCHEMA).append(".").append(def.getTable())
					.append(" ").append(var).append(" ON ").append(var)
					.append(".cod_accidente = a.cod_accidente");
			}
		}
		sql.append(" WHERE ").append(expresion).append(")");
		return sql.toString();
	}

	public JComponent asJComponent() {
		return this;
	}

	public FeatureStore getFeatureStore() {
		return store;
	}

	/**
	 * A new query on the accidents store with the base query's filter, if any, and the filter of
	 * the current expression.
	 */
	public FeatureQuery getFeatureQuery() {
		FeatureQuery query = store.createFeatureQuery();
		if (baseQuery != null && baseQuery.getFilter() != null) {
			query.addFilter(baseQuery.getFilter());
		}
		String condition = getAccidentCondition("cod_accidente");
		if (condition != null) {
			query.addFilter(condition);
		}
		return query;
	}

	/**
	 * "SELECT a.* FROM accidentes.accidentes a", with a WHERE on the accidents selected by the
	 * current expression. The CSV export strips "SELECT a.*" and points the tables at their
	 * *_vista views.
	 */
	public String getSQL() {
		String sql = "SELECT a.* FROM " + SCHEMA + ".accidentes a";
		String condition = getAccidentCondition("a.cod_accidente");
		if (condition != null) {
			sql += " WHERE " + condition;
		}
		return sql;
	}
}

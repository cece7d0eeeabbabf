/*
 * Builds a Swing panel in which the user picks, per tab, which fields of five tables
 * (accidentes_vista, vehiculos_vista, conductores_vista, pasajeros_vista, peatones_vista) to
 * export to CSV. It then turns the checked fields into SELECT statements. The constructor first
 * derives the FROM/WHERE tail (sqlBase) from the SQL it is given and builds the widgets. It then
 * calls fillFieldPanels, which adds one checkbox per row of the alias_campos store to the matching
 * tab, with its initial state taken from the Properties. exportarAction writes the checkbox states
 * back into those Properties, asks for a target directory and runs ExportCSVWorker with this
 * panel. The helper methods all assume that every child of the five field panels is a JCheckBox
 * whose name is a column name.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.impl.exporters.ExportCSVInfo;
import org.solvelin.cegesev.accidentrate.swing.impl.exporters.ExportCSVWorker;
import org.solvelin.cegesev.accidentrate.swing.panels.CSVExportPanel;
import org.solvelin.cegesev.accidentrate.swing.panels.Language;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;

/**
 * The Class DefaultCSVExportPanel.
 */
public class DefaultCSVExportPanel extends javax.swing.JPanel implements
		CSVExportPanel {

	private static final long serialVersionUID = 4925599588718125839L;

	/** The Constant SQL_SELECT_FIELDS. */
	private final String SQL_SELECT_FIELDS = "SELECT ac.campo, ac.%1, "
			+ "CASE WHEN es.campo IS NOT NULL THEN true ELSE false END as seleccionado "
			+ "FROM accidentes.alias_campos ac "
			+ "LEFT JOIN accidentes.exportar_seleccion es "
			+ "ON ac.vista = es.vista AND ac.campo = es.campo "
			+ "AND lower(es.idusuario) = lower(?) " + "WHERE ac.vista = ? "
			+ "ORDER BY ac.%1";

	/** The Constant WINDOW_TITLE. */
	private final String WINDOW_TITLE = "tit_CSVExportUI";

	/** The sql base. */
	private String sqlBase = "";

	/** Whether the field selection has been saved. */
	private boolean bCamposGuardados = false;

	/** The i18n manager. */
	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	/** The store. */
	private FeatureStore store;

	/** The Identity Manager. */
	private SimpleIdentityManager identityManager = ToolsLocator
			.getIdentityManager();

	/** The accident rate manager. */
	private AccidentRateManager accidentRateManager;

	/** The query. */
	private FeatureQuery query;

	/** The sql. */
	private String sql;

	/**
	 * Per-field selection state, keyed as "<table>_<campo>" with "true"/"false" values.
	 * fillFieldPanels reads it, updatePreferences creates it lazily and overwrites it, and
	 * getPreferencesProperties exposes it. It stays null until an export is started if none was
	 * passed in.
	 */
	private Properties props;

	// Variables declaration
	/** The btn accidentes ninguno. */
	private javax.swing.JButton btnAccidentesNinguno;

	/** The btn accidentes todos. */
	private javax.swing.JButton btnAccidentesTodos;

	/** The btn conductores ninguno. */
	private javax.swing.JButton btnConductoresNinguno;

	/** The btn conductores todos. */
	private javax.swing.JButton btnConductoresTodos;

	/** The btn pasajeros ninguno. */
	private javax.swing.JButton btnPasajerosNinguno;

	/** The btn pasajeros todos. */
	private javax.swing.JButton btnPasajerosTodos;

	/** The btn peatones ninguno. */
	private javax.swing.JButton btnPeatonesNinguno;

	/** The btn peatones todos. */
	private javax.swing.JButton btnPeatonesTodos;

	/** The btn vehiculos ninguno. */
	private javax.swing.JButton btnVehiculosNinguno;

	/** The btn vehiculos todos. */
	private javax.swing.JButton btnVehiculosTodos;

	/** The lbl seleccion campos. */
	private javax.swing.JLabel lblSeleccionCampos;

	/** The pnl accidentes. */
	private javax.swing.JPanel pnlAccidentes;

	/** The pnl conductores. */
	private javax.swing.JPanel pnlConductores;

	/** The pnl csv export. */
	private javax.swing.JPanel pnlCsvExport;

	/** The pnl fields accidentes. */
	private javax.swing.JPanel pnlFieldsAccidentes;

	/** The pnl fields conductores. */
	private javax.swing.JPanel pnlFieldsConductores;

	/** The pnl fields pasajeros. */
	private javax.swing.JPanel pnlFieldsPasajeros;

	/** The pnl fields peatones. */
	private javax.swing.JPanel pnlFieldsPeatones;

	/** The pnl fields vehiculos. */
	private javax.swing.JPanel pnlFieldsVehiculos;

	/** The pnl pasajeros. */
	private javax.swing.JPanel pnlPasajeros;

	/** The pnl peatones. */
	private javax.swing.JPanel pnlPeatones;

	/** The pnl vehiculos. */
	private javax.swing.JPanel pnlVehiculos;

	/** The scr accidentes. */
	private javax.swing.JScrollPane scrAccidentes;

	/** The scr conductores. */
	private javax.swing.JScrollPane scrConductores;

	/** The scr pasajeros. */
	private javax.swing.JScrollPane scrPasajeros;

	/** The scr peatones. */
	private javax.swing.JScrollPane scrPeatones;

	/** The scr vehiculos. */
	private javax.swing.JScrollPane scrVehiculos;

	/** The tab csv export. */
	private javax.swing.JTabbedPane tabCsvExport;

	// End of variables declaration

	/**
	 * Instantiates a new default csv export panel.
	 * 
	 * @param store
	 *            the store
	 * @param query
	 *            the query
	 * @param sql
	 *            the sql
	 * @param props
	 *            the props
	 */
	public DefaultCSVExportPanel(FeatureStore store, FeatureQuery query,
			String sql, Properties props) {
		// Cargamos las preferencias de los campos
		this.props = props;
		// The manager must be set before fillFieldPanels runs at the end of the constructor,
		// because that method loads the field list through it.
		this.accidentRateManager = AccidentRateLocator.getManager();
		// The match is case-sensitive and expects no leading whitespace. Any other SQL, including
		// a null or blank one, falls through to the default FROM clause below.
		if (StringUtils.isNotBlank(sql)
				&& sql.startsWith("SELECT a.*")) {
			// Keeps everything after the select list. For example, "SELECT a.* FROM
			// accidentes.accidentes a WHERE a.dia = 1" becomes " FROM accidentes.accidentes a
			// WHERE a.dia = 1".
			this.sqlBase = sql.substring("SELECT a.*".length(), sql.length());
			// Redirects each base table to its _vista counterpart, so the accident query reads the
			// same tables the export queries use. The patterns are regular expressions, so each
			// "." matches any character. The earlier example ends as " FROM
			// accidentes.accidentes_vista a ...".
			this.sqlBase = sqlBase
					.replaceAll("accidentes.accidentes", "accidentes.accidentes_vista")
					.replaceAll("accidentes.vehiculos", "accidentes.vehiculos_vista")
					.replaceAll("accidentes.conductores", "accidentes.conductores_vista")
					.replaceAll("accidentes.pasajeros", "accidentes.pasajeros_vista")
					.replaceAll("accidentes.peatones", "accidentes.peatones_vista");
			
		} else {
			// Default tail: accidentes_vista under alias "a", LEFT JOINed with the lookup tables
			// so that every accident row is kept. The export queries depend on alias "a" and its
			// cod_accidente column being present in whatever sqlBase holds.
			this.sqlBase = "FROM "
					+ "((((((((((accidentes.accidentes_vista a "
					+ "LEFT JOIN accidentes.valores_sentido vs ON a.sentido = vs.id) "
					+ "LEFT JOIN accidentes.valores_dia vd ON a.dia = vd.id) "
					+ "LEFT JOIN accidentes.valores_zona vz ON a.zona = vz.id) "
					+ "LEFT JOIN accidentes.valores_caracteristica vc ON a.caracteristica = vc.id) "
					+ "LEFT JOIN accidentes.valores_tipo_accidente vt ON a.tipo_accidente = vt.id) "
					+ "LEFT JOIN accidentes.valores_subtipo_accidente vsa ON a.tipo_accidente = vsa.idtipo AND a.subtipo_accidente = vsa.idsubtipo) "
					+ "LEFT JOIN accidentes.valores_superficie vsup ON a.superficie = vsup.id) "
					+ "LEFT JOIN accidentes.valores_luminosidad vl ON a.luminosidad = vl.id) "
					+ "LEFT JOIN accidentes.valores_factores_atmosfericos vfa ON a.factores_atmosfericos = vfa.id) "
					+ "LEFT JOIN accidentes.valores_otras_circunstancias voc ON a.otras_circunstancias = voc.id) "
					+ "LEFT JOIN accidentes.valores_titularidad vtit ON a.titularidad = vtit.id ";
		}

		// The store is kept only to hand it to ExportCSVWorker on export.
		this.store = store;
		this.query = query;
		// With no query given, a fresh one is taken from the store, so the store must not be null
		// in that case.
		if (query == null)
			this.query = store.createFeatureQuery();
		// The SQL is stored only for the worker. sqlBase was already derived from the raw argument
		// above.
		this.sql = sql;
		// The default applies only to the stored sql. sqlBase for a null argument is still the
		// join built above, not a tail of this string.
		if (sql == null)
			this.sql = "SELECT a.* FROM accidentes.accidentes a;";

		// Inicialize components
		initComponents();

		// Translate the texts
		setTranslation();

		// A failure while loading the field list is printed and swallowed, so the panel can appear
		// with some or all tabs empty.
		try {
			fillFieldPanels();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets the sql base.
	 * 
	 * @param sql
	 *            the new sql base
	 */
	public void setSQLBase(String sql) {
		// A blank or null argument leaves the current base unchanged.
		if (StringUtils.isNotBlank(sql)) {
			// Cuts at the first " from", found case-insensitively, keeping the leading space. For
			// example, "SELECT a.id FROM t a" gives " FROM t a". Without a match, the whole string
			// becomes the base.
			int index = sql.toLowerCase().indexOf(" from");
			if (index != -1)
				this.sqlBase = sql.substring(index);
			else
				this.sqlBase = sql;

		}
	}

	/**
	 * Gets the sql base.
	 * 
	 * @return the sql base
	 */
	public String getSQLBase() {
		// Returns the tail that prepararConsultasExport appends to every export query.
		return this.sqlBase;

	}

	/**
	 * Disables a text component. In this case, this method is used to disable
	 * the navigation component of JFileChooser.
	 * 
	 * @param parent
	 *            the component from which the textComponent will be
	 *            disableTexted.
	 * @param hide
	 *            indicates if the text component MUST be hidden or it must be
	 *            disabled.
	 */
	private void disableTextComponent(Container parent, boolean hide) {
		// Walks the component tree depth-first, testing every descendant of parent.
		Component[] c = parent.getComponents();
		for (int j = 0; j < c.length; j++) {
			// Matches on the simple class name from unpack, so only components of that exact inner
			// class are affected; under a look-and-feel with other class names nothing matches.
			if (unpack(c[j]).equals("MetalFileChooserUI$3")) {
				// Hiding acts on the matched component's parent; disabling acts on the match
				// itself.
				if (hide)
					c[j].getParent().setVisible(false);
				else
					c[j].setEnabled(false);
			}
			// Recurses only into children that have their own children, which reaches matches
			// nested at any depth.
			if (((Container) c[j]).getComponentCount() > 0) {
				disableTextComponent((Container) c[j], hide);
			}
		}

	}

	/**
	 * Unpack. Gets the class name from a Component
	 * 
	 * @param c
	 *            the c
	 * @return the string
	 */
	private String unpack(Component c) {
		// Strips the package part so the name can be compared without it.
		String s = c.getClass().getName();
		int dot = s.lastIndexOf(".");
		if (dot != -1) {
			// Only the last dot is cut, so inner-class suffixes stay. For example,
			// "javax.swing.plaf.metal.MetalFileChooserUI$3" becomes "MetalFileChooserUI$3".
			s = s.substring(dot + 1);
		}
		// A class in the default package has no dot and is returned whole.
		return s;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// Every widget is created before any layout is defined, because the GroupLayout calls
		// below refer to them all.
		pnlCsvExport = new javax.swing.JPanel();
		tabCsvExport = new javax.swing.JTabbedPane();
		pnlAccidentes = new javax.swing.JPanel();
		btnAccidentesNinguno = new javax.swing.JButton();
		btnAccidentesTodos = new javax.swing.JButton();
		scrAccidentes = new javax.swing.JScrollPane();
		pnlFieldsAccidentes = new javax.swing.JPanel();
		pnlVehiculos = new javax.swing.JPanel();
		scrVehiculos = new javax.swing.JScrollPane();
		pnlFieldsVehiculos = new javax.swing.JPanel();
		btnVehiculosTodos = new javax.swing.JButton();
		btnVehiculosNinguno = new javax.swing.JButton();
		pnlConductores = new javax.swing.JPanel();
		scrConductores = new javax.swing.JScrollPane();
		pnlFieldsConductores = new javax.swing.JPanel();
		btnConductoresTodos = new javax.swing.JButton();
		btnConductoresNinguno = new javax.swing.JButton();
		pnlPasajeros = new javax.swing.JPanel();
		scrPasajeros = new javax.swing.JScrollPane();
		pnlFieldsPasajeros = new javax.swing.JPanel();
		btnPasajerosTodos = new javax.swing.JButton();
		btnPasajerosNinguno = new javax.swing.JButton();
		pnlPeatones = new javax.swing.JPanel();
		scrPeatones = new javax.swing.JScrollPane();
		pnlFieldsPeatones = new javax.swing.JPanel();
		btnPeatonesTodos = new javax.swing.JButton();
		btnPeatonesNinguno = new javax.swing.JButton();
		lblSeleccionCampos = new javax.swing.JLabel();

		// The etched border frames the tabbed pane as one block.
		pnlCsvExport.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		// In each tab, "-" clears every checkbox and "+" checks every one, through uncheckAll and
		// checkAll.
		btnAccidentesNinguno.setText("-");
		btnAccidentesNinguno
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnAccidentesNingunoActionPerformed(evt);
					}
				});

		btnAccidentesTodos.setText("+");
		btnAccidentesTodos.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnAccidentesTodosActionPerformed(evt);
			}
		});

		// Each tab follows the same pattern: an etched scroll pane wrapping a field panel, with
		// "+" and "-" below it.
		scrAccidentes.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		// The field panel uses GridBagLayout because fillFieldPanels places each checkbox in
		// column 0 at row gridy, equal to the component count, one row per field.
		pnlFieldsAccidentes.setLayout(new java.awt.GridBagLayout());
		// The field panel becomes the viewport, so long field lists scroll instead of stretching
		// the tab.
		scrAccidentes.setViewportView(pnlFieldsAccidentes);

		org.jdesktop.layout.GroupLayout pnlAccidentesLayout = new org.jdesktop.layout.GroupLayout(
				pnlAccidentes);
		pnlAccidentes.setLayout(pnlAccidentesLayout);
		// Horizontally, the scroll pane fills the width between container gaps (preferred 355),
		// and the "+"/"-" pair is aligned to the trailing edge.
		pnlAccidentesLayout
				.setHorizontalGroup(pnlAccidentesLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(org.jdesktop.layout.GroupLayout.TRAILING,
								pnlAccidentesLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(pnlAccidentesLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														scrAccidentes,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														355, Short.MAX_VALUE)
												.add(pnlAccidentesLayout
														.createSequentialGroup()
														.add(btnAccidentesTodos)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnAccidentesNinguno)))
										.addContainerGap()));
		// Vertically, the scroll pane takes the free height (preferred 269), with the two buttons
		// on one baseline row underneath.
		pnlAccidentesLayout.setVerticalGroup(pnlAccidentesLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING,
						pnlAccidentesLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(scrAccidentes,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										269, Short.MAX_VALUE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlAccidentesLayout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnAccidentesNinguno)
										.add(btnAccidentesTodos))
								.addContainerGap()));

		// The tab titles are fixed strings; setTranslation translates only the header label.
		tabCsvExport.addTab("Accidentes", pnlAccidentes);

		// The Vehiculos tab repeats the Accidentes layout with its own scroll pane, field panel
		// and buttons.
		scrVehiculos.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		pnlFieldsVehiculos.setLayout(new java.awt.GridBagLayout());
		scrVehiculos.setViewportView(pnlFieldsVehiculos);

		btnVehiculosTodos.setText("+");
		btnVehiculosTodos.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnVehiculosTodosActionPerformed(evt);
			}
		});

		btnVehiculosNinguno.setText("-");
		btnVehiculosNinguno
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnVehiculosNingunoActionPerformed(evt);
					}
				});

		org.jdesktop.layout.GroupLayout pnlVehiculosLayout = new org.jdesktop.layout.GroupLayout(
				pnlVehiculos);
		pnlVehiculos.setLayout(pnlVehiculosLayout);
		// Same horizontal arrangement as the Accidentes tab.
		pnlVehiculosLayout
				.setHorizontalGroup(pnlVehiculosLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(org.jdesktop.layout.GroupLayout.TRAILING,
								pnlVehiculosLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(pnlVehiculosLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														scrVehiculos,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														355, Short.MAX_VALUE)
												.add(pnlVehiculosLayout
														.createSequentialGroup()
														.add(btnVehiculosTodos)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnVehiculosNinguno)))
										.addContainerGap()));
		// Same vertical arrangement as the Accidentes tab.
		pnlVehiculosLayout.setVerticalGroup(pnlVehiculosLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING,
						pnlVehiculosLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(scrVehiculos,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										269, Short.MAX_VALUE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlVehiculosLayout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnVehiculosNinguno)
										.add(btnVehiculosTodos)).addContainerGap()));

		// Tab order is Accidentes, Vehiculos, Conductores, Pasajeros, Peatones.
		tabCsvExport.addTab("Vehiculos", pnlVehiculos);

		// The Conductores tab repeats the same structure.
		scrConductores
				.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		pnlFieldsConductores.setLayout(new java.awt.GridBagLayout());
		scrConductores.setViewportView(pnlFieldsConductores);

		btnConductoresTodos.setText("+");
		btnConductoresTodos
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnConductoresTodosActionPerformed(evt);
					}
				});

		btnConductoresNinguno.setText("-");
		btnConductoresNinguno
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnConductoresNingunoActionPerformed(evt);
					}
				});

		org.jdesktop.layout.GroupLayout pnlConductoresLayout = new org.jdesktop.layout.GroupLayout(
				pnlConductores);
		pnlConductores.setLayout(pnlConductoresLayout);
		pnlConductoresLayout
				.setHorizontalGroup(pnlConductoresLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(org.jdesktop.layout.GroupLayout.TRAILING,
								pnlConductoresLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(pnlConductoresLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														scrConductores,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														355, Short.MAX_VALUE)
												.add(pnlConductoresLayout
														.createSequentialGroup()
														.add(btnConductoresTodos)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnConductoresNinguno)))
										.addContainerGap()));
		pnlConductoresLayout.setVerticalGroup(pnlConductoresLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING,
						pnlConductoresLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(scrConductores,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										269, Short.MAX_VALUE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlConductoresLayout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnConductoresNinguno)
										.add(btnConductoresTodos))
								.addContainerGap()));

		tabCsvExport.addTab("Conductores", pnlConductores);

		// The Pasajeros tab repeats the same structure.
		scrPasajeros.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		pnlFieldsPasajeros.setLayout(new java.awt.GridBagLayout());
		scrPasajeros.setViewportView(pnlFieldsPasajeros);

		btnPasajerosTodos.setText("+");
		btnPasajerosTodos.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPasajerosTodosActionPerformed(evt);
			}
		});

		btnPasajerosNinguno.setText("-");
		btnPasajerosNinguno
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnPasajerosNingunoActionPerformed(evt);
					}
				});

		org.jdesktop.layout.GroupLayout pnlPasajerosLayout = new org.jdesktop.layout.GroupLayout(
				pnlPasajeros);
		pnlPasajeros.setLayout(pnlPasajerosLayout);
		pnlPasajerosLayout
				.setHorizontalGroup(pnlPasajerosLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(org.jdesktop.layout.GroupLayout.TRAILING,
								pnlPasajerosLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(pnlPasajerosLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														scrPasajeros,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														355, Short.MAX_VALUE)
												.add(pnlPasajerosLayout
														.createSequentialGroup()
														.add(btnPasajerosTodos)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnPasajerosNinguno)))
										.addContainerGap()));
		pnlPasajerosLayout.setVerticalGroup(pnlPasajerosLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING,
						pnlPasajerosLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(scrPasajeros,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										269, Short.MAX_VALUE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlPasajerosLayout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnPasajerosNinguno)
										.add(btnPasajerosTodos)).addContainerGap()));

		tabCsvExport.addTab("Pasajeros", pnlPasajeros);

		// The Peatones tab repeats the same structure.
		scrPeatones.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		pnlFieldsPeatones.setLayout(new java.awt.GridBagLayout());
		scrPeatones.setViewportView(pnlFieldsPeatones);

		btnPeatonesTodos.setText("+");
		btnPeatonesTodos.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPeatonesTodosActionPerformed(evt);
			}
		});

		btnPeatonesNinguno.setText("-");
		btnPeatonesNinguno
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnPeatonesNingunoActionPerformed(evt);
					}
				});

		org.jdesktop.layout.GroupLayout pnlPeatonesLayout = new org.jdesktop.layout.GroupLayout(
				pnlPeatones);
		pnlPeatones.setLayout(pnlPeatonesLayout);
		pnlPeatonesLayout
				.setHorizontalGroup(pnlPeatonesLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(org.jdesktop.layout.GroupLayout.TRAILING,
								pnlPeatonesLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(pnlPeatonesLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														scrPeatones,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														355, Short.MAX_VALUE)
												.add(pnlPeatonesLayout
														.createSequentialGroup()
														.add(btnPeatonesTodos)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnPeatonesNinguno)))
										.addContainerGap()));
		pnlPeatonesLayout.setVerticalGroup(pnlPeatonesLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING,
						pnlPeatonesLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(scrPeatones,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										269, Short.MAX_VALUE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlPeatonesLayout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnPeatonesNinguno)
										.add(btnPeatonesTodos)).addContainerGap()));

		tabCsvExport.addTab("Peatones", pnlPeatones);

		// pnlCsvExport holds only the tabbed pane, which grows with it from a preferred size of
		// 380 by 348.
		org.jdesktop.layout.GroupLayout pnlCsvExportLayout = new org.jdesktop.layout.GroupLayout(
				pnlCsvExport);
		pnlCsvExport.setLayout(pnlCsvExportLayout);
		pnlCsvExportLayout.setHorizontalGroup(pnlCsvExportLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCsvExportLayout
						.createSequentialGroup()
						.addContainerGap()
						.add(tabCsvExport, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								380, Short.MAX_VALUE).addContainerGap()));
		pnlCsvExportLayout.setVerticalGroup(pnlCsvExportLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCsvExportLayout
						.createSequentialGroup()
						.addContainerGap()
						.add(tabCsvExport, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								348, Short.MAX_VALUE).addContainerGap()));

		// This text is replaced by the translated one in setTranslation, which runs right after
		// initComponents.
		lblSeleccionCampos.setText("Seleccione los campos que desee exportar:");

		// The outer layout stacks the header label above the bordered tab block, and the block
		// absorbs any extra space.
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(
				this);
		setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout
						.createSequentialGroup()
						.addContainerGap()
						.add(layout
								.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlCsvExport,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.add(lblSeleccionCampos)
								.add(org.jdesktop.layout.GroupLayout.TRAILING,
										layout.createSequentialGroup())).addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout
						.createSequentialGroup()
						.addContainerGap()
						.add(lblSeleccionCampos)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlCsvExport, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(layout.createParallelGroup(
								org.jdesktop.layout.GroupLayout.BASELINE))));
	}// </editor-fold>

	/**
	 * Exportar action. Saves the field preferences, asks for a target
	 * directory and exports the selected fields to CSV files.
	 */
	public void exportarAction() {
		// Each tab's states are stored under its table name before the dialog opens, so the
		// preferences are updated even if the user cancels. The keys built here, such as
		// "vehiculos_vista_cod_accidente", are the same ones fillFieldPanels reads.
		updatePreferences("accidentes_vista", pnlFieldsAccidentes);
		updatePreferences("vehiculos_vista", pnlFieldsVehiculos);
		updatePreferences("conductores_vista", pnlFieldsConductores);
		updatePreferences("pasajeros_vista", pnlFieldsPasajeros);
		updatePreferences("peatones_vista", pnlFieldsPeatones);
		
		// Show FileChooser
		File dir = null;
		// A new chooser is built on every export.
		JFileChooser fc = new JFileChooser();
		// Passing false disables the matched component instead of hiding its container.
		disableTextComponent(fc, false);
		fc.setAcceptAllFileFilterUsed(false);
		// Only directories can be chosen, and the all-files filter is removed.
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle(i18nManager
				.getTranslation("tit_CSVExport_file_selector"));
		// The dialog is modal, so the method blocks here until the user picks or cancels.
		int returnVal = fc.showSaveDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// The chosen directory is the only target handed to the worker.
			dir = fc.getSelectedFile();

			// Se crean las sentencias SELECT utilizadas para generar los CSV
			prepararConsultasExport();

			// Se realiza la exportación de los resultados obtenidos en las
			// consultas a ficheros CSV
			ExportCSVWorker worker = new ExportCSVWorker(this.store, this.query,
					this.sql, dir, this);
			// run() is called directly, not on a separate thread. When triggered from the UI, the
			// export therefore runs on the calling thread and the panel waits until it ends.
			worker.run();
			worker = null;
			return;
		}
		// Cancel or a dialog error ends here, with only the preferences updated.
		return;
	}

	// Métodos utilizados para realizar las acciones del formulario

	/**
	 * Btn accidentes ninguno action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnAccidentesNingunoActionPerformed(java.awt.event.ActionEvent evt) {
		// The handlers only delegate, so each tab's buttons affect just that tab's field panel.
		uncheckAll(pnlFieldsAccidentes);
	}

	/**
	 * Btn accidentes todos action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnAccidentesTodosActionPerformed(java.awt.event.ActionEvent evt) {
		// Checks every field of the accidentes_vista tab.
		checkAll(pnlFieldsAccidentes);
	}

	/**
	 * Btn vehiculos todos action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnVehiculosTodosActionPerformed(java.awt.event.ActionEvent evt) {
		checkAll(pnlFieldsVehiculos);
	}

	/**
	 * Btn vehiculos ninguno action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnVehiculosNingunoActionPerformed(java.awt.event.ActionEvent evt) {
		uncheckAll(pnlFieldsVehiculos);
	}

	/**
	 * Btn conductores todos action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnConductoresTodosActionPerformed(java.awt.event.ActionEvent evt) {
		checkAll(pnlFieldsConductores);
	}

	/**
	 * Btn conductores ninguno action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnConductoresNingunoActionPerformed(java.awt.event.ActionEvent evt) {
		uncheckAll(pnlFieldsConductores);
	}

	/**
	 * Btn pasajeros todos action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnPasajerosTodosActionPerformed(java.awt.event.ActionEvent evt) {
		checkAll(pnlFieldsPasajeros);
	}

	/**
	 * Btn pasajeros ninguno action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnPasajerosNingunoActionPerformed(java.awt.event.ActionEvent evt) {
		uncheckAll(pnlFieldsPasajeros);
	}

	/**
	 * Btn peatones todos action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnPeatonesTodosActionPerformed(java.awt.event.ActionEvent evt) {
		checkAll(pnlFieldsPeatones);
	}

	/**
	 * Btn peatones ninguno action performed.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void btnPeatonesNingunoActionPerformed(java.awt.event.ActionEvent evt) {
		uncheckAll(pnlFieldsPeatones);
	}

	// Fin métodos utilizados para realizar las acciones del formulario

	/**
	 * Sets the translated texts.
	 */
	private void setTranslation() {
		// Only the header label has a translation key; the tab titles and button texts stay as set
		// in initComponents.
		lblSeleccionCampos.setText(i18nManager
				.getTranslation("lbl_CSVExportUI_lblSeleccionCampos"));
	}

	/**
	 * Show method to set SQL base.
	 * 
	 * @param sqlBase
	 *            SQL base for selecting fields to be exported.
	 */
	public void show(String sqlBase) {
		// Exceptions from setSQLBase are discarded, and a blank argument leaves the base
		// unchanged.
		try {
			this.setSQLBase(sqlBase);
		} catch (Exception e) {
		}
	}

	/**
	 * Fill field panels.
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public void fillFieldPanels() throws Exception {
		FeatureStore featAlias;
		// The alias column chosen by Language serves both as the checkbox text and as the sort key
		// of the query below.
		String aliasFieldName = Language.getAliasFieldName();

		// Rows come back ordered by the alias column, and that order becomes the row order of the
		// checkboxes in each tab.
		featAlias = accidentRateManager.getFeatureStore("accidentes",
				"alias_campos", "SELECT * FROM accidentes.alias_campos ORDER BY "+aliasFieldName);
		
		// fastIterator hands out an iterator that must be disposed; the finally block below does
		// so even if a row fails.
		DisposableIterator it = featAlias.getFeatureSet().fastIterator();

		JCheckBox checkBox = null;
		GridBagConstraints gbc = null;
		JPanel panel = null;

		try {
		while (it.hasNext()) {
			Feature feat = (Feature) it.next();

			// Placeholder that the switch always replaces.
			panel = new JPanel();
			String panel_name = "";
			// se selecciona el panel correspondiente
			switch (feat.getString("vista")) {
			case "accidentes_vista":
				panel = pnlFieldsAccidentes;
				panel_name = "accidentes_vista";
				break;
			case "vehiculos_vista":
				panel = pnlFieldsVehiculos;
				panel_name = "vehiculos_vista";
				break;
			case "conductores_vista":
			panel = pnlFieldsConductores;
			panel_name = "conductores_vista";
			break;
			case "pasajeros_vista":
			panel = pnlFieldsPasajeros;
			panel_name = "pasajeros_vista";
			break;
			case "peatones_vista":
			panel = pnlFieldsPeatones;
			panel_name = "peatones_vista";
			break;
			// Rows for any other table go to a throwaway panel that is never shown, and their
			// preference key starts with "_" because panel_name stays empty.
			default:
				panel = new JPanel();
				
			}
			// The visible text is the alias. The component name is the column name, which later
			// becomes the SELECT item and the preference key, so it must be a real column of the
			// table.
			checkBox = new JCheckBox();
			checkBox.setText(feat.getString(aliasFieldName));
			checkBox.setName(feat.getString("campo"));
			boolean check_value = false;
			// For example, campo "cod_accidente" in the vehicles tab gives the key
			// "vehiculos_vista_cod_accidente", matching what updatePreferences writes.
			String property_name = panel_name + "_" + feat.getString("campo");
			// A stored value is parsed with Boolean, so only "true" (in any case) checks the box;
			// any other stored text unchecks it.
			if ((props != null) && (props.getProperty(property_name)!=null)) {
				check_value = (new Boolean(props.getProperty(property_name))).booleanValue();
				
			} else {
				// Fields with no stored preference, or all fields when no Properties were given,
				// start checked.
				check_value = true;
			}
			checkBox.setSelected(check_value);

			// WEST anchoring left-aligns each checkbox.
			gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			// ipadx makes each checkbox at least 1000 pixels wider than its minimum, so rows reach
			// across the scroll view.
			gbc.ipadx = 1000;
			gbc.gridx = 0;
			// Using the current child count as the row index appends each checkbox below the
			// previous one in that panel.
			gbc.gridy = panel.getComponentCount();
			panel.add(checkBox, gbc);
		}
		} finally {
			// Releases the iterator on both the normal and the exception path.
			it.dispose();
		}

	}

	/**
	 * Fill field panel.
	 * 
	 * @param panel
	 *            the panel
	 * @param vista
	 *            the vista
	 * @param aliasFieldName
	 *            the alias field name
	 * @param stat
	 *            the stat
	 * @throws SQLException
	 *             the sQL exception
	 * @throws Exception
	 *             the exception
	 */
	private void fillFieldPanel(JPanel panel, String vista,
			String aliasFieldName, PreparedStatement stat) throws SQLException,
			Exception {

		// Reads the same columns SQL_SELECT_FIELDS returns: campo, seleccionado and the alias
		// column. Only parameter 2 (the table) is bound here, so parameter 1 must already be bound
		// on the statement.
		ResultSet rs = null;
		GridBagConstraints gbc = null;
		JCheckBox checkBox = null;

		// Establecer los parámetros a la consulta
		stat.setString(2, vista);

		// Ejecutar consulta
		rs = stat.executeQuery();

		// Each row adds one checkbox, pre-selected from the row's boolean "seleccionado" column,
		// using the same placement rules as fillFieldPanels.
		while (rs.next()) {
			checkBox = new JCheckBox();
			checkBox.setText(rs.getString(aliasFieldName));
			checkBox.setName(rs.getString("campo"));
			checkBox.setSelected(rs.getBoolean("seleccionado"));
			gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.ipadx = 1000;
			gbc.gridx = 0;
			gbc.gridy = panel.getComponentCount();
			panel.add(checkBox, gbc);
		}
		// Only the result set is closed, so the statement can be reused for another table after
		// rebinding parameter 2.
		rs.close();

	}

	/**
	 * Update preferences.
	 * @param table_name 
	 *            the table name
	 * @param panel
	 *            the panel
	 */
	public void updatePreferences(String table_name, JPanel panel) {

		// Creating the Properties here means getPreferencesProperties is non-null after the first
		// export.
		if (props == null)
			props = new Properties();

		// Every child is cast to JCheckBox. Only the keys for the checkboxes currently shown are
		// written; other keys already in props stay untouched.
		for (int i = 0; i < panel.getComponentCount(); i++) {
			JCheckBox jBoxExt = (JCheckBox) panel.getComponent(i);
			
			// The value becomes the string "true" or "false", which fillFieldPanels parses back
			// with Boolean.
			props.setProperty(table_name + "_" +jBoxExt.getName(), jBoxExt.isSelected() + "");
			
		}

	}
	
	/**
	 * Uncheck all.
	 * 
	 * @param panel
	 *            the panel
	 */
	public void uncheckAll(JPanel panel) {

		// Every child must be a JCheckBox; an empty panel leaves nothing to change.
		for (int i = 0; i < panel.getComponentCount(); i++) {
			JCheckBox jBoxExt = (JCheckBox) panel.getComponent(i);
			jBoxExt.setSelected(false);
		}

	}

	/**
	 * Check all.
	 * 
	 * @param panel
	 *            the panel
	 */
	public void checkAll(JPanel panel) {

		// Every child must be a JCheckBox; an empty panel leaves nothing to change.
		for (int i = 0; i < panel.getComponentCount(); i++) {
			JCheckBox jBoxExt = (JCheckBox) panel.getComponent(i);
			jBoxExt.setSelected(true);
		}

	}

	/**
	 * Exists check box selected.
	 * 
	 * @return true, if successful
	 */
	public boolean existsCheckBoxSelected() {
		// Stops at the first panel with any checked box. The check order differs from the tab
		// order, but the result is the same.
		if (existsCheckBoxSelected(pnlFieldsAccidentes))
			return true;
		if (existsCheckBoxSelected(pnlFieldsConductores))
			return true;
		if (existsCheckBoxSelected(pnlFieldsPasajeros))
			return true;
		if (existsCheckBoxSelected(pnlFieldsPeatones))
			return true;
		if (existsCheckBoxSelected(pnlFieldsVehiculos))
			return true;
		// Returned when no tab has a checked box, including when every panel is empty.
		return false;
	}

	/**
	 * Checks if there is any checkbox selected in this panel.
	 * 
	 * @param panel
	 *            the panel
	 * 
	 * @return true, if successful
	 */
	public boolean existsCheckBoxSelected(JPanel panel) {
		JCheckBox checkBox = null;

		// Returns on the first selected checkbox, so a panel with no children gives false.
		for (int j = 0; j < panel.getComponentCount(); j++) {
			checkBox = (JCheckBox) panel.getComponent(j);
			if (checkBox.isSelected()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Saves the selected fields for the given view.
	 * 
	 * @param panel
	 *            the panel
	 * @param vista
	 *            the view name
	 * @param stat
	 *            the PreparedStatement
	 * @throws SQLException
	 *             the sQL exception
	 */
	private void saveFieldSelectionView(JPanel panel, String vista,
			PreparedStatement stat) throws SQLException {
		// Parameter 2 is bound to the table and parameter 3 to each field name; parameter 1 must
		// already be bound by the caller.
		JCheckBox checkBox = null;

		// Establecer los parámetros a la consulta
		stat.setString(2, vista);

		// The statement runs once per checked box, and unchecked boxes produce no execution.
		for (int i = 0; i < panel.getComponentCount(); i++) {
			checkBox = (JCheckBox) panel.getComponent(i);
			if (checkBox.isSelected()) {
				// Ejecutar consulta
				stat.setString(3, checkBox.getName());
				stat.execute();
			}
		}

	}

	/**
	 * It creates the SQL SELECT statements that will be used for exporting the
	 * data to CSV files.
	 * 
	 * @return the array list< export csv info>
	 */
	public ArrayList<ExportCSVInfo> prepararConsultasExport() {

		// Holds at most five entries, one per tab, in tab order. Tabs with nothing checked are
		// left out, so the list can be empty.
		ArrayList<ExportCSVInfo> exportsInfo = new ArrayList<ExportCSVInfo>();
		StringBuffer sql = null;

		// ACCIDENTES
		sql = getExportSELECTClause(this.pnlFieldsAccidentes, "a");
		// getExportSELECTClause returns null when nothing is checked, which is what skips a tab
		// here.
		if (sql != null && sql.length() > 0) {
			// For example, with cod_accidente checked and the default base, this gives "SELECT
			// a.cod_accidente FROM ((((((((((accidentes.accidentes_vista a LEFT JOIN ...".
			sql.append(" " + this.sqlBase);
			exportsInfo.add(new ExportCSVInfo("accidentes_vista", sql.toString()));
		}

		// VEHÍCULOS
		sql = getExportSELECTClause(this.pnlFieldsVehiculos, "vx");
		if (sql != null && sql.length() > 0) {
			// Child rows are limited to the accidents selected by sqlBase through an IN subquery.
			// With cod_accidente checked, this gives "SELECT vx.cod_accidente FROM
			// accidentes.vehiculos_vista vx WHERE vx.cod_accidente IN (SELECT a.cod_accidente
			// FROM ...)".
			sql.append(" FROM "
					+ "accidentes.vehiculos_vista vx " + "WHERE "
					+ "vx.cod_accidente IN " + "(" + "SELECT a.cod_accidente "
					+ this.sqlBase + ")");
			// The first argument names the source table of this entry.
			exportsInfo.add(new ExportCSVInfo(
					"vehiculos_vista", sql.toString()));
		}

		// CONDUCTORES
		sql = getExportSELECTClause(this.pnlFieldsConductores, "cx");
		// Same subquery filter, applied to conductores_vista under alias cx.
		if (sql != null && sql.length() > 0) {
			sql.append(" FROM "
					+ "accidentes.conductores_vista cx " + "WHERE "
					+ "cx.cod_accidente IN " + "(" + "SELECT a.cod_accidente "
					+ this.sqlBase + ")");
			exportsInfo.add(new ExportCSVInfo(
					"conductores_vista", sql.toString()));
		}

		// PASAJEROS
		sql = getExportSELECTClause(this.pnlFieldsPasajeros, "pasx");
		// Same subquery filter, applied to pasajeros_vista under alias pasx.
		if (sql != null && sql.length() > 0) {
			sql.append(" FROM "
					+ "accidentes.pasajeros_vista pasx " + "WHERE "
					+ "pasx.cod_accidente IN " + "(" + "SELECT a.cod_accidente "
					+ this.sqlBase + ")");
			exportsInfo.add(new ExportCSVInfo(
					"pasajeros_vista", sql.toString()));
		}

		// PEATONES
		sql = getExportSELECTClause(this.pnlFieldsPeatones, "peax");
		// Same subquery filter, applied to peatones_vista under alias peax.
		if (sql != null && sql.length() > 0) {
			sql.append(" FROM "
					+ "accidentes.peatones_vista peax " + "WHERE "
					+ "peax.cod_accidente IN " + "(" + "SELECT a.cod_accidente "
					+ this.sqlBase + ")");
			exportsInfo.add(new ExportCSVInfo(
					"peatones_vista", sql.toString()));
		}

		// The caller receives a new list on every call; nothing is cached in the panel.
		return exportsInfo;
	}

	/**
	 * Gets the export select clause.
	 * 
	 * @param panel
	 *            the panel
	 * @param aliasTabla
	 *            the alias tabla
	 * 
	 * @return the export select clause
	 */
	private StringBuffer getExportSELECTClause(JPanel panel, String aliasTabla) {
		// Builds the select list in checkbox order from the component names.
		StringBuffer sbSELECT = new StringBuffer("");
		JCheckBox checkBox = null;

		for (int i = 0; i < panel.getComponentCount(); i++) {
			checkBox = (JCheckBox) panel.getComponent(i);
			if (checkBox.isSelected()) {
				// A comma is written only before the second and later items, so the list never
				// starts or ends with one.
				if (sbSELECT.length() > 0) {
					sbSELECT.append(", ");
				}
				// For example, with alias "vx" and A and B checked, the buffer becomes "vx.A,
				// vx.B".
				sbSELECT.append(aliasTabla + "." + checkBox.getName());
			}

		}
		// Null rather than an empty buffer signals that nothing is checked.
		if (sbSELECT.length() == 0)
			return null;

		// The keyword is prepended after the loop, giving "SELECT vx.A, vx.B".
		sbSELECT.insert(0, "SELECT ");
		return sbSELECT;

	}

	/**
	 * Gets the export all select clause.
	 * 
	 * @param panel
	 *            the panel
	 * @param aliasTabla
	 *            the alias tabla
	 * 
	 * @return the export all select clause
	 */
	private StringBuffer getExportAllSELECTClause(JPanel panel, String aliasTabla) {
		// Unlike getExportSELECTClause, this includes every checkbox whether checked or not.
		StringBuffer sbSELECT = new StringBuffer("");
		JCheckBox checkBox = null;

		for (int i = 0; i < panel.getComponentCount(); i++) {
			checkBox = (JCheckBox) panel.getComponent(i);
			// Every item, including the first, is preceded by ", ", and no SELECT keyword is
			// added. With alias "a" and fields A and B, the result is ", a.A, a.B".
			sbSELECT.append(", ");
			sbSELECT.append(aliasTabla + "." + checkBox.getName());
		}
		// Null is returned only for a panel with no children.
		if (sbSELECT.length() == 0)
			return null;

		return sbSELECT;

	}

	/**
	 * asJComponent.
	 * 
	 * @return the j component
	 */
	public JComponent asJComponent() {
		// Returns the panel itself, so callers of the interface can embed it directly.
		return this;
	}
	
	@Override
	public Properties getPreferencesProperties() {
		// Returns the same object that updatePreferences modifies, or null if none was passed in
		// and no export has been started.
		return this.props;
	}

}

/*
 * Swing panel that lists the saved SQL queries from the accidentes.consultas table and lets the
 * user create, view, edit, delete, run and export them. The constructor gathers the shared
 * managers, installs SQLTableModel, attaches the button listeners and then loads the rows, so the
 * model is in place before any code casts it. The button handlers and execute() all take the
 * selected row's Feature from SQLTableModel and pass it to DefaultUserQueryEditorPanel or to the
 * user query manager. Running a query turns it into SQL, opens a store over that SQL and shows
 * DefaultUserQueryExecuteResultPanel, whose dialog buttons lead to the PDF and Excel export
 * workers.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.exporters.ExportExcelWorker;
import org.solvelin.cegesev.accidentrate.swing.impl.exporters.ExportPDFWorker;
import org.solvelin.cegesev.accidentrate.swing.panels.JSQLManagerController;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.solvelin.utils.SimpleFileFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultJSQLManagerController extends DefaultJSQLManagerView implements
JSQLManagerController {

	private static final long serialVersionUID = 801778580551771151L;
	private static final Logger logger = LoggerFactory.getLogger(DefaultJSQLManagerController.class);

	private static final String EXCEL_EXTENSION = "xls";
	private static final String PDF_EXTENSION = "pdf";
	/**
	 * Schema and table of the query catalog; they also name the store opened to run a query and
	 * the target of the DELETE statement.
	 */
	private static final String SQL_MANAGER_SCHEMA = "accidentes";
	private static final String SQL_MANAGER_TABLE = "consultas";

	/**
	 * Pointer to Swing Manager.
	 */
	private AccidentRateSwingManager uimanager;

	/**
	 * DAL Store to query the catalog of SQLs
	 */
	private FeatureStore sqls;

	private WindowManager_v2 winManager;
	private I18nManager i18nManager;
	private UserQueryManager queryManager;
	private SimpleIdentityManager identityManager;

	/**
	 * Last Excel export started; kept so that a second export is refused while this worker is
	 * still alive.
	 */
	private ExportExcelWorker excelworker;

	/**
	 * Result panel of the most recent execute() call; the export listener reads this field when a
	 * dialog button is pressed.
	 */
	private DefaultUserQueryExecuteResultPanel userQueryPanel;

	/**
	 * 
	 * @param swingmanager
	 *            Pointer to Swing Manager.
	 */
	public DefaultJSQLManagerController(AccidentRateSwingManager swingmanager) {
		uimanager = swingmanager;

		queryManager = (UserQueryManager) uimanager.getManager().getUserQueryManager();

		identityManager = (SimpleIdentityManager) ToolsLocator.getIdentityManager();

		winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();

		this.i18nManager = ToolsLocator.getI18nManager();

		// Store over the whole catalog table; setAccidentSQLQueries reads every row from it and
		// filters the rows in memory.
		sqls = (FeatureStore) uimanager.getManager().getFeatureStore(SQL_MANAGER_SCHEMA, SQL_MANAGER_TABLE);

		// Order matters: setAccidentSQLQueries casts the JTable model to SQLTableModel, which
		// initializeTable installs first.
		initializeTable();
		initializeButtons();
		setAccidentSQLQueries();
	}

	private void initializeButtons() {

		m_createButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The create, show and edit handlers differ only in the two boolean flags given to
				// the editor (true/true, false/false, true/false) and in whether null or the
				// selected Feature is passed to show.
				DefaultUserQueryEditorPanel queryEditor = new DefaultUserQueryEditorPanel(DefaultJSQLManagerController.this, true, true);
				DBTables tablasDisponibles = queryManager.getTables();
				queryEditor.show(tablasDisponibles, null);

				Dialog dialog = winManager.createDialog(queryEditor, i18nManager
						.getTranslation("_sql_editor"), "", 1);

				queryEditor.setDialog(dialog);
				dialog.setButtonLabel(1, i18nManager.getTranslation("Cerrar"));
				dialog.show(WindowManager.MODE.WINDOW);
			}
		});

		m_showButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// getSelectedRow returns -1 when no row is selected, which leads to the error
				// message instead of opening the editor.
				int row = m_jtable1.getSelectedRow();
				if (row != -1) {
					Feature feat = (Feature) ((SQLTableModel) m_jtable1.getModel()).getValueAt(row);

					DefaultUserQueryEditorPanel queryEditor = new DefaultUserQueryEditorPanel(DefaultJSQLManagerController.this, false, false);
					DBTables tablasDisponibles = queryManager.getTables();
					queryEditor.show(tablasDisponibles, feat);
					Dialog dialog = winManager.createDialog(queryEditor, i18nManager
							.getTranslation("_sql_editor"), "", 1);

					queryEditor.setDialog(dialog);
					dialog.setButtonLabel(1, i18nManager.getTranslation("Cerrar"));
					dialog.show(WindowManager.MODE.WINDOW);
				} else {
					JOptionPane.showMessageDialog(DefaultJSQLManagerController.this, i18nManager
							.getTranslation("_select_a_row_to_continue"), i18nManager
							.getTranslation("_select_a_row"),
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});

		m_editButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int row = m_jtable1.getSelectedRow();
				if (row != -1) {
					Feature feat = (Feature) ((SQLTableModel) m_jtable1.getModel()).getValueAt(row);

					DefaultUserQueryEditorPanel queryEditor = new DefaultUserQueryEditorPanel(DefaultJSQLManagerController.this, true, false);
					DBTables tablasDisponibles = queryManager.getTables();
					queryEditor.show(tablasDisponibles, feat);
					Dialog dialog = winManager.createDialog(queryEditor, i18nManager
							.getTranslation("_sql_editor"), "", 1);

					queryEditor.setDialog(dialog);
					dialog.setButtonLabel(1, i18nManager.getTranslation("Cerrar"));
					dialog.show(WindowManager.MODE.WINDOW);
				} else {
					JOptionPane.showMessageDialog(DefaultJSQLManagerController.this, i18nManager
							.getTranslation("_select_a_row_to_continue"), i18nManager
							.getTranslation("_select_a_row"),
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});

		m_deleteButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int row = m_jtable1.getSelectedRow();
				if (row != -1) {
					Feature feat = (Feature) ((SQLTableModel) m_jtable1.getModel()).getValueAt(row);
					String message = i18nManager.getTranslation("_want_delete_sqlquery") + " '"
							+ feat.getString("nombre") + "'?";
					int reply = JOptionPane.showConfirmDialog(null, message, i18nManager
							.getTranslation("_delete_sqlquery"), JOptionPane.YES_NO_OPTION);
					// Only a Yes reply continues; No or closing the dialog leaves the catalog
					// untouched.
					if (reply == JOptionPane.YES_OPTION) {
						//Confirm if the current user is the author
						if ( feat.getString("idusuario").equals(identityManager.getCurrentIdentity().getID()) ) {
							// The statement is built by concatenating the integer idconsulta, e.g.
							// id 42 gives DELETE FROM accidentes.consultas WHERE idconsulta = 42.
							String sql = "DELETE FROM "+SQL_MANAGER_SCHEMA+"."+SQL_MANAGER_TABLE+" WHERE idconsulta = "+feat.getInt("idconsulta")+"";
							AccidentRateManager manager = uimanager.getManager();
							manager.getUserQueryManager();
							manager.getUserQueryManager();
							// The DELETE text is handed to getFeatureStore with the flag set to
							// true; the returned store is not kept.
							manager.getFeatureStore(
									SQL_MANAGER_SCHEMA, SQL_MANAGER_TABLE, sql,
									true);
							// Reloads the list so the removed query no longer appears in the
							// table.
							updateSQLData();
						} else {
							JOptionPane.showMessageDialog(DefaultJSQLManagerController.this, i18nManager
									.getTranslation("msg_info_userquerymgr_no_propietario"), i18nManager
									.getTranslation("_sin_permisos"),
									JOptionPane.ERROR_MESSAGE);
						}
					}
				} else {
					JOptionPane.showMessageDialog(DefaultJSQLManagerController.this, i18nManager
							.getTranslation("_select_a_row_to_continue"), i18nManager
							.getTranslation("_select_a_row"),
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	/**
	 * Runs the selected saved query: the Feature and the available tables become a UserQuery, then
	 * SQL, and a store over that SQL feeds the result panel; any exception along the way ends in
	 * the error dialog below.
	 */
	public void execute() {
		final int row = m_jtable1.getSelectedRow();
		if (row != -1) {
			Feature feat = (Feature) ((SQLTableModel) m_jtable1.getModel()).getValueAt(row);
			DBTables tablasDisponibles = queryManager.getTables();
			UserQueryManager uqmanager = uimanager.getManager().getUserQueryManager();
			try {
				UserQuery userQuery = uqmanager.getUserQuery(feat, tablasDisponibles);
				// sql is final so the export listener below can reuse it to build connection
				// parameters for the same result.
				final String sql = uqmanager.toSQL(userQuery);
				final FeatureStore featStore = (FeatureStore) uimanager.getManager().getFeatureStore(SQL_MANAGER_SCHEMA,
						SQL_MANAGER_TABLE, sql);

				userQueryPanel = new DefaultUserQueryExecuteResultPanel(userQuery, featStore);
				final Dialog dialog = winManager.createDialog(userQueryPanel, i18nManager.getTranslation("_sql_editor"), "", 7);

				dialog.setButtonLabel(4, i18nManager.getTranslation("Exportar PDF"));
				dialog.setButtonLabel(1, i18nManager.getTranslation("Exportar CSV"));
				dialog.setButtonLabel(2, i18nManager.getTranslation("Cerrar"));

				// One listener serves all dialog buttons; it compares getAction() with the values
				// 4 and 1 used when labelling the PDF and CSV buttons, so any other action does
				// nothing here.
				dialog.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (dialog.getAction() == 4){
							// A cancelled file chooser yields null and the export is skipped.
							File pdffile = getExportFile(PDF_EXTENSION);
							if (pdffile != null) {
								createPDFReport(userQueryPanel.getFeatureTablePanel(), userQueryPanel.getUserQuery(), getConnectionParams(SQL_MANAGER_SCHEMA, SQL_MANAGER_TABLE, sql, false), pdffile);
							}
						}
						if (dialog.getAction() == 1){
							File excelfile = getExportFile(EXCEL_EXTENSION);
							if (excelfile != null) {
								createExcelReport(userQueryPanel.getFeatureTablePanel(), userQueryPanel.getUserQuery(), getConnectionParams(SQL_MANAGER_SCHEMA, SQL_MANAGER_TABLE, sql, false), excelfile);
							}
						}
					}
				});
				dialog.show(WindowManager.MODE.WINDOW);

			} catch (Exception e1) {
				// Any failure while building or opening the query is printed and reported to the
				// user in an error dialog.
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, e1.getLocalizedMessage(), i18nManager
						.getTranslation("_sql_editor"), JOptionPane.ERROR_MESSAGE);
			}

		} else {
			JOptionPane.showMessageDialog(this, i18nManager
					.getTranslation("_select_a_row_to_continue"), i18nManager
					.getTranslation("_select_a_row"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Takes the catalog connection parameters from AccidentCatalogLocator and sets schema, table
	 * and, when given, the SQL on that same object before returning it; returns null when no
	 * parameters exist, and the cast throws ClassCastException if they are not
	 * JDBCStoreParameters.
	 */
	public JDBCStoreParameters getConnectionParams(String schema, String table, String sql, boolean isEditMethod){
		DataStoreParameters connection = AccidentCatalogLocator.getManager().getConnectionParams();
		if (connection!=null) {
			logger.debug("Validating user from Database...");
			JDBCStoreParameters jdbcConn = (JDBCStoreParameters) connection;
			jdbcConn.setSchema(schema);
			jdbcConn.setTable(table);
			// A null or empty sql leaves whatever SQL the parameters already held.
			if (sql != null && !sql.isEmpty()) {
				jdbcConn.setSQL(sql);
			}
			return jdbcConn;
		} else {
			logger.debug("Failed to make connection!");
		}
		return null;
	}

	/**
	 * Method to create a create a filechooser and return the file selected
	 * 
	 */
	public File getExportFile(String extension) {
		// Shows a save dialog filtered to one extension and returns the chosen file, or null when
		// the user does not approve.
		File file = null;
		JFileChooser fc = new JFileChooser();

		// Indicamos el modo de seleccion
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// Creamos el filtro
		fc.setFileFilter(new SimpleFileFilter(i18nManager
				.getTranslation("lbl_archivos_"+extension), extension));

		// Indicamos el titulo del dialogo
		fc.setDialogTitle((String) i18nManager
				.getTranslation("lbl_btnGuardarComo"));

		// Lo mostramos y obtenemos el valor devuelto
		int returnVal = fc.showSaveDialog(this);

		// Si no se pulso aceptar.
		if (returnVal != JFileChooser.APPROVE_OPTION)
			return null;
		file = fc.getSelectedFile();
		// Nos aseguramos que tenga extension.
		if (!file.getName().toLowerCase().endsWith("." + extension))
			file = new File(file.getParentFile(), file.getName() + "." + extension);
		// Example for extension pdf: report becomes report.pdf, while Report.PDF is kept as chosen
		// because the check is case-insensitive.
		return file;
	}

	public void createPDFReport(FeatureTablePanel tablePanel, UserQuery userQuery, JDBCStoreParameters connection, File file) {
		// The PDF worker is run by calling construct() directly on the calling thread, passing the
		// query name.
		ExportPDFWorker worker = new ExportPDFWorker(file, tablePanel, userQuery.getNombre(), connection);
		worker.construct();
	}

	public void createExcelReport(FeatureTablePanel tablePanel, UserQuery userQuery, JDBCStoreParameters connection, File file) {
		// Only one Excel export may run at a time: while the previous worker is alive a warning is
		// shown and the request is dropped.
		if (excelworker != null && excelworker.isAlive()) {
			ApplicationManager application = ApplicationLocator.getManager();
			application
			.messageDialog(
					"Process already running. Wait to terminate.",
					"Test task", JOptionPane.WARNING_MESSAGE);
			return;
		}
		excelworker = new ExportExcelWorker(file, tablePanel, userQuery.getNombre(), connection);
		excelworker.start();
	}

	public void updateSQLData() {
		setAccidentSQLQueries();
	}

	/**
	 * Reloads the table from the catalog store, keeping only queries owned by the current user or
	 * marked publica.
	 */
	public void setAccidentSQLQueries() {
		String currentUser = ToolsLocator.getIdentityManager().getCurrentIdentity().getID();

		FeatureSet featSet = null;
		try  {
			featSet = (FeatureSet) sqls.getFeatureSet();
			int rows = (int) featSet.getSize();
			DisposableIterator it = featSet.fastIterator();

			SQLTableModel model = (SQLTableModel) m_jtable1.getModel();
			List<Feature> feats = new ArrayList<Feature>();
			while (it.hasNext())  {
				Feature sql = (Feature) it.next();
				if ( sql.getString("idusuario").equals(currentUser) || sql.getBoolean("publica") ) {
					// getCopy() is taken because the iterator and the set are disposed before the
					// table later reads the features.
					feats.add(sql.getCopy());
				}
			}
			// setData replaces the list, then fireTableDataChanged makes the JTable redraw with
			// the new row count.
			model.setData(feats);
			it.dispose();
			model.fireTableDataChanged();
		} catch (DataException e) {
			// On a DataException the table keeps its previous rows; the finally block still
			// disposes the set.
			e.printStackTrace();
		} finally {
			if (featSet != null) {
				featSet.dispose();
			}
		}

	}

	private void initializeTable() {
		SQLTableModel tableModel = new SQLTableModel();

		m_jtable1.setModel(tableModel);
	}

	/**
	 * A simple table model.
	 * 
	 */
	public class SQLTableModel extends AbstractTableModel {

		/**
		 * Rows currently shown; replaced as a whole by setData, never edited in place.
		 */
		private List<Feature> li = new ArrayList<Feature>();

		/**
		 * Headers are translated once, when the model is created.
		 */
		private String[] columnNames = { i18nManager.getTranslation("_Consulta"),
				i18nManager.getTranslation("_Propietario"),
				i18nManager.getTranslation("_Publica") };

		public void setData(List<Feature> list) {
			li = list;
		}

		public String getColumnName(int columnIndex) {
			return columnNames[columnIndex];
		}

		public int getRowCount() {
			return li.size();
		}

		public int getColumnCount() {
			return 3;
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * Columns 0, 1 and 2 map to the nombre, idusuario and publica attributes; any other index
		 * yields null.
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {

			Feature sql = li.get(rowIndex);

			switch (columnIndex) {
			case 0:

				return sql.getString("nombre");

			case 1:

				return sql.getString("idusuario");

			case 2:

				return sql.getBoolean("publica");

			}

			return null;
		}

		/**
		 * Returns the whole Feature of a row, which the button handlers and execute() use to reach
		 * the stored query.
		 */
		public Object getValueAt(int rowIndex) {

			Feature user = li.get(rowIndex);

			return user;
		}

		/**
		 * Boolean for column 2 lets JTable render publica as a check box.
		 */
		public Class<?> getColumnClass(int columnIndex) {

			switch (columnIndex) {
			case 0:

				return String.class;

			case 1:

				return String.class;

			case 2:

				return Boolean.class;

			}

			return null;
		}

	}

	public JComponent asJComponent(){
		return this;
	}

}

/*
 * Shows the accidents that could not be imported in a three-column table (accident code, reason,
 * XML file path) and can export that table to CSV. The constructor builds the scrollable table,
 * installs the inner table model and the column widths, loads the list into that model, and hides
 * the PDF button. exportarExcel hands the JTable itself and a directory chosen by the user to
 * ExportAccidentesNoImpCSVWorker.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.solvelin.cegesev.accidentrate.entities.AccidenteNoImportado;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

public class AccidentesNoImportadosGUI extends JPanel implements ListSelectionListener {	

	private static final long serialVersionUID = -2876380367050706089L;
	private final String WINDOW_TITLE = "Accidentes No Importados";

	/**
	 * Looked up once per panel; here it is used only for the title of the CSV export error dialog.
	 */
	private I18nManager i18nManager = ToolsLocator.getI18nManager(); 

	private JButton btnExportarPDF;
	private JTable grdAccidentes;
	private JPanel jPanel1;

	public AccidentesNoImportadosGUI(List<AccidenteNoImportado> accidentes) {	
		
		initComponents();
		
		// formatTableHeaders must run first, because it installs the
		// AccidentesNoImportadosTableModel that formatTable casts the table's model to. In the
		// reverse order the cast would fail on the JTable's default model with a
		// ClassCastException.
		formatTableHeaders();
		formatTable(accidentes);
		
		btnExportarPDF.setVisible(false);

	}	
	
	private void initComponents() {

		jPanel1 = new javax.swing.JPanel();
		grdAccidentes = new javax.swing.JTable();
		btnExportarPDF = new javax.swing.JButton();
		
		// The layouts add this scroll pane rather than the table, which keeps the column header
		// visible and gives scroll bars to the 800-pixel-wide set of columns.
		javax.swing.JScrollPane tableScroll = new javax.swing.JScrollPane(grdAccidentes);

		jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.add(tableScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
						.addContainerGap())
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.add(tableScroll,org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
						.addContainerGap())
				);

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(layout.createSequentialGroup()))
										.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE))
								.addContainerGap())
				);
	}

	/**
	 * The user picks a directory, and the CSV worker writes into it. Cancelling does nothing.
	 * Failures are printed to stderr and shown to the user in a message dialog.
	 */
	public void exportarExcel() {

		JFileChooser jfc = new JFileChooser();            
		// Only a folder can be chosen; the worker receives that directory, not a file name.
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);                    

		if (jfc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {          

			File file = jfc.getSelectedFile();
			ExportAccidentesNoImpCSVWorker worker = new ExportAccidentesNoImpCSVWorker(grdAccidentes, file);

			try {
				worker.exportCSV();
			} catch (InvocationTargetException | InterruptedException | IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, e.toString(), i18nManager.getTranslation("_Export_CSV"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	private void formatTableHeaders() {

		// The model's constructor sets single selection, but the setSelectionMode call below runs
		// later and leaves the table with multiple-interval selection.
		AccidentesNoImportadosTableModel tableModel = new AccidentesNoImportadosTableModel(grdAccidentes);
		grdAccidentes.setModel(tableModel);

		// With auto-resize off, the preferred widths below (150 + 250 + 400 = 800 pixels) are kept
		// as set, and the table scrolls sideways when the viewport is narrower.
		grdAccidentes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		grdAccidentes.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		grdAccidentes.getSelectionModel().addListSelectionListener(this);

		TableColumnModel columnModel = grdAccidentes.getColumnModel();

		for (int i=0; i<columnModel.getColumnCount(); i++) {

		}

		// Columns 0 to 2 exist because setModel above made the JTable create one column for each
		// model column name.
		grdAccidentes.getColumnModel().getColumn(0).setPreferredWidth(150);
		grdAccidentes.getColumnModel().getColumn(1).setPreferredWidth(250);
		grdAccidentes.getColumnModel().getColumn(2).setPreferredWidth(400);
	}

	private void formatTable(List<AccidenteNoImportado> accidentes) {

		AccidentesNoImportadosTableModel tableModel = (AccidentesNoImportadosTableModel) grdAccidentes.getModel();
		tableModel.load(accidentes);
	}

	/**
	 * Row data is the list passed to load. Cells are looked up through the grid's column model, so
	 * each value follows its column's identifier.
	 */
	private class AccidentesNoImportadosTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 8291439793848786826L;

		private JTable grid;
		private TableColumnModel gridColumnModel;

		private List<AccidenteNoImportado> accidentes;

		private String[] columnNames = {
				"cod_accidente",
				"motivo",
				"ruta_archivo"
		};

		public AccidentesNoImportadosTableModel(JTable grdAccidentes) {

			this.grid = grdAccidentes;
			// Caches the table's column model. setModel rebuilds the columns inside this same
			// object, so the reference stays valid.
			gridColumnModel = grid.getColumnModel();			
			grid.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);				
		}

		public Class<?> getColumnClass(int column) {


			switch (column) {

			default: return String.class;
			}	
		}		

		public void load(List<AccidenteNoImportado> accidentes) {

			this.accidentes = accidentes;
			fireTableDataChanged();
		}

		/**
		 * These names also become the column identifiers that getValueAt compares against.
		 */
		public String getColumnName(int column) { return columnNames[column]; }		
		public int getColumnCount() { return columnNames.length; }
		/**
		 * Reports zero rows before load runs, so the table can be painted while the list is still
		 * null.
		 */
		public int getRowCount() { return accidentes == null ? 0 : accidentes.size(); }

		public Object getValueAt(int rowIndex, int columnIndex) {	

			AccidenteNoImportado accidente = accidentes.get(rowIndex);

			// The model column is mapped to its view position and that column's identifier is
			// read, so a dragged column still gets its own data. For example, if ruta_archivo is
			// moved to the front, model column 2 maps to view 0, whose identifier is ruta_archivo,
			// and the path is returned.
			TableColumn col = gridColumnModel.getColumn(grid.convertColumnIndexToView(columnIndex));

			if (col == null) return null;
			String columnName = (String) col.getIdentifier();			

			if (columnName.equals("cod_accidente")) return accidente.getCodAccidente();
			if (columnName.equals("motivo")) return accidente.getMotivo();
			if (columnName.equals("ruta_archivo")) return accidente.getRutaArchivoXML();

			// XXX: Falta el desplegable para editar o eliminar

			return null;
		}

	}

	public void valueChanged(ListSelectionEvent arg0) {

	}
}

/*
 * Builds a Swing panel that lists AccidentImport records with their DGT ownership and current
 * ownership side by side. In it the user ticks which records to import and changes ownership
 * either one cell at a time or for several rows at once. The constructor creates the components
 * and fills both ownership combo boxes with the same seven values. It then configures the table
 * and hands the list to an inner table model that reads and writes the AccidentImport objects
 * directly. Cell edits and the bulk button both go through the model's setValueAt, so every change
 * lands on the objects of the caller's list. The bulk combo and button are enabled only while more
 * than one row is selected.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class DisconformidadesUI extends JPanel {

	private static final long serialVersionUID = 1L;

	private final String WINDOW_TITLE = "tit_DisconformidadesUI";
	private final String LBL_NUM_DISCONFORMIDADES = "lbl_DisconformidadesUI_lblMensaje";

	/**
	 * Editor for the ownership cells of column 5, kept apart from cboTitularidad, which drives the
	 * bulk change under the table.
	 */
	private JComboBox cboTitularidades = new JComboBox();
	private I18nManager i18nManager = ToolsLocator.getI18nManager();
	private boolean editable;
	private JButton btnTitularidad;
	private JComboBox cboTitularidad;
	private JTable grdDisconformidades;
	private JLabel lblMensaje;
	private JPanel pnlDisconformidades;

	/**
	 * Creates new form Disconformidades
	 */
	public DisconformidadesUI(List<AccidentImport> disconformidades, boolean editable) {
		this.editable = editable;
		// Runs first because every later step uses the table, label, combos and button it creates.
		initComponents();
		setTranslation();
		llenarCombosTitularidades();	
		formatTable(disconformidades);
		// Replaces the text set by setTranslation; with a list of 3 accidents the label reads the
		// translated message followed by ": 3".
		lblMensaje.setText(i18nManager
				.getTranslation(LBL_NUM_DISCONFORMIDADES)
				+ ": " + disconformidades.size());
	}

	/**
	 * Clearing both combos drops the placeholder items set in initComponents, then the seven
	 * EnumTitularidad values are added in the same order to each.
	 */
	private void llenarCombosTitularidades() {
		cboTitularidades.removeAllItems();
		cboTitularidad.removeAllItems();
		cboTitularidades.addItem(EnumTitularidad.AUTONOMICA);
		cboTitularidades.addItem(EnumTitularidad.CABILDO_O_CONSELL);
		cboTitularidades.addItem(EnumTitularidad.DESCONOCIDA);
		cboTitularidades.addItem(EnumTitularidad.DIPUTACION_PROVINCIAL);
		cboTitularidades.addItem(EnumTitularidad.ESTATAL);
		cboTitularidades.addItem(EnumTitularidad.MUNICIPAL);
		cboTitularidades.addItem(EnumTitularidad.OTRA);

		cboTitularidad.addItem(EnumTitularidad.AUTONOMICA);
		cboTitularidad.addItem(EnumTitularidad.CABILDO_O_CONSELL);
		cboTitularidad.addItem(EnumTitularidad.DESCONOCIDA);
		cboTitularidad.addItem(EnumTitularidad.DIPUTACION_PROVINCIAL);
		cboTitularidad.addItem(EnumTitularidad.ESTATAL);
		cboTitularidad.addItem(EnumTitularidad.MUNICIPAL);
		cboTitularidad.addItem(EnumTitularidad.OTRA);

	}

	private void formatTable(List<AccidentImport> disconformidades) {
		JTable table = grdDisconformidades;
		// Overrides the single selection set by the model's constructor, so several rows can be
		// picked for the bulk change.
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		//Listener para activar los controles solo si hay más de una fila seleccionada
	    ListSelectionModel selectionModel = table.getSelectionModel();
	    selectionModel.addListSelectionListener(new ListSelectionListener() {
	    	@Override
	    	public void valueChanged(ListSelectionEvent e) {

		        JTable table = grdDisconformidades;
		        // One row is changed through its cell editor, so the bulk controls stay off with 0
		        // or 1 selected rows and turn on from 2.
		        if (table.getSelectedRowCount() > 1) {
		        	cboTitularidad.setEnabled(true);
		        	btnTitularidad.setEnabled(true);
		        }else{
		        	cboTitularidad.setEnabled(false);
		        	btnTitularidad.setEnabled(false);
		        }
	    	}
        });

		// Widths, the combo editor on column 5 and the checkbox editor and renderer on column 0
		// are set only when the list has rows; indices 0 to 10 cover all eleven entries of names.
		if (disconformidades.size() > 0) {
			grdDisconformidades.getColumnModel().getColumn(0)
					.setPreferredWidth(70);
			grdDisconformidades.getColumnModel().getColumn(1)
					.setPreferredWidth(100);
			grdDisconformidades.getColumnModel().getColumn(2)
					.setPreferredWidth(100);
			grdDisconformidades.getColumnModel().getColumn(3)
					.setPreferredWidth(50);
			grdDisconformidades.getColumnModel().getColumn(4)
					.setPreferredWidth(100);
			grdDisconformidades.getColumnModel().getColumn(5)
					.setPreferredWidth(100);
			grdDisconformidades.getColumnModel().getColumn(6)
					.setPreferredWidth(100);
			grdDisconformidades.getColumnModel().getColumn(7)
					.setPreferredWidth(100);
			grdDisconformidades.getColumnModel().getColumn(8)
					.setPreferredWidth(80);
			grdDisconformidades.getColumnModel().getColumn(9)
					.setPreferredWidth(80);
			grdDisconformidades.getColumnModel().getColumn(10)
					.setPreferredWidth(100);

			grdDisconformidades.getColumnModel().getColumn(5)
					.setCellEditor(new DefaultCellEditor(cboTitularidades));
			grdDisconformidades
					.getColumnModel()
					.getColumn(0)
					.setCellEditor(
							grdDisconformidades
									.getDefaultEditor(Boolean.class));
			grdDisconformidades
					.getColumnModel()
					.getColumn(0)
					.setCellRenderer(
							grdDisconformidades
									.getDefaultRenderer(Boolean.class));

		}
		((DisconformidadesTableModel) grdDisconformidades.getModel())
				.load(disconformidades);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        pnlDisconformidades = new JPanel();
        lblMensaje = new JLabel();
        grdDisconformidades = new JTable();
        cboTitularidad = new JComboBox();
        btnTitularidad = new JButton();

        // The model's constructor keeps this table's column model and switches off auto resize;
        // the column identifiers the model reads come from the columns JTable builds here from
        // getColumnName.
        grdDisconformidades.setModel(new DisconformidadesTableModel(grdDisconformidades));
   		JScrollPane scrollPane = new JScrollPane(grdDisconformidades);

        pnlDisconformidades.setBorder(BorderFactory.createEtchedBorder());

        // Placeholder text, replaced in the constructor.
        lblMensaje.setText("Accidentes con disconformidad de titularidad: ");

        GroupLayout pnlDisconformidadesLayout = new GroupLayout(pnlDisconformidades);
        pnlDisconformidades.setLayout(pnlDisconformidadesLayout);
        pnlDisconformidadesLayout.setHorizontalGroup(
            pnlDisconformidadesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, pnlDisconformidadesLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlDisconformidadesLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, scrollPane, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, lblMensaje, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE))
                .addContainerGap())
        );

        pnlDisconformidadesLayout.setVerticalGroup(
            pnlDisconformidadesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlDisconformidadesLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblMensaje)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(scrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Placeholder items, removed by llenarCombosTitularidades.
        cboTitularidad.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Disabled until the selection listener sees more than one selected row.
        cboTitularidad.setEnabled(false);

        btnTitularidad.setText("Cambiar Titularidad");
        btnTitularidad.setEnabled(false);
        btnTitularidad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnTitularidadActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, pnlDisconformidades, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(cboTitularidad, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnTitularidad)))
                .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlDisconformidades, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cboTitularidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnTitularidad))
                .addContainerGap())
        );
    }// </editor-fold>

    private void btnTitularidadActionPerformed(ActionEvent evt) {
        JTable table = grdDisconformidades;
        TableModel tableModel = table.getModel();
        // Read once before any write, because each setValueAt fires a full data-changed event, on
        // which JTable clears its selection; the array keeps the indices of the rows chosen by the
        // user.
        int []selected = table.getSelectedRows();

        for(int i=0 ; i<selected.length ; i++){
        	// The combo holds only EnumTitularidad values once llenarCombosTitularidades has run.
        	EnumTitularidad tit = (EnumTitularidad) cboTitularidad.getSelectedItem();
        	tableModel.setValueAt((Object) tit, selected[i], 5);
        	// Column 4 is the DGT ownership; when the new ownership equals it, the row is ticked
        	// for import, otherwise the tick is left as it was.
        	EnumTitularidad tit_dgt = (EnumTitularidad) tableModel.getValueAt(selected[i], 4);
        	if(tit_dgt.equals(tit)){
        		tableModel.setValueAt(Boolean.TRUE, selected[i], 0);
        	}
        }
        table.setModel(tableModel);
        // Both controls return to the disabled state the listener gives with no selection.
        btnTitularidad.setEnabled(false);
        cboTitularidad.setEnabled(false);

    }


	private void setTranslation() {

		// Sets the raw key; the constructor overwrites it afterward with the translated text and
		// the count.
		lblMensaje.setText("lbl_DisconformidadesUI_lblMensaje");

	}

	/**
	 * Exposes the list as eleven columns named by names; each cell is found by the identifier of
	 * its column rather than by position, so values follow a column wherever it sits in the view.
	 */
	private class DisconformidadesTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;
		/**
		 * Resolved once, when initComponents builds the model; these are the two texts shown in
		 * the tipo_disconformidad column.
		 */
		private final String LBL_TITULARIDAD1 = i18nManager
				.getTranslation("lbl_DisconformidadesUI_TipoTitularidad1");
		private final String LBL_TITULARIDAD2 = i18nManager
				.getTranslation("lbl_DisconformidadesUI_TipoTitularidad2");

		private TableColumnModel columnModel = null;
		@SuppressWarnings("unused")
		private JTable grid = null;
		private String[] names = { "importar", "cod_accidente", "carretera",
				"PK", "titularidad_dgt", "titularidad", "tipo_disconformidad",
				"fecha_accidente", "provincia", "inicio_export", "fin_export" };
		private List<AccidentImport> accidentes = null;

		/**
		 * Column 0 renders as a checkbox and columns 3, 7, 9 and 10 get number and date rendering;
		 * columns 4 and 5 report String though they hold EnumTitularidad values, so they show the
		 * value's toString.
		 */
		public Class<?> getColumnClass(int column) {
			switch (column) {
			case 0:
				return Boolean.class;
			case 3:
				return Double.class;
			case 7:
				return Date.class;
			case 9:
				return Date.class;
			case 10:
				return Date.class;
			default:
				return String.class;
			}
		}

		/**
		 * Keeps the caller's list itself, so edits through setValueAt change those objects; the
		 * full data-changed event makes the table re-read the row count and every cell.
		 */
		public void load(List<AccidentImport> accidentes) {
			this.accidentes = accidentes;
			fireTableDataChanged();
		}

		DisconformidadesTableModel(JTable grid) {
			JTable table = grid;
			this.grid = grid;

			columnModel = table.getColumnModel();
			// With auto resize off, the preferred widths set in formatTable are kept and the
			// scroll pane scrolls sideways instead.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// formatTable later replaces this with multiple interval selection.
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
			table = null;
		}

		@Override
		public int getColumnCount() {
			return names.length;
		}

		@Override
		public int getRowCount() {
			// No rows until load is called.
			return (accidentes == null) ? 0 : accidentes.size();
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {

			if (accidentes == null || rowIndex > accidentes.size()) {
				return null;
			} else {
				AccidentImport accidente = accidentes.get(rowIndex);
				// Maps the model index to its view position and fetches that same column, whose
				// identifier is its names entry, since JTable sets the header of auto-created
				// columns from getColumnName and getIdentifier falls back to the header.
				TableColumn col = columnModel.getColumn(grid.convertColumnIndexToView(columnIndex));
				if (col == null) {
					return null;
				}
				String columnName = (String) col.getIdentifier();
				if (columnName.equals("importar")) {
					return accidente.getImportar();
				} else if (columnName.equals("provincia")) {
					return accidente.getProvincia();
				} else if (columnName.equals("cod_accidente")) {
					return accidente.getCodAccidente();
				} else if (columnName.equals("inicio_export")) {
					// The two export dates come from the accident's report, not from the accident
					// itself.
					return accidente.getInforme().getFechaInicioExport();
				} else if (columnName.equals("fin_export")) {
					return accidente.getInforme().getFechaFinExport();
				} else if (columnName.equals("titularidad_dgt")) {
					return EnumTitularidad.getTitularidadByID(
							accidente.getTitularidadDGT());

				} else if (columnName.equals("titularidad")) {
					return EnumTitularidad.getTitularidadByID(
							accidente.getTitularidad());
				} else if (columnName.equals("tipo_disconformidad")) {
					// A current ownership of DESCONOCIDA gives the second text; any other value
					// gives the first.
					if (EnumTitularidad.DESCONOCIDA == EnumTitularidad
							.getTitularidadByID(accidente.getTitularidad())) {
						return LBL_TITULARIDAD2;
					} else {
						return LBL_TITULARIDAD1;
					}
				} else if (columnName.equals("carretera")) {
					return accidente.getDvcCodCarretera();
				} else if (columnName.equals("PK")) {
					return accidente.getPK();
				} else if (columnName.equals("fecha_accidente")) {
					return accidente.getFechaAccidente();
				} else {
					return null;
				}
			}
		}

		@Override
		public void setValueAt(Object obj, int row, int column) {
			try {
				// Same identifier lookup as getValueAt, so the write goes to the field named by
				// the column.
				TableColumn col = columnModel.getColumn(grid.convertColumnIndexToView(column));
				if (col == null) {
					return;
				}
				AccidentImport accidente = accidentes.get(row);
				String columnName = (String) col.getIdentifier();

				if (columnName.equals("importar")) {
					// A null tick is stored as false.
					if (obj == null) {
						accidente.setImportar(Boolean.valueOf(false));
					} else {
						accidente.setImportar((Boolean) obj);
					}
				} else {
					// Any column but importar is written as ownership; isCellEditable opens only
					// columns 0 and 5 and the bulk button writes column 5, and obj must be an
					// EnumTitularidad whose getValue id is what gets stored.
					accidente.setTitularidad(new Integer(((EnumTitularidad) obj).getValue()));
				}
				fireTableDataChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String getColumnName(int column) {
			// Header text is the raw column key, untranslated.
			return names[column];
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// Only the import tick and the ownership column accept edits.
			if (column == 0) {
				return true;
			} else if (column == 5) {
				return true;
			} else {
				return false;
			}
		}
	}
}

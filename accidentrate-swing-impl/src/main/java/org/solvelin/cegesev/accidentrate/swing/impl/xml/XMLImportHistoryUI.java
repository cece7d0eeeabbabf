package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.sql.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * 
 * Esta clase muestra las importaciones que estaban previamente importadas
 */
public class XMLImportHistoryUI extends JPanel implements ListSelectionListener {
	
	private static final long serialVersionUID = 3321767178793331936L;
	private final String WINDOW_TITLE = "tit_XMLImportHistoryUI";
	
	
	private boolean bVentanaCargada = false;
	private boolean bCerrarConexionAlSalir = false;
	
	/**
	 * The LEFT JOIN keeps reports that have no matching titularidad row. Ordering by lastmod with
	 * no direction means oldest first.
	 */
	private final String SQL_SELECT_IMPORTS_PREVIOS = "SELECT i.*" +
			", vt.titularidad_desc" +
			" FROM accidentes.informes i" +
			" LEFT JOIN accidentes.valores_titularidad vt on i.titularidad_via = vt.id" +
			" ORDER BY lastmod";
	
	//*********************************************
	// BEGIN - internationalization
	//*********************************************
	private I18nManager i18nManager = ToolsLocator.getI18nManager();
	// END - internationalization
	private AccidentRateManager manager = AccidentRateLocator.getManager();
	
	/**
	 * Crea una instancia de esta clase
	 */
	public XMLImportHistoryUI() {
		initComponents();	
		setTranslation();
		formatTableHeaders();
	}
	
	/**
	 * Crea todos los componentes de esta interfaz
	 */
	private void initComponents() {
		pnlImportaciones = new JPanel();
		lblImport = new JLabel();
		grdImportaciones = new JTable();
        // The model constructor also sets the table's resize and selection modes.
        // formatTableHeaders, which runs later, overrides the selection mode.
        grdImportaciones.setModel(new ImportHistoryTableModel(grdImportaciones));

        pnlImportaciones.setBorder(BorderFactory.createEtchedBorder());

        lblImport.setText("Importaciones previas:");

        grdImportaciones.setBorder(BorderFactory.createEtchedBorder());

        // With auto-resize off, columns keep the widths set in formatTableHeaders, and the scroll
        // pane scrolls horizontally.
        grdImportaciones.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(grdImportaciones);

        GroupLayout pnlImportacionesLayout = new GroupLayout(pnlImportaciones);
        pnlImportaciones.setLayout(pnlImportacionesLayout);
        pnlImportacionesLayout.setHorizontalGroup(
            pnlImportacionesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlImportacionesLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlImportacionesLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(scrollPane, GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE)
                    .add(lblImport, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        pnlImportacionesLayout.setVerticalGroup(
            pnlImportacionesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlImportacionesLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblImport)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(scrollPane, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, pnlImportaciones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlImportaciones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .addContainerGap())
        );
	}	
	
	/**
	 * Asigna la traducción al lenguaje de estos componentes
	 */
	private void setTranslation() {
		lblImport.setText(i18nManager.getTranslation("lbl_XMLImportHistoryUI"));
	}	
	
	
	/**
	 * Metodo que avisa cuando una ventana se ha hecho visible.
	 */
	public void windowActivated() {
		// The history is queried only on the first activation. This class never resets the flag,
		// so later activations do not reload it.
		if (bVentanaCargada) {
			return;
		}
		bVentanaCargada = true;
		FeatureStore store;
		FeatureSet fset = null;
		Feature feat;
		
		// This cast depends on initComponents having installed an ImportHistoryTableModel.
		ImportHistoryTableModel tableModel = ((ImportHistoryTableModel)grdImportaciones.getModel());

		store = manager.getFeatureStore("accidentes", "informes", SQL_SELECT_IMPORTS_PREVIOS);
		
		try{
			fset = store.getFeatureSet();
			DisposableIterator it = fset.fastIterator();
			while (it.hasNext()){
				feat = (Feature) it.next();
				// The manager turns each feature into an Informe before it is added as a row.
				tableModel.addFeatureInforme(feat);			
			}
			it.dispose();		

		}catch (DataException e) {
			// On a DataException, any rows already read stay in the model, and the user sees no
			// message.
			e.printStackTrace();
			return;
		}finally{
			// The finally block disposes the set and the store on both success and DataException.
			// fset can still be null if getFeatureSet failed.
			if (fset != null){
				fset.dispose();
			}
			store.dispose();
		}

	}
	
	/**
	 * Formatea las cabeceras de la tabla que muestra las importaciones previas. 
	 */
	private void formatTableHeaders() {
		JTable grid = grdImportaciones;
		grid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // This runs after the model constructor set SINGLE_SELECTION, so this multiple-interval
        // mode is the one that applies.
        grid.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        grid.getSelectionModel().addListSelectionListener(this);
        grid = null;
		
        // header columnas ---------------------
        TableColumnModel columnModel = grdImportaciones.getColumnModel();

        for (int i = 0; i < columnModel.getColumnCount(); i++) {
        }

        // ancho de las columnas
        columnModel.getColumn(0).setPreferredWidth(100);
        columnModel.getColumn(1).setPreferredWidth(100);
        columnModel.getColumn(2).setPreferredWidth(100);
        columnModel.getColumn(3).setPreferredWidth(100);
        columnModel.getColumn(4).setPreferredWidth(100);
        columnModel.getColumn(5).setPreferredWidth(100);
        columnModel.getColumn(6).setPreferredWidth(100);
	}


	@Override
	public void valueChanged(ListSelectionEvent e) {
		
	}


	
	
	
	/**
	 * 
	 * Esta clase representa todas las importaciones importadas previamente
	 *
	 */
	private class ImportHistoryTableModel extends AbstractTableModel {
		private TableColumnModel columnModel = null;
	    private JTable grid = null;
	    /**
	     * The order must match the COL_INDEX constants. These strings are shown as the column
	     * headers exactly as written.
	     */
	    private String[] names = new String[] {"provincia", "titularidad", "inicio_export" , "fin_export", "accidentes_importados" , "accidentes_exportados", "num_disconformidad"};
	    private List<Informe> informes = null;
	    
	    public static final int COL_INDEX_PROVINCIA =0;
	    public static final int COL_INDEX_TITUALIRDAD =1;
	    public static final int COL_INDEX_INICIOEXPORT =2;
	    public static final int COL_INDEX_FINEXPORT =3;
	    public static final int COL_INDEX_ACCIDENTES_IMP =4;
	    public static final int COL_INDEX_ACCIDENTES_EXP =5;
	    public static final int COL_INDEX_DISCONFORMIDADES =6;
	    
	    
	    /**
	     * Crea una instancia de la clase que representa a todas las importaciones importadas previamente
	     * 
	     * @param grid tabla que se pintará
	     */
	    ImportHistoryTableModel(JTable grid) {
	        informes = new java.util.ArrayList<Informe>();
	       
	        this.grid = grid;
	        columnModel = grid.getColumnModel();
	        grid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        grid.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        // This clears only the parameter, so this.grid still refers to the table.
	        grid = null;
	    }
	    
	    /**
	     * Añade una fila a la tabla
	     * 
	     * @param feat Feature con la información necesaria para la creación de una fila
	     */
	    public void addFeatureInforme(Feature feat) {
	    	informes.add(manager.createInforme(feat));
	    	fireTableRowsInserted(informes.size() - 1, informes.size() - 1);
	    }
	    
	    /**
	     * JTable uses these classes to choose renderers. java.sql.Date gets the java.util.Date
	     * renderer through superclass lookup.
	     */
	    public Class<?> getColumnClass(int column) {
	        switch (column) {
	            case COL_INDEX_PROVINCIA:
	            case COL_INDEX_TITUALIRDAD:
	            	return String.class;
	            case COL_INDEX_INICIOEXPORT:
	            case COL_INDEX_FINEXPORT:
	                return Date.class;
	            case COL_INDEX_ACCIDENTES_IMP:
	            case COL_INDEX_ACCIDENTES_EXP:
	            case COL_INDEX_DISCONFORMIDADES:
	            	return Integer.class;
	        }
	        // Any index outside 0 to 6 falls back to String.
	        return String.class;
	    }

	    /**
	     * Permite cargar las filas de información necesaria para esta tabla
	     * 
	     * @param infs lista de informes de información
	     */
	    public void load(List<Informe> infs) {
	        // Replaces the list reference without copying it and then tells the table to redraw. A
	        // null list shows zero rows.
	        this.informes = infs;
	        fireTableDataChanged();
	    }
	    /**
	     * Devuelve el número de columnas
	     */
	    public int getColumnCount() {
	        return names.length;
	    }
	    /**
	     * Devuelve el número de filas
	     */
	    public int getRowCount() {
	        return informes == null ? 0 : informes.size();
	    }
	    /**
	     * Devuelve los valores de una fila y columna determinadas
	     * @param rowIndex posición de la fila
	     * @param columnIndex posición de la columna
	     */
	    public Object getValueAt(int rowIndex, int columnIndex) {
	        // Si se piden más filas de las que esta el Modelo -> null
	        if (rowIndex >= informes.size())
	            return null;
	        // obtener el informe actual
	        Informe obj = (Informe)informes.get(rowIndex);
	        // A null entry shows as a row of empty cells.
	        if (obj == null)
	            return null;
	        switch (columnIndex) {
	            case COL_INDEX_PROVINCIA:
	                return obj.getProvincia();
	            case COL_INDEX_TITUALIRDAD:
	                return obj.getTitularidadVia();
	            case COL_INDEX_INICIOEXPORT:
	                return obj.getFechaInicioExport();
	            case COL_INDEX_FINEXPORT:
	                return obj.getFechaFinExport();
	            case COL_INDEX_ACCIDENTES_IMP:
	            	return obj.getNumAccidentesImportados();
	            case COL_INDEX_ACCIDENTES_EXP:
	            	return obj.getNumAccidentesExportados();
	            case COL_INDEX_DISCONFORMIDADES:
	            	return obj.getNumDisconformidades();
	        }
	        return null;
	    }
	    /**
	     * Devuelve el nombre de una columna determinada
	     * @param column posición de una columna
	     */
	    public String getColumnName(int column) {
	        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	        return names[column];
	    }
	    /**
	     * Indica si una celda es editable o no
	     * @param row posición de una fila
	     * @param column posición de una columna
	     */
	    public boolean isCellEditable(int row, int column) {
	        return true;
	    }	    
	}

	
    // Variables declaration
    private javax.swing.JLabel lblImport;
    private javax.swing.JPanel pnlImportaciones;
    private javax.swing.JTable grdImportaciones;
    // End of variables declaration
	
}

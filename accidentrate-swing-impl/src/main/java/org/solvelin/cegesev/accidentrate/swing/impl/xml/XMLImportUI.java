/*
 * Builds a Swing panel where the user picks an XSD schema, adds XML accident data files or folders
 * to a table, reviews nonconformities and previous imports, and starts the import. Choosing a
 * schema fills the read-only schema field, and activarPresentacion enables the add buttons only
 * while that field is non-empty. Adding goes through loadXMLFiles, which opens an XMLFilesLoaderUI
 * dialog given the chosen file, the schema and this panel. Rows live in the inner
 * XMLFilesTableModel, whose list is the shared state read by the delete, nonconformities, totals
 * and import paths. actualizarEtiquetas recomputes the summary labels from that list, and
 * importXMLFiles hands the list and the geocoding choice to an XMLImportProcessUI dialog.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.messages.NotificationManager;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.xml.XMLFileInfo;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.solvelin.utils.SimpleFileFilter;

/** 
 * Interfaz Swing para la importacion de accidentes desde fichero XML
 */
public class XMLImportUI extends XMLImportView implements ListSelectionListener {
	  
	private static final long serialVersionUID = 1383095595134058430L;

	/**
	 * Translation key used as the title of the error message shown when a chosen file does not
	 * exist.
	 */
	private final String WINDOW_TITLE = "tit_XMLImportUI";
	
	// Bandera que indica si ya se ha cargado la ventana
	private boolean bVentanaCargada = false;

    /**
     * Created on first use by seleccionarFichero and then reused for every choice, so title, mode
     * and selected name are reset on each call.
     */
    private JFileChooser moFileChooser = null;
    /**
     * Schema handed to each XMLFilesLoaderUI; it is set either by the schema button or by
     * setXSDFile.
     */
    private File moXSDFile = null;
    /**
     * Both totals are rebuilt from zero on every actualizarEtiquetas call; the accident total is
     * kept only in a local variable there.
     */
    private int numDisconformidades=0;
    private int numAccidentesAImportar=0;
    
    private WindowManager_v2  	winManager;
    private I18nManager 		i18nManager;
    
    private AccidentRateManager manager;
	private DisconformidadesUI disconformidadesUI;
	private XMLImportHistoryUI  xmlImportHistoryUI;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel pnlImportarXML;
	private javax.swing.JPanel pnlOpciones;
	/**
	 * Each of these panels is replaced by a fresh instance every time its dialog opens, and the
	 * dialog's action listener calls into the instance held here.
	 */
	private XMLFilesLoaderUI xmlFilesLoaderUI;
	private XMLImportProcessUI xmlImportProcessUI;
    /**
     * Constructor
     */
    public XMLImportUI() {
      
        // Ventana
		this.initializePanel();
		
		// Obtener manager
        manager = AccidentRateLocator.getManager();
        
		// Interfaz Swing
		winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
		i18nManager = ToolsLocator.getI18nManager();
	    
		// Installs the table model that setTranslation and formatTableHeaders then read columns
		// from, so it must run before them; setTranslation addresses columns 0 to 6.
		initComponents();
		
		chkGeocodificar.setEnabled(true);
		
		setTranslation();
		// Besides sizing the columns, this registers the panel as the table's selection listener,
		// so valueChanged runs on every selection change.
		formatTableHeaders();
        
        // Sets the initial button state from the schema field and the row count, which is zero at
        // this point.
        activarPresentacion();

    }	// fin del constructor XMLImport
    
    public JComponent asJComponent() {
    	return this;
    }
	
	
    /**
     * Inicialización de componentes visuales
     */
    private void initComponents() {
        
        // The table starts empty; this model's list is the one later read by delete, totals,
        // nonconformities and import.
        grdFicherosXML.setModel(new XMLFilesTableModel());
        
        btnSeleccionarXSD.setText("...");
        btnSeleccionarXSD.setName("btnNuevoXSD");
        btnSeleccionarXSD.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSeleccionarXSDActionPerformed(evt); }
        });
        
        btnAddFolder.setIcon(new ImageIcon(IconThemeHelper.getImage("folder_new")));
        btnAddFolder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnAddDirActionPerformed(evt); }
        });
        
        btnAddFile.setIcon(new ImageIcon(IconThemeHelper.getImage("page_new")));
        btnAddFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnAddFileActionPerformed(evt); }
        });

        btnDelFile.setIcon(new ImageIcon(IconThemeHelper.getImage("page_delete")));
        btnDelFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDelFileActionPerformed(evt); }
        });

        btnImportsPrevios.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnImportsPreviosActionPerformed(evt); }
        });

        btnDisconformidades.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDisconformidadesActionPerformed(evt); }
        });

        chkGeocodificar.setSelected(true);
        
        // Read-only, so the schema name comes from the chooser or from setXSDFile, and both of
        // those also refresh the button state.
        txtEsquema.setEditable(false);
    }
   
    /**
     *  Rutina controladora del evento de "Selección de esquema xsd"
     */
    private void btnSeleccionarXSDActionPerformed(ActionEvent evt) {
    	// Variables
    	File f;
    	
    	// Seleccion de fichero mediante dialogo FileChooser
    	f = seleccionarFichero("Selecionar archivo XSD",
    						   JFileChooser.FILES_ONLY, 
    						   new SimpleFileFilter("xsd", "Definiciones de esquemas XML (*.xsd)"));
       	// A cancel, or a file that does not exist, leaves the current schema and the button state
       	// untouched.
       	if (f == null) return;

       	txtEsquema.setText(f.getName());
       	moXSDFile = f;
       	
       	// A non-empty schema name now enables the add-file and add-folder buttons.
       	activarPresentacion();
       	
    }	// fin del evento
     
    /**
     *  Rutina controladora del evento de "Imports previos"
     */
    private void btnImportsPreviosActionPerformed(ActionEvent evt) {
    	
    	try {
    		
        	// A new history panel is built on each press; windowActivated is called on it only
        	// after the dialog has been shown.
        	xmlImportHistoryUI = new XMLImportHistoryUI();
        	
        	// Mostrar dialogo con boton de cierre
            Dialog dialog = winManager.createDialog(xmlImportHistoryUI,
            						i18nManager.getTranslation("_import_previous"),
            						"", 
                                    2);
            
            dialog.setButtonLabel(2,i18nManager.getTranslation("Cerrar"));
            dialog.show(WindowManager.MODE.WINDOW);
            xmlImportHistoryUI.windowActivated();
    		
    	} catch (Exception e) {
    		NotificationManager.addError("Error. XMLImportUI.btnImportsPreviosActionPerformed()" , e);
    	}
     
    }	// fin del evento
    
    /**
     *  Rutina controladora del evento de "Consultar Disconformidades"
     */
    private void btnDisconformidadesActionPerformed(ActionEvent evt) {
     
    	try {
    		// Flattens the nonconformities of every Informe of every loaded file into one list;
    		// with no files, or no informes, the dialog opens with an empty list.
    		List<XMLFileInfo> xmlFilesInfo = ((XMLFilesTableModel)grdFicherosXML.getModel()).getXMLFilesInfo();
    		List<AccidentImport> disconformidades = new ArrayList<AccidentImport>();

    		Iterator<XMLFileInfo> it = xmlFilesInfo.iterator();
    		while (it.hasNext()) {
				XMLFileInfo xmlFileInfo = it.next();
				List<Informe> moInformes = xmlFileInfo.getInformes();
				
				for (int i=0; i<moInformes.size(); i++) {
					disconformidades.addAll(moInformes.get(i).getDisconformidades());
				}    				
			}
			
			// Mostrar dialogo con las disconformidades de los ficheros xml cargados
			final Dialog dialog;

			// The panel receives the gathered list together with a false flag.
			disconformidadesUI = new DisconformidadesUI(disconformidades, false);

			dialog = winManager.createDialog(disconformidadesUI, 
											 i18nManager.getTranslation("_disconformidades"),
											 "",
				3);
			dialog.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (dialog.getAction() == 1) {
                    }
                }
			});
	    
			dialog.setButtonLabel(1,i18nManager.getTranslation("Guardar cambios"));
			dialog.setButtonLabel(2,i18nManager.getTranslation("Cerrar"));
			dialog.show(WindowManager.MODE.WINDOW);
			
			// Recomputes the file, accident and nonconformity totals from the current file list
			// after the dialog is shown.
			actualizarEtiquetas();
			
    	} catch (Exception e) {
    		NotificationManager.addError("Error. XMLImportUI.btnDisconformidadesActionPerformed()" , e);
    	}

    }	// fin del evento
     
	/**
	 *  Rutina controladora del evento de "Añadir directorio de archivos de datos"
	 */
	private void btnAddDirActionPerformed(ActionEvent evt) {
		File f;
		
		// Recoger el path del fichero seleccionado
		f = seleccionarFichero("Selecionar directorio", JFileChooser.DIRECTORIES_ONLY, null);
		// A cancelled chooser, or a folder that does not exist, yields null and nothing is loaded.
		if (f == null) return;
		// Cargar ficheros de datos de la ruta del fichero seleccionado
		loadXMLFiles(f);
		
	}	// fin del evento
	
	/**
	 *  Rutina controladora del evento de "Añadir fichero de datos"
	 */
	private void btnAddFileActionPerformed(ActionEvent evt) {
		File f;
		
		// Recoger el path del fichero seleccionado
		f = seleccionarFichero("Selecionar directorio o archivo xml", JFileChooser.FILES_AND_DIRECTORIES, 
							   new SimpleFileFilter("xml", "Archivos XML (*.xml)"));
		if (f == null) return;
		// Cargar ficheros de datos de la ruta del fichero seleccionado
		loadXMLFiles(f);
		
	}	// fin del evento
	
	/**
	 * Rutina controladora del evento de "Eliminar fichero de datos seleccionado"
	 */
	private void btnDelFileActionPerformed(ActionEvent evt) {
		int[] indicesSeleccionados;
		XMLFileInfo[] selectedXMLFileInfo;
		XMLFilesTableModel xmlFileInfoTableModel;
		int i;
		
		// Comprobar si hay filas seleccionadas
		if (grdFicherosXML.getSelectedRows().length <= 0) {
			
			// With nothing selected there is nothing to remove, and the button state is left as it
			// is.
			return;
		}
		
		selectedXMLFileInfo = new XMLFileInfo[grdFicherosXML.getSelectedRows().length];
			
		// Obtener filas seleccionadas
		indicesSeleccionados = grdFicherosXML.getSelectedRows();
		xmlFileInfoTableModel = (XMLFilesTableModel)grdFicherosXML.getModel();
			
		// Row objects are collected before any removal because each removal shifts the rows after
		// it. With rows 1 and 3 selected, removing row 1 by index first would move the old row 3
		// to index 2, so the wrong entry would then be removed.
		for (i = 0; i < indicesSeleccionados.length; i++) {
			selectedXMLFileInfo[i] = xmlFileInfoTableModel.getXMLFileInfo(indicesSeleccionados[i]);
		}
			
	   	for (i = 0; i < indicesSeleccionados.length; i++) {
			// Removal is by object rather than by index, so the second pass is unaffected by the
			// shifting positions.
			xmlFileInfoTableModel.removeXMLFileInfo(selectedXMLFileInfo[i]);
		}
			
	   	// Disables the delete button once the last row is gone.
	   	activarPresentacion();

    }	// fin del metodo
    
   /**
    * Activar o desactivar presentacion de componentes visuales
    */
	private void activarPresentacion() {
		// Variables
		boolean bEsquemaSeleccionado;
		
		// Any non-empty schema name counts as a selected schema.
		bEsquemaSeleccionado = txtEsquema.getText().equals("") ? false : true;
		
		// Activar o desactivar botonera
		btnAddFolder.setEnabled(bEsquemaSeleccionado);
		btnAddFile.setEnabled(bEsquemaSeleccionado);
		// Delete depends on the row count, not on the selection, so it stays enabled while rows
		// exist even with none selected; btnDelFile then returns early.
		btnDelFile.setEnabled(grdFicherosXML.getModel().getRowCount() > 0);
		
	}
    
	/**
	 * Seleccion de fichero mediante dialogo FileChooser
	 * 
	 *  @param sDialogTitle Título del dialogo fileChooser
	 *  @param iMode Modo de seleccion del fileChooser
	 *  @param filter Filtro de ficheros, o null
	 */
	private File seleccionarFichero( String sDialogTitle, int iMode, FileFilter filter) {
			
		// Crear selector de fichero
	    if (moFileChooser == null)
	    	moFileChooser = new JFileChooser();
	    
	    // Configurar FileChooser
	    if (filter != null) {
	    	moFileChooser.setFileFilter(filter);
	    }
	    // With the accept-all option hidden, the user cannot switch the chooser to list every
	    // file.
	    moFileChooser.setAcceptAllFileFilterUsed(false);

	    moFileChooser.setDialogTitle(sDialogTitle);
	    moFileChooser.setFileSelectionMode(iMode);
	    // Clears the name kept from the previous selection; a File with no parent leaves the
	    // chooser's current folder where the last choice left it.
	    moFileChooser.setSelectedFile(new File(""));
	                    
	    // Mostrar dialogo de fichero
	    int returnVal = moFileChooser.showOpenDialog(this);
	    // Only approval returns a file; cancel, close or error all return null.
	    if (returnVal == JFileChooser.APPROVE_OPTION) {
	   
	    	File f = moFileChooser.getSelectedFile();
	    	if (f != null) {
	    		// Comprobar que el fichero existe
	    		if (!f.exists()) {
					// A typed name that does not exist shows a translated error and makes the
					// method return null, so every caller treats it like a cancel.
					JOptionPane.showMessageDialog(null, i18nManager.getTranslation("msg_error_XMLImportUI_file_not_exists"), i18nManager.getTranslation(WINDOW_TITLE), JOptionPane.ERROR_MESSAGE);
					f = null;
	    		}
	    	}
	 	    
	 	    return f;
	    }
	    else {
	    	return null;
	    }
		
	}	// fin del metodo
	
    /**
     * Establecer cadenas de texto de componentes con valores del idioma local
     */
    private void setTranslation() {
    	
        btnSeleccionarXSD.setToolTipText(i18nManager.getTranslation("lbl_XMLImportUI_btnSeleccionarXSD"));
        
        // The model reports raw translation keys as column names, so the translated text is put
        // straight on the header columns; the indexes 0 to 6 match the model's COL_INDEX_
        // constants.
        TableColumnModel columnModel = grdFicherosXML.getColumnModel();
        columnModel.getColumn(0).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_provincia"));
        columnModel.getColumn(1).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_titularidad"));
        columnModel.getColumn(2).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_inicioexport"));
        columnModel.getColumn(3).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_finexport"));
        columnModel.getColumn(4).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_accidentes"));
        columnModel.getColumn(5).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_disconformidades"));
        columnModel.getColumn(6).setHeaderValue(i18nManager.getTranslation("lbl_XMLImportUI_tblFicherosXML_ruta"));
         
        btnAddFolder.setToolTipText(i18nManager.getTranslation("lbl_XMLImportUI_btnAddDir"));
        btnAddFile.setToolTipText(i18nManager.getTranslation("lbl_XMLImportUI_btnAddFile"));
        btnDelFile.setToolTipText(i18nManager.getTranslation("lbl_XMLImportUI_btnDelFile"));
        
        chkGeocodificar.setText(i18nManager.getTranslation("lbl_XMLImportUI_chkGeocodificar"));
        btnImportsPrevios.setText(i18nManager.getTranslation("lbl_XMLImportUI_btnImportsPrevios"));
        btnDisconformidades.setText(i18nManager.getTranslation("lbl_XMLImportUI_btnDisconformidades"));
        
    }	// fin del metodo

    
    /**
     * Formatear cabeceras de tabla
     */
    private void formatTableHeaders() {

        JTable table = grdFicherosXML;
        // With auto-resize off, the preferred widths set below are kept instead of the columns
        // being stretched to fit the table.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Multiple-interval selection lets btnDelFile remove several non-adjacent rows at once.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getSelectionModel().addListSelectionListener(this);
        table = null;

        // Formatear columnas.
        TableColumnModel t = grdFicherosXML.getColumnModel();
        for (int i = 0; i < t.getColumnCount(); i++) {
        }

        // Establecer amplitud de columnas
        t.getColumn(XMLFilesTableModel.COL_INDEX_PROVINCIA).setPreferredWidth(100);
        t.getColumn(XMLFilesTableModel.COL_INDEX_TITUALIRDAD).setPreferredWidth(100);
        t.getColumn(XMLFilesTableModel.COL_INDEX_INICIOEXPORT).setPreferredWidth(100);
        t.getColumn(XMLFilesTableModel.COL_INDEX_FINEXPORT).setPreferredWidth(100);
        t.getColumn(XMLFilesTableModel.COL_INDEX_ACCIDENTES).setPreferredWidth(100);
        t.getColumn(XMLFilesTableModel.COL_INDEX_DISCONFORMIDADES).setPreferredWidth(100);
        // The path column gets double the width of the other six columns.
        t.getColumn(XMLFilesTableModel.COL_INDEX_RUTA).setPreferredWidth(200);
        
	}	// fin del metodo

    /** 
     * Funcion para cargar todos los ficheros xml que existan en la ruta que le llega como dato
     * @param pFichero: puede ser una ruta o el nombre de fichero a cargar
     */
    private void loadXMLFiles(File pFichero)  {
    	
		try {

			// A fresh loader is built on each call and given the chosen file or folder, the
			// current schema and this panel.
			xmlFilesLoaderUI = new XMLFilesLoaderUI();
			
			xmlFilesLoaderUI.setFile(pFichero);
			xmlFilesLoaderUI.setXSDFile(moXSDFile);
			xmlFilesLoaderUI.setXMLImportUI(this);
		
			// Botones de cierre y de opcion (guardar log)
			final Dialog dialog = winManager.createDialog(xmlFilesLoaderUI,
											i18nManager.getTranslation("_load_accidents"),
											"",
											6);
			dialog.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Button 4, labelled "Guardar Log" below, makes the loader save its log; this
					// listener ignores every other action.
					if (dialog.getAction() == 4) {
						xmlFilesLoaderUI.saveFicheroLog();
					}
				}
			});	
			
			dialog.setButtonLabel(4,i18nManager.getTranslation("Guardar Log"));							
			dialog.setButtonLabel(2,i18nManager.getTranslation("Cerrar"));
			dialog.show(WindowManager.MODE.WINDOW);
			xmlFilesLoaderUI.windowActivated();
			
			// Refreshes the totals and the button state from the table after the loader dialog is
			// shown.
			actualizarEtiquetas();
			
		} catch (Exception e) {
			NotificationManager.addError("Error. XMLImportUI.loadXMLFiles()" , e);
		}		
		
    } // Fin del método loadXMLFiles  

    
    /** 
     * Función para importar los ficheros xml cargados en la tabla
     */
    public void importXMLFiles() {
		
		try {
		
			List<XMLFileInfo> loXMLFilesInfo = ((XMLFilesTableModel)grdFicherosXML.getModel()).getXMLFilesInfo();
			// An empty table opens no dialog at all.
			if (loXMLFilesInfo.size() == 0) return;

			xmlImportProcessUI = new XMLImportProcessUI();
			xmlImportProcessUI.setXMLFilesInfo(loXMLFilesInfo);
		    // The geocoding choice is read at this moment as a boolean, so changing the checkbox
		    // afterwards does not affect this run.
		    xmlImportProcessUI.setGeocodificar(chkGeocodificar.isSelected());
			
			// Botones de cierre y de opcion (accidentes no importados)
			final Dialog dialog = winManager.createDialog(xmlImportProcessUI,
											i18nManager.getTranslation("_import_accidents"),
											"",
											6);

            dialog.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Button 4, labelled for accidents that were not imported, asks the process
                    // panel to show them.
                    if (dialog.getAction() == 4) {
                        xmlImportProcessUI.showNoImportados();
                    }
                }
            });	
            
            dialog.setButtonLabel(4,i18nManager.getTranslation("Accidentes NO importados"));							
			dialog.setButtonLabel(2,i18nManager.getTranslation("Cerrar"));
			dialog.show(WindowManager.MODE.WINDOW);
			xmlImportProcessUI.windowActivated();
			
		} catch (Exception e) {
			NotificationManager.addError("Error. XMLImportUI.importXMLFiles()" , e);
		}		
		
    } // Fin del método importXMLFiles  
    
    
    /**
     * Public entry point that adds a row, or replaces one with the same file name, through the
     * model, and then refreshes the totals and the button state.
     */
    public void addXMLFileInfo(XMLFileInfo oXMLFileInfo) {
    	((XMLFilesTableModel)grdFicherosXML.getModel()).addXMLFileInfo(oXMLFileInfo);
    	
    	actualizarEtiquetas();
    }
    
    private void actualizarEtiquetas() {
    	XMLFileInfo oXMLFileInfo=null;
    	int na=0;
    	
    	// The fields are zeroed first so that repeated calls recompute rather than accumulate.
    	// Example: files with 10 and 4 accidents and 2 and 1 nonconformities give 14 and 3.
    	numDisconformidades=0;
    	numAccidentesAImportar=0;
    	
    	List<XMLFileInfo> xmlFilesInfo = ((XMLFilesTableModel)grdFicherosXML.getModel()).getXMLFilesInfo();
		for (int i=0; i<xmlFilesInfo.size(); i++) {
			oXMLFileInfo = xmlFilesInfo.get(i);
			na += oXMLFileInfo.getNumAccidentes();
			numDisconformidades += oXMLFileInfo.getNumDisconformidades();
			numAccidentesAImportar += oXMLFileInfo.getNumAccidentesAImportar();
		}
		
		// Each label is the translated caption, a space, and the number; the file count is the
		// table's row count.
		lblNumFicheros.setText(i18nManager.getTranslation("lbl_XMLImportUI_lblNumFicheros") + " " + grdFicherosXML.getRowCount());
		lblNumAccidentes.setText(i18nManager.getTranslation("lbl_XMLImportUI_lblNumAccidentes") + " " + na);
		lblNumDisconformidades.setText(i18nManager.getTranslation("lbl_XMLImportUI_lblNumDisconformidades") + " " + numDisconformidades);
		lblNumAccidentesAImportar.setText(i18nManager.getTranslation("lbl_XMLImportUI_lblNumAccidentesAImportar") + " " + numAccidentesAImportar);
		
    	// Keeps the delete button in step with the new row count.
    	activarPresentacion();
    }

    
    /**
     * Called on every selection change; the button state depends on the schema field and the row
     * count.
     */
    public void valueChanged(ListSelectionEvent e) {
    	activarPresentacion();
    }


	/**
	 * TableModel para la tabla que almacena los ficheros a importar
	 *
	 */
	private class XMLFilesTableModel extends AbstractTableModel {

			private static final long serialVersionUID = 8561904988973511696L;

	    /**
	     * Column positions used by getValueAt, getColumnClass, setTranslation and the width
	     * settings; they must stay aligned with columnNames and the switch cases.
	     */
	    public final static int COL_INDEX_PROVINCIA        = 0;
		public final static int COL_INDEX_TITUALIRDAD      = 1;
		public final static int COL_INDEX_INICIOEXPORT     = 2;
		public final static int COL_INDEX_FINEXPORT        = 3;
	    public final static int COL_INDEX_ACCIDENTES     	= 4;
	    public final static int COL_INDEX_DISCONFORMIDADES   = 5;
	    public final static int COL_INDEX_RUTA             = 6;

        /**
         * Holds translation keys, not display text; the visible headers are set by setTranslation.
         */
        String[] columnNames = new String[7];
	     
		private List<XMLFileInfo> moXMLFilesInfo;
		
		/**
		 * Returns the field itself, not a copy, so callers see later additions and removals made
		 * through this model.
		 */
		public List<XMLFileInfo> getXMLFilesInfo() { return moXMLFilesInfo; }
		
		public XMLFilesTableModel(){
			super();
			// Array para almacenar los nombres de columna de la tabla
		    columnNames[0] = "lbl_XMLImportUI_tblFicherosXML_provincia";
		    columnNames[1] = "lbl_XMLImportUI_tblFicherosXML_titularidad";
		    columnNames[2] = "lbl_XMLImportUI_tblFicherosXML_inicioexport";
		    columnNames[3] = "lbl_XMLImportUI_tblFicherosXML_finexport";
			columnNames[4] = "lbl_XMLImportUI_tblFicherosXML_accidentes";
			columnNames[5] = "lbl_XMLImportUI_tblFicherosXML_disconformidades";
			columnNames[6] = "lbl_XMLImportUI_tblFicherosXML_ruta";
			// Inicializar lista donde se almacenan los ficheros que aparecen en la tabla
			moXMLFilesInfo = new ArrayList<XMLFileInfo>();
		}
		
	    public String[] getColumnNames() {
	    	return columnNames;
	    }

	    public int getColumnCount() {
	    	return columnNames.length;
	    }

		public int getRowCount() {
			return moXMLFilesInfo.size();
		} //fin getRowCount

		public Object getValueAt(int rowIndex, int columnIndex) {
		
			// Rows past the end, and null entries, render as empty cells instead of throwing.
			if (rowIndex >= moXMLFilesInfo.size())
				return null;
			
			XMLFileInfo obj = (XMLFileInfo)moXMLFilesInfo.get(rowIndex);
			if (obj == null)
				return null;
			
			switch(columnIndex){
			
			case 0:
				return obj.getProvincia();
			case 1: 
				return obj.getTitularidadEnum();
			case 2: 
				return obj.getFechaInicioExport();
			case 3: 
				return obj.getFechaFinExport();
			case 4: 
				return obj.getNumAccidentes();
			case 5: 
				return obj.getNumDisconformidades();
			case 6: 
				return obj.getXmlFileName();
			default:
				return null;
			}
		}

		public void addXMLFileInfo(XMLFileInfo oXMLFileInfo) {
			XMLFileInfo oXMLFileInfoAux=null;
			int i=0;

			// Si ya existe un fichero con el mismo nombre, se sustituye en su posicion
			for (i=0; i<moXMLFilesInfo.size(); i++) {
				oXMLFileInfoAux = moXMLFilesInfo.get(i);
				if (oXMLFileInfoAux.getXmlFileName().equalsIgnoreCase(oXMLFileInfo.getXmlFileName())) {
					moXMLFilesInfo.remove(i);
					break;
				}
			}
			// This also covers a match in the last row: after its removal i equals the new size,
			// so appending puts the entry back at the same position.
			if (i >= moXMLFilesInfo.size())
				moXMLFilesInfo.add(oXMLFileInfo);
			else moXMLFilesInfo.add(i, oXMLFileInfo);
			  
			// A data-change event keeps the table's column model, so the translated headers and
			// the widths survive.
			super.fireTableDataChanged();
		}
				
		public void removeXMLFileInfo(XMLFileInfo oXMLFileInfo) {
			// Removes the first element equal to the argument; an entry not in the list changes
			// nothing but still fires a change.
			moXMLFilesInfo.remove(oXMLFileInfo);
			super.fireTableDataChanged();
		}
		
		public XMLFileInfo getXMLFileInfo(int index) {
			return moXMLFilesInfo.get(index);
		}
		
		/**
		 * Declaring Integer for the two count columns lets JTable pick its number renderer; every
		 * other column is declared as String.
		 */
		public Class getColumnClass(int column) {
			switch(column) {
			case 4:
				return Integer.class;
			case 5:
				return Integer.class;
			default:
				return String.class;
			}

		} //fin getColClass

		public String getColumnName(int column) { 
	        return columnNames[column]; 
	    } 		
		
		/**
		 * Releases the list and the names when the model is garbage collected.
		 */
		protected void finalize() throws Throwable {
			dispose();
			super.finalize();
		}
		
		/**
		 * After dispose the list and the names are null, so the model must not be used again.
		 */
		public void dispose() {

			columnNames = null;
			
			if (moXMLFilesInfo != null)
				moXMLFilesInfo.clear();
			moXMLFilesInfo = null;
			
		}
		
	}

	/**
	 * Sets the schema without the chooser; the file must be non-null because its name is read, and
	 * unlike the chooser path its existence is not checked.
	 */
	public void setXSDFile(File resource) {
		moXSDFile = resource;
		txtEsquema.setText(resource.getName());
        activarPresentacion();
	}

}	// fin del interfaz Swing

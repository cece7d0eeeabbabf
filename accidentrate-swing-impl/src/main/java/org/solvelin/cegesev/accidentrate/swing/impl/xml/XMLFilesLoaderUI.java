package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.xml.XMLFileInfo;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoader;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoaderListener;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.utils.SimpleFileFilter;

/**
 * 
 * Muestra la información acerca de la carga de ficheros XML de accidentes
 * 
 */
public class XMLFilesLoaderUI extends javax.swing.JPanel implements XMLFilesLoaderListener {
	
	private static final long serialVersionUID = 5025909879480296231L;
	private final String WINDOW_TITLE = "tit_XMLFilesLoaderUI";
	
	private final String STR_PROVINCIA = "msg_info_XMLFilesLoader_provincia";
	private final String STR_TITULARIDAD = "msg_info_XMLFilesLoader_titularidad";
	private final String STR_INICIOEXPORT = "msg_info_XMLFilesLoader_inicioexport";
	private final String STR_FINEXPORT = "msg_info_XMLFilesLoader_finexport";
	private final String STR_ACCIDENTES = "msg_info_XMLFilesLoader_accidentes";
	private final String STR_DISCONFORMIDADES = "msg_info_XMLFilesLoader_disconformidades";
	
	
	/**
	 * This flag is true between the first activation and windowClosed, and it gates every
	 * callback.
	 */
	private boolean bVentanaCargada = false;
		
	// Carga de ficheros
	private XMLFilesLoader moXMLFileLoader = null;
	
	private int numFicherosCargados = 0;

    private File xsdFile;
    private File file;
    
    public void setXSDFile(File file) {
    	this.xsdFile = file;
    }
    
    public void setFile(File file) {
    	this.file = file;
    }	
	
	private XMLImportUI moXMLImportUI = null;			
	
	//*********************************************
	// BEGIN - internationalization
	//*********************************************
	private I18nManager i18nManager = ToolsLocator.getI18nManager();
	// END - internationalization
	private AccidentRateManager manager = AccidentRateLocator.getManager();
	/**
	 * Crea una instancia de esta clase
	 */
	public XMLFilesLoaderUI() {
		initComponents();
		setTranslation();
	}
	
	

	/**
	 * Asigna la interfaz de importación a la que se añaden los ficheros
	 * XML cargados
	 * 
	 * @param oXMLImportUI
	 */
	public void setXMLImportUI(XMLImportUI oXMLImportUI) {
		this.moXMLImportUI = oXMLImportUI;
	}
	
	
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        pnlXMLFileLoader = new javax.swing.JPanel();
        pgbAvance = new javax.swing.JProgressBar();
        scpMensajes = new javax.swing.JScrollPane();
        txtaMensajes = new javax.swing.JTextArea();
        txtInfo = new javax.swing.JTextField();

        pnlXMLFileLoader.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pgbAvance.setForeground(new java.awt.Color(49, 106, 197));

        // The bar is only ever switched between indeterminate and not, so it never shows a numeric
        // range.
        pgbAvance.setMaximum(0);
        txtaMensajes.setColumns(20);
        txtaMensajes.setEditable(false);
        txtaMensajes.setRows(5);
        scpMensajes.setViewportView(txtaMensajes);

        // Giving the read-only status field the panel background makes it look like a label.
        txtInfo.setBackground(getBackground());
        txtInfo.setEditable(false);

        org.jdesktop.layout.GroupLayout pnlXMLFileLoaderLayout = new org.jdesktop.layout.GroupLayout(pnlXMLFileLoader);
        pnlXMLFileLoader.setLayout(pnlXMLFileLoaderLayout);
        pnlXMLFileLoaderLayout.setHorizontalGroup(
            pnlXMLFileLoaderLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlXMLFileLoaderLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlXMLFileLoaderLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(txtInfo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                    .add(scpMensajes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                    .add(pgbAvance, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
                .addContainerGap())
        );
        pnlXMLFileLoaderLayout.setVerticalGroup(
            pnlXMLFileLoaderLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlXMLFileLoaderLayout.createSequentialGroup()
                .addContainerGap()
                .add(txtInfo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pgbAvance, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(scpMensajes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 147, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
        );
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlXMLFileLoader, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlXMLFileLoader, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
        );
    }// </editor-fold>

	
	private void btnCancelarActionPerformed(ActionEvent evt) {
		
	}
	
	/**
	 * Mediante este metodo, se sabe cuando una ventana se encuentra visible.
	 */
	public void windowActivated() {
		// Runs the load only on the first activation. windowClosed clears the flag, so reopening
		// starts a new load, and every listener callback returns early while the flag is false.
		if (bVentanaCargada) {
			return;
		}
		bVentanaCargada = true;
		numFicherosCargados = 0;
		
		// información inicial
		informarMensaje(getStringFromDate("dd_MM_yyyy_HH_mm_ss", new java.sql.Date(Calendar.getInstance().getTimeInMillis())));
		informarMensaje(i18nManager.getTranslation("msg_info_XMLFilesLoader_start"));			

		// -- barras de progreso
		pgbAvance.setIndeterminate(true);
		
		// The file and xsdFile passed here are whatever setFile and setXSDFile last stored, null
		// included, so both must be set before the first activation. This panel is registered as
		// the listener.
		moXMLFileLoader = manager.getXMLFilesLoader(file, xsdFile,  this);	
		moXMLFileLoader.run();
		
	}
	/**
	 * Metodo que se ejecuta cuando la ventana se cierra.
	 */
	public void windowClosed() {
		// si se ha iniciado un proceso de importacion, se detendra
		bVentanaCargada = false;
		// onXMLFileLoaded uses this reference, but it returns early once bVentanaCargada is false,
		// so it is not reached after this point.
		this.moXMLImportUI = null;
		stopXMLFileLoader();
	}
	
	/**
	 * Detiene el proceso de carga precedido
	 */
	private void stopXMLFileLoader() {
		
	}
	

	
	
	//*****************
	// XMLFilesLoaderListener
	//*****************
	
	/**
	 * Evento se lanza cuando se produce un error inesperado durante la lectura del documento.
	 * (Por norma general se debe a valores null en los nodos del xml o mala estructura). 
	 * Se pararan los procesos y se mostrara el mensaje de error para tratarlo 
	 */
	public void onXMLFileLoadError(String msgError) {
		// Events that arrive after windowClosed are dropped here, so they never touch the widgets
		// or the cleared moXMLImportUI.
		if (! bVentanaCargada) {return;}
		stopXMLFileLoader();
		
		// mostar información del error
		String sMsgErrorUser = i18nManager.getTranslation("msg_error_XMLFilesLoader_unexpected"); //$NON-NLS-1$
		txtInfo.setText(sMsgErrorUser);
		pgbAvance.setIndeterminate(false);
		informarMensaje("(...)\r\n"+sMsgErrorUser+"\r\n" + msgError); //$NON-NLS-1$ //$NON-NLS-2$
		JOptionPane.showMessageDialog(null, sMsgErrorUser, i18nManager.getTranslation(WINDOW_TITLE), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Este método se ejecuta cuando se produce algún evento en el proceso de carga.
	 * 
	 * @param msg
	 * @param toLog
	 * @param setTime
	 */	
	public void onEventStarted(String msg, boolean toLog, boolean setTime) {
		// toLog chooses between the log area and the single-line status field. setTime applies
		// only when writing to the log.
		if (! bVentanaCargada) {return;}
			
		if (toLog) {
			// writing on log
			if (setTime) {
				// Adds the time on its own line before the message, in the form "[HH:mm:ss]".
				informarMensaje("\r\n ["+ getStringFromDate("HH:mm:ss", new java.sql.Date(Calendar.getInstance().getTimeInMillis()))+"]"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			informarMensaje("  " + msg); //$NON-NLS-1$
			
		} else {
			// writing on status bar
			txtInfo.setText(msg);
		}
	}
	
	/**
	 * Este método se ejecuta cuando se ha cargado un fichero
	 * XML determinado.
	 * 
	 * @param xmlFileInfo
	 */	
	public void onXMLFileLoaded(XMLFileInfo xmlFileInfo) {
		
		if (! bVentanaCargada) {return;}	
		
		// Writes a three-line summary of one file: province, ownership and export range on the
		// first line, then the accident count, then the nonconformity count.
		informarMensaje("  " + i18nManager.getTranslation(STR_PROVINCIA) + " " + xmlFileInfo.getProvincia() //$NON-NLS-1$ //$NON-NLS-2$
		+ ", " + i18nManager.getTranslation(STR_TITULARIDAD) + " " + xmlFileInfo.getTitularidadEnum() //$NON-NLS-1$ //$NON-NLS-2$
		+ ", " + i18nManager.getTranslation(STR_INICIOEXPORT) + " " + xmlFileInfo.getFechaInicioExport() //$NON-NLS-1$ //$NON-NLS-2$
		+ ", " + i18nManager.getTranslation(STR_FINEXPORT) + " " + xmlFileInfo.getFechaFinExport() //$NON-NLS-1$ //$NON-NLS-2$
		+"\r\n" //$NON-NLS-1$
		+ "  " + i18nManager.getTranslation(STR_ACCIDENTES) + " " + xmlFileInfo.getNumAccidentes() + "\r\n" //$NON-NLS-1$ //$NON-NLS-2$
		+ "  "  + i18nManager.getTranslation(STR_DISCONFORMIDADES) + " " + xmlFileInfo.getNumDisconformidades()); //$NON-NLS-1$ //$NON-NLS-2$
		
		// añadir a la lista de informes disponibles para importar
		moXMLImportUI.addXMLFileInfo(xmlFileInfo);
		// This count becomes the "files loaded" total in onXMLFilesLoadFinish, while the analyzed,
		// error and warning totals come from the loader. It is reset when a new load starts.
		this.numFicherosCargados++;
	}	
	
	/**
	 * Este método se invoca cuando ha finalizado el análisis y carga
	 * de ficheros XML, ya sea correctamente o con errores.
	 * 
	 * @param cancel Indica si se ha cancelado el proceso.
	 * @param numFicherosAnalizados
	 * @param numFicherosConError
	 * @param numFicherosConAviso
	 */
	public void onXMLFilesLoadFinish(boolean cancel, int numFicherosAnalizados, int numFicherosConError, int numFicherosConAviso) {
		if (! bVentanaCargada) {return;}
		
		if (cancel) {
			informarMensaje("(...)\r\n"+i18nManager.getTranslation("msg_info_proceso_cancelado")); //NOI18N
		}
		
		// mensaje común para el TextArea
		StringBuffer sbMensaje = new StringBuffer();
		sbMensaje.append("\r\n--------------------------------\r\n"); //$NON-NLS-1$
		sbMensaje.append(i18nManager.getTranslation("msg_info_XMLFilesLoader_files_loaded") + " " + this.numFicherosCargados+"\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		sbMensaje.append(i18nManager.getTranslation("msg_info_XMLFilesLoader_files_analyzed") + " " + numFicherosAnalizados+"\r\n"); //$NON-NLS-1$ //$NON-NLS-2$			
		// The error and warning lines appear only for counts above zero, so a clean run shows just
		// the loaded and analyzed totals.
		if (numFicherosConError>0) {
			sbMensaje.append(i18nManager.getTranslation("msg_info_XMLFilesLoader_files_error") + " " + numFicherosConError+"\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (numFicherosConAviso>0) {
			// There is no trailing line break here because informarMensaje adds one.
			sbMensaje.append(i18nManager.getTranslation("msg_info_XMLFilesLoader_files_warning") + " " + numFicherosConAviso); //$NON-NLS-1$ //$NON-NLS-2$
		}		
		informarMensaje(sbMensaje.toString());
		
		txtInfo.setText(i18nManager.getTranslation(cancel ? "msg_info_proceso_cancelado_2" : "msg_info_proceso_fin_2")); //NOI18N
		pgbAvance.setIndeterminate(false);
		
		// mensaje para el popup				
		sbMensaje.delete(0, sbMensaje.length());
		// On cancel the popup shows only the cancel message, without any totals.
		if (cancel) {
			sbMensaje.append(i18nManager.getTranslation("msg_info_proceso_cancelado"));
		} else {
			sbMensaje.append(i18nManager.getTranslation("msg_info_XMLFilesLoader_fin_proceso")); //$NON-NLS-1$
			sbMensaje.append("\r\n " + i18nManager.getTranslation("msg_info_XMLFilesLoader_files_loaded") + " " + this.numFicherosCargados); //$NON-NLS-1$ //$NON-NLS-2$
			sbMensaje.append("\r\n  " + i18nManager.getTranslation("msg_info_XMLFilesLoader_files_analyzed") + " " + numFicherosAnalizados); //$NON-NLS-1$ //$NON-NLS-2$			
			if (numFicherosConError>0) {
				sbMensaje.append("\r\n  " + i18nManager.getTranslation("msg_info_XMLFilesLoader_files_error") + " " + numFicherosConError); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (numFicherosConAviso>0) {
				sbMensaje.append("\r\n  " + i18nManager.getTranslation("msg_info_XMLFilesLoader_files_warning") + " " + numFicherosConAviso); //$NON-NLS-1$ //$NON-NLS-2$
			}				
		}
		
		JOptionPane.showMessageDialog(null, sbMensaje.toString(), i18nManager.getTranslation(WINDOW_TITLE), JOptionPane.INFORMATION_MESSAGE);
	}	
	
	
	
	//*****************
	// Help functions
	//*****************
	
	/**
	 * Valores auxiliares para los componentes
	 */
	private void setTranslation() {
		
	}
	
	
	/**
	 * Informa de un nuevo mensaje en el log
	 * @param msg 
	 */
	private void informarMensaje(String msg) {
		// Every entry ends in \r\n, so the saved log always uses CRLF line endings.
		txtaMensajes.append(msg+"\r\n");
		// Moving the caret to the end scrolls the area so that the latest entry stays visible.
		txtaMensajes.setCaretPosition(txtaMensajes.getText().length());
	}
	/**
	 * Guarda el fichero de log
	 */
	public void saveFicheroLog() {
		
		// seleccionar fichero de log
		JFileChooser loFileChooser = new JFileChooser();
		loFileChooser.setDialogTitle(i18nManager.getTranslation("msg_info_savelog"));
		loFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// The second setFileFilter call below adds another choice and makes it the selected one,
		// so both filters are offered and .log starts selected.
		loFileChooser.setFileFilter(new SimpleFileFilter("Archivos de texto (*.txt)", "txt"));
		loFileChooser.setFileFilter(new SimpleFileFilter("Archivos de registro (*.log)", "log"));
		// The default name carries a day_month_year_hour_minute_second stamp. Using underscores
		// instead of colons keeps the name valid on file systems that reject ':'.
		loFileChooser.setSelectedFile(new File("carga_xml_accidentes_"+getStringFromDate("dd_MM_yyyy_HH_mm_ss", new java.sql.Date(Calendar.getInstance().getTimeInMillis()))+".log"));
		int returnVal = loFileChooser.showSaveDialog(this);
        if (returnVal != JFileChooser.APPROVE_OPTION){
        	return;
        }
        
        File f = loFileChooser.getSelectedFile();
        // FileOutputStream overwrites an existing file of the same name without asking.
        try (FileOutputStream fos = new FileOutputStream(f)) {
        	// The text is encoded with the platform default charset, and the line endings are the
        	// CRLF added by informarMensaje.
        	fos.write(txtaMensajes.getText().getBytes());
		} catch (Exception e) {
			// Any failure while opening or writing the file ends here. The user sees only the
			// translated error, and the details go to the stack trace.
			JOptionPane.showMessageDialog(null, i18nManager.getTranslation("msg_error_savelog"), i18nManager.getTranslation(WINDOW_TITLE), JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}	
	
	/**
	 * Crea la fecha y hora
	 * @param pattern
	 * @param date
	 * @return 
	 */
	private String getStringFromDate(String pattern, Date date) {		
		// Creates a new formatter on each call, because SimpleDateFormat instances are not
		// thread-safe. It uses the default locale and time zone.
		return new SimpleDateFormat(pattern).format(date);
	}	
	
	
	
	
    // Variables declaration - do not modify
    private javax.swing.JProgressBar pgbAvance;
    private javax.swing.JPanel pnlXMLFileLoader;
    private javax.swing.JScrollPane scpMensajes;
    private javax.swing.JTextField txtInfo;
    private javax.swing.JTextArea txtaMensajes;
    // End of variables declaration
	
}

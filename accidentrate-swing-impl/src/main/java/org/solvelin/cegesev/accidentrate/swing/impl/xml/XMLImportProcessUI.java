/*
 * Runs a background XML accident import and shows its progress in a Swing panel. The caller sets
 * the file list and the geocoding flag, and then the first windowActivated creates an
 * XMLImportProcess with this panel as its listener and starts it. The process reports back through
 * the listener methods, which fill two progress bars and a message area, and windowClosed cancels
 * the process. bVentanaCargada is shared by all of these: each listener callback returns early
 * while it is false. The accumulated log can be saved to a file, and showNoImportados lists the
 * accidents that were not imported.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.solvelin.andami.PluginServices;
import org.solvelin.cegesev.accidentrate.xml.XMLFileInfo;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.solvelin.utils.SimpleFileFilter;

public class XMLImportProcessUI extends JPanel implements XMLImportProcessListener{

	private static final long serialVersionUID = 6725907688554847874L;
	private final String WINDOW_TITLE = "tit_XMLImportProcessUI";
	/**
	 * Set to true on the first activation and back to false on close. A repeated activation
	 * therefore does not start a second process, and callbacks that arrive after close are
	 * dropped.
	 */
	private boolean bVentanaCargada = false;
	/**
	 * Null before activation and after stopXMLImportProcess. onXMLImportError, onXMLImportFinish
	 * and showNoImportados dereference it, so they must run while an import exists.
	 */
	private XMLImportProcess moXMLImportProcess = null;

	/**
	 * Must be set before windowActivated. It is handed to the process and summed by
	 * getNumTotalAccidentes.
	 */
	private List<XMLFileInfo> moXMLFilesInfo;
	/**
	 * Passed to the process when it starts. It also decides whether the summaries include geocoded
	 * counts, so changing it later only alters the messages.
	 */
	private boolean geocodificar=false;
	
	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	private WindowManager_v2 winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();

	public void setXMLFilesInfo(List<XMLFileInfo> obj) {
		this.moXMLFilesInfo = obj;
	}

    public void setGeocodificar(boolean geocodificar) {
        this.geocodificar = geocodificar;
    }


    /** Creates new form XMLImportProcessUI */
	public XMLImportProcessUI() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		pnlXMLFileLoader = new javax.swing.JPanel();
		pgbAvanceXMLFile = new javax.swing.JProgressBar();
		pgbAvanceAccidente = new javax.swing.JProgressBar();
		scpMensajes = new javax.swing.JScrollPane();
		txtaMensajes = new javax.swing.JTextArea();
		btnSaveLog = new javax.swing.JButton();

		pnlXMLFileLoader.setBorder(javax.swing.BorderFactory
				.createEtchedBorder());

		// These starting maximum, value and text are shown only until the first
		// updateFileProgressBar or updateAcciddenteProgressBar call replaces them.
		pgbAvanceXMLFile.setMaximum(10);
		pgbAvanceXMLFile.setValue(4);
		pgbAvanceXMLFile.setString("Procesando archivo");
		pgbAvanceXMLFile.setStringPainted(true);

		pgbAvanceAccidente.setMaximum(10);
		pgbAvanceAccidente.setValue(9);
		pgbAvanceAccidente.setString("Importando accidente x/y");
		pgbAvanceAccidente.setStringPainted(true);

		txtaMensajes.setColumns(20);
		txtaMensajes.setEditable(false);
		txtaMensajes.setRows(5);
		scpMensajes.setViewportView(txtaMensajes);

		org.jdesktop.layout.GroupLayout pnlXMLFileLoaderLayout = new org.jdesktop.layout.GroupLayout(
				pnlXMLFileLoader);
		pnlXMLFileLoader.setLayout(pnlXMLFileLoaderLayout);
		pnlXMLFileLoaderLayout
				.setHorizontalGroup(pnlXMLFileLoaderLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(org.jdesktop.layout.GroupLayout.TRAILING,
								pnlXMLFileLoaderLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(pnlXMLFileLoaderLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														scpMensajes,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														419, Short.MAX_VALUE)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														pgbAvanceAccidente,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														419, Short.MAX_VALUE)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														pgbAvanceXMLFile,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														419, Short.MAX_VALUE)
												.add(org.jdesktop.layout.GroupLayout.LEADING,
														pnlXMLFileLoaderLayout
																.createSequentialGroup()
																.add(btnSaveLog)))
										.addContainerGap()));
		pnlXMLFileLoaderLayout
				.setVerticalGroup(pnlXMLFileLoaderLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(pnlXMLFileLoaderLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(pgbAvanceXMLFile,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pgbAvanceAccidente,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(scpMensajes,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										141, Short.MAX_VALUE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlXMLFileLoaderLayout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnSaveLog))
								.addContainerGap()));

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(
				this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap().add(
						layout
								.createParallelGroup(
										org.jdesktop.layout.GroupLayout.TRAILING)
								.add(org.jdesktop.layout.GroupLayout.LEADING,
										pnlXMLFileLoader,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap().add(
						pnlXMLFileLoader,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addPreferredGap(
						org.jdesktop.layout.LayoutStyle.UNRELATED)));
		// The label is translated here, after layout, so the button takes its preferred width from
		// the translated text.
		btnSaveLog.setText(i18nManager.getTranslation("Save log"));

		btnSaveLog.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveFicheroLog(evt);
			}

		});

	}

	private void saveFicheroLog(java.awt.event.ActionEvent evt) {
		saveFicheroLog();
	}

	private void btnCancelarActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (moXMLImportProcess != null) {
			if (moXMLImportProcess.isAlive()) {
				moXMLImportProcess.cancelar();
			}
		}

	}

	private javax.swing.JButton btnSaveLog;
	private javax.swing.JProgressBar pgbAvanceAccidente;
	private javax.swing.JProgressBar pgbAvanceXMLFile;
	private javax.swing.JPanel pnlXMLFileLoader;
	private javax.swing.JScrollPane scpMensajes;
	private javax.swing.JTextArea txtaMensajes;

	private AccidentesNoImportadosGUI accNoImp;

	/**
	 * The table is built from the process's list of non-imported accidents, so this needs a live
	 * moXMLImportProcess. The listener reacts only to action 4, which is labelled as an XML export
	 * and calls exportarExcel. Button 2 only closes the dialog.
	 */
	public void showNoImportados() {
		this.accNoImp = new AccidentesNoImportadosGUI(this.moXMLImportProcess
				.getAccidentesNoImportados());
		// Botones 4 (exportar) y 2 (cerrar)
		final Dialog dialog = this.winManager.createDialog(
				this.accNoImp,
				this.i18nManager
						.getTranslation("_no_imported_accidents"), "",
				6);

		dialog.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (dialog.getAction() == 4) {
					XMLImportProcessUI.this.accNoImp.exportarExcel();
				}
			}

		});

		dialog.setButtonLabel(4, this.i18nManager
				.getTranslation("Export to XML"));
		dialog.setButtonLabel(2, this.i18nManager
				.getTranslation("Cerrar"));

		dialog.show(WindowManager.MODE.WINDOW);

	}

	/**
	 * Only the first activation after a load does anything. The flag is set before the process
	 * starts so that its earliest callbacks are not discarded. A timestamp header and the start
	 * message are written before any process output.
	 */
	public void windowActivated() {
		if (bVentanaCargada) {
			return;
		}
		bVentanaCargada = true;
		informarMensaje(getStringFromDate("dd_MM_yyyy_HH_mm_ss", new Date(
				Calendar.getInstance().getTimeInMillis())));
		informarMensaje(
				i18nManager.getTranslation("msg_info_XMLImportProcess_start"));

		// Passing this registers the panel as the listener for all progress, message, error and
		// finish events.
		moXMLImportProcess = new XMLImportProcess(moXMLFilesInfo, this,geocodificar);
		moXMLImportProcess.start();
	}


	/**
	 * The flag is cleared before cancelling, so any event the process sends while it stops is
	 * ignored.
	 */
	public void windowClosed() {
		bVentanaCargada = false;
		stopXMLImportProcess();
	}


	/**
	 * Cancels only while the process is still alive, and drops the reference in every case so a
	 * later activation creates a new one.
	 */
	private void stopXMLImportProcess() {
		if (moXMLImportProcess != null) {
			if (moXMLImportProcess.isAlive()) {
				moXMLImportProcess.cancelar();
			}
		}
		moXMLImportProcess = null;
	}

	/**
	 * Puts the bar into an empty state: maximum 0, value 0 and no text.
	 */
	private void initProgressBar(JProgressBar progressBar) {
		progressBar.setMaximum(0);
		progressBar.setValue(0);
		progressBar.setString("");
	}

	/**
	 * Adds up the accident count of every file, so files with 3 and 5 accidents give 8. The list
	 * and each file's count must be non-null, because intValue is called on every count.
	 */
	private int getNumTotalAccidentes() {
		XMLFileInfo oXMLFileInfo = null;
		int iNumTotalAccidentes = 0;
		for (int i = 0; i < moXMLFilesInfo.size(); i++) {
			oXMLFileInfo = moXMLFilesInfo.get(i);
			iNumTotalAccidentes += oXMLFileInfo.getNumAccidentes().intValue();
		}
		return iNumTotalAccidentes;
	}

	/**
	 * Forwards to informarMensaje only while the window is loaded, keeping the process's timestamp
	 * flag and indentation.
	 */
	public void onEventMessage(String msg, boolean setTime, int sangria) {
		if (!bVentanaCargada) {return;}
		informarMensaje(msg, setTime, sangria);
	}

	
	public void onXMLImportError(String msgError) {
		if (!bVentanaCargada) {
			return;
		}
		// All counts are read before stopXMLImportProcess because that call nulls the reference
		// they come from.
		String sMsgErrorUser = i18nManager.getTranslation("msg_error_XMLImportProcess_unexpected");
		String sNumAccidentesImportados = i18nManager.getTranslation("msg_info_XMLImportProcess_num_importados") + " " + moXMLImportProcess.getNumAccidentesImportados() + "/" + getNumTotalAccidentes();
		String sNumAccidentesGeocodificados = "";
		if (geocodificar){
		    // The trailing line break is part of this optional line, so with geocoding off an
		    // empty string leaves a blank line in the log.
		    sNumAccidentesGeocodificados = i18nManager.getTranslation("msg_info_Geocodificacion_num_total") + " " + moXMLImportProcess.getNumAccidentesGeocodificados()+ "/" + getNumTotalAccidentes()+"\r\n";
		}
		
		
		stopXMLImportProcess();

		// The log receives the full detail, including the raw error text. The dialog below shows
		// only the user-facing message and the imported count.
		informarMensaje("(...)" + "\r\n" + sNumAccidentesImportados + "\r\n" + sNumAccidentesGeocodificados + "\r\n" + sMsgErrorUser + "\r\n" + msgError);
		JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),
				sMsgErrorUser + "\n" + sNumAccidentesImportados,
			i18nManager.getTranslation("tit_XMLImportProcessUI"),
				JOptionPane.INFORMATION_MESSAGE);
	}

	
	/**
	 * Unlike the error path, this does not stop the process or clear its reference. The log shows
	 * imported against the total from getNumTotalAccidentes. Geocoded is shown against imported,
	 * not against the total, so 40 imported and 35 geocoded reads 35/40.
	 */
	public void onXMLImportFinish(boolean cancel) {
		if (!bVentanaCargada) {return;}
		if (cancel) {informarMensaje("(...)" + "\r\n" + i18nManager.getTranslation("msg_info_proceso_cancelado"));}
		StringBuffer sbMensaje = new StringBuffer();		
		sbMensaje.append("\r\n--------------------------------\r\n");
		sbMensaje.append(i18nManager.getTranslation("msg_info_XMLImportProcess_num_importados") + " " + moXMLImportProcess.getNumAccidentesImportados() + "/" + getNumTotalAccidentes()+"\r\n");
			
			if (geocodificar){
			    sbMensaje.append(i18nManager.getTranslation("msg_info_Geocodificacion_num_total") + " " + moXMLImportProcess.getNumAccidentesGeocodificados() + "/" + moXMLImportProcess.getNumAccidentesImportados()+"\r\n");
			}
			
		informarMensaje(sbMensaje.toString());
		
		// The accident bar text changes to a cancelled or finished label, while its value and
		// maximum keep their last values.
		pgbAvanceAccidente.setString(i18nManager.getTranslation(
						cancel ? "msg_info_proceso_cancelado_2"
								: "msg_info_proceso_fin_2"));

		// The buffer is reused for the dialog text, which lists counts without totals.
		sbMensaje.delete(0, sbMensaje.length());
		if (cancel) {
			sbMensaje.append(i18nManager.getTranslation("msg_info_proceso_cancelado"));
		} else {
			sbMensaje.append(i18nManager.getTranslation(
					"msg_info_XMLImportProcess_fin_proceso"));
		}
		sbMensaje.append("\n" + i18nManager.getTranslation("msg_info_XMLImportProcess_num_importados") + " " + moXMLImportProcess.getNumAccidentesImportados());
		if (geocodificar){
		    sbMensaje.append("\n" + i18nManager.getTranslation("msg_info_Geocodificacion_num_total") + " " + moXMLImportProcess.getNumAccidentesGeocodificados());
		}
		
		if (moXMLImportProcess.getNumAccidentesGeocodificados()<=0){
			// no hay funcionalidad para los accidentes no geocodificados
		}
		
		JOptionPane.showMessageDialog((Component) PluginServices
				.getMainFrame(), sbMensaje.toString(),
				i18nManager.getTranslation("tit_XMLImportProcessUI"),
				JOptionPane.INFORMATION_MESSAGE);
	}

	
	/**
	 * The maximum is set before the value because JProgressBar clamps the value to the current
	 * maximum. With a maximum of 10, calling setValue(15) before setMaximum(20) would leave the
	 * bar at 10.
	 */
	public void updateAcciddenteProgressBar(String msg, int value, int maxValue) {
		if (!bVentanaCargada) {
			return;
		}
		pgbAvanceAccidente.setString(msg);
		pgbAvanceAccidente.setMaximum(maxValue);
		pgbAvanceAccidente.setValue(value);
	}

	
	/**
	 * Same ordering and loaded-window guard as the accident bar, applied to the per-file bar.
	 */
	public void updateFileProgressBar(String msg, int value, int maxValue) {
		if (!bVentanaCargada) {
			return;
		}
		pgbAvanceXMLFile.setString(msg);
		pgbAvanceXMLFile.setMaximum(maxValue);
		pgbAvanceXMLFile.setValue(value);
	}
	
	
	private void setTranslation() {
	}

	/**
	 * Indents by sangria spaces, so 3 gives three leading spaces, while 0 or a negative value
	 * gives none. When setTime is true, a blank line and an indented [HH:mm:ss] line come before
	 * the message.
	 */
	private void informarMensaje(String msg, boolean setTime, int sangria) {
		StringBuffer sbSangria = new StringBuffer();
		for (int i = 1; i <= sangria; i++) {
			sbSangria.append(" ");
		}
		if (setTime) {
			txtaMensajes.append("\r\n"
					+ sbSangria.toString()
					+ "["
					+ getStringFromDate("HH:mm:ss", new Date(Calendar
							.getInstance().getTimeInMillis())) + "]"
					+ "\r\n");
		}
		txtaMensajes.append(sbSangria.toString() + msg + "\r\n");
		// Moving the caret to the end makes the scroll pane follow the newest line.
		txtaMensajes.setCaretPosition(txtaMensajes.getText().length());
	}

	/**
	 * Plain message with no timestamp and no indentation.
	 */
	private void informarMensaje(String msg) {
		informarMensaje(msg, false, 0);
	}

	/**
	 * Lets the user pick a file and writes the whole message area into it. A cancelled dialog
	 * writes nothing.
	 */
	private void saveFicheroLog() {

		/*
		 * Seleccionar el archivo de logs
		 */
		JFileChooser loFileChooser = new JFileChooser();
		loFileChooser
				.setDialogTitle(i18nManager.getTranslation("msg_info_savelog"));
		loFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		/* Filtros de ficheros para texto y registro */
		loFileChooser.setFileFilter(new SimpleFileFilter(
				"Archivos de texto (*.txt)", "txt"));
		// Each setFileFilter call also adds the filter to the choosable list, so both appear and
		// this .log filter is the one selected.
		loFileChooser.setFileFilter(new SimpleFileFilter(
				"Archivos de registro (*.log)", "log"));

		// The suggested name is import_accidentes_ followed by the current time in
		// day_month_year_hour_minute_second form and .log.
		loFileChooser.setSelectedFile(new File("import_accidentes_"
				+ getStringFromDate("dd_MM_yyyy_HH_mm_ss", new Date(Calendar
						.getInstance().getTimeInMillis())) + ".log"));

		int returnVal = loFileChooser.showSaveDialog(this);
		if (returnVal != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File f = loFileChooser.getSelectedFile();

		// An existing file is overwritten. getBytes uses the platform default charset, and
		// try-with-resources closes the stream on both success and failure.
		try (FileOutputStream fos = new FileOutputStream(f)) {
			fos.write(txtaMensajes.getText().getBytes());
		} catch (Exception e) {
			JOptionPane.showMessageDialog((Component) PluginServices
					.getMainFrame(),
				    i18nManager.getTranslation("msg_error_savelog"),
					i18nManager.getTranslation("tit_XMLImportProcessUI"),
					JOptionPane.ERROR_MESSAGE);
			
			e.printStackTrace();
		}
	}

	/**
	 * A new formatter is made on each call, so no formatter state is shared between calls. The
	 * java.sql.Date values passed in keep their full millisecond time, so hour, minute and second
	 * fields print correctly.
	 */
	private String getStringFromDate(String string, Date date) {
		return new SimpleDateFormat(string).format(date);
	}

	

}

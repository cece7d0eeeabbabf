package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JTable;

import org.apache.log4j.Logger;
import org.solvelin.cegesev.accidentrate.swing.impl.exporters.ExportCSVWorker;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Writes the rows of a JTable to a semicolon-separated CSV file and checks for thread interruption
 * so the export can be cancelled.
 */
public class ExportAccidentesNoImpCSVWorker {

	private static Logger logger = Logger.getLogger("ExportAccidentesNoImpCSVWorker");

	private JTable grid;
	private File file;
	private final String SEPARADOR_CAMPOS = ";";

	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	/**
	 * Creates a new instance of ExportAccidentesNoImpCSVWorker
	 */
	public ExportAccidentesNoImpCSVWorker(JTable grd, File archivo) {
		grid = grd;
		file = archivo;
	}

	/**
	 * Runs the CSV export, logging a message if the process was canceled.
	 * 
	 * @return always true.
	 */
	public Object construct() {
		try {
			// Thread.interrupted clears the flag. The thrown InterruptedException is reported as a
			// cancellation, not an error.
			if (Thread.interrupted()) {
				throw new java.lang.InterruptedException();
			}

			exportCSV();

		} catch (InterruptedException e) {
			logger.info(i18nManager
					.getTranslation("msg_info_import_csv_process_canceled"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Boolean.valueOf(true);
	}

	/**
	 * Writes the header and every row of the grid to
	 * "Accidentes No Importados.csv" inside the destination directory.
	 */
	public void exportCSV() throws InvocationTargetException, InterruptedException, IOException {

		if (Thread.interrupted()) {
			throw new java.lang.InterruptedException();
		}

		// file is the destination directory; the output file name is fixed.
		File accidentesFile = new File(file, "Accidentes No Importados.csv");
		String[] colNames = { "Cod Accidente", "Motivo", "Ruta del xml" };

		StringBuffer sbLinea = new StringBuffer();
		FileOutputStream fos = null;

		// If the stream cannot be opened, the error is printed and nothing is written. An existing
		// file is overwritten.
		try {
			accidentesFile.createNewFile(); // Creo el fichero destino
			fos = new FileOutputStream(accidentesFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (fos != null) {
			try {
			// Cabecera
			for (int i = 0; i < colNames.length; i++) {
				if (Thread.interrupted()) {
					throw new java.lang.InterruptedException();
				}
				if (sbLinea.length() > 0) {
					sbLinea.append(SEPARADOR_CAMPOS);
				}
				sbLinea.append(colNames[i]);
			}

			sbLinea.append("\r\n");
			// Bytes use the platform default charset, and lines end in CRLF.
			fos.write(sbLinea.toString().getBytes());
			sbLinea.replace(0, sbLinea.length(), "");

			// Datos
			for (int i = 0; i < grid.getRowCount(); i++) {
				if (Thread.interrupted()) {
					throw new java.lang.InterruptedException();
				}

				for (int j = 0; j < grid.getModel().getColumnCount(); j++) {
					if (Thread.interrupted()) {
						throw new java.lang.InterruptedException();
					}

					if (j > 0) {
						sbLinea.append(SEPARADOR_CAMPOS);
					}

					// Values are written with toString, in the columns' model order, and are quoted
					// only when they hold a separator, a double quote or a line break. A null cell
					// gives an empty field, so a row of 12, null, a.xml becomes "12;;a.xml".
					if (grid.getModel().getValueAt(i, j) != null) {
						sbLinea.append(ExportCSVWorker.escaparCSV(grid.getModel().getValueAt(i, j).toString()));
					} else {
						sbLinea.append("");
					}
				}

				sbLinea.append("\r\n");
				fos.write(sbLinea.toString().getBytes());
				sbLinea.replace(0, sbLinea.length(), "");
			}

			sbLinea = null;
			} finally {

			// Cierro el fichero destino
			if (fos != null) {
				fos.flush();
				fos.close();
			}
			}
		}
	}
}

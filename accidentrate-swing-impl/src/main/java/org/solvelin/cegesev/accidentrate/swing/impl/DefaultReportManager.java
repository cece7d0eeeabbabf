/*
 * Shows a compiled Jasper report in a window. The report is looked up as a classpath resource
 * under an informes folder and filled over a PostgreSQL connection opened from the accident
 * catalog's connection parameters. It is then embedded in a dialog from the tool window manager.
 * When the resource is missing or the parameters are not JDBC ones, showReport returns without
 * doing anything.
 */
package org.solvelin.cegesev.accidentrate.swing.impl;

import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Map;

import javax.swing.JComponent;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.solvelin.cegesev.accidentrate.swing.ReportManager;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultReportManager implements ReportManager {

	private static Logger logger = LoggerFactory.getLogger("ReportMgr");
	private WindowManager_v2 winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	@Override
	public void showReport(String jasperPath, String title, Map params) throws Exception {


		boolean bCerrarConexionAlSalir = false;

		// The name is joined to the folder with the platform separator; with a "/" separator,
		// "a.jasper" becomes "/informes/a.jasper".
		File file = getFileFromPath( java.io.File.separator + "informes" + java.io.File.separator + jasperPath);
		

		if (file != null && file.exists()) {

			jasperPath = file.getAbsolutePath();

			JasperPrint informe = null;


			DataStoreParameters connectionParams = AccidentCatalogLocator.getManager().getConnectionParams();
			if (connectionParams instanceof JDBCStoreParameters) {
				JDBCStoreParameters jdbcStore = (JDBCStoreParameters) connectionParams;
				Connection connection = DriverManager.getConnection(
						"jdbc:postgresql://"+jdbcStore.getHost()+":"+jdbcStore.getPort()+"/"+jdbcStore.getDBName(),
						jdbcStore.getUser(),
						jdbcStore.getPassword()
						);

				// The connection is closed in the finally block whether the fill succeeds or
				// fails. A fill error is logged and rethrown as a plain Exception whose message is
				// the translated error text followed by the library's message.
				try {
					informe = JasperFillManager.fillReport(jasperPath, params, connection);
				} catch (JRException e) {
					I18nManager i18nManager = ToolsLocator.getI18nManager();
					String sMensajeError = i18nManager.getTranslation("msg_error_report") +"\r\n" + e.getMessage();
					logger.error(sMensajeError);
					e.printStackTrace();
					throw new Exception(sMensajeError);
				} finally {
					connection.close();
				}
				// The viewer is created with exit-on-close turned off. Only its root pane is
				// placed in the dialog, sized to 900 by 700.
				JasperViewer jasperViewer = new JasperViewer(DefaultJasperReportsContext.getInstance(), informe, false, null, null);
				JComponent panel = jasperViewer.getRootPane();
				panel.setPreferredSize(new Dimension(900, 700));				
				//Create generic Dialog

				Dialog dialog2 = winManager.createDialog(panel,
						this.i18nManager.getTranslation(title), "", 2);
				dialog2.setButtonLabel(2, "Cerrar");
				dialog2.show(WindowManager.MODE.WINDOW);
			}
		}
	}

	/**
	 * Returns null when the class loader finds no such resource; otherwise the resource URL is
	 * converted to a File.
	 */
	private File getFileFromPath(String path) {
		URL config = getClass().getClassLoader().getResource(path);  
		if (config == null) {
			return null;
		}
		return ResourceFiles.toFile(config);
	} 

}

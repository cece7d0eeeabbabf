package org.solvelin.cegesev.accidentrate.swing.impl.exporters;

import java.io.File;
import java.net.URL;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.table.TableColumnModel;

import jxl.Workbook;
import jxl.format.CellFormat;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.task.AbstractMonitorableTask;
import org.solvelin.tools.task.SimpleTaskStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;

/**
 * Thread que se encarga de exportar las filas mostradas en una tabla
 * a una hoja de cálculo Excel a partir de una plantilla.
 */
public class ExportExcelWorker extends AbstractMonitorableTask {
  /**
   * Registro de las operaciones en log
   */
  private static Logger logger = LoggerFactory.getLogger(ExportExcelWorker.class);;
  
  // Nombre del fichero excel con el formato de plantilla para crear los informes
  private final String EXCEL_PLANTILLA_FOLDER = "plantillas";
  private final String EXCEL_PLANTILLA_FILE = "plantilla.xls";
  private File file = null;
  private FeatureTablePanel grid = null;
  
  private final String LBL_EXPORTANDO = "lbl_info_exportando_a_excel";
  private I18nManager i18nManager = null;
  
  private ApplicationManager application;

  /**
   * Constructor
   * 
   * @param file
   * @param tablePanel
   * @param title
   * @param connection
   */
  public ExportExcelWorker(File file, FeatureTablePanel tablePanel, String title,JDBCStoreParameters connection) {
    super("ExportExcelWorker");
    this.i18nManager = ToolsLocator.getI18nManager();
    
    this.file = file;
    this.grid = tablePanel;
   
    
    application = ApplicationLocator.getManager();
    
  }

  /**
   * Arranca la exportación de la información que está en el grid a una hoja de cálculo
   */
  public void run() {
    SimpleTaskStatus status = null;
    Workbook workbook = null;
    WritableWorkbook writableWorkbook = null;
    WritableSheet sheet = null;
    try {
      
      status = (SimpleTaskStatus)this.getTaskStatus();
      
      Object value = null;
      String columnTitle = null;
      int columnIndex = 0;
      Label label = null;
      
      logger.debug(i18nManager.getTranslation("lbl_CSVExportUI_start"));
      int totalRegs = grid.getJTable().getRowCount();
      status.setRangeOfValues(1, totalRegs);      
      
      // The template is found through the class loader. Its URL path is then used as a file path,
      // so it must resolve to a file on disk.
      workbook = Workbook.getWorkbook(getFileFromPath(File.separator + "informes"
          + File.separator + EXCEL_PLANTILLA_FOLDER + File.separator + EXCEL_PLANTILLA_FILE));      
      // The output file is a copy of the template. Data goes to its first sheet.
      writableWorkbook = Workbook.createWorkbook(file, workbook);
      sheet = writableWorkbook.getSheet(0);

      // comprobar si no se canceló el proceso
      if (Thread.interrupted())
        throw new InterruptedException();
      
      // Añadir los títulos de cada columna
      CellFormat titleCellFormat = sheet.getCell(0, 0).getCellFormat();
      TableColumnModel model = grid.getJTable().getColumnModel();
      
      for (int i=0; i < model.getColumnCount(); i++) {
        // Headers are written to row 0, in the order the table view shows its columns.
        label = new Label(i, 0, (String)model.getColumn(i).getHeaderValue(), titleCellFormat);
        sheet.addCell(label);
      }
      
      // comprobar si no se canceló el proceso
      if (Thread.interrupted())
        throw new InterruptedException();
            
      // Recorrer todas las filas de la tabla para escribir los datos en el fichero Excel
      
      for (int i = 0; i< totalRegs; i++) {

    	// After a cancel, finally still writes and closes the workbook, so the rows exported so
    	// far are kept.
    	if (status.isCancellationRequested()){
    		// Si ha cancelado, cerramos el fichero y retornamos
    		status.cancel();
    	    return ;
    	}

        // actualizar progreso
        status.setCurValue(i);

        status.message("Exporting rows ("+i+"/"+totalRegs+")");
        application.message("Exporting rows ("+i+"/"+totalRegs+")", 1);

        for (int j=0; j< model.getColumnCount(); j++) {
          columnTitle = (String)model.getColumn(j).getHeaderValue();
          columnIndex = model.getColumn(j).getModelIndex();
          // Objeto conteniendo el valor del campo que se está tratando
          value = grid.getJTable().getValueAt(i, columnIndex);          
          if (value != null) {
            //en caso de que el tipo de dato sea una fecha hay que darle formato
            if (value instanceof Date){
              DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
              value = df.format((Date)value);
            }
            
            // Table row i goes to sheet row i+2. The column is the model index. Null values leave
            // the cell empty.
            label = new Label(columnIndex, i+2, value.toString());
            sheet.addCell(label);
          }
        }

      }

      application.message("Process terminated", 1);
      
    } catch (Exception e) {
    	String title="Error in process";
    	logger.info(title,e);
    	if(status != null){
    		status.abort();
    	}
    	application.message("Process error", 2);
    	application.messageDialog("Se ha producido un error realizando el proceso y este terminara de forma inesperada.\n\n" + e.getMessage(), getName(), 2);
    } finally {
      // Errors while writing or closing are logged, and reported only when no earlier error or
      // cancellation has been reported.
      try {
        if (writableWorkbook != null) {
          writableWorkbook.write();
          writableWorkbook.close();
        }
      } catch (Exception e) {
        logger.info("Error writing the Excel file", e);
        if (status != null && status.isRunning()) {
          status.abort();
          application.message("Process error", 2);
          application.messageDialog("Se ha producido un error realizando el proceso y este terminara de forma inesperada.\n\n" + e.getMessage(), getName(), 2);
        }
      }
      if (workbook != null) {
        workbook.close();
      }
      
      if (status != null){
    	  // terminate is called only while the status still reports running.
    	  if (status.isRunning())
            status.terminate();
      }
    }
  }

  /**
   * Método que localiza el fichero excel con la plantilla para realizar los informes
   * @param path
   * @return
   */
  private File getFileFromPath(String path){
    URL config = getClass().getClassLoader().getResource(path);
    return ResourceFiles.toFile(config);
  }
}

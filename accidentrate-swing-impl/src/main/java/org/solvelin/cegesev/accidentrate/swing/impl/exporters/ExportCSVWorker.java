package org.solvelin.cegesev.accidentrate.swing.impl.exporters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.impl.panels.DefaultCSVExportPanel;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.dynobject.DynField;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.task.AbstractMonitorableTask;

/**
 * Thread que se encarga de obtener los resultados proporcionados por una
 * consulta genérica cuya información ha de exportarse a un fichero con formato
 * de valores separados por comas (CSV).
 */

public class ExportCSVWorker extends AbstractMonitorableTask {
    /**
     * Registro de las operaciones en log
     */
    private static Logger logger = Logger.getLogger("ExportCSVWorker");

    private ArrayList<ExportCSVInfo> exportsInfo;

    private File dir = null;
    private int numFicherosGenerados;

    /**
     * The date pattern that is actually used is the one built inside run().
     */
    private final String TIME_FORMAT = "dd_MM_yyyy-HH_mm_ss";
    private final String LBL_EXPORTANDO = "lbl_CSVExportUI_exportando";
    /**
     * This separator both joins the header and, as a regex, splits it again. It must stay free of
     * regex metacharacters.
     */
    private static final String SEPARADOR_CAMPOS = ";";

    private I18nManager i18nManager = null;
    private AccidentRateManager accidentRateManager = null;
    
    private FeatureStore store = null;
    private FeatureQuery query = null;
    private DefaultCSVExportPanel parentPanel = null;
    
    private String previousSQLBase;
    
    private String sql=null;

    /**
     * Constructor
     *
     * @param store
     * @param query
     * @param sql
     * @param dir
     * @param defaultCSVExportPanel
     */
    public ExportCSVWorker(FeatureStore store,FeatureQuery query, String sql,File dir,DefaultCSVExportPanel defaultCSVExportPanel) {
    	this.i18nManager = ToolsLocator.getI18nManager();
    	this.accidentRateManager = AccidentRateLocator.getManager();
    	this.store=store;
    	this.query=query;
    	// sql must not be null, because it is rewritten into view names just after this point.
    	this.dir = dir;
        // Las consultas se lanzan contra las vistas de cada tabla
        this.sql = sql.replaceAll("accidentes.accidentes", "accidentes.accidentes_vista")
			.replaceAll("accidentes.vehiculos", "accidentes.vehiculos_vista")
			.replaceAll("accidentes.conductores", "accidentes.conductores_vista")
			.replaceAll("accidentes.pasajeros", "accidentes.pasajeros_vista")
			.replaceAll("accidentes.peatones", "accidentes.peatones_vista");
    	exportsInfo = null;
    	this.parentPanel=defaultCSVExportPanel;
    }

    /**
     * Arranca la exportación de los resultados de las consultas a ficheros
     * con formato CSV.
     */
    public void run() {

        numFicherosGenerados = 0;
		// The filter's SQL is appended only when no SQL was passed in and the query has a filter.
		// previousSQLBase keeps the earlier base so that finally can put it back.
		if (StringUtils.isBlank(sql) && query != null && query.getFilter() != null) {
			// Hay que conseguir el SQL original que ha producido el
			// listado, ya que se quiere obtener todas las filas
			String querySQL = query.getFilter().getSQL();
			if (StringUtils.isNotBlank(querySQL)) {
				// Este SQL se añade al obtenido en parentPanel.getSQLBase()
				previousSQLBase = parentPanel.getSQLBase();
				// This runs before prepararConsultasExport, so the queries it returns are built
				// from the extended base.
				parentPanel.setSQLBase(parentPanel.getSQLBase() + " WHERE " + querySQL);
			}
		}

        exportsInfo = parentPanel.prepararConsultasExport();
           
        try {
            SimpleDateFormat formatter = null;
            String pattern = "yyyy-MM-dd_HH:mm:ss";
            formatter = new SimpleDateFormat(pattern);
            // Every file from one run shares this suffix, so they can be grouped by the start
            // time.
            String sufijo = formatter.format(new Date());

            // The loop stops early once interrupted. The counter includes only files that were
            // actually written. Queries with no rows return false and are not counted.
            for (int i=0; i < exportsInfo.size() && !isInterrupted(); i++) {
                Thread.yield();

                if (exportarCSV(exportsInfo.get(i), sufijo) )
                    numFicherosGenerados++;
            }
            
            // This dialog appears after the loop even when no file was generated.
            JOptionPane.showMessageDialog(null, i18nManager.getTranslation("_export_CSV_successfully"), 
				  i18nManager.getTranslation("_Export_CSV"), 
			    JOptionPane.INFORMATION_MESSAGE);
        } catch (java.lang.InterruptedException e) {
            // A cancelled export ends without a dialog. The finally block still restores the SQL
            // base.
            logger.info("Proceso de exportación a csv cancelado!");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("Error en la exportación a csv", e);
            JOptionPane.showMessageDialog(null, e.toString(),
                  i18nManager.getTranslation("_Export_CSV"),
                JOptionPane.ERROR_MESSAGE);
  	  String[] info = new String[1];
	  info[0] = String.valueOf(numFicherosGenerados);
            return;
        } finally {
    		// Volver a colocar el SQL base
    		parentPanel.setSQLBase(previousSQLBase);
        }
    }


    /**
     * Genera el fichero CSV a partir de la información de una consulta
     *
     * @param exportInfo Vista y sql de la consulta a exportar
     * @param sufijoFechaHora Sufijo a añadir al nombre del fichero que identifique la fecha/hora
     * 				del comienzo de la exportación
     * @return True en caso de que se generara sin problemas el fichero CSV correspondiente
     *  o false en caso contrario.
     */
    private boolean exportarCSV(ExportCSVInfo exportInfo, String sufijoFechaHora) throws InterruptedException,
    	InvocationTargetException, SQLException, IOException, Exception{

    	String tipoElemento = null;
    	File file = null;
    	FileOutputStream fos = null;
        String filePath = null;
        long totalRegs = 0;
        int i=0;
        
        tipoElemento = exportInfo.vista;
        FeatureStore store2 = null;
    	FeatureSet selection = null;
    	
        try {
            // 2. Obtener los resultados de la consulta y escribirlos en el fichero
			store2 = accidentRateManager.getFeatureStore("accidentes",tipoElemento, exportInfo.sql);
			FeatureQuery query= store2.createFeatureQuery();
			
			selection = store2.getFeatureSet(query);

            // comprobar si no se canceló el proceso
            if (Thread.interrupted())
                throw new InterruptedException();

            // When the query returns no rows, no file is created. fos stays null, so finally
            // closes nothing.
            if (selection.getSize() == 0)
                // La consulta no devolvió ningún resultado,
                // por lo que no se genera el fichero
                return false;

            // Número total de registros
            totalRegs = selection.getSize();

            //3. Se abre el fichero y se escribe la información
            filePath = dir + File.separator + tipoElemento + "_" + sufijoFechaHora +
					".csv";
            file = new File(filePath);
            // FileOutputStream creates or truncates the file anyway, so the result here is not
            // checked.
            file.createNewFile();

            fos = new FileOutputStream(file);

            // comprobar si no se canceló el proceso
            if (Thread.interrupted())
                throw new InterruptedException();
            
            //A partir del featureStore se obtienen los FeatureType y de éstos, los campos.
            StringBuffer sbLinea= new StringBuffer();
            
            // The header lists every field of every feature type, joined by the separator.
            List<FeatureType> ftypes= store2.getFeatureTypes();
            
            Iterator<FeatureType> it =ftypes.iterator();
            while (it.hasNext()){
            	FeatureType ftype= it.next();
            	DynField[] attrs=ftype.getDynFields();
            	for(int ix=0;ix<attrs.length;ix++){
            		if (Thread.interrupted())
            			throw new InterruptedException();
            		if (sbLinea.length()>0)
            			sbLinea.append(SEPARADOR_CAMPOS);
            		sbLinea.append(attrs[ix].getName());
            	}
            }
            // Split before the line break is appended. fieldNames then matches the header order,
            // so each data row has the same column count.
            String[] fieldNames=sbLinea.toString().split(SEPARADOR_CAMPOS);
            
            sbLinea.append("\r\n");
            // getBytes uses the platform default charset.
            fos.write(sbLinea.toString().getBytes());
            sbLinea.replace(0, sbLinea.length(),"");

                        
            if (Thread.interrupted())
                throw new InterruptedException();
            
            i=1;
        	DisposableIterator itfs=selection.fastIterator();
        	while (itfs.hasNext()){
        		Feature feat = (Feature)itfs.next();
        		if (Thread.interrupted())
                    throw new InterruptedException();
        		// A missing attribute or a null value leaves an empty cell between separators.
        		// Values are written in their default text form, quoted only when they hold a
        		// separator, a double quote or a line break.
        		for (int j=0;j< fieldNames.length;j++){
        			if (Thread.interrupted())
                        throw new InterruptedException();
                    if (j>0)sbLinea.append(SEPARADOR_CAMPOS);
                        
                    if (feat.getType().getAttributeDescriptor(fieldNames[j])!=null){
                        if (feat.get(fieldNames[j])!=null){
                        	sbLinea.append(escaparCSV(String.valueOf(feat.get(fieldNames[j]))));
                        }
                    }
                }
        		sbLinea.append("\r\n");
                // Escribir en el fichero CSV
                fos.write(sbLinea.toString().getBytes());
                sbLinea.replace(0, sbLinea.length(),"");
                i++;
            }
        	itfs.dispose();
            sbLinea= null;
            
        } finally {
			// This runs on every exit path, including the early return for empty results. true is
			// returned only after the stream has been flushed and closed.
			if (selection != null)
				selection.dispose();
			if (store2 != null)
				store2.dispose();
	            if (fos != null) {
	            	fos.flush();
	            	fos.close();
	            }
	        }
        return true;
    }


    /** The value, quoted when it holds the ";" separator, a double quote or a line break. */
    public static String escaparCSV(String valor) {
        if (valor.contains(SEPARADOR_CAMPOS) || valor.contains("\"")
                || valor.contains("\n") || valor.contains("\r"))
            return "\"" + valor.replace("\"", "\"\"") + "\"";
        return valor;
    }

    /**
     * Convierte el valor de un campo a su formato de texto
     *
     * @param value Objeto que almacena el valor del campo; en realidad sólo permite devolver la
     * conversión a texto de los tipos de datos reflejados más abajo, es decir, no se garantiza
     * que se obtenga la conversión correcta para cualquier tipo de dato.
     * @param type Tipo de dato, según la relación de constantes definida en la clase Types, del
     * campo que se encuentra almacenado en value.
     * @return Cadena de texto con el valor obtenido del campo value.
     */
    private String getFieldValue(Object value, int type) {
        String stringValue = null;

        if (value == null) {
            stringValue = "";
        } else {
            // Text values are quoted and inner double quotes become single quotes. Pairs are
            // replaced before a lone "\n", so "a\r\nb" becomes "a b" with one space. A lone "\r"
            // is kept.
            if ((type == Types.CHAR) || (type == Types.LONGVARCHAR) || (type == Types.VARCHAR)) {
                stringValue = "\"" + String.valueOf(value).replaceAll("\"", "'") + "\"";
                
                // Comprobar si existen saltos de linea en la cadena
                if (stringValue.indexOf("\n\r") != -1) {
                    stringValue = stringValue.replaceAll("\n\r", " ");
                }
                if (stringValue.indexOf("\r\n") != -1) {
                    stringValue = stringValue.replaceAll("\r\n", " ");
                }
                if (stringValue.indexOf("\n") != -1) {
                    stringValue = stringValue.replaceAll("\n", " ");
                }
            }
            else if ((type == Types.DOUBLE) || (type == Types.FLOAT) || (type == Types.DECIMAL)) {
                // El separador de decimales debe ser , en lugar de .
                stringValue = String.valueOf(value).replace('.', ',');
            } else if (type == Types.DATE) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                stringValue = formatter.format((Date)value);
            } else if (type == Types.BIT) {
                // BIT values must be Boolean, otherwise the cast throws.
                if ((Boolean)value)
                    stringValue = "true";
                else
                    stringValue = "false";
            } else
                stringValue = String.valueOf(value);
        }

        return stringValue;
    }


    /**
     * Obtiene el tipo de elemento al que hace referencia la vista de la que se ha obtenido
     * la información exportada a un fichero con formato CSV.
     *
     * @param vista Vista de BD cuya información se quiere exportar a un CSV.
     * @return El valor de la propiedad lbl_CSVExportUI_ + (vista) + "_csvfile" del fichero
     * de configuración.
     */
    private String getTipoElemento(String vista) {
        // For example, vista "peatones" reads the key lbl_CSVExportUI_peatones_csvfile.
        return i18nManager.getTranslation("lbl_CSVExportUI_" + vista + "_csvfile");
    }
}

package org.solvelin.cegesev.accidentrate.swing.impl.exporters;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.Time;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPropertiesUtil;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;
import org.solvelin.fmap.dal.store.jdbc.JDBCStoreParameters;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds a JasperReports PDF from the columns of a feature table. The report template is located
 * on the classpath under the informes/consultas folder.
 */
public class ExportPDFWorker{

	private static Logger			logger						= LoggerFactory.getLogger(ExportPDFWorker.class);
	
	// X a partir de la que se empiezan a situar los campos.
	private final int INIT_X_POSITION_FIELDS = 2; 
	// Nombre del fichero jrxml (plantilla del informe)
	private final String PLANTILLA_INFORME = "plantilla_consulta_generica.jrxml";
	// Nombre del fichero jrxml (informe generado)
	private final String JRXML_FILE_NAME_REPORT = "consulta_generica.jrxml";
	// Nombre del fichero jasper (plantilla del informe resultante de compilar el JRXML)
	private final String JASPER_FILE_NAME_REPORT = "consulta_generica.jasper";
	// Nombre del directorio desde donde buscará la librería jasperreports
	private final String LIBRARIES_DIR_NAME = "lib";
	// Nombre de la librería jasperreports
	private final String JASPER_JAR_NAME = "jasperreports-2.0.4.jar";
	// Anchura máxima de la sección de detalle
	private final int DETAIL_WIDTH = 780;
	
	// Sección que contiene el titulo de la columna (cabecera)
	private final String COLUMN_TITLE_SECTION = "<staticText>\n" +
	"   <reportElement\n" +
	"      mode=\"Transparent\"\n" +
	"      x=\"%LEFT%\"\n" +
	"      y=\"28\"\n" +
	"      width=\"%WIDTH%\"\n" +
	"      height=\"15\"\n" +
	"      forecolor=\"#C45A06\"\n" +
	"      key=\"txt-title\"/>\n" +
	"  <box topBorder=\"None\" topBorderColor=\"#C45A06\" leftBorder=\"None\" leftBorderColor=\"#C45A06\" rightBorder=\"None\" rightBorderColor=\"#C45A06\" bottomBorder=\"None\" bottomBorderColor=\"#C45A06\"/>\n" +
	"  <textElement textAlignment=\"Left\" verticalAlignment=\"Middle\">\n" +
	"     <font fontName=\"Trebuchet MS\" pdfFontName=\"Helvetica-Bold\" isBold=\"true\"/>\n" +
	"  </textElement>\n" +
	"  <text><![CDATA[%FIELD_NAME%]]></text>\n" +
	"</staticText>";
	
	// Sección que contiene el valor de la columna (valor)
	private final String FIELD_SECTION = "<textField %OTHER_TEXTFIELD_PARAM% isStretchWithOverflow=\"true\" isBlankWhenNull=\"true\" evaluationTime=\"Now\" hyperlinkType=\"None\"  hyperlinkTarget=\"Self\" >\n" +
	"	<reportElement\n" +	
	"		x=\"%LEFT%\"\n" +
	"		y=\"1\"\n" +
	"		width=\"%WIDTH%\"\n" +
	"		height=\"15\"\n" +
	"		key=\"textField-x\"\n" +
	"		stretchType=\"RelativeToTallestObject\"\n" +
	"		isPrintWhenDetailOverflows=\"true\"/>\n" +
	"	<box topBorder=\"None\" topBorderColor=\"#000000\" leftBorder=\"None\" leftBorderColor=\"#C45A06\" rightBorder=\"None\" rightBorderColor=\"#C45A06\" bottomBorder=\"None\" bottomBorderColor=\"#C45A06\"/>\n" +
	"	<textElement textAlignment=\"Left\">\n" +
	"		<font/>\n" +
	"	</textElement>\n" +
	"<textFieldExpression class=\"%FIELD_JAVA_CLASS%\"><![CDATA[$F{%FIELD_NAME%}]]></textFieldExpression>\n" +
	"</textField>";

	
	// El fichero a generar...
	private File					file						= null;	
	private FeatureTablePanel					grid						= null;	
	private String					title						= null;
	
	private final String LBL_GENERANDO_PDF = "lbl_info_export_a_pdf";
	
	private I18nManager i18nManager;	
	
	private JDBCStoreParameters conn;
	
	/** Ruta de los recursos de los informes de consultas. */
	private String JASPER_PATH = null;
	
	private AccidentRateSwingManager swingmanager = AccidentRateSwingLocator.getSwingManager();	

	/**
	 * Crea el exportador a PDF.
	 * @param file Fichero que contendrá el PDF generado.
	 * @param tablePanel Tabla que contiene los datos a exportar.
	 * @param title Título a mostrar en el PDF.
	 * @param connection Parámetros de conexión a la base de datos.
	 */
	public ExportPDFWorker(File file, FeatureTablePanel tablePanel, String title, JDBCStoreParameters connection) {
		
		// Inicializar parámetros
		JASPER_PATH = File.separator + "informes" + File.separator + "consultas";
		
		i18nManager = ToolsLocator.getI18nManager();
		
		this.file = file;
		this.grid = tablePanel;
		this.title = title;
		this.conn = connection;
	}

	/**
	 * Returns true on success or cancellation. Cancellation is only logged; other failures are
	 * printed and return false.
	 */
	public boolean construct() {
		try {
			generarPDF();
		} catch (InterruptedException e) {
			logger.info("Proceso de generación de PDF cancelado!");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Genera el PDF con el informe de la consulta.
	 */
	private boolean generarPDF() throws Exception, InterruptedException {
		
		boolean bCerrarConexionAlSalir = false;		
		int i = 0;
		
		try{
				
			// PASO 1: Calcula el número de columnas a exportar basándose 
			//         en el ancho máximo del detalle.
			//------------------------------------------------------------------------	
			int reportColumns = 0;
			int tableWidth = 0;

			TableColumnModel columnModel = grid.getJTable().getColumnModel();	
			
			// Columns are counted until their summed width reaches DETAIL_WIDTH, and the column
			// that crosses the limit is still counted. With widths 300, 300 and 300 the sums are
			// 300, 600 and 900, so three columns are counted and the loop stops.
			while(tableWidth < DETAIL_WIDTH && i < columnModel.getColumnCount()){
					
					tableWidth += columnModel.getColumn(i).getWidth();
					reportColumns++;
					
					// The index only advances while the sum stays under the limit. Once it reaches
					// the limit, the index stays on the last counted column and the while
					// condition ends the loop.
					if(tableWidth < DETAIL_WIDTH){
						
						i++;
						
					}
			}
			
			// PASO 2: Se lee la plantilla de informe.
			//------------------------------------------------------------------------
			StringBuffer sbTemplateData = readReportTemplate();
			informarParametrosPlantilla(sbTemplateData, columnModel, grid.getJTable().getModel(), reportColumns);
			
			// Se vuelca la cadena con el xml de la plantilla al fichero del informe generado.
			FileOutputStream fos = null;
			OutputStreamWriter osw = null;
			Connection connection = null;
			
			try{
				
				// The filled template is written in UTF-8 to consulta_generica.jrxml beside the
				// template, which stays untouched.
				fos = new FileOutputStream(new File(getFileFromPath(JASPER_PATH), JRXML_FILE_NAME_REPORT));
				
				// Thread.interrupted() clears the interrupt flag, so the thrown
				// InterruptedException is the only remaining sign of the cancellation.
				if(Thread.interrupted()){
					
					throw new InterruptedException();
					
				}		
				
				osw = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
				
				if(Thread.interrupted()){
					
					throw new InterruptedException();
					
				}			
				
				osw.write(sbTemplateData.toString());
				
				osw.flush();
				
			}catch(Throwable t){  
				
				throw t;
				
			}finally{
				
				// The writer is closed before the stream, so buffered characters reach the file.
				// Closing the writer also closes fos, and the second close has no further effect.
				if(osw != null){osw.close();}

				osw = null;
				
				if(fos != null){fos.close();}
				fos = null;
				
			}
			
			sbTemplateData = null;
			
			// Compila la plantilla y la guarda en fichero.
			compileJasper();
			
			// Si se ha interrumpido el proceso, se aborta.
			if(Thread.interrupted()){
				
					throw new InterruptedException();
					
			}
			
			// PASO 4: Rellena el informe y lo exporta a PDF.
			//------------------------------------------------------------------------
			Map<String, Object> parameters = new HashMap<String, Object> ();

			// These keys must match the parameter names declared in the compiled report, or the
			// values are not used by the fill.
			parameters.put("sqlSubInforme", conn.getSQL());
			parameters.put("nombre_consulta", title);
			
			connection = DriverManager.getConnection(
	                        "jdbc:postgresql://" +  conn.getHost() + ":" + conn.getPort() + "/" + conn.getDBName(),
	                        conn.getUser(), conn.getPassword());
			
			if (connection != null) {
				logger.debug("You made it, take control your database now!");
				
				File jasper = getFileFromPath(JASPER_PATH + File.separator + JASPER_FILE_NAME_REPORT);				
				JasperPrint jasperPrint;
				try {
					jasperPrint = JasperFillManager.fillReport(jasper.getAbsolutePath(), parameters, connection);
				} finally {
					connection.close();
				}
				// Interruption is checked only after the file is written, so a cancellation at
				// this point still leaves a complete PDF on disk.
				JasperExportManager.exportReportToPdfFile(jasperPrint, file.getAbsolutePath());
				
				if(Thread.interrupted()){							
						throw new InterruptedException();								
				}
				
				return true;
				
			} else {
				logger.debug("Failed to make connection!");
				
		        bCerrarConexionAlSalir = false;
		        
				return false;
				
			}							
			
		}catch(Exception e){
			
			if(e instanceof InterruptedException){
				
				// Si se ha interrumpido el proceso, se propaga la interrupción.
				throw (InterruptedException)e;
			
			}else{
				
				e.printStackTrace();
				throw new Exception(e.getMessage());
				
			}
			
		}
	}
	
	/**
	 * The resource is looked up on the classpath and turned into a File, so it must exist as a
	 * plain file on disk. If the lookup finds nothing, config is null and this throws
	 * NullPointerException.
	 */
	private File getFileFromPath(String path){
		// URL que apunta al recurso
	     URL config = getClass().getClassLoader().getResource(path);
	     // Obtenemos un File para leer el fichero
	     return ResourceFiles.toFile(config);
	}
	
	// Rellena la plantilla de informe con los parámetros correspondientes
	//------------------------------------------------------------------------
	private void informarParametrosPlantilla(StringBuffer template, TableColumnModel columnModel, 
			TableModel tableModel, int reportColumns) throws InterruptedException, InvocationTargetException{
		
		// title must not be null here, because replaceParameter passes it straight to
		// StringBuffer.replace.
		replaceParameter(template, "%REPORT_TITLE%", title);						
		
		replaceParameter(template, "%SQL%", "grid.getUnderlayingSQL()");
		
		int i = 0;
		int widthEfectivo = 0;
		int left = INIT_X_POSITION_FIELDS;
		
		StringBuffer sbSeccionStaticText = new StringBuffer();
		StringBuffer sbTitulosColumnas = new StringBuffer();
		StringBuffer sbSeccionField = new StringBuffer();
		StringBuffer sbDetalle = new StringBuffer();
		StringBuffer sbFields = new StringBuffer();

		String fieldName = null;
		String javaClass = null;
		
		TableColumn column = null;
		
		for(i = 0; i < reportColumns; i++){	
			
			// Reinicia las secciones con las plantillas de título y de campo.
			sbSeccionStaticText.replace(0, sbSeccionStaticText.length(), COLUMN_TITLE_SECTION);
			sbSeccionField.replace(0, sbSeccionField.length(), FIELD_SECTION);
			
			// Columna i-ésima del modelo de columnas.
			column = columnModel.getColumn(i);
			
			// Ancho a mostrar de la columna.
			widthEfectivo = column.getWidth();
			
			// Ajusta el ancho de la ultima columna para que la tabla se quede cuadrada, de no ser así
			// se desplazarían las siguientes columnas y podrían desbordar el ancho de la hoja.
			if (i == reportColumns-1 && widthEfectivo < (DETAIL_WIDTH-left)){				
				// The last column is stretched to end exactly at DETAIL_WIDTH. If left is 602 and
				// the column is 100 wide, it becomes 178 wide and ends at 780.
				widthEfectivo = (DETAIL_WIDTH-left);
			}
			
			// Nombre del campo
			fieldName = (String)column.getHeaderValue();
			
			replaceParameter(sbSeccionStaticText, "%LEFT%", String.valueOf(left));
			replaceParameter(sbSeccionStaticText, "%WIDTH%", String.valueOf(widthEfectivo));
			replaceParameter(sbSeccionStaticText, "%FIELD_NAME%", fieldName);
			
			replaceParameter(sbSeccionField, "%LEFT%", String.valueOf(left));
			replaceParameter(sbSeccionField, "%WIDTH%", String.valueOf(widthEfectivo));
			replaceParameter(sbSeccionField, "%FIELD_NAME%", fieldName);
			
			Class claseColumna = null;
			
			// Comparación del nombre del campo para evitar sacar la clase de una columna 
			// errónea en el caso de que esta haya sido movida de posición 
			// en la tabla con respecto al orden de columnas original.
			if(tableModel.getColumnName(column.getModelIndex()).equals(fieldName)){
					
					claseColumna = tableModel.getColumnClass(column.getModelIndex());
				
					// Para los campos de tipo java.sql.Date o java.sql.Time se cambian por java.util.Date
					if(claseColumna.equals(java.sql.Date.class) || claseColumna.equals(java.sql.Time.class)){
						
						javaClass = java.util.Date.class.getName();
						
					}else{
						
						javaClass = claseColumna.getName();
						
					}
				
			}
			
			replaceParameter(sbSeccionField, "%FIELD_JAVA_CLASS%", javaClass);

			if(Date.class.equals(claseColumna)){
				replaceParameter(sbSeccionField, "%OTHER_TEXTFIELD_PARAM%", "pattern=\"dd/MM/yyyy\"");
			}else if(Time.class.equals(claseColumna)){
				replaceParameter(sbSeccionField, "%OTHER_TEXTFIELD_PARAM%", "pattern=\"HH:mm:ss\"");
			}else{
				replaceParameter(sbSeccionField, "%OTHER_TEXTFIELD_PARAM%", "");
			}
			
			sbTitulosColumnas.append(sbSeccionStaticText.toString() + "\n");
			sbDetalle.append(sbSeccionField.toString() + "\n");

			sbFields.append("<field name=\"" + fieldName + "\" class=\"" + javaClass + "\"/>" + "\n");
			
			// Each column starts 2 units after the previous one ends. With the initial x of 2 and
			// widths 100 and 150, the columns start at 2, 104 and 256.
			left += widthEfectivo + 2;
			
			if(Thread.interrupted()){
				// Si se ha interrumpido el proceso, se aborta.
				throw new InterruptedException();
			}
		}
		
		// Reemplaza las secciones de campos y columnas en la plantilla.
		replaceParameter(template, "%FIELDS%", sbFields.toString());
		// The field declarations, headers and detail cells were built in the same column order.
		// Each of these placeholders is replaced once in the template.
		replaceParameter(template, "%CABECERA%", sbTitulosColumnas.toString());
		replaceParameter(template, "%DETALLE%", sbDetalle.toString());
		
		column = null;
		sbSeccionStaticText = null;
		sbTitulosColumnas = null;
		sbSeccionField = null;
		sbFields = null;
		
	}
	
	// Reemplaza un parámetro en la plantilla
	private void replaceParameter(StringBuffer data, String parameter, String value){
		
		// Only the first occurrence is replaced, so each placeholder must appear once per buffer.
		// A missing placeholder is ignored. A null value makes StringBuffer.replace throw
		// NullPointerException.
		int index = data.indexOf(parameter);
		
		if(index == -1){
			
			return;
			
		}else{
			
			data.replace(index, index + parameter.length(), value);
			
		}				
	}
	
	// Lee la plantilla de informe
	//------------------------------------------------------------------------
	private StringBuffer readReportTemplate() throws Exception, InterruptedException, FileNotFoundException, IOException{
		
		File templateFile = getFileFromPath(JASPER_PATH + File.separator + PLANTILLA_INFORME);
		
		// A missing template fails with a translated message that includes the absolute path that
		// was looked up.
		if (!templateFile.exists()){
			
			throw new Exception(
					i18nManager.getTranslation("msg_error_export_pdf_no_template")	+ "\n[" + templateFile.getAbsolutePath() + "]");
			
		}else{
			
			StringBuffer sbTemplateData = new StringBuffer();
			
			String linea = null;
			InputStreamReader reader = new InputStreamReader(new FileInputStream(templateFile), Charset.forName("UTF-8"));
			BufferedReader buffer = new BufferedReader(reader);
			
			// Every line, including the last, is rejoined with "\r\n" whatever its original ending
			// was.
			while((linea = buffer.readLine()) != null){
				
				sbTemplateData.append(linea + "\r\n");
				
			}
			
			buffer.close();
			
			if(Thread.interrupted()){
				// Si se ha interrumpido el proceso, se aborta.
				throw new InterruptedException();
			}
			
			linea = null;
			buffer = null;
			reader = null;
			
			return sbTemplateData;
		}
	}	
	
	// PASO 3: Compila la plantilla de informe
	//------------------------------------------------------------------------
	private void compileJasper() throws InterruptedException, JRException{
		
		JRPropertiesUtil utils = JRPropertiesUtil.getInstance(DefaultJasperReportsContext.getInstance());
		utils.setProperty("net.sf.jasperreports.compiler.classpath", ResourceFiles.toFile(JasperCompileManager.class.getProtectionDomain().getCodeSource().getLocation()).getPath());
		 
		File jasper_plantilla = new File(getFileFromPath(JASPER_PATH), JRXML_FILE_NAME_REPORT);		
		JasperDesign jasperDesign;
		
		jasperDesign = JRXmlLoader.load(jasper_plantilla);
		
		//Compilamos el informe generado a consulta_generica.jasper, el que se rellena después
        JasperCompileManager.compileReportToFile(jasperDesign, new File(getFileFromPath(JASPER_PATH), JASPER_FILE_NAME_REPORT).getAbsolutePath());
	}
}

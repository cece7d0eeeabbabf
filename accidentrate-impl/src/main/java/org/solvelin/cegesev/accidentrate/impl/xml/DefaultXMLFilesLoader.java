/*
 * Loads accident reports from one XML file or a whole directory tree on a daemon thread,
 * validating each file against an XSD and turning it into report, accident, vehicle, person and
 * image objects for a listener. run rewrites the schema's root tag into a temporary schema with a
 * fixed target namespace and builds a validating parser on it. For each XML file it writes a
 * temporary copy whose INFORME tag points at that namespace. analizarXML parses the copy, and the
 * informarXXX methods, called back by procesarNodo through reflection, walk the DOM. Per-file
 * error and warning flags on the shared handler feed the counters reported when the load ends.
 */
package org.solvelin.cegesev.accidentrate.impl.xml;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Date;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringUtils;
import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.AccidentEntity;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.solvelin.cegesev.accidentrate.entities.Conductor;
import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;
import org.solvelin.cegesev.accidentrate.entities.EnumTitularidadCarretera;
import org.solvelin.cegesev.accidentrate.entities.ImagenAccidente;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.entities.Pasajero;
import org.solvelin.cegesev.accidentrate.entities.Peaton;
import org.solvelin.cegesev.accidentrate.entities.TipoCarga;
import org.solvelin.cegesev.accidentrate.entities.Vehiculo;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultAccidentImport;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultConductor;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultImagenAccidente;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultInforme;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultPasajero;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultPeaton;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultTipoCarga;
import org.solvelin.cegesev.accidentrate.impl.entities.DefaultVehiculo;
import org.solvelin.cegesev.accidentrate.xml.XMLFileInfo;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoader;
import org.solvelin.cegesev.accidentrate.xml.XMLFilesLoaderListener;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.omg.CORBA.portable.ApplicationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Subclasses Thread so the load runs apart from the caller: construct, then start, and call
 * cancelar from any thread to stop it. One instance performs one load, because the parser, the
 * handler, the counters and the current DOM live in fields.
 */
public class DefaultXMLFilesLoader extends Thread implements XMLFilesLoader {

	private static Logger logger = LoggerFactory
			.getLogger(DefaultXMLFilesLoader.class);

	/**
	 * File or directory given to the constructor; run picks the directory walk or the single-file
	 * path from it.
	 */
	private File file;
	/**
	 * Original XML file being walked; loadImagen resolves the croquis directory from its
	 * grandparent, so it must be set before generarXMLFileInfo runs.
	 */
	private File currentFile;
	private File xsdFile;

	/** Objeto a notificar de los eventos */
	private XMLFilesLoaderListener listener = null;
	private XMLTagsMappingHelper xmlTagsMappingHelper = null;

	/**
	 * Public methods of each entity interface, cached once by inicializarColeccionMetodos;
	 * findMethod searches these arrays for setters, so they must be filled before any property is
	 * mapped.
	 */
	private java.lang.reflect.Method[] metodosAccidente = null;
	private java.lang.reflect.Method[] metodosInforme = null;
	private java.lang.reflect.Method[] metodosVehiculo = null;
	private java.lang.reflect.Method[] metodosTipoCarga = null;
	private java.lang.reflect.Method[] metodosConductor = null;
	private java.lang.reflect.Method[] metodosPasajero = null;
	private java.lang.reflect.Method[] metodosPeaton = null;
	private java.lang.reflect.Method[] metodosImagenAccidente = null;
	/**
	 * Volatile so a value set by cancelar on another thread is seen by the loader; the work stops
	 * at the next check, not at once.
	 */
	private volatile boolean cancelado = false;
	private DocumentBuilderFactory docBuilderFactory = null;
	private DocumentBuilder docBuilder = null;

	/**
	 * DOM of the file being analysed, shared between analizarXML and generarXMLFileInfo; it is set
	 * to null when a file is rejected.
	 */
	private Document doc = null;
	/**
	 * One handler serves every file: initFlags clears it before each parse, and the DOM walk also
	 * raises withError and withWarning itself for mapping, value and image problems.
	 */
	private XMLErrorHandler errHandler = null;

	/**
	 * Written both as targetNamespace and default xmlns of the temporary schema and as the default
	 * xmlns of each INFORME tag, so the document elements fall in the namespace the schema
	 * declares.
	 */
	private final String XSD_NAMESPACE = "urn:nonstandard:test";
	
	/**
	 * JAXP attribute names set on the factory: the first selects W3C XML Schema validation, the
	 * last supplies the schema file.
	 */
	private final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	private final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
	private final String W3C_XML_SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
	private final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";

	// Estadísticas del análisis
	private int iNumFicherosAnalizados = 0;
	/**
	 * The three counters are only increased in analizarXML and are sent to the listener in
	 * onXMLFilesLoadFinish.
	 */
	private int iNumFicherosConError = 0;
	private int iNumFicherosConAvisos = 0;

	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	/**
	 * Fetched in run and used by comprobarDisconformidad to ask whether a road stretch exists in
	 * the catalog.
	 */
	private AccidentCatalogManager mgrCarreteras;
	private AccidentRateManager accidentManager;
	/**
	 * Fetched again at the start of each file and handed to every DefaultAccidentImport built for
	 * that file.
	 */
	private FeatureStore accidentStore;

	/**
	 * Only stores its arguments and fetches the accident manager; setDaemon must come before
	 * start, and it keeps this thread from holding the JVM open.
	 */
	public DefaultXMLFilesLoader(File file, File xsdFile,
			XMLFilesLoaderListener listener) {
		this.file = file;
		this.xsdFile = xsdFile;
		this.listener = listener;

		accidentManager =
                AccidentRateLocator.getManager();

		setDaemon(true);
	}

	/**
	 * Only sets the flag; run still ends with onXMLFilesLoadFinish, passing cancelado as true.
	 */
	public void cancelar() {
		cancelado = true;
	}

	/**
	 * Setup order matters: closing date, schema rewrite, parser configuration, tag mapping and
	 * method cache must all exist before the first file is walked. An exception escaping setup or
	 * the walk sends onXMLFileLoadError and skips the finish callback.
	 */
	public void run() {
		File xsdTempFile = null;
		try {
			mgrCarreteras = AccidentCatalogLocator.getManager();
			// The informes count as "to import" only the accidents from the closing date on.
			DefaultInforme.fechaCierreMod = accidentManager.getSQLDate(accidentManager.getClosingDate());
			
			// Read with the platform charset, and FileWriter below writes with the same charset,
			// so the text round-trips unchanged.
			String content = readFile(this.xsdFile.getAbsolutePath(), Charset.defaultCharset());
			
			// Skips the XML declaration and any whitespace, then captures the root start tag
			// without its closing '>'. For "<?xml version="1.0"?>\n<xs:schema a="b">" group 1 is
			// "<xs:schema a="b"". Without DOTALL the declaration must sit on one line; with no
			// match xsdLabel stays empty and the schema is used as read.
			String regex = "<\\?xml.*?>\\s*(<[^>]*)>";
			
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(content);
			
			String xsdDef = "";
			String xsdLabel= "";
			if (matcher.find()){
				
				xsdDef = matcher.group(1);
				if(StringUtils.isNotBlank(xsdDef)){
					// The prefix is the text between '<' and the first ':', so "xs" in the
					// example. A root tag without a prefix makes substring throw, which ends run
					// through its catch, where the listener gets onXMLFileLoadError.
					xsdLabel = xsdDef.substring(1, xsdDef.indexOf(":"));
					if(StringUtils.isNotBlank(xsdLabel)){
						// Replaces the whole captured root tag, dropping its original attributes,
						// with one that keeps the same prefix and sets qualified elements and the
						// fixed target namespace. The '>' left in content closes the new tag.
						content = content.replace(xsdDef, "<"+xsdLabel + ":schema " +
														"xmlns:"+xsdLabel+"=\""+ W3C_XML_SCHEMA + "\" " +
														"elementFormDefault=\"qualified\" " +
														"attributeFormDefault=\"unqualified\" " +
														"xmlns=\"" + XSD_NAMESPACE + "\" " +
														"targetNamespace=\"" + XSD_NAMESPACE + "\"");
					}
				}
			}
			
			// With a null suffix the name ends in ".tmp"; the schema's own directory must be
			// writable.
			xsdTempFile = File.createTempFile("xsd_", null, this.xsdFile.getParentFile());
			// The temp file was just created empty, so append mode writes the content from its
			// start.
			FileWriter fileWriter = new FileWriter(xsdTempFile, true);
		    BufferedWriter bw = new BufferedWriter(fileWriter);
		    bw.write(content);
		    // Closing flushes the content, which has to be on disk before the parser reads the
		    // schema source.
		    bw.close();
			
			this.docBuilderFactory = DocumentBuilderFactoryImpl.newInstance();
			// schemaLanguage only takes effect on a validating, namespace-aware factory; without
			// these, documents would be parsed but not checked against the schema.
			this.docBuilderFactory.setValidating(true);
			this.docBuilderFactory.setNamespaceAware(true);
			// Impedimos la resolución de entidades externas en los XML
			this.docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			this.docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			this.docBuilderFactory.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
			
			// add the xsd file to the XML parser
			this.docBuilderFactory.setAttribute(JAXP_SCHEMA_SOURCE, xsdTempFile);
			
			// Created once and reused for every file, so each parse validates against the same
			// temporary schema.
			this.docBuilder = docBuilderFactory.newDocumentBuilder();
			// Creamos y registramos el ErrorHandler
			this.errHandler = new XMLErrorHandler();
			// With this handler, validation problems are recorded in flags that analizarXML
			// inspects after each parse.
			this.docBuilder.setErrorHandler(this.errHandler);

			// Obtenemos los datos de correspondencia de los tags
			this.xmlTagsMappingHelper = new XMLTagsMappingHelper();
			// The mapping must be loaded before any informarPropiedadObjeto call, which looks
			// every tag up in it.
			this.xmlTagsMappingHelper.load();

			// Inicializamos las colecciones de métodos
			this.inicializarColeccionMetodos();

			// Construimos la estructura de directorios a partir de la variable
			// 'file'
			if (this.file.isDirectory()) {
				// A fresh list of finished directory paths is shared by the whole recursion.
				this.analizarDirectorio(xsdTempFile, this.file, new ArrayList(),xsdLabel);
			} else {
				// The adapted copy is parsed and then deleted by analizarXML; the original is
				// passed for its name and for image lookup.
				this.analizarXML(adaptXMLFile(xsdTempFile, this.file, xsdLabel),this.file);
			}
		} catch (Exception e) {
			// Any failure is printed and reported with the starting path; the return skips the
			// finish callback and the log line, while finally still removes the temp schema.
			e.printStackTrace();
			if (listener != null) {
				listener.onXMLFileLoadError(String.valueOf(this.file));
			}
			return;
		} finally {
			// The temp schema is removed even when setup fails. In that case the catch sends
			// onXMLFileLoadError before run returns.
			if (xsdTempFile != null) {
				xsdTempFile.delete();
			}
		}

		// Reached after a full walk or after cancellation; the counters hold what was processed
		// until then.
		if (listener != null) {
			listener.onXMLFilesLoadFinish(this.cancelado,
					this.iNumFicherosAnalizados, this.iNumFicherosConError,
					this.iNumFicherosConAvisos);
		}

		logger.info("Thread XMLFilesLoader finalizado! (cancelado:"
				+ this.cancelado + ")");
	}

	/**
	 * Adds xmlns and schemaLocation attributes to the INFORME tag of the XML
	 * file and returns a temp file with the modifications
	 */
	private File adaptXMLFile(File xsdTempFile, File xmlTempFile, String xsdLabel) {
		FileWriter xmlFileWriter;
		BufferedWriter xmlWriter;
		File fXML = null;

		try {
			String contentXML = readFile(xmlTempFile
					.getAbsolutePath(), Charset.defaultCharset());
			String regexInforme = "<INFORME ([^>]*)COD_INFORME";
			contentXML = contentXML.replaceAll(regexInforme, "<INFORME xmlns=\""
					+ XSD_NAMESPACE + "\" " 
					+ "xmlns:"+xsdLabel+"=\""
					+ W3C_XML_SCHEMA_INSTANCE + "\" "
					+ xsdLabel+":schemaLocation=\""
					+ XSD_NAMESPACE + " "
					+ "file:" + xsdTempFile.getName()+ "\" "
					+ "COD_INFORME");

			// The copy sits next to its original and ends in ".tmp", so isAnXMLFile does not take
			// it for an input file.
			fXML = File.createTempFile("xml_", null, xmlTempFile
					.getParentFile());
			String filenameXML = fXML.getName();
			
			xmlFileWriter = new FileWriter(fXML, true);
			
			System.out.println(filenameXML);
			xmlWriter = new BufferedWriter(xmlFileWriter);
			xmlWriter.write(contentXML);
			xmlWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
			// A null result makes the parse in analizarXML throw; it is reported there as
			// unexpected and counted in no statistic.
			return null;
		}

		return fXML;
	}

	/**
	 * Runs once per load; getMethods on an interface also returns the methods of its
	 * super-interfaces.
	 */
	private void inicializarColeccionMetodos() {
		this.metodosAccidente = Accidente.class.getMethods();
		this.metodosInforme = Informe.class.getMethods();
		this.metodosVehiculo = Vehiculo.class.getMethods();
		this.metodosTipoCarga = TipoCarga.class.getMethods();
		this.metodosConductor = Conductor.class.getMethods();
		this.metodosPasajero = Pasajero.class.getMethods();
		this.metodosPeaton = Peaton.class.getMethods();
		this.metodosImagenAccidente = ImagenAccidente.class.getMethods();
	}

	/**
	 * Lists the directory once, analyses its XML files first and then recurses depth-first into
	 * its subdirectories. aDirsAnalizados holds absolute paths of finished subdirectories, which
	 * are skipped if met again. Yield and cancel checks run after every entry.
	 */
	private void analizarDirectorio(File xsdTempFile, File dir, ArrayList aDirsAnalizados, String xsdLabel) {
		if (!dir.isDirectory())
			return;

		listener.onEventStarted(
				this.i18nManager.getTranslation(
						"msg_info_XMLFilesLoader_accion_dir", new String[] { dir
								.getAbsolutePath() }), false, true);

		ArrayList aFicherosXML = new ArrayList();
		ArrayList aSubDirectorios = new ArrayList();
		java.io.File[] dirFiles = dir.listFiles();

		for (int i = 0; i < dirFiles.length; ++i) {
			if (dirFiles[i].isDirectory()) {
				// The list holds path strings, so indexOf compares the absolute path text.
				if (aDirsAnalizados.indexOf(dirFiles[i].getAbsolutePath()) == -1) {
					aSubDirectorios.add(dirFiles[i]);
				}
			} else {
				if (this.isAnXMLFile(dirFiles[i])) {
					aFicherosXML.add(dirFiles[i]);
				}
			}
			this.yield();
			if (cancelado)
				return;
		}

		// --- Primero procesamos los ficheros XML ---
		// ficheros .xml
		File auxfile;
		for (Iterator it = aFicherosXML.iterator(); it.hasNext();) {
			auxfile = (File) it.next();
			this.analizarXML(adaptXMLFile(xsdTempFile, auxfile, xsdLabel), auxfile);

			this.yield();
			if (cancelado)
				return;
		}

		// --- Ahora recorremos los subdirectorios ---
		File f = null;

		for (Iterator it = aSubDirectorios.iterator(); it.hasNext();) {
			f = (File) it.next();
			this.analizarDirectorio(xsdTempFile, f, aDirsAnalizados, xsdLabel);
			// The path is recorded only after its subtree has been fully processed.
			aDirsAnalizados.add(f.getAbsolutePath());

			this.yield();
			if (cancelado)
				return;
		}
	}

	/**
	 * Accepts a name whose text after the last dot is "xml" in any case: "a.XML" passes, while
	 * ".xml" (dot at index 0), "a." and "a" do not.
	 */
	private boolean isAnXMLFile(File f) {
		String sFileName, sExtension;
		int i;

		sFileName = f.getName();
		i = sFileName.lastIndexOf('.');

		if (i > 0 && i < sFileName.length() - 1) {
			sExtension = sFileName.substring(i + 1).toLowerCase();
			return sExtension.equals("xml");
		} else {
			return false;
		}
	}

	/**
	 * For one file: fetch the store, reset the handler flags, parse the adapted copy, reject it on
	 * validation errors, otherwise walk the DOM and pass the XMLFileInfo to the listener. The temp
	 * copy is removed on every exit path.
	 */
	private void analizarXML(File tempFile, File originalFile) {
		String msg = null;
		XMLFileInfo fi = null;
		boolean bFicheroConAviso = false;

		try {
			if (cancelado)
				return;
			
			// The store is fetched per file, and every accident built from this file is tied to
			// it.
			accidentStore = accidentManager.getFeatureStore(
                    "accidentes", "accidentes"
            );

			msg = this.i18nManager
					.getTranslation("msg_info_XMLFilesLoader_file")
					+ " " + originalFile.getName();

			listener.onEventStarted(msg, false, true);
			listener.onEventStarted(msg + " ...", true, true);

			// ---- Analizamos y obtenemos el DOM (const_XMLFileInfo) si no
			// hay
			// errores ----
			this.errHandler.initFlags();

			// The parse runs after the flags were reset, so only this file's problems are seen;
			// validation problems land in the handler rather than ending the parse.
			this.doc = this.docBuilder.parse(tempFile);

			// Counted only when parse returns; a parse that throws goes to the generic catch
			// without being counted.
			++this.iNumFicherosAnalizados;

			if (this.errHandler.withError) {
				listener.onEventStarted(this.i18nManager
						.getTranslation("msg_error_XMLFilesLoader_invalid_file"),
						true, false);
				// Reports the last exception the handler received, which may be a warning received
				// after the error.
				listener.onEventStarted("L."
						+ this.errHandler.saxParseException.getLineNumber()
						+ " - "
						+ this.errHandler.saxParseException.getMessage(),
						true, false);
				this.doc = null;
				++this.iNumFicherosConError;
				// An invalid file is rejected here: it gives no XMLFileInfo.
				return;
			} else if (this.errHandler.withWarning) {
				listener.onEventStarted(this.i18nManager
						.getTranslation("msg_info_XMLFilesLoader_warn"), true,
						false);
				bFicheroConAviso = true;
				// A file with validation warnings is still walked and delivered.
				++this.iNumFicherosConAvisos;
			}

			if (cancelado)
				return;

			// ---- Analizamos el const_XMLFileInfo obteniendo la información
			// ----

			this.currentFile = originalFile;

			// Uses this.doc and currentFile set above; returns null if cancelled mid-walk, in
			// which case nothing is delivered.
			fi = this.generarXMLFileInfo();

			if (cancelado)
				return;

			if (fi != null) {
				fi.setXmlFileName(originalFile.getAbsolutePath());
				// Catches errors raised during the walk, such as a missing setter or a bad value;
				// the file is counted as erroneous but still handed to the listener.
				if (this.errHandler.withError) {
					this.doc = null;
					++this.iNumFicherosConError;
				}
				// bFicheroConAviso keeps a file counted once when validation and, for example, an
				// unreadable image both raised a warning.
				if (!bFicheroConAviso && this.errHandler.withWarning) {
					++this.iNumFicherosConAvisos;
				}
				listener.onXMLFileLoaded(fi);
			}
		} catch (Exception e) {
			// Any other failure, including a null temp copy, only produces a message; no counter
			// changes here.
			listener.onEventStarted(this.i18nManager
					.getTranslation("msg_error_XMLFilesLoader_unexpected"),
					true, false);
			e.printStackTrace();
			return;
		} finally {
			// Runs on every return, including rejection and cancellation, so no adapted copy is
			// left behind.
			if (tempFile != null) {
				tempFile.delete();
			}
		}

	}

	/**
	 * Reads the whole file into memory before decoding it.
	 */
	static String readFile(String path, Charset encoding)
			throws IOException {
		byte[] encoded = Files.readAllBytes(Paths.get(path));
		return new String(encoded, encoding);
	}

	/**
	 * Comprueba la disconformidad y la actualiza con el resultado
	 * 
	 * @param accidente
	 */
	private boolean comprobarDisconformidad(AccidentImport accidente) {
		// Classifies the road ownership of an imported accident and may change it. No road code
		// gives true with no change; a catalog lookup failure gives true with no change. An
		// accident declared AUTONOMICA that is not in the catalog becomes DESCONOCIDA and is
		// marked not to import; one not declared AUTONOMICA but found in the catalog becomes
		// AUTONOMICA, also not imported. Otherwise the stored disconformidad is returned.
		boolean bCarreteraEnCatalogo = false;
		String codCarretera = accidente.getDvcCodCarretera();
		Date fecha = accidente.getFechaAccidente();
		Double pk = accidente.getPK();

		// Comprobamos si la carretera está en el catálogo
		if (codCarretera == null || codCarretera.equals("")) {
			return true;
		}

		// Only the date matters here; with a null date the lookup is skipped and the road counts
		// as not in the catalog.
		if (fecha != null && codCarretera != null && !codCarretera.equals("")) {
			try {
				bCarreteraEnCatalogo = this.mgrCarreteras.existsStrech(
						codCarretera, fecha,
						EnumTitularidadCarretera.CIT.getValue(), pk);
			} catch (Exception e) {
				bCarreteraEnCatalogo = false;
				return true;
			}
		}
		// Example: titularidad AUTONOMICA, road absent for that date and PK, so the accident ends
		// DESCONOCIDA with importar false.
		if (accidente.getTitularidad() != null
				&& accidente.getTitularidad().intValue() == EnumTitularidad.AUTONOMICA
						.getValue() && !bCarreteraEnCatalogo) {
			accidente.setTitularidad(new Integer(EnumTitularidad.DESCONOCIDA
					.getValue()));
			accidente.setImportar(false);
			return true;
		}
		// A null titularidad matches neither branch and falls through to the stored flag.
		if (accidente.getTitularidad() != null
				&& accidente.getTitularidad().intValue() != EnumTitularidad.AUTONOMICA
						.getValue() && bCarreteraEnCatalogo) {
			accidente.setTitularidad(new Integer(EnumTitularidad.AUTONOMICA
					.getValue()));
			accidente.setImportar(false);
			return true;
		}

		return accidente.getDisconformidad();
	}

	/**
	 * Analiza el DOM y devuelve la información obtenida
	 * 
	 * @return XMLFileInfo
	 */
	private DefaultXMLFileInfo generarXMLFileInfo() {

		// Scans only the document's top-level children; a document has one root element, so at
		// most one report per file.
		DefaultXMLFileInfo loXMLFileInfo = new DefaultXMLFileInfo();
		DefaultInforme informe = null;
		NodeList nodos = this.doc.getChildNodes();

		for (int i = 0; i < nodos.getLength(); ++i) {
			Node nodo = nodos.item(i);

			if (cancelado)
				return null;

			if (nodo.getNodeType() == Node.ELEMENT_NODE
					&& ((Element) nodo).getTagName().equals("INFORME")) {

				informe = new DefaultInforme();
				// Passes the INFORME element itself: it is not ACCIDENTE, so procesarNodo maps its
				// attributes and calls informarInforme back for each child element.
				informarInforme(informe, nodo);

				if (cancelado)
					return null;

				// Revisar esta parte
				List<AccidentImport> accidentes = informe.getAccidentesImport();
				// The report's province comes from the first accident; a report without accidents
				// keeps it unset.
				if (accidentes.size() > 0) {
					informe.setProvincia(accidentes.get(0).getProvincia());
				}

				loXMLFileInfo.addInforme(informe);
			}
		}
		return loXMLFileInfo;
	}

	/**
	 * Receives the INFORME element and, through procesarNodo, each nested element; only ACCIDENTE
	 * elements become accident imports, everything else is mapped onto the report.
	 */
	private void informarInforme(DefaultInforme informe, Node nodo) {
		if (cancelado)
			return;
		String sNodeName = nodo.getNodeName();
		if (sNodeName.equals("ACCIDENTE")) {
			DefaultAccidentImport accidente = new DefaultAccidentImport(accidentStore);
			informarAccidente(accidente, nodo);
			// The accident is linked to its report only after its content is read; then the
			// ownership check runs, and PKOriginal keeps the PK as it stands after that check.
			accidente.setInforme(informe);
			if (cancelado)
				return;
			this.comprobarDisconformidad(accidente);
			if (cancelado)
				return;
			accidente.setPKOriginal(accidente.getPK());
			informe.getAccidentesImport().add(accidente);
		} else {
			this.procesarNodo(informe, nodo, "informarInforme");
		}
	}

	/**
	 * Receives an ACCIDENTE element and its descendants through procesarNodo. VEHICULOS, PEATONES
	 * and CROQUIS are containers whose matching children become objects; any other element is
	 * mapped onto the accident.
	 */
	private void informarAccidente(DefaultAccidentImport accidente, Node nodo) {
		if (cancelado)
			return;
		String sNodeName = nodo.getNodeName();
		if (sNodeName.equals("VEHICULOS")) {
			NodeList childNodes = nodo.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); ++i) {
				if (cancelado)
					return;
				Node childNode = childNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& ((Element) childNode).getTagName().equals("VEHICULO")) {
					DefaultVehiculo vehiculo = new DefaultVehiculo();
					// Copies the accident code known at this moment, so it is only filled if
					// COD_ACCIDENTE came from an attribute or an earlier element.
					vehiculo.setCodAccidente(accidente.getCodAccidente());
					informarVehiculo(vehiculo, childNode);
					accidente.getVehiculos().add(vehiculo);
				}
			}
		} else if (sNodeName.equals("PEATONES")) {
			NodeList childNodes = nodo.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); ++i) {
				Node childNode = childNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& ((Element) childNode).getTagName().equals("PEATON")) {
					DefaultPeaton peaton = new DefaultPeaton();
					try {
						peaton.setCodAccidente(accidente.getCodAccidente());
						informarPeaton(peaton, childNode);
						accidente.getPeatones().add(peaton);
					} catch (Exception e) {
						// A failing pedestrian marks the file as erroneous but the remaining
						// children are still read.
						errHandler.withError = true;
						listener.onEventStarted(this.i18nManager
								.getTranslation("lbl_Error")
								+ " " + e.getMessage(), true, false);
						logger.error(e.getMessage());
					}
				}
			}
		} else if (sNodeName.equals("CROQUIS")) {
			NodeList childNodes = nodo.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); ++i) {
				if (cancelado)
					return;
				Node childNode = childNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& ((Element) childNode).getTagName().equals("IMAGEN")) {
					DefaultImagenAccidente imagenAccidente = new DefaultImagenAccidente();
					informarImagenAccidente(imagenAccidente, childNode);
					// The image bytes are loaded after the IMAGEN element is read, because the
					// path is built from its id and file name.
					this.loadImagen(imagenAccidente);
					try {
						accidente.getImagenes().add(imagenAccidente);
					} catch (Exception e) {
						errHandler.withError = true;
						listener.onEventStarted(this.i18nManager
								.getTranslation("lbl_Error")
								+ " " + e.getMessage(), true, false);
						logger.error(e.getMessage());
					}
				}
			}
		} else {
			// These marker elements carry their meaning by presence alone; they still go through
			// procesarNodo for any mapped attributes or text.
			if (sNodeName.equals("CON_INTERSECCION")) {
				accidente.setConInterseccion(Boolean.TRUE);
			} else if (sNodeName.equals("SIN_INTERSECCION")) {
				accidente.setConInterseccion(Boolean.FALSE);
			}
			this.procesarNodo(accidente, nodo, "informarAccidente");
		}
	}

	/**
	 * Builds the path from the XML file's grandparent: for /data/lote/xml/a.xml and id 5 with
	 * image "p.jpg" it reads /data/lote/croquis/5/p.jpg. A missing grandparent, a path outside
	 * croquis or a missing file leaves the image without data and raises no message.
	 */
	private void loadImagen(ImagenAccidente imagenAccidente) {
		File f = this.currentFile.getParentFile().getParentFile();

		if (f == null)
			return;

		// f se corresponde al directorio base para las fotos
		File imageFile = new File(f.getAbsolutePath() + File.separator
				+ "croquis" + File.separator + imagenAccidente.getId()
				+ File.separator + imagenAccidente.getImagen());

		// Compares canonical paths, so names containing ".." or symbolic links that resolve
		// outside croquis are rejected.
		if (!isInsideDirectory(new File(f.getAbsolutePath() + File.separator
				+ "croquis"), imageFile))
			return;

		if (imageFile.exists()) {

			String msgError = null;

			try {

				// The buffer is sized from the file length, cast to int.
				byte[] data = new byte[(int) imageFile.length()];

				FileInputStream fis = new FileInputStream(imageFile);

				try {
					fis.read(data);
				} finally {
					fis.close();
				}

				imagenAccidente.setData(data);

			} catch (FileNotFoundException e) {
				msgError = this.i18nManager.getTranslation(
						"msg_warn_XMLFilesLoader_image_not_exists",
						new String[] { imageFile.getAbsolutePath() });
			} catch (Exception e) {
				msgError = this.i18nManager.getTranslation(
						"msg_warn_XMLFilesLoader_image_not_loaded",
						new String[] { imageFile.getAbsolutePath() });
			}

			// Image read failures become a warning on the file, not an error.
			if (msgError != null) {
				this.errHandler.withWarning = true;
				listener.onEventStarted(msgError, true, false);
				logger.warn(msgError);
			}

		}

		return;
	}

	/**
	 * Appending the separator prevents a sibling such as "croquis2" from passing the prefix test
	 * for "croquis"; a canonicalisation failure counts as outside.
	 */
	private boolean isInsideDirectory(File dir, File child) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return child.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Receives a VEHICULO element and its descendants. PASAJEROS holds passenger elements, names
	 * starting with TIPO_CARGA become load entries, and CONDUCTOR becomes the driver; everything
	 * else is mapped onto the vehicle.
	 */
	private void informarVehiculo(DefaultVehiculo vehiculo, Node nodo) {
		if (cancelado)
			return;
		String sNodeName = nodo.getNodeName();
		if (sNodeName.equals("PASAJEROS")) {
			NodeList childNodes = nodo.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); ++i) {
				if (cancelado)
					return;
				Node childNode = childNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& ((Element) childNode).getTagName().equals("PASAJERO")) {
					DefaultPasajero pasajero = new DefaultPasajero();
					try {
						pasajero.setCodAccidente(vehiculo.getCodAccidente());
						pasajero.setCodVehiculo(vehiculo.getCodVehiculo());
						informarPasajero(pasajero, childNode);
						vehiculo.getPasajeros().add(pasajero);
					} catch (Exception e) {
						errHandler.withError = true;
						listener.onEventStarted(this.i18nManager
								.getTranslation("lbl_Error")
								+ " " + e.getMessage(), true, false);
						logger.error(e.getMessage());
					}
				}
			}
		} else if (sNodeName.length() > 10
				&& sNodeName.substring(0, 10).equals("TIPO_CARGA")) {
			TipoCarga tipoCarga = new DefaultTipoCarga();
			tipoCarga.setTipoCarga(new Integer(sNodeName.substring(10)));
			try {
				tipoCarga.setCodAccidente(vehiculo.getCodAccidente());
				tipoCarga.setCodVehiculo(vehiculo.getCodVehiculo());
				// Only the attributes of the load element are mapped; its child nodes are not
				// read.
				this.informarObjetoConAtributos(tipoCarga, nodo);
				vehiculo.getCarga().add(tipoCarga);
			} catch (Exception e) {
				errHandler.withError = true;
				listener.onEventStarted(this.i18nManager
						.getTranslation("lbl_Error")
						+ " " + e.getMessage(), true, false);
				logger.error(e.getMessage());
			}
		} else if (sNodeName.equals("CONDUCTOR")) {
			DefaultConductor conductor = new DefaultConductor();
			try {
				// Accident and vehicle codes are copied before the driver is read, so they depend
				// on the vehicle's earlier attributes or elements.
				conductor.setCodAccidente(vehiculo.getCodAccidente());
				conductor.setCodVehiculo(vehiculo.getCodVehiculo());
				informarConductor(conductor, nodo);
				vehiculo.setConductor(conductor);
			} catch (ApplicationException e) {
				errHandler.withError = true;
				listener.onEventStarted(this.i18nManager
						.getTranslation("lbl_Error")
						+ " " + e.getMessage(), true, false);
				logger.error(e.getMessage());
			}
		} else {
			this.procesarNodo(vehiculo, nodo, "informarVehiculo");
		}
	}

	/**
	 * Also the reflective target procesarNodo finds by this name with the exact parameter type
	 * DefaultPasajero; changing either makes nested passenger elements go unread, with only a
	 * printed stack trace.
	 */
	private void informarPasajero(DefaultPasajero pasajero, Node nodo) {
		if (cancelado)
			return;
		this.procesarNodo(pasajero, nodo, "informarPasajero");
	}

	/**
	 * Same reflective contract as informarPasajero, for DefaultConductor.
	 */
	private void informarConductor(DefaultConductor conductor, Node nodo) {
		if (cancelado)
			return;
		this.procesarNodo(conductor, nodo, "informarConductor");
	}

	/**
	 * Same reflective contract as informarPasajero, for DefaultPeaton.
	 */
	private void informarPeaton(DefaultPeaton peaton, Node nodo) {
		if (cancelado)
			return;
		this.procesarNodo(peaton, nodo, "informarPeaton");
	}

	/**
	 * Same reflective contract as informarPasajero, for DefaultImagenAccidente.
	 */
	private void informarImagenAccidente(DefaultImagenAccidente imagenAccidente,
			Node nodo) {
		if (cancelado)
			return;
		this
				.procesarNodo(imagenAccidente, nodo,
						"informarImagenAccidente");

	}

	/**
	 * Maps attributes first, then the element body: a single text child such as "<EDAD>34</EDAD>"
	 * or a single CDATA child sets one property. Any other content re-enters sMetodoInformarObjeto
	 * for each child element, skipping text between them. An empty element sets nothing beyond its
	 * attributes.
	 */
	private void procesarNodo(Object obj, Node nodo, String sMetodoInformarObjeto) {
		if (cancelado)
			return;

		java.lang.reflect.Method m = null;
		Node childNode = null;
		NodeList childNodes = null;

		if (nodo.hasAttributes()) {
			informarObjetoConAtributos(obj, nodo);
		}
		childNodes = nodo.getChildNodes();
		if (childNodes.getLength() == 1
				&& childNodes.item(0).getNodeType() == Node.TEXT_NODE) {
			this.informarObjetoConTextNode(obj, nodo);
		} else if (childNodes.getLength() == 1
				&& childNodes.item(0).getNodeType() == Node.CDATA_SECTION_NODE) {
			this.informarObjetoConCDATA(obj, nodo);
		} else {
			try {
				// Se invoca por reflexión el método informarXXX correspondiente a cada hijo
				m = (this.getClass()).getDeclaredMethod(sMetodoInformarObjeto,
						new Class[] { obj.getClass(), Node.class });

				for (int i = 0; i < childNodes.getLength(); ++i) {
					childNode = childNodes.item(i);
					if (childNode.getNodeType() == Node.ELEMENT_NODE) {
						m.invoke(this, new Object[] { obj, childNode });
					}
				}

			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	private void informarObjetoConTextNode(Object obj, Node nodo) {
		NodeList childNodes = nodo.getChildNodes();

		if (!(childNodes.getLength() == 1 && childNodes.item(0)
						.getNodeType() == Node.TEXT_NODE))
			return;

		// Text values are looked up by element name, node type "ELEMENT_NODE" and the name of the
		// enclosing element.
		this.informarPropiedadObjeto(obj, nodo.getNodeName(), "ELEMENT_NODE",
				nodo.getParentNode().getNodeName(), nodo.getTextContent());
	}

	private void informarObjetoConCDATA(Object obj, Node nodo) {
		NodeList childNodes = nodo.getChildNodes();

		if (!(childNodes.getLength() == 1 && childNodes.item(0)
						.getNodeType() == Node.CDATA_SECTION_NODE))
			return;

		this.informarPropiedadObjeto(obj, nodo.getNodeName(), "ELEMENT_NODE",
				nodo.getParentNode().getNodeName(), childNodes.item(0)
						.getNodeValue());
	}

	private void informarObjetoConAtributos(Object obj, Node nodo) {
		informarObjetoConAtributos(obj, nodo, null);
	}
	/**
	 * The one-argument form uses the element itself as parent, so attributes are looked up under
	 * their owning element's name, while text is looked up under the enclosing element's name.
	 */
	private void informarObjetoConAtributos(Object obj, Node nodo, Node parent) {
		if(parent == null){
			parent = nodo;
		}
		if (!nodo.hasAttributes())
			return;

		Node atributo;
		NamedNodeMap atributos = nodo.getAttributes();

		for (int i = 0; i < atributos.getLength(); ++i) {
			atributo = atributos.item(i);
			this.informarPropiedadObjeto(obj, atributo.getNodeName(),
					"ATTRIBUTE_NODE", parent.getNodeName(), atributo
							.getNodeValue());
		}
	}

	private void informarPropiedadObjeto(Object obj, String sNodeName,
			String sNodeType, String sParentNodeName, String sValue) {

		String className = obj.getClass().getName();

		// For these entity objects the mapping key uses the first interface the runtime class
		// declares directly, so mapping entries are written against interface names.
		if (!obj.getClass().isAssignableFrom(AccidentEntity.class)) {
			className = obj.getClass().getInterfaces()[0].getName();
		}

		XMLTagMappingInfo xmlTagMappingInfo = this.xmlTagsMappingHelper
				.getXMLTagMappingInfo(className, sParentNodeName, sNodeType,
						sNodeName);

		// Tags without a mapping or without a property name are ignored silently.
		if (xmlTagMappingInfo == null
				|| xmlTagMappingInfo.getPropertyName() == null)
			return;

		java.lang.reflect.Method metodo = null;
		Object[] objValue = null;
		String sIdElemento = null;
		String msgError = null;

		// Checked in this order and the first matching interface wins; sIdElemento only feeds
		// error messages.
		if (obj instanceof Informe) {
			metodo = this.findMethod(this.metodosInforme, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "COD_INFORME: " + ((Informe) obj).getCodInforme();
		} else if (obj instanceof Accidente) {
			metodo = this.findMethod(this.metodosAccidente, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "COD_ACCIDENTE: " + ((Accidente) obj).getCodAccidente();
		} else if (obj instanceof Vehiculo) {
			metodo = this.findMethod(this.metodosVehiculo, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "COD_VEHICULO: " + ((Vehiculo) obj).getCodVehiculo();
		} else if (obj instanceof TipoCarga) {
			metodo = this.findMethod(this.metodosTipoCarga, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "CARGA: COD_TIPO_MATERIAL: "
					+ ((TipoCarga) obj).getCodTipoMaterial();
		} else if (obj instanceof Conductor) {
			metodo = this.findMethod(this.metodosConductor, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "COD_VEHICULO: " + ((Conductor) obj).getCodVehiculo()
					+ " COD_CONDUCTOR: " + ((Conductor) obj).getCodConductor();
		} else if (obj instanceof Pasajero) {
			metodo = this.findMethod(this.metodosPasajero, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "COD_VEHICULO: " + ((Pasajero) obj).getCodVehiculo()
					+ " COD_PASAJERO: " + ((Pasajero) obj).getCodPasajero();
		} else if (obj instanceof Peaton) {
			metodo = this.findMethod(this.metodosPeaton, xmlTagMappingInfo
					.getSetMethod(), xmlTagMappingInfo.getPropertyType());
			sIdElemento = "COD_PEATON: " + ((Peaton) obj).getCodPeaton();
		} else if (obj instanceof ImagenAccidente) {
			metodo = this.findMethod(this.metodosImagenAccidente,
					xmlTagMappingInfo.getSetMethod(), xmlTagMappingInfo
							.getPropertyType());
			sIdElemento = "IMAGEN - ID: "
					+ ((ImagenAccidente) obj).getCodAccidente();
		} else {
			sIdElemento = "?????";
		}

		// A mapping whose setter is not found marks the file as erroneous and is logged, without a
		// listener message.
		if (metodo == null) {
			this.errHandler.withError = true;
			msgError = this.i18nManager
					.getTranslation("msg_error_XMLFilesLoader_tag_method")
					+ " -> "
					+ sIdElemento
					+ " - "
					+ sNodeName
					+ " - "
					+ sValue + " ";
			logger.error(msgError);
			return;
		}

		// Both a conversion failure, such as "abc" for an Integer, and a failing setter mark the
		// file as erroneous.
		try {
			objValue = this.getValueAsObjectArray(metodo.getParameterTypes(),
					sValue);
			metodo.invoke(obj, objValue);
		} catch (Exception e) {
			this.errHandler.withError = true;
			msgError = this.i18nManager
					.getTranslation("msg_error_XMLFilesLoader_tag_value")
					+ " elemento:"
					+ sIdElemento
					+ ", nodename:"
					+ sNodeName
					+ ", valor:" + sValue;
			logger.error(msgError + "\n" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first method whose name matches and whose first parameter's class name equals
	 * the mapping type, such as "java.lang.Integer"; the name test runs first, so other methods
	 * are never asked for parameters.
	 */
	private java.lang.reflect.Method findMethod(java.lang.reflect.Method[] metodos,
			String name, String paramTypeName) {
		Class[] parameterTypes = null;

		for (int i = 0; i < metodos.length; ++i) {
			parameterTypes = metodos[i].getParameterTypes();

			if (metodos[i].getName().equals(name)
					&& parameterTypes[0].getName().equals(paramTypeName)) {
				return metodos[i];
			}
		}
		return null;
	}

	/**
	 * Converts the trimmed text to the setter's first parameter type; blank or null text gives a
	 * null argument. Numbers use the wrapper constructors, so malformed input throws to the
	 * caller. Boolean is true only for "S", "s" or "1". Character takes the first character;
	 * unknown types get the string.
	 */
	private Object[] getValueAsObjectArray(Class[] parameterType,
			String sValor) {

		if (sValor == null || sValor.trim().equals(""))
			return new Object[] { null };

		sValor = sValor.trim();

		if (parameterType[0] == Integer.class) {
			// The literal text "null" becomes 0 for Integer setters only.
			if (sValor.equals("null")) {
				sValor = "0";
			}
			return new Object[] { new Integer(sValor) };
		} else if (parameterType[0] == Long.class) {
			return new Object[] { new Long(sValor) };
		} else if (parameterType[0] == Double.class) {
			return new Object[] { new Double(sValor) };
		} else if (parameterType[0] == Float.class) {
			return new Object[] { new Float(sValor) };
		} else if (parameterType[0] == Boolean.class) {
			return new Object[] { new Boolean(sValor.equalsIgnoreCase("S")
					|| sValor.equals("1")) };
		} else if (parameterType[0] == Date.class
				|| parameterType[0] == Date.class) {
			// El patrón de fecha depende de la longitud del valor
			int length = sValor.length();
			String sPatron = null;

			// Picks the pattern by length: "05/03/21" has 8 characters and uses dd/MM/yy,
			// "05/03/2021" has 10, "05/03/2021 14:30" has 16, and any other length expects
			// seconds.
			if (length == 8) {
				sPatron = "dd/MM/yy";
			} else if (length == 10) {
				sPatron = "dd/MM/yyyy";
			} else if (length == 16) {
				sPatron = "dd/MM/yyyy HH:mm";
			} else {
				sPatron = "dd/MM/yyyy HH:mm:ss";
			}
			Object[] result = new Object[] { null };
			try {
				java.util.Date fecha = new SimpleDateFormat(sPatron)
						.parse(sValor);
				// SimpleDateFormat is lenient by default, so "31/02/2021" rolls into March; text
				// that cannot be parsed leaves a null argument.
				result[0] = new Date(fecha.getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return result;

		} else if (parameterType[0] == Time.class) {
			int length = sValor.length();
			// "14:30" has 5 characters and uses HH:mm; other lengths expect seconds. The resulting
			// Time carries the epoch date in the default time zone.
			String sPatron = length == 5 ? "HH:mm" : "HH:mm:ss";
			Object[] result = new Object[] { null };
			try {
				java.util.Date fecha = new SimpleDateFormat(sPatron)
						.parse(sValor);
				Date aux = new Date(fecha.getTime());
				result[0] = new Time(aux.getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return result;

		} else if (parameterType[0] == Character.class) {
			return new Object[] { new Character(sValor.charAt(0)) };
		} else {
			return new Object[] { sValor };
		}
	}

	/**
	 * Records problems instead of throwing, so a parse continues past validation errors; only the
	 * most recent exception is kept.
	 */
	private class XMLErrorHandler extends DefaultHandler {

		public boolean withError = false;
		public boolean withWarning = false;
		public SAXParseException saxParseException = null;

		public void error(SAXParseException exception) throws SAXException {
			withError = true;
			saxParseException = exception;
		}

		public void fatalError(SAXParseException exception)
				throws SAXException {
			withError = true;
			saxParseException = exception;
		}

		public void warning(SAXParseException exception) throws SAXException {
			withWarning = true;
			saxParseException = exception;
		}

		/**
		 * saxParseException is not cleared; it is read only after a parse that set withError, and
		 * that same parse stored a new exception.
		 */
		public void initFlags() {
			withError = false;
			withWarning = false;
		}

	} // end ErrorHandler
}

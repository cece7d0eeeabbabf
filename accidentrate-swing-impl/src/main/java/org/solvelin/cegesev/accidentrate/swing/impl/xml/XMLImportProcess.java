/*
 * Runs an XML accident import on its own thread: for each loaded file it walks each report, saves
 * the report, then checks and saves each accident it holds. Accidents can optionally be geocoded
 * when their titularidad matches EnumTitularidad.AUTONOMICA. Progress and per-accident results go
 * to the listener as they happen. Rejected accidents are collected with their reason and removed
 * from the report's list. The cancel flag is polled before each file, report and accident, and the
 * getters return running totals that only run updates.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.AccidenteNoImportado;
import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.xml.XMLFileInfo;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Extends Thread so start() runs the whole import off the caller's thread; one instance covers one
 * run, since the counters and the rejected list are never reset.
 */
public class XMLImportProcess extends Thread {

	private static Logger logger =
		    Logger.getLogger("XMLImportProcess");

	/**
	 * Volatile so a cancelar() call from another thread is seen by the loops in run.
	 */
	private volatile boolean cancelado = false;
	
	private List<XMLFileInfo> moXMLFilesInfo;
	
	private XMLImportProcessListener listener = null;

	private boolean geocodificar = false;
	
	/**
	 * Filled by run with one entry per rejected accident (code, reason, file name); the getter
	 * hands out this same list.
	 */
	List<AccidenteNoImportado> accidentesNoImportados = new ArrayList<AccidenteNoImportado>();
	/**
	 * Totals over all files and reports; the geocoded count only grows inside the success branch,
	 * so it never exceeds the imported count.
	 */
	private int numAccidentesImportados = 0;
	private int numAccidentesGeocodificados = 0;
	

	public int getNumAccidentesImportados() {
		return numAccidentesImportados;
	}

	public List<AccidenteNoImportado> getAccidentesNoImportados() {
		return accidentesNoImportados;
	}

	public int getNumAccidentesGeocodificados() {
		return numAccidentesGeocodificados;
	}

	/**
	 * These constants are keys passed to the i18n manager, not display text.
	 */
	private final String C_PROCESANDO_ARCHIVOS_XML = "msg_info_XMLImportProcess_procesando_xml";
	private final String C_IMPORTANDO_ACCIDENTE = "msg_info_XMLImportProcess_importando_accidente";

	private final String C_ARCHIVO = "msg_info_XMLFilesLoader_file";
	private final String C_PROVINCIA = "msg_info_XMLFilesLoader_provincia";
	private final String C_TITULARIDAD = "msg_info_XMLFilesLoader_titularidad";
	private final String C_INICIO_EXPORT = "msg_info_XMLFilesLoader_inicioexport";
	private final String C_FIN_EXPORT = "msg_info_XMLFilesLoader_finexport";
	private final String C_NUM_ACCIDENTES_A_IMPORTAR = "lbl_XMLImportUI_lblNumAccidentesAImportar";
	private final String C_NUM_DISCONFORMIDADES = "msg_info_XMLFilesLoader_disconformidades";

	private final String C_ACCIDENTE_INFO = "msg_info_XMLImportProcess_accidente";
	private final String C_NO_IMPORTAR = "msg_info_XMLImportProcess_no_importar";
	private final String C_OK = "lbl_OK";
	private final String C_NO_IMPORTADO = "msg_info_XMLImportProcess_no_importado";
	private final String C_IMPORTADOS = "msg_info_XMLImportProcess_importados";
	private final String C_GEOCODIFICANDO = "msg_info_XMLImportProcess_geocodificacion";
	private final String C_ERROR = "lbl_Error";
	private final String C_GEOCODIFICADOS = "lbl_geocodificados";
	
	private final String SQL_VACUUM_ANALYZE = "VACUUM ANALYZE ";
	
	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	/**
	 * Fetched once in the constructor and used for entity traces; run takes its own reference for
	 * the closing date and geocoding.
	 */
	private AccidentRateManager manager;
	
	/**
	 * geocodificar switches on the geometry update for imported accidents; run calls the listener
	 * without a null check for each file, so it needs a non-null listener.
	 */
	public XMLImportProcess(List<XMLFileInfo> xmlFilesInfo,
			XMLImportProcessListener listener, boolean geocodificar) {
		moXMLFilesInfo  = xmlFilesInfo;
		this.listener = listener;
		this.geocodificar = geocodificar;
		this.manager = AccidentRateLocator.getManager();
	}

	public void setXMLImportProcessListener( XMLImportProcessListener obj ) {
		this.listener = obj;
	}

	/**
	 * Only sets the flag; the import stops at the next check, so an accident already being saved
	 * still finishes.
	 */
	public void cancelar() {
		cancelado = true;
	}
	
	public void run() {
		XMLFileInfo xmlFileInfo = null;
		List<Informe> informes = null;
		Informe informe = null;
		List<AccidentImport> accidentesImport = null;
		AccidentImport accidenteImport = null;
		AccidentRateManager mgrAccidentes = AccidentRateLocator.getManager();
		// Per-report counters, reset at the start of each report and read again after the loops
		// when the run was cancelled.
		int numAccidentesImportadosInforme = 0;
		int numAccidentesImportadosPreviamenteInforme = 0;
		int numAccidentesGeocodificadosInforme = 0;
		// Last accident progress bar state, replayed to the listener if an exception aborts the
		// import.
		String sLastMessageProgressBar = null;
		int iLastValueProgressBar = 0;
		int iLastMaxValueProgressBar = 0;
		try {
			// Obtenemos la fecha de cierre del modulo de Accidentes, para validar los accidentes importados
			Date fechaCierreMod = mgrAccidentes.getClosingDate();
			// The label lets the inner loops leave every level at once on cancel.
			files:
			for (int i = 0; i < moXMLFilesInfo.size(); i++) {
				// Hints the scheduler to let other threads run between steps.
				yield();
				if (cancelado) {
					break;
				}
				
				listener.updateFileProgressBar(
						i18nManager.getTranslation(C_PROCESANDO_ARCHIVOS_XML) + " (" + (i + 1) + "/" + moXMLFilesInfo.size()  + ")...", 
						i + 1,  moXMLFilesInfo.size());
				// Resets the accident bar for the new file.
				listener.updateAcciddenteProgressBar("",0,1);
				
				xmlFileInfo = moXMLFilesInfo.get(i);
				
				
				listener.onEventMessage(i18nManager.getTranslation(C_ARCHIVO) + xmlFileInfo.getXmlFileName(), true, 0);
				
				informes = xmlFileInfo.getInformes();
				for (int j = 0; j < informes.size(); j++) {
					yield();
					if (cancelado) {
						break files;
					}
					
					informe = informes.get(j);
					informarDatosInforme(informe);
					// A report without an id (null or 0) gets one before it is saved, so each
					// accident below can be linked to it.
					if (informe.getInformeId() == null || informe.getInformeId() == 0) {
						informe.createInformeId();
					}
					informe.save();
					numAccidentesImportadosInforme = 0;
					numAccidentesImportadosPreviamenteInforme = 0;
					numAccidentesGeocodificadosInforme = 0;
					accidentesImport = informe.getAccidentesImport();
					
					// Guardamos la posición de los índices de accidentes que no se guardan. Después los eliminamos al final
					List<Integer> indexesToDelete = new ArrayList<Integer>();
					// k only grows, so indexesToDelete stays in ascending order, which the reverse
					// removal below relies on.
					for (int k = 0; k < accidentesImport.size(); k++) {
						yield();
						if (cancelado) {
							break files;
						}
						
						accidenteImport = accidentesImport.get(k);
						accidenteImport.setInformeId(informe.getInformeId());
						
						// Accidents flagged not to import are skipped without being counted or
						// listed as rejected.
						if (!accidenteImport.getImportar()) {
							listener.onEventMessage(i18nManager.getTranslation(C_NO_IMPORTAR), false, 2);
							continue;
						} 

						boolean success = true;
						String message = "";
						
						// 1º Si hay fecha de cierre definida, no se importan accidentes con fecha anterior a ella.
						if (fechaCierreMod != null) {
							// An accident with no date passes this check.
							if ((accidenteImport.getFechaAccidente() != null) && (accidenteImport.getFechaAccidente().before(fechaCierreMod))) {
								success = false;
								message = "No importado por estar anterior a fecha de cierre";
							}
						}
						
						// 2º También comprobamos si ya se ha importado previamente, comparando el campo de fecha de modificación del fichero XML con el campo que hay anotado en la tabla. En caso de estar vacío, simplemente registra el accidente
						Feature oldAccident = accidenteImport.getFeatureIfExists();
						if (oldAccident != null) {
							Date oldDate = oldAccident.getDate("fecha_accidente_modif");
							if (oldDate != null) {
								Date newDate = accidenteImport.getFechaAccidenteModif();
								// Rejects when the stored modification date equals or is later
								// than the file's; e.g. both at the same instant means already
								// imported. A missing new date lets the accident through.
								if ( (newDate != null) && (oldDate.compareTo(newDate) >= 0)) {
									success = false;
									message = "El accidente ya fue importado previamente";	
								}
							}
						}
						
						// 3º Comprobaciones
						if (success) {
							if (StringUtils.isBlank(accidenteImport.getCodAccidente())) {
								success = false;
								message = "[Informe: " + informe.getInformeId() + ", " + (k+1) + "º accidente] falta cod_accidente";
							}
							// A missing type after a missing code appends ", tipo" to the code
							// message; on its own it gets a message of its own.
							if (accidenteImport.getTipo() == null || accidenteImport.getTipo() == 0) {
								success = false;
								if (StringUtils.isBlank(message)) {
									message = "Error al guardar: Falta el tipo";
								} else {
									message += ", tipo";
								}								
							}
							if (StringUtils.isBlank(accidenteImport.getDvcCodCarretera())) {
								// Sin código de carretera se asigna uno genérico si hay tipo de vía
								if (accidenteImport.getDvcTipoVia() > 0) {
									accidenteImport.setDvcCodCarretera("CV-000");
								}
							}	
							
							if (success) {
								// save returning false counts as a failure just like a failed
								// check.
								if (!accidenteImport.save()) {
									success = false;
									message = "Error al guardar";
								}
							}
						}

						
						// Failed accidents are traced through the manager, queued for removal from
						// the report's list and recorded for getAccidentesNoImportados.
						if (!success) {
							manager.addEntityTrace("Insertar Accidente (" + accidenteImport.getCodAccidente() + ") - " + message);
							indexesToDelete.add(k);
							
							AccidenteNoImportado accNoImpor = new DefaultAccidenteNoImportado();
							accNoImpor.setCodAccidente(accidenteImport.getCodAccidente());
							accNoImpor.setMotivo(message);
							accNoImpor.setRutaArchivoXML(xmlFileInfo.getXmlFileName());
							accidentesNoImportados.add(accNoImpor);

						} else {
							listener.onEventMessage(i18nManager.getTranslation(C_OK), false, 2);
							numAccidentesImportados++;
							numAccidentesImportadosInforme++;
							// The last successful accident's bar state is kept so the error path
							// can show where the import stopped.
							sLastMessageProgressBar = i18nManager.getTranslation(C_IMPORTANDO_ACCIDENTE) +
								" '" + accidenteImport.getCodAccidente() + "' (" + (k + 1) + "/" + accidentesImport.size() + ")...";
							iLastValueProgressBar = k + 1;
							iLastMaxValueProgressBar = accidentesImport.size();
							
							 listener.updateAcciddenteProgressBar(sLastMessageProgressBar, 
							 		iLastValueProgressBar, iLastMaxValueProgressBar );
							Integer titularidad = accidenteImport.getTitularidad();
							// getImportar is true here because false was skipped above; accidents
							// whose titularidad does not match get a message and stay counted as
							// imported but not geocoded.
							if (accidenteImport.getImportar() && geocodificar) {
								if ((titularidad == null) || (titularidad != EnumTitularidad.AUTONOMICA.getValue())) {
									listener.onEventMessage(i18nManager.getTranslation("msg_error_accidente_titularidad_nula"), true, 2);
									continue;
								}
								else{

									try {
										// The PK stays in km: updateGeometry turns it into metres.
										if (!mgrAccidentes.updateGeometry(accidenteImport)) {
											listener.onEventMessage(i18nManager.getTranslation("lbl_Error") + " " + i18nManager.getTranslation("_error_getting_position"), false, 2);
											continue;
										}
										
										accidenteImport.save();
										listener.onEventMessage(i18nManager.getTranslation(C_OK), false, 2);
										numAccidentesGeocodificados++;
										numAccidentesGeocodificadosInforme++;
									} catch (Exception e) {
										listener.onEventMessage(i18nManager.getTranslation("lbl_Error") + " " + e.getMessage() , false, 2);
									}
								}
							}
							
						
						} 
										
					} 
				

					// Eliminamos los accidentes que no se han podido importar
					for(int idx = indexesToDelete.size()-1; idx >= 0; idx--) {
						// Removing from the highest index down keeps the lower ones valid: for
						// indexes [1, 3] it removes 3 then 1. intValue selects remove(int), so the
						// position is removed, not an Integer element.
						Integer ix = indexesToDelete.get(idx);
						accidentesImport.remove(ix.intValue());
					}
					
					// Guardamos el informe pasandole el número de accidentes que se han podido importar
					if (informe.getNumAccidentesImportados() == null || 
							informe.getNumAccidentesImportados() < (numAccidentesImportadosInforme + numAccidentesImportadosPreviamenteInforme)) {
						informe.setNumAccidentesImportados(new Integer(numAccidentesImportadosInforme + numAccidentesImportadosPreviamenteInforme));
						informe.save();
					}
					
					// Borramos el informe si no tiene accidentes
					if (informe != null 
							&& informe.getNumAccidentes()== 0) {
						informe.delete();
					}
						
					// The denominator is the list size after removal, so it counts accepted and
					// skipped accidents but not rejected ones.
					listener.onEventMessage(i18nManager.getTranslation(C_IMPORTADOS) + " " +  numAccidentesImportadosInforme + "/" + accidentesImport.size(), true, 2);
					if (geocodificar) {
						listener.onEventMessage(i18nManager.getTranslation( C_GEOCODIFICADOS) + " " +  numAccidentesGeocodificadosInforme + "/" + numAccidentesImportadosInforme, false, 2);
					}
				
				}
							
			}
			
			// Si se ha cancelado, se actualiza el número de accidentes importados del informe en curso
			if (cancelado && informe != null && ( informe.getNumAccidentesImportados() == null || 
					informe.getNumAccidentesImportados() < (numAccidentesImportadosInforme + numAccidentesImportadosPreviamenteInforme)) ){
				informe.setNumAccidentesImportados(new Integer(numAccidentesImportadosInforme + numAccidentesImportadosPreviamenteInforme));
				informe.save();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if(sLastMessageProgressBar != null) {
					listener.updateAcciddenteProgressBar(sLastMessageProgressBar, 
							iLastValueProgressBar, iLastMaxValueProgressBar );
				}
			} catch (Exception e2) {
			}
			listener.onXMLImportError(e.getMessage());
			return;
		}
		
		// Reached only when no exception escaped the loops; a cancelled run is reported through
		// the flag.
		if (this.listener != null) {
			this.listener.onXMLImportFinish(cancelado);
		}
		
		if (this.cancelado) {
			JOptionPane.showMessageDialog(null, "ERROR en la importación!", "Import error",
					JOptionPane.INFORMATION_MESSAGE);
		}
		logger.info("Thread XMLImportProcess finalizado! (cancelado: " + this.cancelado + ")");
		logger.info(" ");
		// The log summary covers only the last processed report, while the rejected list spans
		// every file.
		if (informe != null) {
			logger.info("INFORME DE IMPORTACI\u00d3N - " + informe.getCodInforme() + " (" + informe.getNumAccidentesImportados() + " parseados)");
			logger.info("===================================================");
			logger.info("Importados: " + informe.getAccidentesImport().size());
			Iterator<AccidentImport> itz = informe.getAccidentesImport().iterator();
			while(itz.hasNext()) {
				AccidentImport aim = itz.next();
				logger.info("   - Accidente (" + aim.getCodAccidente() + ")");			
			}
		}
		logger.info("No importados: " + accidentesNoImportados.size());
		Iterator<AccidenteNoImportado> itz2 = accidentesNoImportados.iterator();
		while(itz2.hasNext()) {
			AccidenteNoImportado anim = itz2.next();
			logger.info("   - Accidente (" + anim.getCodAccidente() + ") -> " + anim.getMotivo());			
		}
		
		informe = null;
	}

	
	/**
	 * Builds one multi-line summary of the report's header data and sends it as a level 0 message
	 * without a forced new line.
	 */
	private void informarDatosInforme(Informe informe) {
		StringBuffer sb = new StringBuffer();
		
		sb.append(i18nManager.getTranslation(C_PROVINCIA) + " " + informe.getProvincia() + ", ");
		sb.append(i18nManager.getTranslation(C_TITULARIDAD) + " " + informe.getTitularidadVia() + ", ");
		sb.append(i18nManager.getTranslation(C_INICIO_EXPORT) + " " + informe.getFechaInicioExportAsString() + ", ");
		sb.append(i18nManager.getTranslation(C_FIN_EXPORT) + " " + informe.getFechaFinExportAsString() + "\r\n");
		sb.append(i18nManager.getTranslation(C_NUM_ACCIDENTES_A_IMPORTAR) + " " + informe.getNumAccidentesAImportar() + "/" + informe.getNumAccidentes() + "\r\n" );
		sb.append(i18nManager.getTranslation(C_NUM_DISCONFORMIDADES) + informe.getNumDisconformidades());
		
		
		listener.onEventMessage(sb.toString(), false, 0);
	}

}

/*
 * Declares a stored record of an accident that was not imported, keeping the accident code, the
 * motivo text and the XML file path as strings.
 */
package org.solvelin.cegesev.accidentrate.entities;

public interface AccidenteNoImportado extends AccidentEntity {

	public String getCodAccidente();
	
	public void setCodAccidente(String codAccidente);
	
	public String getMotivo();
	
	public void setMotivo(String motivo);

	public String getRutaArchivoXML();
	
	public void setRutaArchivoXML(String rutaArchivoXML);
	
}

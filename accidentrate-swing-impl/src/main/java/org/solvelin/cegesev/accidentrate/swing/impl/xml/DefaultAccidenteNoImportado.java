/*
 * Holds the accident code, reason and XML file path of one accident that was not imported, each
 * starting as null, behind the AccidenteNoImportado interface. save, delete and feautureExists
 * return false, and getFeatureIfExists returns null; none of them reads its argument or touches a
 * data store.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import org.solvelin.cegesev.accidentrate.entities.AccidenteNoImportado;
import org.solvelin.fmap.dal.feature.Feature;

public class DefaultAccidenteNoImportado implements AccidenteNoImportado {

	String codAccident = null;
	String motivo = null;
	String rutaXML = null;
	
	@Override
	public String getCodAccidente() {
		return codAccident;
	}

	@Override
	public void setCodAccidente(String codAccidente) {
		this.codAccident = codAccidente;
	}

	@Override
	public String getMotivo() {
		return motivo;
	}

	@Override
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	@Override
	public String getRutaArchivoXML() {
		return rutaXML;
	}

	@Override
	public void setRutaArchivoXML(String rutaArchivoXML) {
		this.rutaXML = rutaArchivoXML;
	}

	public boolean save() {
		return false;
	}

	public boolean delete() {
		return false;
	}

	public boolean feautureExists(String filter) {
		return false;
	}

	public Feature getFeatureIfExists(String filter) {
		return null;
	}
}

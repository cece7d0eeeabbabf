/*
 * Holds the contents of one loaded XML file: provincia, titularidad as both Integer and
 * EnumTitularidad, the Informe list that addInforme grows, and accident and disconformidad counts.
 */
package org.solvelin.cegesev.accidentrate.xml;

import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;
import org.solvelin.cegesev.accidentrate.entities.Informe;

public interface XMLFileInfo {

	public String getProvincia();

	public Integer getTitularidad();

	public EnumTitularidad getTitularidadEnum();

	public List<Informe> getInformes();

	public String getXmlFileName();

	public void setXmlFileName(String xmlFileName);

	public void addInforme(Informe informe);

	Integer getNumAccidentes();

	Integer getNumAccidentesAImportar();

	Integer getNumDisconformidades();
	
	/**
	 * The export date range is returned as plain Strings, not parsed dates.
	 */
	public String getFechaInicioExport();
	
	public String getFechaFinExport();

}

package org.solvelin.cegesev.accidentrate.impl.xml;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.xml.XMLFileInfo;

/**
 * Información de un fichero XML cargado: sus informes y el nombre del fichero.
 * 
 * Province, ownership and export dates are those of the first report of the file; the counts
 * add up those of every report and are 0, never null, for a file without reports.
 */
public class DefaultXMLFileInfo implements XMLFileInfo {

	private List<Informe> informes = new ArrayList<Informe>();

	private String xmlFileName = null;

	public String getProvincia() {
		if (informes.isEmpty())
			return null;
		return informes.get(0).getProvincia();
	}

	public Integer getTitularidad() {
		if (informes.isEmpty())
			return null;
		return informes.get(0).getTitularidadVia();
	}

	public EnumTitularidad getTitularidadEnum() {
		return EnumTitularidad.getTitularidadByID(getTitularidad());
	}

	public List<Informe> getInformes() {
		return informes;
	}

	public String getXmlFileName() {
		return xmlFileName;
	}

	public void setXmlFileName(String xmlFileName) {
		this.xmlFileName = xmlFileName;
	}

	public void addInforme(Informe informe) {
		informes.add(informe);
	}

	public Integer getNumAccidentes() {
		int num = 0;
		for (Informe informe : informes)
			num += informe.getNumAccidentes();
		return num;
	}

	public Integer getNumAccidentesAImportar() {
		int num = 0;
		for (Informe informe : informes)
			num += informe.getNumAccidentesAImportar();
		return num;
	}

	public Integer getNumDisconformidades() {
		int num = 0;
		for (Informe informe : informes)
			num += informe.getNumDisconformidades();
		return num;
	}

	public String getFechaInicioExport() {
		if (informes.isEmpty())
			return "";
		return informes.get(0).getFechaInicioExportAsString();
	}

	public String getFechaFinExport() {
		if (informes.isEmpty())
			return "";
		return informes.get(0).getFechaFinExportAsString();
	}
}

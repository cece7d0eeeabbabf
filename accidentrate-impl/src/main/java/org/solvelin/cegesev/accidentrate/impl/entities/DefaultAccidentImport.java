/*
 * Wraps one accident feature for import. It keeps the FeatureStore the feature belongs to, the
 * report it is linked to, a flag saying whether to import it, and a catalog manager.
 * getDisconformidad combines the flag with a comparison of getTitularidad against
 * getTitularidadDGT.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import java.sql.Date;

import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.cegesev.accidentrate.exceptions.DatosNoValidosException;
import org.solvelin.cegesev.accidentrate.exceptions.FechaCierreModificacionesException;
import org.solvelin.cegesev.accidentrate.exceptions.ImportPrevioException;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogLocator;
import org.solvelin.cegesev.roadcatalog.AccidentCatalogManager;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;

public class DefaultAccidentImport extends DefaultAccidente implements AccidentImport {

	private Informe informe;

	private FeatureStore accidentStore;

	/**
	 * Defaults to true, so a new record is marked for import until setImportar(false) is called.
	 */
	private boolean importar = true;

	private AccidentCatalogManager catalogManager;

	public DefaultAccidentImport(FeatureStore accidentStore) {
		super();
		this.manager = AccidentRateLocator.getManager();

		this.accidentStore = accidentStore;
		this.catalogManager = AccidentCatalogLocator.getManager();
	}

	public DefaultAccidentImport(Feature feature) {
		// The store is taken from the feature itself. The entity is then replaced by an editable
		// copy of that feature, so the getters read the given row.
		this(feature.getStore());
		this.entity = feature.getEditable();
	}

	public boolean getImportar() {
		return importar;
	}

	public void setImportar(boolean importar) {
		this.importar = importar;
	}

	public void importAccident(String rutaxml, Date fechaCorte)
			throws FechaCierreModificacionesException, DatosNoValidosException, ImportPrevioException, Exception {

	}

	public Informe getInforme() {
		return informe;
	}

	public void setInforme(Informe informe) {
		this.informe = informe;
		// Copies the report's id into this record. A null informe therefore throws
		// NullPointerException here.
		this.setInformeId(this.informe.getInformeId());
	}

	public Boolean getDisconformidad() {
		boolean disconformidad = false;
		// If both values are null, disconformidad stays false. If exactly one is null, it is true.
		// Otherwise it follows equals.
		if (this.getTitularidad() == null && this.getTitularidadDGT() != null)
			disconformidad = true;
		else if (this.getTitularidad() != null && this.getTitularidadDGT() == null)
			disconformidad = true;
		else if (this.getTitularidad() != null && this.getTitularidadDGT() != null)
			disconformidad = !(this.getTitularidad().equals(this.getTitularidadDGT()));
		// Returns true when the values disagree or importing is off. For example, "A" and "A" with
		// importar true gives false; the same values with importar false gives true.
		return (!disconformidad && this.getImportar() == true)? false : true;
	}

}

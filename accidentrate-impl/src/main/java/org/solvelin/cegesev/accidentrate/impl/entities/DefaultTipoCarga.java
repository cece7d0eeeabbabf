/*
 * Maps one row of accidentes.carga_vehiculos onto getters and setters over the inherited entity
 * feature. save finds the row by cod_vehiculo, cod_accidente and tipo_carga together, so rows that
 * differ only in tipo_carga are saved as separate rows. An absent row is inserted with a trace
 * entry, and a present one is updated.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import org.solvelin.cegesev.accidentrate.entities.TipoCarga;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

public class DefaultTipoCarga
	extends DefaultBasicEntity
	implements TipoCarga {
	
	public DefaultTipoCarga(){
		super("accidentes", "carga_vehiculos");
	}

	public String getCodAccidente() {
		return this.entity.getString("cod_accidente");
	}

	public void setCodAccidente(String codAccidente) {
		this.entity.setString("cod_accidente", codAccidente);
	}

	public Integer getCodVehiculo() {
		return this.entity.getInt("cod_vehiculo");
	}
	
	public void setCodVehiculo(Integer codVehiculo) {
		this.entity.setInt("cod_vehiculo", codVehiculo);
	}
	
	public Integer getCantMatTransp() {
		return this.entity.getInt("cant_mat_transp");
	}

	public void setCantMatTransp(Integer cantMatTransp) {
		this.entity.setInt("cant_mat_transp", cantMatTransp);
	}

	public String getCodTipoMaterial() {
		return this.entity.getString("cod_tipo_material");
	}

	public void setCodTipoMaterial(String codTipoMaterial) {
		this.entity.setString("cod_tipo_material", codTipoMaterial);
	}

	public Integer getModoTransporte() {
		return this.entity.getInt("modo_transporte");
	}

	public void setModoTransporte(Integer modoTransporte) {
		this.entity.setInt("modo_transporte", modoTransporte);
	}

	/**
	 * tipo_carga is part of the save key. Changing it on a stored row makes save write a new row
	 * rather than update the old one, unless a row with the new key exists.
	 */
	public Integer getTipoCarga() {
		return this.entity.getInt("tipo_carga");
	}

	public void setTipoCarga(Integer tipoCarga) {
		this.entity.setInt("tipo_carga", tipoCarga);
	}

	@Override
	public boolean save() {
		boolean exit = true;

		// Builds a key filter such as cod_vehiculo=1 AND cod_accidente='A1' AND tipo_carga=4.
		StringBuilder expression = new StringBuilder();
		expression.append("cod_vehiculo");
		expression.append("=");
		expression.append("" + this.getCodVehiculo() + "");
		expression.append(" AND ");
		expression.append("cod_accidente");
		expression.append("=");
		expression.append(toLiteral(this.getCodAccidente()));
		expression.append(" AND ");
		expression.append("tipo_carga");
		expression.append("=");
		expression.append("" + this.getTipoCarga() + "");

		Feature oldFeature = this.getFeatureIfExists(expression.toString());

		if (oldFeature == null) {
			exit = insert(expression.toString());
			manager.addEntityTrace("Insertar CargaVehiculo ("+expression.toString()+")");
			
			// Si no ha insertado lo deshace
			if (!exit) {
				delete();
			}
		} else {
			// The stored row's editable copy takes this entity's values and replaces it, so update
			// writes that row.
			EditableFeature aux = oldFeature.getEditable();
			aux.copyFrom(this.entity);
			this.entity = aux;
			exit = exit && update();
		}

		return exit;
	}

	/**
	 * Doubles inner single quotes and wraps the value in quotes; null becomes 'null'.
	 */
	private static String toLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	public boolean delete() {
		return super.delete();
	}

}

/*
 * Maps one row of accidentes.pasajeros onto typed getters and setters, each reading or writing a
 * single column of the inherited entity feature under a fixed name. A column rename therefore
 * touches both its getter and its setter. save decides between insert and update by looking the
 * row up on cod_accidente, cod_vehiculo and cod_pasajero. It records a trace entry whenever it
 * inserts.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import org.solvelin.cegesev.accidentrate.entities.Pasajero;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

public class DefaultPasajero
	extends DefaultBasicEntity
	implements Pasajero {
	
	public DefaultPasajero(){
		super("accidentes", "pasajeros");
	}

	public String getCodAccidente() {
		return this.entity.getString("cod_accidente");
	}

	public void setCodAccidente(String codAccidente) {
		this.entity.setString("cod_accidente", codAccidente);
	}

	public Integer getAccSeguridad() {
		return this.entity.getInt("acc_seguridad");
	}

	public void setAccSeguridad(Integer accSeguridad) {
		this.entity.setInt("acc_seguridad", accSeguridad);
	}

	/**
	 * airbag0 to airbag5 are six separate integer columns, each with its own getter and setter
	 * pair; there is no indexed access.
	 */
	public Integer getAirbag0() {
		return this.entity.getInt("airbag0");
	}

	public void setAirbag0(Integer airbag0) {
		this.entity.setInt("airbag0", airbag0);
	}

	public Integer getAirbag1() {
		return this.entity.getInt("airbag1");
	}

	public void setAirbag1(Integer airbag1) {
		this.entity.setInt("airbag1", airbag1);
	}

	public Integer getAirbag2() {
		return this.entity.getInt("airbag2");
	}

	public void setAirbag2(Integer airbag2) {
		this.entity.setInt("airbag2", airbag2);
	}

	public Integer getAirbag3() {
		return this.entity.getInt("airbag3");
	}

	public void setAirbag3(Integer airbag3) {
		this.entity.setInt("airbag3", airbag3);
	}

	public Integer getAirbag4() {
		return this.entity.getInt("airbag4");
	}

	public void setAirbag4(Integer airbag4) {
		this.entity.setInt("airbag4", airbag4);
	}

	public Integer getAirbag5() {
		return this.entity.getInt("airbag5");
	}

	public void setAirbag5(Integer airbag5) {
		this.entity.setInt("airbag5", airbag5);
	}

	public Boolean getAutorizacionTranspMP() {
		return this.entity.getBoolean("autorizacion_transp_mp");
	}

	public void setAutorizacionTranspMP(Boolean autorizacionTranspMP) {
		this.entity.setBoolean("autorizacion_transp_mp", autorizacionTranspMP);
	}

	/**
	 * cod_pasajero is part of the key that save looks up by, together with cod_accidente and
	 * cod_vehiculo. If it changes on a stored passenger, save inserts a new row, unless a row with
	 * the new key already exists.
	 */
	public Integer getCodPasajero() {
		return this.entity.getInt("cod_pasajero");
	}
	
	public void setCodPasajero(Integer codPasajero) {
		this.entity.setInt("cod_pasajero", codPasajero);
	}

	public Integer getCodVehiculo() {
		return this.entity.getInt("cod_vehiculo");
	}

	public void setCodVehiculo(Integer codVehiculo) {
		this.entity.setInt("cod_vehiculo", codVehiculo);
	}

	public Integer getEdad() {
		return this.entity.getInt("edad");
	}

	public void setEdad(Integer edad) {
		this.entity.setInt("edad", edad);
	}

	public Integer getLesividad() {
		return this.entity.getInt("lesividad");
	}

	public void setLesividad(Integer lesividad) {
		this.entity.setInt("lesividad", lesividad);
	}

	public Integer getLocLesiones() {
		return this.entity.getInt("loc_lesiones");
	}

	public void setLocLesiones(Integer locLesiones) {
		this.entity.setInt("loc_lesiones", locLesiones);
	}

	public String getNacionalidad() {
		return this.entity.getString("nacionalidad");
	}

	public void setNacionalidad(String nacionalidad) {
		this.entity.setString("nacionalidad", nacionalidad);
	}

	public Integer getPosAutobus() {
		return this.entity.getInt("pos_autobus");
	}

	public void setPosAutobus(Integer posAutobus) {
		this.entity.setInt("pos_autobus", posAutobus);
	}

	public Integer getPosCamion() {
		return this.entity.getInt("pos_camion");
	}

	public void setPosCamion(Integer posCamion) {
		this.entity.setInt("pos_camion", posCamion);
	}

	public Integer getPosMotocicleta() {
		return this.entity.getInt("pos_motocicleta");
	}

	public void setPosMotocicleta(Integer posMotocicleta) {
		this.entity.setInt("pos_motocicleta", posMotocicleta);
	}

	public Integer getPosTurismo() {
		return this.entity.getInt("pos_turismo");
	}

	public void setPosTurismo(Integer posTurismo) {
		this.entity.setInt("pos_turismo", posTurismo);
	}

	public Boolean getReflectante() {
		return this.entity.getBoolean("reflectante");
	}

	public void setReflectante(Boolean reflectante) {
		this.entity.setBoolean("reflectante", reflectante);
	}

	public String getSexo() {
		return this.entity.getString("sexo");
	}

	public void setSexo(String sexo) {
		this.entity.setString("sexo", sexo);
	}

	public Integer getTipoLesiones() {
		return this.entity.getInt("tipo_lesiones");
	}

	public void setTipoLesiones(Integer tipoLesiones) {
		this.entity.setInt("tipo_lesiones", tipoLesiones);
	}

	public Boolean getVigilanteJurado() {
		return this.entity.getBoolean("vigilante_jurado");
	}

	public void setVigilanteJurado(Boolean vigilanteJurado) {
		this.entity.setBoolean("vigilante_jurado", vigilanteJurado);
	}

	/**
	 * Builds the filter from the three key columns, quoting the text one and appending the two
	 * integers bare, for example cod_accidente='A1' AND cod_vehiculo=2 AND cod_pasajero=3.
	 */
	public boolean save() {
		boolean exit = true;

		StringBuilder expression = new StringBuilder();
		expression.append("cod_accidente");
		expression.append("=");
		expression.append(toLiteral(this.getCodAccidente()));
		expression.append(" AND ");
		expression.append("cod_vehiculo");
		expression.append("=");
		expression.append("" + this.getCodVehiculo() + "");
		expression.append(" AND ");
		expression.append("cod_pasajero");
		expression.append("=");
		expression.append("" + this.getCodPasajero() + "");

		Feature oldFeature = this.getFeatureIfExists(expression.toString());

		if (oldFeature == null) {
			exit = insert(expression.toString());
			// The trace carries the key expression and is recorded after the insert attempt,
			// whatever its outcome.
			manager.addEntityTrace("Insertar Pasajero ("+expression.toString()+")");
			
			// Si no ha insertado lo deshace
			if (!exit) {
				delete();
			}
		} else {
			// For an existing row, this entity's values are copied onto the stored row's editable
			// copy. That copy then replaces the entity, so update acts on the stored row.
			EditableFeature aux = oldFeature.getEditable();
			aux.copyFrom(this.entity);
			this.entity = aux;
			exit = exit && update();
		}

		return exit;
	}

	/**
	 * Doubles inner single quotes and wraps the value in quotes; a null value yields 'null'.
	 */
	private static String toLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * A passenger has no dependent rows to remove here, so this only delegates, and the undo in
	 * save ends at the base delete.
	 */
	@Override
	public boolean delete() {
		return super.delete();
	}

}

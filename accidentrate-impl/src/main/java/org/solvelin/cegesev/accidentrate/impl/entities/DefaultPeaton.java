/*
 * Maps one row of accidentes.peatones onto typed accessors over the inherited entity feature, one
 * column per getter and setter pair. setAlcoholemiaFromXML turns a one-character code into the two
 * boolean columns alcoholemia and se_nego_alcoholemia. save looks the row up on cod_accidente and
 * cod_peaton. It inserts with a trace entry when the row is absent and otherwise updates the
 * stored row.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import org.solvelin.cegesev.accidentrate.entities.Peaton;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

public class DefaultPeaton
	extends DefaultBasicEntity
	implements Peaton {
	
	public DefaultPeaton(){
		super("accidentes", "peatones");
	}

	public String getCodAccidente() {
		return this.entity.getString("cod_accidente");
	}

	public void setCodAccidente(String codAccidente) {
		this.entity.setString("cod_accidente", codAccidente);
	}

	public Integer getAccionPeaton() {
		return this.entity.getInt("accion_peaton");
	}

	public void setAccionPeaton(Integer accionPeaton) {
		this.entity.setInt("accion_peaton", accionPeaton);
	}

	/**
	 * cod_peaton and cod_accidente form the lookup key in save. Changing either on a saved row
	 * makes save insert a new row, unless a row with the new pair already exists.
	 */
	public Integer getCodPeaton() {
		return this.entity.getInt("cod_peaton");
	}

	public void setCodPeaton(Integer codPeaton) {
		this.entity.setInt("cod_peaton", codPeaton);
	}

	public Integer getCondPsicofisicas() {
		return this.entity.getInt("cond_psicofisicas");
	}

	public void setCondPsicofisicas(Integer condPsicofisicas) {
		this.entity.setInt("cond_psicofisicas", condPsicofisicas);
	}

	public Integer getDefectoFisicoPrevio() {
		return this.entity.getInt("defecto_fisico_previo");
	}

	public void setDefectoFisicoPrevio(Integer defectoFisicoPrevio) {
		this.entity.setInt("defecto_fisico_previo", defectoFisicoPrevio);
	}

	public Boolean getDetenido() {
		return this.entity.getBoolean("detenido");
	}

	public void setDetenido(Boolean detenido) {
		this.entity.setBoolean("detenido", detenido);
	}

	public Integer getEdad() {
		return this.entity.getInt("edad");
	}

	public void setEdad(Integer edad) {
		this.entity.setInt("edad", edad);
	}

	public Integer getInfraccionesPeaton() {
		return this.entity.getInt("infracciones_peaton");
	}

	public void setInfraccionesPeaton(Integer infraccionesPeaton) {
		this.entity.setInt("infracciones_peaton", infraccionesPeaton);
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

	public Boolean getResponsable() {
		return this.entity.getBoolean("responsable");
	}

	public void setResponsable(Boolean responsable) {
		this.entity.setBoolean("responsable", responsable);
	}

	public Boolean getSeNegoAlcoholemia() {
		return this.entity.getBoolean("se_nego_alcoholemia");
	}

	public void setSeNegoAlcoholemia(Boolean seNegoAlcoholemia) {
		this.entity.setBoolean("se_nego_alcoholemia", seNegoAlcoholemia);
	}

	public Boolean getAlcoholemia() {
		return this.entity.getBoolean("alcoholemia");
	}

	public void setAlcoholemia(Boolean alcoholemia) {
		this.entity.setBoolean("alcoholemia", alcoholemia);
	}

	/**
	 * X or x means refused, so alcoholemia is set false. S or s sets alcoholemia true with no
	 * refusal. Any other character, such as N, sets both columns to false.
	 */
	public void setAlcoholemiaFromXML(Character alcoholemia) {
		// A missing code leaves both columns as they were.
		if(alcoholemia == null){
			return;
		}
		
		char auxChar = alcoholemia;
		// Si es una X es que se negó a hacerse la prueba
		if(auxChar == 'X' || auxChar == 'x'){
			setSeNegoAlcoholemia(Boolean.TRUE);
			setAlcoholemia(Boolean.FALSE);
		} 
		// Si no es una X
		else {
			setSeNegoAlcoholemia(Boolean.FALSE);
			setAlcoholemia(new Boolean(auxChar == 'S'
										|| auxChar == 's'));			
		}
	}

	public Integer getTasa1() {
		return this.entity.getInt("tasa1");
	}

	public void setTasa1(Integer tasa1) {
		this.entity.setInt("tasa1", tasa1);
	}

	public Integer getTasa2() {
		return this.entity.getInt("tasa2");
	}

	public void setTasa2(Integer tasa2) {
		this.entity.setInt("tasa2", tasa2);
	}

	public Integer getTipoLesiones() {
		return this.entity.getInt("tipo_lesiones");
	}

	public void setTipoLesiones(Integer tipoLesiones) {
		this.entity.setInt("tipo_lesiones", tipoLesiones);
	}

	public String getSexo() {
		return this.entity.getString("sexo");
	}

	public void setSexo(String sexo) {
		this.entity.setString("sexo", sexo);
	}

	public Integer getAccSeguridad() {
		return this.entity.getInt("acc_seguridad");
	}

	public void setAccSeguridad(Integer accSeguridad) {
		this.entity.setInt("acc_seguridad", accSeguridad);
	}

	/**
	 * The key filter quotes cod_accidente and appends cod_peaton bare, for example
	 * cod_accidente='A1' AND cod_peaton=2.
	 */
	@Override
	public boolean save() {
		boolean exit = true;

		StringBuilder expression = new StringBuilder();
		expression.append("cod_accidente");
		expression.append("=");
		expression.append(toLiteral(this.getCodAccidente()));
		expression.append(" AND ");
		expression.append("cod_peaton");
		expression.append("=");
		expression.append("" + this.getCodPeaton() + "");

		Feature oldFeature = this.getFeatureIfExists(expression.toString());

		if (oldFeature == null) {
			exit = insert(expression.toString());
			// The trace entry follows the insert attempt whether or not it succeeded.
			manager.addEntityTrace("Insertar Peaton ("+expression.toString()+")");
			
			// Si no ha insertado lo deshace
			if (!exit) {
				delete();
			}
		} else {
			// Copies this entity's values onto the existing row's editable copy and adopts that
			// copy, so update targets the stored row.
			EditableFeature aux = oldFeature.getEditable();
			aux.copyFrom(this.entity);
			this.entity = aux;
			exit = exit && update();
		}

		return exit;
	}

	/**
	 * Doubles single quotes inside the value and wraps it in quotes; null becomes 'null'.
	 */
	private static String toLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Only delegates, so a failed insert in save is undone with the base delete.
	 */
	@Override
	public boolean delete() {
		return super.delete();
	}

}

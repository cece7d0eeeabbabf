/*
 * An accident image stored in table "croquis" of schema "accidentes", keyed by column "id", with a
 * name and binary data. save looks up an existing row by that id. If none exists it inserts one;
 * otherwise it copies the current values onto the stored row and updates it.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import org.solvelin.cegesev.accidentrate.entities.ImagenAccidente;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

public class DefaultImagenAccidente extends DefaultBasicEntity implements ImagenAccidente {

	public DefaultImagenAccidente() {
		super("accidentes", "croquis");
	}

	@Override
	public String getCodAccidente() {
		// getCodAccidente and getId read the same "id" column, so either setter changes both.
		return this.entity.getString("id");
	}

	@Override
	public void setCodAccidente(String codAccidente) {
		this.entity.setString("id", codAccidente);
	}

	public String getId() {
		return this.entity.getString("id");
	}

	public void setId(String codAccidente) {
		this.entity.setString("id", codAccidente);
	}

	public String getImagen() {
		return this.entity.getString("imagen");
	}

	public void setImagen(String image) {
		this.entity.setString("imagen", image);
	}

	public byte[] getData() {
		return (byte[])this.entity.get("data");
	}

	public void setData(byte[] data) {
		this.entity.set("data", data);
	}

	public boolean save() {
		boolean exit = true;
		StringBuilder expression = new StringBuilder();

		expression.append("id");
		expression.append("=");
		// Single quotes are doubled inside the literal: O'Brien becomes id='O''Brien'. An unset id
		// becomes the text "null" through String.valueOf.
		expression.append("'"+String.valueOf(getCodAccidente()).replace("'", "''")+"'");

		// Comprobamos si ya exísta la entidad image
		Feature oldFeature = this.getFeatureIfExists(expression.toString());
		if(oldFeature == null){
			exit = insert(expression.toString());
			// The trace is recorded whether or not the insert succeeded.
			manager.addEntityTrace("Insertar ImageAccidente ("+expression.toString()+")");
			if(!exit){
				// Eliminamos la imagen creada y devolvemos false
				delete();
			}
		} else {
			// Copiamos la información al editable del feature existente en base de datos
			EditableFeature aux = oldFeature.getEditable();
			// Editing the stored feature's copy makes the update target the existing row.
			aux.copyFrom(this.entity);
			this.entity = aux;

			// Actualizamos la información
			exit = exit && update();
		}
		return exit;
	}

	@Override
	public boolean delete() {

		return super.delete();
	}

}

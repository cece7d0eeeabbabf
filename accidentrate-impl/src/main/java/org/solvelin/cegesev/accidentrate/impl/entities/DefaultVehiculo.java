/*
 * Maps one vehicle record of an accident onto the inherited `entity` feature: each getter and
 * setter reads or writes one named column, while the driver, cargo list and passenger list are
 * held only in this object's fields. save() builds a filter from cod_vehiculo and cod_accidente
 * and looks for an existing feature. With no match it inserts the vehicle and then saves each
 * child, after copying both keys into it. With a match it saves the children first, then copies
 * the vehicle's values onto the stored feature and updates it. delete() removes the children
 * before the vehicle itself.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.Conductor;
import org.solvelin.cegesev.accidentrate.entities.Pasajero;
import org.solvelin.cegesev.accidentrate.entities.TipoCarga;
import org.solvelin.cegesev.accidentrate.entities.Vehiculo;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.omg.CORBA.portable.ApplicationException;

public class DefaultVehiculo extends DefaultBasicEntity implements Vehiculo{

	/**
	 * Kept only in memory, not in `entity`; save() and delete() cascade to it when it is non-null.
	 */
	private Conductor conductor;
	/**
	 * Created empty by the constructor and never replaced, so callers attach passengers by adding
	 * to the list that getPasajeros() returns.
	 */
	private List<Pasajero> pasajeros;
	/**
	 * Same rule as the passenger list: cargo is attached by adding to the list that getCarga()
	 * returns.
	 */
	private List<TipoCarga> tipoCarga;

	public DefaultVehiculo() {
		// Passes the two names to the superclass before the lists are created; the column
		// accessors below all go through the `entity` that the superclass holds.
		super("accidentes", "vehiculos");
		pasajeros = new ArrayList<Pasajero>();
		tipoCarga = new ArrayList<TipoCarga>();
	}

	public String getCodAccidente() {
		return entity.getString("cod_accidente");
	}

	public void setCodAccidente(String codAccidente) {
		entity.setString("cod_accidente", codAccidente);
	}

	public Integer getAnyoMatriculacion() {
		return entity.getInt("anyo_matriculacion");
	}

	public void setAnyoMatriculacion(Integer anyoMatriculacion) {
		entity.setInt("anyo_matriculacion", anyoMatriculacion);
	}

	public Boolean getCirculandoArcenFPista() {
		return entity.getBoolean("circulando_arcen_fpista");
	}

	public void setCirculandoArcenFPista(Boolean circulandoArcenFPista) {
		entity.setBoolean("circulando_arcen_fpista",circulandoArcenFPista);
	}

	public Boolean getCirculandoParalelo() {
		return entity.getBoolean("circulando_paralelo");
	}

	public void setCirculandoParalelo(Boolean circulandoParalelo) {
		entity.setBoolean("circulando_paralelo",circulandoParalelo);
	}

	public Integer getCircunsEspeciales() {
		return entity.getInt("circuns_especiales");
	}

	public void setCircunsEspeciales(Integer circunsEspeciales) {
		entity.setInt("circuns_especiales",circunsEspeciales);
	}

	public Integer getCodVehiculo() {
		return entity.getInt("cod_vehiculo");
	}

	public void setCodVehiculo(Integer codVehiculo) throws ApplicationException {
		entity.setInt("cod_vehiculo",codVehiculo);
	}

	public Integer getColor() {
		return entity.getInt("color");
	}

	public void setColor(Integer color) {
		entity.setInt("color",color);
	}

	public Integer getEstadoVehiculo() {
		return entity.getInt("estado_vehiculo");
	}

	public void setEstadoVehiculo(Integer estadoVehiculo) {
		entity.setInt("estado_vehiculo",estadoVehiculo);
	}

	public Integer getGruposMMA() {
		return entity.getInt("grupos_mma");
	}

	public void setGruposMMA(Integer gruposMMA) {
		entity.setInt("grupos_mma",gruposMMA);
	}

	public Boolean getLeidoTacografo() {
		return entity.getBoolean("leido_tacografo");
	}

	public void setLeidoTacografo(Boolean leidoTacografo) {
		entity.setBoolean("leido_tacografo",leidoTacografo);
	}

	public String getMarca() {
		return entity.getString("marca");
	}

	public void setMarca(String marca) {
		entity.setString("marca",marca);
	}

	public String getMatricula() {
		return entity.getString("matricula");
	}

	public void setMatricula(String matricula) {
		entity.setString("matricula",matricula);
	}

	public String getMatriculaRemolque() {
		return entity.getString("matricula_remolque");
	}

	public void setMatriculaRemolque(String matriculaRemolque) {
		entity.setString("matricula_remolque",matriculaRemolque);

	}

	public Integer getMesMatriculacion() {
		return entity.getInt("mes_matriculacion");
	}

	public void setMesMatriculacion(Integer mesMatriculacion) {
		entity.setInt("mes_matriculacion",mesMatriculacion);
	}

	public Integer getMMA() {
		return entity.getInt("mma");
	}

	public void setMMA(Integer mma) {
		entity.setInt("mma",mma);
	}

	public String getModelo() {
		return entity.getString("modelo");
	}

	public void setModelo(String modelo) {
		entity.setString("modelo",modelo);
	}

	public String getMunicipioDestino() {
		return entity.getString("municipio_destino");
	}

	public void setMunicipioDestino(String municipioDestino) {
		entity.setString("municipio_destino",municipioDestino);
	}

	public String getMunicipioOrigen() {
		return entity.getString("municipio_origen");
	}

	public void setMunicipioOrigen(String municipioOrigen) {
		entity.setString("municipio_origen",municipioOrigen);
	}

	public String getNacionalidad() {
		return entity.getString("nacionalidad");
	}

	public void setNacionalidad(String nacionalidad) {
		entity.setString("nacionalidad",nacionalidad);
	}

	public Integer getNumOcupantes() {
		return entity.getInt("num_ocupantes");
	}

	public void setNumOcupantes(Integer numOcupantes) {
		entity.setInt("num_ocupantes",numOcupantes);
	}

	public String getPaisDestino() {
		return entity.getString("pais_destino");
	}

	public void setPaisDestino(String paisDestino) {
		entity.setString("pais_destino",paisDestino);
	}

	public String getPaisOrigen() {
		return entity.getString("pais_origen");
	}

	public void setPaisOrigen(String paisOrigen) {
		entity.setString("pais_origen",paisOrigen);
	}

	public String getPoblacionDestino() {
		return entity.getString("poblacion_destino");
	}

	public void setPoblacionDestino(String poblacionDestino) {
		entity.setString("poblacion_destino",poblacionDestino);
	}

	public String getPoblacionOrigen() {
		return entity.getString("poblacion_origen");
	}

	public void setPoblacionOrigen(String poblacionOrigen) {
		entity.setString("poblacion_origen",poblacionOrigen);
	}

	public String getProvinciaDestino() {
		return entity.getString("provincia_destino");
	}

	public void setProvinciaDestino(String provinciaDestino) {
		entity.setString("provincia_destino",provinciaDestino);
	}

	public String getProvinciaOrigen() {
		return entity.getString("provincia_origen");
	}

	public void setProvinciaOrigen(String provinciaOrigen) {
		entity.setString("provincia_origen",provinciaOrigen);
	}

	public Boolean getRespetoDescansoDiario() {
		return entity.getBoolean("respeto_descanso_diario");
	}

	public void setRespetoDescansoDiario(Boolean respetoDescansoDiario) {
		entity.setBoolean("respeto_descanso_diario",respetoDescansoDiario);
	}

	public Boolean getSeguroObligatorio() {
		return entity.getBoolean("seguro_obligatorio");
	}

	public void setSeguroObligatorio(Boolean seguroObligatorio) {
		entity.setBoolean("seguro_obligatorio",seguroObligatorio);
	}

	public Boolean getSinConductor() {
		return entity.getBoolean("sin_conductor");
	}

	public void setSinConductor(Boolean sinConductor) {
		entity.setBoolean("sin_conductor",sinConductor);
	}

	public Boolean getSuperadoNumHorasContinuada() {
		return entity.getBoolean("superado_num_horas_continuada");
	}

	public void setSuperadoNumHorasContinuada(Boolean superadoNumHorasContinuada) {
		entity.setBoolean("superado_num_horas_continuada",superadoNumHorasContinuada);
	}

	public Boolean getSuperadoNumHorasDiarias() {
		return entity.getBoolean("superado_num_horas_diarias");
	}

	public void setSuperadoNumHorasDiarias(Boolean superadoNumHorasDiarias) {
		entity.setBoolean("superado_num_horas_diarias",superadoNumHorasDiarias);
	}

	public Integer getTipoPasajero() {
		return entity.getInt("tipo_pasajero");
	}

	public void setTipoPasajero(Integer tipoPasajero) {
		entity.setInt("tipo_pasajero",tipoPasajero);
	}

	public Integer getTipoVehiculo() {
		return entity.getInt("tipo_vehiculo");
	}

	public void setTipoVehiculo(Integer tipoVehiculo) {
		entity.setInt("tipo_vehiculo",tipoVehiculo);
	}

	public Boolean getTranspMP() {
		return entity.getBoolean("transp_mp");
	}

	public void setTranspMP(Boolean transpMP) {
		entity.setBoolean("transp_mp",transpMP);
	}

	public Boolean getVehiculoIncendiado() {
		return entity.getBoolean("vehiculo_incendiado");
	}

	public void setVehiculoIncendiado(Boolean vehiculoIncendiado) {
		entity.setBoolean("vehiculo_incendiado",vehiculoIncendiado);
	}

	public Integer getVelocidad() {
		return entity.getInt("velocidad");
	}

	public void setVelocidad(Integer velocidad) {
		entity.setInt("velocidad",velocidad);
	}

	/**
	 * Returns the live list, not a copy, so adding or removing items here changes what save() and
	 * delete() will cascade to.
	 */
	public List<TipoCarga> getCarga() {
		return tipoCarga;
	}

	public Conductor getConductor() {
		return conductor;
	}

	/**
	 * Only stores the reference; the accident and vehicle codes are copied into the driver later,
	 * on the insert path of save().
	 */
	public void setConductor(Conductor conductor) throws ApplicationException {
		this.conductor = conductor;
	}

	/**
	 * Returns the live list; see getCarga() for the same rule.
	 */
	public List<Pasajero> getPasajeros() {
		return pasajeros;
	}

	@Override
	public boolean save() {
		boolean exit = true;

		StringBuilder expression = new StringBuilder();
		expression.append("cod_vehiculo");
		expression.append("=");
		// The vehicle code goes in unquoted as a number; with code 3 and accident "X1" the filter
		// is `cod_vehiculo=3 AND cod_accidente='X1'`.
		expression.append("" + getCodVehiculo() + "");
		expression.append(" AND ");
		expression.append("cod_accidente");
		expression.append("=");
		// The accident code is a string literal, so embedded quotes are doubled by quoteLiteral()
		// before it is wrapped in quotes.
		expression.append("'" + quoteLiteral(getCodAccidente()) + "'");

		// The same expression string is used for the lookup and passed to insert(), so both work
		// on the same key pair.
		Feature oldFeature = getFeatureIfExists(expression.toString());

		if(oldFeature == null){
			exit = insert(expression.toString());
			manager.addEntityTrace("Insertar Vehiculo (" + expression.toString() + ")");

			if(getConductor() != null && exit){
				// Children take their keys from the parent here, so these setters must run before
				// the child's save() for its rows to point at this vehicle.
				getConductor().setCodAccidente(getCodAccidente());
				getConductor().setCodVehiculo(getCodVehiculo());
				exit = exit && getConductor().save();
			}
			// Because `exit` is part of the loop condition, the loop ends at the first failed save
			// and the remaining items are not touched.
			for (Iterator<TipoCarga> it = getCarga().iterator(); it.hasNext() && exit;) {
				TipoCarga carga = (TipoCarga) it.next();
				carga.setCodAccidente(getCodAccidente());
				carga.setCodVehiculo(getCodVehiculo());
				exit = exit && carga.save();
			}
			for (Iterator<Pasajero> it = getPasajeros().iterator(); it.hasNext() && exit;) {
				Pasajero pasajero = (Pasajero) it.next();
				pasajero.setCodAccidente(getCodAccidente());
				pasajero.setCodVehiculo(getCodVehiculo());
				exit = exit && pasajero.save();
			}
			// Roll back the partially inserted vehicle and its children
			if(!exit) {
				delete();
			}
		} else {
			// On the update path the children are saved as they are; their accident and vehicle
			// codes are not reset from the parent.
			if(getConductor() != null && exit){
				exit = exit && getConductor().save();
			}
			for (Iterator<TipoCarga> it = getCarga().iterator(); it.hasNext() && exit;) {
				TipoCarga carga = (TipoCarga) it.next();
				exit = exit && carga.save();
			}
			for (Iterator<Pasajero> it = getPasajeros().iterator(); it.hasNext() && exit;) {
				Pasajero pasajero = (Pasajero) it.next();
				exit = exit && pasajero.save();
			}

			// Moves the current values onto an editable copy of the stored feature and makes that
			// copy the new `entity`, so update() writes to the existing row and later getters read
			// from it.
			EditableFeature aux = oldFeature.getEditable();
			aux.copyFrom(entity);
			entity  = aux;
			// Short-circuits: update() is not called if any child save failed, so the vehicle row
			// keeps its old values.
			exit = exit &&  update();
		}

		return exit;
	}

	private static String quoteLiteral(String value) {
		// String.valueOf turns a null code into the text "null"; each single quote is doubled, so
		// "A'1" becomes "A''1".
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public boolean delete() {
		// Returns true only if every child and then the vehicle were deleted.
		boolean exit = true;

		if(getConductor() != null && exit){
			// Children are removed before the vehicle, and each step runs only while every earlier
			// one has succeeded.
			exit = exit && getConductor().delete();
		}
		for (Iterator<TipoCarga> it = getCarga().iterator(); it.hasNext() && exit;) {
			TipoCarga carga = (TipoCarga) it.next();
			exit = exit && carga.delete();
		}
		for (Iterator<Pasajero> it = getPasajeros().iterator(); it.hasNext() && exit;) {
			Pasajero pasajero = (Pasajero) it.next();
			exit = exit && pasajero.delete();
		}
		// Skipped if any child delete failed, so the vehicle row stays in place when a child could
		// not be removed.
		exit = exit && super.delete();

		return exit;
	}
}

/*
 * Holds one driver row as the editable feature inherited from the base entity. Each getter or
 * setter reads or writes one named column of that feature, so changes stay in memory until save
 * runs. save builds a filter from the accident and vehicle codes and asks the base lookup for a
 * matching row. With no match it calls the base insert; with a match it copies the values onto the
 * stored row and calls update. Set every column before save, since save writes whatever the
 * feature holds at that moment.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import org.solvelin.cegesev.accidentrate.entities.Conductor;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;

/**
 * Driver row in table accidentes.conductores. save treats cod_accidente together with cod_vehiculo
 * as the key of a row.
 */
public class DefaultConductor extends DefaultBasicEntity implements Conductor {

	/**
	 * Each new driver starts from a fresh, unsaved feature that the base constructor creates in
	 * the accidentes.conductores store. If the store cannot create one, the constructor throws
	 * IllegalStateException.
	 */
	public DefaultConductor() {
		// These two names choose the store for every later lookup, insert, update and delete on
		// this object, because the base class keeps them in its schema and table fields.
		super("accidentes", "conductores");
	}

	// Campo clave + búsquedas
	public String getCodAccidente() {
		// cod_accidente is the text half of the key that save builds, and save quotes it. The same
		// column name must appear here, in the setter and in the filter, or lookups will miss
		// rows.
		return this.entity.getString("cod_accidente");
	}

    public void setCodAccidente(String codAccidente) {
        // Changing the accident code after a save does not move the stored row. The next save
        // searches with the new code and may insert a second row.
        this.entity.setString("cod_accidente", codAccidente);
    }

    public Integer getAccionConductor() {
        return (Integer)this.entity.getInt("accion_conductor");
    }

    public void setAccionConductor(Integer accionConductor) {
        this.entity.setInt("accion_conductor", accionConductor);
    }

    public Integer getAccSeguridad() {
        return (Integer)this.entity.getInt("acc_seguridad");
    }

    public void setAccSeguridad(Integer accSeguridad) {
        this.entity.setInt("acc_seguridad", accSeguridad);
    }

    /**
     * The six airbag columns are separate: each getter and setter touches only its own numbered
     * column.
     */
    public Integer getAirbag0() {
        return (Integer)this.entity.getInt("airbag0");
    }

    public void setAirbag0(Integer airbag) {
        this.entity.setInt("airbag0", airbag);
    }

    public Integer getAirbag1() {
        return (Integer)this.entity.getInt("airbag1");
    }

    public void setAirbag1(Integer airbag) {
        this.entity.setInt("airbag1", airbag);
    }

    public Integer getAirbag2() {
        return (Integer)this.entity.getInt("airbag2");
    }

    public void setAirbag2(Integer airbag) {
        this.entity.setInt("airbag2", airbag);
    }

    public Integer getAirbag3() {
        return (Integer)this.entity.getInt("airbag3");
    }

    public void setAirbag3(Integer airbag) {
        this.entity.setInt("airbag3", airbag);
    }

    public Integer getAirbag4() {
        return (Integer)this.entity.getInt("airbag4");
    }

    public void setAirbag4(Integer airbag) {
        this.entity.setInt("airbag4", airbag);
    }

    public Integer getAirbag5() {
        return (Integer)this.entity.getInt("airbag5");
    }

    public void setAirbag5(Integer airbag) {
        this.entity.setInt("airbag5", airbag);
    }

    /**
     * getFechaExpedicion reads this as the year part. A value of zero or below makes the combined
     * date empty.
     */
    public Integer getAnyoExpedicion() {
        return (Integer)this.entity.getInt("anyo_expedicion");
    }

    public void setAnyoExpedicion(Integer anyoExp) {
        this.entity.setInt("anyo_expedicion", anyoExp);
    }

    public Boolean getAutorizacionADR() {
        return (Boolean)this.entity.getBoolean("autorizacion_adr");
    }

    public void setAutorizacionADR(Boolean autorizacionADR) {
        this.entity.setBoolean("autorizacion_adr", autorizacionADR);
    }

    public Boolean getAutorizacionConducirMP() {
        return (Boolean)this.entity.getBoolean("autorizacion_conducir_mp");
    }

    public void setAutorizacionConducirMP(Boolean autorizacionCond) {
        this.entity.setBoolean("autorizacion_conducir_mp", autorizacionCond);
    }

    public Boolean getAutorizacionTranspMP() {
        return (Boolean)this.entity.getBoolean("autorizacion_transp_mp");
    }

    public void setAutorizacionTranspMP(Boolean autorizacionTransp) {
        this.entity.setBoolean("autorizacion_transp_mp", autorizacionTransp);
    }

    public Boolean getAutorizacionTranspUrgenteMP() {
        return (Boolean)this.entity.getBoolean("autorizacion_transp_urgente_mp");
    }

    public void setAutorizacionTranspUrgenteMP(Boolean autorizacionTranspUrgente) {
        this.entity.setBoolean("autorizacion_transp_urgente_mp", autorizacionTranspUrgente);
    }

    public String getCalleResidencia() {
        return this.entity.getString("calle_residencia");
    }

    public void setCalleResidencia(String calleResidencia) {
        this.entity.setString("calle_residencia", calleResidencia);
    }

    public Boolean getCartaDePorte() {
        return (Boolean)this.entity.getBoolean("carta_de_porte");
    }

    public void setCartaDePorte(Boolean cartaDePorte) {
        this.entity.setBoolean("carta_de_porte", cartaDePorte);
    }

    public Integer getClasePermiso() {
        return (Integer)this.entity.getInt("clase_permiso");
    }

    public void setClasePermiso(Integer clasePermiso) {
        this.entity.setInt("clase_permiso", clasePermiso);
    }

    /**
     * cod_conductor is not part of the key that save matches on. Two drivers with the same
     * accident and vehicle codes but different cod_conductor values therefore find the same row,
     * and the second save updates the first row instead of inserting.
     */
    public Integer getCodConductor() {
        return (Integer)this.entity.getInt("cod_conductor");
    }

    public void setCodConductor(Integer codConductor) {
        this.entity.setInt("cod_conductor", codConductor);
    }

    /**
     * cod_vehiculo is the second half of the key in save. It is appended to the filter as an
     * unquoted number.
     */
    public Integer getCodVehiculo() {
        return (Integer)this.entity.getInt("cod_vehiculo");
    }

    public void setCodVehiculo(Integer codVehiculo) {
        this.entity.setInt("cod_vehiculo", codVehiculo);
    }

    public Integer getCondPsicofisicas() {
        return (Integer)this.entity.getInt("cond_psicofisicas");
    }

    public void setCondPsicofisicas(Integer condPsicofisicas) {
        this.entity.setInt("cond_psicofisicas", condPsicofisicas);
    }

    public Integer getDefectoFisicoPrevio() {
        return (Integer)this.entity.getInt("defecto_fisico_previo");
    }

    public void setDefectoFisicoPrevio(Integer defectoFisicoPrevio) {
        this.entity.setInt("defecto_fisico_previo", defectoFisicoPrevio);
    }

    public Integer getDesplazamientoPrevisto() {
        return (Integer)this.entity.getInt("desplazamiento_previsto");
    }

    public void setDesplazamientoPrevisto(Integer desplazamiento) {
        this.entity.setInt("desplazamiento_previsto", desplazamiento);
    }

    public Boolean getDetenido() {
        return (Boolean)this.entity.getBoolean("detenido");
    }

    public void setDetenido(Boolean detenido) {
        this.entity.setBoolean("detenido", detenido);
    }

    public Integer getEdad() {
        return (Integer)this.entity.getInt("edad");
    }

    public void setEdad(Integer edad) {
        this.entity.setInt("edad", edad);
    }

    public String getEmpresaTelf1() {
        return this.entity.getString("empresa_telf1");
    }

    public void setEmpresaTelf1(String empresaTelf1) {
        this.entity.setString("empresa_telf1", empresaTelf1);
    }

    public String getEmpresaTelf2() {
        return this.entity.getString("empresa_telf2");
    }

    public void setEmpresaTelf2(String empresaTelf2) {
        this.entity.setString("empresa_telf2", empresaTelf2);
    }

    public String getEmpresaTelf3() {
        return this.entity.getString("empresa_telf3");
    }

    public void setEmpresaTelf3(String empresaTelf3) {
        this.entity.setString("empresa_telf3", empresaTelf3);
    }

    public String getEmpresaTransp1() {
        return this.entity.getString("empresa_transp1");
    }

    public void setEmpresaTransp1(String empresaTransp1) {
        this.entity.setString("empresa_transp1", empresaTransp1);
    }

    public String getEmpresaTransp2() {
        return this.entity.getString("empresa_transp2");
    }

    public void setEmpresaTransp2(String empresaTransp2) {
        this.entity.setString("empresa_transp2", empresaTransp2);
    }

    public String getEmpresaTransp3() {
        return this.entity.getString("empresa_transp3");
    }

    public void setEmpresaTransp3(String empresaTransp3) {
        this.entity.setString("empresa_transp3", empresaTransp3);
    }

    public Boolean getExtranjeroTransito() {
        return (Boolean)this.entity.getBoolean("extranjero_transito");
    }

    public void setExtranjeroTransito(Boolean extTransito) {
        this.entity.setBoolean("extranjero_transito", extTransito);
    }

    /**
     * Gives "month-year" only when the year is above 0 and the month lies in 1..12, otherwise "".
     * There is no zero padding, so month 3 with year 15 gives "3-15".
     */
    public String getFechaExpedicion() {
        String fecha = "";
        // The null checks come before each comparison, so the comparisons never unbox a null. Each
        // getter runs again for every test, so the same columns are read several times. For
        // example, month 13 with year 20 fails the < 13 test and gives "", while month 12 with
        // year 20 gives "12-20".
        if (this.getAnyoExpedicion() != null && this.getAnyoExpedicion() > 0 &&
            this.getMesExpedicion() != null && this.getMesExpedicion() > 0 && this.getMesExpedicion() < 13)
            fecha = this.getMesExpedicion() + "-" + this.getAnyoExpedicion();
        return fecha;
    }

    public void setFechaExpedicion(String fecha){

    }

    public Integer getHorasCondContinuadas() {
        return (Integer)this.entity.getInt("horas_cond_continuadas");
    }

    public void setHorasCondContinuadas(Integer horas) {
        this.entity.setInt("horas_cond_continuadas", horas);
    }

    public Integer getInfraccionesAdministrativas() {
        return (Integer)this.entity.getInt("infracciones_administrativas");
    }

    public void setInfraccionesAdministrativas(Integer inf) {
        this.entity.setInt("infracciones_administrativas", inf);
    }

    public Integer getInfraccionesConductor() {
        return (Integer)this.entity.getInt("infracciones_conductor");
    }

    public void setInfraccionesConductor(Integer inf) {
        this.entity.setInt("infracciones_conductor", inf);
    }

    public Integer getInfraccionesVelocidad() {
        return (Integer)this.entity.getInt("infracciones_velocidad");
    }

    public void setInfraccionesVelocidad(Integer inf) {
        this.entity.setInt("infracciones_velocidad", inf);
    }

    public Boolean getInstruccionesEscritas() {
        return (Boolean)this.entity.getBoolean("instrucciones_escritas");
    }

    public void setInstruccionesEscritas(Boolean inst) {
        this.entity.setBoolean("instrucciones_escritas", inst);
    }

    public Integer getLesividad() {
        return (Integer)this.entity.getInt("lesividad");
    }

    public void setLesividad(Integer lesividad) {
        this.entity.setInt("lesividad", lesividad);
    }

    public Integer getLocLesiones() {
        return (Integer)this.entity.getInt("loc_lesiones");
    }

    public void setLocLesiones(Integer locLesiones) {
        this.entity.setInt("loc_lesiones", locLesiones);
    }

    /**
     * getFechaExpedicion reads this as the month part. Only 1 to 12 produce a date; 0 or 13 give
     * "".
     */
    public Integer getMesExpedicion() {
        return (Integer)this.entity.getInt("mes_expedicion");
    }

    public void setMesExpedicion(Integer mesExpedicion) {
        this.entity.setInt("mes_expedicion", mesExpedicion);
    }

    public Integer getMotivoDesplazamiento() {
        return (Integer)this.entity.getInt("motivo_desplazamiento");
    }

    public void setMotivoDesplazamiento(Integer motivo) {
        this.entity.setInt("motivo_desplazamiento", motivo);
    }

    public String getMunicipioResidencia() {
        return this.entity.getString("municipio_residencia");
    }

    public void setMunicipioResidencia(String municipioResidencia) {
        this.entity.setString("municipio_residencia", municipioResidencia);
    }

    public String getNacionalidad() {
        return this.entity.getString("nacionalidad");
    }

    public void setNacionalidad(String nacionalidad) {
        this.entity.setString("nacionalidad", nacionalidad);
    }

    public String getNumeroResidencia() {
        return this.entity.getString("numero_residencia");
    }

    public void setNumeroResidencia(String numeroResidencia) {
        this.entity.setString("numero_residencia", numeroResidencia);
    }

    public Integer getPermisoInvalido() {
        return (Integer)this.entity.getInt("permiso_invalido");
    }

    public void setPermisoInvalido(Integer permisoInvalido) {
        this.entity.setInt("permiso_invalido", permisoInvalido);
    }

    public String getProvinciaResidencia() {
        return this.entity.getString("provincia_residencia");
    }

    public void setProvinciaResidencia(String provinciaResidencia) {
        this.entity.setString("provincia_residencia", provinciaResidencia);
    }

    public Boolean getReflectante() {
        return (Boolean)this.entity.getBoolean("reflectante");
    }

    public void setReflectante(Boolean reflectante) {
        this.entity.setBoolean("reflectante", reflectante);
    }

    public Boolean getResponsable() {
        return (Boolean)this.entity.getBoolean("responsable");
    }

    public void setResponsable(Boolean responsable) {
        this.entity.setBoolean("responsable", responsable);
    }

    /**
     * setAlcoholemiaFromXML writes this flag together with alcoholemia, so the pair is set from
     * one character.
     */
    public Boolean getSeNegoAlcoholemia() {
        return (Boolean)this.entity.getBoolean("se_nego_alcoholemia");
    }

    public void setSeNegoAlcoholemia(Boolean seNegoAlcoholemia) {
        this.entity.setBoolean("se_nego_alcoholemia", seNegoAlcoholemia);
    }

    /**
     * After setAlcoholemiaFromXML receives 'X', this column holds null while se_nego_alcoholemia
     * is true.
     */
    public Boolean getAlcoholemia() {
        return (Boolean)this.entity.getBoolean("alcoholemia");
    }

    public void setAlcoholemia(Boolean alcoholemia){
        this.entity.setBoolean("alcoholemia", alcoholemia);
    }

    /**
     * Maps the one-character XML value onto two columns. null clears both columns. 'X' or 'x' sets
     * se_nego_alcoholemia to true and leaves alcoholemia null. Any other character sets
     * se_nego_alcoholemia to false, and alcoholemia is true only for 'S' or 's'. For example, 'N'
     * or '?' both give false.
     */
    public void setAlcoholemiaFromXML(Character alcoholemia) {
        // A null character is handled first, before the switch, because charValue on null would
        // throw a NullPointerException.
        if (alcoholemia == null) {
            this.setAlcoholemia(null);
            this.setSeNegoAlcoholemia(null);
        } else {
            switch (alcoholemia.charValue()) {
                case 'X':
                case 'x':
                	// Every branch writes both columns, so no earlier value of either one survives
                	// a call to this method.
                	this.setSeNegoAlcoholemia(true);
                    this.setAlcoholemia(null);
                    break;
                default:
                	this.setSeNegoAlcoholemia(false);
                    // Only 'S' or 's' give true here. Any other non-X character, including digits
                    // or a space, stores false rather than null.
                    this.setAlcoholemia(new Boolean(alcoholemia.charValue() == 'S' || alcoholemia.charValue() == 's'));
            }
        }
    }

    public String getSexo() {
        return this.entity.getString("sexo");
    }

    public void setSexo(String sexo) {
        this.entity.setString("sexo", sexo);
    }

    /**
     * tasa1 and tasa2 are two independent integer columns, and nothing here links them to the
     * alcoholemia flags.
     */
    public Integer getTasa1() {
        return (Integer)this.entity.getInt("tasa1");
    }

    public void setTasa1(Integer tasa) {
        this.entity.setInt("tasa1", tasa);
    }

    public Integer getTasa2() {
        return (Integer)this.entity.getInt("tasa2");
    }

    public void setTasa2(Integer tasa) {
        this.entity.setInt("tasa2", tasa);
    }

    public Integer getTipoConductor() {
        return (Integer)this.entity.getInt("tipo_conductor");
    }

    public void setTipoConductor(Integer tipo) {
        this.entity.setInt("tipo_conductor", tipo);
    }

    public Integer getTipoLesiones() {
        return (Integer)this.entity.getInt("tipo_lesiones");
    }

    public void setTipoLesiones(Integer tipo) {
        this.entity.setInt("tipo_lesiones", tipo);
    }

    public Boolean getVigilanteJurado() {
        return (Boolean)this.entity.getBoolean("vigilante_jurado");
    }

    public void setVigilanteJurado(Boolean vigilanteJurado) {
        this.entity.setBoolean("vigilante_jurado", vigilanteJurado);
    }

    /**
     * Inserts when no row matches the key and updates the matching row otherwise. Returns the
     * outcome of that insert or update.
     */
    public boolean save() {
        // exit starts as true, so in the update branch the && leaves the result equal to what
        // update returns. update is always called there, because the left side is true.
        boolean exit = true;
        StringBuilder expression = new StringBuilder();

        // The key filter uses the same column names as the getters, so a row written through those
        // setters can be found again by this filter.
        expression.append("cod_accidente");
        expression.append("=");
        // Single quotes are doubled so the code stays one SQL literal, for example O'B becomes
        // 'O''B'. A null code becomes the text 'null', because String.valueOf turns null into
        // "null".
        expression.append("'"+String.valueOf(getCodAccidente()).replace("'", "''")+"'");

        // The spaces around AND keep the two conditions apart. Without them the text would run
        // together into an invalid expression.
        expression.append(" AND ");

        expression.append("cod_vehiculo");
        expression.append("=");
        // cod_vehiculo is appended unquoted as a number, so a code of 2 gives cod_accidente='A1'
        // AND cod_vehiculo=2. A null value becomes the bare word null.
        expression.append(""+getCodVehiculo()+"");

        // Comprobamos si ya exísta la entidad conductor
        Feature oldFeature = this.getFeatureIfExists(expression.toString());
        // A null result covers two cases: no row matches, or a DataException happened inside the
        // lookup. Both cases take the insert path.
        if(oldFeature == null){

            // insert reuses the same filter, so its re-query finds the row just written for this
            // key.
            exit = insert(expression.toString());
            // The trace is written whether or not the insert succeeded.
            manager.addEntityTrace("Insertar Conductor ("+expression.toString()+")");
            // On a failed insert, delete() is called with whatever entity then holds before
            // returning false.
            if(!exit){
                // Eliminamos el conductor creado y devolvemos false
                delete();
            }
        } else {
            // Copiamos la información al editable del feature existente en base de datos
            EditableFeature aux = oldFeature.getEditable();
            // Values are copied onto the stored row's editable feature, so update writes to that
            // row and not to the unsaved feature made in the constructor.
            aux.copyFrom(this.entity);
            // From here on, entity is the stored row's editable copy. Later setters on this object
            // change that row's values, and a later delete targets it.
            this.entity = aux;
            // Actualizamos la información
            exit = exit && update();
        }

        // true means the insert's re-query found a row, or the manager reported a successful
        // update. A failed insert returns false only after delete has been attempted.
        return exit;
    }

    /**
     * Only forwards to the base delete, which hands the manager a non-editable copy of the current
     * entity. After a save, that copy reflects the row as read back or updated.
     */
    @Override
    public boolean delete() {

        // The boolean comes straight from the manager's deleteFeature, and this method adds no
        // handling of its own.
        return super.delete();
    }



}

/*
 * Represents one road-accident record on top of an inherited feature held in `entity`. Nearly
 * every accessor reads or writes one named attribute of that feature, while a handful compute
 * values from other attributes, such as the severity flags, the road characteristic code, the day
 * of the week and the ownership disagreement. The kilometre point is one double, pk, whose integer
 * part is the kilometre and whose fraction carries the metres, and several setters split or
 * rebuild it. Pedestrians, vehicles and images are kept in in-memory lists; setCodAccidente stamps
 * the accident code on each of them, and save, update and delete cascade to them. save looks the
 * record up by cod_accidente, inserts or updates it, and on a failed insert undoes the work
 * through delete.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.solvelin.cegesev.accidentrate.entities.ImagenAccidente;
import org.solvelin.cegesev.accidentrate.entities.Peaton;
import org.solvelin.cegesev.accidentrate.entities.Vehiculo;
import org.solvelin.cegesev.accidentrate.impl.enumerations.EnumCaracteristicasCarretera;
import org.solvelin.cegesev.accidentrate.impl.enumerations.EnumFueraInterseccion;
import org.solvelin.cegesev.accidentrate.impl.enumerations.EnumOtrasCircunstancias;
import org.solvelin.cegesev.accidentrate.impl.enumerations.EnumTipoInterseccion;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;

public class DefaultAccidente extends DefaultBasicEntity implements Accidente {
    
    /**
     * Used only to translate the error message when setCodAccidente rejects a change to an already
     * assigned code.
     */
    private I18nManager i18nManager = null;
    /**
     * Dependents of this accident, held in memory and handed out directly by the list getters.
     * setCodAccidente, save, update and delete all walk them in the same order: images, then
     * pedestrians, then vehicles.
     */
    private List<Vehiculo> vehiculos = null;
    private List<Peaton> peatones = null;
    /**
     * Created at declaration, while the other two lists are created in the constructor. None of
     * the three fields is reassigned afterwards, so the loops that iterate them need no null
     * checks.
     */
    private List<ImagenAccidente> imagenes = new ArrayList<>();
        
    /**
     * Passes the same name twice to the base class, then creates the pedestrian and vehicle lists
     * and fetches the translation manager through ToolsLocator. The lists must exist before
     * setCodAccidente or save runs, because both iterate them directly.
     */
    public DefaultAccidente() {
    	
    	super("accidentes", "accidentes");
    			
    	this.peatones = new ArrayList<>();    		
    	this.vehiculos = new ArrayList<>();
    	this.i18nManager = ToolsLocator.getI18nManager();
    	
    }
    
    public Integer getInformeId(){
    	
    	return entity.getInt("informe_id");
    	
    }
    
    public void setInformeId(Integer informeId){
    	
    	entity.setInt("informe_id", informeId);
    	
    }
    
    public Boolean getAceras(){
    	
    	return entity.getBoolean("aceras");
    	
    }

	public void setAceras(Boolean aceras) {
		
		entity.setBoolean("aceras", aceras);
			
	}

	public Integer getAcondicionamiento() {
		
		return entity.getInt("acondicionamiento");
		
	}

	public void setAcondicionamiento(Integer acondicionamiento) {
		
		entity.setInt("acondicionamiento", acondicionamiento);
			
	}

	public String getAgenteInstructor() {
		
		return entity.getString("agente_instructor");
		
	}

	public void setAgenteInstructor(String agenteInstructor) {
		
		entity.setString("agente_instructor", agenteInstructor);
			
	}

	public Integer getAnchuraCalzada() {
		
		return entity.getInt("anchura_calzada");
		
	}

	public void setAnchuraCalzada(Integer anchuraCalzada) {
		
		entity.setInt("anchura_calzada", anchuraCalzada);
			
	}

	public Integer getAnchuraCarril() {
		
		return entity.getInt("anchura_carril");
		
	}

	public void setAnchuraCarril(Integer anchuraCarril) {
		
		entity.setInt("anchura_carril", anchuraCarril);
			
	}

	public Integer getAnimal() {
		
		return entity.getInt("animal");
		
	}

	public void setAnimal(Integer animal) {
		
		entity.setInt("animal", animal);
			
	}

	public Integer getArboles() {
		
		return entity.getInt("arboles");
		
	}

	public void setArboles(Integer arboles) {
		
		entity.setInt("arboles", arboles);
			
	}

	public Integer getArbolesDistancia() {
		
		return entity.getInt("arboles_distancia");
		
	}

	public void setArbolesDistancia(Integer arbolesDistancia) {
		
		entity.setInt("arboles_distancia", arbolesDistancia);
			
	}

	public Integer getArcen() {
		
		return entity.getInt("arcen");
		
	}

	public void setArcen(Integer arcen) {
		
		entity.setInt("arcen", arcen);
			
	}

	public Boolean getArcenPavimentado() {
		
		return entity.getBoolean("arcen_pavimentado");
		
	}

	public void setArcenPavimentado(Boolean arcenPavimentado) {
		
		entity.setBoolean("arcen_pavimentado", arcenPavimentado);
			
	}

	public Boolean getBarreraSeguridad() {
		
		return entity.getBoolean("barrera_seguridad");
		
	}

	public void setBarreraSeguridad(Boolean barreraSeguridad) {
		
		entity.setBoolean("barrera_seguridad", barreraSeguridad);
			
	}

	public Boolean getCaptafaros() {
		
		return entity.getBoolean("captafaros");
		
	}

	public void setCaptafaros(Boolean captafaros) {
		
		entity.setBoolean("captafaros", captafaros);
			
	}

	public Integer getCirculacion() {
		
		return entity.getInt("circulacion");
		
	}

	public void setCirculacion(Integer circulacion) {
		
		entity.setInt("circulacion", circulacion);
			
	}

	public Integer getCirculacionMedidasEspeciales() {
		
		return entity.getInt("circulacion_medidas_especiales");
		
	}

	public void setCirculacionMedidasEspeciales(
			Integer circulacionMedidasEspeciales) {
		
		entity.setInt("circulacion_medidas_especiales", circulacionMedidasEspeciales);
			
	}

	public Boolean getCircularSentidoContrario() {
		
		return entity.getBoolean("circular_sentido_contrario");
		
	}

	public void setCircularSentidoContrario(Boolean circularSentidoContrario) {
		
		entity.setBoolean("circular_sentido_contrario", circularSentidoContrario);
			
	}

	/**
	 * circular_sentido_contrario_km and circular_sentido_contrario_m are kept as two separate
	 * integers, unlike pk, which packs kilometre and metres into one double.
	 */
	public Integer getCircularSentidoContrarioKm() {
		
		return entity.getInt("circular_sentido_contrario_km");
		
	}

	public void setCircularSentidoContrarioKm(Integer circularSentidoContrarioKm) {
		
		entity.setInt("circular_sentido_contrario_km", circularSentidoContrarioKm);
		
	}

	public Integer getCircularSentidoContrarioM() {
		
		return entity.getInt("circular_sentido_contrario_m");
		
	}

	
	public void setCircularSentidoContrarioM(Integer circularSentidoContrarioM) {
		
		entity.setInt("circular_sentido_contrario_m", circularSentidoContrarioM);
			
	}
        
        /**
         * Converts a hectometre digit into the metre attribute: 0 to 9 becomes 0 to 900, so 3
         * stores 300 in circular_sentido_contrario_m. Any value outside 0..9 throws a plain
         * Exception and writes nothing. A null argument fails on intValue with a
         * NullPointerException before the range check is reached.
         */
        public void setCircularSentidoContrarioHm(Integer hm) throws Exception {    	
    	if (hm.intValue() >= 0 && hm.intValue() <= 9)
    		this.setCircularSentidoContrarioM(new Integer(hm.intValue() * 100));
    	else
    		throw new Exception("valor incorrecto !");
    }

	@Override
	public String getCodAccidente() {    	
    	
		return entity.getString("cod_accidente");
		
	}

    /**
     * The code is write-once. When a non-null code is already stored, any different value, null
     * included, throws with the translated msg_error_accidente_cambio_codigo text. Repeating the
     * same value is accepted and simply re-stamps the dependents.
     */
    public void setCodAccidente(String codAccidente) throws Exception {
    	
    	
		// The check runs before the write, so a rejected call leaves the record and all its
		// dependents unchanged.
		if (this.getCodAccidente() != null && !this.getCodAccidente().equals(codAccidente)){
			throw new Exception(this.i18nManager.getTranslation("msg_error_accidente_cambio_codigo"));
		}

		entity.setString("cod_accidente", codAccidente);
		
		//Actualizamos el código base de accidente para todas las entidades dependientes
		Iterator iti = this.imagenes.iterator();
		// Each dependent receives the same code so its link to this accident follows the parent.
		// This method itself calls no save; the new code reaches the store only when save runs.
		while (iti.hasNext()){
			ImagenAccidente im = (ImagenAccidente)iti.next();
			im.setCodAccidente(codAccidente);
		}

		Iterator itp = this.peatones.iterator();
		while (itp.hasNext()){
			Peaton pe = (Peaton)itp.next();
			pe.setCodAccidente(codAccidente);
		}

		Iterator itv = this.vehiculos.iterator();
		while (itv.hasNext()){
			Vehiculo ve = (Vehiculo)itv.next();
			ve.setCodAccidente(codAccidente);
		}
		
	}

	public String getComentarios() {
		
		return entity.getString("comentarios");
		
	}

	public void setComentarios(String comentarios) {
		
		entity.setString("comentarios", comentarios);
		
	}

	public Boolean getConInterseccion() {
		
		return entity.getBoolean("con_interseccion");
		
	}

	public void setConInterseccion(Boolean conInterseccion) {
		
		entity.setBoolean("con_interseccion", conInterseccion);
			
	}

	/**
	 * True when the two ownership values disagree: exactly one of titularidad and titularidad_dgt
	 * is null, or both are set and differ. Examples: 2 and 3 give true, 2 and 2 give false, null
	 * and null give false, 0 and null give true. setTitularidadDGT copies the DGT value into an
	 * unset or zero titularidad, which makes the pair equal in that case.
	 */
	public Boolean getDisconformidad() {
	       
            boolean disconformidad = false;
            
            if(getTitularidad() == null && getTitularidadDGT() != null)
		disconformidad = true;
            else{
                if (getTitularidad() != null && getTitularidadDGT()  == null)
                    disconformidad = true;
                else{
                    if (getTitularidad() != null && getTitularidadDGT()  != null)
                        disconformidad = !getTitularidad().equals(getTitularidadDGT());
                    
                }
            }
            
            // The result is never null, even when both source values are null.
            return disconformidad? Boolean.TRUE: Boolean.FALSE;   
	}

	public String getDvcCodCarretera() {
		
		return entity.getString("dvc_cod_carretera");
		
	}

	/**
	 * The first assignment also seeds dvc_cod_carretera_original; later assignments change only
	 * the current value, so the original keeps the first non-null value given. If the first call
	 * passes null, the original stays null and the next call seeds it.
	 */
	public void setDvcCodCarretera(String dvcCodCarretera) {
		
		entity.setString("dvc_cod_carretera", dvcCodCarretera);
		
		//Si es el primer vez vez que asignamos el valor, tambien sera el valor original de partida
		if (this.getDvcCodCarreteraOriginal() == null)
			this.setDvcCodCarreteraOriginal(dvcCodCarretera);
			
	}

	/**
	 * Holds the value seeded by setDvcCodCarretera, unless it is written directly through
	 * setDvcCodCarreteraOriginal, which overwrites it without any check.
	 */
	public String getDvcCodCarreteraOriginal() {
		
		return entity.getString("dvc_cod_carretera_original");
		
	}

	public void setDvcCodCarreteraOriginal(String dvcCodCarreteraOriginal) {
		
		entity.setString("dvc_cod_carretera_original", dvcCodCarreteraOriginal);
		
	}

	public String getDvcDenominacionCarretera() {
		
		return entity.getString("dvc_denominacion_carretera");
		
	}

	/**
	 * Same seeding rule as setDvcCodCarretera, applied to dvc_denominacion_carretera_original.
	 */
	public void setDvcDenominacionCarretera(String dvcDenominacionCarretera) {
		
		entity.setString("dvc_denominacion_carretera", dvcDenominacionCarretera);
		
		//Si es el primer vez vez que asignamos el valor, tambien sera el valor original de partida
		if (this.getDvcDenominacionCarreteraOriginal() == null)
			this.setDvcDenominacionCarreteraOriginal(dvcDenominacionCarretera);
		
	}

	public String getDvcDenominacionCarreteraOriginal() {
		
		return entity.getString("dvc_denominacion_carretera_original");
		
	}

	public void setDvcDenominacionCarreteraOriginal(
			String dvcDenominacionCarreteraOriginal) {
		
		entity.setString("dvc_denominacion_carretera_original", dvcDenominacionCarreteraOriginal);
		
	}

	public Integer getDvcTipoVia() {
		
		return entity.getInt("dvc_tipo_via");
		
	}

	/**
	 * Same seeding rule as setDvcCodCarretera, applied to dvc_tipo_via_original; an Integer
	 * original is seeded only while it reads as null.
	 */
	public void setDvcTipoVia(Integer dvcTipoVia) {
		
		entity.setInt("dvc_tipo_via", dvcTipoVia);
		
		//Si es el primer vez vez que asignamos el valor, tambien sera el valor original de partida
		if (this.getDvcTipoViaOriginal() == null)
			this.setDvcTipoViaOriginal(dvcTipoVia);
		
	}	

	public Integer getDvcTipoViaOriginal() {
		
		return entity.getInt("dvc_tipo_via_original");
		
	}

	public void setDvcTipoViaOriginal(Integer dvcTipoViaOriginal) {
		
		entity.setInt("dvc_tipo_via_original", dvcTipoViaOriginal);
		
	}

	public String getDvuCalle() {
		
		return entity.getString("dvu_calle");
		
	}

	public void setDvuCalle(String dvuCalle) {
		
		entity.setString("dvu_calle", dvuCalle);
		
	}

	public String getDvuCruceConCalle() {
		
		return entity.getString("dvu_cruce_con_calle");
		
	}

	public void setDvuCruceConCalle(String dvuCruceConCalle) {
		
		entity.setString("dvu_cruce_con_calle", dvuCruceConCalle);
		
	}

	public String getDvuEntreCalle() {
		
		return entity.getString("dvu_entre_calle");
		
	}

	public void setDvuEntreCalle(String dvuEntreCalle) {
		
		entity.setString("dvu_entre_calle", dvuEntreCalle);
		
	}

	public String getDvuNumero() {
		
		return entity.getString("dvu_numero");
		
	}

	public void setDvuNumero(String dvuNumero) {
		
		entity.setString("dvu_numero", dvuNumero);
		
	}

	public Integer getDvuTipoVia() {
		
		return entity.getInt("dvu_tipo_via");
		
	}

	public void setDvuTipoVia(Integer dvuTipoVia) {
		
		entity.setInt("dvu_tipo_via", dvuTipoVia);
		
	}

	public String getDvuYCalle() {
		
		return entity.getString("dvu_y_calle");
		
	}

	public void setDvuYCalle(String dvuYCalle) {

		entity.setString("dvu_y_calle", dvuYCalle);
		
	}

	public Integer getEstado() {
		
		return entity.getInt("estado");
		
	}

	public void setEstado(Integer estado) {
		
		entity.setInt("estado", estado);
		
	}

	public Integer getFactoresAtmosfericos() {
		
		return entity.getInt("factores_atmosfericos");
		
	}

	public void setFactoresAtmosfericos(Integer factoresAtmosfericos) {
		
		entity.setInt("factores_atmosfericos", factoresAtmosfericos);
			
	}

	public Boolean getFcAlcoholDrogas() {
		
		return entity.getBoolean("fc_alcohol_drogas");
		
	}

	public void setFcAlcoholDrogas(Boolean fcAlcoholDrogas) {
		
		entity.setBoolean("fc_alcohol_drogas", fcAlcoholDrogas);
			
	}

	public Boolean getFcAveriaMecanica() {
		
		return entity.getBoolean("fc_averia_mecanica");
		
	}

	public void setFcAveriaMecanica(Boolean fcAveriaMecanica) {
		
		entity.setBoolean("fc_averia_mecanica", fcAveriaMecanica);
		
	}

	public Boolean getFcCansancioSuenyo() {
		
		return entity.getBoolean("fc_cansancio_suenyo");
		
	}

	public void setFcCansancioSuenyo(Boolean fcCansancioSuenyo) {
		
		entity.setBoolean("fc_cansancio_suenyo", fcCansancioSuenyo);
		
	}

	public Boolean getFcDistraccion() {
		
		return entity.getBoolean("fc_distraccion");
		
	}

	public void setFcDistraccion(Boolean fcDistraccion) {
		
		entity.setBoolean("fc_distraccion", fcDistraccion);
		
	}

	public Boolean getFcEnfermedad() {
		
		return entity.getBoolean("fc_enfermedad");
		
	}

	public void setFcEnfermedad(Boolean fcEnfermedad) {
		
		entity.setBoolean("fc_enfermedad", fcEnfermedad);
		
	}

	public Boolean getFcEstadoCondicionSenyalizacion() {
		
		return entity.getBoolean("fc_estado_condicion_senyalizacion");
		
	}

	public void setFcEstadoCondicionSenyalizacion(
			Boolean fcEstadoCondicionSenyalizacion) {
		
		entity.setBoolean("fc_estado_condicion_senyalizacion", fcEstadoCondicionSenyalizacion);
		
	}

	public Boolean getFcEstadoCondicionVia() {
		
		return entity.getBoolean("fc_estado_condicion_via");
		
	}

	public void setFcEstadoCondicionVia(Boolean fcEstadoCondicionVia) {
		
		entity.setBoolean("fc_estado_condicion_via", fcEstadoCondicionVia);
		
	}

	public Boolean getFcInexperienciaConductor() {
		
		return entity.getBoolean("fc_inexp_conductor");
		
	}

	public void setFcInexperienciaConductor(Boolean fcInexperienciaConductor) {
		
		entity.setBoolean("fc_inexp_conductor", fcInexperienciaConductor);
		
	}

	public Boolean getFcInfraccionNormaCirculacion() {
		
		return entity.getBoolean("fc_infrac_norma_circulacion");
		
	}

	public void setFcInfraccionNormaCirculacion(
			Boolean fcInfraccionNormaCirculacion) {
		
		entity.setBoolean("fc_infrac_norma_circulacion", fcInfraccionNormaCirculacion);
		
	}

	public Boolean getFcIrrupcionAnimal() {
		
		return entity.getBoolean("fc_irrupcion_animal");
		
	}

	public void setFcIrrupcionAnimal(Boolean fcIrrupcionAnimal) {
		
		entity.setBoolean("fc_irrupcion_animal", fcIrrupcionAnimal);
		
	}

	public Boolean getFcMalEstadoVehiculo() {
		
		return entity.getBoolean("fc_mal_estado_vehiculo");
		
	}

	public void setFcMalEstadoVehiculo(Boolean fcMalEstadoVehiculo) {
		
		entity.setBoolean("fc_mal_estado_vehiculo", fcMalEstadoVehiculo);
		
	}

	public Boolean getFcMeteorologiaAdversa() {
		
		return entity.getBoolean("fc_meteorologia_adversa");
		
	}

	public void setFcMeteorologiaAdversa(Boolean fcMeteorologiaAdversa) {
		
		entity.setBoolean("fc_meteorologia_adversa", fcMeteorologiaAdversa);
		
	}

	public Boolean getFcOtroFactor() {
		
		return entity.getBoolean("fc_otro_factor");
		
	}

	public void setFcOtroFactor(Boolean fcOtroFactor) {
		
		entity.setBoolean("fc_otro_factor", fcOtroFactor);
		
	}

	public Boolean getFcSinOpinionDefinida() {
		
		return entity.getBoolean("fc_sin_opinion_definida");
		
	}

	public void setFcSinOpinionDefinida(Boolean fcSinOpinionDefinida) {
		
		entity.setBoolean("fc_sin_opinion_definida", fcSinOpinionDefinida);
		
	}

	public Boolean getFcTramoObras() {
		
		return entity.getBoolean("fc_tramo_obras");
		
	}

	public void setFcTramoObras(Boolean fcTramoObras) {
		
		entity.setBoolean("fc_tramo_obras", fcTramoObras);
		
	}

	public Boolean getFcVelocidadInadecuada() {
		
		return entity.getBoolean("fc_velocidad_inadecuada");
		
	}

	public void setFcVelocidadInadecuada(Boolean fcVelocidadInadecuada) {
		
		entity.setBoolean("fc_velocidad_inadecuada", fcVelocidadInadecuada);
		
	}

	/**
	 * Each date getter passes the stored value through manager.getSQLDate so that it can return a
	 * java.sql.Date; the matching setters store the given Date directly.
	 */
	public Date getFechaAccidente() {
		
		return manager.getSQLDate(entity.getDate("fecha_accidente"));
		
	}

	/**
	 * Builds dd/MM/yyyy for the date, then a single space and the time's own toString, which for
	 * java.sql.Time is hh:mm:ss. Either part is left out when null, so the result ranges from an
	 * empty string to the full date-and-time text.
	 */
	public String getFechaHoraAccidenteAsString() {
		
		StringBuffer sb = new StringBuffer();
		
		if (this.getFechaAccidente() != null){			
			// getDateTimeInstance is used only to obtain a SimpleDateFormat; applyPattern then
			// replaces its locale style, so the field order does not follow the default locale.
			SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance();
			sdf.applyPattern("dd/MM/yyyy");
			sb.append(sdf.format(this.getFechaAccidente()));			
			}
	    	
		if (this.getHoraAccidente() != null){			
			// The separating space is written only when a date part precedes it, so a record with
			// only a time gives just hh:mm:ss, with no leading space.
			if (sb.length() != 0)
		    	sb.append(" ");
			sb.append(this.getHoraAccidente().toString());
			}
		
		return sb.toString();
	}
	
	public void setFechaAccidente(Date fechaAccidente) {
		
		entity.setDate("fecha_accidente", fechaAccidente);

	}
	
	/**
	 * Derived from fecha_accidente through Calendar.DAY_OF_WEEK in the default time zone, so 1
	 * means Sunday and 7 Saturday. Returns null when no date is stored.
	 */
	public Integer getDia() {
		
		
		if (this.getFechaAccidente() == null)
			return null;
		else{
			
			Calendar c = Calendar.getInstance();
			c.setTime(this.getFechaAccidente());
			return new Integer(c.get(Calendar.DAY_OF_WEEK));		
			
			}
	
	}

	/**
	 * Does nothing; the day is always computed from the accident date by getDia.
	 */
	public void setDia(Integer dia) {
		
	}
	
	public Date getFechaAccidenteModif() {
		
		return manager.getSQLDate(entity.getDate("fecha_accidente_modif"));
	}
	
	/**
	 * Same layout and null handling as getFechaHoraAccidenteAsString, built from
	 * fecha_accidente_modif and hora_accidente_modif.
	 */
	public String getFechaHoraModifAccidenteAsString() {
		
		StringBuffer sb = new StringBuffer();
		
		if (this.getFechaAccidenteModif() != null){			
			SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance();
			sdf.applyPattern("dd/MM/yyyy");
			sb.append(sdf.format(this.getFechaAccidenteModif()));			
			}
	    	
		if (this.getHoraAccidenteModif() != null){			
			if (sb.length() != 0)
		    	sb.append(" ");
			sb.append(this.getHoraAccidenteModif().toString());
			}
		
		return sb.toString();
	}
	
	public void setFechaAccidenteModif(Date fechaAccidenteModif) {

		entity.setDate("fecha_accidente_modif", fechaAccidenteModif);
		
	}
	
	public Date getFechaEnvioJuzgado() {

		return manager.getSQLDate(entity.getDate("fecha_envio_juzgado"));
	}
	
	public void setFechaEnvioJuzgado(Date fechaEnvioJuzgado) {

		entity.setDate("fecha_envio_juzgado", fechaEnvioJuzgado);
		
	}

	/**
	 * When this code is non-null it decides getCaracteristica, and tipo_interseccion is then
	 * ignored.
	 */
	public Integer getFueraInterseccion() {
		
		return entity.getInt("fuera_interseccion");
	}

	public void setFueraInterseccion(Integer fueraInterseccion) {

		entity.setInt("fuera_interseccion", fueraInterseccion);
		
	}

	public String getHacia() {
		
		return entity.getString("hacia");
	}

	public void setHacia(String hacia) {
		
		entity.setString("hacia", hacia);
		
	}

	public Integer getHeridosGraves() {

		return entity.getInt("her_graves");
	}

	public void setHeridosGraves(Integer heridosGraves) {

		entity.setInt("her_graves", heridosGraves);
		
	}

	public Integer getHeridosLeves() {
		
		return entity.getInt("her_leves");
	}

	public void setHeridosLeves(Integer heridosLeves) {
		
		entity.setInt("her_leves", heridosLeves);
		
	}

	public Boolean getHitosArista() {
		
		return entity.getBoolean("hitos_arista");
	}

	public void setHitosArista(Boolean hitosArista) {
		
		entity.setBoolean("hitos_arista", hitosArista);
		
	}

	/**
	 * The stored date value is cast to java.sql.Time, so the attribute must hold a Time instance;
	 * any other Date subclass throws ClassCastException. A null value passes through the cast as
	 * null.
	 */
	public Time getHoraAccidente() {
		
		return (Time) entity.getDate("hora_accidente");
	}

	public void setHoraAccidente(Time horaAccidente) {

		entity.setDate("hora_accidente", horaAccidente);
		
	}

	public Time getHoraAccidenteModif() {
		
		return (Time) entity.getDate("hora_accidente_modif");
		}

	public void setHoraAccidenteModif(Time horaAccidenteModif) {
		
		entity.setDate("hora_accidente_modif", horaAccidenteModif);
		
	}

	public Integer getIlesos() {

		return entity.getInt("ilesos");
	}

	public void setIlesos(Integer ilesos) {

		entity.setInt("ilesos", ilesos);
		
	}

	public String getInterseccionCon() {
		
		return entity.getString("interseccion_con");
	}

	public void setInterseccionCon(String interseccionCon) {
		
		entity.setString("interseccion_con", interseccionCon);
		
	}

	/**
	 * Reads the same fc_irrupcion_animal attribute as getFcIrrupcionAnimal, so the two getters
	 * always agree and either setter overwrites the other's value.
	 */
	public Boolean getIntervinoAnimal() {
		
		return entity.getBoolean("fc_irrupcion_animal");
	}

	public void setIntervinoAnimal(Boolean intervinoAnimal) {

		entity.setBoolean("fc_irrupcion_animal", intervinoAnimal);
		
	}

	public String getIsla() {
		
		return entity.getString("isla");
	}

	public void setIsla(String isla) {
		
		entity.setString("isla", isla);
		
	}

	public String getJuzgado() {

		return entity.getString("juzgado");
	}

	public void setJuzgado(String juzgado) {

		entity.setString("juzgado", juzgado);
		
	}

	/**
	 * pk packs kilometre and metres into one double; for example, 12.25 reads back as kilometre 12
	 * and 250 metres. setKilometro, setMetros and setHectometro all rewrite it through this
	 * setter.
	 */
	public void setPK(Double PK) {
		
		entity.setDouble("pk", PK);		
	}

	public Double getPK() {
		
		return entity.getDouble("pk");
	}
	
	/**
	 * Written only here; unlike the dvc_ attributes, no setter in this class seeds pk_original
	 * from pk.
	 */
	public void setPKOriginal(Double PKOriginal) {
		
		entity.setDouble("pk_original", PKOriginal);		
	}

	public Double getPKOriginal() {
		
		return entity.getDouble("pk_original");
	}
	
    /**
     * Replaces only the integer part of pk by splicing text: the kilometre digits are joined to
     * the fraction cut from pk's own string form. Example: pk 12.25 with kilometro 7 gives "7" +
     * ".25", which is 7.25. A null kilometro counts as 0, and an unset pk simply becomes the
     * kilometre as a double, for example 7.0.
     */
    public void setKilometro(Integer kilometro) {

		if (kilometro == null)
			kilometro = new Integer(0);
    	
    	if (this.getPK() == null )
    		this.setPK(new Double(kilometro.doubleValue()));
    	else{
    	
	    	String sValor = this.getPK().toString();
	    	
	    	// Double.toString writes every finite value with a '.', so the no-dot branch below is
	    	// reached only for text such as NaN or Infinity, and it re-stores the existing value
	    	// unchanged.
	    	int i = sValor.indexOf('.');
    	
	    	if (i != -1){
	    	
	    		this.setPK(new Double(kilometro.toString() + sValor.substring(i)));    	
	    		
	    		}
	    	else{
	    		
	    		this.setPK(new Double(sValor));    			    	
	    		
	    		}
    	
    		}
    	
    }

    /**
     * Truncates pk toward zero with intValue, so 12.25 gives 12. Returns null while pk is unset.
     */
    public Integer getKilometro() {

    	if (this.getPK() == null)
    		return null;
    	else    	

    		return new Integer(this.getPK().intValue());
    	
    }
    
    /**
     * Replaces the fractional part of pk with metres/1000 and keeps the kilometre: pk 12.7 with
     * 250 metres becomes 12 + 0.25 = 12.25. When pk is unset the result is the fraction alone,
     * 0.25. A null argument counts as 0, which clears the fraction.
     */
    public void setMetros(Integer metros) throws Exception {
    	
    	
		if (metros == null)
			metros = new Integer(0);
    	
    	
    	// Values outside 0..999 throw a plain Exception before pk is touched, because 1000 or more
    	// would spill into the kilometre part.
    	if (metros.intValue() >= 0 && metros.intValue() <= 999){
    		
    		if (this.getPK() == null )
        		this.setPK(new Double(metros.doubleValue() / 1000d));
        	else
        		this.setPK(new Double(this.getPK().intValue() + metros.doubleValue() / 1000d));
    			
    		}
    	else
    		throw new Exception("valor incorrecto !");
    	
    }

    /**
     * Reads the digits after the '.' in pk's text, rebuilds them as 0.xxx, scales the result by
     * 1000 and truncates it: pk 12.25 gives "0.25", then 250.0, then 250. Text with no '.' yields
     * 0, and an unset pk yields null.
     */
    public Integer getMetros() {
    	
    	if (this.getPK() == null)
    		return null;
    	else{
        	
    		String valor = this.getPK().toString();
    		int i = valor.indexOf('.');
    	
    		if (i == -1)
    			return new Integer(0);
    	
    		// The integer part is dropped by building new text rather than by subtracting, so only
    		// the digits actually written after the dot count.
    		valor = "0." + valor.substring(i+1);
    	
    		return new Integer(new Double(Double.parseDouble(valor) * 1000).intValue());
    		}
    	
    }

    /**
     * Maps a hectometre digit 0..9 to 0..900 metres through setMetros, so pk 12.25 with hm 4
     * becomes 12.4. A null argument clears the metres to 0 through setMetros(null), and any other
     * value throws before pk is touched.
     */
    public void setHectometro(Integer hm) throws Exception { 
    	
    	if (hm == null){
    		
    		this.setMetros(null);
    		
    		}
    	else{
    	
        	if (hm.intValue() >= 0 && hm.intValue() <= 9)
        		this.setMetros(new Integer(hm.intValue() * 100));
        	else
        		throw new Exception("valor incorrecto !");
        
    		}
    	
    }

	public Integer getLuminosidad() {

		return entity.getInt("luminosidad");
	}

	public void setLuminosidad(Integer luminosidad) {

		entity.setInt("luminosidad", luminosidad);
		
	}

	public Integer getMarcasViales() {
		
		return entity.getInt("marcas_viales");
	}

	public void setMarcasViales(Integer marcasViales) {
		
		entity.setInt("marcas_viales", marcasViales);
		
	}

	public Boolean getMedianaCalzada() {

		return entity.getBoolean("mediana_calzada");
	}

	public void setMedianaCalzada(Boolean medianaCalzada) {
		
		entity.setBoolean("mediana_calzada", medianaCalzada);
		
	}

	/**
	 * The counts muertos, her_graves and her_leves feed the severity flags getACD, getACV, getACM,
	 * getACG and getACL, which treat a null or non-positive count as zero.
	 */
	public Integer getMuertos() {
		
		return entity.getInt("muertos");
	}

	public void setMuertos(Integer muertos) {
		
		entity.setInt("muertos", muertos);
		
	}

	public String getMunicipio() {
		
		return entity.getString("municipio");
	}

	public void setMunicipio(String municipio) {
		
		entity.setString("municipio", municipio);
		
	}

	public Integer getMunicipioCercano() {

		return entity.getInt("municipio_cercano");
	}

	public void setMunicipioCercano(Integer municipioCercano) {
		
		entity.setInt("municipio_cercano", municipioCercano);
		
	}

	public Integer getNoContabilizable() {

		return entity.getInt("no_contabilizable");
	}

	public void setNoContabilizable(Integer noContabilizable) {

		entity.setInt("no_contabilizable", noContabilizable);
		
	}

	public Integer getNumCarrilesSentidoAscendente() {

		return entity.getInt("num_carriles_sentido_ascendente");
	}

	public void setNumCarrilesSentidoAscendente(
			Integer numCarrilesSentidoAscendente) {

		entity.setInt("num_carriles_sentido_ascendente", numCarrilesSentidoAscendente);
		
	}

	public Integer getNumCarrilesSentidoDescendente() {

		return entity.getInt("num_carriles_sentido_descendente");
	}

	public void setNumCarrilesSentidoDescendente(
			Integer numCarrilesSentidoDescendente) {
		
		entity.setInt("num_carriles_sentido_descendente", numCarrilesSentidoDescendente);
		
	}

	public Integer getOperacion() {

		return entity.getInt("operacion");
	}

	public void setOperacion(Integer operacion) {
		
		entity.setInt("operacion", operacion);
		
	}

	public Integer getOperacionEspecial() {

		return entity.getInt("operacion_especial");
	}

	public void setOperacionEspecial(Integer operacionEspecial) {

		entity.setInt("operacion_especial", operacionEspecial);
		
	}

	/**
	 * Read by getCaracteristica only when fuera_interseccion resolves to a straight road.
	 */
	public Integer getOtrasCircunstancias() {

		return entity.getInt("otras_circunstancias");
	}

	public void setOtrasCircunstancias(Integer otrasCircunstancias) {

		entity.setInt("otras_circunstancias", otrasCircunstancias);
		
	}

	public Boolean getPanelesDireccionales() {
		
		return entity.getBoolean("paneles_direccionales");
	}

	public void setPanelesDireccionales(Boolean panelesDireccionales) {

		entity.setBoolean("paneles_direccionales", panelesDireccionales);
		
	}

	public String getPoblacion() {

		return entity.getString("poblacion");
	}

	public void setPoblacion(String poblacion) {

		entity.setString("poblacion", poblacion);
		
	}

	public Integer getPrioridadReguladaPor() {

		return entity.getInt("prioridad_regulada_por");
	}

	public void setPrioridadReguladaPor(Integer prioridadReguladaPor) {
		
		entity.setInt("prioridad_regulada_por", prioridadReguladaPor);
		
	}

	public String getProvincia() {
		
		return entity.getString("provincia");
	}

	public void setProvincia(String provincia) {

		entity.setString("provincia", provincia);
		
	}

	public Integer getSalidaViaSentido() {
		
		return entity.getInt("salida_via_sentido");
	}

	public void setSalidaViaSentido(Integer salidaViaSentido) {
		
		entity.setInt("salida_via_sentido", salidaViaSentido);
		
	}

	public String getSentido() {
		
		return entity.getString("sentido");
	}

	public void setSentido(String sentido) {
		
		entity.setString("sentido", sentido);
		
	}

	public Integer getSenyalizacionPeligro() {
		
		return entity.getInt("senyalizacion_peligro");
	}

	public void setSenyalizacionPeligro(Integer senyalizacionPeligro) {
		
		entity.setInt("senyalizacion_peligro", senyalizacionPeligro);
		
	}

	public Integer getSubtipoAccidente() {

		return entity.getInt("subtipo_accidente");
	}

	public void setSubtipoAccidente(Integer subtipoAccidente) {

		entity.setInt("subtipo_accidente", subtipoAccidente);
		
	}

	public Integer getSuperficie() {

		return entity.getInt("superficie");
	}

	public void setSuperficie(Integer superficie) {

		entity.setInt("superficie", superficie);
		
	}

	public Integer getTipo() {

		return entity.getInt("tipo");
	}

	public void setTipo(Integer tipo) {
		
		entity.setInt("tipo", tipo);
		
	}

	public Integer getTipoAccidente() {
		
		return entity.getInt("tipo_accidente");
	}

	public void setTipoAccidente(Integer tipoAccidente) {

		entity.setInt("tipo_accidente", tipoAccidente);
		
	}

	public String getTipoDia() {

		return entity.getString("tipo_dia");
	}

	public void setTipoDia(String tipoDia) {

		entity.setString("tipo_dia", tipoDia);
		
	}

	/**
	 * Used by getCaracteristica only when fuera_interseccion is null.
	 */
	public Integer getTipoInterseccion() {

		return entity.getInt("tipo_interseccion");
	}

	public void setTipoInterseccion(Integer tipoInterseccion) {

		entity.setInt("tipo_interseccion", tipoInterseccion);
		
	}

	/**
	 * Besides its own setter, this attribute is filled by setTitularidadDGT while it is null or
	 * zero, and getDisconformidad compares it with titularidad_dgt.
	 */
	public Integer getTitularidad() {

		return entity.getInt("titularidad");
	}

	public void setTitularidad(Integer titularidad) {

		entity.setInt("titularidad", titularidad);
		
	}

	public Integer getTitularidadDGT() {

		return entity.getInt("titularidad_dgt");
    }

	/**
	 * Always stores the DGT value, and copies it into titularidad only while that is null or 0, so
	 * an explicit non-zero titularidad is never overwritten here. Example: titularidad 0 and DGT 3
	 * leave both at 3; titularidad 2 and DGT 3 keep 2, and getDisconformidad becomes true. Passing
	 * null while titularidad is 0 sets titularidad to null.
	 */
	public void setTitularidadDGT(Integer titularidadDGT) {

		entity.setInt("titularidad_dgt", titularidadDGT);
		
		//Si la titularidad principal no está asignada, se asigna la DGT
		if(getTitularidad() == null || getTitularidad().intValue()==0)
         setTitularidad(titularidadDGT);
        
	}

	/**
	 * A stored attribute written by its own setter; it is not computed from the size of the
	 * vehiculos list, so the two can differ.
	 */
	public Integer getTotalVehiculos() {

		return entity.getInt("total_vehiculos");
	}

	public void setTotalVehiculos(Integer totalVehiculos) {

		entity.setInt("total_vehiculos", totalVehiculos);
		
	}

	public String getUnidadAccidente() {

		return entity.getString("unidad_accidente");
	}

	public void setUnidadAccidente(String unidadAccidente) {

		entity.setString("unidad_accidente", unidadAccidente);
		
	}

	public String getUnidadDemarcacion() {
		
		return entity.getString("unidad_demarcacion");
	}

	public void setUnidadDemarcacion(String unidadDemarcacion) {

		entity.setString("unidad_demarcacion", unidadDemarcacion);
		
	}

	public Integer getVisibilidadRestringidaPor() {

		return entity.getInt("visibilidad_restringida_por");
	}

	public void setVisibilidadRestringidaPor(Integer visibilidadRestringidaPor) {

		entity.setInt("visibilidad_restringida_por", visibilidadRestringidaPor);
		
	}

	public Integer getVisibilidadSenyalizacionVertical() {
		
		return entity.getInt("visibilidad_senyalizacion_vertical");
	}

	public void setVisibilidadSenyalizacionVertical(
			Integer visibilidadSenyalizacionVertical) {
		
		entity.setInt("visibilidad_senyalizacion_vertical", visibilidadSenyalizacionVertical);
		
	}

	public Integer getZona() {

		return entity.getInt("zona");
	}

	public void setZona(Integer zona) {
		
		entity.setInt("zona", zona);
		
	}

	public Boolean getAgrupacionTrafico() {
		
		return entity.getBoolean("agrupacion_trafico");
	}

	public void setAgrupacionTrafico(Boolean agrupacionTrafico) {
		
		entity.setBoolean("agrupacion_trafico", agrupacionTrafico);
		
	}

	public Boolean getAislamientoZona() {
		
		return entity.getBoolean("aislamiento_zona");
	}

	public void setAislamientoZona(Boolean aislamientoZona) {

		entity.setBoolean("aislamiento_zona", aislamientoZona);
		
	}

	public Boolean getBomberos() {

		return entity.getBoolean("bomberos");
	}

	public void setBomberos(Boolean bomberos) {

		entity.setBoolean("bomberos", bomberos);
		
	}

	public Boolean getConsejeroSeguridad() {
		
		return entity.getBoolean("consejero_seguridad");
	}

	public void setConsejeroSeguridad(Boolean consejeroSeguridad) {

		entity.setBoolean("consejero_seguridad", consejeroSeguridad);
		
	}

	public Boolean getContaminacionAgua() {

		return entity.getBoolean("contaminacion_agua");
	}

	public void setContaminacionAgua(Boolean contaminacionAgua) {

		entity.setBoolean("contaminacion_agua", contaminacionAgua);
		
	}

	public Boolean getContaminacionAire() {

		return entity.getBoolean("contaminacion_aire");
	}

	public void setContaminacionAire(Boolean contaminacionAire) {

		entity.setBoolean("contaminacion_aire", contaminacionAire);
		
	}

	public Boolean getContaminacionTierra() {
		
		return entity.getBoolean("contaminacion_tierra");
	}

	public void setContaminacionTierra(Boolean contaminacionTierra) {

		entity.setBoolean("contaminacion_tierra", contaminacionTierra);
		
	}

	public Boolean getCortesEnDosSentidos() {

		return entity.getBoolean("cortes_en_dos_sentidos");
	}

	public void setCortesEnDosSentidos(Boolean cortesEnDosSentidos) {

		entity.setBoolean("cortes_en_dos_sentidos", cortesEnDosSentidos);
		
	}

	public Boolean getCortesEnUnSentido() {
		
		return entity.getBoolean("cortes_en_un_sentido");
	}

	public void setCortesEnUnSentido(Boolean cortesEnUnSentido) {

		entity.setBoolean("cortes_en_un_sentido", cortesEnUnSentido);
		
	}

	public Boolean getDanyosInmuebles() {
		
		return entity.getBoolean("danyos_inmuebles");
	}

	public void setDanyosInmuebles(Boolean danyosInmuebles) {
		
		entity.setBoolean("danyos_inmuebles", danyosInmuebles);
		
	}

	public Boolean getDanyosOtrosVehiculos() {
		
		return entity.getBoolean("danyos_otros_vehiculos");
	}

	public void setDanyosOtrosVehiculos(Boolean danyosOtrosVehiculos) {

		entity.setBoolean("danyos_otros_vehiculos", danyosOtrosVehiculos);
		
	}

	public Boolean getDanyosRecipiente() {
		
		return entity.getBoolean("danyos_recipiente");
	}

	public void setDanyosRecipiente(Boolean danyosRecipiente) {

		entity.setBoolean("danyos_recipiente", danyosRecipiente);
		
	}

	public Boolean getDanyosSinEspecificar() {
		
		return entity.getBoolean("danyos_sin_especificar");
	}

	public void setDanyosSinEspecificar(Boolean danyosSinEspecificar) {

		entity.setBoolean("danyos_sin_especificar", danyosSinEspecificar);
		
	}

	public Boolean getDanyosVia() {

		return entity.getBoolean("danyos_via");
	}

	public void setDanyosVia(Boolean danyosVia) {

		entity.setBoolean("danyos_via", danyosVia);
		
	}

	public Boolean getDerrame() {

		return entity.getBoolean("derrame");
	}

	public void setDerrame(Boolean derrame) {

		entity.setBoolean("derrame", derrame);
		
	}

	public Double getDerrameCantidad() {

		return entity.getDouble("derrame_cantidad");
	}

	public void setDerrameCantidad(Double derrameCantidad) {

		entity.setDouble("derrame_cantidad", derrameCantidad);
		
	}

	public Integer getDerrameUnidad() {

		return entity.getInt("derrame_unidad");
	}

	public void setDerrameUnidad(Integer derrameUnidad) {

		entity.setInt("derrame_unidad", derrameUnidad);
		
	}

	public Boolean getDesvios() {

		return entity.getBoolean("desvios");
	}

	public void setDesvios(Boolean desvios) {

		entity.setBoolean("desvios", desvios);
		
	}

	public Boolean getExplosion() {
		
		return entity.getBoolean("explosion");
	}

	public void setExplosion(Boolean explosion) {
		
		entity.setBoolean("explosion", explosion);
		
	}

	public Boolean getIncendio() {

		return entity.getBoolean("incendio");
	}

	public void setIncendio(Boolean incendio) {

		entity.setBoolean("incendio", incendio);
		
	}

	public Integer getIncendioLocalizacion() {
		
		return entity.getInt("incendio_localizacion");
	}

	public void setIncendioLocalizacion(Integer incendioLocalizacion) {
		
		entity.setInt("incendio_localizacion", incendioLocalizacion);
		
	}

	public Boolean getIntervencionOtrasFuerzas() {
		
		return entity.getBoolean("intervencion_otras_fuerzas");
	}

	public void setIntervencionOtrasFuerzas(Boolean intervencionOtrasFuerzas) {

		entity.setBoolean("intervencion_otras_fuerzas", intervencionOtrasFuerzas);
		
	}

	public Boolean getMedidasSinEspecificar() {
		
		return entity.getBoolean("medidas_sin_especificar");
	}

	public void setMedidasSinEspecificar(Boolean medidasSinEspecificar) {

		entity.setBoolean("medidas_sin_especificar", medidasSinEspecificar);
		
	}

	public Double getTiempoPrevisto() {
		
		return entity.getDouble("tiempo_previsto");
	}

	public void setTiempoPrevisto(Double tiempoPrevisto) {
		
		entity.setDouble("tiempo_previsto", tiempoPrevisto);
		
	}

	public Boolean getNingunaMedida() {
		
		return entity.getBoolean("ninguna_medida");
	}

	public void setNingunaMedida(Boolean ningunaMedida) {
		
		entity.setBoolean("ninguna_medida", ningunaMedida);
		
	}

	public Boolean getOtrasMedidas() {
		
		return entity.getBoolean("otras_medidas");
	}

	public void setOtrasMedidas(Boolean otrasMedidas) {

		entity.setBoolean("otras_medidas", otrasMedidas);
		
	}

	public Boolean getOtrosDanyos() {

		return entity.getBoolean("otros_danyos");
	}

	public void setOtrosDanyos(Boolean otrosDanyos) {

		entity.setBoolean("otros_danyos", otrosDanyos);

	}

	public Boolean getOtrosServicios() {

		return entity.getBoolean("otros_servicios");
	}

	public void setOtrosServicios(Boolean otrosServicios) {

		entity.setBoolean("otros_servicios", otrosServicios);
		
	}

	public Boolean getOtrosTecnicosEmpresa() {
		
		return entity.getBoolean("otros_tecnicos_empresa");
	}

	public void setOtrosTecnicosEmpresa(Boolean otrosTecnicosEmpresa) {
		
		entity.setBoolean("otros_tecnicos_empresa", otrosTecnicosEmpresa);
		
	}

	public Boolean getProteccionCivil() {
		
		return entity.getBoolean("proteccion_civil");
	}

	public void setProteccionCivil(Boolean proteccionCivil) {
		
		entity.setBoolean("proteccion_civil", proteccionCivil);
		
	}

	public Boolean getRegulacionTrafico() {
		
		return entity.getBoolean("regulacion_trafico");
	}

	public void setRegulacionTrafico(Boolean regulacionTrafico) {

		entity.setBoolean("regulacion_trafico", regulacionTrafico);
		
	}

	public Boolean getSinDanyos() {
		
		return entity.getBoolean("sin_danyos");
	}

	public void setSinDanyos(Boolean sinDanyos) {

		entity.setBoolean("sin_danyos", sinDanyos);
		
	}

	public Boolean getTrasvaseCarga() {
		
		return entity.getBoolean("trasvase_carga");
	}

	public void setTrasvaseCarga(Boolean trasvaseCarga) {

		entity.setBoolean("trasvase_carga", trasvaseCarga);
		
	}

	public Boolean getVehiculoInmovilizado() {
		
		return entity.getBoolean("vehiculo_inmovilizado");
	}

	public void setVehiculoInmovilizado(Boolean vehiculoInmovilizado) {

		entity.setBoolean("vehiculo_inmovilizado", vehiculoInmovilizado);
		
	}

	public Boolean getVehiculoReparadoInsitu() {

		return entity.getBoolean("vehiculo_reparado_insitu");
	}

	public void setVehiculoReparadoInsitu(Boolean vehiculoReparadoInsitu) {
		
		entity.setBoolean("vehiculo_reparado_insitu", vehiculoReparadoInsitu);
		
	}

	public Boolean getVehiculoRetiradoVia() {
		
		return entity.getBoolean("vehiculo_retirado_via");
	}

	public void setVehiculoRetiradoVia(Boolean vehiculoRetiradoVia) {
		entity.setBoolean("vehiculo_retirado_via", vehiculoRetiradoVia);
		
	}

	/**
	 * Returns the live list, not a copy, so whatever a caller adds or removes changes what
	 * setCodAccidente, save, update and delete process. The same holds for getPeatones and
	 * getVehiculos.
	 */
	public List getImagenes() {
		
		return imagenes;
	}

	public List getPeatones() {
		
		return peatones;
	}

	public List getVehiculos() {
		
		return vehiculos;
	}

	/**
	 * Calcula el valor de ACD.
	 * 
	 * @return El valor de ACD como un {@link Integer}.
	 */
	public Integer getACD() {
		
		// The severity flags form a ladder: deaths first, then serious injuries, then minor ones.
		// ACD is 1 only when all three counts are zero or null, so exactly one of ACD, ACM, ACG
		// and ACL is 1 for any record, and ACV is always 1 minus ACD. Example: 0 deaths, 2 serious
		// and 5 minor give ACD 0, ACV 1, ACM 0, ACG 1 and ACL 0.
		if(this.getMuertos() != null && this.getMuertos().intValue()>0)
			return new Integer(0);
		
		if(this.getHeridosGraves() != null && this.getHeridosGraves().intValue()>0)
			return new Integer(0);
		
		if(this.getHeridosLeves() != null && this.getHeridosLeves().intValue()>0)
			return new Integer(0);		
		
		return new Integer(1);
		
	}

	/**
	 * Asigna el valor de ACD.
	 * 
	 * @param ACD El valor de ACD como un {@link Integer}.
	 */
	public void setACD(Integer ACD) {
		
		
		
	}
	
	/**
	 * Calcula el valor de ACV.
	 * 
	 * @return El valor de ACV como un {@link Integer}.
	 */
	public Integer getACV() {

		// 1 as soon as any of the three counts is positive; the checks mirror getACD with the
		// results swapped.
		if(this.getMuertos() != null && this.getMuertos().intValue()>0)
			return new Integer(1);
		
		if(this.getHeridosGraves() != null && this.getHeridosGraves().intValue()>0)
			return new Integer(1);
		
		if(this.getHeridosLeves() != null && this.getHeridosLeves().intValue()>0)
			return new Integer(1);
		
		return new Integer(0);
		
	}
	
	/**
	 * Asigna el valor de ACV.
	 * 
	 * @param ACV El valor de ACV como un {@link Integer}.
	 */
	public void setACV(Integer ACV) {

	}
	
	/**
	 * Calcula el valor de ACM.
	 * 
	 * @return El valor de ACM como un {@link Integer}.
	 */
	public Integer getACM() {
		
		// Depends only on deaths; the injury counts are never read.
		if(this.getMuertos() != null && this.getMuertos().intValue()>0)
			return new Integer(1);
		
		return new Integer(0);
		
	}
	
	/**
	 * Asigna el valor de ACM.
	 * 
	 * @param ACM El valor de ACM como un {@link Integer}.
	 */
	public void setACM(Integer ACM) {
		
		
		
	}

	/**
	 * Calcula el valor de ACG.
	 * 
	 * @return El valor de ACG como un {@link Integer}.
	 */
	public Integer getACG() {
		
		// A death outranks serious injuries, so a record with both gives ACG 0 and ACM 1; minor
		// injuries are never read.
		if(this.getMuertos() != null && this.getMuertos().intValue()>0)
			return new Integer(0);
		
		if(this.getHeridosGraves() != null && this.getHeridosGraves().intValue()>0)
			return new Integer(1);
		
		return new Integer(0);
		
	}
	
	/**
	 * Asigna el valor de ACG.
	 * 
	 * @param ACG El valor de ACG como un {@link Integer}.
	 */
	public void setACG(Integer ACG) {
		
		
		
	}

	/**
	 * Calcula el valor de ACL.
	 * 
	 * @return El valor de ACL como un {@link Integer}.
	 */
	public Integer getACL() {
		
		// 1 only when the worst outcome is a minor injury: no deaths, no serious injuries and at
		// least one minor injury.
		if(this.getMuertos() != null && this.getMuertos().intValue()>0)
			return new Integer(0);
		
		if(this.getHeridosGraves() != null && this.getHeridosGraves().intValue()>0)
			return new Integer(0);
		
		if(this.getHeridosLeves() != null && this.getHeridosLeves().intValue()>0)
			return new Integer(1);		
		
		return new Integer(0);
		
	}
	
	/**
	 * Asigna el valor de ACL.
	 * 
	 * @param ACL El valor de ACL como un {@link Integer}.
	 */
	public void setACL(Integer ACL) {
		
		
		
	}
	
	/**
	 * Obtiene la caracteristica.
	 * 
	 * @return El valor de caracteristica como un {@link Integer}.
	 */
	public Integer getCaracteristica() {
		
		// Chooses the road characteristic from fuera_interseccion when that is set, and from
		// tipo_interseccion only when it is null. The result is the value of the matching
		// EnumCaracteristicasCarretera constant, or null when nothing matches.
		if (this.getFueraInterseccion() != null) {
					
			//Trabajamos a partir del valor de Fuera de Intersección
			EnumFueraInterseccion enFI = EnumFueraInterseccion.getFueraInterseccionByID(this.getFueraInterseccion());
			
			if (enFI == EnumFueraInterseccion.RECTA) {			
				
				//Si es "Recta", el valor de caracteristica dependerá de... Otras circunstancias
				EnumOtrasCircunstancias enOC = EnumOtrasCircunstancias.getOtrasCircunstanciasByID(this.getOtrasCircunstancias());
				
				// A straight road is refined by otras_circunstancias: change of gradient,
				// narrowing and roadworks each get their own code. Any other result of the lookup
				// falls back to plain RECTA, so this branch never returns null.
				if (enOC == EnumOtrasCircunstancias.CAMBIO_DE_RASANTE) {
					
					return new Integer(EnumCaracteristicasCarretera.RECTA_CAMBIO_RASANTE.getValue());
					
				} else {
					
					if (enOC == EnumOtrasCircunstancias.ESTRECHAMIENTO) {
					
						return new Integer(EnumCaracteristicasCarretera.RECTA_ESTRECHAMIENTO.getValue());
						
					} else {
						
						if (enOC == EnumOtrasCircunstancias.OBRAS) {
						
							return new Integer(EnumCaracteristicasCarretera.RECTA_OBRAS.getValue());
							
						} else {
												
							//Cualquier otro valor de "Otras Circunstancias":
							return new Integer(EnumCaracteristicasCarretera.RECTA.getValue());
							
						}
						
					}
					
				}				
				
			} else {
				
				// Each curve value maps one-to-one onto a characteristic code. A
				// fuera_interseccion value that is neither RECTA nor one of these curves leaves
				// the chain and reaches the final return null, without falling back to the
				// intersection type.
				if (enFI == EnumFueraInterseccion.CURVA_SUAVE) {
					
					return new Integer(EnumCaracteristicasCarretera.CURVA_SUAVE.getValue());
					
				} else {
											
					if  (enFI == EnumFueraInterseccion.CURVA_FUERTE_SIN_SENYALIZAR) {
					
						return new Integer(EnumCaracteristicasCarretera.CURVA_FUERTE_SIN_SENYALIZAR.getValue());
						
					} else {
						
						if  (enFI == EnumFueraInterseccion.CURVA_FUERTE_CON_SENYAL_Y_SIN_VELOCIDAD_SENYALIZADA) {
						
							return new Integer(EnumCaracteristicasCarretera.CURVA_FUERTE_CON_SENYAL_Y_SIN_VELOCIDAD_SENYALIZADA.getValue());
							
						} else {
							
							if  (enFI == EnumFueraInterseccion.CURVA_FUERTE_CON_SENYAL_Y_VELOCIDAD_SENYALIZADA) {
							
								return new Integer(EnumCaracteristicasCarretera.CURVA_FUERTE_CON_SENYAL_Y_VELOCIDAD_SENYALIZADA.getValue());
								
							} 
							
						}
						
					}
					
				}
				
			}		
			
		} else {
						
			//Por defecto trabajamos a partir del valor de Tipo de Interseccion
			if (this.getTipoInterseccion() != null) {
			
				// Intersection types also map one-to-one. The last four checks are separate ifs,
				// but each one returns, so at most one can fire; an unmatched or null type reaches
				// return null.
				EnumTipoInterseccion enTI = EnumTipoInterseccion.getTipoInterseccionByID(this.getTipoInterseccion());
				
				if (enTI == EnumTipoInterseccion.EN_T_O_Y) {
					
					return new Integer(EnumCaracteristicasCarretera.INTERSECCION_EN_T_O_Y.getValue());
					
				} else {
					
					if (enTI == EnumTipoInterseccion.EN_X_O_CRUZ) {
						
						return new Integer(EnumCaracteristicasCarretera.INTERSECCION_EN_X_O_CRUZ.getValue());
						
					} else {
						
						if (enTI == EnumTipoInterseccion.ENLACE_DE_ENTRADA) {
							
							return new Integer(EnumCaracteristicasCarretera.INTERSECCION_ENLACE_DE_ENTRADA.getValue());
							
						}

						if (enTI == EnumTipoInterseccion.ENLACE_DE_SALIDA) {
							
							return new Integer(EnumCaracteristicasCarretera.INTERSECCION_ENLACE_DE_SALIDA.getValue());
							
						}
						
						if (enTI == EnumTipoInterseccion.GIRATORIA) {

							return new Integer(EnumCaracteristicasCarretera.INTERSECCION_GIRATORIA.getValue());
							
						}
						
						if (enTI == EnumTipoInterseccion.OTROS) {

							return new Integer(EnumCaracteristicasCarretera.INTERSECCION_OTROS.getValue());
							
						}						
					}
					
				}
						
			}
		
		}
		
		//No Caracteristica
		return null;
		
	}

	/**
	 * Asigna la caracteristica.
	 * 
	 * @param caracteristica El valor de caracteristica como un
	 *            {@link Integer}.
	 */
	public void setCaracteristica(Integer caracteristica) {
		
		
		
	}
    
    /**
     * Insert-or-update keyed on cod_accidente. The filter text is built by hand with single quotes
     * doubled, so a code such as 12'A becomes '12''A'; a null code turns into the literal text
     * 'null'.
     */
    public boolean save() {
    	
    	// exit is the running success flag; every loop below tests it, so the first failing save
    	// stops all further work.
    	boolean exit = true;
    	
    	//Construir la expresion
		StringBuilder expression = new StringBuilder();
		
		expression.append("cod_accidente");
		expression.append("=");
		expression.append("'" + String.valueOf(this.getCodAccidente()).replace("'", "''") + "'");		
 
		//Comprobar si ya esta almacenado 
		Feature oldFeature = getFeatureIfExists(expression.toString());
		
		// Insert path: the record is inserted first, the insert is logged through
		// manager.addEntityTrace whether or not it succeeded, and only then are the dependents
		// stamped with the code and saved.
		if (oldFeature == null){ 
	    		
			//si no existe lo insertamos
			exit = insert(expression.toString());

			manager.addEntityTrace("Insertar Accidente (" + expression.toString() + ")");
			
			//Almacenamos/actualizamos las imagenes, peatones y vehiculos
			
			Iterator iti = this.imagenes.iterator();
			// firstImage ends the loop once one image has been saved, so on insert at most the
			// first image in the list is stored and any others are skipped.
			boolean firstImage = true;
			
			while (iti.hasNext() && exit && firstImage){
				ImagenAccidente im = (ImagenAccidente)iti.next();
				im.setCodAccidente(this.getCodAccidente());
				if (exit) {
					
					//Sólo tendremos como máximo una imagen
					exit = exit && im.save();
					firstImage = false;
				}
			}

			// Pedestrians and then vehicles are saved in list order, each after receiving the
			// current code; a failure stops the remaining saves.
			Iterator itp = this.peatones.iterator();
			while (itp.hasNext() && exit){
				Peaton pe = (Peaton)itp.next();
				pe.setCodAccidente(this.getCodAccidente());
				exit = exit && pe.save();
			}

			Iterator itv = this.vehiculos.iterator();
			while (itv.hasNext() && exit){
				Vehiculo ve = (Vehiculo)itv.next();
				ve.setCodAccidente(this.getCodAccidente());
				exit = exit && ve.save();
			}
			
			// Any failure, including a failed insert, calls delete, which deletes each dependent
			// and then the base record, stopping at its own first failure.
			if (!exit)
				this.delete();
								
		} else {
			
			//Actualizamos el accidente	
			EditableFeature aux = oldFeature.getEditable();			
            // Update path: the stored feature's editable copy takes over all values from the
            // in-memory entity and then replaces it, so entity refers to the stored row's editable
            // feature before update runs.
            aux.copyFrom(entity);
            entity= aux;			
            // This calls the overriding update below, which already saves every dependent once
            // before the base update; the loops that follow stamp the code on each dependent and
            // save it a second time.
            exit = exit && update();						
						
			//Almacenamos/actualizamos las imagenes, peatones y vehiculos
			
			Iterator iti = this.imagenes.iterator();
			// Unlike the insert path, every image in the list is saved here, not only the first.
			while (iti.hasNext() && exit) {
				ImagenAccidente im = (ImagenAccidente)iti.next();
				im.setCodAccidente(this.getCodAccidente());
				exit = exit && im.save();
			}

			Iterator itp = this.peatones.iterator();
			while (itp.hasNext() && exit){
				Peaton pe = (Peaton)itp.next();
				pe.setCodAccidente(this.getCodAccidente());
				exit = exit && pe.save();
			}

			Iterator itv = this.vehiculos.iterator();
			while (itv.hasNext() && exit){
				Vehiculo ve = (Vehiculo)itv.next();
				ve.setCodAccidente(this.getCodAccidente());
				exit = exit && ve.save();
			}
		
		}
		
	return exit;
	}

	
	/**
	 * Saves the dependents first, in the order images, pedestrians, vehicles, and only then the
	 * base record through super.update, which is skipped if any dependent failed. No code is
	 * stamped here, so each dependent keeps whatever code it already carries.
	 */
	@Override
	public boolean update() {
    	
    	boolean exit = true;
			
		//Almacenamos/actualizamos las imagenes, peatones y vehiculos
		
		Iterator iti = this.imagenes.iterator();
		while (iti.hasNext() && exit){
			ImagenAccidente im = (ImagenAccidente)iti.next();
			exit = exit && im.save();
		}

		Iterator itp = this.peatones.iterator();
		while (itp.hasNext() && exit){
			Peaton pe = (Peaton)itp.next();
			exit = exit && pe.save();
		}

		Iterator itv = this.vehiculos.iterator();
		while (itv.hasNext() && exit){
			Vehiculo ve = (Vehiculo)itv.next();
			exit = exit && ve.save();
		}
        
		exit = exit && super.update();
		
		return exit;
	}
	
    /**
     * Deletes the dependents before the record itself, in the same order as update, and skips
     * super.delete as soon as one dependent fails, so the base record remains after a partial
     * failure. The lists are not cleared, so the in-memory dependents stay attached.
     */
    @Override
    public boolean delete(){

    	boolean exit = true;
    	
		Iterator iti = this.imagenes.iterator();
		while (iti.hasNext() && exit){
			ImagenAccidente im = (ImagenAccidente)iti.next();
			exit = exit && im.delete();
		}

		Iterator itp = this.peatones.iterator();
		while (itp.hasNext() && exit){
			Peaton pe = (Peaton)itp.next();
			exit = exit && pe.delete();
		}

		Iterator itv = this.vehiculos.iterator();
		while (itv.hasNext() && exit){
			Vehiculo ve = (Vehiculo)itv.next();
			exit = exit && ve.delete();
		}
    	
    	exit = exit && super.delete();
    	return exit;
    	
    }
    
    /**
     * Comprueba si la entidad ya esta almacenada
     * @return
     */
    public boolean checkIfExists(){
    	
    	// True when the lookup by cod_accidente finds a stored feature. A DataException during the
    	// lookup also reads as false, because getFeatureIfExists returns null in that case.
    	return this.getFeatureIfExists() != null;
    }
    
    /**
     * Obtiene la entidad si ya esta almacenada
     * @return
     */
    public Feature getFeatureIfExists(){
    	
    	// Runs the same cod_accidente filter as save against the store that manager returns for
    	// schema and table, and returns the first matching feature or null.
    	Feature exists = null;
    	FeatureStore store = null;
    	//Store sobre el que vamos a operar     	

    	if (store == null)
    		store = manager.getFeatureStore(schema, table);
    	
		FeatureSet featureSet = null;
		try {
			
			//Construir la expresion
			StringBuilder expression = new StringBuilder();
			
			expression.append("cod_accidente");
			expression.append("=");
			// Quotes are doubled exactly as in save, so both methods build identical filter text
			// for the same code.
			expression.append("'" + String.valueOf(this.getCodAccidente()).replace("'", "''") + "'");
	 	
			//Ejecutar la consulta
			FeatureQuery featureQuery = store.createFeatureQuery();
			// dataManager.createExpresion turns the text into the filter that restricts the query.
			featureQuery.addFilter(this.dataManager.createExpresion(expression.toString()));			
			featureSet = store.getFeatureSet(featureQuery);
	        
			//Obtener el primer resultado
			if (!featureSet.isEmpty()){
				// Only the first feature is taken, and any further matches with the same code are
				// ignored. The iterator is disposed right away, and the feature set is disposed in
				// the finally block.
				DisposableIterator it = featureSet.fastIterator();			    
				if (it.hasNext()) 
					exists = (Feature) it.next();
				it.dispose();
			}
		
		} catch (DataException e) {
			
			// The error is printed and turned into null, which a caller cannot tell apart from no
			// match; the finally block still disposes the feature set before the method returns.
			e.printStackTrace();
			return null;
		
		} finally {
			
			if (featureSet != null)
				featureSet.dispose();
			
		}

		return exists;
    }

	/**
	 * The accident location is the feature's default geometry rather than a named attribute, and
	 * setGeometry writes the same slot.
	 */
	public Geometry getGeometry(){
		return entity.getDefaultGeometry();
	}


	public void setGeometry(Geometry accidentLocation) {		
		entity.setDefaultGeometry(accidentLocation);		
	}	
    
}

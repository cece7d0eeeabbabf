package org.solvelin.cegesev.accidentrate.impl.query;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/** Clase que contiene el sistema de control de cambios de las tablas.
 *  Esta clase sirve para saber que usuario ha solicitado los cambios y hacia una entidad
 *  y el momento de dichos cambios.
 */
public class TimestampEntity {
	protected Timestamp lastMod = null;
	protected String userMod = null;
	
	public TimestampEntity() {
		this(null, null);
	} // TimestampEntity
	
	public TimestampEntity(String userMod, Timestamp lastMod) {
		this.userMod = userMod;
		this.lastMod = lastMod;
	} // TimestampEntity
	
	/** ha cambiado la tabla con respecto a la tabla pasada por parametros.
	 *  @param ctrlEntity El control actual de la tabla.
	 *  @return true si se han producido modificaciones.
	 */
	public boolean haCambiado(TimestampEntity ctrlEntity) {
		// With nothing to compare against, no change is reported.
		if (ctrlEntity == null) {
			return false;
		}
		// Comprobar que el usuario sea el mismo.
		if (    userMod == null && ctrlEntity.userMod != null ||
				userMod != null && !userMod.equals(ctrlEntity.userMod)) {
			return true;
		}
		// Two nulls count as equal. Timestamp.equals also compares nanoseconds, so values that
		// differ only there count as a change.
		if (    lastMod == null && ctrlEntity.lastMod != null ||
				lastMod != null && !lastMod.equals(ctrlEntity.lastMod)) {
			return true;
		}
		
		return false;
	} // haCambiado
	
	public Timestamp getLastMod() {
		return lastMod;
	} // getLastMod
  
  /** Devuelve en una cadena de texto la última modificación de control del sistema de cambios.
   *  @return La última modificación establecida en el sistema de control.
   */
  public String getLastModAsString() {
  	// An unset time gives an empty string.
  	if (lastMod == null) {
  		return "";
  	}
  	// A formatter is built on each call, so no SimpleDateFormat instance is shared. The pattern
  	// gives a zero-padded day-month-year with a 24-hour clock, in the default time zone.
  	SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance();
  	sdf.applyPattern( "dd-MM-yyyy HH:mm:ss" );
  	
  	return sdf.format(lastMod);
  } // getLastModAsString
	
	public void setLastMod(Timestamp lastMod) {
		this.lastMod = lastMod;
	} // setLastMod

	public String getUserMod() {
		return userMod;
	} // getUserMod
	
	public void setUserMod(String userMod) {
		this.userMod = userMod;
	} // setUserMod
	
}

package org.solvelin.cegesev.accidentrate.impl.xml;

/**
 * Correspondencia de un tag (elemento o atributo) del XML con una propiedad de una entidad: one
 * row of accidentes.fields_mapping. A null property name means the tag is known but not imported.
 */
public class XMLTagMappingInfo {

	private String propertyName = null;
	private String setMethod = null;
	private String propertyType = null;

	/**
	 * @param propertyName
	 *            entity property (the column it is stored in), or null to skip the tag
	 * @param setMethod
	 *            name of the entity setter, e.g. "setCodAccidente"
	 * @param propertyType
	 *            fully qualified class of the setter's parameter, e.g. "java.lang.Integer"
	 */
	public XMLTagMappingInfo(String propertyName, String setMethod, String propertyType) {
		this.propertyName = propertyName;
		this.setMethod = setMethod;
		this.propertyType = propertyType;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getSetMethod() {
		return setMethod;
	}

	public String getPropertyType() {
		return propertyType;
	}
}

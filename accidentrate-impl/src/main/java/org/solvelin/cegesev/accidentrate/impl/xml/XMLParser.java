package org.solvelin.cegesev.accidentrate.impl.xml;

/**
 * Extractor de valores de las etiquetas del XML de las consultas de usuario.
 * 
 * Works on the text with indexOf, not as a DOM: the query XML writes expressions and criteria
 * without escaping, so it may hold raw '<', '>' or '&'. The value of a tag is the text between its
 * first opening tag and the first closing tag after it, so for nested tags of the same name
 * ("<table><table>...</table></table>") the inner opening tag is part of the value. A tag that is
 * not found gives "", never null.
 */
public class XMLParser {

	private String xml = null;

	/** Position from which the next search starts. */
	private int posicion = 0;

	public XMLParser(String xml) {
		setXML(xml);
	}

	/**
	 * Replaces the text and moves the cursor back to its start.
	 */
	public void setXML(String xml) {
		this.xml = (xml == null) ? "" : xml;
		this.posicion = 0;
	}

	/**
	 * Value of the next tag from the cursor, without moving it.
	 */
	public String getValue(String tag) {
		return getValue(tag, false);
	}

	/**
	 * Value of the next tag from the cursor. With advance the cursor moves past the closing tag,
	 * so repeated calls return the following occurrences and then "". When the tag is not found
	 * the cursor stays where it was.
	 */
	public String getValue(String tag, boolean advance) {
		String apertura = "<" + tag + ">";
		String cierre = "</" + tag + ">";

		int inicio = xml.indexOf(apertura, posicion);
		if (inicio == -1)
			return "";
		inicio += apertura.length();

		int fin = xml.indexOf(cierre, inicio);
		if (fin == -1)
			return "";

		if (advance)
			posicion = fin + cierre.length();

		return xml.substring(inicio, fin);
	}
}

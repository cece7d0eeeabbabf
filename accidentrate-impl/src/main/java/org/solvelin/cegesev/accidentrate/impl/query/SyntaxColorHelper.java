package org.solvelin.cegesev.accidentrate.impl.query;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.EnumOperadores;
import org.solvelin.cegesev.accidentrate.query.EnumTipoDatoResumido;

/** Clase para colorear la sintaxis de una sentencia SQL.
 *  Va asociada a una caja de texto.
 */
public class SyntaxColorHelper extends KeyAdapter {

	/**
	 * Field names are looked up only in the tables in this set. addTable and removeTable change
	 * the set and recolor the text.
	 */
	private DBTables tables = new DefaultDBTables();

	private SimpleAttributeSet sasNormal = null;
	private SimpleAttributeSet sasCampos = null;
	private SimpleAttributeSet sasOperadores = null;
	private SimpleAttributeSet sasRelaciones = null;
	private SimpleAttributeSet sasCadenas = null;
	private SimpleAttributeSet sasNumerosYFechas = null;
	private SimpleAttributeSet sasBooleanos = null;
	private JTextPane textPane = null;
	private String consultaLlana = null;
	/**
	 * Offset into consultaLlana where the next token is read. Every coloring step moves it
	 * forward, and the same value is used as a document offset.
	 */
	private int lastIndice = 0;

	/** String con la concatenacion de indices de posiciones de inicios de expresiones */
	private StringBuffer sbCLIndicesInicioExpresion = new StringBuffer();

	public SyntaxColorHelper (JTextPane textPane) {
		this.textPane = textPane;
		// The helper registers itself as a key listener. Creating two helpers for one pane would
		// color the text twice on each key.
		this.textPane.addKeyListener(this);
		initAttributes();
	} // SyntaxColorHelper

	@Override
	public void keyReleased(KeyEvent e) {
		// Keys without a character, such as arrows or Shift, report CHAR_UNDEFINED and cannot
		// change the text.
		if (e.getKeyChar() == KeyEvent.CHAR_UNDEFINED) {
			// No hay que colorear la consulta si no es un caracter válido.
			return;
		}
		colorearConsulta();

	} // keyReleased


	/** Colorea la consulta y devuelve si hay errores o no.
	 *
	 * @return Indica si hay errores en la consulta.
	 */
	public boolean colorearConsulta() {
		// The text is read as repeated groups of field, operator, value and relation, as in a = 1
		// and b is null. Parsing stops at the first token that does not fit, and the rest keeps
		// the normal style.
		int lengthConsulta = 0;
		DBField field = null;
		EnumOperadores operador = null;

		// Texto actual del documento, con los mismos indices que los usados para aplicar estilos.
		try {
			consultaLlana = textPane.getDocument().getText(0, textPane.getDocument().getLength());
		} catch (BadLocationException e) {
			consultaLlana = "";
		}

		// Parentheses become spaces instead of being removed, so the string keeps the document's
		// length and every index still matches a document offset.
		consultaLlana = consultaLlana.replace('(', ' ');
		consultaLlana = consultaLlana.replace(')', ' ');
		// Contorna errores: no asumir parentesis que envuelvan las expresiones.

		lengthConsulta = consultaLlana.length();
		// Comprobar si es la primera vez que se procesa o es una continuacion
		ajustarIndiceProceso();

		// Descontar el posible ultimo caracter que puede la consulta puede tender a otro color (tanto en el primer caso como en el else)
		aplicarEstilo(lastIndice, lengthConsulta - lastIndice+1, sasNormal);

		int inicioExpresion = 0;
		while (lastIndice < lengthConsulta) {
			inicioExpresion = lastIndice;
			// Columna de una tabla
			field = colorearCampo();
			if (field == null) {
				break;
			}

			// Operador
			operador = colorearOperador();
			if (operador == null) {
				break;
			}

			// Valor
			if (operador == EnumOperadores.IS_NULL || operador == EnumOperadores.IS_NOT_NULL) {
				// Los operadores IS_NULL / IS_NOT_NULL no llevan valor ni campo detras.
			} else {
				// A value that is not a literal may be another field, as in a = b. Parsing stops
				// only if that also fails.
				if (!colorearValor(field)) {
					if (colorearCampo() == null) {
						break;
					}
				}
			}

			if (!colorearRelacion()) {
				break;
			}

			// Offset 0 is not stored because resuming from 0 is already the default.
			if (inicioExpresion != 0) {
				// Guardar el inicio de la expresion para poder reanudar el coloreado desde ahi.
				if (sbCLIndicesInicioExpresion.length() > 0) {
					sbCLIndicesInicioExpresion.append(",");
				}
				sbCLIndicesInicioExpresion.append(inicioExpresion);
			}
		} // while

		if (lastIndice < lengthConsulta) {
			aplicarEstilo(lastIndice, lengthConsulta - lastIndice, sasNormal);
		}
		return false;
	} // colorearConsulta


	/** Comprueba en que posicion empezar a procesar. */
	private void ajustarIndiceProceso() {
		// Processing restarts from the last stored expression start before the caret, so the text
		// before it keeps its colors. Example: with starts 12,30,55 and the caret at 40, it
		// resumes at 30 and keeps only 12. The loop then stores 30 and the later starts again.
		lastIndice = 0;

		// Primera vez que se procesa: empezamos desde la posicion 0.
		if (sbCLIndicesInicioExpresion.length() == 0) {
			return;
		}

		// Obtener ultimo indice menor con respecto a la posicion del cursor para empezar a procesar de ahi.
		int posCursor = textPane.getCaretPosition();
		String[] indicesExpresiones = sbCLIndicesInicioExpresion.toString().split(",");
		for (int i=indicesExpresiones.length -1; i>=0; i--) {
			if (Integer.parseInt(indicesExpresiones[i]) < posCursor) {
				lastIndice = Integer.parseInt(indicesExpresiones[i]);
				break;
			}
		}

		// Dejamos los indices hasta lastIndice y a partir de este eliminamos para empezar a procesar de ahi.
		sbCLIndicesInicioExpresion.replace(0, sbCLIndicesInicioExpresion.length(), "");
		if (lastIndice > 0) {
			for (int i=0; i< indicesExpresiones.length && !indicesExpresiones[i].equals(String.valueOf(lastIndice)); i++) {
				if (sbCLIndicesInicioExpresion.length() > 0) {
					sbCLIndicesInicioExpresion.append(",");
				}
				sbCLIndicesInicioExpresion.append(indicesExpresiones[i]);
			}
		}
	} // ajustarIndiceProceso


	/** Colorea el campo indicado por lastIndice y devuelve el mismo.
	 *
	 * @return DBField correspondiente al campo pintado o null si no se supo que campo pintar.
	 */
	private DBField colorearCampo() {
		DBField field = null;
		String aliasOrName = null;
		aliasOrName = extraerNombreCampo();
		if (aliasOrName == null || aliasOrName.equals("")) {
			// Moves one character forward even when no name was read, so the caller always makes
			// progress.
			lastIndice++;
			return null;
		}
		field = tables.getField(aliasOrName);

		if (field == null) {
			// An unknown name is skipped together with the one separator after it.
			lastIndice = lastIndice + aliasOrName.length() + 1;
			return null;
		}
		aplicarEstilo(lastIndice, aliasOrName.length(), sasCampos);
		lastIndice = lastIndice + aliasOrName.length() + 1;
		return field;
	} // colorearCampo


	private EnumOperadores colorearOperador() {
		saltarEspaciosEnBlanco();
		if (lastIndice >= consultaLlana.length()) {
			return null;
		}

		EnumOperadores[] operadores = EnumOperadores.getOperadores();
		EnumOperadores operador = null;
		String nameOp = null;
		// Comprobar operadores
		for (int i=0; i<operadores.length; i++) {
			operador = operadores[i];
			if (operador == EnumOperadores.NO_DEFINIDO) {
				continue;
			}
			nameOp = operador.toString();
			if (lastIndice + nameOp.length() <= consultaLlana.length() // Ya hay mas caracteres en la linea de comandos y puede que exista el operado, comprobar.
					&& consultaLlana.substring(lastIndice, lastIndice + nameOp.length()).equalsIgnoreCase(nameOp)) {
				// Comprobar los operadores IS_NULL y IS_NOT NULL. Deben estar seguidos de espacio o cerrar parentesis
				if (operador == EnumOperadores.IS_NULL || operador == EnumOperadores.IS_NOT_NULL) {
					// At the end of the text, IS_NULL and IS_NOT_NULL are accepted with nothing
					// after them, so they are colored while still being typed.
					if (lastIndice + nameOp.length() < consultaLlana.length()) {
						// Hay mas caracteres en la consulta, comprobar espacio en blanco o cierre de parentesis tras operador
						char c = consultaLlana.charAt(lastIndice + nameOp.length());
						if (c != ' ' && c != ')') {
							return null;
						}
					}
				}

				aplicarEstilo(lastIndice, nameOp.length(), sasOperadores);
				// The extra 1 skips the single separator expected after the operator.
				lastIndice = lastIndice + nameOp.length() + 1;
				return operador;
			}
		} // for operadores
		return null;
	} // colorearOperador


	/** Colorea el valor del campo field indicado por lastIndice.
	 *  @param field Campo con el valor a establecer.
	 */
	private boolean colorearValor(DBField field) {
		int inicioValor, finValor;
		String sValorAux = null;

		saltarEspaciosEnBlanco();
		inicioValor = lastIndice;

		if (inicioValor >= consultaLlana.length()) {
			return false;
		}

		// Character fields take only quoted text. Date, time and timestamp fields take a keyword
		// followed by a quoted value. Any other type is read as a plain value.
		EnumTipoDatoResumido tipoResumido = field.getTipoResumido();

		if (tipoResumido == EnumTipoDatoResumido.CARACTER) {
			// Comprobar que los valores de caracteres esten entre comillas
			return colorearValorTexto();
		}


		// Valores numericos o fecha.
		// Si tienen prefijo, comprobar que sea date, time o timestamp.
		boolean conPalabraClave = colorearPalabraClave(field);
		if (conPalabraClave) {
			// Se saltan los espacios en blanco que pudiera haber tras la palabra clave
			saltarEspaciosEnBlanco();
			// Colocamos el inicio del valor justo despues de la comilla simple.
			inicioValor = consultaLlana.indexOf('\'', lastIndice);
			if (inicioValor == -1) {
				return false;
			}
			// The opening quote is skipped, so the colored range covers only the characters
			// between the quotes.
			inicioValor++;
			lastIndice = inicioValor;

			// Comprobar si hay final de valor, que este indicado con comilla simple.
			int indiceComillaCierre = consultaLlana.indexOf('\'', inicioValor);
			if (indiceComillaCierre == -1) {
				// No esta indicado el final de valor. Se debe colorear hasta el final.
				sValorAux= consultaLlana.substring(lastIndice);
			} else {
				sValorAux = consultaLlana.substring(inicioValor, indiceComillaCierre); // Hay que descontar la comilla simple final para que no la coja
			}
		} else {
			// Comprobar si hay un espacio (o fin de consulta) despues para colorearlo o no.
			int indiceEspacioBlanco = consultaLlana.indexOf(' ', (inicioValor + 1));
			// Comprobar si hay un cierre de parentesis despues para colorearlo o no.
			int indiceParentesisDer = consultaLlana.indexOf(')', (inicioValor + 1));
			// A plain value ends at the nearest space or ')'. For a = 15 and, the value read is
			// 15.
			if (indiceEspacioBlanco == -1 && indiceParentesisDer == -1) {
				// No esta indicado el final del valor. Hay que colorear hasta el final.
				sValorAux= consultaLlana.substring(lastIndice);
			} else {
				// Comprobar el indice que este mas a la izquierda.
				if (indiceEspacioBlanco != -1 && indiceParentesisDer == -1) {
					finValor = indiceEspacioBlanco;
				} else if (indiceEspacioBlanco == -1 && indiceParentesisDer != -1) {
					finValor = indiceParentesisDer;
				} else if (indiceEspacioBlanco == -1 && indiceParentesisDer == -1) {
					finValor = consultaLlana.length();
				} else {
					finValor = (indiceEspacioBlanco < indiceParentesisDer ? indiceEspacioBlanco : indiceParentesisDer);
				}
				sValorAux = consultaLlana.substring(inicioValor, finValor);
			}
		}

		SimpleAttributeSet sas;

		// Pintar numeros
		sas = sasNumerosYFechas;
		aplicarEstilo(lastIndice, sValorAux.length(), sas);
		// lastIndice stops on the separator after the value, which colorearRelacion then skips.
		lastIndice = lastIndice + sValorAux.length();
		if (conPalabraClave) {
			// Saltar la comilla simple que indica el final del valor.
			lastIndice++;
		}
		return true;
	} // colorearValor


	/** Colorea una palabra prefijo correspondiente al valor como date, timestamp o time.
	 * Si el campo tiene prefijo cuando no debiera se devolvera false.
	 *  @param field Campo con el tipo de prefijo esperado.
	 *  @return Si la <b>expresion</b> de este campo debe contener prefijo.
	 */
	private boolean colorearPalabraClave(DBField field) {
		String palabraClaveEsperada = null;
		String palabraClave = null;

		EnumTipoDatoResumido tipoResumido = field.getTipoResumido();
		if (tipoResumido == EnumTipoDatoResumido.FECHA) {
			palabraClaveEsperada = "date";
		} else if (tipoResumido == EnumTipoDatoResumido.HORA) {
			palabraClaveEsperada = "time";
		} else if (tipoResumido == EnumTipoDatoResumido.TIMESTAMP) {
			palabraClaveEsperada = "timestamp";
		}

		if (palabraClaveEsperada == null) {
			return false;
		}

		// Extraer la palabra detectada.
		// Esta debe terminar con espacio en blanco.
		int inicioPalabraClave = lastIndice;
		// The keyword is the text up to the next space, compared without regard to case, so DATE
		// and Date both match. If it does not match, lastIndice is left unchanged and the value is
		// read as a plain value.
		int indiceEspacioBlanco = consultaLlana.indexOf(' ', (inicioPalabraClave + 1));
		if (indiceEspacioBlanco == -1) {
			// Hasta el final
			palabraClave = consultaLlana.substring(lastIndice);
		} else {
			palabraClave = consultaLlana.substring(inicioPalabraClave, indiceEspacioBlanco);
		}

		// Comprobar si el campo debe contener prefijo.
		if (palabraClaveEsperada.equalsIgnoreCase(palabraClave)) {
			SimpleAttributeSet sas;
			// Pintar palabra clave
			sas = sasOperadores;
			aplicarEstilo(lastIndice, palabraClave.length(), sas);
			// The extra 1 skips the space between the keyword and the quoted value.
			lastIndice = lastIndice + palabraClave.length() + 1;
			return true;
		}
		return false;
	} // colorearPalabraClave


	/** Colorea un valor de campo como es un texto. El valor inicial de inicio debe ser la posicion del comienzo del valor.
	 * Este metodo no se encarga de instanciar el valor inicial del <b>inicio</b>.
	 *
	 * @return boolean: Informa si se ha coloreado el tipo de dato o no. Si no lo es deberia de tratar la expresion como campo.
	 */
	private boolean colorearValorTexto() {
		int indiceDer;
		boolean bComillaInicialEncontrada = false;
		try {
			// Comprobar que el comienzo es una comilla simple (lastIndice contiene la posicion donde empieza supuestamente el valor)
			if (consultaLlana.charAt(lastIndice) != '\'') {
				return false;
			}
			// Posicion correcta encontrada, el proceso va a continuar hasta comprobar el final del valor.
			// Indicamos que comprobaremos el final del valor para que si pasa algo interpretemos que es un valor de texto pero no terminado.
			bComillaInicialEncontrada = true;

			// Comprobar si el valor de campo finaliza o no con comilla simple (indicando su cierre).
			indiceDer = consultaLlana.indexOf('\'', (lastIndice + 1));
			if (indiceDer == -1) {
				// No se encuentra el cierre del valor de caracter, salir.
				return false;
			}

			int indiceIzq = indiceDer + 1;
			// Two quotes in a row are an escaped quote inside the text, so the search continues.
			// In 'it''s' the closing quote is the last one.
			while (indiceIzq < consultaLlana.length() && consultaLlana.charAt(indiceIzq) == '\'') {
				// Comilla escapada (doble comilla): buscar la siguiente comilla de cierre
				indiceDer = consultaLlana.indexOf('\'', (indiceIzq + 1));
				if (indiceDer == -1) {
					// No cierra la comilla, puede tratarse de un error de escritura del usuario, salir.
					return false;
				}

				// Incrementar los indices para seguir el bucle si fuera necesario.
				indiceIzq = indiceDer + 1;
			}

			if (indiceDer != -1) {
				// Tenemos un valor de texto. Aplicar estilo.
				aplicarEstilo(lastIndice, indiceDer - lastIndice + 1, sasCadenas);
				// Establecer flag a false al cierre del valor
				bComillaInicialEncontrada = false;
				// Establecer la posicion donde termina el caracter.
				lastIndice = indiceDer + 1;
			} else {
				return false;
			}

		} finally {
			// This also runs after the early return when no closing quote is found. The
			// unterminated text is colored as a string up to the end, and lastIndice moves to the
			// end even though false is returned.
			if (bComillaInicialEncontrada) {
				// Se encontro el comienzo del texto pero no se cerro: colorear hasta el final.
				aplicarEstilo(lastIndice, consultaLlana.length() - lastIndice, sasCadenas);
				lastIndice = consultaLlana.length();
			}
		}
		return true;
	} // colorearValorTexto

	/** Colorea la relacion y devuelve si la relacion es and u or.
	 *
	 * @return Boolean indicando si contiene relacion.
	 */
	private boolean colorearRelacion() {
		// Salto de espacios en blanco.
		saltarEspaciosEnBlanco();
		if (lastIndice >= consultaLlana.length()) {
			return false;
		}

		// The character before lastIndice is part of the comparison, so and/or count only when a
		// space comes before them. Moving lastIndice by that same length also skips the one space
		// after the word.
		int indiceEspacioBlanco = consultaLlana.indexOf(' ', (lastIndice + 1));
		String sValorAux = null;
		if (indiceEspacioBlanco == -1) {
			sValorAux= consultaLlana.substring(lastIndice - 1); // lastIndice - 1 -> incluir el espacio previo a la relacion
		} else {
			sValorAux = consultaLlana.substring(lastIndice - 1, indiceEspacioBlanco); // lastIndice - 1 -> incluir el espacio previo a la relacion
		}

		if (!(sValorAux.equalsIgnoreCase(" and") || sValorAux.equalsIgnoreCase(" or"))) {
			return false;
		}

		aplicarEstilo(lastIndice, sValorAux.length(), sasRelaciones);
		lastIndice = lastIndice + sValorAux.length();
		return true;
	} // colorearRelacion


	/** Devuelve el nombre del campo, con sus alias, que empieza en la posicion lastIndice.
	 */
	private String extraerNombreCampo() {
		StringBuffer sbNameOrAlias = new StringBuffer();
		String identificador = null;
		int indiceAux = 0;

		// Saltarse espacios en blanco
		saltarEspaciosEnBlanco();
		indiceAux = lastIndice;

		// Recorrer toda la cadena para identificar los alias del nombre del campo, si no hay alias devuelve la palabra en indiceAux.
		do {
			// Dotted names such as t.campo are read one part at a time and joined with '.'. The
			// dot in the text is skipped.
			if (sbNameOrAlias.length() != 0) {
				// Colocar el punto como separador de los diferentes alias.
				sbNameOrAlias.append(".");
				indiceAux++;
			}
			identificador = extraerIdentificador(indiceAux );
			sbNameOrAlias.append(identificador);
			indiceAux += identificador.length();
		} while (indiceAux < consultaLlana.length() && consultaLlana.charAt(indiceAux) == '.');

		return sbNameOrAlias.toString();
	} // extraerNombreCampo


	/** Extrae palabras que delimiten cualquier expresion que no sea un operador o un valor.
	 *  Estas palabras pueden ser nombres de campos de las tablas, campos con alias (separados con .) o nombres de tablas.
	 *  @param indiceInicio Posicion de inicio de la palabra.
	 */
	private String extraerIdentificador(int indiceInicio) {
		int indiceAux;
		char stopChar = ' ';

		if (indiceInicio >= consultaLlana.length()) {
			return "";
		}

		// Scanning starts one past the first character, so an opening double quote is not taken as
		// the closing one.
		indiceAux = indiceInicio + 1;
		// A quoted identifier may contain spaces and keeps its quotes. It ends at a double quote
		// followed by a space or by the end of the text.
		if (consultaLlana.charAt(indiceInicio) == '\"') {
			stopChar = '\"';
		}

		// Un identificador entre comillas dobles termina en una comilla seguida de espacio o del final de la consulta.
		while (!(indiceAux >= consultaLlana.length()
				|| (consultaLlana.charAt(indiceAux) == stopChar
						&& (stopChar == ' ' || indiceAux + 1 >= consultaLlana.length() || consultaLlana.charAt(indiceAux+1) == ' ')
			)
		)) {
			indiceAux++;
		}

		if (indiceAux < consultaLlana.length()) {
			// The stop character is included and then trimmed. A trailing space disappears, but a
			// closing double quote stays.
			return consultaLlana.substring(indiceInicio, indiceAux + 1).trim();
		} else {
			return consultaLlana.substring(indiceInicio, indiceAux);
		}
	} // extraerIdentificador


	/** Salta espacios en blanco incrementando el indice donde no haya espacio en blanco.
	 */
	private void saltarEspaciosEnBlanco() {
		if (   consultaLlana == null
			|| consultaLlana.equals("")
			|| lastIndice > consultaLlana.length()) {
			return;
		}
		// Si tiene espacio, continuar.
		if (lastIndice < 0) {
			lastIndice = 0;
		}

		// Only the space character counts as blank. Tabs and line breaks are read as part of a
		// token.
		while (lastIndice < consultaLlana.length() && consultaLlana.charAt(lastIndice) == ' ') {
			lastIndice++;
		}
	} // saltarEspaciosEnBlanco


	/** Aplica un estilo a un rango en el StyledDocument del JTextPane.
	 *
	 * @param offset posicion inicial
	 * @param length longitud
	 * @param sas atributos a aplicar
	 */
	private void aplicarEstilo(int offset, int length, SimpleAttributeSet sas) {
		// Zero or negative lengths are ignored, so callers may pass ranges that turn out empty.
		if (length <= 0) {
			return;
		}

		// With replace set to true, the earlier attributes on the range are dropped, not merged.
		textPane.getStyledDocument().setCharacterAttributes(offset, length, sas, true);
	} // aplicarEstilo


	/** Inicializa los atributos sas*
	 */
	private void initAttributes ( ) {
		// Color normal
		sasNormal = new SimpleAttributeSet();
		StyleConstants.setBold(sasNormal, false);
		StyleConstants.setForeground(sasNormal, Color.black);
		// Color para nombres de campos.
		sasCampos = new SimpleAttributeSet();
		StyleConstants.setBold(sasCampos, true);
		StyleConstants.setForeground(sasCampos, Color.black);
		// Color para operadores.
		sasOperadores = new SimpleAttributeSet();
		StyleConstants.setBold(sasOperadores, true);
		StyleConstants.setForeground(sasOperadores, new Color(128,64,0));
		// Color para relacion and/or
		sasRelaciones = new SimpleAttributeSet();
		StyleConstants.setBold(sasRelaciones, true);
		StyleConstants.setForeground(sasRelaciones, new Color(128, 0, 0));
		// Color para valores de cadena.
		sasCadenas = new SimpleAttributeSet();
		StyleConstants.setForeground(sasCadenas, new Color(0,128,0));
		// Color para valores numericos y de fecha.
		sasNumerosYFechas = new SimpleAttributeSet();
		StyleConstants.setForeground(sasNumerosYFechas, Color.red);
		// Color para booleanos.
		sasBooleanos = new SimpleAttributeSet();
		StyleConstants.setForeground(sasBooleanos, Color.blue);

	} // initAttributes


	public void addTable(DBTable table) {
		this.tables.add(table);
		// Recolors because whether a name is colored as a field depends on the current tables.
		this.colorearConsulta();
	} // addTable


	public void removeTable(DBTable table) {
		this.tables.remove(table);
		this.colorearConsulta();
	} // removeTable


	public DBTables getTables() {
		// The field itself is returned. Changes made through it do not trigger recoloring.
		return tables;
	} // getTables

} // class SyntaxColorHelper

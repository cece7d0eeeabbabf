/*
 * Builds a one-row summary strip for an accident: a code text field, then type, state and
 * road-ownership combos, each after its translated label. All of them are protected fields, so
 * code in this package or in subclasses can fill them and read them.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Summary strip of an accident: its code, type, state and road ownership in one row.
 */
public class DefaultJAccidentResumenView extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JTextField txtcod_accidente;
	protected JComboBox cbotipo;
	protected JComboBox cboestado;
	protected JComboBox cbotitularidad;
	protected JLabel lblCodAccidente;
	protected JLabel lblTipo;
	protected JLabel lblEstado;
	protected JLabel lblTitularidad;

	public DefaultJAccidentResumenView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		txtcod_accidente = new JTextField();
		cbotipo = new JComboBox();
		cboestado = new JComboBox();
		cbotitularidad = new JComboBox();
		lblCodAccidente = new JLabel();
		lblTipo = new JLabel();
		lblEstado = new JLabel();
		lblTitularidad = new JLabel();

		// All eight cells share a single row, each label before its control, inside an etched
		// border.
		setBorder(BorderFactory.createEtchedBorder());
		AccidentViewSupport.grid(this, new Component[][] {
			{ lblCodAccidente, txtcod_accidente, lblTipo, cbotipo,
				lblEstado, cboestado, lblTitularidad, cbotitularidad } });
	}

	/**
	 * Runs after initComponents in the constructor, since it sets text on labels created there;
	 * the Spanish strings are the translation keys.
	 */
	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		lblCodAccidente.setText(i18n.getTranslation("Cód. Accidente:"));
		lblTipo.setText(i18n.getTranslation("Tipo:"));
		lblEstado.setText(i18n.getTranslation("Estado:"));
		lblTitularidad.setText(i18n.getTranslation("Titularidad Vía:"));
	}
}

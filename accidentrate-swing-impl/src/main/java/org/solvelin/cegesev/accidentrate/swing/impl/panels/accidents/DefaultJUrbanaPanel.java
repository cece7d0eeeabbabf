/*
 * Builds a Swing form of five labelled text fields for an urban address, exposed as protected
 * fields. The constructor lays them out first and then sets the translated labels, which needs
 * those labels to exist already.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Urban address of an accident: street and number, and the crossing or the two streets it lies
 * between.
 */
public class DefaultJUrbanaPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JTextField calleTxt;
	protected JTextField numTxt;
	protected JTextField cruceCalleTxt;
	protected JTextField entreCalleTxt;
	protected JTextField yCalleTxt;
	protected JLabel lblCalle;
	protected JLabel lblNumero;
	protected JLabel lblCruceConCalle;
	protected JLabel lblEntreCalle;
	protected JLabel lblYCalle;

	public DefaultJUrbanaPanel() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		calleTxt = new JTextField();
		numTxt = new JTextField();
		cruceCalleTxt = new JTextField();
		entreCalleTxt = new JTextField();
		yCalleTxt = new JTextField();
		lblCalle = new JLabel();
		lblNumero = new JLabel();
		lblCruceConCalle = new JLabel();
		lblEntreCalle = new JLabel();
		lblYCalle = new JLabel();

		// The rows differ in length: street and number share the first row, the crossing street
		// stands alone on the second, and the two streets it lies between fill the third.
		AccidentViewSupport.grid(this, new Component[][] {
			{ lblCalle, calleTxt, lblNumero, numTxt },
			{ lblCruceConCalle, cruceCalleTxt },
			{ lblEntreCalle, entreCalleTxt, lblYCalle, yCalleTxt } });
	}

	/**
	 * Label texts are looked up once, with the Spanish strings as keys.
	 */
	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		lblCalle.setText(i18n.getTranslation("Calle:"));
		lblNumero.setText(i18n.getTranslation("Núm.:"));
		lblCruceConCalle.setText(i18n.getTranslation("Cruce con Calle:"));
		lblEntreCalle.setText(i18n.getTranslation("Entre Calle:"));
		lblYCalle.setText(i18n.getTranslation("Y Calle:"));
	}
}

/*
 * Builds a one-row Swing form with a single labelled combo, a protected field that code in this
 * package or in subclasses can fill and read.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Where an accident away from an intersection happened.
 */
public class DefaultJSinInterseccionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JComboBox fueraCbo;
	protected JLabel lblFueraInterseccion;

	public DefaultJSinInterseccionPanel() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		fueraCbo = new JComboBox();
		lblFueraInterseccion = new JLabel();

		AccidentViewSupport.grid(this, new Component[][] {
			{ lblFueraInterseccion, fueraCbo } });
	}

	/**
	 * Called once from the constructor, after initComponents has created the label.
	 */
	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		lblFueraInterseccion.setText(i18n.getTranslation("Fuera de intersección:"));
	}
}

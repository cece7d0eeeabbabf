/*
 * Builds a small Swing form of three labelled combos, exposed as protected fields, for an accident
 * at an intersection. The constructor creates and lays them out first, then sets the translated
 * label texts, which needs the labels to exist already.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Intersection data of an accident: what the road meets, the type of intersection and how it is
 * laid out.
 */
public class DefaultJConInterseccionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JComboBox interseccionConCbo;
	protected JComboBox interseccionTipoCbo;
	protected JComboBox acondicionamientoCbo;
	protected JLabel lblInterseccionCon;
	protected JLabel lblTipoInterseccion;
	protected JLabel lblAcondicionamiento;

	public DefaultJConInterseccionPanel() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		interseccionConCbo = new JComboBox();
		interseccionTipoCbo = new JComboBox();
		acondicionamientoCbo = new JComboBox();
		lblInterseccionCon = new JLabel();
		lblTipoInterseccion = new JLabel();
		lblAcondicionamiento = new JLabel();

		// One label and one combo per row, three rows, so the combos stack in a single column.
		AccidentViewSupport.grid(this, new Component[][] {
			{ lblInterseccionCon, interseccionConCbo },
			{ lblTipoInterseccion, interseccionTipoCbo },
			{ lblAcondicionamiento, acondicionamientoCbo } });
	}

	/**
	 * The Spanish strings are the keys handed to getTranslation, looked up once at construction.
	 */
	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		lblInterseccionCon.setText(i18n.getTranslation("Intersección con:"));
		lblTipoInterseccion.setText(i18n.getTranslation("Tipo Intersección:"));
		lblAcondicionamiento.setText(i18n.getTranslation("Acondicionamiento de Intersección:"));
	}
}

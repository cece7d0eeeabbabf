package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Location of an accident on a road: zone, road type, road code and name, and the kilometre point
 * split into whole kilometres (jspinner1) and metres (jspinner2).
 */
public class DefaultJCarreteraPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JComboBox zonaCbo;
	protected JComboBox tipoCbo;
	protected JTextField carreteraTxt;
	protected JTextField denominacionTxt;
	protected JSpinner jspinner1;
	protected JSpinner jspinner2;
	protected JLabel lblZona;
	protected JLabel lblTipoVia;
	protected JLabel lblCarretera;
	protected JLabel lblDenominacion;
	protected JLabel lblKm;
	protected JLabel lblMetros;

	public DefaultJCarreteraPanel() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		zonaCbo = new JComboBox();
		tipoCbo = new JComboBox();
		carreteraTxt = new JTextField();
		denominacionTxt = new JTextField();
		jspinner1 = new JSpinner(new FloatSpinnerModel(null));
		jspinner2 = new JSpinner(new FloatSpinnerModel(Float.valueOf(999f)));
		lblZona = new JLabel();
		lblTipoVia = new JLabel();
		lblCarretera = new JLabel();
		lblDenominacion = new JLabel();
		lblKm = new JLabel();
		lblMetros = new JLabel();

		AccidentViewSupport.grid(this, new Component[][] {
			{ lblZona, zonaCbo, lblTipoVia, tipoCbo },
			{ lblCarretera, carreteraTxt, lblDenominacion, denominacionTxt },
			{ lblKm, jspinner1, lblMetros, jspinner2 } });
	}

	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		lblZona.setText(i18n.getTranslation("Zona:"));
		lblTipoVia.setText(i18n.getTranslation("Tipo Vía:"));
		lblCarretera.setText(i18n.getTranslation("Carretera:"));
		lblDenominacion.setText(i18n.getTranslation("Denominación:"));
		lblKm.setText(i18n.getTranslation("Km.:"));
		lblMetros.setText(i18n.getTranslation("+ m.:"));
	}

	/**
	 * Whole-number steps from 0 that keep every value as a Float, whatever Number it is given, so
	 * getValue() can always be cast to Float. setValue(null) clears the value back to 0.
	 */
	protected static class FloatSpinnerModel extends SpinnerNumberModel {

		private static final long serialVersionUID = 1L;

		FloatSpinnerModel(Float maximum) {
			super(Float.valueOf(0f), Float.valueOf(0f), maximum, Float.valueOf(1f));
		}

		@Override
		public void setValue(Object value) {
			super.setValue(Float.valueOf(value == null ? 0f : ((Number) value).floatValue()));
		}
	}
}

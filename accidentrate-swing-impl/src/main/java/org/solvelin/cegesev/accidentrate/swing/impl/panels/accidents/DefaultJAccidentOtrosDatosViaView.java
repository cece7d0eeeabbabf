/*
 * Builds the Swing form for other road data of an accident: a titled group of five safety check
 * boxes above a titled group of road-condition controls. The constructor lays out the components
 * first and translates their texts second. That order is needed because setTranslation sets
 * borders and texts on panels and boxes that initComponents creates. All controls are protected
 * fields, so code in this package or in subclasses can fill them and read them.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Other road data of an accident: the safety elements of the road, shown as check boxes despite
 * the "Cbo" names, and the road conditions.
 */
public class DefaultJAccidentOtrosDatosViaView extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Read these with isSelected(); each holds a single yes/no flag.
	 */
	protected JCheckBox barraSeguridadCbo;
	protected JCheckBox hitosAristaCbo;
	protected JCheckBox captafarosCbo;
	protected JCheckBox medianaEntreCalzadasCbo;
	protected JCheckBox panelesDireccionalesCbo;
	protected JComboBox superficieCbo;
	protected JComboBox luminosidadCbo;
	protected JComboBox factoresAtmosfericosCbo;
	protected JComboBox visibilidadRestringidaPorCbo;
	protected JComboBox otrasCricunstanciasCbo;
	protected JComboBox senyalizacionPeligroCbo;
	protected JComboBox arbolesCbo;
	/**
	 * The only numeric control in the form; its model holds Integer values.
	 */
	protected JSpinner distanciaTxt;
	protected JCheckBox acerasChk;
	protected JComboBox visibilidadSenyalizacionVerticalCbo;

	protected JPanel pnlElementoSeguridad;
	protected JPanel pnlCondicionesVia;
	protected JLabel lblSuperficie;
	protected JLabel lblLuminosidad;
	protected JLabel lblFactoresAtmosfericos;
	protected JLabel lblVisibilidadRestringidaPor;
	protected JLabel lblOtrasCircunstancias;
	protected JLabel lblSenyalizacionPeligro;
	protected JLabel lblArboles;
	protected JLabel lblDistancia;
	protected JLabel lblVisibilidadSenyalizacionV;

	public DefaultJAccidentOtrosDatosViaView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		barraSeguridadCbo = new JCheckBox();
		hitosAristaCbo = new JCheckBox();
		captafarosCbo = new JCheckBox();
		medianaEntreCalzadasCbo = new JCheckBox();
		panelesDireccionalesCbo = new JCheckBox();
		superficieCbo = new JComboBox();
		luminosidadCbo = new JComboBox();
		factoresAtmosfericosCbo = new JComboBox();
		visibilidadRestringidaPorCbo = new JComboBox();
		otrasCricunstanciasCbo = new JComboBox();
		senyalizacionPeligroCbo = new JComboBox();
		arbolesCbo = new JComboBox();
		// The model starts at 0 with a minimum of 0, no maximum and a step of 1, all Integer. At 0
		// the down arrow gets null from getPreviousValue, so the value stays 0, while the up arrow
		// has no upper limit.
		distanciaTxt = new JSpinner(new SpinnerNumberModel(0, 0, null, 1));
		acerasChk = new JCheckBox();
		visibilidadSenyalizacionVerticalCbo = new JComboBox();

		pnlElementoSeguridad = new JPanel();
		pnlCondicionesVia = new JPanel();
		lblSuperficie = new JLabel();
		lblLuminosidad = new JLabel();
		lblFactoresAtmosfericos = new JLabel();
		lblVisibilidadRestringidaPor = new JLabel();
		lblOtrasCircunstancias = new JLabel();
		lblSenyalizacionPeligro = new JLabel();
		lblArboles = new JLabel();
		lblDistancia = new JLabel();
		lblVisibilidadSenyalizacionV = new JLabel();

		// Three cells per row; the null pads the second row, which has only two boxes, to the
		// width of the first.
		AccidentViewSupport.grid(pnlElementoSeguridad, new Component[][] {
			{ barraSeguridadCbo, hitosAristaCbo, captafarosCbo },
			{ medianaEntreCalzadasCbo, panelesDireccionalesCbo, null } });

		// Labels and controls go in pairs, two pairs to a row. On the last row the Aceras check
		// box takes a label cell, and null fills the control cell beside it.
		AccidentViewSupport.grid(pnlCondicionesVia, new Component[][] {
			{ lblSuperficie, superficieCbo, lblLuminosidad, luminosidadCbo },
			{ lblFactoresAtmosfericos, factoresAtmosfericosCbo, lblVisibilidadRestringidaPor, visibilidadRestringidaPorCbo },
			{ lblOtrasCircunstancias, otrasCricunstanciasCbo, lblSenyalizacionPeligro, senyalizacionPeligroCbo },
			{ lblArboles, arbolesCbo, lblDistancia, distanciaTxt },
			{ lblVisibilidadSenyalizacionV, visibilidadSenyalizacionVerticalCbo, acerasChk, null } });

		// The two groups stack as one column through grid, not the scrollingGrid that the general
		// data view uses.
		AccidentViewSupport.grid(this, new Component[][] {
			{ pnlElementoSeguridad },
			{ pnlCondicionesVia } });
	}

	/**
	 * Both titled borders are created here because their titles are translated texts. As in the
	 * other views, the Spanish strings are the keys passed to getTranslation and are looked up
	 * once, at construction.
	 */
	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		pnlElementoSeguridad.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Elementos de Seguridad de la Vía")));
		barraSeguridadCbo.setText(i18n.getTranslation("Barra de Seguridad"));
		hitosAristaCbo.setText(i18n.getTranslation("Hitos de arista"));
		captafarosCbo.setText(i18n.getTranslation("Captafaros"));
		medianaEntreCalzadasCbo.setText(i18n.getTranslation("Mediana entre calzadas"));
		panelesDireccionalesCbo.setText(i18n.getTranslation("Paneles Direccionales"));

		pnlCondicionesVia.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Condiciones de la Vía")));
		lblSuperficie.setText(i18n.getTranslation("Superficie:"));
		lblLuminosidad.setText(i18n.getTranslation("Luminosidad:"));
		lblFactoresAtmosfericos.setText(i18n.getTranslation("Factores Atmosféricos:"));
		lblVisibilidadRestringidaPor.setText(i18n.getTranslation("Visibilidad Restringida Por:"));
		lblOtrasCircunstancias.setText(i18n.getTranslation("Otras Circunstancias:"));
		lblSenyalizacionPeligro.setText(i18n.getTranslation("Señalización de Peligro:"));
		lblArboles.setText(i18n.getTranslation("Árboles:"));
		lblDistancia.setText(i18n.getTranslation("Distancia árboles:"));
		lblVisibilidadSenyalizacionV.setText(i18n.getTranslation("Visibilidad Señalización Vertical:"));
		// acerasChk carries its own text, since no JLabel was made for it.
		acerasChk.setText(i18n.getTranslation("Aceras"));
	}
}

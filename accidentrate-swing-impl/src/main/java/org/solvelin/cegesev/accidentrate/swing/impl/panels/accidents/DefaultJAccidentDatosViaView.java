/*
 * Builds the road data form: a bordered grid of place, direction, lane, width and traffic fields,
 * then the intersection and zone sections, all three stacked in a form that scrolls.
 * initComponents creates the widgets, pairs each section's two check boxes in a
 * ClearableButtonGroup and lays out the panels. setTranslation then sets the texts and the titled
 * borders, so it must come second. interseccionPnl and zonaPnl are SubPanelHolders, which
 * revalidate whenever a sub-panel is added.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Road data of an accident: place, direction, lanes, carriageway and traffic, then the
 * intersection and zone sections. interseccionPnl and zonaPnl hold the one sub-panel the
 * controller puts in them. The two boxes of each section exclude each other and can both be
 * cleared.
 */
public class DefaultJAccidentDatosViaView extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JTextField provinciaTxt;
	protected JTextField municipioTxt;
	protected JTextField poblacionTxt;
	protected JTextField islaTxt;
	protected JTextField haciaTxt;
	protected JComboBox sentidoCbo;
	protected JSpinner numCarrilesAscTxt;
	protected JSpinner numCarrilesDescTxt;
	protected JComboBox anchuraCalzadaCbo;
	protected JComboBox anchuraCarrilCbo;
	protected JComboBox marcasVialesCbo;
	protected JComboBox prioridadReguladaPorCbo;
	protected JComboBox arcenCbo;
	protected JCheckBox pavimentadoChk;
	protected JComboBox circulacionCbo;
	protected JComboBox medidasEspecialesCbo;
	protected JCheckBox conInterseccionChk;
	protected JCheckBox sinInterseccionChk;
	protected JPanel interseccionPnl;
	protected JCheckBox carreteraChk;
	protected JCheckBox urbanaChk;
	protected JPanel zonaPnl;

	protected JPanel pnlDatosVia;
	protected JPanel pnlDatosInterseccion;
	protected JPanel pnlZona;
	protected JLabel lblProvincia;
	protected JLabel lblMunicipio;
	protected JLabel lblPoblacion;
	protected JLabel lblIsla;
	protected JLabel lblHacia;
	protected JLabel lblSentido;
	protected JLabel lblNumCarrilesAsc;
	protected JLabel lblNumCarrilesDesc;
	protected JLabel lblAnchuraCalzada;
	protected JLabel lblAnchuraCarril;
	protected JLabel lblMarcasViales;
	protected JLabel lblPrioridadReguladaPor;
	protected JLabel lblArcen;
	protected JLabel lblCirculacion;
	protected JLabel lblMedidasEspeciales;

	public DefaultJAccidentDatosViaView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		provinciaTxt = new JTextField();
		municipioTxt = new JTextField();
		poblacionTxt = new JTextField();
		islaTxt = new JTextField();
		haciaTxt = new JTextField();
		sentidoCbo = new JComboBox();
		// Lane counts start at 0 with minimum 0, no maximum and step 1, so only non-negative
		// integers are accepted.
		numCarrilesAscTxt = new JSpinner(new SpinnerNumberModel(0, 0, null, 1));
		numCarrilesDescTxt = new JSpinner(new SpinnerNumberModel(0, 0, null, 1));
		anchuraCalzadaCbo = new JComboBox();
		anchuraCarrilCbo = new JComboBox();
		marcasVialesCbo = new JComboBox();
		prioridadReguladaPorCbo = new JComboBox();
		arcenCbo = new JComboBox();
		pavimentadoChk = new JCheckBox();
		circulacionCbo = new JComboBox();
		medidasEspecialesCbo = new JComboBox();
		conInterseccionChk = new JCheckBox();
		sinInterseccionChk = new JCheckBox();
		// A BorderLayout holder: the sub-panel the controller adds fills it, and the revalidate on
		// add lets the scrolling form take the new height.
		interseccionPnl = new AccidentViewSupport.SubPanelHolder();
		carreteraChk = new JCheckBox();
		urbanaChk = new JCheckBox();
		zonaPnl = new AccidentViewSupport.SubPanelHolder();

		pnlDatosVia = new JPanel();
		pnlDatosInterseccion = new JPanel();
		pnlZona = new JPanel();
		lblProvincia = new JLabel();
		lblMunicipio = new JLabel();
		lblPoblacion = new JLabel();
		lblIsla = new JLabel();
		lblHacia = new JLabel();
		lblSentido = new JLabel();
		lblNumCarrilesAsc = new JLabel();
		lblNumCarrilesDesc = new JLabel();
		lblAnchuraCalzada = new JLabel();
		lblAnchuraCarril = new JLabel();
		lblMarcasViales = new JLabel();
		lblPrioridadReguladaPor = new JLabel();
		lblArcen = new JLabel();
		lblCirculacion = new JLabel();
		lblMedidasEspeciales = new JLabel();

		// Checking one box unchecks the other. A click on the checked box reaches this group as
		// setSelected(model, false) through Swing's toggle button model. Because this group then
		// clears itself, that click unchecks the box and leaves neither checked.
		AccidentViewSupport.ClearableButtonGroup interseccionGroup = new AccidentViewSupport.ClearableButtonGroup();
		interseccionGroup.add(conInterseccionChk);
		interseccionGroup.add(sinInterseccionChk);
		// The same rule applies to carretera and urbana.
		AccidentViewSupport.ClearableButtonGroup zonaGroup = new AccidentViewSupport.ClearableButtonGroup();
		zonaGroup.add(carreteraChk);
		zonaGroup.add(urbanaChk);

		// A plain etched border, since this section has no title; the other two sections get
		// titled borders in setTranslation.
		pnlDatosVia.setBorder(BorderFactory.createEtchedBorder());
		// Label and field pairs in four columns, so the two label columns and the two field
		// columns line up across rows. In the shoulder row pavimentadoChk sits in the third
		// column, under the labels, and the null leaves column 4 empty.
		AccidentViewSupport.grid(pnlDatosVia, new Component[][] {
			{ lblProvincia, provinciaTxt, lblMunicipio, municipioTxt },
			{ lblPoblacion, poblacionTxt, lblIsla, islaTxt },
			{ lblHacia, haciaTxt, lblSentido, sentidoCbo },
			{ lblNumCarrilesAsc, numCarrilesAscTxt, lblNumCarrilesDesc, numCarrilesDescTxt },
			{ lblAnchuraCalzada, anchuraCalzadaCbo, lblAnchuraCarril, anchuraCarrilCbo },
			{ lblMarcasViales, marcasVialesCbo, lblPrioridadReguladaPor, prioridadReguladaPorCbo },
			{ lblArcen, arcenCbo, pavimentadoChk, null },
			{ lblCirculacion, circulacionCbo, lblMedidasEspeciales, medidasEspecialesCbo } });

		// The grid has two columns and the holder's row has one cell, so the holder spans both
		// check box columns. As a JPanel it stretches to that width, while its height stays at its
		// preferred size.
		AccidentViewSupport.grid(pnlDatosInterseccion, new Component[][] {
			{ conInterseccionChk, sinInterseccionChk },
			{ interseccionPnl } });

		AccidentViewSupport.grid(pnlZona, new Component[][] {
			{ carreteraChk, urbanaChk },
			{ zonaPnl } });

		// One column of three rows, with each section stretched to the width, inside the scroll
		// pane made by scrollingGrid.
		AccidentViewSupport.scrollingGrid(this, new Component[][] {
			{ pnlDatosVia },
			{ pnlDatosInterseccion },
			{ pnlZona } });
	}

	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		// Each key is the Spanish label itself, with a colon where the label comes before a field.
		lblProvincia.setText(i18n.getTranslation("Provincia:"));
		lblMunicipio.setText(i18n.getTranslation("Municipio:"));
		lblPoblacion.setText(i18n.getTranslation("Población:"));
		lblIsla.setText(i18n.getTranslation("Isla:"));
		lblHacia.setText(i18n.getTranslation("Hacia:"));
		lblSentido.setText(i18n.getTranslation("Sentido:"));
		lblNumCarrilesAsc.setText(i18n.getTranslation("Nº Carriles Ascendentes:"));
		lblNumCarrilesDesc.setText(i18n.getTranslation("Nº Carriles Descendentes:"));
		lblAnchuraCalzada.setText(i18n.getTranslation("Anchura Calzada:"));
		lblAnchuraCarril.setText(i18n.getTranslation("Anchura Carril:"));
		lblMarcasViales.setText(i18n.getTranslation("Marcas Viales:"));
		lblPrioridadReguladaPor.setText(i18n.getTranslation("Prioridad regulada por:"));
		lblArcen.setText(i18n.getTranslation("Arcén:"));
		pavimentadoChk.setText(i18n.getTranslation("Pavimentado"));
		lblCirculacion.setText(i18n.getTranslation("Circulación:"));
		lblMedidasEspeciales.setText(i18n.getTranslation("Medidas especiales:"));

		pnlDatosInterseccion.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Intersección")));
		conInterseccionChk.setText(i18n.getTranslation("Con Intersección"));
		sinInterseccionChk.setText(i18n.getTranslation("Sin Intersección"));

		pnlZona.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Zona")));
		carreteraChk.setText(i18n.getTranslation("Carretera"));
		urbanaChk.setText(i18n.getTranslation("Urbana"));
	}
}

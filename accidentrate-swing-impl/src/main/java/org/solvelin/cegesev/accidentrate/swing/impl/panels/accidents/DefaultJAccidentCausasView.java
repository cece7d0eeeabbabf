/*
 * Builds a panel of sixteen check boxes for the concurrent factors of an accident, laid out in an
 * etched inner panel as eight rows of two. initComponents creates and places every box with no
 * text, then setTranslation gives each box its label. The constructor must call them in that
 * order, since setTranslation uses the boxes. The boxes are protected, so code in this package or
 * a subclass reads and sets them.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Concurrent factors of an accident, one check box each despite the "Cbo" names.
 */
public class DefaultJAccidentCausasView extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JCheckBox alcoholDrogasCbo;
	protected JCheckBox averiaMecanicaCbo;
	protected JCheckBox cansancioSuenyoCbo;
	protected JCheckBox distraccionCbo;
	protected JCheckBox enfermedadCbo;
	protected JCheckBox estadoSenyalizacionCbo;
	protected JCheckBox estadoViaCbo;
	protected JCheckBox inexperienciaConductorCbo;
	protected JCheckBox infraccionNormaCbo;
	protected JCheckBox irrupcionAnimalCbo;
	protected JCheckBox malEstadoVehiculoCbo;
	protected JCheckBox meteorologiaAdversaCbo;
	protected JCheckBox otroFactorCbo;
	protected JCheckBox sinOpinionDefinidaCbo;
	protected JCheckBox tramoObrasCbo;
	protected JCheckBox velocidadInadecuadaCbo;
	protected JPanel pnlCausas;

	public DefaultJAccidentCausasView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		alcoholDrogasCbo = new JCheckBox();
		averiaMecanicaCbo = new JCheckBox();
		cansancioSuenyoCbo = new JCheckBox();
		distraccionCbo = new JCheckBox();
		enfermedadCbo = new JCheckBox();
		estadoSenyalizacionCbo = new JCheckBox();
		estadoViaCbo = new JCheckBox();
		inexperienciaConductorCbo = new JCheckBox();
		infraccionNormaCbo = new JCheckBox();
		irrupcionAnimalCbo = new JCheckBox();
		malEstadoVehiculoCbo = new JCheckBox();
		meteorologiaAdversaCbo = new JCheckBox();
		otroFactorCbo = new JCheckBox();
		sinOpinionDefinidaCbo = new JCheckBox();
		tramoObrasCbo = new JCheckBox();
		velocidadInadecuadaCbo = new JCheckBox();
		pnlCausas = new JPanel();

		pnlCausas.setBorder(BorderFactory.createEtchedBorder());
		// Two boxes per row make a two-column grid whose columns line up across rows. The rows run
		// roughly alphabetically, except that tramoObrasCbo and velocidadInadecuadaCbo come before
		// otroFactorCbo and sinOpinionDefinidaCbo, which end the grid.
		AccidentViewSupport.grid(pnlCausas, new Component[][] {
			{ alcoholDrogasCbo, averiaMecanicaCbo },
			{ cansancioSuenyoCbo, distraccionCbo },
			{ enfermedadCbo, estadoSenyalizacionCbo },
			{ estadoViaCbo, inexperienciaConductorCbo },
			{ infraccionNormaCbo, irrupcionAnimalCbo },
			{ malEstadoVehiculoCbo, meteorologiaAdversaCbo },
			{ tramoObrasCbo, velocidadInadecuadaCbo },
			{ otroFactorCbo, sinOpinionDefinidaCbo } });

		// This is a one-cell grid. With a single column the row is not treated as spanning, so
		// pnlCausas goes in that column, stretching to the view's width while keeping its
		// preferred height.
		AccidentViewSupport.grid(this, new Component[][] { { pnlCausas } });
	}

	private void setTranslation() {
		// Each translation key is the Spanish label itself, and the texts are set once, here, at
		// construction.
		I18nManager i18n = ToolsLocator.getI18nManager();
		alcoholDrogasCbo.setText(i18n.getTranslation("Alcohol o Drogas"));
		averiaMecanicaCbo.setText(i18n.getTranslation("Avería mecánica"));
		cansancioSuenyoCbo.setText(i18n.getTranslation("Cansancio o Sueño"));
		distraccionCbo.setText(i18n.getTranslation("Distracción"));
		enfermedadCbo.setText(i18n.getTranslation("Enfermedad"));
		estadoSenyalizacionCbo.setText(i18n.getTranslation("Estado señalización"));
		estadoViaCbo.setText(i18n.getTranslation("Estado de la vía"));
		inexperienciaConductorCbo.setText(i18n.getTranslation("Inexperiencia Conductor"));
		infraccionNormaCbo.setText(i18n.getTranslation("Infracción a norma circulación"));
		irrupcionAnimalCbo.setText(i18n.getTranslation("Irrupción de animal"));
		malEstadoVehiculoCbo.setText(i18n.getTranslation("Mal estado vehículo"));
		meteorologiaAdversaCbo.setText(i18n.getTranslation("Meteorología adversa"));
		otroFactorCbo.setText(i18n.getTranslation("Otro factor"));
		sinOpinionDefinidaCbo.setText(i18n.getTranslation("Sin opinión definida"));
		tramoObrasCbo.setText(i18n.getTranslation("Tramo en obras"));
		velocidadInadecuadaCbo.setText(i18n.getTranslation("Velocidad Inadecuada"));
	}
}

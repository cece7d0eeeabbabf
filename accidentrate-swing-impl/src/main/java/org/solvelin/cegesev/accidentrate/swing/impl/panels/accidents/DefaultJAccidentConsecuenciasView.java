/*
 * Builds the consequences form as three titled sections stacked top to bottom: damages, measures
 * taken and services present. initComponents creates every widget and lays out each section with
 * AccidentViewSupport.grid, the damages in four columns and the other two sections in three.
 * setTranslation, which must run afterwards, sets the titled borders and all texts. The spill
 * amount and the expected time are integer spinners, and the spill unit and fire location combos
 * start with no items. The widgets are protected, so code in this package or a subclass reads and
 * fills them.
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
 * Consequences of an accident: damages (with the spill amount and unit and the fire location),
 * measures taken (with the expected time in hours) and services present.
 */
public class DefaultJAccidentConsecuenciasView extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JCheckBox aInmublesChk;
	protected JCheckBox enViaChk;
	protected JCheckBox enOtrosVehiculosChk;
	protected JCheckBox enRecipienteChk;
	protected JCheckBox contaminacionAireChk;
	protected JCheckBox contaminacionAguaChk;
	protected JCheckBox contaminacionTierraChk;
	protected JCheckBox explosionChk;
	protected JCheckBox otrosChk;
	protected JCheckBox sinDanyosChk;
	protected JCheckBox sinEspecificarChk;
	protected JCheckBox derrameChk;
	protected JSpinner derrameTxt;
	protected JComboBox derrameCbo;
	protected JCheckBox incendioChk;
	protected JComboBox incendioCbo;

	protected JCheckBox aislamientoZonaChk;
	protected JCheckBox cortesAmbosSentidosChk;
	protected JCheckBox cortesUnSentidoChk;
	protected JCheckBox desviosChk;
	protected JCheckBox intervencionOtrasFuerzasChk;
	protected JCheckBox ningunaChk;
	protected JCheckBox otrasMedidasChk;
	protected JCheckBox regulacionTraficoChk;
	/**
	 * This is the second "Sin Especificar" box, for the measures section; sinEspecificarChk is the
	 * one in the damages section.
	 */
	protected JCheckBox sinEspecificarChk1;
	protected JCheckBox trasvaseCargaChk;
	protected JCheckBox vehiculoInmovilizadoChk;
	protected JCheckBox vehiculoReparadoChk;
	protected JCheckBox vehiculoRetiradoViaChk;
	protected JSpinner tiempoPrevistoTxt;

	protected JCheckBox agrupacionTraficoChk;
	protected JCheckBox proteccionCivilChk;
	protected JCheckBox consejeroSeguridadChk;
	protected JCheckBox otrosTecnicosChk;
	protected JCheckBox bomberosChk;
	protected JCheckBox otrosServiciosChk;

	protected JPanel pnlDanyos;
	protected JPanel pnlMedidasAdoptadas;
	protected JPanel pnlServiciosPresentes;
	protected JLabel lblDerrameCantidad;
	protected JLabel lblIncendioLocalizacion;
	protected JLabel lblTiempoPrevisto;
	protected JLabel lblHoras;

	public DefaultJAccidentConsecuenciasView() {
		// initComponents must run first, because setTranslation calls setText and setBorder on the
		// widgets it creates.
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		aInmublesChk = new JCheckBox();
		enViaChk = new JCheckBox();
		enOtrosVehiculosChk = new JCheckBox();
		enRecipienteChk = new JCheckBox();
		contaminacionAireChk = new JCheckBox();
		contaminacionAguaChk = new JCheckBox();
		contaminacionTierraChk = new JCheckBox();
		explosionChk = new JCheckBox();
		otrosChk = new JCheckBox();
		sinDanyosChk = new JCheckBox();
		sinEspecificarChk = new JCheckBox();
		derrameChk = new JCheckBox();
		// The spinner starts at 0 with minimum 0, no maximum and step 1, so the amount is a
		// non-negative integer; pressing the down arrow at 0 leaves it at 0.
		derrameTxt = new JSpinner(new SpinnerNumberModel(0, 0, null, 1));
		derrameCbo = new JComboBox();
		incendioChk = new JCheckBox();
		incendioCbo = new JComboBox();

		aislamientoZonaChk = new JCheckBox();
		cortesAmbosSentidosChk = new JCheckBox();
		cortesUnSentidoChk = new JCheckBox();
		desviosChk = new JCheckBox();
		intervencionOtrasFuerzasChk = new JCheckBox();
		ningunaChk = new JCheckBox();
		otrasMedidasChk = new JCheckBox();
		regulacionTraficoChk = new JCheckBox();
		sinEspecificarChk1 = new JCheckBox();
		trasvaseCargaChk = new JCheckBox();
		vehiculoInmovilizadoChk = new JCheckBox();
		vehiculoReparadoChk = new JCheckBox();
		vehiculoRetiradoViaChk = new JCheckBox();
		// Same model as derrameTxt: whole hours from 0 upward.
		tiempoPrevistoTxt = new JSpinner(new SpinnerNumberModel(0, 0, null, 1));

		agrupacionTraficoChk = new JCheckBox();
		proteccionCivilChk = new JCheckBox();
		consejeroSeguridadChk = new JCheckBox();
		otrosTecnicosChk = new JCheckBox();
		bomberosChk = new JCheckBox();
		otrosServiciosChk = new JCheckBox();

		// The section panels get their layout from grid below and their borders later, in
		// setTranslation.
		pnlDanyos = new JPanel();
		pnlMedidasAdoptadas = new JPanel();
		pnlServiciosPresentes = new JPanel();
		lblDerrameCantidad = new JLabel();
		lblIncendioLocalizacion = new JLabel();
		lblTiempoPrevisto = new JLabel();
		lblHoras = new JLabel();

		// With four columns, the spill row's label, spinner and unit combo fall under the second,
		// third and fourth check boxes of the rows above, and each column takes the width of its
		// widest cell. The nulls leave column 4 empty in the third and fifth rows.
		AccidentViewSupport.grid(pnlDanyos, new Component[][] {
			{ aInmublesChk, enViaChk, enOtrosVehiculosChk, enRecipienteChk },
			{ contaminacionAireChk, contaminacionAguaChk, contaminacionTierraChk, explosionChk },
			{ otrosChk, sinDanyosChk, sinEspecificarChk, null },
			{ derrameChk, lblDerrameCantidad, derrameTxt, derrameCbo },
			{ incendioChk, lblIncendioLocalizacion, incendioCbo, null } });

		// Three columns: sinEspecificarChk1 sits alone in column 1, and in the last row the
		// expected-time label, its spinner and the "h." label share the columns of the check boxes
		// above.
		AccidentViewSupport.grid(pnlMedidasAdoptadas, new Component[][] {
			{ aislamientoZonaChk, cortesAmbosSentidosChk, cortesUnSentidoChk },
			{ desviosChk, intervencionOtrasFuerzasChk, regulacionTraficoChk },
			{ trasvaseCargaChk, vehiculoInmovilizadoChk, vehiculoReparadoChk },
			{ vehiculoRetiradoViaChk, otrasMedidasChk, ningunaChk },
			{ sinEspecificarChk1, null, null },
			{ lblTiempoPrevisto, tiempoPrevistoTxt, lblHoras } });

		AccidentViewSupport.grid(pnlServiciosPresentes, new Component[][] {
			{ agrupacionTraficoChk, proteccionCivilChk, consejeroSeguridadChk },
			{ otrosTecnicosChk, bomberosChk, otrosServiciosChk } });

		// Each row holds one panel in a one-column grid, so no row spans; every section stretches
		// to the full width and keeps its preferred height. Unlike the road data view, this form
		// does not scroll.
		AccidentViewSupport.grid(this, new Component[][] {
			{ pnlDanyos },
			{ pnlMedidasAdoptadas },
			{ pnlServiciosPresentes } });
	}

	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		// Each section's etched border carries its translated title.
		pnlDanyos.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Daños")));
		aInmublesChk.setText(i18n.getTranslation("A Inmuebles"));
		enViaChk.setText(i18n.getTranslation("En la Vía"));
		enOtrosVehiculosChk.setText(i18n.getTranslation("En Otros Vehículos"));
		enRecipienteChk.setText(i18n.getTranslation("En Recipiente"));
		contaminacionAireChk.setText(i18n.getTranslation("Contam. Aire"));
		contaminacionAguaChk.setText(i18n.getTranslation("Contam. Agua"));
		contaminacionTierraChk.setText(i18n.getTranslation("Contam. Tierra"));
		explosionChk.setText(i18n.getTranslation("Explosión"));
		// "Otros" is also the key of otrosServiciosChk in the services section, so both boxes get
		// the same text.
		otrosChk.setText(i18n.getTranslation("Otros"));
		sinDanyosChk.setText(i18n.getTranslation("Sin Daños"));
		sinEspecificarChk.setText(i18n.getTranslation("Sin Especificar"));
		derrameChk.setText(i18n.getTranslation("Derrame"));
		lblDerrameCantidad.setText(i18n.getTranslation("Cantidad:"));
		incendioChk.setText(i18n.getTranslation("Incendio"));
		lblIncendioLocalizacion.setText(i18n.getTranslation("Localización:"));

		pnlMedidasAdoptadas.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Medidas Adoptadas")));
		aislamientoZonaChk.setText(i18n.getTranslation("Aislamiento de la zona"));
		cortesAmbosSentidosChk.setText(i18n.getTranslation("Cortes en ambos sentidos"));
		cortesUnSentidoChk.setText(i18n.getTranslation("Cortes en un sentido"));
		desviosChk.setText(i18n.getTranslation("Desvíos"));
		intervencionOtrasFuerzasChk.setText(i18n.getTranslation("Intervención otras fuerzas"));
		regulacionTraficoChk.setText(i18n.getTranslation("Regulación de Tráfico"));
		trasvaseCargaChk.setText(i18n.getTranslation("Trasvase de la carga"));
		vehiculoInmovilizadoChk.setText(i18n.getTranslation("Vehículo inmovilizado"));
		vehiculoReparadoChk.setText(i18n.getTranslation("Vehículo reparado in-situ"));
		vehiculoRetiradoViaChk.setText(i18n.getTranslation("Vehículo retirado vía"));
		otrasMedidasChk.setText(i18n.getTranslation("Otras medidas"));
		ningunaChk.setText(i18n.getTranslation("Ninguna"));
		sinEspecificarChk1.setText(i18n.getTranslation("Sin Especificar"));
		lblTiempoPrevisto.setText(i18n.getTranslation("Tiempo previsto:"));
		// Shown after the spinner as the unit of the expected time.
		lblHoras.setText(i18n.getTranslation("h."));

		pnlServiciosPresentes.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Servicios Presentes")));
		agrupacionTraficoChk.setText(i18n.getTranslation("Agrupación de Tráfico"));
		proteccionCivilChk.setText(i18n.getTranslation("Protección Civil"));
		consejeroSeguridadChk.setText(i18n.getTranslation("Consejero de Seguridad"));
		otrosTecnicosChk.setText(i18n.getTranslation("Otros Técnicos de Empresa"));
		bomberosChk.setText(i18n.getTranslation("Bomberos"));
		otrosServiciosChk.setText(i18n.getTranslation("Otros"));
	}
}

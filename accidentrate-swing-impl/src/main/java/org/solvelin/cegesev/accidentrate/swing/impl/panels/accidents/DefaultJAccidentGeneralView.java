/*
 * Builds, once per instance, the Swing form for an accident's general data and its accident type.
 * Every control is a protected field, so code in this package or in subclasses can fill it and
 * read it. The constructor first creates and lays out all components, then sets their translated
 * texts. That order is required because the translation step calls methods on labels and panels
 * that the first step creates. Dates and hours use spinners over NullableDateModel, so each can
 * hold and return no value until one is set or an arrow is pressed.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * General data of an accident: counters, court, dates and hours, units and comments, and below
 * them the accident type. Each of the seven type radios has its subtype combo beside it; the
 * subtype combos, the exit direction and the animal combo start disabled until the controller
 * enables the one that applies.
 */
public class DefaultJAccidentGeneralView extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * The combos are built with the no-argument JComboBox constructor, so each starts with an
	 * empty model and nothing in this class adds items to it.
	 */
	protected JComboBox noContabilizableCbo;
	protected JComboBox operacionEspecialCbo;
	protected JComboBox tipoDiasCbo;
	protected JTextField juzgadoTxt;
	/**
	 * Each of these spinners returns null from getValue() until a date is set, so code reading
	 * them must handle null rather than expect a default date.
	 */
	protected JSpinner fechaJuzgadoTxt;
	protected JSpinner fechaAccidenteTxt;
	protected JSpinner horaAccidenteTxt;
	protected JSpinner fechaAccidenteModifTxt;
	protected JSpinner horaACcidenteModifTxt;
	protected JTextField muertosTxt;
	protected JTextField heridosGravesTxt;
	protected JTextField heridosLevesTxt;
	protected JTextField ilesosTxt;
	protected JTextField unidadAccidenteTxt;
	protected JTextField agenteInstructorTxt;
	protected JTextField unidadDemarcacionTxt;
	protected JTextArea comentariosTxt;

	/**
	 * Each radio is paired, by its row in the type layout, with the combo of the same prefix.
	 */
	protected JRadioButton enMarchaRB;
	protected JRadioButton enCalzadaRB;
	protected JRadioButton atropelloRB;
	protected JRadioButton vuelcoCalzadaRB;
	protected JRadioButton conColisionRB;
	protected JRadioButton sinColisionRB;
	protected JRadioButton otroTipoRB;
	protected JComboBox enMarchaCbo;
	protected JComboBox enCalzadaCbo;
	protected JComboBox atropelloCbo;
	protected JComboBox vuelcoCalzadaCbo;
	protected JComboBox conColisionCbo;
	protected JComboBox sinColisionCbo;
	protected JComboBox otroTipoCbo;
	protected JComboBox cboSentido;
	/**
	 * intervinoAnimal1 is a check box and intervinoAnimal2 is its combo; only the combo is
	 * disabled at start.
	 */
	protected JCheckBox intervinoAnimal1;
	protected JComboBox intervinoAnimal2;

	protected JPanel pnlDatosGenerales;
	protected JPanel pnlTipoAccidente;
	protected JScrollPane spComentarios;
	protected JLabel lblContabilizable;
	protected JLabel lblOperacionEspecial;
	protected JLabel lblTipoDia;
	protected JLabel lblJuzgado;
	protected JLabel lblFechaEnvioJuzgado;
	protected JLabel lblFechaAccidente;
	protected JLabel lblHoraAccidente;
	protected JLabel lblFechaModificacion;
	protected JLabel lblHoraAccidenteModif;
	protected JLabel lblMuertos;
	protected JLabel lblHeridosGraves;
	protected JLabel lblHeridosLeves;
	protected JLabel lblIlesos;
	protected JLabel lblUnidadAccidente;
	protected JLabel lblAgenteInstructor;
	protected JLabel lblUnidadDemarcacion;
	protected JLabel lblComentarios;
	protected JLabel lblSalidaVia;
	protected JLabel lblSentidoSalidaVia;

	/**
	 * If setTranslation ran first it would throw NullPointerException, because the labels and
	 * panels it sets text on are still null until initComponents assigns them.
	 */
	public DefaultJAccidentGeneralView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		noContabilizableCbo = new JComboBox();
		operacionEspecialCbo = new JComboBox();
		tipoDiasCbo = new JComboBox();
		juzgadoTxt = new JTextField();
		// The no-argument SpinnerDateModel steps on DAY_OF_MONTH, so the arrows of the three date
		// spinners move one day at a time.
		fechaJuzgadoTxt = new JSpinner(new NullableDateModel());
		fechaAccidenteTxt = new JSpinner(new NullableDateModel());
		// The hour spinners come from newHourSpinner, so their arrows step by minute instead of by
		// day.
		horaAccidenteTxt = newHourSpinner();
		fechaAccidenteModifTxt = new JSpinner(new NullableDateModel());
		horaACcidenteModifTxt = newHourSpinner();
		muertosTxt = new JTextField();
		heridosGravesTxt = new JTextField();
		heridosLevesTxt = new JTextField();
		ilesosTxt = new JTextField();
		unidadAccidenteTxt = new JTextField();
		agenteInstructorTxt = new JTextField();
		unidadDemarcacionTxt = new JTextField();
		// Four rows and twenty columns only set the preferred size. Wrapping at word boundaries
		// makes long comments break to fit the width of the scroll pane instead of running off to
		// the right.
		comentariosTxt = new JTextArea(4, 20);
		comentariosTxt.setLineWrap(true);
		comentariosTxt.setWrapStyleWord(true);
		spComentarios = new JScrollPane(comentariosTxt);

		enMarchaRB = new JRadioButton();
		enCalzadaRB = new JRadioButton();
		atropelloRB = new JRadioButton();
		vuelcoCalzadaRB = new JRadioButton();
		conColisionRB = new JRadioButton();
		sinColisionRB = new JRadioButton();
		otroTipoRB = new JRadioButton();
		enMarchaCbo = new JComboBox();
		enCalzadaCbo = new JComboBox();
		atropelloCbo = new JComboBox();
		vuelcoCalzadaCbo = new JComboBox();
		conColisionCbo = new JComboBox();
		sinColisionCbo = new JComboBox();
		otroTipoCbo = new JComboBox();
		cboSentido = new JComboBox();
		intervinoAnimal1 = new JCheckBox();
		intervinoAnimal2 = new JComboBox();

		pnlDatosGenerales = new JPanel();
		pnlTipoAccidente = new JPanel();
		lblContabilizable = new JLabel();
		lblOperacionEspecial = new JLabel();
		lblTipoDia = new JLabel();
		lblJuzgado = new JLabel();
		lblFechaEnvioJuzgado = new JLabel();
		lblFechaAccidente = new JLabel();
		lblHoraAccidente = new JLabel();
		lblFechaModificacion = new JLabel();
		lblHoraAccidenteModif = new JLabel();
		lblMuertos = new JLabel();
		lblHeridosGraves = new JLabel();
		lblHeridosLeves = new JLabel();
		lblIlesos = new JLabel();
		lblUnidadAccidente = new JLabel();
		lblAgenteInstructor = new JLabel();
		lblUnidadDemarcacion = new JLabel();
		lblComentarios = new JLabel();
		lblSalidaVia = new JLabel();
		lblSentidoSalidaVia = new JLabel();

		// One selected type at most; the reset can clear it.
		AccidentViewSupport.ClearableButtonGroup tipoGroup = new AccidentViewSupport.ClearableButtonGroup();
		tipoGroup.add(enMarchaRB);
		tipoGroup.add(enCalzadaRB);
		tipoGroup.add(atropelloRB);
		tipoGroup.add(vuelcoCalzadaRB);
		tipoGroup.add(conColisionRB);
		tipoGroup.add(sinColisionRB);
		tipoGroup.add(otroTipoRB);

		// The radios and the animal check box are not in this array, so they stay enabled and a
		// type can still be chosen while every combo is greyed out.
		JComboBox[] dependientes = { enMarchaCbo, enCalzadaCbo, atropelloCbo, vuelcoCalzadaCbo,
			conColisionCbo, sinColisionCbo, otroTipoCbo, cboSentido, intervinoAnimal2 };
		for (JComboBox cbo : dependientes) {
			cbo.setEnabled(false);
		}

		pnlDatosGenerales.setBorder(BorderFactory.createEtchedBorder());
		// Each inner array is one row passed to AccidentViewSupport.grid. Label and field pairs
		// sit two to a row, then the comments label and its scroll pane each take a row of their
		// own.
		AccidentViewSupport.grid(pnlDatosGenerales, new Component[][] {
			{ lblContabilizable, noContabilizableCbo, lblOperacionEspecial, operacionEspecialCbo },
			{ lblTipoDia, tipoDiasCbo, lblUnidadDemarcacion, unidadDemarcacionTxt },
			{ lblJuzgado, juzgadoTxt, lblFechaEnvioJuzgado, fechaJuzgadoTxt },
			{ lblFechaAccidente, fechaAccidenteTxt, lblHoraAccidente, horaAccidenteTxt },
			{ lblFechaModificacion, fechaAccidenteModifTxt, lblHoraAccidenteModif, horaACcidenteModifTxt },
			{ lblMuertos, muertosTxt, lblHeridosGraves, heridosGravesTxt },
			{ lblHeridosLeves, heridosLevesTxt, lblIlesos, ilesosTxt },
			{ lblUnidadAccidente, unidadAccidenteTxt, lblAgenteInstructor, agenteInstructorTxt },
			{ lblComentarios },
			{ spComentarios } });

		// Each row is a radio followed by its combo. The heading row for leaving the road has null
		// where a control would go, and the two radios and the direction combo below it belong
		// under that heading.
		AccidentViewSupport.grid(pnlTipoAccidente, new Component[][] {
			{ enMarchaRB, enMarchaCbo },
			{ enCalzadaRB, enCalzadaCbo },
			{ atropelloRB, atropelloCbo },
			{ vuelcoCalzadaRB, vuelcoCalzadaCbo },
			{ lblSalidaVia, null },
			{ conColisionRB, conColisionCbo },
			{ sinColisionRB, sinColisionCbo },
			{ lblSentidoSalidaVia, cboSentido },
			{ otroTipoRB, otroTipoCbo },
			{ intervinoAnimal1, intervinoAnimal2 } });

		// The two sub-panels stack as a single column, and this outer panel goes through
		// scrollingGrid where the inner ones use grid.
		AccidentViewSupport.scrollingGrid(this, new Component[][] {
			{ pnlDatosGenerales },
			{ pnlTipoAccidente } });
	}

	/**
	 * Stepping on Calendar.MINUTE makes each arrow add or subtract one minute, so 10:59 steps up
	 * to 11:00.
	 */
	private static JSpinner newHourSpinner() {
		NullableDateModel model = new NullableDateModel();
		model.setCalendarField(Calendar.MINUTE);
		return new JSpinner(model);
	}

	/**
	 * Texts are looked up only here, and this private method runs only from the constructor, so a
	 * language chosen after construction does not reach these labels. The Spanish strings are the
	 * keys passed to getTranslation.
	 */
	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		lblContabilizable.setText(i18n.getTranslation("Contabilizable:"));
		lblOperacionEspecial.setText(i18n.getTranslation("Op. Especial:"));
		lblTipoDia.setText(i18n.getTranslation("Tipo de Día:"));
		lblJuzgado.setText(i18n.getTranslation("Juzgado:"));
		lblFechaEnvioJuzgado.setText(i18n.getTranslation("Fecha Envío Juzgado:"));
		lblFechaAccidente.setText(i18n.getTranslation("Fecha Accidente:"));
		lblHoraAccidente.setText(i18n.getTranslation("Hora Accidente (hh:mm):"));
		lblFechaModificacion.setText(i18n.getTranslation("Fecha Mod. Accidente:"));
		lblHoraAccidenteModif.setText(i18n.getTranslation("Hora Mod. Accidente (hh:mm):"));
		lblMuertos.setText(i18n.getTranslation("Muertos:"));
		lblHeridosGraves.setText(i18n.getTranslation("Heridos graves:"));
		lblHeridosLeves.setText(i18n.getTranslation("Heridos leves:"));
		lblIlesos.setText(i18n.getTranslation("Ilesos:"));
		lblUnidadAccidente.setText(i18n.getTranslation("Unidad Accidente:"));
		lblAgenteInstructor.setText(i18n.getTranslation("Agente Instructor:"));
		lblUnidadDemarcacion.setText(i18n.getTranslation("Unidad Demarcación:"));
		lblComentarios.setText(i18n.getTranslation("Comentarios:"));

		// The titled border is set here rather than during layout because its title is translated
		// text; the etched border of pnlDatosGenerales has no title, so it is set in
		// initComponents.
		pnlTipoAccidente.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Tipo Accidente")));
		enMarchaRB.setText(i18n.getTranslation("Colisión vehículo en marcha"));
		enCalzadaRB.setText(i18n.getTranslation("Colisión con obstáculo en calzada"));
		atropelloRB.setText(i18n.getTranslation("Atropello"));
		vuelcoCalzadaRB.setText(i18n.getTranslation("Vuelco en calzada"));
		lblSalidaVia.setText(i18n.getTranslation("Salida de la vía"));
		conColisionRB.setText(i18n.getTranslation("Con colisión"));
		sinColisionRB.setText(i18n.getTranslation("Sin colisión"));
		lblSentidoSalidaVia.setText(i18n.getTranslation("Sentido:"));
		otroTipoRB.setText(i18n.getTranslation("Otro tipo de accidente"));
		// The animal check box carries its own text, since no separate JLabel was made for it.
		intervinoAnimal1.setText(i18n.getTranslation("Intervino animal:"));
	}

	/**
	 * A date model that can also hold no date: setValue(null) empties it and getValue() then
	 * returns null. It starts empty. The arrows of an empty spinner start from the current time.
	 */
	protected static class NullableDateModel extends SpinnerDateModel {

		private static final long serialVersionUID = 1L;

		/**
		 * It starts true, so a new spinner shows nothing even though the superclass already holds
		 * the current date and time as its value.
		 */
		private boolean empty = true;

		@Override
		public Object getValue() {
			// While the model is empty the inner date is kept but hidden, so clearing a date and
			// then setting the same date again leaves the superclass value untouched.
			return empty ? null : super.getValue();
		}

		@Override
		public Date getDate() {
			return empty ? null : super.getDate();
		}

		@Override
		public void setValue(Object value) {
			// A change is fired only when the model was not already empty, so clearing twice
			// notifies listeners once.
			if (value == null) {
				if (!empty) {
					empty = true;
					fireStateChanged();
				}
			} else if (empty) {
				empty = false;
				// SpinnerDateModel.setValue fires nothing when the new date equals the current
				// one. So when the hidden date matches, the change is fired here; otherwise
				// listeners would never see the spinner go from empty to that date.
				if (value.equals(super.getValue())) {
					fireStateChanged();
				} else {
					super.setValue(value);
				}
			} else {
				// Once the model holds a date, the superclass applies its own checks and fires
				// only when the date differs.
				super.setValue(value);
			}
		}

		@Override
		public Object getNextValue() {
			// An empty spinner steps to the current time, not one step away from the hidden date.
			// JSpinner passes that Date back to setValue, which clears the empty flag.
			return empty ? new Date() : super.getNextValue();
		}

		@Override
		public Object getPreviousValue() {
			// The down arrow behaves the same way, so either arrow on an empty spinner lands on
			// the current time.
			return empty ? new Date() : super.getPreviousValue();
		}
	}
}

/*
 * Fills a Swing panel for an accident's general data from a feature record and writes the edited
 * values back into an editable feature. The constructor wires listeners and loads every lookup
 * combo through the swing manager; if a record is given, insertData then copies its fields into
 * the widgets and applies the read-only state. Seven type radio buttons each pair with a subtype
 * combo that is filtered by one type code, and activeSubTypeComboBox enables only the combo of the
 * selected type. getAccident reads the widgets back, setAccidentValues reloads the same panel with
 * another record, and resetAccidentValues blanks the values. The type codes in the subtype
 * filters, setActiveType and getActiveType must stay aligned, or a saved type would reload as a
 * different one.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JComboBox;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.NullDateEditor;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.NullHourEditor;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;

/**
 * All widgets used here (radio buttons, combos, spinners, text fields) are fields inherited from
 * the view class; this subclass adds only behaviour and data binding.
 */
public class DefaultJAccidentGeneralController extends
		DefaultJAccidentGeneralView {

	private static final long serialVersionUID = -5562193418036504146L;

	private static final FeatureStore OtrosTipos = null;

	/**
	 * Supplies the lookup stores through getManager() and builds and selects the combo models used
	 * by every method below.
	 */
	private AccidentRateSwingManager swingManager;

	/**
	 * Record currently shown; when it is null, insertData is never called, so the widgets keep
	 * whatever values and enabled states they already had.
	 */
	private Feature accident;

	private DataManager dataManager;

	/**
	 * Read at call time by activeSubTypeComboBox and insertData, so a new value passed to
	 * setAccidentValues affects later radio clicks as well.
	 */
	private boolean isReadOnly;

	private FeatureStore operacionEspecial;

	private FeatureStore dias;

	private FeatureStore contabilizable;

	private FeatureStore subtypeAtropellos;

	private FeatureStore sentido;

	/**
	 * The seven subtype stores all come from the same lookup table; each is kept separately
	 * because each combo model is built with its own filter.
	 */
	private FeatureStore subtypeEnMarcha;

	private FeatureStore subtypeEnCalzada;

	private FeatureStore subtypeConColision;

	private FeatureStore subtypeSinColision;

	private FeatureStore intervinoAnimal;

	private FeatureStore subtypeVuelcoCalzada;

	private FeatureStore subtypeOtrosTipos;

	/**
	 * initializeComponents must run before insertData, because insertData selects entries in combo
	 * models that initializeComponents creates.
	 */
	public DefaultJAccidentGeneralController(AccidentRateSwingManager swingManager,
			Feature accident, boolean isReadOnly) {
		this.swingManager = swingManager;
		this.dataManager=DALLocator.getDataManager();
		this.accident = accident;
		this.isReadOnly = isReadOnly;
		this.initializeComponents();

		if (this.accident != null)
			this.insertData();

	}

	/**
	 * Wires the radio and check box listeners, builds each combo model from its lookup store and
	 * installs date and hour editors on the spinners; it runs once, from the constructor.
	 */
	private void initializeComponents() {

		/***
		 * Iniciamos los listener para los radio buttons que activan los combos
		 * de subtipos
		 * ***/

		this.enCalzadaRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Every type radio calls the same method, which recomputes all eight combo states,
				// so picking one type also disables the combos of the types that are no longer
				// selected.
				activeSubTypeComboBox();
			}
		});
		this.enMarchaRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				activeSubTypeComboBox();
			}
		});
		this.atropelloRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				activeSubTypeComboBox();
			}
		});
		this.conColisionRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				activeSubTypeComboBox();
			}
		});
		this.sinColisionRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				activeSubTypeComboBox();
			}
		});
		this.vuelcoCalzadaRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				activeSubTypeComboBox();
			}
		});
		this.otroTipoRB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				activeSubTypeComboBox();
			}
		});

		// Activa el combo de animal cuando se activa el check de animal
		this.intervinoAnimal1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// This does not consult isReadOnly; in read-only mode insertData disables
				// intervinoAnimal1 itself, so the check box cannot fire this listener.
				intervinoAnimal2.setEnabled(intervinoAnimal1.isSelected());
			}

		});
		

		
		/* Carga datos combos */
		this.sentido = swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_sentido");
		// The combo shows the sentido_desc column of each row of the valores_sentido store; the
		// same pattern, store plus display column, builds the next three lookup combos.
		swingManager.createComboBoxModel(this.cboSentido, this.sentido,
				"sentido_desc", "");

		this.contabilizable = swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_no_contabilizable");
		swingManager.createComboBoxModel(this.noContabilizableCbo,
				this.contabilizable, "no_contabilizable_desc", "");

		this.operacionEspecial = swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_operacion_especial");
		swingManager.createComboBoxModel(this.operacionEspecialCbo,
				this.operacionEspecial, "operacion_especial_desc", "");

		this.dias = swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_tipo_dia");
		swingManager.createComboBoxModel(this.tipoDiasCbo, this.dias,
				"tipo_dia_desc", "");

		// resetAccidentValues sets these spinners to null and getAccident casts their values to
		// Date, which may be null, so the editors installed here must accept an empty value.
		NullDateEditor fechaJuzgadoEditor = new NullDateEditor(this.fechaJuzgadoTxt);
		this.fechaJuzgadoTxt.setEditor(fechaJuzgadoEditor);
		NullDateEditor fechaAccidenteEditor=new NullDateEditor(this.fechaAccidenteTxt);
		this.fechaAccidenteTxt.setEditor(fechaAccidenteEditor);
		NullHourEditor horaAccidenteEditor=new NullHourEditor(this.horaAccidenteTxt);
		this.horaAccidenteTxt.setEditor(horaAccidenteEditor);
		NullDateEditor fechaAccidenteModifEditor=new NullDateEditor(this.fechaAccidenteModifTxt);
		this.fechaAccidenteModifTxt.setEditor(fechaAccidenteModifEditor);
		NullHourEditor horaAccidenteModifEditor=new NullHourEditor(this.horaACcidenteModifTxt);
		this.horaACcidenteModifTxt.setEditor(horaAccidenteModifEditor);


		// Each subtype combo gets its own store from valores_subtipo_accidente; only the filter
		// built below differs between them.
		subtypeAtropellos=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// The filter reads as the type column of the constant, then =, then a quoted code such as
		// '3', so only subtypes of that type are listed; the code must match what getActiveType
		// returns for atropelloRB.
		StringBuilder expression = new StringBuilder();
		expression.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression.append("=");
		expression.append("'3'");

		this.swingManager.createComboBoxModel(atropelloCbo,
				subtypeAtropellos, "subtipo_desc","",
				expression.toString(),"idsubtipo");


		//En marcha
		subtypeEnMarcha= this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// Code '1' pairs with enMarchaRB in both setActiveType and getActiveType.
		StringBuilder expression2 = new StringBuilder();
		expression2.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression2.append("=");
		expression2.append("'1'");

		this.swingManager.createComboBoxModel(enMarchaCbo,
				subtypeEnMarcha, "subtipo_desc","",expression2.toString(),"idsubtipo");


		//En calzada
		subtypeEnCalzada=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// Code '2' pairs with enCalzadaRB.
		StringBuilder expression3 = new StringBuilder();
		expression3.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression3.append("=");
		expression3.append("'2'");

		this.swingManager.createComboBoxModel(enCalzadaCbo,
				subtypeEnCalzada, "subtipo_desc","",expression3.toString(),"idsubtipo");


		// Con colision
		subtypeConColision=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// Code '5' pairs with conColisionRB, one of the two types that also enable cboSentido.
		StringBuilder expression4 = new StringBuilder();
		expression4.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression4.append("=");
		expression4.append("'5'");

		this.swingManager.createComboBoxModel(conColisionCbo,
				subtypeConColision, "subtipo_desc","",expression4.toString(),"idsubtipo");

		subtypeSinColision=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// Code '6' pairs with sinColisionRB, the other type that enables cboSentido.
		StringBuilder expression5 = new StringBuilder();
		expression5.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression5.append("=");
		expression5.append("'6'");

		this.swingManager.createComboBoxModel(sinColisionCbo,
				subtypeSinColision, "subtipo_desc","",expression5.toString(),"idsubtipo");

		//Vuelco en calzada
		subtypeVuelcoCalzada=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// Code '4' pairs with vuelcoCalzadaRB.
		StringBuilder expression6 = new StringBuilder();
		expression6.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression6.append("=");
		expression6.append("'4'");

		this.swingManager.createComboBoxModel(vuelcoCalzadaCbo,
				subtypeVuelcoCalzada, "subtipo_desc","",expression6.toString(),"idsubtipo");

		//Otros tipos
		subtypeOtrosTipos=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_subtipo_accidente");
		// Code '7' pairs with otroTipoRB.
		StringBuilder expression7 = new StringBuilder();
		expression7.append(Accidente.ACCIDENT_SUBTYPE_TYPE_TABLE);
		expression7.append("=");
		expression7.append("'7'");

		this.swingManager.createComboBoxModel(otroTipoCbo,
				subtypeOtrosTipos, "subtipo_desc","",expression7.toString(),"idsubtipo");

		//animales
		intervinoAnimal=this.swingManager.getManager().getFeatureStore(
				"accidentes",
				"valores_animal");
		// The animal combo is unfiltered; it is enabled only while intervinoAnimal1 is checked.
		this.swingManager.createComboBoxModel(this.intervinoAnimal2,
				intervinoAnimal,"animal_desc","");
	}
	
	
	/**
	 * Maps a stored tipo_accidente code to its radio button; this is the inverse of getActiveType.
	 * A null or unknown code leaves no type radio selected.
	 */
	private void setActiveType(String type){
		// All seven radios are cleared first, so loading a second record through setAccidentValues
		// cannot leave the previous record's type selected alongside the new one.
		this.atropelloRB.setSelected(false);
		this.enMarchaRB.setSelected(false);
		this.enCalzadaRB.setSelected(false);
		this.conColisionRB.setSelected(false);
		this.sinColisionRB.setSelected(false);
		this.vuelcoCalzadaRB.setSelected(false);
		this.otroTipoRB.setSelected(false);
		if(type==null)return;
		switch (type) {
		case "3":
			this.atropelloRB.setSelected(true);
			break;
		case "1":
			this.enMarchaRB.setSelected(true);
			break;
		case "2":
			this.enCalzadaRB.setSelected(true);
			break;
		case "5":
			this.conColisionRB.setSelected(true);
			break;
		case "6":
			this.sinColisionRB.setSelected(true);
			break;
		case "4":
			this.vuelcoCalzadaRB.setSelected(true);
			break;
		case "7":
			this.otroTipoRB.setSelected(true);
			break;
		}
	}

	/**
	 * In read-only mode this changes nothing; insertData then disables the combos itself.
	 * Otherwise it enables a combo only for its own selected type, e.g. with conColisionRB
	 * selected only cboSentido, conColisionCbo and the animal combo (if checked) stay enabled.
	 */
	private void activeSubTypeComboBox() {
		if (!this.isReadOnly) {
			this.cboSentido.setEnabled(this.conColisionRB.isSelected() || this.sinColisionRB.isSelected());
			this.enCalzadaCbo.setEnabled(this.enCalzadaRB.isSelected());
			this.enMarchaCbo.setEnabled(this.enMarchaRB.isSelected());
			this.atropelloCbo.setEnabled(this.atropelloRB.isSelected());
			this.conColisionCbo.setEnabled(this.conColisionRB.isSelected());
			this.sinColisionCbo.setEnabled(this.sinColisionRB.isSelected());
			this.vuelcoCalzadaCbo.setEnabled(this.vuelcoCalzadaRB.isSelected());
			this.otroTipoCbo.setEnabled(this.otroTipoRB.isSelected());
			this.intervinoAnimal2.setEnabled(this.intervinoAnimal1.isSelected());
		}
	}

	/**
	 * Copies the record into the widgets in a fixed order: lookup combos and plain fields, then
	 * the subtype combos, then the type radio, then the enable flags. Read-only handling comes
	 * last, because it must override what activeSubTypeComboBox computed.
	 */
	public void insertData() {

		// Alimentar combo de contabilizables
		String contabilizableId = accident.getString("no_contabilizable");
		swingManager.setSelectedComboBox(this.noContabilizableCbo,
				"no_contabilizable_desc", contabilizableId);

		// Alimentar combo de operacion especial
		String opEspId = accident.getString("operacion_especial");
		swingManager.setSelectedComboBox(this.operacionEspecialCbo,
				"operacion_especial_desc", opEspId);

		String diaId = accident.getString("tipo_dia");
		swingManager.setSelectedComboBox(this.tipoDiasCbo,
				"tipo_dia_desc", diaId);
		// Casualty counts are read with getString and shown as raw text; getAccident writes them
		// back with setString.
		this.muertosTxt.setText(accident.getString("muertos"));
		this.heridosGravesTxt.setText(accident.getString("her_graves"));
		this.heridosLevesTxt.setText(accident.getString("her_leves"));
		this.ilesosTxt.setText(accident.getString("ilesos"));
		this.juzgadoTxt.setText(accident.getString("juzgado"));
		// getDate may return null for an empty column; the null-tolerant editors then show an
		// empty spinner.
		this.fechaJuzgadoTxt.setValue(accident.getDate("fecha_envio_juzgado"));
		this.fechaAccidenteTxt.setValue(accident.getDate("fecha_accidente"));
		this.horaAccidenteTxt.setValue(accident.getDate("hora_accidente"));
		this.fechaAccidenteModifTxt.setValue(accident.getDate("fecha_accidente_modif"));
		this.horaACcidenteModifTxt.setValue(accident.getDate("hora_accidente_modif"));
		this.unidadAccidenteTxt.setText(accident.getString("unidad_accidente"));
		this.agenteInstructorTxt.setText(accident.getString("agente_instructor"));
		this.unidadDemarcacionTxt.setText(accident.getString("unidad_demarcacion"));
		this.comentariosTxt.setText(accident.getString("comentarios"));

		String sentidoId=accident.getString("sentido");
		this.swingManager.setSelectedComboBox(this.cboSentido,
				"sentido", sentidoId);

		// All seven subtype combos receive the same subtipo_accidente id; since each combo lists
		// only one type's subtypes, only the combo of the record's type can contain it, and what
		// the others show is up to setSelectedComboBox.
		String subtypeAtropellosId= accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.atropelloCbo,
				"subtipo_desc",subtypeAtropellosId);

		String subtypeEnMarchaId=accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.enMarchaCbo,
				"subtipo_desc",subtypeEnMarchaId);

		String subtypeEnCalzadaId=accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.enCalzadaCbo,
				"subtipo_desc",subtypeEnCalzadaId);

		String subtypeConColisionId=accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.conColisionCbo,
				"subtipo_desc",subtypeConColisionId);

		String subtypeSinColisionId=accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.sinColisionCbo,
				"subtipo_desc",subtypeSinColisionId);

		String subtypeVuelcoCalzadaId=accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.vuelcoCalzadaCbo,
				"subtipo_desc", subtypeVuelcoCalzadaId);


		String OtrosTiposId=accident.getString("subtipo_accidente");
		this.swingManager.setSelectedComboBox(this.otroTipoCbo,
				"subtipo_desc", OtrosTiposId);
		// Selecting a radio with setSelected fires no ActionEvent in Swing, so the listeners from
		// initializeComponents do not run here.
		setActiveType(accident.getString("tipo_accidente"));

		String intervinoAnimalId=accident.getString("animal");
		this.swingManager.setSelectedComboBox(this.intervinoAnimal2,
				"animal_desc", intervinoAnimalId);
		// The check box follows the stored id: a null or blank animal leaves it cleared, and
		// getAccident then writes animal as null on save.
		this.intervinoAnimal1.setSelected(StringUtils.isNotBlank(intervinoAnimalId));
		
		// Called explicitly because the programmatic selections above fired no listener; without
		// it the subtype combos would keep their previous enabled state.
		this.activeSubTypeComboBox();


		// Inside this branch !isReadOnly is always false, so every subtype, sentido and animal
		// combo is disabled, covering the case where activeSubTypeComboBox returned early.
		if (this.isReadOnly) {
			this.cboSentido.setEnabled(!this.isReadOnly);
			this.enCalzadaCbo.setEnabled(!this.isReadOnly);
			this.enMarchaCbo.setEnabled(!this.isReadOnly);
			this.atropelloCbo.setEnabled(!this.isReadOnly);
			this.conColisionCbo.setEnabled(!this.isReadOnly);
			this.sinColisionCbo.setEnabled(!this.isReadOnly);
			this.vuelcoCalzadaCbo.setEnabled(!this.isReadOnly);
			this.otroTipoCbo.setEnabled(!this.isReadOnly);
			this.intervinoAnimal2.setEnabled(!this.isReadOnly);
		}


			// These flags are applied in both modes, so a panel reloaded as editable after being
			// read-only gets its radios, check box and fields enabled again.
			this.conColisionRB.setEnabled(!isReadOnly);
			this.sinColisionRB.setEnabled(!isReadOnly);
			this.enCalzadaRB.setEnabled(!isReadOnly);
			this.enMarchaRB.setEnabled(!isReadOnly);
			this.atropelloRB.setEnabled(!isReadOnly);
			this.conColisionRB.setEnabled(!isReadOnly);
			this.sinColisionRB.setEnabled(!isReadOnly);
			this.vuelcoCalzadaRB.setEnabled(!isReadOnly);
			this.otroTipoRB.setEnabled(!isReadOnly);
			this.intervinoAnimal1.setEnabled(!isReadOnly);

			this.noContabilizableCbo.setEnabled(!this.isReadOnly);
			this.operacionEspecialCbo.setEnabled(!this.isReadOnly);
			this.tipoDiasCbo.setEnabled(!this.isReadOnly);
			// Text fields use setEditable, so in read-only mode their text stays selectable;
			// spinners and combos use setEnabled instead.
			this.muertosTxt.setEditable(!this.isReadOnly);
			this.heridosGravesTxt.setEditable(!this.isReadOnly);
			this.heridosLevesTxt.setEditable(!this.isReadOnly);
			this.ilesosTxt.setEditable(!this.isReadOnly);
			this.juzgadoTxt.setEditable(!this.isReadOnly);
			this.fechaJuzgadoTxt.setEnabled(!this.isReadOnly);
			this.fechaAccidenteTxt.setEnabled(!this.isReadOnly);
			this.horaAccidenteTxt.setEnabled(!this.isReadOnly);
			this.fechaAccidenteModifTxt.setEnabled(!this.isReadOnly);
			this.horaACcidenteModifTxt.setEnabled(!this.isReadOnly);
			this.unidadAccidenteTxt.setEditable(!this.isReadOnly);
			this.agenteInstructorTxt.setEditable(!this.isReadOnly);
			this.unidadDemarcacionTxt.setEditable(!this.isReadOnly);
			this.comentariosTxt.setEditable(!this.isReadOnly);

		
	}

	/**
	 * Copies the form into the caller's feature and returns the same object. Each lookup combo is
	 * expected to hold a selected ComboBoxEntity, since getId is called on it directly; an entry
	 * with a blank id leaves that column untouched.
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {

		// Valor del combo de contabilizables
		DefaultAccidentRateSwingManager.ComboBoxEntity noContabilizableEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.noContabilizableCbo
				.getModel()).getSelectedItem();

		if (StringUtils.isNotBlank(noContabilizableEntity.getId())) {
			// Ids are parsed with Integer.parseInt, so a non-numeric id throws
			// NumberFormatException; tipo_dia below is written as a string instead.
			editableAccident.setInt("no_contabilizable",
					Integer.parseInt(noContabilizableEntity.getId()));
		}

		// Valor del combo de operacion especial
		DefaultAccidentRateSwingManager.ComboBoxEntity operacionEspecialEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.operacionEspecialCbo
				.getModel()).getSelectedItem();

		if (StringUtils.isNotBlank(operacionEspecialEntity.getId())) {
			editableAccident.setInt("operacion_especial",
					Integer.parseInt(operacionEspecialEntity.getId()));
		}

		// Valor del combo de tipo de dia
		DefaultAccidentRateSwingManager.ComboBoxEntity tipoDiaEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.tipoDiasCbo
				.getModel()).getSelectedItem();

		if (StringUtils.isNotBlank(tipoDiaEntity.getId())) {
			editableAccident.setString("tipo_dia", tipoDiaEntity.getId());
		}


		// The sentido is written by the "Datos de la vía" tab, which comes later in the chain.
		// Valor del combo de animal: with the animal check cleared no animal is stored.
		DefaultAccidentRateSwingManager.ComboBoxEntity animalEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.intervinoAnimal2
				.getModel()).getSelectedItem();
		// Three cases: check box cleared writes null; checked with a blank entry leaves the column
		// unchanged; checked with an entry such as id "2" writes the integer 2.
		if (!this.intervinoAnimal1.isSelected()) {
			editableAccident.set("animal", null);
		} else if (StringUtils.isNotBlank(animalEntity.getId())) {
			editableAccident.setInt("animal", Integer.parseInt(animalEntity.getId()));
		}

		// Counts are stored as entered; an empty field writes an empty string.
		editableAccident.setString("muertos", this.muertosTxt.getText());
		editableAccident.setString("her_graves",this.heridosGravesTxt.getText());
		editableAccident.setString("her_leves",this.heridosLevesTxt.getText());
		editableAccident.setString("ilesos", this.ilesosTxt.getText());
		editableAccident.setString("juzgado",this.juzgadoTxt.getText());
		editableAccident.setDate("fecha_envio_juzgado", (Date)this.fechaJuzgadoTxt.getValue());
		editableAccident.setDate("fecha_accidente",(Date) this.fechaAccidenteTxt.getValue());
		editableAccident.setDate("fecha_accidente_modif",(Date) this.fechaAccidenteModifTxt.getValue());
		Date aux = (Date) this.horaAccidenteTxt.getValue();
		if (aux != null) {
			new Timestamp(aux.getTime());
		}
		editableAccident.setDate("hora_accidente",(Date) this.horaAccidenteTxt.getValue());
		editableAccident.set("hora_accidente_modif", (Date) this.horaACcidenteModifTxt.getValue());
		editableAccident.setString("unidad_accidente",this.unidadAccidenteTxt.getText());
		editableAccident.setString("agente_instructor",this.agenteInstructorTxt.getText());
		editableAccident.setString("unidad_demarcacion",this.unidadDemarcacionTxt.getText());
		editableAccident.setString("comentarios",this.comentariosTxt.getText());


		// Type and subtype are written together, and only when a type radio is selected; with none
		// selected both stored columns keep their previous values.
		if(this.getActiveType()!=null){
			editableAccident.setString("tipo_accidente",  this.getActiveType());
			// The subtype can be null here when the selected entry has no backing feature (see
			// getActiveSubTypeCBO).
			editableAccident.setString("subtipo_accidente",  this.getActiveSubType());
		}

		return editableAccident;
	}

	/**
	 * The first selected radio in this fixed order wins; the codes are the inverse of
	 * setActiveType.
	 */
	private String getActiveType() {
		if(this.atropelloRB.isSelected())return "3";
		if(this.enMarchaRB.isSelected())return "1";
		if(this.enCalzadaRB.isSelected())return "2";
		if(this.conColisionRB.isSelected())return "5";
		if(this.sinColisionRB.isSelected())return "6";
		if(this.vuelcoCalzadaRB.isSelected())return "4";
		if(this.otroTipoRB.isSelected())return "7";

		return null;
	}

	/**
	 * Returns the entry's id only when the entry is backed by a feature; an entry whose getFeature
	 * is null yields null.
	 */
	private String getActiveSubTypeCBO(JComboBox cbo){
		DefaultAccidentRateSwingManager.ComboBoxEntity sel=(DefaultAccidentRateSwingManager.ComboBoxEntity)cbo.getSelectedItem();
		if(sel!=null && sel.getFeature()!=null){
			return sel.getId();
		}
		return null;
	}

	/**
	 * Tests the radios in the same order as getActiveType, so the subtype always comes from the
	 * combo of the type being written.
	 */
	private String getActiveSubType() {
		if(this.atropelloRB.isSelected())return this.getActiveSubTypeCBO(this.atropelloCbo);
		if(this.enMarchaRB.isSelected())return this.getActiveSubTypeCBO(this.enMarchaCbo);
		if(this.enCalzadaRB.isSelected())return this.getActiveSubTypeCBO(this.enCalzadaCbo);
		if(this.conColisionRB.isSelected())return this.getActiveSubTypeCBO(this.conColisionCbo);
		if(this.sinColisionRB.isSelected())return this.getActiveSubTypeCBO(this.sinColisionCbo);
		if(this.vuelcoCalzadaRB.isSelected())return this.getActiveSubTypeCBO(this.vuelcoCalzadaCbo);
		if(this.otroTipoRB.isSelected())return this.getActiveSubTypeCBO(this.otroTipoCbo);
		return null;
	}

	/**
	 * Reuses the existing listeners and combo models; a null record updates only the fields, so
	 * the widgets keep the previous record's values until resetAccidentValues is called.
	 */
	public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
		this.accident = newAccident;
		this.isReadOnly = newIsReadOnly;


		if (this.accident != null)
			this.insertData();

	}

	/**
	 * Limpiar campos
	 */
	public void resetAccidentValues(){
		// Blanks the values only; enabled states, isReadOnly and the stored record are left as
		// they were.
		this.swingManager.setSelectedComboBox(this.noContabilizableCbo,
				"no_contabilizable_desc", null);

		this.swingManager.setSelectedComboBox(this.operacionEspecialCbo,
				"operacion_especial_desc", null);

		this.swingManager.setSelectedComboBox(this.tipoDiasCbo,
				"tipo_dia_desc", null);

		this.muertosTxt.setText("");
		this.heridosGravesTxt.setText("");
		this.heridosLevesTxt.setText("");
		this.ilesosTxt.setText("");
		this.juzgadoTxt.setText("");
		this.fechaJuzgadoTxt.setValue(null);
		this.fechaAccidenteTxt.setValue(null);
		this.horaAccidenteTxt.setValue(null);
		this.fechaAccidenteModifTxt.setValue(null);
		this.horaACcidenteModifTxt.setValue(null);
		this.unidadAccidenteTxt.setText("");
		this.agenteInstructorTxt.setText("");
		this.unidadDemarcacionTxt.setText("");
		this.comentariosTxt.setText("");


		this.swingManager.setSelectedComboBox(this.cboSentido,
				"sentido", null);

		this.swingManager.setSelectedComboBox(this.atropelloCbo,
				"subtipo_desc",null);
		this.swingManager.setSelectedComboBox(this.enMarchaCbo,
				"subtipo_desc",null);
		this.swingManager.setSelectedComboBox(this.enCalzadaCbo,
				"subtipo_desc",null);
		this.swingManager.setSelectedComboBox(this.conColisionCbo,
				"subtipo_desc",null);
		this.swingManager.setSelectedComboBox(this.sinColisionCbo,
				"subtipo_desc",null);
		this.swingManager.setSelectedComboBox(this.vuelcoCalzadaCbo,
				"subtipo_desc", null);
		this.swingManager.setSelectedComboBox(this.otroTipoCbo,
				"subtipo_desc", null);

		// Deselecting with setSelected fires no ActionEvent, so the subtype combos keep their
		// current enabled state until activeSubTypeComboBox runs again.
		this.atropelloRB.setSelected(false);
		this.enMarchaRB.setSelected(false);
		this.enCalzadaRB.setSelected(false);
		this.conColisionRB.setSelected(false);
		this.sinColisionRB.setSelected(false);
		this.vuelcoCalzadaRB.setSelected(false);
		this.otroTipoRB.setSelected(false);

		this.swingManager.setSelectedComboBox(this.intervinoAnimal2,
				"animal_desc",null);

		// Likewise this does not disable intervinoAnimal2; its enabled state updates on the next
		// click or insertData.
		this.intervinoAnimal1.setSelected(false);
	}
}

/*
 * Binds the road-data section of an accident record to a Swing form. Lookup tables fill the combo
 * boxes, the accident Feature fills the fields, and edits are written back into an
 * EditableFeature. Four sub-controllers own the with/without-intersection and road/urban
 * sub-forms, and two checkbox pairs decide which one of each pair sits in its holder panel.
 * Loading runs constructor, then initializeComponents, then insertData, which passes the accident
 * to every sub-controller. getAccident writes this form's fields first and then chains the
 * sub-controllers whose checkbox is selected.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.DefaultAccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;

/**
 * Controller over the generated view: it reads and writes the view's components, swaps sub-forms
 * into interseccionPnl and zonaPnl, and delegates the rest of the record to the four
 * sub-controllers.
 */
public class DefaultJAccidentDatosViaController extends
		DefaultJAccidentDatosViaView {

	private static final long serialVersionUID = -5562193418036504146L;

	/**
	 * Supplies both the lookup FeatureStores (through getManager) and the combo helpers that
	 * create models and select entries by id.
	 */
	private AccidentRateSwingManager swingManager;
	private Feature accident;
	private DataManager dataManager;

	/**
	 * Read by insertData only, so a new value takes effect the next time data is loaded.
	 */
	private boolean isReadOnly;

	/* Combo box features */
	private FeatureStore sentidos;
	/**
	 * Lookup stores behind the combo boxes, each fetched once in initializeComponents and kept as
	 * a reference on this controller.
	 */
	private FeatureStore anchuraCalzada;
	private FeatureStore anchuraCarriles;
	private FeatureStore marcasViales;
	private FeatureStore prioridadReguladaPor;
	private FeatureStore arcen;
	private FeatureStore circulacion;
	private FeatureStore interseccionTipo;
	private FeatureStore interseccionAcondicionamiento;
	private FeatureStore interseccionCon;
	private FeatureStore fueraIntereseccion;
	private FeatureStore medidasEspeciales;

	/* Sub controllers */
	private DefaultJConInterseccionController conInterseccion;
	private DefaultJSinInterseccionController sinInterseccion;

	/* Sub controllers */
	private DefaultJCarreteraController carretera;
	private DefaultJUrbanaController urbana;

	
	
	/**
	 * A null accident builds the form with lookups and default sub-forms but no data; fill it
	 * later through setAccidentValues.
	 */
	public DefaultJAccidentDatosViaController(
			AccidentRateSwingManager swingManager, Feature accident, boolean isReadOnly) {
		super();
		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.accident = accident;
		this.isReadOnly = isReadOnly;

		// The sub-controllers are created before initializeComponents because
		// loadIntersectionPanel and loadCarreteraPanel add them to the holder panels straight
		// away.
		this.conInterseccion = new DefaultJConInterseccionController(
				swingManager, accident, isReadOnly);

		this.sinInterseccion = new DefaultJSinInterseccionController(
				swingManager, accident, isReadOnly);
		
		this.carretera = new DefaultJCarreteraController(
				swingManager, accident, isReadOnly);

		this.urbana = new DefaultJUrbanaController(
				swingManager, accident, isReadOnly);

		// Runs before insertData so each combo already has its model when insertData selects an
		// entry by id.
		this.initializeComponents();

		if (this.accident != null) {
			insertData();
		}
	}

	private void initializeComponents() {
		// Each combo follows the same pattern: load one lookup table of the "accidentes" source,
		// then build the combo model from it, showing the given description field.
		this.sentidos = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_sentido");
		this.swingManager.createComboBoxModel(this.sentidoCbo, this.sentidos,
				"sentido_desc", "");

		this.anchuraCarriles = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_anchura_carril");
		this.swingManager.createComboBoxModel(this.anchuraCarrilCbo, this.anchuraCarriles,
				"anchura_carril_desc", "");

		this.anchuraCalzada = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_anchura_calzada");
		this.swingManager.createComboBoxModel(this.anchuraCalzadaCbo, this.anchuraCalzada,
				"anchura_calzada_desc", "");

		this.marcasViales = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_marcas_viales");
		this.swingManager.createComboBoxModel(this.marcasVialesCbo, this.marcasViales,
				"marcas_viales_desc", "");

		this.prioridadReguladaPor = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_prioridad_regulada_por");
		this.swingManager.createComboBoxModel(this.prioridadReguladaPorCbo, this.prioridadReguladaPor,
				"prioridad_regulada_por_desc", "");

		this.arcen = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_arcen");
		this.swingManager.createComboBoxModel(this.arcenCbo, this.arcen,
				"arcen_desc", "");

		this.circulacion = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_circulacion");
		this.swingManager.createComboBoxModel(this.circulacionCbo, this.circulacion,
				"circulacion_desc", "");

		this.medidasEspeciales = this.swingManager.getManager().getFeatureStore(
				"accidentes", "valores_circulacion_medidas_especiales");
		this.swingManager.createComboBoxModel(this.medidasEspecialesCbo, this.medidasEspeciales,
				"circulacion_medidas_especiales_desc", "");

		// Both checkboxes of the pair use the same handler, which reads the current state and
		// shows the matching sub-form.
		this.conInterseccionChk
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						loadIntersectionPanel();
					}
				});
		this.sinInterseccionChk
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadIntersectionPanel();
			}
		});
		// Nothing is selected yet, so this first call shows the with-intersection sub-form.
		this.loadIntersectionPanel();

		// Preselecting the road checkbox makes the first loadCarreteraPanel show the road sub-form
		// instead of the urban one.
		this.carreteraChk.setSelected(true);
		this.carreteraChk
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadCarreteraPanel();
			}
		});
		this.urbanaChk
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadCarreteraPanel();
			}
		});
		this.loadCarreteraPanel();
	}

	/**
	 * Shows exactly one intersection sub-form. The without-intersection checkbox decides the
	 * choice; any other state, including neither box selected, shows the with-intersection form.
	 */
	public void loadIntersectionPanel() {
		this.interseccionPnl.removeAll();
		if (this.sinInterseccionChk.isSelected()) {
			this.interseccionPnl.add(sinInterseccion);
		} else {
			this.interseccionPnl.add(conInterseccion);
		}
		// After children are swapped, validate lays the panel out again and repaint redraws it;
		// without these calls the old sub-form can stay on screen.
		this.interseccionPnl.validate();
		this.interseccionPnl.repaint();
	}
	
	/**
	 * Same swap as loadIntersectionPanel, keyed on the road checkbox. When it is not selected, the
	 * urban sub-form is shown.
	 */
	public void loadCarreteraPanel() {
		this.zonaPnl.removeAll();
		if (this.carreteraChk.isSelected()) {
			this.zonaPnl.add(carretera);
		} else {
			this.zonaPnl.add(urbana);
		}
		this.zonaPnl.validate();
		this.zonaPnl.repaint();
	}
	
	/**
	 * Copies the accident into the widgets, sets editability from isReadOnly, refreshes both
	 * holder panels, and then loads every sub-controller, including those not shown.
	 */
	public void insertData() {
		this.provinciaTxt.setText(this.accident.getString("provincia"));
		this.municipioTxt.setText(this.accident.getString("municipio"));
		this.poblacionTxt.setText(this.accident.getString("poblacion"));
		this.islaTxt.setText(this.accident.getString("isla"));
		this.haciaTxt.setText(this.accident.getString("hacia"));

		// Combos are selected by stored id; setSelectedComboBox matches it against the lookup
		// entries using the named description field.
		String sentidoId = this.accident.getString("sentido");
		this.swingManager.setSelectedComboBox(this.sentidoCbo, "sentido_desc",
				sentidoId);
		this.numCarrilesAscTxt.setValue(this.accident
				.getInt("num_carriles_sentido_ascendente"));
		this.numCarrilesDescTxt.setValue(this.accident
				.getInt("num_carriles_sentido_descendente"));
		String anchuraCarrilesId = this.accident.getString("anchura_carril");
		this.swingManager.setSelectedComboBox(this.anchuraCarrilCbo, "anchura_carril_desc",
				anchuraCarrilesId);
		String anchuraCalzadaId = this.accident.getString("anchura_calzada");
		this.swingManager.setSelectedComboBox(this.anchuraCalzadaCbo, "anchura_calzada_desc",
						anchuraCalzadaId);
		String marcasVialesId = this.accident.getString("marcas_viales");
		this.swingManager.setSelectedComboBox(this.marcasVialesCbo, "marcas_viales_desc",
				marcasVialesId);
		String prioridadReguladaPorId = this.accident.getString("prioridad_regulada_por");
		this.swingManager.setSelectedComboBox(this.prioridadReguladaPorCbo, "prioridad_regulada_por_desc",
				prioridadReguladaPorId);
		String arcenId = this.accident.getString("arcen");
		this.swingManager.setSelectedComboBox(this.arcenCbo, "arcen_desc",
				arcenId);
		this.pavimentadoChk
			.setSelected(this.accident.getBoolean("arcen_pavimentado"));
		String circulacionId = this.accident.getString("circulacion");
		this.swingManager.setSelectedComboBox(this.circulacionCbo, "circulacion_desc",
				circulacionId);
		String medidasEspecialesId = this.accident.getString("circulacion_medidas_especiales");
		this.swingManager.setSelectedComboBox(this.medidasEspecialesCbo, "circulacion_medidas_especiales_desc",
				medidasEspecialesId);

		// The two intersection boxes are set as opposites from one stored boolean, so exactly one
		// is selected after loading.
		this.conInterseccionChk.setSelected(this.accident
				.getBoolean("con_interseccion"));
		this.sinInterseccionChk.setSelected(!this.accident
				.getBoolean("con_interseccion"));
		
		
		// Text fields use setEditable, while spinners, combos and checkboxes use setEnabled.
		// sentidoCbo gets both calls.
		this.provinciaTxt.setEditable(!isReadOnly);
		this.municipioTxt.setEditable(!isReadOnly);
		this.poblacionTxt.setEditable(!isReadOnly);
		this.islaTxt.setEditable(!isReadOnly);
		this.haciaTxt.setEditable(!isReadOnly);
		this.sentidoCbo.setEditable(!isReadOnly);
		this.numCarrilesAscTxt.setEnabled(!isReadOnly);
		this.numCarrilesDescTxt.setEnabled(!isReadOnly);
		this.anchuraCarrilCbo.setEnabled(!isReadOnly);
		this.anchuraCalzadaCbo.setEnabled(!isReadOnly);
		this.marcasVialesCbo.setEnabled(!isReadOnly);
		this.prioridadReguladaPorCbo.setEnabled(!isReadOnly);
		this.arcenCbo.setEnabled(!isReadOnly);
		this.pavimentadoChk.setEnabled(!isReadOnly);
		this.sentidoCbo.setEnabled(!isReadOnly);
		this.circulacionCbo.setEnabled(!isReadOnly);
		this.medidasEspecialesCbo.setEnabled(!isReadOnly);
		this.conInterseccionChk.setEnabled(!isReadOnly);
		this.sinInterseccionChk.setEnabled(!isReadOnly);
		this.carreteraChk.setEnabled(!isReadOnly);
		this.urbanaChk.setEnabled(!isReadOnly);
		
		// Call sub controllers
		this.loadIntersectionPanel();
		this.loadCarreteraPanel();
		// The panels are reloaded explicitly because setSelected on a checkbox does not fire
		// ActionEvents, so the listeners registered earlier do not run here.
		this.conInterseccion.setAccidentValues(this.accident, isReadOnly);
		this.sinInterseccion.setAccidentValues(this.accident, isReadOnly);
		this.carretera.setAccidentValues(this.accident, isReadOnly);
		this.urbana.setAccidentValues(this.accident, isReadOnly);
	}

	/**
	 * Writes this form's values into the given feature and returns it after passing it through the
	 * sub-controllers. The caller supplies the editable copy.
	 */
	public EditableFeature getAccident(EditableFeature editableAccident) {
		editableAccident.setString("provincia", this.provinciaTxt.getText());
		editableAccident.setString("municipio", this.municipioTxt.getText());
		editableAccident.setString("poblacion", this.poblacionTxt.getText());
		editableAccident.setString("isla", this.islaTxt.getText());
		editableAccident.setString("hacia", this.haciaTxt.getText());
		editableAccident.setBoolean("arcen_pavimentado", this.pavimentadoChk.isSelected());
		// The lane-count values are cast to Integer, so those components must hold Integer values
		// when this runs.
		editableAccident.setInt("num_carriles_sentido_ascendente", (Integer) numCarrilesAscTxt.getValue());
		editableAccident.setInt("num_carriles_sentido_descendente", (Integer) numCarrilesDescTxt.getValue());
		
		// Each combo's selected entry is read through the custom model. A code is written only
		// when its id is non-blank: an id of "2" is stored, while a blank id leaves that attribute
		// as it already was.
		DefaultAccidentRateSwingManager.ComboBoxEntity anchuraCarrilEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.anchuraCarrilCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(anchuraCarrilEntity.getId()))
			editableAccident.setString("anchura_carril", anchuraCarrilEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity anchuraCalzadaEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.anchuraCalzadaCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(anchuraCalzadaEntity.getId()))
			editableAccident.setString("anchura_calzada", anchuraCalzadaEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity marcasVialesEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.marcasVialesCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(marcasVialesEntity.getId()))
			editableAccident.setString("marcas_viales", marcasVialesEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity prioridadReguladaPorEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.prioridadReguladaPorCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(prioridadReguladaPorEntity.getId()))
			editableAccident.setString("prioridad_regulada_por", prioridadReguladaPorEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity arcenEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.arcenCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(arcenEntity.getId()))
			editableAccident.setString("arcen", arcenEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity sentidoEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.sentidoCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(sentidoEntity.getId()))
			editableAccident.setString("sentido", sentidoEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity circulacionEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.circulacionCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(circulacionEntity.getId()))
			editableAccident.setString("circulacion", circulacionEntity.getId());
		DefaultAccidentRateSwingManager.ComboBoxEntity medidasEspecialesEntity = (DefaultAccidentRateSwingManager.ComboBoxEntity) ((DefaultAccidentRateSwingManager.CustomComboBoxModel) this.medidasEspecialesCbo
				.getModel()).getSelectedItem();
		if (StringUtils.isNotBlank(medidasEspecialesEntity.getId()))
			editableAccident.setString("circulacion_medidas_especiales", medidasEspecialesEntity.getId());
		
		// Stored from the with-intersection box alone. insertData uses its negation to set the
		// other box.
		editableAccident.setBoolean("con_interseccion", this.conInterseccionChk.isSelected());
		
		// The sub-controllers are chained: each receives the feature returned by the previous one.
		// If both boxes of a pair were selected, both sub-forms would write in this order.
		if (this.conInterseccionChk.isSelected()) {
			editableAccident = this.conInterseccion.getAccident(editableAccident);
		}
		
		if (this.sinInterseccionChk.isSelected()) {
			editableAccident = this.sinInterseccion.getAccident(editableAccident);
		}
		
		if (this.carreteraChk.isSelected()) {
			editableAccident = this.carretera.getAccident(editableAccident);
		}
		
		if (this.urbanaChk.isSelected()) {
			editableAccident = this.urbana.getAccident(editableAccident);
		}
				
		// The instance returned is the last one returned by the chained sub-controllers.
		return editableAccident;
	}
	
	/**
	 * Replaces the accident and read-only flag. With a null accident the widgets and
	 * sub-controllers keep what they currently show.
	 */
	public void setAccidentValues(Feature newAccident, boolean newIsReadOnly) {
		this.accident = newAccident;
		this.isReadOnly = newIsReadOnly;
		if (accident != null) {
			insertData();
		}		
	}
	
	/**
	 * Clears this form and all four sub-controllers without reloading the holder panels, so the
	 * sub-forms on screen stay as they were.
	 */
	public void resetAccidentValues() {

		this.provinciaTxt.setText("");
		this.municipioTxt.setText("");
		this.poblacionTxt.setText("");
		this.islaTxt.setText("");
		this.haciaTxt.setText("");
		this.swingManager.setSelectedComboBox(this.sentidoCbo, "sentido_desc", null);
		// Spinner values are reset to 0 rather than left empty, so a later getAccident still finds
		// Integer values.
		this.numCarrilesAscTxt.setValue(0);
		this.numCarrilesDescTxt.setValue(0);
		this.swingManager.setSelectedComboBox(this.anchuraCarrilCbo, "anchura_carril_desc", null);
		this.swingManager.setSelectedComboBox(this.anchuraCalzadaCbo, "anchura_calzada_desc", null);
		this.swingManager.setSelectedComboBox(this.marcasVialesCbo, "marcas_viales_desc", null);
		this.swingManager.setSelectedComboBox(this.prioridadReguladaPorCbo, "prioridad_regulada_por_desc", null);
		this.swingManager.setSelectedComboBox(this.arcenCbo, "arcen_desc", null);
		this.pavimentadoChk.setSelected(false);
		this.swingManager.setSelectedComboBox(this.circulacionCbo, "circulacion_desc", null);
		this.swingManager.setSelectedComboBox(this.medidasEspecialesCbo, "circulacion_medidas_especiales_desc", null);
		// All four checkboxes end up unselected. Since setSelected fires no ActionEvent, the
		// panels switch only on the next load call or user click.
		this.conInterseccionChk.setSelected(false);
		this.sinInterseccionChk.setSelected(false);
		this.carreteraChk.setSelected(false);
		this.urbanaChk.setSelected(false);
		
		this.conInterseccion.resetAccidentValues();
		this.sinInterseccion.resetAccidentValues();
		this.carretera.resetAccidentValues();
		this.urbana.resetAccidentValues();
	}
}

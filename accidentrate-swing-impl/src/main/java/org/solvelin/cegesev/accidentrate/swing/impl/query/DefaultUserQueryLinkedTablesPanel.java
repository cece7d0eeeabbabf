/*
 * Lets the user build a join criterion between one of several source tables and a given table to
 * link, and hands it back as a DBTableLink. show fills the source-table combo and the linked
 * table's fields, and preselects the linked table's primary key or else a unique key. Picking a
 * source table refills its field combo, and picking a field shows its summarized type. Each press
 * of the add button appends one field-operator-field condition, joined by and/or, to a read-only
 * text pane, and activarPresentacion re-derives which controls are enabled after every change.
 * getEnlace then copies the chosen tables, the criterion text and the restrictive flag into the
 * link object.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import org.solvelin.andami.PluginServices;
import org.solvelin.andami.ui.mdiManager.WindowInfo;
import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBFields;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableLink;
import org.solvelin.cegesev.accidentrate.query.EnumOperadores;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.fmap.IconThemeHelper;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * ventana para la gestión de enlaces de tablas de condiciones de selección por
 * atributos.
 */
public class DefaultUserQueryLinkedTablesPanel extends JPanel{
	private static final long serialVersionUID = 1L;

	/**
	 * Passed as-is as the title of the error and confirmation dialogs; only the label texts go
	 * through the translation manager.
	 */
	private final String WINDOW_TITLE = "tit_UserQueryEditorEnlacesTablasUI";

	/**
	 * La ventana ha sido cargada?
	 */
	private boolean bVentanaCargada = false;

	/**
	 * Ventana de la herramienta
	 */
	private JDialog moDialog = null;
	
	/**
	 * Tabla actualmente enlazada
	 */
	private DBTable tablaEnlazada = null;

	/**
	 * enlace
	 */
	private DBTableLink enlace = null;
	
	/**
	 * Tiene el dialogo un aceptar o un cancelar o un close
	 */
	private boolean cancelled = true;

	/**
	 * Objeto para las traducciones
	 */
	private I18nManager i18nManager = ToolsLocator.getI18nManager();

	/**
	 * Used only by getEnlace, to reach the user-query manager that creates a new link when none
	 * was given.
	 */
	private AccidentRateSwingManager swingManager = AccidentRateSwingLocator.getSwingManager();
	
	/** Creates new form */
	public DefaultUserQueryLinkedTablesPanel() {
		super();
		// initComponents must run first, because setTranslation, the operator fill and the
		// renderer setup all use the components it creates.
		initComponents();
		setTranslation();
		actualizarComboOperadores();
		// One renderer instance is shared by both field combos, so source and linked fields are
		// drawn the same way.
		DBFieldListCellRenderer renderer = new DBFieldListCellRenderer();
		renderer.setUseNameWithTableAlias(false);
		renderer.setShowIndexInfo(true);
		this.cboCamposTablaConsulta.setRenderer(renderer);
		this.cboCamposTablaAEnlazar.setRenderer(renderer);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Creates every widget before wiring listeners and layouts; the Spanish texts set in this
		// method are defaults that setTranslation replaces right after.
		this.pnlCondicion = new JPanel();
		this.lblTablasConsulta = new JLabel();
		this.cboTablasConsulta = new JComboBox();
		this.txtAliasTablaConsulta = new JTextField();
		this.lblCamposTablaConsulta = new JLabel();
		this.cboCamposTablaConsulta = new JComboBox();
		this.lblOperador = new JLabel();
		this.cboOperadores = new JComboBox();
		this.lblCamposTablaAEnlazar = new JLabel();
		this.cboCamposTablaAEnlazar = new JComboBox();
		this.jSeparator1 = new JSeparator();
		this.optAND = new JRadioButton();
		this.optOR = new JRadioButton();
		this.btnAddCondicion = new JButton();
		this.scpConsulta = new JScrollPane();
		this.txtpCriterioSeleccion = new JTextPane();
		this.txtTablaAEnlazar = new JTextField();
		this.lblTablaAEnlazar = new JLabel();
		this.txtAliasTablaAEnlazar = new JTextField();
		this.txtTipoCampoTablaOrigen = new JTextField();
		this.txtTipoCampoTablaAEnlazar = new JTextField();
		this.lblHueco = new JLabel();
		this.btnLimpiarCriterioEnlace = new JButton();
		this.chkEnlaceRestrictivo = new JCheckBox();

		// Grouping makes AND and OR mutually exclusive; AND starts selected.
		ButtonGroup buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(this.optAND);
		buttonGroup1.add(this.optOR);

		this.pnlCondicion.setBorder(BorderFactory.createEtchedBorder());
		this.lblTablasConsulta.setText("Tablas empleadas en la consulta:"); // NOI18N

		// Besides the user, removeAllItems, addItem and setSelectedItem on this combo can change
		// its selection and fire the handler.
		this.cboTablasConsulta.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cboTablasConsultaActionPerformed(evt);
			}
		});

		this.txtAliasTablaConsulta.setBackground(new Color(236, 233, 216));
		this.txtAliasTablaConsulta.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtAliasTablaConsultaActionPerformed(evt);
			}
		});

		this.lblCamposTablaConsulta.setText("Campos:"); // NOI18N

		this.cboCamposTablaConsulta.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cboCamposTablaConsultaActionPerformed(evt);
			}
		});

		this.lblOperador.setText("Operador:"); // NOI18N

		this.cboOperadores.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cboOperadoresActionPerformed(evt);
			}
		});

		this.lblCamposTablaAEnlazar.setText("Campos:"); // NOI18N

		this.cboCamposTablaAEnlazar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cboCamposTablaAEnlazarActionPerformed(evt);
			}
		});

		this.optAND.setSelected(true);
		this.optAND.setText("AND ( y )");
		this.optAND.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				optANDActionPerformed(evt);
			}
		});

		this.optOR.setText("OR ( o )"); // NOI18N
		this.optOR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				optORActionPerformed(evt);
			}
		});

		this.btnAddCondicion.setIcon(IconThemeHelper.getImageIcon("arrow_down")); // NOI18N
		this.btnAddCondicion.setText("Añadir Condición");
		this.btnAddCondicion.setHorizontalTextPosition(SwingConstants.LEFT);
		this.btnAddCondicion.setIconTextGap(8);
		this.btnAddCondicion.setMinimumSize(new Dimension(80, 23));
		this.btnAddCondicion.setPreferredSize(new Dimension(80, 23));
		this.btnAddCondicion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnAddCondicionActionPerformed(evt);
			}
		});

		this.txtpCriterioSeleccion.setBackground(new Color(236, 233, 216));
		// Not editable, so the criterion only changes through the add and clear buttons or
		// show(Object[], DBTableLink).
		this.txtpCriterioSeleccion.setEditable(false);
		this.scpConsulta.setViewportView(this.txtpCriterioSeleccion);

		this.txtTablaAEnlazar.setBackground(new Color(236, 233, 216));
		this.txtTablaAEnlazar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtTablaAEnlazarActionPerformed(evt);
			}
		});

		this.lblTablaAEnlazar.setText("Tabla a enlazar:"); // NOI18N

		this.txtAliasTablaAEnlazar.setBackground(new Color(236, 233, 216));
		this.txtAliasTablaAEnlazar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtAliasTablaAEnlazarActionPerformed(evt);
			}
		});

		this.txtTipoCampoTablaOrigen.setBackground(new Color(236, 233, 216));
		this.txtTipoCampoTablaOrigen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtTipoCampoTablaOrigenActionPerformed(evt);
			}
		});

		this.txtTipoCampoTablaAEnlazar.setBackground(new Color(236, 233, 216));
		this.txtTipoCampoTablaAEnlazar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtTipoCampoTablaAEnlazarActionPerformed(evt);
			}
		});

		this.btnLimpiarCriterioEnlace.setIcon(IconThemeHelper.getImageIcon("page_delete")); // NOI18N
		this.btnLimpiarCriterioEnlace.setToolTipText("Eliminar el criterio de enlace"); // NOI18N
		this.btnLimpiarCriterioEnlace.setMinimumSize(new Dimension(80, 23));
		this.btnLimpiarCriterioEnlace.setPreferredSize(new Dimension(80, 23));
		this.btnLimpiarCriterioEnlace.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnLimpiarCriterioEnlaceActionPerformed(evt);
			}
		});

		// Horizontal layout: a title row, a button row whose stretchable gap pushes the clear
		// button to the right edge, a full-width separator and criterion pane, and three columns:
		// source table with alias, fields and type; the operator, topped by an empty spacer label;
		// and the linked table with alias, fields and type.
		GroupLayout pnlCondicionLayout = new GroupLayout(this.pnlCondicion);
		this.pnlCondicion.setLayout(pnlCondicionLayout);
		pnlCondicionLayout.setHorizontalGroup(
			pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
			.add(pnlCondicionLayout.createSequentialGroup()
				.add(10, 10, 10)
				.add(this.lblTablasConsulta, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
				.addContainerGap(328, Short.MAX_VALUE)
			)
			.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
				.addContainerGap()
				.add(this.optAND, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(this.optOR, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(this.btnAddCondicion, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED, 213, Short.MAX_VALUE)
				.add(this.btnLimpiarCriterioEnlace, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
				.addContainerGap()
			)
			.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.TRAILING)
					.add(GroupLayout.LEADING, pnlCondicionLayout.createSequentialGroup()
						.addContainerGap()
						.add(this.jSeparator1, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
					)
					.add(GroupLayout.LEADING, pnlCondicionLayout.createSequentialGroup()
						.addContainerGap()
						.add(this.scpConsulta, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
					)
					.add(pnlCondicionLayout.createSequentialGroup()
						.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
							.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
								.addContainerGap()
								.add(this.cboTablasConsulta, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.txtAliasTablaConsulta, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
							)
							.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
								.add(10, 10, 10)
								.add(this.lblCamposTablaConsulta, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
							)
							.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
								.addContainerGap()
								.add(this.cboCamposTablaConsulta, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
							)
							.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
								.add(10, 10, 10)
								.add(this.txtTipoCampoTablaOrigen, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
							)
						)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
							.add(GroupLayout.TRAILING, this.lblHueco, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
							.add(this.cboOperadores, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
							.add(GroupLayout.TRAILING, this.lblOperador, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
						)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
							.add(this.lblTablaAEnlazar, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
							.add(this.lblCamposTablaAEnlazar, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
							.add(this.cboCamposTablaAEnlazar, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
							.add(this.txtTipoCampoTablaAEnlazar, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
							.add(GroupLayout.TRAILING, pnlCondicionLayout.createSequentialGroup()
								.add(this.txtTablaAEnlazar, GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.txtAliasTablaAEnlazar, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
							)
						)
					)
				)
				.addContainerGap()
			)
		);
		// Top to bottom: title labels, table row, field labels, field combos, type boxes,
		// separator, the AND/OR/add/clear row and finally the criterion pane, which absorbs any
		// extra height.
		pnlCondicionLayout.setVerticalGroup(
			pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
			.add(pnlCondicionLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
					.add(this.lblTablasConsulta)
					.add(this.lblTablaAEnlazar)
				)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
					.add(this.lblHueco, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
					.add(pnlCondicionLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(this.cboTablasConsulta, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.add(this.txtAliasTablaConsulta, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
					)
					.add(pnlCondicionLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(this.txtAliasTablaAEnlazar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.add(this.txtTablaAEnlazar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
					)
				)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
					.add(this.lblOperador)
					.add(this.lblCamposTablaAEnlazar)
					.add(this.lblCamposTablaConsulta)
				)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
					.add(this.cboOperadores, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
					.add(this.cboCamposTablaAEnlazar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
					.add(this.cboCamposTablaConsulta, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
					.add(this.txtTipoCampoTablaOrigen, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
					.add(this.txtTipoCampoTablaAEnlazar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(this.jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlCondicionLayout.createParallelGroup(GroupLayout.CENTER)
					.add(this.btnAddCondicion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(this.optAND, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(this.optOR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(this.btnLimpiarCriterioEnlace, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(this.scpConsulta, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
				.addContainerGap()
			)
		);

		this.chkEnlaceRestrictivo.setText("Mostrar sólo los registros que cumplan el criterio especificado"); // NOI18N

		// The outer layout stacks the stretching bordered condition panel above the restrictive
		// check box.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(this.pnlCondicion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(GroupLayout.TRAILING, layout.createSequentialGroup()
						.add(this.chkEnlaceRestrictivo, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
					)
				)
				.addContainerGap()
			)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(this.pnlCondicion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(this.chkEnlaceRestrictivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				)
				.addContainerGap()
			)
		);
	}

	private void cboTablasConsultaActionPerformed(ActionEvent evt) {
		try {
			DBTable tabla = (DBTable) this.cboTablasConsulta.getSelectedItem();
			// A null selection arises when the combo is emptied, as llenarComboTablas does before
			// refilling; the field combo and alias are then cleared to match.
			if (tabla==null) {
				this.cboCamposTablaConsulta.removeAllItems();
				this.txtAliasTablaConsulta.setText("");
				return ;
			}
			this.cboCamposTablaConsulta.removeAllItems();
			
			DBFields fields = tabla.getFields();
			for (int i=0; i<fields.getCount(); i++) {
				this.cboCamposTablaConsulta.addItem(fields.get(i));
			}
			// Forces the first field to be selected so its type box and the add button reflect it;
			// an empty field list leaves no selection.
			if (this.cboCamposTablaConsulta.getModel().getSize()>0) {
				this.cboCamposTablaConsulta.setSelectedIndex(0);
			}
			
			this.txtAliasTablaConsulta.setText(tabla.getAliasWithoutInvertedCommas());			
		} finally {
			// In finally so the control states are recomputed on the early null return as well.
			activarPresentacion();
		}
	}

	private void txtAliasTablaConsultaActionPerformed(ActionEvent evt) {
		
	}

	private void cboCamposTablaConsultaActionPerformed(ActionEvent evt) {
		try {
			DBField field = (DBField) this.cboCamposTablaConsulta.getSelectedItem();
			// With no selected field the type box is blanked and, in finally, the add button ends
			// up disabled.
			if (field==null) {
				this.txtTipoCampoTablaOrigen.setText("");
				return ;
			}
			// Shows the summarized type that activarPresentacion compares with the linked side's.
			this.txtTipoCampoTablaOrigen.setText(field.getTipoResumido().toString());			
		} finally {
			activarPresentacion();
		}
	}

	private void cboOperadoresActionPerformed(ActionEvent evt) {
		
	}

	private void cboCamposTablaAEnlazarActionPerformed(ActionEvent evt) {
		try {
			DBField field = (DBField) this.cboCamposTablaAEnlazar.getSelectedItem();
			// Same as the source side: no field blanks the type box and disables adding.
			if (field==null) {
				this.txtTipoCampoTablaAEnlazar.setText("");
				return ;
			}
			this.txtTipoCampoTablaAEnlazar.setText(field.getTipoResumido().toString());			
		} finally {
			activarPresentacion();
		}
	}

	private void optANDActionPerformed(ActionEvent evt) {
	}

	private void optORActionPerformed(ActionEvent evt) {
	}

	private void btnAddCondicionActionPerformed(ActionEvent evt) {
		StringBuffer condicion = new StringBuffer();
		DBField field = (DBField) this.cboCamposTablaConsulta.getSelectedItem();
		DBField otherField = (DBField) this.cboCamposTablaAEnlazar.getSelectedItem();
		// Both fields must be selected; the enabled state normally ensures this, and matching
		// types are not rechecked here.
		if ( field == null ) {
			return ;
		}
		if ( otherField == null ) {
			return ;
		}
		// Builds "<field> <op> <other> " with a trailing space; the operator combo holds only
		// IGUAL, selected since construction.
		condicion.append(field.getNameWithTableAlias() + " ");
		EnumOperadores operador = (EnumOperadores) this.cboOperadores.getSelectedItem();
		condicion.append(operador.toString() + " ");
		condicion.append(otherField.getNameWithTableAlias() + " ");
			
		// Trimmed so earlier leading or trailing spaces don't pile up; the and/or connector is
		// only prefixed when some criterion already exists.
		String criterioPrevio = this.txtpCriterioSeleccion.getText().trim();
		if (criterioPrevio.length()>0) {
			if ( this.optAND.isSelected() ) {
				condicion.insert(0, "and ");
			} else {
				condicion.insert(0, "or ");
			}
		}
		// The confirmation depends only on the OR button, not on whether a connector was prefixed.
		// Any answer but Yes, closing the dialog included, leaves the criterion unchanged.
		if (this.optOR.isSelected()) {
			int result = JOptionPane.showConfirmDialog(this.moDialog, i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_OR_warning"), this.WINDOW_TITLE, JOptionPane.YES_NO_OPTION);
			if (result!=JOptionPane.YES_OPTION) {
				return ;
			} 
		}
		// Example: previous "A <op> B", AND selected, new fields C and D give "A <op> B and C <op>
		// D ". With an empty previous text the result is " C <op> D ", which starts with a space
		// and still counts as non-empty for getEnlace and activarPresentacion.
		this.txtpCriterioSeleccion.setText(criterioPrevio+" "+condicion.toString());
		// Moves the caret to the end so the pane scrolls to the condition just added.
		this.txtpCriterioSeleccion.setCaretPosition(this.txtpCriterioSeleccion.getText().length());
		// The criterion is now non-empty, so clearing becomes enabled and the source-table combo
		// gets locked.
		activarPresentacion();
	}

	private void txtTablaAEnlazarActionPerformed(ActionEvent evt) {
	}

	private void txtAliasTablaAEnlazarActionPerformed(ActionEvent evt) {
	}

	private void txtTipoCampoTablaOrigenActionPerformed(ActionEvent evt) {
	}

	private void txtTipoCampoTablaAEnlazarActionPerformed(ActionEvent evt) {
	}

	private void btnCancelarActionPerformed(ActionEvent evt) {
	}

	private void btnAceptarActionPerformed(ActionEvent evt) {
	}

	private void btnLimpiarCriterioEnlaceActionPerformed(ActionEvent evt) {
		// Emptying the text lets activarPresentacion unlock the source-table combo and disable
		// this button again.
		this.txtpCriterioSeleccion.setText("");
		activarPresentacion();
	}

	/**
	 * Establecer las internacionalizaciones
	 *
	 */
	private void setTranslation(){
		// Overwrites the hard-coded texts from initComponents with translations looked up by key.
		this.lblTablasConsulta.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_lblTablasConsulta"));
		this.lblTablaAEnlazar.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_lblTablaAEnlazar"));
		this.lblCamposTablaConsulta.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_lblCamposTablaConsulta"));
		this.lblOperador.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_lblOperador"));
		this.lblCamposTablaAEnlazar.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_lblCamposTablaAEnlazar"));
		this.btnAddCondicion.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_btnAddCondicion"));
		this.optAND.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_optAND"));
		this.optOR.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_optOR"));
		this.btnLimpiarCriterioEnlace.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_btnLimpiarCriterioEnlace_tooltip"));
		this.chkEnlaceRestrictivo.setText(i18nManager.getTranslation("lbl_UserQueryEditorEnlacesTablasUI_chkEnlaceRestrictivo"));
	}
	public DBTableLink getEnlace() {
		// Only the exact empty string means no link; the caller then gets null and cancelled keeps
		// its value.
		if (this.txtpCriterioSeleccion.getText().equals("")) {
			return null;
		}
		// Reuses the link given to show(Object[], DBTableLink), editing it in place; otherwise one
		// is created on the first call and kept for later calls.
		if (this.enlace == null) {
			this.enlace = swingManager.getManager().getUserQueryManager().createDBTableLink();
		}
		// Every call overwrites all four properties from the current UI state.
		this.enlace.setTablaOrigen((DBTable) cboTablasConsulta.getSelectedItem());
		this.enlace.setTablaEnlazada(this.tablaEnlazada);
		this.enlace.setCriterio(this.txtpCriterioSeleccion.getText());
		this.enlace.setRestrictivo(this.chkEnlaceRestrictivo.isSelected());
		// Marks the dialog as accepted; this is the only place the flag leaves its initial true.
		this.cancelled = false;
		return enlace;
	}

	public void windowActivated() {
		// Runs once: later activations return here, so a first call made before the panel sits
		// inside a dialog leaves moDialog null for good.
		if (this.bVentanaCargada) {
			return;
		}
		this.bVentanaCargada = true;
		
        // obtener dialogo contenedor de este panel
		Component parent=this.getParent();
		// Walks up the container chain to the nearest JDialog; with none, moDialog stays null and
		// the OR confirmation gets no dialog parent.
		while (parent!=null && ! (parent instanceof JDialog))
			parent=parent.getParent();
		if (parent!=null)
			this.moDialog=(JDialog)parent;
	}
	public void show(Object[] tablasOrigen, DBTable tablaAEnlazar) {
		try {
			// Any exception while filling is shown as an error message over the main frame instead
			// of propagating, and the panel may be left partly filled.
			initData(tablasOrigen, tablaAEnlazar);
			activarPresentacion();
		} catch (Exception e) {
			JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(), e.getMessage(), this.WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}

	private void initData(Object[] tablasOrigen, DBTable tablaAEnlazar) {
		this.tablaEnlazada = tablaAEnlazar;
		// Filling the source-table combo selects its first table, which fires the handler that
		// loads that table's fields.
		llenarComboTablas(tablasOrigen, this.cboTablasConsulta);
		txtTablaAEnlazar.setText(tablaAEnlazar.getNameWithoutInvertedCommas());
		txtAliasTablaAEnlazar.setText(tablaAEnlazar.getAliasWithoutInvertedCommas());
		// The linked combo starts with its first field selected, which the key search below may
		// replace.
		llenarComboCampos(tablaAEnlazar, this.cboCamposTablaAEnlazar);
		
		// seleccionar la clave primaria o, si no la hay, la primera clave unica
		int i = 0;
		DBFields fields = tablaAEnlazar.getFields();
		DBField field = null;
		// First pass: select the first primary-key field and stop.
		for (i=0; i< fields.getCount(); i++) {
			field = fields.get(i);
			if (field.isPrimaryKey()) {
				this.cboCamposTablaAEnlazar.setSelectedItem(field);
				break;
			}
		}
		// i equals the count only when no primary key was found; field is then the last field, or
		// null for a table without fields. If that matches the current selection (a single field,
		// or none) nothing remains to choose. With fields [id, name, code] and no primary key,
		// code differs from the selected id, so the unique-key pass runs.
		if (i == fields.getCount()) {
			if (field == this.cboCamposTablaAEnlazar.getSelectedItem()) {
				return;
			}
			
		} else {
			// A primary key was found and is already selected.
			return ;
		}
		// Second pass: select the first unique-key field; with none, the first field stays
		// selected.
		for (i=0; i< fields.getCount(); i++) {
			field = fields.get(i);
			if (field.isUniqueKey()) {
				this.cboCamposTablaAEnlazar.setSelectedItem(field);
				break;
			}
		}
	}
	public void show(Object[] tablasOrigen, DBTableLink enlace) {
		try {
			// Stored before initData so getEnlace later updates this same object instead of
			// creating a new one.
			this.enlace = enlace;
			initData(tablasOrigen, enlace.getTablaEnlazada());
			// Selecting the saved origin table fires its handler, which reloads that table's
			// fields.
			this.cboTablasConsulta.setSelectedItem(enlace.getTablaOrigen());
			this.txtpCriterioSeleccion.setText(enlace.getCriterio());
			this.chkEnlaceRestrictivo.setSelected(enlace.isRestrictivo());
			// With a restored non-empty criterion, this locks the source-table combo so the origin
			// can't change under the criterion.
			activarPresentacion();
		} catch (Exception e) {
			JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(), e.getMessage(), this.WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Recomputes the enabled state of the add button, the clear button and the source-table combo
	 * from the current selections and criterion text; each handler that changes them calls it.
	 */
	private void activarPresentacion() {
		DBField field = (DBField) this.cboCamposTablaConsulta.getSelectedItem();
		DBField otherField = (DBField) this.cboCamposTablaAEnlazar.getSelectedItem();
		// Add is enabled only when both fields are selected and their summarized types are the
		// same object by ==; two fields with different summarized types disable it.
		this.btnAddCondicion.setEnabled(
				field!=null && otherField!=null && 
				field.getTipoResumido()==otherField.getTipoResumido());
		// Only the exact empty string counts as no criterion; a text of just spaces counts as set.
		boolean bCriterioInformado = !this.txtpCriterioSeleccion.getText().equals("");
		this.btnLimpiarCriterioEnlace.setEnabled(bCriterioInformado);
		// la tabla de origen solo puede cambiarse mientras no haya criterio
		this.cboTablasConsulta.setEnabled(!bCriterioInformado);
	}
	private void actualizarComboOperadores() {
		// Only the equality operator is offered; selecting index 0 keeps a non-null operator for
		// the add handler.
		this.cboOperadores.removeAllItems();

		this.cboOperadores.addItem(EnumOperadores.IGUAL);
		
		this.cboOperadores.setSelectedIndex(0);
	}
	private void llenarComboCampos(DBTable table, JComboBox combo) {
		// Clears first so repeated calls don't duplicate entries; a null table leaves the combo
		// empty.
		combo.removeAllItems();
		if (table == null) return;
		DBFields fields = table.getFields();
		for (int i=0; i<fields.getCount(); i++) {
			combo.addItem(fields.get(i));
		}
	}
	private void llenarComboTablas(Object[] tables, JComboBox combo) {
		// Clears first; a null array leaves the combo empty, otherwise items keep the array order.
		combo.removeAllItems();
		if (tables == null) return;
		for (int i=0; i<tables.length; i++) {
			combo.addItem(tables[i]);
		}
	}
	public Object getWindowProfile() {
		// Returns the dialog profile constant from WindowInfo for the window manager.
		return WindowInfo.DIALOG_PROFILE;
	}

// Variables declaration
private JButton btnAddCondicion;
private JButton btnLimpiarCriterioEnlace;
/**
 * Both field combos hold DBField items drawn by the shared renderer.
 */
private JComboBox cboCamposTablaAEnlazar;
private JComboBox cboCamposTablaConsulta;
private JComboBox cboOperadores;
/**
 * Holds the objects show received as tablasOrigen; the handlers and getEnlace cast the selection
 * to DBTable.
 */
private JComboBox cboTablasConsulta;
/**
 * Its state becomes the link's restrictive flag in getEnlace and is restored from an existing link
 * by show.
 */
private JCheckBox chkEnlaceRestrictivo;
private JSeparator jSeparator1;
private JLabel lblCamposTablaAEnlazar;
private JLabel lblCamposTablaConsulta;
private JLabel lblHueco;
private JLabel lblOperador;
private JLabel lblTablaAEnlazar;
private JLabel lblTablasConsulta;
private JRadioButton optAND;
private JRadioButton optOR;
private JPanel pnlCondicion;
private JScrollPane scpConsulta;
private JTextField txtAliasTablaAEnlazar;
private JTextField txtAliasTablaConsulta;
private JTextField txtTablaAEnlazar;
private JTextField txtTipoCampoTablaAEnlazar;
private JTextField txtTipoCampoTablaOrigen;
/**
 * Its text is the criterion that getEnlace stores in the link.
 */
private JTextPane txtpCriterioSeleccion;
// End of variables declaration
}

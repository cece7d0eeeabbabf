/*
 * Builds a Swing form for entering a load: a bordered inner panel holding a load-type combo, a
 * material-code text field, a quantity spinner and a transport-mode combo, each with a label above
 * it. The constructor first creates and lays out the widgets and then gives each input a component
 * name. The widget fields are protected, so subclasses work with the same widgets. getInstance
 * lazily creates one shared instance and returns it on every call, although the public constructor
 * still allows separate instances to be built.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.omg.CORBA.portable.ApplicationException;

public class DefaultJCargaView extends javax.swing.JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Título de la ventana
	 */
	private final String WINDOW_TITLE = "tit_CargaMantenimientoUI";
	private JDialog moDialog = null;
	
 
	/**
	 * Instancia de la propia clase
	 */
	private static DefaultJCargaView moInstance = null;

	private boolean bVentanaCargada = false;

	private boolean bCerrarConexionAlSalir = false;

	/**
	 * Crea nueva instancia de <code>DefaultJCargaView</code> 
	 */
	public DefaultJCargaView() {
		// initComponents has to run first, because setComponentNames calls setName on the widget
		// fields and those fields stay null until initComponents assigns them.
		initComponents();
		setComponentNames();
		setTranslation();
		llenarCombos();
	}

	/**
	 * This method is called from within the constructor to initialize
	 * the form.
	 */
	private void initComponents() {
		// The widgets are created here rather than at their declarations, so every widget field is
		// null until this method has run.
		pnlCargaMant = new JPanel();
		lblTipoCarga = new JLabel();
		cboTipoCarga = new JComboBox<>();
		lblCodTipoMaterial = new JLabel();
		txtCodTipoMaterial = new JTextField();
		lblCantMatTransp = new JLabel();
		txtCantMatTransp = new JSpinner();
		lblModoTransporte = new JLabel();
		cboModoTransporte = new JComboBox<>();


		// The etched border frames only the inner panel. The outer layout below then places that
		// panel inside container gaps.
		pnlCargaMant.setBorder(BorderFactory.createEtchedBorder());

		lblTipoCarga.setText("Tipo Carga:"); // NOI18N

		lblCodTipoMaterial.setText("Código Material:"); // NOI18N
		lblCantMatTransp.setText("Cantidad:"); // NOI18N

		lblModoTransporte.setText("Modo de Transporte:"); // NOI18N

		GroupLayout pnlCargaMantLayout = new GroupLayout(pnlCargaMant);
		pnlCargaMant.setLayout(pnlCargaMantLayout);
		// Horizontally, the load-type label and combo span the whole row, 360 pixels preferred and
		// able to stretch. Under them a single row splits into three columns. The material-code
		// column keeps about its preferred 114 pixels because its group is created non-resizable.
		// The quantity column, 63 pixels preferred, can grow. Transport mode is fixed at 171
		// pixels, with each label aligned to its field.
		pnlCargaMantLayout.setHorizontalGroup(
				pnlCargaMantLayout.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING, pnlCargaMantLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.TRAILING)
								.add(GroupLayout.LEADING, lblTipoCarga, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, cboTipoCarga, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, pnlCargaMantLayout.createSequentialGroup()
										.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.LEADING, false)
												.add(txtCodTipoMaterial, GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE)
												.add(lblCodTipoMaterial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.LEADING)
												.add(txtCantMatTransp, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
												.add(lblCantMatTransp))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.LEADING)
												.add(GroupLayout.TRAILING, cboModoTransporte, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
												.add(GroupLayout.TRAILING, lblModoTransporte, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE))))
						.addContainerGap())
				);
		// Vertically, the load type comes first, with a combo 20 pixels tall. Below it, two stacks
		// sit side by side: the material and quantity labels share a baseline above their fields,
		// and the transport-mode label sits above its own 20-pixel combo. The final gap can grow,
		// so any extra height collects underneath the fields.
		pnlCargaMantLayout.setVerticalGroup(
				pnlCargaMantLayout.createParallelGroup(GroupLayout.LEADING)
				.add(pnlCargaMantLayout.createSequentialGroup()
						.addContainerGap()
						.add(lblTipoCarga)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(cboTipoCarga, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.LEADING)
								.add(pnlCargaMantLayout.createSequentialGroup()
										.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.BASELINE)
												.add(lblCodTipoMaterial)
												.add(lblCantMatTransp))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(pnlCargaMantLayout.createParallelGroup(GroupLayout.BASELINE)
												.add(txtCodTipoMaterial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(txtCantMatTransp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.add(pnlCargaMantLayout.createSequentialGroup()
										.add(lblModoTransporte)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(cboModoTransporte, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		// The outer layout gives the bordered panel the full width between the container gaps but
		// only its preferred height. Any leftover height goes to the gap at the bottom.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(GroupLayout.TRAILING, layout.createSequentialGroup())
								.add(pnlCargaMant, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCargaMant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
						)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
	}

	private void btnGuardarActionPerformed(ActionEvent evt) {
	}

	private void btnCancelarActionPerformed(ActionEvent evt) {
		cerrarVentana();
	}

	/**
	 * Devuelve la instancia de la clase 
	 *
	 * @return devuelve una instancia de la clase DefaultJCargaView
	 */
	public static synchronized DefaultJCargaView getInstance() {
		if (moInstance == null) {
			moInstance = new DefaultJCargaView();
		}
		return moInstance;

	}

	public void show(String rsCodAccidente, Integer rsCodVehiculo,
			Integer rsTipoCarga) {
	}


	private void setModo() {
	}

	private void updateTitle() {
	}

	private void setTranslation() {
	}



	private void llenarCombos() {
	}

	private void lockComponents(boolean state) {
	}



	

	/**
	 * Establece los nombres de los componentes de la clase.
	 */
	private void setComponentNames() {
		// setName gives each input a name that getName returns, so a component can be found by
		// name without using these field references.
		txtCantMatTransp.setName("cantMatTransp");
		txtCodTipoMaterial.setName("codTipoMaterial");
		cboModoTransporte.setName("modoTransporte");
		cboTipoCarga.setName("tipoCarga");
	}

	private void mostrarDatosCarga() throws ApplicationException {

	}

	private void cerrarVentana() {

	}

	/**
	 * These fields are protected so subclasses reach the same widgets. They are assigned only in
	 * initComponents.
	 */
	protected JComboBox cboModoTransporte;
	protected JComboBox cboTipoCarga;
	protected JLabel lblCantMatTransp;
	protected JLabel lblCodTipoMaterial;
	protected JLabel lblModoTransporte;
	protected JLabel lblTipoCarga;
	protected JPanel pnlCargaMant;
	protected JSpinner txtCantMatTransp;
	protected JTextField txtCodTipoMaterial;


}

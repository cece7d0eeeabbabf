/*
 * Builds a Swing form for one vehicle in an accident, laid out as three tabs: vehicle details,
 * cargo origin, destination and cargo list, and passengers. The constructor first creates every
 * widget and nests the panels with GroupLayout. It then gives the input widgets component names
 * and runs the translation, table-header and combo-filling steps, in that order. Button listeners
 * forward to private handlers, which in turn call the open and close methods declared near the
 * end. Two parameterised SQL strings read the passengers and the cargo of one accident and
 * vehicle, joined to lookup tables for their descriptions.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import javax.swing.JPanel;
import javax.swing.JTable;

import org.solvelin.cegesev.accidentrate.entities.Vehiculo;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Because the class extends JPanel, the form is itself a component that a caller places in a
 * window. initComponents sets its own layout to a GroupLayout whose only child is the tabbed pane.
 */
public class DefaultJVehiculosView extends JPanel {

	/**
	 * JPanel is Serializable, so a fixed id keeps the serialized class identity the same across
	 * rebuilds that leave the fields compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This is final but not static, so every instance holds its own reference to the same literal.
	 */
	private final String WINDOW_TITLE = "tit_VehiculosMantenimientoUI";
	
	private boolean bVentanaCargada = false;

	private boolean bCerrarConexionAlSalir = false;

	private Vehiculo moVehiculo = null;

	/**
	 * Returns every passenger row for one vehicle of one accident, plus three description columns
	 * from lookup tables. The two placeholders bind in order: first cod_accidente, then
	 * cod_vehiculo. Every join is a LEFT JOIN, so a passenger still comes back when its code has
	 * no lookup row, with that description null. For example, a passenger whose lesividad is 9,
	 * with no row of id 9 in valores_lesividad, returns lesividad_desc as null. The parentheses
	 * make the joins apply left to right.
	 */
	private final String SQL_SELECT_PASAJEROS_VEHICULO = "SELECT v.cod_pasajero, v.edad, v.sexo, v.nacionalidad, v.acc_seguridad, v.lesividad, "
			+ "v.tipo_lesiones, v.loc_lesiones,"
			+ "vasp.acc_seguridad_pasajero_desc, vl.lesividad_desc, vll.loc_lesiones_desc "
			+ "FROM ((accidentes.pasajeros v "
			+ "LEFT JOIN accidentes.valores_acc_seguridad_pasajero vasp ON v.acc_seguridad = vasp.id)"
			+ "LEFT JOIN accidentes.valores_lesividad vl ON v.lesividad = vl.id)"
			+ "LEFT JOIN accidentes.valores_loc_lesiones vll ON v.loc_lesiones = vll.id "
			+ "WHERE v.cod_accidente = ? AND v.cod_vehiculo = ? "
			+ "ORDER BY v.cod_vehiculo";

	/**
	 * Returns all columns of the matching carga_vehiculos rows (v.*) plus the cargo-type and
	 * transport-mode descriptions. The placeholders bind in the same order as the passenger query:
	 * accident code first, then vehicle code. Because both joins are LEFT JOINs, a cargo row with
	 * an unknown tipo_carga or modo_transporte still appears, with a null description. Rows are
	 * sorted by the description text, not by the numeric code.
	 */
	private final String SQL_SELECT_CARGA_VEHICULO = "SELECT v.*, vtc.tipo_carga_desc, vmt.modo_transporte_desc "
			+ "FROM (accidentes.carga_vehiculos v LEFT JOIN accidentes.valores_tipo_carga vtc ON v.tipo_carga = vtc.id) "
			+ "LEFT JOIN accidentes.valores_modo_transporte vmt ON v.modo_transporte = vmt.id "
			+ "WHERE v.cod_accidente = ? AND v.cod_vehiculo = ? "
			+ "ORDER BY vtc.tipo_carga_desc";

	/**
	 * All widgets are protected so subclasses can fill and read them. Each one stays null until
	 * initComponents has run.
	 */
	protected javax.swing.JButton btnCancelar;
	protected javax.swing.JButton btnConductor;
	protected javax.swing.JButton btnConsultarCarga;
	protected javax.swing.JButton btnConsultarPasajeros;
	protected javax.swing.JButton btnGuardar;
	protected javax.swing.JCheckBox cboCirculandoArcen;
	protected javax.swing.JCheckBox cboCirculandoParalelo;
	/**
	 * The cbo prefix is used both for JComboBox fields (colour, type, MMA, speed, circumstances)
	 * and for JCheckBox fields such as cboIncendiado. The declared type, not the prefix, tells
	 * which API applies: getSelectedItem or isSelected.
	 */
	protected javax.swing.JComboBox cboCircunstancias;
	protected javax.swing.JComboBox cboColor;
	protected javax.swing.JCheckBox cboDescanso;
	protected javax.swing.JComboBox cboEstadoVehiculo;
	protected javax.swing.JCheckBox cboHorasContinuada;
	protected javax.swing.JCheckBox cboHorasDiarias;
	protected javax.swing.JCheckBox cboIncendiado;
	protected javax.swing.JComboBox cboMma;
	protected javax.swing.JCheckBox cboPeligrosas;
	protected javax.swing.JCheckBox cboSeguro;
	protected javax.swing.JCheckBox cboTacografo;
	protected javax.swing.JComboBox cboTipo;
	protected javax.swing.JComboBox cboTipoPasajeros;
	protected javax.swing.JComboBox cboVelocidad;
	/**
	 * Both grid fields are JList, not JTable. Code that fills them must supply a ListModel or list
	 * data, not a TableModel.
	 */
	protected javax.swing.JList grdTablaCarga;
	protected javax.swing.JList grdTablaPasajeros;
	protected javax.swing.JLabel lblCircunstancias;
	protected javax.swing.JLabel lblColor;
	protected javax.swing.JLabel lblDescanso;
	protected javax.swing.JLabel lblEstadoVehiculo;
	protected javax.swing.JLabel lblFechaMatriculacion;
	protected javax.swing.JLabel lblHorasContinuada;
	protected javax.swing.JLabel lblHorasDiarias;
	protected javax.swing.JLabel lblIncendiado;
	protected javax.swing.JLabel lblMarca;
	protected javax.swing.JLabel lblMatRemolque;
	protected javax.swing.JLabel lblMatricula;
	protected javax.swing.JLabel lblMma;
	protected javax.swing.JLabel lblModelo;
	protected javax.swing.JLabel lblMunicipioDestino;
	protected javax.swing.JLabel lblMunicipioOrigen;
	protected javax.swing.JLabel lblNacionalidad;
	protected javax.swing.JLabel lblNumOcupantes;
	protected javax.swing.JLabel lblPaisDestino;
	protected javax.swing.JLabel lblPaisOrigen;
	protected javax.swing.JLabel lblPeligrosas;
	protected javax.swing.JLabel lblPoblacionDestino;
	protected javax.swing.JLabel lblPoblacionOrigen;
	protected javax.swing.JLabel lblProvinciaDestino;
	protected javax.swing.JLabel lblProvinciaOrigen;
	protected javax.swing.JLabel lblSeguro;
	protected javax.swing.JLabel lblSinConductor;
	protected javax.swing.JLabel lblTacografo;
	protected javax.swing.JLabel lblTipo;
	protected javax.swing.JLabel lblTipoPasajeros;
	protected javax.swing.JLabel lblVelocidad;
	protected javax.swing.JPanel pnlCarga;
	protected javax.swing.JPanel pnlDestinoTransporte;
	protected javax.swing.JPanel pnlInformacionCarga;
	protected javax.swing.JPanel pnlOrigenTransporte;
	protected javax.swing.JPanel pnlPasajeros;
	protected javax.swing.JPanel pnlPestCarga;
	protected javax.swing.JPanel pnlPestPasajeros;
	protected javax.swing.JPanel pnlPestVehiculo;
	protected javax.swing.JPanel pnlVehiculo;
	protected javax.swing.JTabbedPane tabVehiculosMant;
	protected javax.swing.JTextField txtMarca;
	protected javax.swing.JTextField txtMatRemolque;
	protected javax.swing.JTextField txtMatricula;
	protected javax.swing.JTextField txtMesAnyoMatriculacion;
	protected javax.swing.JTextField txtModelo;
	protected javax.swing.JTextField txtMunicipioDestino;
	protected javax.swing.JTextField txtMunicipioOrigen;
	protected javax.swing.JTextField txtNacionalidad;
	/**
	 * Despite the txt prefix this is a JSpinner, so its value comes from getValue(), not
	 * getText().
	 */
	protected javax.swing.JSpinner txtNumOcupantes;
	protected javax.swing.JTextField txtPaisDestino;
	protected javax.swing.JTextField txtPaisOrigen;
	protected javax.swing.JTextField txtPoblacionDestino;
	protected javax.swing.JTextField txtPoblacionOrigen;
	protected javax.swing.JTextField txtProvinciaDestino;
	protected javax.swing.JTextField txtProvinciaOrigen;

	/**
	 * The order of these calls matters. Every step after initComponents dereferences widget fields
	 * that only initComponents assigns.
	 */
	public DefaultJVehiculosView() {
	
		// This must come first. For example, setComponentNames calls txtMatricula.setName, which
		// would throw a NullPointerException if txtMatricula were still null.
		initComponents();

		// Names are set before translation, header formatting and combo filling, so those later
		// steps can already find widgets by name.
		setComponentNames();

		setTranslation();

		formatTableHeaders();

		llenarCombos();
	}

	/**
	 * Creates every widget first, then sets texts, sizes, borders and listeners, then builds
	 * layouts from the innermost panel outward. Vehicle fields go into pnlVehiculo, which goes
	 * into pnlPestVehiculo. Origin, destination and cargo-information panels go into pnlCarga and
	 * then pnlPestCarga. The passenger list goes into pnlPasajeros and then pnlPestPasajeros.
	 * Finally the three tabs go into tabVehiculosMant, which is the only child of this panel.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		// All components are constructed before any layout is built, because GroupLayout group
		// definitions take the component references directly.
		tabVehiculosMant = new javax.swing.JTabbedPane();
		pnlPestVehiculo = new javax.swing.JPanel();
		pnlVehiculo = new javax.swing.JPanel();
		lblMatricula = new javax.swing.JLabel();
		txtMatricula = new javax.swing.JTextField();
		lblMatRemolque = new javax.swing.JLabel();
		txtMatRemolque = new javax.swing.JTextField();
		lblFechaMatriculacion = new javax.swing.JLabel();
		txtMesAnyoMatriculacion = new javax.swing.JTextField();
		lblNumOcupantes = new javax.swing.JLabel();
		txtNumOcupantes = new javax.swing.JSpinner();
		lblMarca = new javax.swing.JLabel();
		lblModelo = new javax.swing.JLabel();
		lblColor = new javax.swing.JLabel();
		lblTipo = new javax.swing.JLabel();
		txtMarca = new javax.swing.JTextField();
		txtModelo = new javax.swing.JTextField();
		cboColor = new javax.swing.JComboBox();
		cboTipo = new javax.swing.JComboBox();
		lblMma = new javax.swing.JLabel();
		cboMma = new javax.swing.JComboBox();
		lblNacionalidad = new javax.swing.JLabel();
		txtNacionalidad = new javax.swing.JTextField();
		lblTipoPasajeros = new javax.swing.JLabel();
		cboTipoPasajeros = new javax.swing.JComboBox();
		lblEstadoVehiculo = new javax.swing.JLabel();
		cboEstadoVehiculo = new javax.swing.JComboBox();
		lblVelocidad = new javax.swing.JLabel();
		cboVelocidad = new javax.swing.JComboBox();
		lblCircunstancias = new javax.swing.JLabel();
		cboCircunstancias = new javax.swing.JComboBox();
		lblIncendiado = new javax.swing.JLabel();
		cboIncendiado = new javax.swing.JCheckBox();
		lblSeguro = new javax.swing.JLabel();
		cboSeguro = new javax.swing.JCheckBox();
		lblTacografo = new javax.swing.JLabel();
		cboTacografo = new javax.swing.JCheckBox();
		lblHorasDiarias = new javax.swing.JLabel();
		cboDescanso = new javax.swing.JCheckBox();
		lblDescanso = new javax.swing.JLabel();
		cboHorasDiarias = new javax.swing.JCheckBox();
		lblHorasContinuada = new javax.swing.JLabel();
		cboHorasContinuada = new javax.swing.JCheckBox();
		lblPeligrosas = new javax.swing.JLabel();
		cboPeligrosas = new javax.swing.JCheckBox();
		cboCirculandoParalelo = new javax.swing.JCheckBox();
		cboCirculandoArcen = new javax.swing.JCheckBox();
		pnlPestCarga = new javax.swing.JPanel();
		pnlCarga = new javax.swing.JPanel();
		pnlOrigenTransporte = new javax.swing.JPanel();
		lblPaisOrigen = new javax.swing.JLabel();
		txtPaisOrigen = new javax.swing.JTextField();
		lblProvinciaOrigen = new javax.swing.JLabel();
		lblMunicipioOrigen = new javax.swing.JLabel();
		lblPoblacionOrigen = new javax.swing.JLabel();
		txtProvinciaOrigen = new javax.swing.JTextField();
		txtMunicipioOrigen = new javax.swing.JTextField();
		txtPoblacionOrigen = new javax.swing.JTextField();
		pnlDestinoTransporte = new javax.swing.JPanel();
		lblPaisDestino = new javax.swing.JLabel();
		txtPaisDestino = new javax.swing.JTextField();
		lblProvinciaDestino = new javax.swing.JLabel();
		lblMunicipioDestino = new javax.swing.JLabel();
		lblPoblacionDestino = new javax.swing.JLabel();
		txtProvinciaDestino = new javax.swing.JTextField();
		txtMunicipioDestino = new javax.swing.JTextField();
		txtPoblacionDestino = new javax.swing.JTextField();
		pnlInformacionCarga = new javax.swing.JPanel();
		grdTablaCarga = new javax.swing.JList();
		btnConsultarCarga = new javax.swing.JButton();
		pnlPestPasajeros = new javax.swing.JPanel();
		pnlPasajeros = new javax.swing.JPanel();
		btnConsultarPasajeros = new javax.swing.JButton();
		grdTablaPasajeros = new javax.swing.JList();
		btnConductor = new javax.swing.JButton();
		lblSinConductor = new javax.swing.JLabel();
		btnCancelar = new javax.swing.JButton();
		btnGuardar = new javax.swing.JButton();

		// The 700x200 minimum keeps the vehicle panel from collapsing below that size when its tab
		// shrinks.
		pnlVehiculo.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		pnlVehiculo.setMinimumSize(new java.awt.Dimension(700, 200));
		// Accented letters in the label texts are written as Unicode escapes, so the source file
		// stays plain ASCII whatever its encoding.
		lblMatricula.setText("Matr\u00edcula:");

		// Text fields get a 20-pixel height. This matches the 20 that the vertical group below
		// passes as the fixed size of every field row.
		txtMatricula.setMinimumSize(new java.awt.Dimension(130, 20));
		txtMatricula.setPreferredSize(new java.awt.Dimension(130, 20));

		lblMatRemolque.setText("Matr\u00edcula Remolque:");
		// Passing null clears any explicitly set maximum, so the label falls back to the size its
		// look-and-feel computes.
		lblMatRemolque.setMaximumSize(null);
		lblMatRemolque.setMinimumSize(new java.awt.Dimension(128, 20));

		// Same reset as the label above: the maximum comes from the UI delegate while minimum and
		// preferred stay fixed at 130x20.
		txtMatRemolque.setMaximumSize(null);
		txtMatRemolque.setMinimumSize(new java.awt.Dimension(130, 20));
		txtMatRemolque.setPreferredSize(new java.awt.Dimension(130, 20));

		lblFechaMatriculacion.setText("Mes / A\u00f1o Matriculaci\u00f3n:");

		txtMesAnyoMatriculacion.setMinimumSize(new java.awt.Dimension(160, 20));
		txtMesAnyoMatriculacion.setPreferredSize(new java.awt.Dimension(160, 20));

		lblNumOcupantes.setText("N\u00ba Ocupantes:");

		txtNumOcupantes.setMinimumSize(new java.awt.Dimension(195, 20));
		txtNumOcupantes.setPreferredSize(new java.awt.Dimension(195, 20));

		lblMarca.setText("Marca:");

		lblModelo.setText("Modelo:");
		lblModelo.setMaximumSize(null);
		lblModelo.setMinimumSize(new java.awt.Dimension(128, 20));
		lblModelo.setPreferredSize(new java.awt.Dimension(132, 14));

		lblColor.setText("Color:");

		lblTipo.setText("Tipo de Veh\u00edculo:");
		lblTipo.setMaximumSize(null);
		// The explicit 195-pixel preferred width on lblTipo sets the shared width of the whole
		// fourth label column, through the linkSize call further down.
		lblTipo.setMinimumSize(new java.awt.Dimension(195, 14));
		lblTipo.setPreferredSize(new java.awt.Dimension(195, 14));

		txtMarca.setMinimumSize(new java.awt.Dimension(130, 20));
		txtMarca.setPreferredSize(new java.awt.Dimension(130, 20));

		txtModelo.setMaximumSize(null);
		txtModelo.setMinimumSize(new java.awt.Dimension(130, 20));
		txtModelo.setPreferredSize(new java.awt.Dimension(130, 20));

		cboColor.setMinimumSize(new java.awt.Dimension(160, 20));
		cboColor.setPreferredSize(new java.awt.Dimension(160, 20));

		// Combo widths follow their column: 130 in the first column, 160 in the third, 195 in the
		// fourth.
		cboTipo.setMinimumSize(new java.awt.Dimension(195, 20));
		cboTipo.setPreferredSize(new java.awt.Dimension(195, 20));

		lblMma.setText("MMA:");

		cboMma.setMinimumSize(new java.awt.Dimension(130, 20));
		cboMma.setPreferredSize(new java.awt.Dimension(130, 20));

		lblNacionalidad.setText("Nacionalidad:");
		lblNacionalidad.setMaximumSize(null);
		lblNacionalidad.setMinimumSize(new java.awt.Dimension(128, 20));

		txtNacionalidad.setMaximumSize(null);
		txtNacionalidad.setMinimumSize(new java.awt.Dimension(130, 20));
		txtNacionalidad.setPreferredSize(new java.awt.Dimension(130, 20));

		lblTipoPasajeros.setText("Tipo de Pasajeros:");

		cboTipoPasajeros.setMinimumSize(new java.awt.Dimension(160, 20));
		cboTipoPasajeros.setPreferredSize(new java.awt.Dimension(160, 20));

		lblEstadoVehiculo.setText("Estado del Veh\u00edculo:");

		cboEstadoVehiculo.setMinimumSize(new java.awt.Dimension(195, 20));
		cboEstadoVehiculo.setPreferredSize(new java.awt.Dimension(195, 20));

		lblVelocidad.setText("Velocidad:");

		cboVelocidad.setMinimumSize(new java.awt.Dimension(130, 20));
		cboVelocidad.setPreferredSize(new java.awt.Dimension(130, 20));

		lblCircunstancias.setText("Circunstancias especiales:");

		// 296 pixels lets this combo span the second and third columns together, where the
		// horizontal group places it.
		cboCircunstancias.setMinimumSize(new java.awt.Dimension(296, 20));
		cboCircunstancias.setPreferredSize(new java.awt.Dimension(296, 20));

		cboIncendiado.setText("Incendiado");
		cboIncendiado.setMinimumSize(new java.awt.Dimension(90, 20));
		cboIncendiado.setPreferredSize(new java.awt.Dimension(90, 20));

		cboSeguro.setText("Seguro Oblig.");

		cboTacografo.setText("Le\u00eddo Tac\u00f3grafo");
		cboTacografo.setMinimumSize(new java.awt.Dimension(130, 20));
		cboTacografo.setPreferredSize(new java.awt.Dimension(130, 20));

		// The text of cboHorasDiarias is set here and its sizes a few lines later. Order does not
		// matter, because layout reads these values only when the panel is laid out.
		cboHorasDiarias.setText("Superadas horas diarias");

		cboDescanso.setMinimumSize(new java.awt.Dimension(130, 20));
		cboDescanso.setPreferredSize(new java.awt.Dimension(130, 20));
		cboDescanso.setText("Respeto descanso diario");

		cboHorasDiarias.setMinimumSize(new java.awt.Dimension(160, 20));
		cboHorasDiarias.setPreferredSize(new java.awt.Dimension(160, 20));

		cboHorasContinuada.setText("Superadas horas continuada");

		cboPeligrosas.setText("Trasnp. M.P.");
		cboPeligrosas.setMinimumSize(new java.awt.Dimension(130, 20));
		cboPeligrosas.setPreferredSize(new java.awt.Dimension(130, 20));

		cboCirculandoParalelo.setText("Circulando Paralelo");
		cboCirculandoParalelo.setMinimumSize(new java.awt.Dimension(130, 20));
		cboCirculandoParalelo.setPreferredSize(new java.awt.Dimension(130, 20));

		cboCirculandoArcen.setText("Circul. arc\u00e9n fuera de pista");
		cboCirculandoArcen.setMinimumSize(new java.awt.Dimension(160, 20));
		cboCirculandoArcen.setPreferredSize(new java.awt.Dimension(160, 20));

		// The layout is created for pnlVehiculo and installed on that same panel. GroupLayout
		// requires the host passed to its constructor to be the container that uses it.
		GroupLayout pnlVehiculoLayout = new GroupLayout(pnlVehiculo);
		pnlVehiculo.setLayout(pnlVehiculoLayout);
		// Left to right, the horizontal group holds four columns. Column one holds plate, make,
		// MMA, speed, tachograph and dangerous goods. Next comes a block that is either columns
		// two and three side by side, or the circumstances label and combo spanning both at 297.
		// After a fixed 6-pixel gap comes column four: type, state, occupants and continuous
		// hours, topped by two narrow sub-columns (109 and 89) for burned and insurance. Each
		// element's maximum is Short.MAX_VALUE, so extra panel width stretches the columns rather
		// than leaving space at the right.
		pnlVehiculoLayout.setHorizontalGroup(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING, pnlVehiculoLayout.createSequentialGroup().addContainerGap()
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
								.add(lblPeligrosas, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
								.add(cboTacografo, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
								.add(lblTacografo, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
								.add(cboVelocidad, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
								.add(lblVelocidad, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
								.add(cboMma, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
								.add(lblMma, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
								.add(txtMarca, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
								.add(lblMarca, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
								.add(txtMatricula, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
								.add(lblMatricula, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
								.add(cboPeligrosas, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout
								.createParallelGroup(GroupLayout.LEADING).add(pnlVehiculoLayout
										.createSequentialGroup()
										.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
												.add(cboCirculandoParalelo, GroupLayout.DEFAULT_SIZE, 131,
														Short.MAX_VALUE)
												.add(lblHorasDiarias, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
												.add(lblNacionalidad, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
												.add(txtModelo, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
												.add(lblModelo, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
												.add(txtMatRemolque, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
												.add(lblMatRemolque, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
												.add(cboDescanso, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
												.add(txtNacionalidad, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
												.add(lblTipoPasajeros, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(lblColor, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(lblDescanso, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(lblFechaMatriculacion, GroupLayout.DEFAULT_SIZE, 160,
														Short.MAX_VALUE)
												.add(txtMesAnyoMatriculacion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.add(cboColor, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(cboTipoPasajeros, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(cboHorasDiarias, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(cboCirculandoArcen, GroupLayout.DEFAULT_SIZE, 160,
														Short.MAX_VALUE)))
								.add(pnlVehiculoLayout.createSequentialGroup().add(lblCircunstancias,
										GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED))
								.add(cboCircunstancias, GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE))
						.add(6, 6, 6)
						.add(pnlVehiculoLayout
								.createParallelGroup(GroupLayout.LEADING).add(pnlVehiculoLayout.createSequentialGroup()
										.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
												.add(cboIncendiado, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
												.add(lblIncendiado, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
												.add(cboSeguro, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
												.add(lblSeguro, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)))
								.add(lblTipo, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)
								.add(lblEstadoVehiculo, GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE)
								.add(lblHorasContinuada, GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE)
								.add(lblNumOcupantes, GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE)
								.add(cboHorasContinuada, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
								.add(cboEstadoVehiculo, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
								.add(cboTipo, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
								.add(txtNumOcupantes, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE))
						.addContainerGap()));
		// linkSize gives every listed label the largest preferred width in the set. Since lblTipo
		// prefers 195, lblEstadoVehiculo, lblHorasContinuada and lblNumOcupantes also report at
		// least 195 wide, and column four lines up.
		pnlVehiculoLayout.linkSize(new java.awt.Component[] { lblEstadoVehiculo, lblHorasContinuada, lblNumOcupantes,
				lblTipo }, GroupLayout.HORIZONTAL);

		// This links the labels of the second column (trailer plate, model, nationality and the
		// daily-hours label) to one common width.
		pnlVehiculoLayout.linkSize(new java.awt.Component[] { lblHorasDiarias, lblMatRemolque, lblModelo,
				lblNacionalidad }, GroupLayout.HORIZONTAL);

		// This links the labels of the third column (registration date, colour, passenger type and
		// rest label) to one common width.
		pnlVehiculoLayout.linkSize(new java.awt.Component[] { lblColor, lblDescanso, lblFechaMatriculacion,
				lblTipoPasajeros }, GroupLayout.HORIZONTAL);

		// This links the six labels of the first column, so plate, make, MMA, speed, tachograph
		// and dangerous-goods labels share one width.
		pnlVehiculoLayout.linkSize(new java.awt.Component[] { lblMarca, lblMatricula, lblMma, lblPeligrosas,
				lblTacografo, lblVelocidad }, GroupLayout.HORIZONTAL);

		// Top to bottom, the rows alternate a label row and a field row. Each field uses
		// PREFERRED_SIZE, 20, PREFERRED_SIZE, so minimum, preferred and maximum height are all 20
		// and fields never stretch vertically. Speed and circumstances labels align on their text
		// baseline. Burned and insurance each stack label over checkbox in their own sequence.
		// cboHorasContinuada shares the tachograph row. The closing container gap has a minimum of
		// 20 and no maximum, so extra height collects at the bottom and the rows stay packed at
		// the top.
		pnlVehiculoLayout.setVerticalGroup(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
				.add(pnlVehiculoLayout.createSequentialGroup().addContainerGap()
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING).add(lblMatricula)
								.add(lblMatRemolque, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lblNumOcupantes)
								.add(lblFechaMatriculacion))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
								.add(txtMatricula, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).add(txtMatRemolque,
										GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.add(txtMesAnyoMatriculacion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.add(txtNumOcupantes, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING).add(lblMarca)
								.add(lblModelo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lblColor)
								.add(lblTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
								.add(txtMarca, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).add(txtModelo, GroupLayout.PREFERRED_SIZE, 20,
										GroupLayout.PREFERRED_SIZE)
								.add(cboTipo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).add(cboColor,
										GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING).add(lblMma)
								.add(lblNacionalidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lblTipoPasajeros).add(lblEstadoVehiculo))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
								.add(cboMma, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.add(cboEstadoVehiculo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.add(cboTipoPasajeros, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.add(txtNacionalidad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout
								.createParallelGroup(GroupLayout.LEADING).add(pnlVehiculoLayout.createParallelGroup(GroupLayout.TRAILING)
										.add(pnlVehiculoLayout.createSequentialGroup()
												.add(pnlVehiculoLayout
														.createParallelGroup(GroupLayout.BASELINE)
														.add(lblVelocidad).add(lblCircunstancias))
												.addPreferredGap(LayoutStyle.RELATED)
												.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
														.add(cboCircunstancias, GroupLayout.PREFERRED_SIZE, 20,
																GroupLayout.PREFERRED_SIZE)
														.add(cboVelocidad, GroupLayout.PREFERRED_SIZE, 20,
																GroupLayout.PREFERRED_SIZE)))
										.add(pnlVehiculoLayout.createSequentialGroup().add(lblSeguro)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(cboSeguro, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
								.add(pnlVehiculoLayout.createSequentialGroup().add(lblIncendiado)
										.addPreferredGap(LayoutStyle.RELATED).add(cboIncendiado, GroupLayout.PREFERRED_SIZE, 20,
												GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING).add(lblTacografo)
								.add(lblHorasDiarias).add(lblDescanso).add(lblHorasContinuada))
						.add(4, 4, 4)
						.add(pnlVehiculoLayout
								.createParallelGroup(GroupLayout.LEADING).add(pnlVehiculoLayout.createSequentialGroup()
										.add(pnlVehiculoLayout
												.createParallelGroup(GroupLayout.LEADING).add(cboTacografo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
												.add(cboHorasDiarias, GroupLayout.PREFERRED_SIZE, 20,
														GroupLayout.PREFERRED_SIZE)
												.add(cboDescanso, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.RELATED).add(pnlVehiculoLayout.createParallelGroup(GroupLayout.LEADING)
												.add(lblPeligrosas))
										.add(6, 6, 6)
										.add(pnlVehiculoLayout
												.createParallelGroup(GroupLayout.LEADING).add(cboPeligrosas, GroupLayout.PREFERRED_SIZE, 20,
														GroupLayout.PREFERRED_SIZE)
												.add(cboCirculandoArcen, GroupLayout.PREFERRED_SIZE, 20,
														GroupLayout.PREFERRED_SIZE)
												.add(cboCirculandoParalelo, GroupLayout.PREFERRED_SIZE, 20,
														GroupLayout.PREFERRED_SIZE)))
								.add(cboHorasContinuada, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(20, Short.MAX_VALUE)));
		// Each tab page wraps its bordered content panel with container gaps on all four sides and
		// lets it stretch without limit. The carga and pasajeros tab pages below repeat this same
		// pattern.
		GroupLayout pnlPestVehiculoLayout = new GroupLayout(pnlPestVehiculo);
		pnlPestVehiculo.setLayout(pnlPestVehiculoLayout);
		pnlPestVehiculoLayout.setHorizontalGroup(pnlPestVehiculoLayout.createParallelGroup(GroupLayout.LEADING).add(
				pnlPestVehiculoLayout.createSequentialGroup().addContainerGap().add(pnlVehiculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addContainerGap()));
		pnlPestVehiculoLayout.setVerticalGroup(pnlPestVehiculoLayout.createParallelGroup(GroupLayout.LEADING).add(
				pnlPestVehiculoLayout.createSequentialGroup().addContainerGap().add(pnlVehiculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addContainerGap()));
		// Added first, so this tab has index 0. Carga becomes 1 and Pasajeros 2 in the order of
		// the addTab calls.
		tabVehiculosMant.addTab("Veh\u00edculo", pnlPestVehiculo);

		pnlCarga.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		// A titled etched border names the group; the same style is used for the destination and
		// cargo-information panels.
		pnlOrigenTransporte.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createEtchedBorder(), "Origen Transporte"));
		lblPaisOrigen.setText("Pa\u00eds:");

		lblProvinciaOrigen.setText("Provincia:");

		lblMunicipioOrigen.setText("Municipio:");

		lblPoblacionOrigen.setText("Poblaci\u00f3n:");

		// Four label-over-field columns for country, province, municipality and town, with
		// preferred field widths of 112, 112, 153 and 217. All four can stretch, so the town field
		// is not the only one that absorbs extra width.
		GroupLayout pnlOrigenTransporteLayout = new GroupLayout(pnlOrigenTransporte);
		pnlOrigenTransporte.setLayout(pnlOrigenTransporteLayout);
		pnlOrigenTransporteLayout.setHorizontalGroup(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.LEADING).add(pnlOrigenTransporteLayout
				.createSequentialGroup().addContainerGap()
				.add(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(txtPaisOrigen, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
						.add(lblPaisOrigen))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(txtProvinciaOrigen, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
						.add(lblProvinciaOrigen))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(txtMunicipioOrigen, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
						.add(lblMunicipioOrigen))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(lblPoblacionOrigen).add(txtPoblacionOrigen, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE))
				.addContainerGap()));
		// Labels and fields each form one baseline-aligned row. There is no top container gap, and
		// the bottom gap is at least 5 and may grow, which fits inside the 70-pixel height
		// pnlCarga gives this panel.
		pnlOrigenTransporteLayout.setVerticalGroup(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.LEADING).add(pnlOrigenTransporteLayout
				.createSequentialGroup()
				.add(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(lblPaisOrigen).add(lblProvinciaOrigen).add(lblMunicipioOrigen).add(lblPoblacionOrigen))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlOrigenTransporteLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(txtPaisOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(txtProvinciaOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(txtMunicipioOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(txtPoblacionOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(5, Short.MAX_VALUE)));
		// Same structure as the origin panel, with its own field set.
		pnlDestinoTransporte.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createEtchedBorder(), "Destino Transporte"));
		lblPaisDestino.setText("Pa\u00eds:");

		lblProvinciaDestino.setText("Provincia:");

		lblMunicipioDestino.setText("Municipio:");

		lblPoblacionDestino.setText("Poblaci\u00f3n:");

		GroupLayout pnlDestinoTransporteLayout = new GroupLayout(pnlDestinoTransporte);
		pnlDestinoTransporte.setLayout(pnlDestinoTransporteLayout);
		pnlDestinoTransporteLayout.setHorizontalGroup(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDestinoTransporteLayout
				.createSequentialGroup().addContainerGap()
				.add(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(txtPaisDestino, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
						.add(lblPaisDestino))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(txtProvinciaDestino, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
						.add(lblProvinciaDestino))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(txtMunicipioDestino, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
						.add(lblMunicipioDestino))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.LEADING)
						.add(lblPoblacionDestino).add(txtPoblacionDestino, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE))
				.addContainerGap()));
		// Matches the origin vertical group except for a bottom gap minimum of 6 instead of 5, in
		// line with the 71-pixel height given to this panel.
		pnlDestinoTransporteLayout.setVerticalGroup(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDestinoTransporteLayout
				.createSequentialGroup()
				.add(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(lblPaisDestino).add(lblProvinciaDestino).add(lblMunicipioDestino).add(lblPoblacionDestino))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(pnlDestinoTransporteLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(txtPaisDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(txtProvinciaDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(txtMunicipioDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(txtPoblacionDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(6, Short.MAX_VALUE)));
		pnlInformacionCarga.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createEtchedBorder(), "Informaci\u00f3n de la carga"));
		// Minimum width is 80 and preferred is 77. The layout below adds the button as
		// PREFERRED_SIZE, 80, PREFERRED_SIZE, so it is laid out at exactly 80 whatever its own
		// preferred width says.
		btnConsultarCarga.setText("Consultar");
		btnConsultarCarga.setMinimumSize(new java.awt.Dimension(80, 23));
		btnConsultarCarga.setPreferredSize(new java.awt.Dimension(77, 23));
		// Each anonymous listener only forwards the event to a private handler method, so
		// behaviour changes belong in those handlers, not here.
		btnConsultarCarga.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConsultarCargaActionPerformed(evt);
			}
		});

		GroupLayout pnlInformacionCargaLayout = new GroupLayout(pnlInformacionCarga);
		pnlInformacionCarga.setLayout(pnlInformacionCargaLayout);
		// The cargo list is pinned at 526 pixels wide with equal minimum and maximum, so widening
		// the tab does not widen the list. Only the trailing container gap can absorb the extra
		// width.
		pnlInformacionCargaLayout.setHorizontalGroup(pnlInformacionCargaLayout.createParallelGroup(GroupLayout.LEADING).add(
				pnlInformacionCargaLayout.createSequentialGroup().addContainerGap()
						.add(grdTablaCarga, GroupLayout.PREFERRED_SIZE, 526, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
						.add(btnConsultarCarga, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// The list starts at 87 pixels high and grows with the panel, while the button keeps its
		// preferred height at the top of the row. There is no top container gap, only a bottom
		// one.
		pnlInformacionCargaLayout.setVerticalGroup(pnlInformacionCargaLayout.createParallelGroup(GroupLayout.LEADING).add(pnlInformacionCargaLayout
				.createSequentialGroup().add(pnlInformacionCargaLayout.createParallelGroup(GroupLayout.LEADING)
						.add(btnConsultarCarga, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(grdTablaCarga, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
				.addContainerGap()));
		GroupLayout pnlCargaLayout = new GroupLayout(pnlCarga);
		pnlCarga.setLayout(pnlCargaLayout);
		// The three sub-panels stack in one trailing-aligned column. Each one is added LEADING
		// with an unlimited maximum, so all take the full available width.
		pnlCargaLayout.setHorizontalGroup(pnlCargaLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				pnlCargaLayout.createSequentialGroup().addContainerGap().add(pnlCargaLayout
						.createParallelGroup(GroupLayout.TRAILING)
						.add(GroupLayout.LEADING, pnlInformacionCarga, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(GroupLayout.LEADING, pnlDestinoTransporte, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(GroupLayout.LEADING, pnlOrigenTransporte, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		// The origin and destination panels are fixed at 70 and 71 pixels high. The
		// cargo-information panel has an unlimited maximum, so it takes all remaining height.
		pnlCargaLayout.setVerticalGroup(pnlCargaLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCargaLayout.createSequentialGroup().addContainerGap()
				.add(pnlOrigenTransporte, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
				.add(pnlDestinoTransporte, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
				.add(pnlInformacionCarga, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		GroupLayout pnlPestCargaLayout = new GroupLayout(pnlPestCarga);
		pnlPestCarga.setLayout(pnlPestCargaLayout);
		pnlPestCargaLayout.setHorizontalGroup(pnlPestCargaLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPestCargaLayout.createSequentialGroup()
				.addContainerGap().add(pnlCarga, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		pnlPestCargaLayout.setVerticalGroup(pnlPestCargaLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPestCargaLayout.createSequentialGroup()
				.addContainerGap().add(pnlCarga, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		tabVehiculosMant.addTab("Carga", pnlPestCarga);

		// The passenger tab is one bordered panel with a list and a single Consultar button beside
		// it.
		pnlPasajeros.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		btnConsultarPasajeros.setText("Consultar");
		btnConsultarPasajeros.setMinimumSize(new java.awt.Dimension(80, 23));
		btnConsultarPasajeros.setPreferredSize(new java.awt.Dimension(77, 23));
		// Like the cargo button, this forwards to a handler that opens the passenger maintenance.
		btnConsultarPasajeros.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConsultarPasajerosActionPerformed(evt);
			}
		});

		GroupLayout pnlPasajerosLayout = new GroupLayout(pnlPasajeros);
		pnlPasajeros.setLayout(pnlPasajerosLayout);
		// Unlike the cargo list, this list prefers 558 but may grow, so widening the tab widens
		// the list while the button stays at 80.
		pnlPasajerosLayout.setHorizontalGroup(pnlPasajerosLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				pnlPasajerosLayout.createSequentialGroup().addContainerGap()
						.add(grdTablaPasajeros, GroupLayout.DEFAULT_SIZE, 558, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED)
						.add(btnConsultarPasajeros, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// The list starts at 277 pixels high and stretches. The button keeps its preferred height
		// aligned to the top.
		pnlPasajerosLayout.setVerticalGroup(pnlPasajerosLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPasajerosLayout.createSequentialGroup()
				.addContainerGap().add(pnlPasajerosLayout.createParallelGroup(GroupLayout.LEADING)
						.add(grdTablaPasajeros, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
						.add(btnConsultarPasajeros, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap()));
		GroupLayout pnlPestPasajerosLayout = new GroupLayout(pnlPestPasajeros);
		pnlPestPasajeros.setLayout(pnlPestPasajerosLayout);
		pnlPestPasajerosLayout.setHorizontalGroup(pnlPestPasajerosLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPestPasajerosLayout
				.createSequentialGroup().addContainerGap().add(pnlPasajeros, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap()));
		pnlPestPasajerosLayout.setVerticalGroup(pnlPestPasajerosLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPestPasajerosLayout
				.createSequentialGroup().addContainerGap().add(pnlPasajeros, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap()));
		tabVehiculosMant.addTab("Pasajeros", pnlPestPasajeros);

		// Sizes match the other buttons: minimum 80 and preferred 77 by 23.
		btnConductor.setText("Conductor...");
		btnConductor.setMinimumSize(new java.awt.Dimension(80, 23));
		btnConductor.setPreferredSize(new java.awt.Dimension(77, 23));
		btnConductor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConductorActionPerformed(evt);
			}
		});

		lblSinConductor.setText("(SIN CONDUCTOR)");

		// Only a minimum size is set here, so the preferred size of Cancelar comes from its text
		// and look-and-feel.
		btnCancelar.setText("Cancelar");
		btnCancelar.setMinimumSize(new java.awt.Dimension(80, 23));
		btnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});

		btnGuardar.setText("Guardar");
		btnGuardar.setMinimumSize(new java.awt.Dimension(80, 23));
		btnGuardar.setPreferredSize(new java.awt.Dimension(77, 23));
		btnGuardar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnGuardarActionPerformed(evt);
			}
		});

		// The root layout places only the tabbed pane. btnConductor, lblSinConductor, btnCancelar
		// and btnGuardar are configured above but not added to this layout.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The tabbed pane prefers 693 pixels wide, can grow without limit, and keeps container
		// gaps on both sides.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING)
						.add(GroupLayout.LEADING, tabVehiculosMant, GroupLayout.DEFAULT_SIZE, 693, Short.MAX_VALUE)).addContainerGap()));
		// The vertical sequence has a top container gap but none at the bottom. The tabbed pane
		// prefers 353 pixels and takes any extra height.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap()
				.add(tabVehiculosMant, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)));
	}// GEN-END:initComponents

	/**
	 * This runs on the event dispatch thread when Conductor is pressed, and hands control to
	 * abrirMantenimientoConductor.
	 */
	private void btnConductorActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnConductorActionPerformed
		abrirMantenimientoConductor();

	}// GEN-LAST:event_btnConductorActionPerformed

	/**
	 * Pressing Cancelar goes straight to cerrarVentana, with no other state change in this
	 * handler.
	 */
	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnCancelarActionPerformed
		cerrarVentana();
	}// GEN-LAST:event_btnCancelarActionPerformed

	/**
	 * The Guardar listener registered in initComponents calls this handler.
	 */
	private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnGuardarActionPerformed
		
	}// GEN-LAST:event_btnGuardarActionPerformed

	/**
	 * Pressing Consultar on the cargo tab goes to abrirMantenimientoCarga.
	 */
	private void btnConsultarCargaActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnConsultarCargaActionPerformed
		abrirMantenimientoCarga();
	}// GEN-LAST:event_btnConsultarCargaActionPerformed

	/**
	 * Pressing Consultar on the passenger tab goes to abrirMantenimientoPasajeros.
	 */
	private void btnConsultarPasajerosActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnConsultarPasajerosActionPerformed
		abrirMantenimientoPasajeros();
	}// GEN-LAST:event_btnConsultarPasajerosActionPerformed

	/**
	 * Public entry point taking an accident code as text and a vehicle number as an int. This is
	 * the same pair, in the same order, that both SQL constants bind to their two placeholders.
	 */
	public void show(String rsCodAccidente, int rsCodVehiculo) {

	}

	private void setModo() {
		
	}



	private void updateTitle() {
	}

	private void activarPresentacion() {

	}

	private void setTranslation() {
	}

	private void formatTableHeaders() {
	}

	private void llenarCombos() {
	}

	/**
	 * Assigns a distinct string name to each input widget so code can identify a component through
	 * getName(). Labels, lists, buttons, txtMesAnyoMatriculacion and cboMma receive no name here.
	 * The names are all different from each other, so a lookup by name matches at most one widget.
	 */
	private void setComponentNames() {

		txtMatricula.setName("matricula");
		txtMatRemolque.setName("matriculaRemolque");
		txtNumOcupantes.setName("numOcupantes");
		txtMarca.setName("marca");
		txtModelo.setName("modelo");
		cboColor.setName("color");
		cboTipo.setName("tipoVehiculo");
		txtNacionalidad.setName("nacionalidad");
		cboTipoPasajeros.setName("tipoPasajero");
		cboEstadoVehiculo.setName("estadoVehiculo");
		cboVelocidad.setName("velocidad");
		cboCircunstancias.setName("circunsEspeciales");
		cboIncendiado.setName("vehiculoIncendiado");
		cboSeguro.setName("seguroObligatorio");
		cboTacografo.setName("leidoTacografo");
		cboDescanso.setName("respetoDescansoDiario");
		cboHorasDiarias.setName("superadoNumHorasDiarias");
		cboHorasContinuada.setName("superadoNumHorasContinuada");
		cboPeligrosas.setName("transpMP");
		cboCirculandoParalelo.setName("circulandoParalelo");
		cboCirculandoArcen.setName("circulandoArcenFPista");
		txtPaisOrigen.setName("paisOrigen");
		txtProvinciaOrigen.setName("provinciaOrigen");
		txtMunicipioOrigen.setName("municipioOrigen");
		txtPoblacionOrigen.setName("poblacionOrigen");
		txtPaisDestino.setName("paisDestino");
		txtProvinciaDestino.setName("provinciaDestino");
		txtMunicipioDestino.setName("municipioDestino");
		txtPoblacionDestino.setName("poblacionDestino");

	}

	/**
	 * Takes the Vehiculo to display and ends by calling activarPresentacion. Because it declares
	 * throws Exception, every caller must catch or rethrow a checked exception.
	 */
	private void mostrarDatosVehiculo(Vehiculo roVehiculo) throws Exception {
		
		activarPresentacion();
	}


	


	private void cerrarVentana() {
	}

	private void abrirMantenimientoConductor() {
	}

	private void abrirMantenimientoPasajeros() {
	}

	private void abrirMantenimientoCarga() {
	}

	/**
	 * Public method with a JTable and an error-message string as parameters; callers invoke it
	 * through this signature.
	 */
	public void finished(JTable source, String msgError) {
	}
}

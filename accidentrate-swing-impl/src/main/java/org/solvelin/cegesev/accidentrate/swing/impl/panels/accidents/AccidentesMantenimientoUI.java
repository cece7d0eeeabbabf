/*
 * Builds a Swing entry form for one road accident and keeps its linked controls consistent while
 * the user edits it. The constructor depends on a fixed order: initComponents creates and lays out
 * every control, then the button groups are filled, the panels that do not match the default
 * options are hidden, and each control gets the name by which it is known apart from its field.
 * After construction, every state change arrives through listeners. Choosing an accident type
 * empties the subtype combos of the type left behind, and the two collision options pull the type
 * to Salida de la vía. The intersection and zone options decide, by visibility, which of two
 * stacked panels shows. activarPresentacion recomputes button enablement from the row selection of
 * the three grids, and saving runs into saveAccidente from either the Guardar button or a Yes
 * answer in pedirConfirmacionGuardar.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.text.MaskFormatter;

import org.solvelin.andami.ui.mdiManager.WindowInfo;
import org.solvelin.cegesev.accidentrate.entities.Accidente;
import org.omg.CORBA.portable.ApplicationException;

/**
 * Swing form for one accident record, split across six tabs. It is its own ActionListener: once
 * bVentanaCargada is true, each event refreshes which buttons are enabled. Many controls come in
 * dependent pairs, such as an option with its subtype combo or an option with its panel. The item
 * handlers below keep each pair in step.
 */
public class AccidentesMantenimientoUI extends JPanel
implements ActionListener
{
	/**
	 * JPanel is Serializable through java.awt.Component, so the class carries a stream version
	 * identifier. Declaring it fixes the value at 1 instead of letting the runtime derive one from
	 * the shape of the class. Adding or removing a field therefore does not, by itself, change the
	 * identifier that a serialized form is checked against.
	 */
	private static final long serialVersionUID = 1L;

	
	//***** CONSTANTES ***************************************************************
	private final String WINDOW_TITLE = "tit_AccidentesMantenimientoUI";
	/**
	 * Parent for every dialog this panel opens. While it is null, the dialogs have no owner and
	 * are centred on the screen.
	 */
	private JInternalFrame moInternalFrame = null;
	/**
	 * These three strings and WINDOW_TITLE are final but not static, so each panel instance
	 * carries its own copy. Their values use the same lower-case, underscore-separated form as the
	 * msg_ strings passed to the dialogs further down.
	 */
	private final String LBL_SELECCIONADOS				= "lbl_seleccionados";
	private final String LBL_BTNCANCELAR				= "lbl_btnCancelar";
	private final String LBL_BTNCERRAR					= "lbl_btnCerrar";
	/**
	 * Static and initialised with a literal, so it is a compile-time constant. It is therefore
	 * available when the instance initializer of moSimpleDateFormat, just below, builds its
	 * formatter from it.
	 */
	private static final String FMT_HORA				= "HH:mm";
	/**
	 * HH is the 0-23 hour, so 9:05 in the evening is written "21:05"; the pattern "hh" would give
	 * "09:05". SimpleDateFormat is not thread-safe, so this per-panel instance should stay on the
	 * event thread.
	 */
	private SimpleDateFormat moSimpleDateFormat = new SimpleDateFormat(FMT_HORA);

	//***** ATRIBUTOS ***************************************************************
	private static AccidentesMantenimientoUI moInstance = null;
	/**
	 * While false, actionPerformed and textChanged return at once, so events raised while the form
	 * is being filled do not enable buttons. It starts false.
	 */
	private boolean bVentanaCargada = false;
	private boolean bCerrarConexionAlSalir = false;
	/**
	 * Set only by getPermisosUsuario.
	 */
	private boolean bPermisoGeocodificar = false;

	/**
	 * All four lists are created empty with the instance and are raw ArrayLists, so they accept
	 * elements of any type. A raw ArrayList is also what updateComboSubtipoAccidenteSalidaVia
	 * takes. That method copies the list's elements into a new combo model through toArray, and
	 * the combo's default renderer then shows each element through its toString.
	 */
	private ArrayList alSubtiposSalidaViaCCI = new ArrayList();
	private ArrayList alSubtiposSalidaViaCCD = new ArrayList();
	private ArrayList alSubtiposSalidaViaSCI = new ArrayList();
	private ArrayList alSubtiposSalidaViaSCD = new ArrayList();

	private int numImagenesAccidente = 0;


	//***** CONSTRUCTOR *************************************************************
	/**
	 * Constructor 
	 */
	public AccidentesMantenimientoUI() {
		//Inicializaciones de Componentes
		initComponents();
		// initComponents gives the three counter labels a fixed eight-character text. They are
		// blanked here so nothing shows until a count is written into them.
		lblContadorVehiculos.setText("");
		// The three counter labels are laid out at a fixed 231 px width, aligned to the trailing
		// edge of their grids. Blanking their text here does not change the layout. When a count
		// is written later, its text appears at the right edge without moving the grids or the
		// Consultar buttons.
		lblContadorConductores.setText("");
		lblContadorPeatones.setText("");

		//Inicialización Avanzada de Componentes
		MaskFormatter formatter = null;
		// The mask "###" accepts exactly three digits, and '0' fills the positions not yet typed.
		// MaskFormatter throws ParseException only for an invalid mask. The catch is empty, so
		// with a bad mask formatter simply stays null.
		try{
			// In a MaskFormatter pattern, each '#' accepts only a character for which
			// Character.isDigit is true. A field using this formatter therefore rejects letters or
			// signs at each of its three positions.
			formatter = new MaskFormatter("###");
			formatter.setPlaceholderCharacter('0');
		} catch (ParseException e){
		}

		//Grupos
		btnGroupTipoAccidente.add(optAtropello);
		// None of the six accident-type options starts selected, so this group starts empty. Once
		// the user picks a type, clicking cannot return the group to no selection.
		btnGroupTipoAccidente.add(optColisionConObstaculo);
		// When the user picks an option in this group, ButtonGroup first deselects the previous
		// option and only then selects the new one. The old option's DESELECTED handler has
		// therefore already cleared its combo when the new option's SELECTED event arrives. For
		// example, moving from Atropello to Salida de la vía empties cboAtropello before
		// optSalidaViaItemStateChanged picks a default collision option.
		btnGroupTipoAccidente.add(optColisionVehiculoEnMarcha);
		btnGroupTipoAccidente.add(optSalidaVia);
		btnGroupTipoAccidente.add(optVuelcoEnCalzada);
		btnGroupTipoAccidente.add(optOtroTipoAccidente);

		// The collision group starts empty and is kept empty while optSalidaVia is not selected.
		// See resetOptionsColision for how it is cleared.
		btnGroupColision.add(optConColision);
		btnGroupColision.add(optSinColision);

		// Initial visibility must match the default option set in initComponents, where
		// optConInterseccion is selected. alternarPanelesInterseccion only runs on a change, so it
		// does not set the starting state. If that default changes, change this line with it.
		pnlSinInterseccion.setVisible(false);
		// Removes the black line border initComponents put on the holder panel; the titled border
		// of pnlDatosInterseccion frames the area instead.
		pnlDatosInterseccionAux.setBorder(null);
		// optConInterseccion is already selected when it joins the empty group, so it becomes the
		// group's selection. Adding buttons to a group raises no item events.
		btnGroupInterseccion.add(optConInterseccion);
		// optSinInterseccion joins unselected. From here on the group always has exactly one
		// intersection option selected. Clicking a selected radio button in a ButtonGroup leaves
		// it selected, so the user can switch options but can never reach a state with neither
		// selected.
		btnGroupInterseccion.add(optSinInterseccion);

		// Same pairing as the intersection panels. pnlUrbana starts hidden because optCarretera is
		// the default selection set in initComponents.
		pnlUrbana.setVisible(false);
		// Removes the line border initComponents set on the zone holder panel.
		pnlZonaAux.setBorder(null);
		// Same arrangement as the intersection group: optCarretera, already selected in
		// initComponents, becomes this group's selection as it is added, and optUrbana joins
		// unselected. alternarPanelesZona does not run here, so the hidden pnlUrbana set just
		// above stays as written until the user changes the zone.
		btnGroupZona.add(optCarretera);
		btnGroupZona.add(optUrbana);

		//Leer Permisos
		getPermisosUsuario();

		// setComponentNames touches every named control, so it must run after initComponents has
		// created them.
		setComponentNames();
		setTranslation();
	}


	/**
	 * Gets the window profile used to show the window
	 */
	public Object getWindowProfile() {
		// solveLin's Andami window manager asks the window for this profile. DIALOG_PROFILE has it
		// shown as a dialog.
		return WindowInfo.DIALOG_PROFILE;
	}


	/**
	 * Metodo para obtener los permisos del usuario actual para realizar 
	 * las distintas acciones correspondientes a esta ventana.
	 */
	private void getPermisosUsuario()
	{
		// Grants the permission unconditionally; the result does not depend on the current user.
		bPermisoGeocodificar = true;
	}


	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		// <editor-fold defaultstate="collapsed" desc="Generated Code">
		btnGroupInterseccion = new javax.swing.ButtonGroup();
		// Every component is constructed first. Texts, sizes, listeners and layouts follow, and
		// button groups, names and initial visibility are set by the constructor afterwards. All
		// of that depends on these objects existing.
		btnGroupTipoAccidente = new javax.swing.ButtonGroup();
		// The four button groups are only instantiated here and receive no members until the
		// constructor adds them after initComponents returns. While this method runs, no radio
		// button is linked to another. That is why optConInterseccion and optCarretera can be
		// selected below without affecting any other option.
		btnGroupColision = new javax.swing.ButtonGroup();
		btnGroupZona = new javax.swing.ButtonGroup();
		// pnlCodAccidente is the header strip that the panel's own layout, at the end of this
		// method, places above the tab pane. It lies outside every tab, so the code, type, state
		// and road ownership stay visible whichever tab is chosen.
		pnlCodAccidente = new javax.swing.JPanel();
		lblCodAccidente = new javax.swing.JLabel();
		txtCodAccidente = new javax.swing.JTextField();
		cboAccidenteTipo = new javax.swing.JComboBox();
		lblEstado = new javax.swing.JLabel();
		cboEstado = new javax.swing.JComboBox();
		lblTitularidad = new javax.swing.JLabel();
		cboTitularidad = new javax.swing.JComboBox();
		// The tab pane receives its tab panels through addTab calls spread through this method.
		// Each call comes after that tab's inner layout is complete, so each tab is fully built
		// when it is added.
		tabDatosAccidente = new javax.swing.JTabbedPane();
		tabDatosGenerales = new javax.swing.JPanel();
		pnlDatosGenerales = new javax.swing.JPanel();
		lblContabilizable = new javax.swing.JLabel();
		cboContabilizable = new javax.swing.JComboBox();
		lblOperacionEspecial = new javax.swing.JLabel();
		cboOperacionEspecial = new javax.swing.JComboBox();
		lblJuzgado = new javax.swing.JLabel();
		txtJuzgado = new javax.swing.JTextField();
		lblFechaEnvioJuzgado = new javax.swing.JLabel();
		datFechaEnvioJuzgado = new javax.swing.JSpinner();
		lblTipoDia = new javax.swing.JLabel();
		cboTipoDia = new javax.swing.JComboBox();
		datFechaAccidente = new javax.swing.JSpinner();
		lblFechaAccidente = new javax.swing.JLabel();
		lblFechaModificacion = new javax.swing.JLabel();
		datFechaModificacion = new javax.swing.JSpinner();
		lblBarra1 = new javax.swing.JLabel();
		sepDatosGenerales1 = new javax.swing.JSeparator();
		// Like every spinner in this form, it is created without a model argument. It therefore
		// uses a SpinnerNumberModel that starts at 0 and steps by 1. initComponents changes only
		// its size.
		txtMuertos = new javax.swing.JSpinner();
		lblComentarios = new javax.swing.JLabel();
		spComentarios = new javax.swing.JScrollPane();
		txtComentarios = new javax.swing.JTextArea();
		lblVictimas = new javax.swing.JLabel();
		txtHeridosGraves = new javax.swing.JSpinner();
		lblBarra2 = new javax.swing.JLabel();
		txtHeridosLeves = new javax.swing.JSpinner();
		lblBarra3 = new javax.swing.JLabel();
		txtIlesos = new javax.swing.JSpinner();
		lblUnidadAccidente = new javax.swing.JLabel();
		txtUnidadAccidente = new javax.swing.JTextField();
		lblAgenteInstructor = new javax.swing.JLabel();
		txtAgenteInstructor = new javax.swing.JTextField();
		lblUnidadDemarcacion = new javax.swing.JLabel();
		txtUnidadDemarcacion = new javax.swing.JTextField();
		// A plain JTextField, so the time is held as typed text. Nothing in this method attaches a
		// formatter, a document filter or a listener to it.
		txtHoraAccidente = new javax.swing.JTextField();
		txtHoraAccidenteModif = new javax.swing.JTextField();
		lblHoraAccidente = new javax.swing.JLabel();
		lblHoraAccidenteModif = new javax.swing.JLabel();
		pnlTipoAccidente = new javax.swing.JPanel();
		// Each accident-type option is created next to its subtype combo. Salida de la vía has a
		// direction combo and two collision options, each with its own combo, instead of a single
		// subtype. Vuelco en calzada and Otro tipo de accidente have no combo.
		optColisionConObstaculo = new javax.swing.JRadioButton();
		cboColisionConObstaculo = new javax.swing.JComboBox();
		optAtropello = new javax.swing.JRadioButton();
		cboAtropello = new javax.swing.JComboBox();
		optColisionVehiculoEnMarcha = new javax.swing.JRadioButton();
		cboColisionVehiculoEnMarcha = new javax.swing.JComboBox();
		optSalidaVia = new javax.swing.JRadioButton();
		lblSentidoSalidaVia = new javax.swing.JLabel();
		cboSentidoSalidaVia = new javax.swing.JComboBox();
		optConColision = new javax.swing.JRadioButton();
		cboSalidaViaConColision = new javax.swing.JComboBox();
		optSinColision = new javax.swing.JRadioButton();
		cboSalidaViaSinColision = new javax.swing.JComboBox();
		optVuelcoEnCalzada = new javax.swing.JRadioButton();
		optOtroTipoAccidente = new javax.swing.JRadioButton();
		lblIntervinoAnimal = new javax.swing.JLabel();
		cboIntervinoAnimal = new javax.swing.JComboBox();
		cboTipoAnimal = new javax.swing.JComboBox();
		tabDatosVia = new javax.swing.JPanel();
		// pnlDatosInterseccion holds the two intersection options, a vertical separator and
		// pnlDatosInterseccionAux. pnlSinInterseccion and pnlConInterseccion are stacked inside
		// that holder.
		pnlDatosInterseccion = new javax.swing.JPanel();
		optConInterseccion = new javax.swing.JRadioButton();
		optSinInterseccion = new javax.swing.JRadioButton();
		pnlDatosInterseccionAux = new javax.swing.JPanel();
		pnlSinInterseccion = new javax.swing.JPanel();
		lblFueraInterseccion = new javax.swing.JLabel();
		cboFueraInterseccion = new javax.swing.JComboBox();
		pnlConInterseccion = new javax.swing.JPanel();
		lblInterseccionCon = new javax.swing.JLabel();
		cboInterseccionCon = new javax.swing.JComboBox();
		lblTipoInterseccion = new javax.swing.JLabel();
		cboTipoInterseccion = new javax.swing.JComboBox();
		lblAcondicionamientoInterseccion = new javax.swing.JLabel();
		cboAcondicionamientoInterseccion = new javax.swing.JComboBox();
		sepInterseccion = new javax.swing.JSeparator();
		pnlZona = new javax.swing.JPanel();
		optCarretera = new javax.swing.JRadioButton();
		optUrbana = new javax.swing.JRadioButton();
		// The zone block mirrors the intersection block. pnlZona holds the two zone options, a
		// vertical separator and pnlZonaAux, in which pnlCarretera and pnlUrbana are stacked at
		// the same corner and told apart only by visibility.
		pnlZonaAux = new javax.swing.JPanel();
		pnlCarretera = new javax.swing.JPanel();
		lblTipoVia = new javax.swing.JLabel();
		cboTipoVia = new javax.swing.JComboBox();
		lblCarretera = new javax.swing.JLabel();
		txtCodCarretera = new javax.swing.JTextField();
		txtDenominacionCarretera = new javax.swing.JTextField();
		jLabel65 = new javax.swing.JLabel();
		// The kilometre value is entered in a spinner. The value beside it, in txtMetros, goes
		// into a plain text field. Only the first therefore has a number model behind it.
		txtKm = new javax.swing.JSpinner();
		txtMetros = new javax.swing.JTextField();
		lblKm = new javax.swing.JLabel();
		lblMetros = new javax.swing.JLabel();
		lblZona = new javax.swing.JLabel();
		cboZona = new javax.swing.JComboBox();
		lblMas = new javax.swing.JLabel();
		pnlUrbana = new javax.swing.JPanel();
		lblCalle = new javax.swing.JLabel();
		txtCalle = new javax.swing.JTextField();
		lblNumero = new javax.swing.JLabel();
		txtNumero = new javax.swing.JTextField();
		txtCruceConCalle = new javax.swing.JTextField();
		lblCruceConCalle = new javax.swing.JLabel();
		lblEntreCalle = new javax.swing.JLabel();
		txtEntreCalle = new javax.swing.JTextField();
		lblYCalle = new javax.swing.JLabel();
		txtYCalle = new javax.swing.JTextField();
		sepZona = new javax.swing.JSeparator();
		pnlDatosVia = new javax.swing.JPanel();
		lblProvincia = new javax.swing.JLabel();
		lblMunicipio = new javax.swing.JLabel();
		cboProvincia = new javax.swing.JComboBox();
		txtMunicipio = new javax.swing.JTextField();
		lblPolblacion = new javax.swing.JLabel();
		txtPoblacion = new javax.swing.JTextField();
		lblIsla = new javax.swing.JLabel();
		txtIsla = new javax.swing.JTextField();
		lblHacia = new javax.swing.JLabel();
		txtHacia = new javax.swing.JTextField();
		lblSentido = new javax.swing.JLabel();
		cboSentido = new javax.swing.JComboBox();
		lblNumCarrilesAsc = new javax.swing.JLabel();
		txtNumCarrilesAsc = new javax.swing.JSpinner();
		lblNumCarrilesDesc = new javax.swing.JLabel();
		txtNumCarrilesDesc = new javax.swing.JSpinner();
		lblAnchuraCalzada = new javax.swing.JLabel();
		cboAnchuraCalzada = new javax.swing.JComboBox();
		lblAnchuraCarril = new javax.swing.JLabel();
		cboAnchuraCarril = new javax.swing.JComboBox();
		lblMarcasViales = new javax.swing.JLabel();
		cboMarcasViales = new javax.swing.JComboBox();
		lblPrioridadReguladaPor = new javax.swing.JLabel();
		cboPrioridadReguladaPor = new javax.swing.JComboBox();
		lblArcen = new javax.swing.JLabel();
		cboArcen = new javax.swing.JComboBox();
		lblPavimentado = new javax.swing.JLabel();
		cboPavimentado = new javax.swing.JComboBox();
		lblCirculacion = new javax.swing.JLabel();
		cboCirculacion = new javax.swing.JComboBox();
		lblMedidasEspeciales = new javax.swing.JLabel();
		cboMedidasEspeciales = new javax.swing.JComboBox();
		tabOtrosDatosVia = new javax.swing.JPanel();
		pnlElementoSeguridad = new javax.swing.JPanel();
		lblBarraSeguridad = new javax.swing.JLabel();
		lblHitosArista = new javax.swing.JLabel();
		lblCaptafaros = new javax.swing.JLabel();
		cboBarraSeguridad = new javax.swing.JComboBox();
		cboHitosArista = new javax.swing.JComboBox();
		cboCaptafaros = new javax.swing.JComboBox();
		lblMedianaEntreCalzadas = new javax.swing.JLabel();
		cboMedianaEntreCalzadas = new javax.swing.JComboBox();
		lblPanelesDireccionales = new javax.swing.JLabel();
		cboPanelesDireccionales = new javax.swing.JComboBox();
		pnlCondicionesVia = new javax.swing.JPanel();
		lblSuperficie = new javax.swing.JLabel();
		cboSuperficie = new javax.swing.JComboBox();
		lblLuminosidad = new javax.swing.JLabel();
		cboLuminosidad = new javax.swing.JComboBox();
		lblFactoresAtmosfericos = new javax.swing.JLabel();
		cboFactoresAtmosfericos = new javax.swing.JComboBox();
		lblVisibilidadRestringidaPor = new javax.swing.JLabel();
		cboVisibilidadRestringidaPor = new javax.swing.JComboBox();
		lblOtrasCircunstancias = new javax.swing.JLabel();
		cboOtrasCircunstancias = new javax.swing.JComboBox();
		lblSenyalizacionPeligro = new javax.swing.JLabel();
		cboSenyalizacionPeligro = new javax.swing.JComboBox();
		lblArboles = new javax.swing.JLabel();
		cboArboles = new javax.swing.JComboBox();
		txtArbolesDistancia = new javax.swing.JSpinner();
		lblParentesis1 = new javax.swing.JLabel();
		lblParentesis2 = new javax.swing.JLabel();
		lblAceras = new javax.swing.JLabel();
		cboAceras = new javax.swing.JComboBox();
		lblVisibilidadSenyalizacionV = new javax.swing.JLabel();
		cboVisibilidadSenyalizacionV = new javax.swing.JComboBox();
		tabCausas = new javax.swing.JPanel();
		pnlCausas = new javax.swing.JPanel();
		lblAlcoholDrogas = new javax.swing.JLabel();
		cboAlcoholDrogas = new javax.swing.JComboBox();
		lblAveriaMecanica = new javax.swing.JLabel();
		cboAveriaMecanica = new javax.swing.JComboBox();
		lblCansancioSuenyo = new javax.swing.JLabel();
		cboCansancioSuenyo = new javax.swing.JComboBox();
		lblDistraccion = new javax.swing.JLabel();
		cboDistraccion = new javax.swing.JComboBox();
		lblEnfermedad = new javax.swing.JLabel();
		cboEnfermedad = new javax.swing.JComboBox();
		lblEstadoSenyalizacion = new javax.swing.JLabel();
		cboEstadoSenyalizacion = new javax.swing.JComboBox();
		lblInexperienciaConductor = new javax.swing.JLabel();
		cboInexperienciaConductor = new javax.swing.JComboBox();
		lblInfraccionANorma = new javax.swing.JLabel();
		cboInfraccionANorma = new javax.swing.JComboBox();
		lblIrrupcionAnimal = new javax.swing.JLabel();
		cboIrrupcionAnimal = new javax.swing.JComboBox();
		lblMalEstadoVehiculo = new javax.swing.JLabel();
		cboMalEstadoVehiculo = new javax.swing.JComboBox();
		lblMeteorologiaAdversa = new javax.swing.JLabel();
		cboMeteorologiaAdversa = new javax.swing.JComboBox();
		lblOtroFactor = new javax.swing.JLabel();
		cboOtroFactor = new javax.swing.JComboBox();
		lblSinOpinionDef = new javax.swing.JLabel();
		cboSinOpinionDef = new javax.swing.JComboBox();
		lblTramoEnObras = new javax.swing.JLabel();
		cboTramoEnObras = new javax.swing.JComboBox();
		lblVelocidadInadecuada = new javax.swing.JLabel();
		cboVelocidadInadecuada = new javax.swing.JComboBox();
		lblEstadoVia = new javax.swing.JLabel();
		cboEstadoVia = new javax.swing.JComboBox();
		tabConsecuencias = new javax.swing.JPanel();
		pnlDanyos = new javax.swing.JPanel();
		chkAInmuebles = new javax.swing.JCheckBox();
		chkContaminacionAire = new javax.swing.JCheckBox();
		chkContaminacionAgua = new javax.swing.JCheckBox();
		chkContaminacionTierra = new javax.swing.JCheckBox();
		chkDerrame = new javax.swing.JCheckBox();
		chkEnLaVia = new javax.swing.JCheckBox();
		chkEnOtrosVehiculos = new javax.swing.JCheckBox();
		chkEnRecipiente = new javax.swing.JCheckBox();
		txtDerrameCantidad = new javax.swing.JSpinner();
		cboDerrameUnidades = new javax.swing.JComboBox();
		chkExplosion = new javax.swing.JCheckBox();
		chkIncendio = new javax.swing.JCheckBox();
		chkOtrosDanyos = new javax.swing.JCheckBox();
		chkSinDanyos = new javax.swing.JCheckBox();
		chkDanyosSinEspecificar = new javax.swing.JCheckBox();
		cboIncendioLocalizacion = new javax.swing.JComboBox();
		pnlMedidasAdoptadas = new javax.swing.JPanel();
		chkAislamientoZona = new javax.swing.JCheckBox();
		chkCortesEnAmbosSentidos = new javax.swing.JCheckBox();
		chkCortesEnUnSentido = new javax.swing.JCheckBox();
		chkDesvios = new javax.swing.JCheckBox();
		chkIntervencionOtrasFuerzas = new javax.swing.JCheckBox();
		chkNingunaMedida = new javax.swing.JCheckBox();
		chkOtrasMedidas = new javax.swing.JCheckBox();
		chkRegulacionTrafico = new javax.swing.JCheckBox();
		chkMedidasSinEspecificar = new javax.swing.JCheckBox();
		chkTrasvaseCarga = new javax.swing.JCheckBox();
		chkVehiculoInmovilizado = new javax.swing.JCheckBox();
		chkVehiculoReparado = new javax.swing.JCheckBox();
		chkVehiculoRetirado = new javax.swing.JCheckBox();
		lblTiempoPrevisto = new javax.swing.JLabel();
		txtTiempoPrevisto = new javax.swing.JSpinner();
		lblHoras = new javax.swing.JLabel();
		pnlServiciosPresentes = new javax.swing.JPanel();
		chkAgrupacionTrafico = new javax.swing.JCheckBox();
		chkProteccionCivil = new javax.swing.JCheckBox();
		chkConsejeroSeguridad = new javax.swing.JCheckBox();
		chkOtrosTecnicos = new javax.swing.JCheckBox();
		chkBomberos = new javax.swing.JCheckBox();
		chkOtros = new javax.swing.JCheckBox();
		tabImplicados = new javax.swing.JPanel();
		pnlVehiculos = new javax.swing.JPanel();
		// Created with the no-argument constructor, so each grid starts with an empty
		// DefaultTableModel of zero rows and zero columns. getSelectedRow returns -1 until rows
		// exist and one is picked, which keeps the matching Consultar button disabled in
		// activarPresentacion.
		grdVehiculos = new javax.swing.JTable();
		btnConsultarVehiculo = new javax.swing.JButton();
		lblContadorVehiculos = new javax.swing.JLabel();
		pnlPeatones = new javax.swing.JPanel();
		grdPeatones = new javax.swing.JTable();
		btnConsultarPeaton = new javax.swing.JButton();
		lblContadorPeatones = new javax.swing.JLabel();
		pnlConductores = new javax.swing.JPanel();
		grdConductores = new javax.swing.JTable();
		btnConsultarConductor = new javax.swing.JButton();
		lblContadorConductores = new javax.swing.JLabel();
		// The four bottom-row buttons sit outside the tab pane, in the panel's own layout, and
		// stay visible on every tab. Each gets its own anonymous action listener further down.
		btnImprimir = new javax.swing.JButton();
		btnVerCroquis = new javax.swing.JButton();
		btnCancelar = new javax.swing.JButton();
		btnGuardar = new javax.swing.JButton();

		pnlCodAccidente.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		lblCodAccidente.setText("Cód. Accidente:");

		// Only the background changes; the field stays editable.
		txtCodAccidente.setBackground(javax.swing.UIManager.getDefaults().getColor("TextField.disabledBackground"));
		// The header layout adds this field with DEFAULT_SIZE as its minimum, which takes these
		// 126 px, and with 126 px as its preferred width. The field therefore never narrows below
		// its starting width, but it can widen with the window.
		txtCodAccidente.setMinimumSize(new java.awt.Dimension(126, 20));
		txtCodAccidente.setPreferredSize(new java.awt.Dimension(126, 20));

		// The header layout pins this combo at 156 px for minimum, preferred and maximum width, so
		// the 140 px width set here is not used there. Only the 20 px height matters, and the
		// vertical group fixes that as well.
		cboAccidenteTipo.setMinimumSize(new java.awt.Dimension(140, 20));
		cboAccidenteTipo.setPreferredSize(new java.awt.Dimension(140, 20));

		lblEstado.setText("Estado:");

		// The layout adds cboEstado with DEFAULT_SIZE as its minimum and 210 px as its preferred
		// width. These 202 px become the narrowest the combo can be, while it normally shows at
		// 210 px and stretches further with the window.
		cboEstado.setMinimumSize(new java.awt.Dimension(202, 20));
		cboEstado.setPreferredSize(new java.awt.Dimension(202, 20));

		lblTitularidad.setText("Titularidad Vía:");

		// The layout adds this combo with PREFERRED_SIZE as its minimum and 166 px as its
		// preferred width, which makes both 166 px. The 197 px width set here therefore has no
		// effect on the header, and only its 20 px height is shared with the vertical group.
		cboTitularidad.setMinimumSize(new java.awt.Dimension(197, 20));
		cboTitularidad.setPreferredSize(new java.awt.Dimension(197, 20));

		// This is the swing-layout GroupLayout from org.jdesktop.layout, not
		// javax.swing.GroupLayout. In each add(component, min, pref, max), DEFAULT_SIZE as min
		// means the component's own minimum, and Short.MAX_VALUE as max lets it stretch. For
		// example, lblCodAccidente prefers 111 px and grows with the panel, while cboAccidenteTipo
		// (PREFERRED_SIZE, 156, PREFERRED_SIZE) stays 156 px wide.
		org.jdesktop.layout.GroupLayout pnlCodAccidenteLayout = new org.jdesktop.layout.GroupLayout(pnlCodAccidente);
		// A GroupLayout serves only the container it was built with. Installing it on another
		// panel makes it throw IllegalArgumentException when asked to lay that panel out. Every
		// panel in this method therefore gets its own layout instance, built on that panel and
		// installed on it right away.
		pnlCodAccidente.setLayout(pnlCodAccidenteLayout);
		// Four columns: code, accident type, Estado and Titularidad. All of them stretch except
		// the type combo.
		pnlCodAccidenteLayout.setHorizontalGroup(
				pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCodAccidenteLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlCodAccidenteLayout.createSequentialGroup()
										.add(lblCodAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
										.add(21, 21, 21))
										.add(pnlCodAccidenteLayout.createSequentialGroup()
												.add(txtCodAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)))
												.add(cboAccidenteTipo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 156, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
														.add(lblEstado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
														.add(cboEstado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																.add(lblTitularidad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
																.add(cboTitularidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 166, Short.MAX_VALUE))
																.addContainerGap())
				);
		// Every component placed in the horizontal group must also be placed in the vertical one.
		// GroupLayout throws IllegalStateException at layout time for a component placed on only
		// one axis. The combos here are fixed at 20 px high.
		pnlCodAccidenteLayout.setVerticalGroup(
				pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCodAccidenteLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlCodAccidenteLayout.createSequentialGroup()
										.add(lblTitularidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboTitularidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.add(pnlCodAccidenteLayout.createSequentialGroup()
												.add(lblEstado)
												.add(pnlCodAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(pnlCodAccidenteLayout.createSequentialGroup()
																.add(6, 6, 6)
																.add(cboEstado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																.add(pnlCodAccidenteLayout.createSequentialGroup()
																		.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(cboAccidenteTipo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
																		.add(pnlCodAccidenteLayout.createSequentialGroup()
																				.add(lblCodAccidente)
																				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																				.add(txtCodAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
																				.addContainerGap(12, Short.MAX_VALUE))
				);

		pnlDatosGenerales.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		lblContabilizable.setText("Contabilizable:");

		// The Datos Generales layout adds this combo with DEFAULT_SIZE as its minimum and 127 px
		// as its preferred width. These 125 px become the narrowest it can be, while it normally
		// shows 2 px wider. txtJuzgado below follows the same pattern.
		cboContabilizable.setMinimumSize(new java.awt.Dimension(125, 20));
		cboContabilizable.setPreferredSize(new java.awt.Dimension(125, 20));

		lblOperacionEspecial.setText("Op. Especial:");

		// This is the only control in its column that the layout adds with DEFAULT_SIZE for both
		// minimum and preferred width. The 160 px set here are the width it actually gets before
		// stretching. The other members of the column carry their 160 px in the layout call
		// itself.
		cboOperacionEspecial.setMinimumSize(new java.awt.Dimension(160, 20));
		cboOperacionEspecial.setPreferredSize(new java.awt.Dimension(160, 20));

		lblJuzgado.setText("Juzgado:");

		txtJuzgado.setMinimumSize(new java.awt.Dimension(125, 20));
		txtJuzgado.setPreferredSize(new java.awt.Dimension(125, 20));

		lblFechaEnvioJuzgado.setText("Fecha Envío Juzgado:");

		datFechaEnvioJuzgado.setMinimumSize(new java.awt.Dimension(160, 20));
		datFechaEnvioJuzgado.setPreferredSize(new java.awt.Dimension(160, 20));

		lblTipoDia.setText("Tipo de Día:");

		// The layout gives this combo a preferred width of 169 px followed by a fixed 2 px gap,
		// 171 px in all, matching lblTipoDia above it. The 160 px set here is the narrowest the
		// combo can become.
		cboTipoDia.setMinimumSize(new java.awt.Dimension(160, 20));
		cboTipoDia.setPreferredSize(new java.awt.Dimension(160, 20));

		datFechaAccidente.setMinimumSize(new java.awt.Dimension(160, 20));
		datFechaAccidente.setPreferredSize(new java.awt.Dimension(160, 20));

		lblFechaAccidente.setText("Fecha Accidente:");

		lblFechaModificacion.setText("Fecha Mod. Accidente:");

		datFechaModificacion.setMinimumSize(new java.awt.Dimension(160, 20));
		datFechaModificacion.setPreferredSize(new java.awt.Dimension(160, 20));

		lblBarra1.setText("/");

		// At 34 x 20 each, four spinners and three 5 px slash labels fit under the one victims
		// label.
		txtMuertos.setMinimumSize(new java.awt.Dimension(34, 20));
		txtMuertos.setPreferredSize(new java.awt.Dimension(34, 20));

		lblComentarios.setText("Comentarios:");

		// Twenty columns and five rows set the text area's preferred size. The layout sizes the
		// scroll pane around it, not the area itself.
		txtComentarios.setColumns(20);
		txtComentarios.setRows(5);
		spComentarios.setViewportView(txtComentarios);

		// The four spinners follow in the order txtMuertos, txtHeridosGraves, txtHeridosLeves,
		// txtIlesos, with lblBarra1 to lblBarra3 between them.
		lblVictimas.setText("Víctimas: (M/HG/HL/IL)");

		txtHeridosGraves.setMinimumSize(new java.awt.Dimension(34, 20));
		txtHeridosGraves.setPreferredSize(new java.awt.Dimension(34, 20));

		lblBarra2.setText("/");

		txtHeridosLeves.setMinimumSize(new java.awt.Dimension(34, 20));
		txtHeridosLeves.setPreferredSize(new java.awt.Dimension(34, 20));

		lblBarra3.setText("/");

		txtIlesos.setMinimumSize(new java.awt.Dimension(34, 20));
		txtIlesos.setPreferredSize(new java.awt.Dimension(34, 20));

		lblUnidadAccidente.setText("Unidad Accidente:");

		lblAgenteInstructor.setText("Agente Instructor:");

		lblUnidadDemarcacion.setText("Unidad Demarcación:");

		// The layout adds this field with DEFAULT_SIZE for minimum and preferred width and keeps
		// its height at the preferred size. These 45 x 20 values are therefore what it gets, the
		// same 45 px width the layout gives lblHoraAccidente above it.
		txtHoraAccidente.setMinimumSize(new java.awt.Dimension(45, 20));
		txtHoraAccidente.setPreferredSize(new java.awt.Dimension(45, 20));

		txtHoraAccidenteModif.setMinimumSize(new java.awt.Dimension(45, 20));
		txtHoraAccidenteModif.setPreferredSize(new java.awt.Dimension(45, 20));

		// The hint is plain label text and configures no formatter or parser. The time field below
		// it accepts any text the user types.
		lblHoraAccidente.setText("(hh:mm)");

		lblHoraAccidenteModif.setText("(hh:mm)");

		org.jdesktop.layout.GroupLayout pnlDatosGeneralesLayout = new org.jdesktop.layout.GroupLayout(pnlDatosGenerales);
		pnlDatosGenerales.setLayout(pnlDatosGeneralesLayout);
		// Four columns with preferred widths of 127, 160, 171 and 175 px, all stretchable. The
		// comments area below spans 651 px between 10 px margins.
		pnlDatosGeneralesLayout.setHorizontalGroup(
				pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlDatosGeneralesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(lblContabilizable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
								.add(cboContabilizable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
								.add(lblJuzgado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
								.add(txtJuzgado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
								.add(lblUnidadAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
								.add(txtUnidadAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(lblOperacionEspecial, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
										.add(cboOperacionEspecial, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.add(lblFechaEnvioJuzgado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
										.add(datFechaEnvioJuzgado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
										.add(lblAgenteInstructor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
										.add(txtAgenteInstructor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(lblTipoDia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
												.add(pnlDatosGeneralesLayout.createSequentialGroup()
														.add(cboTipoDia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
														.add(2, 2, 2))
														.add(lblUnidadDemarcacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
														.add(pnlDatosGeneralesLayout.createSequentialGroup()
																.add(txtUnidadDemarcacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
																.add(2, 2, 2))
																.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlDatosGeneralesLayout.createSequentialGroup()
																		.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
																				.add(org.jdesktop.layout.GroupLayout.LEADING, lblFechaAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)
																				.add(datFechaAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
																				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																				.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																						.add(lblHoraAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
																						.add(txtHoraAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																						.add(2, 2, 2)))
																						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																								.add(pnlDatosGeneralesLayout.createSequentialGroup()
																										.add(txtMuertos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(lblBarra1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 5, Short.MAX_VALUE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(txtHeridosGraves, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(lblBarra2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 5, Short.MAX_VALUE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(txtHeridosLeves, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(lblBarra3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 5, Short.MAX_VALUE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(txtIlesos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE))
																										.add(lblVictimas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
																										.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlDatosGeneralesLayout.createSequentialGroup()
																												.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
																														.add(org.jdesktop.layout.GroupLayout.LEADING, lblFechaModificacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
																														.add(datFechaModificacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE))
																														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																														.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																																.add(lblHoraAccidenteModif, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
																																.add(txtHoraAccidenteModif, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addContainerGap())
																																.add(pnlDatosGeneralesLayout.createSequentialGroup()
																																		.add(10, 10, 10)
																																		.add(lblComentarios, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
																																		.addContainerGap(526, Short.MAX_VALUE))
																																		.add(pnlDatosGeneralesLayout.createSequentialGroup()
																																				.add(10, 10, 10)
																																				.add(spComentarios, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 651, Short.MAX_VALUE)
																																				.add(10, 10, 10))
																																				.add(pnlDatosGeneralesLayout.createSequentialGroup()
																																						.addContainerGap()
																																						.add(sepDatosGenerales1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 651, Short.MAX_VALUE)
																																						.addContainerGap())
				);
		// Vertically, every row is fixed except spComentarios, which prefers 58 px and takes any
		// extra height.
		pnlDatosGeneralesLayout.setVerticalGroup(
				pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDatosGeneralesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
										.add(pnlDatosGeneralesLayout.createSequentialGroup()
												.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
														.add(lblTipoDia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(lblVictimas, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
														.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																.add(txtMuertos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblBarra1)
																.add(txtHeridosGraves, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblBarra2)
																.add(txtHeridosLeves, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblBarra3)
																.add(txtIlesos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.add(cboTipoDia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.add(pnlDatosGeneralesLayout.createSequentialGroup()
												.add(lblOperacionEspecial)
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(cboOperacionEspecial, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
								.add(pnlDatosGeneralesLayout.createSequentialGroup()
										.add(lblContabilizable)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboContabilizable, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(lblJuzgado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblFechaEnvioJuzgado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblFechaAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblFechaModificacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblHoraAccidenteModif)
								.add(lblHoraAccidente))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(org.jdesktop.layout.GroupLayout.TRAILING, datFechaEnvioJuzgado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(org.jdesktop.layout.GroupLayout.TRAILING, datFechaAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
												.add(txtHoraAccidenteModif, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(datFechaModificacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(txtHoraAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
								.add(txtJuzgado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(sepDatosGenerales1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(lblUnidadAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblAgenteInstructor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblUnidadDemarcacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(txtUnidadAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(txtAgenteInstructor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(txtUnidadDemarcacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(lblComentarios)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(spComentarios, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
						.addContainerGap())
				);

		pnlTipoAccidente.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Tipo Accidente"));

		// An empty border and zero insets remove the padding a radio button normally draws around
		// its indicator and text. The fixed indents in the layout below, 17 px for each subtype
		// combo, are measured against that tight outline.
		optColisionConObstaculo.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optColisionConObstaculo.setText("Colisión con obstáculo en calzada");
		optColisionConObstaculo.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// Item listeners run on both selection and deselection, and for setSelected calls made in
		// code as well as for clicks.
		optColisionConObstaculo.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optColisionConObstaculoItemStateChanged(evt);
			}
		});

		// A combo's action listener also fires when code sets its selection, including
		// setSelectedIndex(-1) from the option handlers.
		cboColisionConObstaculo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cboColisionConObstaculoActionPerformed(evt);
			}
		});

		optAtropello.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optAtropello.setText("Atropello");
		optAtropello.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optAtropello.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optAtropelloItemStateChanged(evt);
			}
		});

		cboAtropello.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cboAtropelloActionPerformed(evt);
			}
		});

		optColisionVehiculoEnMarcha.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optColisionVehiculoEnMarcha.setText("Colisión vehículo en marcha");
		optColisionVehiculoEnMarcha.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optColisionVehiculoEnMarcha.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optColisionVehiculoEnMarchaItemStateChanged(evt);
			}
		});

		cboColisionVehiculoEnMarcha.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cboColisionVehiculoEnMarchaActionPerformed(evt);
			}
		});

		optSalidaVia.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optSalidaVia.setText("Salida de la vía");
		optSalidaVia.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optSalidaVia.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optSalidaViaItemStateChanged(evt);
			}
		});

		lblSentidoSalidaVia.setText("Sentido:");

		// A combo's item listener receives two events per change: DESELECTED for the old item and
		// SELECTED for the new one.
		cboSentidoSalidaVia.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cboSentidoSalidaViaItemStateChanged(evt);
			}
		});

		optConColision.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optConColision.setText("Con colisión");
		optConColision.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optConColision.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optConColisionItemStateChanged(evt);
			}
		});

		cboSalidaViaConColision.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cboSalidaViaConColisionActionPerformed(evt);
			}
		});

		optSinColision.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optSinColision.setText("Sin colisión");
		optSinColision.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optSinColision.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optSinColisionItemStateChanged(evt);
			}
		});

		cboSalidaViaSinColision.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cboSalidaViaSinColisionActionPerformed(evt);
			}
		});

		// Vuelco en calzada has no subtype combo and no item listener. When it replaces another
		// type, that type's own handler clears its combo.
		optVuelcoEnCalzada.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optVuelcoEnCalzada.setText("Vuelco en calzada");
		optVuelcoEnCalzada.setMargin(new java.awt.Insets(0, 0, 0, 0));

		// Same as Vuelco en calzada: no subtype combo, no item listener.
		optOtroTipoAccidente.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optOtroTipoAccidente.setText("Otro tipo de accidente");
		optOtroTipoAccidente.setMargin(new java.awt.Insets(0, 0, 0, 0));

		lblIntervinoAnimal.setText("Intervino animal:");

		// Only the preferred size is set here. The layout gives this combo a preferred width of 57
		// px, with DEFAULT_SIZE as its minimum, so the 27 px width is replaced. Only the 20 px
		// height carries through, and the vertical layout fixes that as well.
		cboIntervinoAnimal.setPreferredSize(new java.awt.Dimension(27, 20));

		// The 27 px minimum width is used: the layout takes DEFAULT_SIZE as this combo's minimum,
		// so it can shrink to 27 px while preferring 146 px. The 18 px minimum height has no
		// effect, because the vertical layout fixes the combo at 20 px.
		cboTipoAnimal.setMinimumSize(new java.awt.Dimension(27, 18));
		cboTipoAnimal.setPreferredSize(new java.awt.Dimension(27, 20));

		org.jdesktop.layout.GroupLayout pnlTipoAccidenteLayout = new org.jdesktop.layout.GroupLayout(pnlTipoAccidente);
		pnlTipoAccidente.setLayout(pnlTipoAccidenteLayout);
		// Subtype combos are indented 17 px under their option. The Salida de la vía block is
		// indented a further 31 px, and its collision combos 17 px more.
		pnlTipoAccidenteLayout.setHorizontalGroup(
				pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlTipoAccidenteLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlTipoAccidenteLayout.createSequentialGroup()
										.add(17, 17, 17)
										.add(cboAtropello, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
										.add(optColisionConObstaculo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
										.add(optColisionVehiculoEnMarcha, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
										.add(pnlTipoAccidenteLayout.createSequentialGroup()
												.add(optAtropello, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 180, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(25, 25, 25))
												.add(pnlTipoAccidenteLayout.createSequentialGroup()
														.add(17, 17, 17)
														.add(cboColisionConObstaculo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
														.add(pnlTipoAccidenteLayout.createSequentialGroup()
																.add(17, 17, 17)
																.add(cboColisionVehiculoEnMarcha, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)))
																.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																		.add(pnlTipoAccidenteLayout.createSequentialGroup()
																				.add(31, 31, 31)
																				.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
																						.add(org.jdesktop.layout.GroupLayout.LEADING, pnlTipoAccidenteLayout.createSequentialGroup()
																								.add(lblSentidoSalidaVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																								.add(cboSentidoSalidaVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
																								.add(org.jdesktop.layout.GroupLayout.LEADING, optConColision, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
																								.add(org.jdesktop.layout.GroupLayout.LEADING, optSinColision, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
																								.add(pnlTipoAccidenteLayout.createSequentialGroup()
																										.add(17, 17, 17)
																										.add(cboSalidaViaConColision, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
																										.add(pnlTipoAccidenteLayout.createSequentialGroup()
																												.add(17, 17, 17)
																												.add(cboSalidaViaSinColision, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))))
																												.add(pnlTipoAccidenteLayout.createSequentialGroup()
																														.add(14, 14, 14)
																														.add(optSalidaVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE)
																														.add(2, 2, 2)))
																														.add(18, 18, 18)
																														.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																																.add(optVuelcoEnCalzada, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
																																.add(pnlTipoAccidenteLayout.createSequentialGroup()
																																		.add(cboIntervinoAnimal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE)
																																		.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																																		.add(cboTipoAnimal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
																																		.add(lblIntervinoAnimal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
																																		.add(optOtroTipoAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
																																		.addContainerGap())
				);
		// The fixed 120 px gap under optVuelcoEnCalzada sets the height of the first row. The
		// Atropello and Salida de la vía blocks start below it.
		pnlTipoAccidenteLayout.setVerticalGroup(
				pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlTipoAccidenteLayout.createSequentialGroup()
						.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
										.add(pnlTipoAccidenteLayout.createSequentialGroup()
												.add(lblIntervinoAnimal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
														.add(cboIntervinoAnimal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(cboTipoAnimal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
														.add(org.jdesktop.layout.GroupLayout.LEADING, pnlTipoAccidenteLayout.createSequentialGroup()
																.add(optVuelcoEnCalzada, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(120, 120, 120)))
																.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
																		.add(pnlTipoAccidenteLayout.createSequentialGroup()
																				.add(optSalidaVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																				.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																						.add(lblSentidoSalidaVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(cboSentidoSalidaVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																						.add(pnlTipoAccidenteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																								.add(optConColision, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																								.add(optOtroTipoAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																								.add(cboSalidaViaConColision, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																								.add(optSinColision, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																								.add(cboSalidaViaSinColision, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																								.add(pnlTipoAccidenteLayout.createSequentialGroup()
																										.add(optAtropello, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(cboAtropello, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(optColisionConObstaculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(cboColisionConObstaculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(optColisionVehiculoEnMarcha, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(cboColisionVehiculoEnMarcha, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
																										.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		// Both panels keep their preferred width limits through the container gaps.
		org.jdesktop.layout.GroupLayout tabDatosGeneralesLayout = new org.jdesktop.layout.GroupLayout(tabDatosGenerales);
		tabDatosGenerales.setLayout(tabDatosGeneralesLayout);
		tabDatosGeneralesLayout.setHorizontalGroup(
				tabDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabDatosGeneralesLayout.createSequentialGroup()
						.addContainerGap()
						.add(tabDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(org.jdesktop.layout.GroupLayout.LEADING, pnlTipoAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.LEADING, pnlDatosGenerales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		// Both panels keep their preferred heights, and a fixed 66 px gap sits under
		// pnlTipoAccidente.
		tabDatosGeneralesLayout.setVerticalGroup(
				tabDatosGeneralesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabDatosGeneralesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosGenerales, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlTipoAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.add(66, 66, 66))
				);

		// Tabs take indexes in the order they are added: Datos Generales 0, Datos de la Vía 1,
		// Otros Datos de la Vía 2, Causas 3, Consecuencias 4, Vehículos, Conductores y Peatones 5.
		// validarHora selects its tab by component, so reordering the tabs does not affect it.
		tabDatosAccidente.addTab("Datos Generales", tabDatosGenerales);

		pnlDatosInterseccion.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Intersección"));

		optConInterseccion.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Default intersection choice. The constructor hides pnlSinInterseccion to match, so these
		// two settings must change together.
		optConInterseccion.setSelected(true);
		optConInterseccion.setText("Con Intersección");
		optConInterseccion.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optConInterseccion.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optConInterseccionItemStateChanged(evt);
			}
		});

		optSinInterseccion.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optSinInterseccion.setText("Sin Intersección");
		optSinInterseccion.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optSinInterseccion.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optSinInterseccionItemStateChanged(evt);
			}
		});

		pnlDatosInterseccionAux.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		// With a null layout, children are placed only by their setBounds calls, and they do not
		// resize when pnlDatosInterseccionAux does.
		pnlDatosInterseccionAux.setLayout(null);

		// Component names need not be unique. pnlUrbana is given this same string further down, so
		// code that looks a panel up by this name must also check which holder contains it.
		pnlSinInterseccion.setName("jpanSinInterseccion");

		lblFueraInterseccion.setText("Fuera de intersección:");

		// The layout below adds this combo with PREFERRED_SIZE, 329 and PREFERRED_SIZE, which pins
		// minimum, preferred and maximum width to 329 px. The 330 px minimum set here therefore
		// does not decide its width.
		cboFueraInterseccion.setMinimumSize(new java.awt.Dimension(330, 20));

		// Label above combo. The trailing container gap prefers 81 px and may grow, so extra width
		// lands to the right of the combo rather than inside it.
		org.jdesktop.layout.GroupLayout pnlSinInterseccionLayout = new org.jdesktop.layout.GroupLayout(pnlSinInterseccion);
		pnlSinInterseccion.setLayout(pnlSinInterseccionLayout);
		pnlSinInterseccionLayout.setHorizontalGroup(
				pnlSinInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlSinInterseccionLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlSinInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(cboFueraInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 329, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblFueraInterseccion))
								.addContainerGap(81, Short.MAX_VALUE))
				);
		// The label, a related gap and the 20 px combo are stacked from the top edge with no
		// leading container gap. Any height left inside the panel's bounds goes to the trailing
		// gap.
		pnlSinInterseccionLayout.setVerticalGroup(
				pnlSinInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlSinInterseccionLayout.createSequentialGroup()
						.add(lblFueraInterseccion)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(cboFueraInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		pnlDatosInterseccionAux.add(pnlSinInterseccion);
		// Without bounds, a child of a null-layout panel has zero size and is not painted.
		// pnlSinInterseccion gets 420 x 50 at the top-left corner.
		pnlSinInterseccion.setBounds(0, 0, 420, 50);

		// pnlCarretera is later given this same name, so a lookup by this string alone can return
		// either panel.
		pnlConInterseccion.setName("jPanConInterseccion");

		lblInterseccionCon.setText("Intersección con:");

		lblTipoInterseccion.setText("Tipo Intersección:");

		// The layout adds this combo with DEFAULT_SIZE as its minimum and 117 px as its preferred
		// width. This 117 px minimum and the preferred width are therefore equal, and the combo
		// can only grow from there.
		cboTipoInterseccion.setMinimumSize(new java.awt.Dimension(117, 20));

		lblAcondicionamientoInterseccion.setText("Acondicionamiento de Intersección:");

		// The layout prefers 294 px for this combo and takes DEFAULT_SIZE as its minimum, which
		// reads these same 294 px. The combo cannot narrow below the width it starts with.
		cboAcondicionamientoInterseccion.setMinimumSize(new java.awt.Dimension(294, 20));

		org.jdesktop.layout.GroupLayout pnlConInterseccionLayout = new org.jdesktop.layout.GroupLayout(pnlConInterseccion);
		pnlConInterseccion.setLayout(pnlConInterseccionLayout);
		// The false argument makes the first two column groups non-resizable. They stay at their
		// preferred width, so their Short.MAX_VALUE members stretch only to match the widest
		// member. cboInterseccionCon is fixed at 90 px, a fixed 6 px gap follows the second
		// column, and only the third column, preferring 294 px, grows with the panel before a
		// fixed 47 px trailing gap.
		pnlConInterseccionLayout.setHorizontalGroup(
				pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlConInterseccionLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
								.add(lblInterseccionCon, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(cboInterseccionCon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
										.add(lblTipoInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.add(cboTipoInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
										.add(6, 6, 6)
										.add(pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(lblAcondicionamientoInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
												.add(cboAcondicionamientoInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))
												.add(47, 47, 47))
				);
		// Two baseline-aligned rows: the three labels, then the three 20 px combos. With no
		// leading container gap, the labels start at the top of the panel's bounds, and any spare
		// height falls below the combos.
		pnlConInterseccionLayout.setVerticalGroup(
				pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlConInterseccionLayout.createSequentialGroup()
						.add(pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(lblInterseccionCon)
								.add(lblTipoInterseccion)
								.add(lblAcondicionamientoInterseccion))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlConInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
										.add(cboInterseccionCon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboTipoInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboAcondicionamientoInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		pnlDatosInterseccionAux.add(pnlConInterseccion);
		// pnlConInterseccion takes the same corner at 570 x 50, over pnlSinInterseccion. Only one
		// of them is visible at a time.
		pnlConInterseccion.setBounds(0, 0, 570, 50);

		// Vertical orientation draws the separator as an upright line between the options and the
		// holder. The horizontal layout below keeps it 2 px wide.
		sepInterseccion.setOrientation(javax.swing.SwingConstants.VERTICAL);

		org.jdesktop.layout.GroupLayout pnlDatosInterseccionLayout = new org.jdesktop.layout.GroupLayout(pnlDatosInterseccion);
		pnlDatosInterseccion.setLayout(pnlDatosInterseccionLayout);
		// The options column prefers 107 px, the separator is fixed at 2 px, and
		// pnlDatosInterseccionAux prefers 532 px and takes all extra width. Because the holder
		// uses no layout of its own, widening it leaves the two inner panels at their set bounds.
		pnlDatosInterseccionLayout.setHorizontalGroup(
				pnlDatosInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDatosInterseccionLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(optSinInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
								.add(optConInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(sepInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlDatosInterseccionAux, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
				);
		// The holder prefers 53 px of height, enough for the 50 px panels placed in it.
		pnlDatosInterseccionLayout.setVerticalGroup(
				pnlDatosInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDatosInterseccionAux, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlDatosInterseccionLayout.createSequentialGroup()
						.add(pnlDatosInterseccionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(sepInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE)
								.add(pnlDatosInterseccionLayout.createSequentialGroup()
										.add(6, 6, 6)
										.add(optConInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(optSinInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap())
				);

		pnlZona.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Zona"));

		optCarretera.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The zone starts as Carretera. The constructor hides pnlUrbana to match, so these two
		// settings must change together.
		optCarretera.setSelected(true);
		optCarretera.setText("Carretera");
		optCarretera.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optCarretera.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optCarreteraItemStateChanged(evt);
			}
		});

		optUrbana.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		optUrbana.setText("Urbana");
		optUrbana.setMargin(new java.awt.Insets(0, 0, 0, 0));
		optUrbana.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				optUrbanaItemStateChanged(evt);
			}
		});

		pnlZonaAux.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		// Null layout again: pnlCarretera and pnlUrbana are placed only by their setBounds calls.
		pnlZonaAux.setLayout(null);

		// Same string as pnlConInterseccion, so here too the name does not single out one panel.
		pnlCarretera.setName("jPanConInterseccion");

		lblTipoVia.setText("Tipo Vía:");

		lblCarretera.setText("Carretera:");

		jLabel65.setText("Denominación:");

		lblKm.setText("Km.:");

		lblMetros.setText("Hm.:");

		lblZona.setText("Zona:");

		// The '+' label sits between the kilometre spinner and txtMetros. The vertical group below
		// aligns it on the spinner's baseline, so the two parts of the position read as one line.
		lblMas.setText("+");

		org.jdesktop.layout.GroupLayout pnlCarreteraLayout = new org.jdesktop.layout.GroupLayout(pnlCarretera);
		pnlCarretera.setLayout(pnlCarreteraLayout);
		// The first column, with cboZona and txtCodCarretera at 75 px, is a non-resizable group.
		// txtDenominacionCarretera, preferring 314 px, and txtMetros, preferring 38 px, take the
		// extra width. The kilometre spinner is fixed at 43 px and the Hm. label at 30 px.
		// cboTipoVia shares a non-resizable group with its label at 180 px.
		pnlCarreteraLayout.setHorizontalGroup(
				pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCarreteraLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
								.add(cboZona, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
								.add(txtCodCarretera, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
								.add(lblCarretera, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(lblZona, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(pnlCarreteraLayout.createSequentialGroup()
												.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(jLabel65)
														.add(txtDenominacionCarretera, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																.add(lblKm)
																.add(txtKm, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 43, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																.add(lblMas)
																.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																		.add(lblMetros, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(txtMetros, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 38, Short.MAX_VALUE)))
																		.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
																				.add(org.jdesktop.layout.GroupLayout.LEADING, lblTipoVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.add(org.jdesktop.layout.GroupLayout.LEADING, cboTipoVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)))
																				.addContainerGap())
				);
		// Four rows stacked from the top edge with no leading container gap: the type and zone
		// labels, their 20 px combos, the road labels, then the road fields. The panel ends with a
		// fixed 14 px gap instead of a stretchable one.
		pnlCarreteraLayout.setVerticalGroup(
				pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCarreteraLayout.createSequentialGroup()
						.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(lblTipoVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblZona, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
										.add(cboZona, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboTipoVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
												.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
														.add(lblKm)
														.add(lblMetros))
														.add(jLabel65)
														.add(lblCarretera))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																.add(txtMetros, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(pnlCarreteraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																		.add(lblMas)
																		.add(txtKm, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.add(txtDenominacionCarretera, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(txtCodCarretera, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.add(14, 14, 14))
				);

		pnlZonaAux.add(pnlCarretera);
		// pnlCarretera sits at (0,0), 520 x 100, and keeps that size when pnlZonaAux resizes.
		pnlCarretera.setBounds(0, 0, 520, 100);

		// pnlSinInterseccion carries this same name, so name-based lookups must also check the
		// holder.
		pnlUrbana.setName("jpanSinInterseccion");

		lblCalle.setText("Calle:");

		lblNumero.setText("Núm.:");

		lblCruceConCalle.setText("Cruce con Calle:");

		lblEntreCalle.setText("Entre Calle:");

		lblYCalle.setText("Y Calle:");

		org.jdesktop.layout.GroupLayout pnlUrbanaLayout = new org.jdesktop.layout.GroupLayout(pnlUrbana);
		pnlUrbana.setLayout(pnlUrbanaLayout);
		// lblCalle is fixed at 141 px, followed by a fixed 65 px gap before lblNumero. txtCalle
		// and txtEntreCalle are both fixed at 201 px, so the street column does not stretch. Extra
		// width goes to lblNumero, to txtCruceConCalle (238 px, in a non-resizable group) and to
		// txtYCalle, which prefers 303 px on the last row.
		pnlUrbanaLayout.setHorizontalGroup(
				pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlUrbanaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlUrbanaLayout.createSequentialGroup()
										.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlUrbanaLayout.createSequentialGroup()
														.add(lblCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 141, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(65, 65, 65)
														.add(lblNumero, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
														.add(pnlUrbanaLayout.createSequentialGroup()
																.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																		.add(txtCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 201, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(lblEntreCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 165, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
																				.add(lblYCalle, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.add(txtNumero, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 56, Short.MAX_VALUE))))
																				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																				.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
																						.add(lblCruceConCalle, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.add(txtCruceConCalle, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)))
																						.add(pnlUrbanaLayout.createSequentialGroup()
																								.add(txtEntreCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 201, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																								.add(txtYCalle, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)))
																								.addContainerGap())
				);
		// No leading container gap. The trailing gap prefers 16 px and absorbs any extra height
		// inside the panel's bounds.
		pnlUrbanaLayout.setVerticalGroup(
				pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlUrbanaLayout.createSequentialGroup()
						.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlUrbanaLayout.createSequentialGroup()
										.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
												.add(lblCalle)
												.add(lblNumero))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
														.add(txtCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(txtNumero, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																.add(lblEntreCalle)
																.add(lblYCalle)))
																.add(pnlUrbanaLayout.createSequentialGroup()
																		.add(lblCruceConCalle)
																		.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(txtCruceConCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
																		.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(pnlUrbanaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																				.add(txtEntreCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																				.add(txtYCalle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																				.addContainerGap(16, Short.MAX_VALUE))
				);

		pnlZonaAux.add(pnlUrbana);
		// pnlUrbana sits at the same corner at 530 x 100. Visibility chooses between it and
		// pnlCarretera.
		pnlUrbana.setBounds(0, 0, 530, 100);

		// Upright separator between the zone options and pnlZonaAux. The vertical layout below
		// gives it a fixed 87 px height.
		sepZona.setOrientation(javax.swing.SwingConstants.VERTICAL);

		org.jdesktop.layout.GroupLayout pnlZonaLayout = new org.jdesktop.layout.GroupLayout(pnlZona);
		pnlZona.setLayout(pnlZonaLayout);
		// The options column prefers 105 px, an unrelated gap sets pnlZonaAux a little further
		// from the separator than the related gaps elsewhere, and the holder prefers 530 px. Those
		// 530 px match the bounds of pnlUrbana, the wider of the two stacked panels; pnlCarretera
		// is 520 px.
		pnlZonaLayout.setHorizontalGroup(
				pnlZonaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlZonaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlZonaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(optUrbana, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
								.add(optCarretera, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(sepZona, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
								.add(pnlZonaAux, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE))
				);
		// pnlZonaAux prefers 98 px of height and grows with the zone panel.
		pnlZonaLayout.setVerticalGroup(
				pnlZonaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlZonaLayout.createSequentialGroup()
						.add(optCarretera, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(optUrbana, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(62, Short.MAX_VALUE))
						.add(pnlZonaLayout.createSequentialGroup()
								.add(sepZona, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 87, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
								.add(pnlZonaAux, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE)
				);

		pnlDatosVia.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		lblProvincia.setText("Provincia:");

		lblMunicipio.setText("Municipio:");

		lblPolblacion.setText("Población:");

		lblIsla.setText("Isla:");

		lblHacia.setText("Hacia:");

		lblSentido.setText("Sentido:");

		lblNumCarrilesAsc.setText("Nº Carriles Ascendentes:");

		lblNumCarrilesDesc.setText("Nº Carriles Descendentes:");

		lblAnchuraCalzada.setText("Anchura Calzada:");

		lblAnchuraCarril.setText("Anchura Carril:");

		lblMarcasViales.setText("Marcas Viales:");

		lblPrioridadReguladaPor.setText("Prioridad regulada por:");

		lblArcen.setText("Arcén:");

		lblPavimentado.setText("Pavimentado:");

		lblCirculacion.setText("Circulación:");

		lblMedidasEspeciales.setText("Medidas especiales:");

		org.jdesktop.layout.GroupLayout pnlDatosViaLayout = new org.jdesktop.layout.GroupLayout(pnlDatosVia);
		pnlDatosVia.setLayout(pnlDatosViaLayout);
		// Four columns with preferred widths of 155, 155, 163 and 160 px, each stretchable,
		// holding label-over-field pairs.
		pnlDatosViaLayout.setHorizontalGroup(
				pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDatosViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(cboArcen, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(cboAnchuraCalzada, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(txtHacia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(cboProvincia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(lblProvincia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(lblArcen, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(lblAnchuraCalzada, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
								.add(lblHacia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(cboAnchuraCarril, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(cboSentido, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(txtMunicipio, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(cboPavimentado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(lblMunicipio, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(lblSentido, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(lblAnchuraCarril, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
										.add(lblPavimentado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(lblMarcasViales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(lblCirculacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(cboCirculacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(cboMarcasViales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(txtNumCarrilesAsc, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(txtPoblacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(lblPolblacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												.add(lblNumCarrilesAsc, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(txtNumCarrilesDesc, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
														.add(txtIsla, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
														.add(cboPrioridadReguladaPor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
														.add(cboMedidasEspeciales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
														.add(lblIsla, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
														.add(lblNumCarrilesDesc, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
														.add(pnlDatosViaLayout.createSequentialGroup()
																.add(1, 1, 1)
																.add(lblPrioridadReguladaPor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
																.add(lblMedidasEspeciales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
																.addContainerGap())
				);
		// Each of the four columns stacks label and field pairs. After the first pair, columns
		// one, three and four use a fixed 7 px gap, while column two (Municipio over Sentido) uses
		// a related gap. The last row aligns the Arcén, Pavimentado, Circulación and Medidas
		// labels and combos on their baselines, followed by an 18 px trailing gap that may grow.
		pnlDatosViaLayout.setVerticalGroup(
				pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDatosViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(pnlDatosViaLayout.createSequentialGroup()
										.add(lblIsla, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(txtIsla, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(7, 7, 7)
										.add(lblNumCarrilesDesc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(txtNumCarrilesDesc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(lblPrioridadReguladaPor)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboPrioridadReguladaPor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.add(pnlDatosViaLayout.createSequentialGroup()
										.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlDatosViaLayout.createSequentialGroup()
														.add(lblPolblacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(txtPoblacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(7, 7, 7)
														.add(lblNumCarrilesAsc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(txtNumCarrilesAsc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(pnlDatosViaLayout.createSequentialGroup()
														.add(lblMunicipio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(txtMunicipio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(lblSentido, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboSentido, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
												.add(pnlDatosViaLayout.createSequentialGroup()
														.add(lblAnchuraCarril, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboAnchuraCarril, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(pnlDatosViaLayout.createSequentialGroup()
														.add(lblMarcasViales, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboMarcasViales, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
								.add(pnlDatosViaLayout.createSequentialGroup()
										.add(lblProvincia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboProvincia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(7, 7, 7)
										.add(lblHacia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(txtHacia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(lblAnchuraCalzada, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboAnchuraCalzada, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(lblMedidasEspeciales, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblCirculacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblPavimentado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblArcen, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(cboArcen, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(cboPavimentado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(cboCirculacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(cboMedidasEspeciales, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addContainerGap(18, Short.MAX_VALUE))
				);

		// All three panels are placed in one parallel group between container gaps, so they
		// stretch to the same width as the tab widens.
		org.jdesktop.layout.GroupLayout tabDatosViaLayout = new org.jdesktop.layout.GroupLayout(tabDatosVia);
		tabDatosVia.setLayout(tabDatosViaLayout);
		tabDatosViaLayout.setHorizontalGroup(
				tabDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabDatosViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(tabDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(org.jdesktop.layout.GroupLayout.LEADING, pnlZona, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.LEADING, pnlDatosVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(pnlDatosInterseccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		// pnlDatosVia takes any extra height. The intersection and zone panels keep their
		// preferred heights.
		tabDatosViaLayout.setVerticalGroup(
				tabDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabDatosViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDatosVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlDatosInterseccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlZona, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);

		tabDatosAccidente.addTab("Datos de la Vía", tabDatosVia);

		pnlElementoSeguridad.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Elementos de Seguridad de la Vía"));

		lblBarraSeguridad.setText("Barra de Seguridad:");

		lblHitosArista.setText("Hitos de arista:");

		lblCaptafaros.setText("Captafaros:");

		lblMedianaEntreCalzadas.setText("Mediana entre calzadas:");

		lblPanelesDireccionales.setText("Paneles Direccionales:");

		org.jdesktop.layout.GroupLayout pnlElementoSeguridadLayout = new org.jdesktop.layout.GroupLayout(pnlElementoSeguridad);
		pnlElementoSeguridad.setLayout(pnlElementoSeguridadLayout);
		// Four columns preferring 156, 154, 156 and 158 px, separated by a related gap, then fixed
		// gaps of 5 px and 8 px. Every member stretches. The Paneles Direccionales pair shares the
		// first column with Barra de Seguridad.
		pnlElementoSeguridadLayout.setHorizontalGroup(
				pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlElementoSeguridadLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(org.jdesktop.layout.GroupLayout.LEADING, cboPanelesDireccionales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.LEADING, lblPanelesDireccionales, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.LEADING, lblBarraSeguridad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.LEADING, cboBarraSeguridad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(lblCaptafaros, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
										.add(cboCaptafaros, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
										.add(5, 5, 5)
										.add(pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(lblHitosArista, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
												.add(cboHitosArista, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE))
												.add(8, 8, 8)
												.add(pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(lblMedianaEntreCalzadas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
														.add(cboMedianaEntreCalzadas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
														.addContainerGap())
				);
		// No leading container gap. A row of four labels, a row of four 20 px combos, then the
		// Paneles Direccionales label and combo, which sit only in the first column. A trailing
		// gap that may grow takes the remaining height.
		pnlElementoSeguridadLayout.setVerticalGroup(
				pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlElementoSeguridadLayout.createSequentialGroup()
						.add(pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(lblBarraSeguridad)
								.add(lblCaptafaros)
								.add(lblHitosArista)
								.add(lblMedianaEntreCalzadas))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlElementoSeguridadLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(cboBarraSeguridad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboCaptafaros, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboHitosArista, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboMedianaEntreCalzadas, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(lblPanelesDireccionales)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboPanelesDireccionales, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		pnlCondicionesVia.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Condiciones de la Vía"));

		lblSuperficie.setText("Superficie:");

		lblLuminosidad.setText("Luminosidad:");

		lblFactoresAtmosfericos.setText("Factores Atmosféricos:");

		lblVisibilidadRestringidaPor.setText("Visibilidad Restringida Por:");

		lblOtrasCircunstancias.setText("Otras Circunstancias:");

		lblSenyalizacionPeligro.setText("Señalización de Peligro:");

		// The distance for trees goes in txtArbolesDistancia, framed by lblParentesis1 and
		// lblParentesis2. The three sit beside cboArboles in the first column.
		lblArboles.setText("Árboles (Distancia):");

		lblParentesis1.setText("(");

		lblParentesis2.setText(")");

		lblAceras.setText("Aceras:");

		lblVisibilidadSenyalizacionV.setText("Visibilidad Señalización Vertical:");

		org.jdesktop.layout.GroupLayout pnlCondicionesViaLayout = new org.jdesktop.layout.GroupLayout(pnlCondicionesVia);
		pnlCondicionesVia.setLayout(pnlCondicionesViaLayout);
		// The first and second columns prefer 210 px each and the third 211 px. In the trees row,
		// cboArboles prefers 145 px, followed by a 10 px '(' label, the 31 px distance spinner and
		// a 10 px ')' label, all separated by related gaps and all stretchable.
		pnlCondicionesViaLayout.setHorizontalGroup(
				pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCondicionesViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(cboSuperficie, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
								.add(cboVisibilidadRestringidaPor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
								.add(lblSuperficie, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
								.add(lblVisibilidadRestringidaPor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlCondicionesViaLayout.createSequentialGroup()
										.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
												.add(org.jdesktop.layout.GroupLayout.LEADING, lblArboles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
												.add(org.jdesktop.layout.GroupLayout.LEADING, cboArboles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(lblParentesis1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 10, Short.MAX_VALUE)
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(txtArbolesDistancia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(lblParentesis2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 10, Short.MAX_VALUE)))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(lblLuminosidad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
														.add(cboLuminosidad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
														.add(lblSenyalizacionPeligro, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
														.add(cboSenyalizacionPeligro, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
														.add(lblAceras, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
														.add(cboAceras, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																.add(cboOtrasCircunstancias, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
																.add(cboVisibilidadSenyalizacionV, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
																.add(cboFactoresAtmosfericos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
																.add(lblFactoresAtmosfericos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
																.add(lblOtrasCircunstancias, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
																.add(lblVisibilidadSenyalizacionV, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE))
																.addContainerGap())
				);
		// The distance spinner and its parentheses share a baseline group with cboAceras, which
		// sits in the same row as cboArboles, so the row reads straight across. The panel ends
		// with a trailing gap preferring 140 px that may grow.
		pnlCondicionesViaLayout.setVerticalGroup(
				pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCondicionesViaLayout.createSequentialGroup()
						.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlCondicionesViaLayout.createSequentialGroup()
										.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlCondicionesViaLayout.createSequentialGroup()
														.add(lblSuperficie)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboSuperficie, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(pnlCondicionesViaLayout.createSequentialGroup()
														.add(lblLuminosidad)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboLuminosidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
												.add(pnlCondicionesViaLayout.createSequentialGroup()
														.add(lblVisibilidadRestringidaPor)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboVisibilidadRestringidaPor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(pnlCondicionesViaLayout.createSequentialGroup()
														.add(lblSenyalizacionPeligro)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboSenyalizacionPeligro, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlCondicionesViaLayout.createSequentialGroup()
														.add(lblArboles)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboArboles, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(pnlCondicionesViaLayout.createSequentialGroup()
														.add(lblAceras)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlCondicionesViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
																.add(lblParentesis1)
																.add(txtArbolesDistancia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblParentesis2)
																.add(cboAceras, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))))
								.add(pnlCondicionesViaLayout.createSequentialGroup()
										.add(lblFactoresAtmosfericos)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboFactoresAtmosfericos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(lblOtrasCircunstancias)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboOtrasCircunstancias, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(lblVisibilidadSenyalizacionV)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(cboVisibilidadSenyalizacionV, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
						.addContainerGap(140, Short.MAX_VALUE))
				);

		org.jdesktop.layout.GroupLayout tabOtrosDatosViaLayout = new org.jdesktop.layout.GroupLayout(tabOtrosDatosVia);
		tabOtrosDatosVia.setLayout(tabOtrosDatosViaLayout);
		tabOtrosDatosViaLayout.setHorizontalGroup(
				tabOtrosDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabOtrosDatosViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(tabOtrosDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(org.jdesktop.layout.GroupLayout.LEADING, pnlCondicionesVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.LEADING, pnlElementoSeguridad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		// pnlElementoSeguridad takes any extra height, and pnlCondicionesVia keeps its preferred
		// height.
		tabOtrosDatosViaLayout.setVerticalGroup(
				tabOtrosDatosViaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabOtrosDatosViaLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlElementoSeguridad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlCondicionesVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);

		tabDatosAccidente.addTab("Otros Datos de la Vía", tabOtrosDatosVia);

		pnlCausas.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		lblAlcoholDrogas.setText("Alcohol o Drogas:");

		lblAveriaMecanica.setText("Avería mecánica:");

		lblCansancioSuenyo.setText("Cansancio o Sueño:");

		lblDistraccion.setText("Distracción:");

		lblEnfermedad.setText("Enfermedad:");

		lblEstadoSenyalizacion.setText("Estado señalización:");

		lblInexperienciaConductor.setText("Inexperiencia Conductor:");

		lblInfraccionANorma.setText("Infracción a norma circulación:");

		lblIrrupcionAnimal.setText("Irrupción de animal:");

		lblMalEstadoVehiculo.setText("Mal estado vehículo:");

		lblMeteorologiaAdversa.setText("Meteorología adversa:");

		lblOtroFactor.setText("Otro factor:");

		lblSinOpinionDef.setText("Sin opinión definida:");

		lblTramoEnObras.setText("Tramo en obras:");

		lblVelocidadInadecuada.setText("Velocidad Inadecuada:");

		lblEstadoVia.setText("Estado de la vía:");

		// Four columns preferring 159, 158, 157 and 159 px, each holding four label-over-combo
		// pairs, every member stretchable.
		org.jdesktop.layout.GroupLayout pnlCausasLayout = new org.jdesktop.layout.GroupLayout(pnlCausas);
		pnlCausas.setLayout(pnlCausasLayout);
		pnlCausasLayout.setHorizontalGroup(
				pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCausasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(lblAlcoholDrogas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(cboAlcoholDrogas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(lblEnfermedad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(cboEnfermedad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(lblInfraccionANorma, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(cboInfraccionANorma, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(lblOtroFactor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
								.add(cboOtroFactor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(lblAveriaMecanica, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(cboAveriaMecanica, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(lblEstadoSenyalizacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(cboEstadoSenyalizacion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(lblIrrupcionAnimal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(cboIrrupcionAnimal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(lblSinOpinionDef, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
										.add(cboSinOpinionDef, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(lblCansancioSuenyo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(cboCansancioSuenyo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(lblEstadoVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(cboEstadoVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(lblMalEstadoVehiculo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(cboMalEstadoVehiculo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(lblTramoEnObras, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
												.add(cboTramoEnObras, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(lblDistraccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(cboDistraccion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(lblInexperienciaConductor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(cboInexperienciaConductor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(lblMeteorologiaAdversa, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(cboMeteorologiaAdversa, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(lblVelocidadInadecuada, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
														.add(cboVelocidadInadecuada, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
														.addContainerGap())
				);
		// Four bands of a label row and a combo row. The first band aligns on baselines and the
		// rest on leading edges. The 234 px trailing gap, which may grow, fills the rest of the
		// panel's preferred height.
		pnlCausasLayout.setVerticalGroup(
				pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlCausasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(lblAlcoholDrogas, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblAveriaMecanica, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblCansancioSuenyo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(lblDistraccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
										.add(cboDistraccion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboAlcoholDrogas, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboCansancioSuenyo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(cboAveriaMecanica, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(lblEnfermedad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(lblEstadoSenyalizacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(lblEstadoVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(lblInexperienciaConductor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(cboEnfermedad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(cboEstadoSenyalizacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(cboEstadoVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(cboInexperienciaConductor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																.add(lblInfraccionANorma, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblIrrupcionAnimal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblMalEstadoVehiculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblMeteorologiaAdversa, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																		.add(cboInfraccionANorma, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(cboIrrupcionAnimal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(cboMalEstadoVehiculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(cboMeteorologiaAdversa, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																				.add(lblOtroFactor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																				.add(lblSinOpinionDef, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																				.add(lblTramoEnObras, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																				.add(lblVelocidadInadecuada, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																				.add(pnlCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																						.add(cboOtroFactor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(cboSinOpinionDef, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(cboTramoEnObras, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(cboVelocidadInadecuada, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																						.addContainerGap(234, Short.MAX_VALUE))
				);

		// The single causes panel fills the tab in both directions between container gaps. Unlike
		// the other tabs, no panel here is held at its preferred height.
		org.jdesktop.layout.GroupLayout tabCausasLayout = new org.jdesktop.layout.GroupLayout(tabCausas);
		tabCausas.setLayout(tabCausasLayout);
		tabCausasLayout.setHorizontalGroup(
				tabCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(tabCausasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCausas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		tabCausasLayout.setVerticalGroup(
				tabCausasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(tabCausasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCausas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);

		tabDatosAccidente.addTab("Causas", tabCausas);

		pnlDanyos.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Daños"));

		chkAInmuebles.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAInmuebles.setText("A Inmuebles");
		chkAInmuebles.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkContaminacionAire.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkContaminacionAire.setText("Contam. Aire");
		chkContaminacionAire.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkContaminacionAgua.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkContaminacionAgua.setText("Contam. Agua");
		chkContaminacionAgua.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkContaminacionTierra.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkContaminacionTierra.setText("Contam. Tierra");
		chkContaminacionTierra.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkDerrame.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkDerrame.setText("Derrame");
		chkDerrame.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkEnLaVia.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEnLaVia.setText("En la Vía");
		chkEnLaVia.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkEnOtrosVehiculos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEnOtrosVehiculos.setText("En Otros Vehículos");
		chkEnOtrosVehiculos.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkEnRecipiente.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEnRecipiente.setText("En Recipiente");
		chkEnRecipiente.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkExplosion.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkExplosion.setText("Explosión");
		chkExplosion.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkIncendio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkIncendio.setText("Incendio");
		chkIncendio.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkOtrosDanyos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkOtrosDanyos.setText("Otros");
		chkOtrosDanyos.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkSinDanyos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkSinDanyos.setText("Sin Daños");
		chkSinDanyos.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkDanyosSinEspecificar.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkDanyosSinEspecificar.setText("Sin Especificar");
		chkDanyosSinEspecificar.setMargin(new java.awt.Insets(0, 0, 0, 0));

		org.jdesktop.layout.GroupLayout pnlDanyosLayout = new org.jdesktop.layout.GroupLayout(pnlDanyos);
		pnlDanyos.setLayout(pnlDanyosLayout);
		// The derrame quantity spinner (30 px) and unit combo (68 px) are indented 17 px under
		// chkDerrame. cboIncendioLocalizacion is 97 px wide with a fixed 222 px gap to its right.
		pnlDanyosLayout.setHorizontalGroup(
				pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDanyosLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlDanyosLayout.createSequentialGroup()
										.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(chkAInmuebles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
												.add(chkDerrame, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
												.add(pnlDanyosLayout.createSequentialGroup()
														.add(17, 17, 17)
														.add(txtDerrameCantidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(cboDerrameUnidades, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 68, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(chkSinDanyos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(chkContaminacionAire, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
												.add(chkEnLaVia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
												.add(chkExplosion, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
												.add(chkDanyosSinEspecificar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 6, Short.MAX_VALUE)
										.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(chkContaminacionAgua, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
												.add(chkEnOtrosVehiculos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
												.add(chkIncendio, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(chkContaminacionTierra, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
												.add(chkEnRecipiente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
												.add(chkOtrosDanyos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
										.addContainerGap())
								.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlDanyosLayout.createSequentialGroup()
										.add(cboIncendioLocalizacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 97, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(222, 222, 222))))
				);
		// First row of four check boxes, then an unrelated gap. The second row mixes a leading and
		// a baseline group. The third and fourth rows are centre-aligned, so the 20 px combos line
		// up with the shorter check boxes. cboIncendioLocalizacion shares the last row and,
		// horizontally, keeps a fixed 222 px to its right.
		pnlDanyosLayout.setVerticalGroup(
				pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlDanyosLayout.createSequentialGroup()
						.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(chkAInmuebles, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(chkContaminacionAire, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(chkContaminacionAgua, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(chkContaminacionTierra, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
								.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(chkEnRecipiente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
												.add(chkEnOtrosVehiculos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(chkEnLaVia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.add(chkDerrame, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
														.add(txtDerrameCantidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(cboDerrameUnidades, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(chkExplosion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(chkIncendio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(chkOtrosDanyos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlDanyosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
																.add(chkDanyosSinEspecificar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(chkSinDanyos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(cboIncendioLocalizacion, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		pnlMedidasAdoptadas.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Medidas Adoptadas"));

		chkAislamientoZona.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAislamientoZona.setText("Aislamiento de la zona");
		chkAislamientoZona.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkCortesEnAmbosSentidos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkCortesEnAmbosSentidos.setText("Cortes en ambos sentidos");
		chkCortesEnAmbosSentidos.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkCortesEnUnSentido.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkCortesEnUnSentido.setText("Cortes en un sentido");
		chkCortesEnUnSentido.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkDesvios.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkDesvios.setText("Desvíos");
		chkDesvios.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkIntervencionOtrasFuerzas.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkIntervencionOtrasFuerzas.setText("Intervención otras fuerzas");
		chkIntervencionOtrasFuerzas.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkNingunaMedida.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkNingunaMedida.setText("Ninguna");
		chkNingunaMedida.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkOtrasMedidas.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkOtrasMedidas.setText("Otras medidas");
		chkOtrasMedidas.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkRegulacionTrafico.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkRegulacionTrafico.setText("Regulación de Tráfico");
		chkRegulacionTrafico.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkMedidasSinEspecificar.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkMedidasSinEspecificar.setText("Sin especifar");
		chkMedidasSinEspecificar.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkTrasvaseCarga.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkTrasvaseCarga.setText("Trasvase de la carga");
		chkTrasvaseCarga.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkVehiculoInmovilizado.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkVehiculoInmovilizado.setText("Vehículo inmovilizado");
		chkVehiculoInmovilizado.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkVehiculoReparado.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkVehiculoReparado.setText("Vehículo reparado in-situ");
		chkVehiculoReparado.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkVehiculoRetirado.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkVehiculoRetirado.setText("Vehículo retirado vía");
		chkVehiculoRetirado.setMargin(new java.awt.Insets(0, 0, 0, 0));

		lblTiempoPrevisto.setText("Tiempo previsto:");

		lblHoras.setText("h.");

		org.jdesktop.layout.GroupLayout pnlMedidasAdoptadasLayout = new org.jdesktop.layout.GroupLayout(pnlMedidasAdoptadas);
		pnlMedidasAdoptadas.setLayout(pnlMedidasAdoptadasLayout);
		// The last row puts chkVehiculoRetirado beside the tiempo previsto spinner and its "h."
		// label, followed by a fixed 232 px gap.
		pnlMedidasAdoptadasLayout.setHorizontalGroup(
				pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
										.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
														.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
																.add(chkDesvios, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
																.add(chkOtrasMedidas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
																.add(chkTrasvaseCarga, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))
														.add(47, 47, 47))
												.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
														.add(chkAislamientoZona, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
														.add(50, 50, 50)))
										.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
														.add(chkCortesEnAmbosSentidos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
														.add(3, 3, 3))
												.add(chkIntervencionOtrasFuerzas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
												.add(chkRegulacionTrafico, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
												.add(chkVehiculoInmovilizado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
										.add(38, 38, 38)
										.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
												.add(chkCortesEnUnSentido, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 174, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(chkNingunaMedida, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
												.add(chkMedidasSinEspecificar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
												.add(chkVehiculoReparado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE))
										.addContainerGap())
								.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
										.add(chkVehiculoRetirado, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE)
										.add(70, 70, 70)
										.add(lblTiempoPrevisto, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(txtTiempoPrevisto, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(lblHoras, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
										.add(232, 232, 232))))
				);
		// Four rows of three check boxes with related gaps. The last row is centre-aligned so
		// chkVehiculoRetirado, the tiempo previsto label, its spinner and the "h." label line up.
		// A trailing gap of 46 px, which may grow, follows.
		pnlMedidasAdoptadasLayout.setVerticalGroup(
				pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlMedidasAdoptadasLayout.createSequentialGroup()
						.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(chkAislamientoZona, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(chkCortesEnAmbosSentidos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(chkCortesEnUnSentido, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(chkDesvios, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(chkIntervencionOtrasFuerzas, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(chkNingunaMedida, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(chkOtrasMedidas, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(chkRegulacionTrafico, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(chkMedidasSinEspecificar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
												.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
														.add(chkTrasvaseCarga, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(chkVehiculoInmovilizado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(chkVehiculoReparado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(pnlMedidasAdoptadasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
																.add(chkVehiculoRetirado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblTiempoPrevisto)
																.add(txtTiempoPrevisto, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.add(lblHoras))
																.addContainerGap(46, Short.MAX_VALUE))
				);

		pnlServiciosPresentes.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Servicios Presentes"));

		chkAgrupacionTrafico.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkAgrupacionTrafico.setText("Agrupación de Tráfico");
		chkAgrupacionTrafico.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkProteccionCivil.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkProteccionCivil.setText("Protección Civil");
		chkProteccionCivil.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkConsejeroSeguridad.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkConsejeroSeguridad.setText("Consejero de Seguridad");
		chkConsejeroSeguridad.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkOtrosTecnicos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkOtrosTecnicos.setText("Otros Técnicos de Empresa");
		chkOtrosTecnicos.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkBomberos.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkBomberos.setText("Bomberos");
		chkBomberos.setMargin(new java.awt.Insets(0, 0, 0, 0));

		chkOtros.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkOtros.setText("Otros");
		chkOtros.setMargin(new java.awt.Insets(0, 0, 0, 0));

		org.jdesktop.layout.GroupLayout pnlServiciosPresentesLayout = new org.jdesktop.layout.GroupLayout(pnlServiciosPresentes);
		pnlServiciosPresentes.setLayout(pnlServiciosPresentesLayout);
		// Three columns separated by fixed gaps of 49 and 44 px. chkAgrupacionTrafico is fixed at
		// 190 px. The third column is a non-resizable group in which chkConsejeroSeguridad is
		// fixed at 174 px, so chkProteccionCivil stretches only to that width.
		pnlServiciosPresentesLayout.setHorizontalGroup(
				pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlServiciosPresentesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(chkAgrupacionTrafico, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 190, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(chkOtros, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE))
								.add(49, 49, 49)
								.add(pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
										.add(chkBomberos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
										.add(chkOtrosTecnicos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
										.add(44, 44, 44)
										.add(pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
												.add(chkProteccionCivil, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.add(chkConsejeroSeguridad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 174, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
												.addContainerGap())
				);
		// The Bomberos column is the trailing member of the parallel group. The other two columns
		// are stacked in leading groups. A 37 px trailing gap, which may grow, follows.
		pnlServiciosPresentesLayout.setVerticalGroup(
				pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlServiciosPresentesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(pnlServiciosPresentesLayout.createSequentialGroup()
										.add(chkBomberos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(chkOtrosTecnicos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
										.add(pnlServiciosPresentesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
												.add(pnlServiciosPresentesLayout.createSequentialGroup()
														.add(chkAgrupacionTrafico, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(chkOtros, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.add(pnlServiciosPresentesLayout.createSequentialGroup()
																.add(chkConsejeroSeguridad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
																.add(chkProteccionCivil, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
																.addContainerGap(37, Short.MAX_VALUE))
				);

		org.jdesktop.layout.GroupLayout tabConsecuenciasLayout = new org.jdesktop.layout.GroupLayout(tabConsecuencias);
		tabConsecuencias.setLayout(tabConsecuenciasLayout);
		// The three consequence panels share one parallel group between container gaps, so they
		// take the same width as the tab widens.
		tabConsecuenciasLayout.setHorizontalGroup(
				tabConsecuenciasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(tabConsecuenciasLayout.createSequentialGroup()
						.addContainerGap()
						.add(tabConsecuenciasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlMedidasAdoptadas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(pnlDanyos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(pnlServiciosPresentes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		// pnlMedidasAdoptadas takes any extra height. pnlDanyos and pnlServiciosPresentes keep
		// their preferred heights.
		tabConsecuenciasLayout.setVerticalGroup(
				tabConsecuenciasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabConsecuenciasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlDanyos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlMedidasAdoptadas, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlServiciosPresentes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);

		tabDatosAccidente.addTab("Consecuencias", tabConsecuencias);

		pnlVehiculos.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Vehículos"));

		btnConsultarVehiculo.setText("Consultar");
		// setMaximumSize(null) drops any explicit maximum and returns to the one computed by the
		// look and feel.
		btnConsultarVehiculo.setMaximumSize(null);
		btnConsultarVehiculo.setMinimumSize(new java.awt.Dimension(80, 23));
		// Here the 80 x 23 preferred size is what the layout uses, because pnlVehiculos adds this
		// button with DEFAULT_SIZE as its preferred width. The other two Consultar buttons are
		// pinned to 80 px by their layout calls instead.
		btnConsultarVehiculo.setPreferredSize(new java.awt.Dimension(80, 23));
		btnConsultarVehiculo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConsultarVehiculoActionPerformed(evt);
			}
		});

		// Right alignment puts the counter text at the table's right edge.
		lblContadorVehiculos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblContadorVehiculos.setText("XXXXXXXX");

		org.jdesktop.layout.GroupLayout pnlVehiculosLayout = new org.jdesktop.layout.GroupLayout(pnlVehiculos);
		pnlVehiculos.setLayout(pnlVehiculosLayout);
		// The table prefers 557 px and stretches. The counter label is fixed at 231 px and aligned
		// to the table's trailing edge.
		pnlVehiculosLayout.setHorizontalGroup(
				pnlVehiculosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlVehiculosLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlVehiculosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(lblContadorVehiculos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 231, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(grdVehiculos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(btnConsultarVehiculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
				);
		// The button and the grid share the top edge. The grid prefers 95 px and takes any extra
		// height, and the counter label follows below at 14 px. No container gaps are added above
		// or below, so the titled border's insets are the only margin.
		pnlVehiculosLayout.setVerticalGroup(
				pnlVehiculosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlVehiculosLayout.createSequentialGroup()
						.add(pnlVehiculosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(btnConsultarVehiculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(grdVehiculos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(lblContadorVehiculos, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				);

		pnlPeatones.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Peatones"));

		btnConsultarPeaton.setText("Consultar");
		// Unlike the other Consultar buttons, this one also has an explicit 80 x 23 maximum. The
		// pedestrian layout pins it at 80 px wide in any case.
		btnConsultarPeaton.setMaximumSize(new java.awt.Dimension(80, 23));
		btnConsultarPeaton.setMinimumSize(new java.awt.Dimension(80, 23));
		btnConsultarPeaton.setPreferredSize(new java.awt.Dimension(80, 23));
		btnConsultarPeaton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConsultarPeatonActionPerformed(evt);
			}
		});

		lblContadorPeatones.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblContadorPeatones.setText("XXXXXXXX");

		org.jdesktop.layout.GroupLayout pnlPeatonesLayout = new org.jdesktop.layout.GroupLayout(pnlPeatones);
		pnlPeatones.setLayout(pnlPeatonesLayout);
		// Same arrangement as pnlVehiculos: the grid prefers 557 px and stretches, the counter
		// label is fixed at 231 px on the trailing edge, and the button is fixed at 80 px.
		pnlPeatonesLayout.setHorizontalGroup(
				pnlPeatonesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlPeatonesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlPeatonesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(lblContadorPeatones, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 231, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(grdPeatones, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(btnConsultarPeaton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
				);
		// The pedestrian grid prefers 87 px of height against 95 px for the other two grids.
		// Because pnlPeatones is held at its preferred height in the tab, this panel stays the
		// shortest of the three.
		pnlPeatonesLayout.setVerticalGroup(
				pnlPeatonesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlPeatonesLayout.createSequentialGroup()
						.add(pnlPeatonesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(btnConsultarPeaton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(grdPeatones, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(lblContadorPeatones, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				);

		pnlConductores.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Conductores"));

		btnConsultarConductor.setText("Consultar");
		btnConsultarConductor.setMaximumSize(null);
		btnConsultarConductor.setMinimumSize(new java.awt.Dimension(80, 23));
		// The layout pins this button at 80 px (PREFERRED_SIZE, 80, PREFERRED_SIZE), so the 77 px
		// preferred width set here is not used in this panel.
		btnConsultarConductor.setPreferredSize(new java.awt.Dimension(77, 23));
		btnConsultarConductor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConsultarConductorActionPerformed(evt);
			}
		});

		lblContadorConductores.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblContadorConductores.setText("XXXXXXXX");

		org.jdesktop.layout.GroupLayout pnlConductoresLayout = new org.jdesktop.layout.GroupLayout(pnlConductores);
		pnlConductores.setLayout(pnlConductoresLayout);
		pnlConductoresLayout.setHorizontalGroup(
				pnlConductoresLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlConductoresLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlConductoresLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
								.add(lblContadorConductores, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 231, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(grdConductores, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(btnConsultarConductor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
				);
		pnlConductoresLayout.setVerticalGroup(
				pnlConductoresLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlConductoresLayout.createSequentialGroup()
						.add(pnlConductoresLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(btnConsultarConductor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(grdConductores, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(lblContadorConductores, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				);

		org.jdesktop.layout.GroupLayout tabImplicadosLayout = new org.jdesktop.layout.GroupLayout(tabImplicados);
		tabImplicados.setLayout(tabImplicadosLayout);
		// All three people panels share one parallel group between container gaps, so their tables
		// widen together.
		tabImplicadosLayout.setHorizontalGroup(
				tabImplicadosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabImplicadosLayout.createSequentialGroup()
						.addContainerGap()
						.add(tabImplicadosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlVehiculos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlConductores, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlPeatones, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		// Vehículos takes any extra height. Conductores and Peatones keep their preferred heights.
		tabImplicadosLayout.setVerticalGroup(
				tabImplicadosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, tabImplicadosLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlVehiculos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlConductores, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(pnlPeatones, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);

		tabDatosAccidente.addTab("Vehículos, Conductores y Peatones", tabImplicados);

		// The main layout pins Imprimir at 80 px wide, which equals the minimum and preferred
		// widths set here.
		btnImprimir.setText("Imprimir");
		btnImprimir.setMaximumSize(null);
		btnImprimir.setMinimumSize(new java.awt.Dimension(80, 23));
		btnImprimir.setPreferredSize(new java.awt.Dimension(80, 23));
		btnImprimir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnImprimirActionPerformed(evt);
			}
		});

		btnVerCroquis.setText("Ver Croquis");
		// No minimum or preferred size is set for this button, so its height comes from the look
		// and feel. The main layout fixes its width at 87 px.
		btnVerCroquis.setMaximumSize(null);
		btnVerCroquis.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnVerCroquisActionPerformed(evt);
			}
		});

		btnCancelar.setText("Cancelar");
		btnCancelar.setMaximumSize(null);
		btnCancelar.setMinimumSize(new java.awt.Dimension(80, 23));
		btnCancelar.setPreferredSize(new java.awt.Dimension(80, 23));
		btnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});

		btnGuardar.setText("Guardar");
		btnGuardar.setMaximumSize(null);
		btnGuardar.setMinimumSize(new java.awt.Dimension(80, 23));
		btnGuardar.setPreferredSize(new java.awt.Dimension(80, 23));
		btnGuardar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnGuardarActionPerformed(evt);
			}
		});

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		// The 361 px gap between btnVerCroquis and btnGuardar is the only stretchable part of the
		// button row, so Guardar and Cancelar stay at the right edge.
		layout.setHorizontalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
										.add(10, 10, 10)
										.add(pnlCodAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
												.addContainerGap()
												.add(tabDatosAccidente, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE))
												.add(layout.createSequentialGroup()
														.addContainerGap()
														.add(btnImprimir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnVerCroquis, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 87, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 361, Short.MAX_VALUE)
														.add(btnGuardar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
														.add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
														.addContainerGap())
				);
		// tabDatosAccidente is fixed at 477 px high. Extra window height goes to the gap above the
		// button row, which stays at the bottom.
		layout.setVerticalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(pnlCodAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(tabDatosAccidente, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 477, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(btnImprimir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(btnVerCroquis, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(btnGuardar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addContainerGap())
				);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Runs for every change in the accident-type group, including changes made in code. Only
	 * deselection matters: when another type is chosen, the atropello subtype is cleared, so a
	 * type that is no longer selected keeps no subtype value. setSelectedIndex(-1) also fires
	 * cboAtropello's action listener. Selection does nothing, so picking Atropello leaves the
	 * combo as it is until the user fills it.
	 */
	private void optAtropelloItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optAtropelloItemStateChanged
		// Example: with Atropello selected and Otro tipo de accidente clicked, the group raises
		// DESELECTED here first and cboAtropello is emptied. Only then does optOtroTipoAccidente
		// become selected. A collision option switching the type to Salida de la vía goes through
		// the same group, so this runs in that case too.
		if (evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
			cboAtropello.setSelectedIndex(-1);
	}//GEN-LAST:event_optAtropelloItemStateChanged

	/**
	 * Keeps one rule: a collision option (optConColision or optSinColision) is selected exactly
	 * when optSalidaVia is. Losing the Salida de la vía type clears the direction combo and both
	 * collision options. Gaining it with neither collision option selected picks optConColision as
	 * the default. Item listeners also run for setSelected calls made in code, so this handler
	 * runs as well when a collision option selects optSalidaVia.
	 */
	private void optSalidaViaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optSalidaViaItemStateChanged
		// Only two states are handled. DESELECTED resets the dependent controls; SELECTED supplies
		// a default collision option. Selecting optConColision here runs its handler, which calls
		// optSalidaVia.setSelected(true). That button is already selected, so no further event
		// fires and the calls do not recurse. When optSalidaVia was selected through a collision
		// option, that option is already selected by the time this runs, and the default is
		// skipped.
		if (evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
		{
			// Leaves the direction combo with no item. It also raises the combo's item event,
			// whose handler does nothing.
			cboSentidoSalidaVia.setSelectedIndex(-1);
			// Raises only DESELECTED events on the collision options. Their handlers select
			// optSalidaVia only on SELECTED, so no loop forms.
			resetOptionsColision();
		}
		else if (!(optSinColision.isSelected() || optConColision.isSelected()))
			optConColision.setSelected(true);
	}//GEN-LAST:event_optSalidaViaItemStateChanged

	private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
	}//GEN-LAST:event_btnImprimirActionPerformed

	private void btnVerCroquisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerCroquisActionPerformed
	}//GEN-LAST:event_btnVerCroquisActionPerformed

	/**
	 * The boolean returned by saveAccidente is not used here.
	 */
	private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
		//Guardar Accidente
		saveAccidente();
	}//GEN-LAST:event_btnGuardarActionPerformed

	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
	}//GEN-LAST:event_btnCancelarActionPerformed

	private void btnConsultarVehiculoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConsultarVehiculoActionPerformed
	}//GEN-LAST:event_btnConsultarVehiculoActionPerformed

	private void btnConsultarConductorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConsultarConductorActionPerformed
	}//GEN-LAST:event_btnConsultarConductorActionPerformed

	private void btnConsultarPeatonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConsultarPeatonActionPerformed
	}//GEN-LAST:event_btnConsultarPeatonActionPerformed

	private void cboColisionConObstaculoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboColisionConObstaculoActionPerformed
	}//GEN-LAST:event_cboColisionConObstaculoActionPerformed

	private void cboAtropelloActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboAtropelloActionPerformed
	}//GEN-LAST:event_cboAtropelloActionPerformed

	private void cboColisionVehiculoEnMarchaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboColisionVehiculoEnMarchaActionPerformed
	}//GEN-LAST:event_cboColisionVehiculoEnMarchaActionPerformed

	private void cboSalidaViaConColisionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboSalidaViaConColisionActionPerformed
	}//GEN-LAST:event_cboSalidaViaConColisionActionPerformed

	private void cboSalidaViaSinColisionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboSalidaViaSinColisionActionPerformed
	}//GEN-LAST:event_cboSalidaViaSinColisionActionPerformed

	/**
	 * Same rule as optAtropelloItemStateChanged, for the obstacle-collision subtype combo.
	 */
	private void optColisionConObstaculoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optColisionConObstaculoItemStateChanged
		// Reached through btnGroupTipoAccidente whenever another type takes over. That happens on
		// a click on another option, or when a collision option selects optSalidaVia in code.
		if (evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
			cboColisionConObstaculo.setSelectedIndex(-1);
	}//GEN-LAST:event_optColisionConObstaculoItemStateChanged

	/**
	 * Same rule as optAtropelloItemStateChanged, for the moving-vehicle collision subtype combo.
	 */
	private void optColisionVehiculoEnMarchaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optColisionVehiculoEnMarchaItemStateChanged
		// Example: with Colisión vehículo en marcha selected and Sin colisión clicked, this
		// handler runs with DESELECTED before optSalidaVia gets its SELECTED event.
		// cboColisionVehiculoEnMarcha is therefore already empty when Salida de la vía takes over.
		if (evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
			cboColisionVehiculoEnMarcha.setSelectedIndex(-1);
	}//GEN-LAST:event_optColisionVehiculoEnMarchaItemStateChanged

	private void cboSentidoSalidaViaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cboSentidoSalidaViaItemStateChanged
	}//GEN-LAST:event_cboSentidoSalidaViaItemStateChanged

	/**
	 * Selecting a collision option also selects optSalidaVia. Through btnGroupTipoAccidente, that
	 * deselects whatever accident type was chosen before, and that type's own handler clears its
	 * subtype combo. Clicking Con colisión therefore switches the accident type to Salida de la
	 * vía in one step. Deselection only clears this option's combo. It comes either from the
	 * collision group, when optSinColision is chosen, or from resetOptionsColision.
	 */
	private void optConColisionItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optConColisionItemStateChanged
		// Example: with Salida de la vía and Sin colisión selected, clicking Con colisión first
		// deselects optSinColision through btnGroupColision, which empties
		// cboSalidaViaSinColision. This handler then gets SELECTED and calls
		// optSalidaVia.setSelected(true), which changes nothing because the type is already Salida
		// de la vía.
		if (evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
			cboSalidaViaConColision.setSelectedIndex(-1);
		else optSalidaVia.setSelected(true);
	}//GEN-LAST:event_optConColisionItemStateChanged

	/**
	 * Mirror of optConColisionItemStateChanged, for the Sin colisión option and its combo.
	 */
	private void optSinColisionItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optSinColisionItemStateChanged
		// Example: with Atropello selected, clicking Sin colisión brings SELECTED here, and
		// optSalidaVia is selected. btnGroupTipoAccidente then deselects optAtropello, whose
		// handler empties cboAtropello. optSalidaViaItemStateChanged finds optSinColision already
		// selected and does not apply its Con colisión default, so Sin colisión stays chosen.
		if (evt.getStateChange()==java.awt.event.ItemEvent.DESELECTED)
			cboSalidaViaSinColision.setSelectedIndex(-1);
		else optSalidaVia.setSelected(true);
	}//GEN-LAST:event_optSinColisionItemStateChanged

	/**
	 * Runs on both DESELECTED and SELECTED. See alternarPanelesInterseccion for why running twice
	 * per switch is harmless.
	 */
	private void optConInterseccionItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optConInterseccionItemStateChanged
		alternarPanelesInterseccion();
	}//GEN-LAST:event_optConInterseccionItemStateChanged

	/**
	 * Same two-event pattern as optConInterseccionItemStateChanged.
	 */
	private void optSinInterseccionItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optSinInterseccionItemStateChanged
		alternarPanelesInterseccion();
	}//GEN-LAST:event_optSinInterseccionItemStateChanged

	/**
	 * Same two-event pattern as the intersection options, for the zone panels.
	 */
	private void optCarreteraItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optCarreteraItemStateChanged
		alternarPanelesZona();
	}//GEN-LAST:event_optCarreteraItemStateChanged

	/**
	 * Same two-event pattern as optCarreteraItemStateChanged.
	 */
	private void optUrbanaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_optUrbanaItemStateChanged
		alternarPanelesZona();
	}//GEN-LAST:event_optUrbanaItemStateChanged

	// Variables declaration//GEN-BEGIN:variables
	private JTextField txtMetros;
	private JButton btnCancelar;
	private JButton btnConsultarConductor;
	private JButton btnConsultarPeaton;
	private JButton btnConsultarVehiculo;
	/**
	 * The only group whose membership changes after construction. resetOptionsColision takes both
	 * options out and puts them back, which is how the group returns to having no selection.
	 */
	private ButtonGroup btnGroupColision;
	private ButtonGroup btnGroupInterseccion;
	/**
	 * Holds all six accident-type options. Only four of them have item listeners, but all six take
	 * part in deselecting the previous choice, which is what triggers the combo clearing.
	 */
	private ButtonGroup btnGroupTipoAccidente;
	private ButtonGroup btnGroupZona;
	private JButton btnGuardar;
	private JButton btnImprimir;
	private JButton btnVerCroquis;
	private JComboBox cboAccidenteTipo;
	private JComboBox cboAceras;
	private JComboBox cboAcondicionamientoInterseccion;
	private JComboBox cboAlcoholDrogas;
	private JComboBox cboAnchuraCalzada;
	private JComboBox cboAnchuraCarril;
	private JComboBox cboArboles;
	private JComboBox cboArcen;
	/**
	 * Emptied with setSelectedIndex(-1) by optAtropelloItemStateChanged whenever Atropello loses
	 * the selection. Its own action listener fires on that call too.
	 */
	private JComboBox cboAtropello;
	private JComboBox cboAveriaMecanica;
	private JComboBox cboBarraSeguridad;
	private JComboBox cboCansancioSuenyo;
	private JComboBox cboCaptafaros;
	private JComboBox cboCirculacion;
	private JComboBox cboColisionConObstaculo;
	private JComboBox cboColisionVehiculoEnMarcha;
	private JComboBox cboContabilizable;
	private JComboBox cboDerrameUnidades;
	private JComboBox cboDistraccion;
	private JComboBox cboEnfermedad;
	private JComboBox cboEstado;
	private JComboBox cboEstadoSenyalizacion;
	private JComboBox cboEstadoVia;
	private JComboBox cboFactoresAtmosfericos;
	private JComboBox cboFueraInterseccion;
	private JComboBox cboHitosArista;
	private JComboBox cboIncendioLocalizacion;
	private JComboBox cboInexperienciaConductor;
	private JComboBox cboInfraccionANorma;
	private JComboBox cboInterseccionCon;
	private JComboBox cboIntervinoAnimal;
	private JComboBox cboIrrupcionAnimal;
	private JComboBox cboLuminosidad;
	private JComboBox cboMalEstadoVehiculo;
	private JComboBox cboMarcasViales;
	private JComboBox cboMedianaEntreCalzadas;
	private JComboBox cboMedidasEspeciales;
	private JComboBox cboMeteorologiaAdversa;
	private JComboBox cboOperacionEspecial;
	private JComboBox cboOtrasCircunstancias;
	private JComboBox cboOtroFactor;
	private JComboBox cboPanelesDireccionales;
	private JComboBox cboPavimentado;
	private JComboBox cboPrioridadReguladaPor;
	private JComboBox cboProvincia;
	/**
	 * Emptied when optConColision is deselected. That happens either when Sin colisión is chosen
	 * or when resetOptionsColision clears the pair after Salida de la vía is left.
	 */
	private JComboBox cboSalidaViaConColision;
	private JComboBox cboSalidaViaSinColision;
	private JComboBox cboSentido;
	/**
	 * The only combo in the accident-type panel with an item listener instead of an action
	 * listener. optSalidaViaItemStateChanged empties it whenever Salida de la vía is deselected.
	 * Switching between the two collision options leaves it as it is.
	 */
	private JComboBox cboSentidoSalidaVia;
	private JComboBox cboSenyalizacionPeligro;
	private JComboBox cboSinOpinionDef;
	private JComboBox cboSuperficie;
	private JComboBox cboTipoAnimal;
	private JComboBox cboTipoDia;
	private JComboBox cboTipoInterseccion;
	private JComboBox cboTipoVia;
	private JComboBox cboTitularidad;
	private JComboBox cboTramoEnObras;
	private JComboBox cboVelocidadInadecuada;
	private JComboBox cboVisibilidadRestringidaPor;
	private JComboBox cboVisibilidadSenyalizacionV;
	private JComboBox cboZona;
	private JCheckBox chkAInmuebles;
	private JCheckBox chkAgrupacionTrafico;
	private JCheckBox chkAislamientoZona;
	private JCheckBox chkBomberos;
	private JCheckBox chkConsejeroSeguridad;
	private JCheckBox chkContaminacionAgua;
	private JCheckBox chkContaminacionAire;
	private JCheckBox chkContaminacionTierra;
	private JCheckBox chkCortesEnAmbosSentidos;
	private JCheckBox chkCortesEnUnSentido;
	private JCheckBox chkDanyosSinEspecificar;
	private JCheckBox chkDerrame;
	private JCheckBox chkDesvios;
	private JCheckBox chkEnLaVia;
	private JCheckBox chkEnOtrosVehiculos;
	private JCheckBox chkEnRecipiente;
	private JCheckBox chkExplosion;
	private JCheckBox chkIncendio;
	private JCheckBox chkIntervencionOtrasFuerzas;
	private JCheckBox chkMedidasSinEspecificar;
	private JCheckBox chkNingunaMedida;
	private JCheckBox chkOtrasMedidas;
	private JCheckBox chkOtros;
	private JCheckBox chkOtrosDanyos;
	private JCheckBox chkOtrosTecnicos;
	private JCheckBox chkProteccionCivil;
	private JCheckBox chkRegulacionTrafico;
	private JCheckBox chkSinDanyos;
	private JCheckBox chkTrasvaseCarga;
	private JCheckBox chkVehiculoInmovilizado;
	private JCheckBox chkVehiculoReparado;
	private JCheckBox chkVehiculoRetirado;
	private JSpinner datFechaAccidente;
	private JSpinner datFechaEnvioJuzgado;
	private JSpinner datFechaModificacion;
	/**
	 * The three grids are read by activarPresentacion. The selected row in each decides whether
	 * the matching Consultar button is enabled.
	 */
	private JTable grdConductores;
	private JTable grdPeatones;
	private JTable grdVehiculos;
	private JLabel jLabel65;
	private JLabel lblAceras;
	private JLabel lblAcondicionamientoInterseccion;
	private JLabel lblAgenteInstructor;
	private JLabel lblAlcoholDrogas;
	private JLabel lblAnchuraCalzada;
	private JLabel lblAnchuraCarril;
	private JLabel lblArboles;
	private JLabel lblArcen;
	private JLabel lblAveriaMecanica;
	private JLabel lblBarra1;
	private JLabel lblBarra2;
	private JLabel lblBarra3;
	private JLabel lblBarraSeguridad;
	private JLabel lblCalle;
	private JLabel lblCansancioSuenyo;
	private JLabel lblCaptafaros;
	private JLabel lblCarretera;
	private JLabel lblCirculacion;
	private JLabel lblCodAccidente;
	private JLabel lblComentarios;
	private JLabel lblContabilizable;
	/**
	 * The three counters start with placeholder text from initComponents, which the constructor
	 * blanks. Each is aligned to the right edge of its grid.
	 */
	private JLabel lblContadorConductores;
	private JLabel lblContadorPeatones;
	private JLabel lblContadorVehiculos;
	private JLabel lblCruceConCalle;
	private JLabel lblDistraccion;
	private JLabel lblEnfermedad;
	private JLabel lblEntreCalle;
	private JLabel lblEstado;
	private JLabel lblEstadoSenyalizacion;
	private JLabel lblEstadoVia;
	private JLabel lblFactoresAtmosfericos;
	private JLabel lblFechaAccidente;
	private JLabel lblFechaEnvioJuzgado;
	private JLabel lblFechaModificacion;
	private JLabel lblFueraInterseccion;
	private JLabel lblHacia;
	private JLabel lblHitosArista;
	private JLabel lblHoraAccidente;
	private JLabel lblHoraAccidenteModif;
	private JLabel lblHoras;
	private JLabel lblInexperienciaConductor;
	private JLabel lblInfraccionANorma;
	private JLabel lblInterseccionCon;
	private JLabel lblIntervinoAnimal;
	private JLabel lblIrrupcionAnimal;
	private JLabel lblIsla;
	private JLabel lblJuzgado;
	private JLabel lblKm;
	private JLabel lblLuminosidad;
	private JLabel lblMalEstadoVehiculo;
	private JLabel lblMarcasViales;
	private JLabel lblMas;
	private JLabel lblMedianaEntreCalzadas;
	private JLabel lblMedidasEspeciales;
	private JLabel lblMeteorologiaAdversa;
	private JLabel lblMetros;
	private JLabel lblMunicipio;
	private JLabel lblNumCarrilesAsc;
	private JLabel lblNumCarrilesDesc;
	private JLabel lblNumero;
	private JLabel lblOperacionEspecial;
	private JLabel lblOtrasCircunstancias;
	private JLabel lblOtroFactor;
	private JLabel lblPanelesDireccionales;
	private JLabel lblParentesis1;
	private JLabel lblParentesis2;
	private JLabel lblPavimentado;
	private JLabel lblPolblacion;
	private JLabel lblPrioridadReguladaPor;
	private JLabel lblProvincia;
	private JLabel lblSentido;
	private JLabel lblSentidoSalidaVia;
	private JLabel lblSenyalizacionPeligro;
	private JLabel lblSinOpinionDef;
	private JLabel lblSuperficie;
	private JLabel lblTiempoPrevisto;
	private JLabel lblTipoDia;
	private JLabel lblTipoInterseccion;
	private JLabel lblTipoVia;
	private JLabel lblTitularidad;
	private JLabel lblTramoEnObras;
	private JLabel lblUnidadAccidente;
	private JLabel lblUnidadDemarcacion;
	private JLabel lblVelocidadInadecuada;
	private JLabel lblVictimas;
	private JLabel lblVisibilidadRestringidaPor;
	private JLabel lblVisibilidadSenyalizacionV;
	private JLabel lblYCalle;
	private JLabel lblZona;
	private JRadioButton optAtropello;
	private JRadioButton optCarretera;
	private JRadioButton optColisionConObstaculo;
	private JRadioButton optColisionVehiculoEnMarcha;
	/**
	 * Becomes the default collision choice when Salida de la vía is selected with no collision
	 * option set. Selecting it in any way also selects optSalidaVia.
	 */
	private JRadioButton optConColision;
	private JRadioButton optConInterseccion;
	private JRadioButton optOtroTipoAccidente;
	/**
	 * The hub of the collision rule. Its deselection clears the direction combo and both collision
	 * options, and its selection supplies optConColision as the default.
	 */
	private JRadioButton optSalidaVia;
	private JRadioButton optSinColision;
	private JRadioButton optSinInterseccion;
	private JRadioButton optUrbana;
	private JRadioButton optVuelcoEnCalzada;
	/**
	 * pnlCarretera and pnlUrbana both sit at (0,0) in pnlZonaAux, and alternarPanelesZona sets
	 * each one's visibility from its own option.
	 */
	private JPanel pnlCarretera;
	private JPanel pnlCausas;
	private JPanel pnlCodAccidente;
	/**
	 * pnlConInterseccion and pnlSinInterseccion both sit at (0,0) in pnlDatosInterseccionAux.
	 * alternarPanelesInterseccion sets both from optConInterseccion alone.
	 */
	private JPanel pnlConInterseccion;
	private JPanel pnlCondicionesVia;
	private JPanel pnlConductores;
	private JPanel pnlDanyos;
	private JPanel pnlDatosGenerales;
	private JPanel pnlDatosInterseccion;
	/**
	 * Uses no layout manager, so its two children keep the bounds set in initComponents. The
	 * constructor removes its line border.
	 */
	private JPanel pnlDatosInterseccionAux;
	private JPanel pnlDatosVia;
	private JPanel pnlElementoSeguridad;
	private JPanel pnlMedidasAdoptadas;
	private JPanel pnlPeatones;
	private JPanel pnlServiciosPresentes;
	private JPanel pnlSinInterseccion;
	private JPanel pnlTipoAccidente;
	private JPanel pnlUrbana;
	private JPanel pnlVehiculos;
	private JPanel pnlZona;
	/**
	 * Null-layout holder for the zone panels. Like the intersection holder, its border is removed
	 * in the constructor.
	 */
	private JPanel pnlZonaAux;
	private JSeparator sepDatosGenerales1;
	private JSeparator sepInterseccion;
	private JSeparator sepZona;
	private JScrollPane spComentarios;
	private JPanel tabCausas;
	private JPanel tabConsecuencias;
	/**
	 * validarHora switches this pane to tabDatosGenerales before focusing a time field. Tab
	 * indexes follow the order of the addTab calls in initComponents.
	 */
	private JTabbedPane tabDatosAccidente;
	private JPanel tabDatosGenerales;
	private JPanel tabDatosVia;
	private JPanel tabImplicados;
	private JPanel tabOtrosDatosVia;
	private JTextField txtAgenteInstructor;
	private JSpinner txtArbolesDistancia;
	private JTextField txtCalle;
	private JTextField txtCodAccidente;
	private JTextField txtCodCarretera;
	private JTextArea txtComentarios;
	private JTextField txtCruceConCalle;
	private JTextField txtDenominacionCarretera;
	private JSpinner txtDerrameCantidad;
	private JTextField txtEntreCalle;
	private JTextField txtHacia;
	private JSpinner txtHeridosGraves;
	private JSpinner txtHeridosLeves;
	private JTextField txtHoraAccidente;
	private JTextField txtHoraAccidenteModif;
	private JSpinner txtIlesos;
	private JTextField txtIsla;
	private JTextField txtJuzgado;
	private JSpinner txtKm;
	private JSpinner txtMuertos;
	private JTextField txtMunicipio;
	private JSpinner txtNumCarrilesAsc;
	private JSpinner txtNumCarrilesDesc;
	private JTextField txtNumero;
	private JTextField txtPoblacion;
	private JSpinner txtTiempoPrevisto;
	private JTextField txtUnidadAccidente;
	private JTextField txtUnidadDemarcacion;
	private JTextField txtYCalle;
	// End of variables declaration//GEN-END:variables


	//***** MÉTODOS AUXILIARES ******************************************************

	private void resetOptionsColision()
	{
		// ButtonGroup ignores setSelected(false) on its selected member, so both collision options
		// leave the group first. Once outside it they can be cleared, and re-adding two unselected
		// buttons leaves the group with no selection. Clearing raises a DESELECTED item event on
		// whichever option was selected, and that option's handler empties its subtype combo. So
		// this call also clears cboSalidaViaConColision or cboSalidaViaSinColision, whichever
		// belonged to the selected option; the other combo is not touched. No SELECTED event is
		// raised here, so the collision handlers never re-select optSalidaVia from this call.
		btnGroupColision.remove(optConColision);
		btnGroupColision.remove(optSinColision);
		optConColision.setSelected(false);
		optSinColision.setSelected(false);
		btnGroupColision.add(optConColision);
		btnGroupColision.add(optSinColision);
	}

	/**
	 * Called from both intersection options' item listeners, so it runs twice per switch: once on
	 * the old option's DESELECTED event and once on the new option's SELECTED event. It reads only
	 * optConInterseccion, so pnlSinInterseccion is shown whenever Con Intersección is not
	 * selected, including the moment between the two events. The second call always sees the final
	 * state. Both panels sit at (0,0) in the null-layout pnlDatosInterseccionAux, so visibility
	 * alone decides which one shows.
	 */
	private void alternarPanelesInterseccion()
	{
		// Example, switching from Sin to Con: the first call comes from optSinInterseccion's
		// DESELECTED event. Con is not yet selected, so pnlSinInterseccion stays shown. The second
		// call, on Con's SELECTED event, shows pnlConInterseccion and hides pnlSinInterseccion.
		// Switching from Con to Sin reaches the final state on the first call, and the second call
		// repeats it.
		pnlConInterseccion.setVisible(optConInterseccion.isSelected());
		pnlSinInterseccion.setVisible(!optConInterseccion.isSelected());
	}

	/**
	 * Each panel follows its own option. Between the DESELECTED and SELECTED events of a switch,
	 * both panels can be hidden for a moment; the second call settles it. pnlCarretera and
	 * pnlUrbana overlap at (0,0) in pnlZonaAux, so at most one should be visible once the switch
	 * is done.
	 */
	private void alternarPanelesZona()
	{
		// Example, switching from Carretera to Urbana: the first call, on optCarretera's
		// DESELECTED event, hides both panels because neither option is selected yet. The second
		// call, on optUrbana's SELECTED event, shows pnlUrbana. The reverse switch follows the
		// same two steps with the panels swapped.
		pnlCarretera.setVisible(optCarretera.isSelected());
		pnlUrbana.setVisible(optUrbana.isSelected());
	}

	private void abrirMantenimientoConductor()
	{
	}

	private void abrirMantenimientoPeaton()
	{
	}

	private void abrirMantenimientoVehiculo()
	{
	}

	/**
	 * Metodo para activar/desactivar presentación del componente grafico y ajustar los estados en función a las acciones realizadas por el usuario.
	 */
	private void activarPresentacion()
	{
		// getSelectedRow returns -1 when no row is selected, so each Consultar button is enabled
		// only while a row is chosen in its own grid. Guardar and Ver Croquis are enabled on every
		// refresh, whatever the grids hold.
		btnConsultarVehiculo.setEnabled(grdVehiculos.getSelectedRow()!=-1);
		btnConsultarConductor.setEnabled(grdConductores.getSelectedRow()!=-1);
		btnConsultarPeaton.setEnabled(grdPeatones.getSelectedRow()!=-1);
		btnGuardar.setEnabled(true);
		btnVerCroquis.setEnabled(true);
	}


	private void setTranslation()
	{
	}

	/**
	 * @param rsCodAccidente Codigo del accidente.
	 */
	public void show(
			String rsCodAccidente
	){
	}

	/**
	 * Mostrar un mensaje de confirmacion al usuario con la opcion de guardar los cambios realizados en la presentacion del componente grafico.
	 * @param msg Mensaje que se muestra al usuario.
	 * @param allowCancel Indica si se ofrece la opcion de cancelar.
	 * @return True/false si se puede proceder o no.
	 */
	private boolean pedirConfirmacionGuardar(String msg, boolean allowCancel)
	{
		// While moInternalFrame is null, the dialog has no owner and is centred on the screen. The
		// message and WINDOW_TITLE are shown exactly as passed; nothing in this class translates
		// them. Without allowCancel, only Yes and No are offered. Closing the dialog returns
		// CLOSED_OPTION (-1). With Cancel offered it counts as Cancel; without it, it ends in
		// true, the same as No: the caller proceeds and nothing is saved.
		int resp = JOptionPane.showConfirmDialog(moInternalFrame,msg,WINDOW_TITLE,allowCancel?JOptionPane.YES_NO_CANCEL_OPTION:JOptionPane.YES_NO_OPTION);
		// Cancel stops the caller and skips saving.
		if (resp==JOptionPane.CANCEL_OPTION || (allowCancel && resp==JOptionPane.CLOSED_OPTION))
			return false;
		// OK_OPTION and YES_OPTION are both 0, so this branch is the Yes answer.
		if (resp==JOptionPane.OK_OPTION)
		{
			// A failed save stops the caller, so the edited data is not left behind unsaved.
			if (!saveAccidente())
				return false;
		}
		// Reached on No, on a closed dialog without Cancel, and after a successful save.
		return true;

	}

	/**
	 * Default question, with Cancel offered.
	 */
	private boolean pedirConfirmacionGuardar() {
		String msg = "msg_question_save_changes";
		// This form always offers Cancel. A closed dialog or a Cancel click makes the caller stop,
		// while No lets it go on without saving.
		return pedirConfirmacionGuardar(msg, true);
	}

	private void formatTableHeaders()
	{
	}

	/**
	 * Metodo para asignar los nombres de los Componentes Principales de la interfaz.
	 */
	private void setComponentNames()
	{
		// Datos Generales
		txtCodAccidente.setName("codAccidente");
		// These names are a second key for each control, independent of the field name, and in
		// several places they differ from it. For example, cboContabilizable is named
		// "noContabilizable" and cboBarraSeguridad is named "barreraSeguridad" (further down).
		// Code that finds controls by name must use these strings; renaming a field does not
		// rename its control. Controls not listed here keep the name, if any, given in
		// initComponents.
		cboAccidenteTipo.setName("tipo");
		cboEstado.setName("estado");
		cboTitularidad.setName("titularidad");
		cboContabilizable.setName("noContabilizable");
		cboOperacionEspecial.setName("operacionEspecial");
		cboTipoDia.setName("tipoDia");
		txtMuertos.setName("muertos");
		txtHeridosGraves.setName("heridosGraves");
		txtHeridosLeves.setName("heridosLeves");
		txtIlesos.setName("ilesos");
		txtJuzgado.setName("juzgado");
		datFechaEnvioJuzgado.setName("fechaEnvioJuzgado");
		datFechaAccidente.setName("fechaAccidente");
		txtHoraAccidente.setName("horaAccidente");
		// The modification date and time share the suffix "Modif": "fechaAccidenteModif" here and
		// "horaAccidenteModif" on the next line. The date spinner's field name does not use it.
		datFechaModificacion.setName("fechaAccidenteModif");
		txtHoraAccidenteModif.setName("horaAccidenteModif");
		txtUnidadAccidente.setName("unidadAccidente");
		txtAgenteInstructor.setName("agenteInstructor");
		txtUnidadDemarcacion.setName("unidadDemarcacion");
		txtComentarios.setName("comentarios");

		// Tipo Accidente
		cboIntervinoAnimal.setName("intervinoAnimal");
		// The animal type combo is named just "animal", beside "intervinoAnimal" for the combo
		// before it.
		cboTipoAnimal.setName("animal");

		// Datos de la Vía
		cboProvincia.setName("provincia");
		txtMunicipio.setName("municipio");
		txtPoblacion.setName("poblacion");
		txtIsla.setName("isla");
		txtHacia.setName("hacia");
		cboSentido.setName("sentido");
		// The lane counts use the longer names "numCarrilesSentidoAscendente" and
		// "numCarrilesSentidoDescendente" rather than the abbreviated field names.
		txtNumCarrilesAsc.setName("numCarrilesSentidoAscendente");
		txtNumCarrilesDesc.setName("numCarrilesSentidoDescendente");
		cboAnchuraCalzada.setName("anchuraCalzada");
		cboAnchuraCarril.setName("anchuraCarril");
		cboMarcasViales.setName("marcasViales");
		cboPrioridadReguladaPor.setName("prioridadReguladaPor");
		cboArcen.setName("arcen");
		// Two combos take the name of the control before them as a prefix: cboPavimentado becomes
		// "arcenPavimentado" and cboMedidasEspeciales becomes "circulacionMedidasEspeciales".
		cboPavimentado.setName("arcenPavimentado");
		cboCirculacion.setName("circulacion");
		cboMedidasEspeciales.setName("circulacionMedidasEspeciales");
		cboFueraInterseccion.setName("fueraInterseccion");
		cboInterseccionCon.setName("interseccionCon");
		cboTipoInterseccion.setName("tipoInterseccion");
		// The fitting combo is named just "acondicionamiento", while the other intersection combos
		// keep "Interseccion" in their names.
		cboAcondicionamientoInterseccion.setName("acondicionamiento");
		cboZona.setName("zona");
		// Three of pnlCarretera's fields carry the prefix "dvc". cboZona, on the same panel, is
		// named without it.
		cboTipoVia.setName("dvcTipoVia");
		txtCodCarretera.setName("dvcCodCarretera");
		txtDenominacionCarretera.setName("dvcDenominacionCarretera");
		// All five text fields of pnlUrbana carry the prefix "dvu".
		txtCalle.setName("dvuCalle");
		txtNumero.setName("dvuNumero");
		txtCruceConCalle.setName("dvuCruceConCalle");
		txtEntreCalle.setName("dvuEntreCalle");
		txtYCalle.setName("dvuYCalle");

		// Otros Datos de la Vía
		cboMedianaEntreCalzadas.setName("medianaCalzada");
		cboBarraSeguridad.setName("barreraSeguridad");
		cboPanelesDireccionales.setName("panelesDireccionales");
		cboHitosArista.setName("hitosArista");
		cboCaptafaros.setName("captafaros");
		cboSuperficie.setName("superficie");
		cboLuminosidad.setName("luminosidad");
		cboFactoresAtmosfericos.setName("factoresAtmosfericos");
		cboVisibilidadRestringidaPor.setName("visibilidadRestringidaPor");
		cboSenyalizacionPeligro.setName("senyalizacionPeligro");
		cboOtrasCircunstancias.setName("otrasCircunstancias");
		cboArboles.setName("arboles");
		txtArbolesDistancia.setName("arbolesDistancia");
		cboAceras.setName("aceras");
		cboVisibilidadSenyalizacionV.setName("visibilidadSenyalizacionVertical");

		// Causas
		cboAlcoholDrogas.setName("fcAlcoholDrogas");
		// Every cause combo carries the prefix "fc".
		cboAveriaMecanica.setName("fcAveriaMecanica");
		cboCansancioSuenyo.setName("fcCansancioSuenyo");
		cboDistraccion.setName("fcDistraccion");
		cboEnfermedad.setName("fcEnfermedad");
		// Two cause names add "Condicion", which the field names lack:
		// fcEstadoCondicionSenyalizacion here and fcEstadoCondicionVia below.
		cboEstadoSenyalizacion.setName("fcEstadoCondicionSenyalizacion");
		cboEstadoVia.setName("fcEstadoCondicionVia");
		cboInexperienciaConductor.setName("fcInexperienciaConductor");
		// The infraction combo is named "fcInfraccionNormaCirculacion", and the two names below
		// are likewise longer or shorter than their fields: "fcSinOpinionDefinida" and
		// "fcTramoObras".
		cboInfraccionANorma.setName("fcInfraccionNormaCirculacion");
		cboIrrupcionAnimal.setName("fcIrrupcionAnimal");
		cboMalEstadoVehiculo.setName("fcMalEstadoVehiculo");
		cboMeteorologiaAdversa.setName("fcMeteorologiaAdversa");
		cboOtroFactor.setName("fcOtroFactor");
		cboSinOpinionDef.setName("fcSinOpinionDefinida");
		cboTramoEnObras.setName("fcTramoObras");
		cboVelocidadInadecuada.setName("fcVelocidadInadecuada");

		// Daños
		chkEnRecipiente.setName("danyosRecipiente");
		chkEnOtrosVehiculos.setName("danyosOtrosVehiculos");
		chkEnLaVia.setName("danyosVia");
		chkContaminacionTierra.setName("contaminacionTierra");
		chkContaminacionAire.setName("contaminacionAire");
		chkContaminacionAgua.setName("contaminacionAgua");
		chkExplosion.setName("explosion");
		chkIncendio.setName("incendio");
		chkAInmuebles.setName("danyosInmuebles");
		chkDerrame.setName("derrame");
		chkSinDanyos.setName("sinDanyos");
		chkDanyosSinEspecificar.setName("danyosSinEspecificar");
		// The fire location combo and the spill quantity and unit controls are named after the
		// check box they sit under: "incendioLocalizacion", "derrameCantidad" and "derrameUnidad".
		cboIncendioLocalizacion.setName("incendioLocalizacion");
		txtDerrameCantidad.setName("derrameCantidad");
		cboDerrameUnidades.setName("derrameUnidad");
		chkOtrosDanyos.setName("otrosDanyos");

		// Medidas Adoptadas
		chkCortesEnUnSentido.setName("cortesEnUnSentido");
		// chkCortesEnAmbosSentidos is named "cortesEnDosSentidos", not after its field.
		chkCortesEnAmbosSentidos.setName("cortesEnDosSentidos");
		chkRegulacionTrafico.setName("regulacionTrafico");
		chkAislamientoZona.setName("aislamientoZona");
		chkDesvios.setName("desvios");
		chkTrasvaseCarga.setName("trasvaseCarga");
		chkIntervencionOtrasFuerzas.setName("intervencionOtrasFuerzas");
		// Two vehicle measures add a suffix that their fields lack: "vehiculoRetiradoVia" and
		// "vehiculoReparadoInsitu".
		chkVehiculoRetirado.setName("vehiculoRetiradoVia");
		chkVehiculoReparado.setName("vehiculoReparadoInsitu");
		chkVehiculoInmovilizado.setName("vehiculoInmovilizado");
		chkOtrasMedidas.setName("otrasMedidas");
		chkNingunaMedida.setName("ningunaMedida");
		chkMedidasSinEspecificar.setName("medidasSinEspecificar");
		txtTiempoPrevisto.setName("tiempoPrevisto");

		// Servicios Presentes
		chkAgrupacionTrafico.setName("agrupacionTrafico");
		chkProteccionCivil.setName("proteccionCivil");
		chkConsejeroSeguridad.setName("consejeroSeguridad");
		// The company technicians box is named "otrosTecnicosEmpresa", longer than its field.
		chkOtrosTecnicos.setName("otrosTecnicosEmpresa");
		chkBomberos.setName("bomberos");
		// chkOtros is named "otrosServicios", which keeps it distinct from chkOtrosDanyos
		// ("otrosDanyos") and chkOtrasMedidas ("otrasMedidas").
		chkOtros.setName("otrosServicios");
	}

	private void llenarCombos()
	{
	}

	/**
	 * @param roAccidente Clase con los datos del Accidente.
	 */
	private void mostrarDatosAccidente(
			Accidente roAccidente
	) throws ApplicationException{
	}

	/**
	 * Metodo para sustituir el contenido de un ComboBox conservando el indice seleccionado.
	 * @param combo ComboBox que se actualiza.
	 * @param alDatos Nuevos valores del ComboBox.
	 */
	private void updateComboSubtipoAccidenteSalidaVia (
			final JComboBox combo,
			final ArrayList alDatos
	)
	{
		// Only the position is kept, not the item. If index 2 was selected and the new list has
		// five entries, the third new entry becomes selected, whatever its value. The new list
		// must therefore have more entries than the old selected index. With index 4 and a new
		// list of three entries, setSelectedIndex throws IllegalArgumentException. An index of -1
		// (no selection) is always valid, even for an empty list. alDatos must not be null.
		int selectedIndex = combo.getSelectedIndex();
		// removeAllItems works only on a mutable model. The default model and the
		// DefaultComboBoxModel installed below both are. Emptying the model fires the combo's
		// action and item listeners with no selection.
		combo.removeAllItems();
		// The array returned by toArray is copied into the new model, so later changes to alDatos
		// do not reach the combo. This constructor preselects the first entry when the array is
		// not empty.
		combo.setModel(new DefaultComboBoxModel(alDatos.toArray()));
		// Overrides the first-entry preselection made by the new model. With -1 it leaves the
		// combo empty, matching the state before the swap.
		combo.setSelectedIndex(selectedIndex);
	}

	/**
	 * @return Siempre false.
	 */
	private boolean saveAccidente()
	{
		// With this body, a Yes answer in pedirConfirmacionGuardar always makes that method return
		// false and stop its caller. A Guardar click runs nothing further, because
		// btnGuardarActionPerformed discards the result.
		return false;
	}

	/**
	 * Metodo para validar Hora.
	 * @param txtHora objeto del componente grafico que se desea validar
	 * @return Valor logico que indica si se paso la validación.
	 */
	private boolean validarHora(
			final JFormattedTextField txtHora
	){
		// Blank or whitespace-only text is accepted without parsing. The time is optional, and the
		// field's committed value is left as it was.
		if (!txtHora.getText().trim().equals(""))
		{
			// commitEdit parses the text with the field's formatter and stores the result as the
			// field's value. A ParseException means the text does not fit that format.
			try {txtHora.commitEdit();} catch (ParseException pe)
			{
				// The tab switch must come before requestFocus: a field on a hidden tab is not
				// showing and cannot take focus. This assumes the field lives on
				// tabDatosGenerales, as both time fields of this form do.
				tabDatosAccidente.setSelectedComponent(tabDatosGenerales);
				// tabDatosGenerales was added as a tab in initComponents, so the
				// setSelectedComponent call above finds it. A component that is not a tab would
				// make that call throw IllegalArgumentException.
				txtHora.requestFocus();
				// The dialog shows this string itself; nothing in this method looks it up or
				// translates it.
				String msg = "msg_info_AccidentesMantenimientoUI_hora_no_valida";
				// The dialog is informational only. The false returned below is what tells the
				// caller the check failed.
				JOptionPane.showMessageDialog(moInternalFrame,msg,WINDOW_TITLE,JOptionPane.INFORMATION_MESSAGE);
				// showMessageDialog is modal, so this return runs only after the user closes the
				// information dialog. The field keeps its invalid text, and the last committed
				// value stays in place.
				return false;
			}
		}
		// Reached for blank text, for text the formatter accepts, and for a field with no
		// formatter, because commitEdit does nothing when no formatter is installed.
		return true;
	}

	/**
	 * Each event only refreshes button states, and only after bVentanaCargada has been set.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (!bVentanaCargada) return;
		activarPresentacion();
	}

	/**
	 * Same guard and refresh as actionPerformed, for change events.
	 */
	public void textChanged(ChangeEvent e) {
		if (!bVentanaCargada) return;
		activarPresentacion();
	}
}

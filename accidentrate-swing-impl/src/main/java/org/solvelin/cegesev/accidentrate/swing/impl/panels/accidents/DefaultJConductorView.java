/*
 * Builds a Swing panel for editing one Conductor. An etched-border block holds sex, age,
 * nationality, driver type and residence fields above a four-tab pane. The tabs cover licence,
 * trip, injury and airbag data; psychophysical and alcohol-test data; presumed infractions; and
 * transport authorisations with up to three company names and phones. The constructor creates
 * every control, arranges it with the swing-layout GroupLayout, then names the data controls
 * through setName. mostrarDatosAirbag copies a Conductor's six airbag values onto the six airbag
 * checkboxes, which carry the matching airbag0 to airbag5 names. The controls are protected
 * fields, reachable by subclasses and package classes once the constructor has run.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.solvelin.cegesev.accidentrate.entities.Conductor;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.omg.CORBA.portable.ApplicationException;

/**
 * Pantalla principal para el mantenimiento de Conductores.
 *
 */
public class DefaultJConductorView extends javax.swing.JPanel {

    /**
     * Fixed serial version for this Serializable JPanel subclass, so its serialized form does not
     * depend on a computed default.
     */
    private static final long serialVersionUID = 1L;
    private final String WINDOW_TITLE = "tit_ConductorMantenimientoUI";
    private JDialog moDialog = null;
    private boolean bVentanaCargada = false;
    private boolean bCerrarConexionAlSalir = false;

    /**
     * Form controls, all assigned in initComponents. Each is null until the constructor has run
     * that method, so any code that touches them, such as setComponentNames, must come after it.
     * Protected access lets subclasses and classes in the same package read and fill them
     * directly.
     */
    protected JComboBox cboAccSeguridad;
    protected JComboBox cboAccionConductor;
    protected JComboBox cboCondPsicofisicas;
    protected JComboBox cboDefectoFisico;
    protected JComboBox cboDespPrevisto;
    protected JSpinner cboEdad;
    protected JCheckBox cboExtTransito;
    protected JComboBox cboHorasContinuada;
    protected JComboBox cboInfracAdmin;
    protected JComboBox cboInfracConductor;
    protected JComboBox cboInfracVelocidad;
    protected JComboBox cboLesividad;
    protected JComboBox cboLocLesiones;
    protected JComboBox cboMotDesplazamiento;
    protected JComboBox cboPermInvalido;
    protected JComboBox cboPermiso;
    protected JCheckBox cboReflectante;
    protected JCheckBox cboResponsable;
    protected JComboBox cboSexo;
    protected JComboBox cboTipoConductor;
    protected JComboBox cboTipoLesiones;
    protected JCheckBox chkAutADR;
    protected JCheckBox chkAutCondMP;
    protected JCheckBox chkAutTransMP;
    protected JCheckBox chkAutTransUrgMP;
    protected JCheckBox chkCartaPorte;
    protected JCheckBox chkDetenido;
    protected JCheckBox chkFrontalDesplAirbag;
    protected JCheckBox chkFrontalSinDesplAirbag;
    protected JCheckBox chkInstEscritas;
    protected JCheckBox chkLateralDesplAirbag;
    protected JCheckBox chkLateralSinDesplAirbag;
    protected JCheckBox chkNegoPruebas;
    protected JCheckBox chkSeDescAirbag;
    protected JCheckBox chkSinAirbag;
    protected JCheckBox chkVigJurado;
    /**
     * Horizontal rules. jSeparator8 and jSeparator9 split the Datos Generales tab into its licence
     * row, trip row and injury area. jSeparator10 separates the checkbox block from the company
     * and phone fields in Otros Datos.
     */
    protected JSeparator jSeparator10;
    protected JSeparator jSeparator8;
    protected JSeparator jSeparator9;
    protected JLabel lblAccSeguridad;
    protected JLabel lblAccionConductor;
    protected JLabel lblCalleResidencia;
    protected JLabel lblCondPsicofisicas;
    protected JLabel lblDefectoFisico;
    protected JLabel lblDespPrevisto;
    protected JLabel lblEdad;
    protected JLabel lblEmpTrans1;
    protected JLabel lblEmpTrans2;
    protected JLabel lblEmpTrans3;
    protected JLabel lblExtTransito;
    /**
     * Shows "/" between the month and year spinners of the issue date, all three sitting under
     * lblFechaExpedicion.
     */
    protected JLabel lblFechaExpSeparador;
    protected JLabel lblFechaExpedicion;
    protected JLabel lblHorasContinuada;
    protected JLabel lblInfracAdmin;
    protected JLabel lblInfracConductor;
    protected JLabel lblInfracVelocidad;
    protected JLabel lblLesividad;
    protected JLabel lblLocLesiones;
    protected JLabel lblMotDesplazamiento;
    protected JLabel lblMunResidencia;
    protected JLabel lblNacionalidad;
    protected JLabel lblNumResidencia;
    protected JLabel lblPermInvalido;
    protected JLabel lblPermiso;
    protected JLabel lblProvResidencia;
    protected JLabel lblReflectante;
    protected JLabel lblResponsable;
    protected JLabel lblSexo;
    protected JLabel lblTasa1;
    protected JLabel lblTasa2;
    protected JLabel lblTel1;
    protected JLabel lblTel2;
    protected JLabel lblTel3;
    protected JLabel lblTipoConductor;
    protected JLabel lblTipoLesiones;
    /**
     * Container panels. pnlConductorMant is the bordered block added to this panel.
     * pnlDatosGenerales, pnlCondPsicofisicas, pnlPresInfracciones and pnlOtrosDatos are the four
     * tab pages. pnlAirbag sits inside pnlDatosGenerales, and pnlAlcohol inside
     * pnlCondPsicofisicas.
     */
    protected JPanel pnlAirbag;
    protected JPanel pnlAlcohol;
    protected JPanel pnlCondPsicofisicas;
    protected JPanel pnlConductorMant;
    protected JPanel pnlDatosGenerales;
    protected JPanel pnlOtrosDatos;
    protected JPanel pnlPresInfracciones;
    /**
     * Tab indexes follow the order of the addTab calls in initComponents: 0 Datos Generales, 1
     * Cond. Psicofísicas, 2 Presuntas Infracciones, 3 Otros Datos.
     */
    protected JTabbedPane tabCircunstancias;
    /**
     * Year half of the issue date; txtMesExpedicion holds the month. Both are built with the
     * no-argument JSpinner constructor, so each starts on the default numeric model: value 0, step
     * 1 and no bounds, until other code installs a different model.
     */
    protected JSpinner txtAnyoExpedicion;
    protected JTextField txtCalleResidencia;
    protected JTextField txtEmpTrans1;
    protected JTextField txtEmpTrans2;
    protected JTextField txtEmpTrans3;
    protected JSpinner txtMesExpedicion;
    protected JTextField txtMunResidencia;
    protected JTextField txtNacionalidad;
    protected JSpinner txtNumResidencia;
    protected JTextField txtProvResidencia;
    /**
     * The two rate spinners inside pnlAlcohol. They sit side by side, each below its own label, in
     * columns whose width the label and spinner share.
     */
    protected JSpinner txtTasa1;
    protected JSpinner txtTasa2;
    protected JTextField txtTel1;
    protected JTextField txtTel2;
    protected JTextField txtTel3;

    /**
     * Constructor
     */
    public DefaultJConductorView() {
        // Order matters here. initComponents must run first, because setComponentNames
        // dereferences the fields it assigns; calling it earlier would throw NullPointerException.
        initComponents();
        setComponentNames();
        setTranslation();
        llenarCombos();
    }

    /**
     * Crea los componentes graficos
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creation phase. Every field is instantiated before any property or layout call, because
        // the GroupLayout builders below reference components across panels, including nested ones
        // such as pnlAirbag inside pnlDatosGenerales and pnlAlcohol inside pnlCondPsicofisicas.
        pnlConductorMant = new JPanel();
        lblSexo = new JLabel();
        cboSexo = new JComboBox<>();
        lblEdad = new JLabel();
        // Age spinner on the default numeric model: it starts at 0 with no minimum or maximum.
        // txtNumResidencia, created below, is built the same way.
        cboEdad = new JSpinner();
        lblProvResidencia = new JLabel();
        txtProvResidencia = new JTextField();
        lblMunResidencia = new JLabel();
        txtMunResidencia = new JTextField();
        lblCalleResidencia = new JLabel();
        txtCalleResidencia = new JTextField();
        txtNumResidencia = new JSpinner();
        lblNumResidencia = new JLabel();
        txtNacionalidad = new JTextField();
        cboTipoConductor = new JComboBox<>();
        lblNacionalidad = new JLabel();
        lblTipoConductor = new JLabel();
        tabCircunstancias = new JTabbedPane();
        pnlDatosGenerales = new JPanel();
        lblPermiso = new JLabel();
        cboPermiso = new JComboBox<>();
        lblFechaExpedicion = new JLabel();
        txtMesExpedicion = new JSpinner();
        lblFechaExpSeparador = new JLabel();
        txtAnyoExpedicion = new JSpinner();
        cboAccionConductor = new JComboBox<>();
        lblAccionConductor = new JLabel();
        jSeparator8 = new JSeparator();
        lblExtTransito = new JLabel();
        // A checkbox that shares the trip row with two combos; the vertical layout pins it to the
        // same 20 px height so the row stays even.
        cboExtTransito = new JCheckBox();
        lblMotDesplazamiento = new JLabel();
        cboMotDesplazamiento = new JComboBox<>();
        lblDespPrevisto = new JLabel();
        cboDespPrevisto = new JComboBox<>();
        jSeparator9 = new JSeparator();
        lblReflectante = new JLabel();
        cboReflectante = new JCheckBox();
        lblAccSeguridad = new JLabel();
        cboAccSeguridad = new JComboBox<>();
        cboLesividad = new JComboBox<>();
        lblLesividad = new JLabel();
        cboTipoLesiones = new JComboBox<>();
        lblTipoLesiones = new JLabel();
        lblLocLesiones = new JLabel();
        cboLocLesiones = new JComboBox<>();
        pnlAirbag = new JPanel();
        chkSeDescAirbag = new JCheckBox();
        chkFrontalDesplAirbag = new JCheckBox();
        chkFrontalSinDesplAirbag = new JCheckBox();
        chkSinAirbag = new JCheckBox();
        chkLateralDesplAirbag = new JCheckBox();
        chkLateralSinDesplAirbag = new JCheckBox();
        cboPermInvalido = new JComboBox<>();
        lblPermInvalido = new JLabel();
        pnlCondPsicofisicas = new JPanel();
        cboHorasContinuada = new JComboBox<>();
        lblHorasContinuada = new JLabel();
        pnlAlcohol = new JPanel();
        cboCondPsicofisicas = new JComboBox<>();
        lblTasa1 = new JLabel();
        txtTasa1 = new JSpinner();
        lblCondPsicofisicas = new JLabel();
        lblTasa2 = new JLabel();
        txtTasa2 = new JSpinner();
        chkNegoPruebas = new JCheckBox();
        chkDetenido = new JCheckBox();
        lblDefectoFisico = new JLabel();
        cboDefectoFisico = new JComboBox<>();
        pnlPresInfracciones = new JPanel();
        lblInfracAdmin = new JLabel();
        cboInfracAdmin = new JComboBox<>();
        lblInfracConductor = new JLabel();
        lblInfracVelocidad = new JLabel();
        cboInfracVelocidad = new JComboBox<>();
        cboInfracConductor = new JComboBox<>();
        lblResponsable = new JLabel();
        cboResponsable = new JCheckBox();
        pnlOtrosDatos = new JPanel();
        chkAutCondMP = new JCheckBox();
        chkInstEscritas = new JCheckBox();
        chkAutTransMP = new JCheckBox();
        chkAutADR = new JCheckBox();
        chkCartaPorte = new JCheckBox();
        chkAutTransUrgMP = new JCheckBox();
        chkVigJurado = new JCheckBox();
        jSeparator10 = new JSeparator();
        txtEmpTrans1 = new JTextField();
        lblEmpTrans1 = new JLabel();
        lblTel1 = new JLabel();
        txtTel1 = new JTextField();
        lblEmpTrans2 = new JLabel();
        lblEmpTrans3 = new JLabel();
        txtEmpTrans2 = new JTextField();
        txtEmpTrans3 = new JTextField();
        txtTel2 = new JTextField();
        txtTel3 = new JTextField();
        lblTel2 = new JLabel();
        lblTel3 = new JLabel();

        // The etched border frames the personal fields and the tab pane as one block. The outer
        // layout of this panel adds container gaps around it.
        pnlConductorMant.setBorder(BorderFactory.createEtchedBorder());

        lblSexo.setText("Sexo:");

        lblEdad.setText("Edad:");

        lblProvResidencia.setText("Provincia Residencia:");

        lblMunResidencia.setText("Municipio Residencia:");

        lblCalleResidencia.setText("Calle de Residencia:");

        // Unicode escapes keep the accented and ordinal characters in the label texts correct
        // whatever encoding the source file is compiled with.
        lblNumResidencia.setText("N\u00ba:");

        lblNacionalidad.setText("Nacionalidad:");

        lblTipoConductor.setText("Tipo Conductor:");

        lblPermiso.setText("Permiso:");

        // The 52 x 20 size matches the layout below, which gives cboPermiso a preferred width of
        // 52 px and pins its height at 20 px.
        cboPermiso.setMinimumSize(new Dimension(52, 20));
        cboPermiso.setPreferredSize(new Dimension(52, 20));

        lblFechaExpedicion.setText("F. Expedici\u00f3n:");

        lblFechaExpSeparador.setText("/");

        lblAccionConductor.setText("Acci\u00f3n del Conductor:");

        cboExtTransito.setText("Extranjero en Tr\u00e1nsito");

        lblMotDesplazamiento.setText("Motivo desplazamiento:");

        lblDespPrevisto.setText("Desplazamiento previsto:");

        cboReflectante.setText("Reflectante");

        lblAccSeguridad.setText("Accesorios de Seguridad:");

        lblLesividad.setText("Lesividad:");

        lblTipoLesiones.setText("Tipo de Lesiones:");

        lblLocLesiones.setText("Localizaci\u00f3n de Lesiones:");

        // The titled etched border labels the airbag checkboxes as one group inside the Datos
        // Generales tab.
        pnlAirbag.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Airbag"));

        // An empty border and zero insets remove the checkbox's default padding. Its height is
        // then just text and icon, and it lines up flush with its column. The other airbag boxes,
        // the two alcohol-test boxes and the Otros Datos boxes get the same treatment.
        chkSeDescAirbag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSeDescAirbag.setText("Se desconoce");
        chkSeDescAirbag.setMargin(new Insets(0, 0, 0, 0));

        chkFrontalDesplAirbag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkFrontalDesplAirbag.setText("Airbag frontal despl.");
        chkFrontalDesplAirbag.setMargin(new Insets(0, 0, 0, 0));

        chkFrontalSinDesplAirbag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkFrontalSinDesplAirbag.setText("Airbag frontal sin despl.");
        chkFrontalSinDesplAirbag.setMargin(new Insets(0, 0, 0, 0));

        chkSinAirbag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSinAirbag.setText("Sin airbag");
        chkSinAirbag.setMargin(new Insets(0, 0, 0, 0));

        chkLateralDesplAirbag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkLateralDesplAirbag.setText("Airbag lateral despl.");
        chkLateralDesplAirbag.setMargin(new Insets(0, 0, 0, 0));

        chkLateralSinDesplAirbag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkLateralSinDesplAirbag.setText("Airbag lateral sin despl.");
        chkLateralSinDesplAirbag.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout pnlAirbagLayout = new GroupLayout(pnlAirbag);
        // A GroupLayout is tied to the container passed to its constructor and must be installed
        // on that same container; each panel below follows this create, setLayout, then
        // define-groups pattern.
        pnlAirbag.setLayout(pnlAirbagLayout);
        // Horizontal arrangement: three columns separated by fixed 26 px and 18 px gaps. In this
        // API -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 means no upper limit. So (-2,
        // 102, -2) pins chkSeDescAirbag at 102 px. In the second and third columns the groups are
        // non-resizable. Each lateral box stretches to the larger of its own preferred width and
        // the frontal box's fixed 134 or 162 px.
        pnlAirbagLayout.setHorizontalGroup(pnlAirbagLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlAirbagLayout.createSequentialGroup().addContainerGap().add(pnlAirbagLayout.createParallelGroup(GroupLayout.LEADING).add(chkSinAirbag, -2, -1, -2).add(chkSeDescAirbag, -2, 102, -2)).add(26, 26, 26).add(pnlAirbagLayout.createParallelGroup(GroupLayout.LEADING, false).add(chkLateralDesplAirbag, GroupLayout.DEFAULT_SIZE, -1, 32767).add(chkFrontalDesplAirbag, -2, 134, -2)).add(18, 18, 18).add(pnlAirbagLayout.createParallelGroup(GroupLayout.TRAILING, false).add(chkLateralSinDesplAirbag, GroupLayout.DEFAULT_SIZE, -1, 32767).add(chkFrontalSinDesplAirbag, -2, 162, -2)).addContainerGap()));
        // Vertical arrangement: each column stacks two checkboxes one related gap apart.
        // chkSeDescAirbag sits over chkSinAirbag, and each frontal box sits over its lateral
        // counterpart. The closing container gap can grow, so extra height collects below the
        // boxes.
        pnlAirbagLayout.setVerticalGroup(pnlAirbagLayout.createParallelGroup(GroupLayout.LEADING).add(pnlAirbagLayout.createSequentialGroup().add(pnlAirbagLayout.createParallelGroup(GroupLayout.LEADING).add(pnlAirbagLayout.createSequentialGroup().add(chkSeDescAirbag, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(chkSinAirbag, -2, -1, -2)).add(pnlAirbagLayout.createSequentialGroup().add(chkFrontalSinDesplAirbag, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(chkLateralSinDesplAirbag, -2, -1, -2)).add(pnlAirbagLayout.createSequentialGroup().add(chkFrontalDesplAirbag, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(chkLateralDesplAirbag, -2, -1, -2))).addContainerGap(-1, 32767)));

        // Explicit 98 x 20 size. The layout below adds this combo with (-2, 147, -2) horizontally,
        // which fixes its width at 147 px whatever the component reports. Vertically it uses (-2,
        // 20, -2), so 20 px is the height that shows.
        cboPermInvalido.setMinimumSize(new Dimension(98, 20));
        cboPermInvalido.setPreferredSize(new Dimension(98, 20));

        lblPermInvalido.setText("Permiso Inv\u00e1lido:");

        GroupLayout pnlDatosGeneralesLayout = new GroupLayout(pnlDatosGenerales);
        pnlDatosGenerales.setLayout(pnlDatosGeneralesLayout);
        // Datos Generales horizontally, from a 10 px indent. First the licence row: permiso at 52
        // px, invalid licence at 147 px, the month, slash and year under a 96 px label, then
        // driver action fixed at 346 px. Next come both separators at full width. Below them a
        // three-column trip and injury area, whose last column splits into lesividad and
        // injury-type sub-columns. Finally pnlAirbag, pushed right by a container gap that prefers
        // 195 px and may grow.
        pnlDatosGeneralesLayout.setHorizontalGroup(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDatosGeneralesLayout.createSequentialGroup().addContainerGap().add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblExtTransito, GroupLayout.DEFAULT_SIZE, 171, 32767).add(cboExtTransito, GroupLayout.DEFAULT_SIZE, 171, 32767).add(lblReflectante, GroupLayout.DEFAULT_SIZE, 171, 32767).add(cboReflectante, GroupLayout.DEFAULT_SIZE, 171, 32767).add(lblLocLesiones, GroupLayout.DEFAULT_SIZE, 171, 32767).add(cboLocLesiones, GroupLayout.DEFAULT_SIZE, 171, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblMotDesplazamiento, GroupLayout.DEFAULT_SIZE, 219, 32767).add(lblAccSeguridad, GroupLayout.DEFAULT_SIZE, 219, 32767).add(cboAccSeguridad, GroupLayout.DEFAULT_SIZE, 236, 32767).add(cboMotDesplazamiento, GroupLayout.DEFAULT_SIZE, 236, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblDespPrevisto, GroupLayout.DEFAULT_SIZE, 240, 32767).add(cboDespPrevisto, GroupLayout.DEFAULT_SIZE, 240, 32767).add(GroupLayout.TRAILING, pnlDatosGeneralesLayout.createSequentialGroup().add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblLesividad, -2, 95, -2).add(cboLesividad, GroupLayout.DEFAULT_SIZE, 112, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING, false).add(lblTipoLesiones, GroupLayout.DEFAULT_SIZE, -1, 32767).add(cboTipoLesiones, GroupLayout.DEFAULT_SIZE, 122, 32767)))).addContainerGap()).add(pnlDatosGeneralesLayout.createSequentialGroup().add(10, 10, 10).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblPermiso, GroupLayout.DEFAULT_SIZE, 52, 32767).add(cboPermiso, GroupLayout.DEFAULT_SIZE, 52, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblPermInvalido, GroupLayout.DEFAULT_SIZE, 147, 32767).add(cboPermInvalido, -2, 147, -2)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDatosGeneralesLayout.createSequentialGroup().add(txtMesExpedicion, GroupLayout.DEFAULT_SIZE, 34, 32767).addPreferredGap(LayoutStyle.RELATED).add(lblFechaExpSeparador).addPreferredGap(LayoutStyle.RELATED).add(txtAnyoExpedicion, GroupLayout.DEFAULT_SIZE, 50, 32767)).add(lblFechaExpedicion, -2, 96, -2)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(lblAccionConductor, GroupLayout.DEFAULT_SIZE, 346, 32767).add(cboAccionConductor, -2, 346, -2)).addContainerGap()).add(pnlDatosGeneralesLayout.createSequentialGroup().add(10, 10, 10).add(jSeparator9, GroupLayout.DEFAULT_SIZE, 659, 32767).addContainerGap()).add(pnlDatosGeneralesLayout.createSequentialGroup().add(10, 10, 10).add(jSeparator8, GroupLayout.DEFAULT_SIZE, 659, 32767).addContainerGap()).add(GroupLayout.TRAILING, pnlDatosGeneralesLayout.createSequentialGroup().addContainerGap(195, 32767).add(pnlAirbag, GroupLayout.DEFAULT_SIZE, -1, 32767).add(10, 10, 10)));
        // linkSize gives lblAccSeguridad and lblMotDesplazamiento the same width, the larger of
        // their two preferred widths, so the middle column's labels stay aligned.
        pnlDatosGeneralesLayout.linkSize(new Component[]{lblAccSeguridad, lblMotDesplazamiento}, GroupLayout.HORIZONTAL);

        // Vertically, from a 12 px top: the licence row with baseline-aligned labels and 20 px
        // combos, 8 px, jSeparator8, then the trip row. Next 8 px, jSeparator9, the row of
        // reflectante, safety and injury combos, then lesion location beside pnlAirbag.
        // lblExtTransito and lblReflectante get no text here. They still fill the label row, so
        // their checkboxes line up with the combos beside them.
        pnlDatosGeneralesLayout.setVerticalGroup(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDatosGeneralesLayout.createSequentialGroup().add(12, 12, 12).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDatosGeneralesLayout.createSequentialGroup().add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(lblPermInvalido).add(lblPermiso)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(cboPermiso, -2, 20, -2).add(cboPermInvalido, -2, 20, -2))).add(pnlDatosGeneralesLayout.createSequentialGroup().add(lblFechaExpedicion).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(lblFechaExpSeparador).add(txtMesExpedicion, -2, -1, -2).add(txtAnyoExpedicion, -2, -1, -2))).add(pnlDatosGeneralesLayout.createSequentialGroup().add(lblAccionConductor).addPreferredGap(LayoutStyle.RELATED).add(cboAccionConductor, -2, 20, -2))).add(8, 8, 8).add(jSeparator8, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(lblMotDesplazamiento).add(lblDespPrevisto).add(lblExtTransito)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(cboDespPrevisto, -2, 20, -2).add(cboExtTransito, -2, 20, -2).add(cboMotDesplazamiento, -2, 20, -2)).add(8, 8, 8).add(jSeparator9, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.TRAILING).add(pnlDatosGeneralesLayout.createSequentialGroup().add(lblReflectante).addPreferredGap(LayoutStyle.RELATED).add(cboReflectante, -2, 20, -2)).add(pnlDatosGeneralesLayout.createSequentialGroup().add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(lblAccSeguridad).add(lblLesividad).add(lblTipoLesiones)).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.BASELINE).add(cboLesividad, -2, 20, -2).add(cboTipoLesiones, -2, 20, -2).add(cboAccSeguridad, -2, 20, -2)))).addPreferredGap(LayoutStyle.RELATED).add(pnlDatosGeneralesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlDatosGeneralesLayout.createSequentialGroup().add(lblLocLesiones).addPreferredGap(LayoutStyle.RELATED).add(cboLocLesiones, -2, 20, -2)).add(pnlAirbag, GroupLayout.DEFAULT_SIZE, -1, 32767)).addContainerGap()));

        // Becomes tab index 0, shown first.
        tabCircunstancias.addTab("Datos Generales", pnlDatosGenerales);

        lblHorasContinuada.setText("Horas de conducci\u00f3n continuada:");

        // The etched border sets the alcohol-test controls apart from the driving-hours and
        // physical-defect combos to their left.
        pnlAlcohol.setBorder(BorderFactory.createEtchedBorder());

        lblTasa1.setText("Tasa 1:");

        lblCondPsicofisicas.setText("Condiciones Psicof\u00edsicas:");

        lblTasa2.setText("Tasa 2:");

        chkNegoPruebas.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkNegoPruebas.setText("Se neg\u00f3 a las pruebas");
        chkNegoPruebas.setMargin(new Insets(0, 0, 0, 0));

        chkDetenido.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkDetenido.setText("Detenido");
        chkDetenido.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout pnlAlcoholLayout = new GroupLayout(pnlAlcohol);
        pnlAlcohol.setLayout(pnlAlcoholLayout);
        // pnlAlcohol horizontally: a condition column with a preferred width of 245 px, then two
        // rate columns. Each rate column is a non-resizable group, so its label and its 62 px
        // spinner share one width. The refusal and detention checkboxes sit below at their
        // preferred widths, left-aligned with the first column.
        pnlAlcoholLayout.setHorizontalGroup(pnlAlcoholLayout.createParallelGroup(GroupLayout.LEADING).add(pnlAlcoholLayout.createSequentialGroup().addContainerGap().add(pnlAlcoholLayout.createParallelGroup(GroupLayout.LEADING).add(pnlAlcoholLayout.createSequentialGroup().add(pnlAlcoholLayout.createParallelGroup(GroupLayout.LEADING).add(lblCondPsicofisicas, GroupLayout.DEFAULT_SIZE, 245, 32767).add(GroupLayout.TRAILING, cboCondPsicofisicas, GroupLayout.DEFAULT_SIZE, 245, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlAlcoholLayout.createParallelGroup(GroupLayout.LEADING, false).add(lblTasa1, GroupLayout.DEFAULT_SIZE, -1, 32767).add(txtTasa1, GroupLayout.DEFAULT_SIZE, 62, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlAlcoholLayout.createParallelGroup(GroupLayout.LEADING, false).add(lblTasa2, GroupLayout.DEFAULT_SIZE, -1, 32767).add(txtTasa2, GroupLayout.DEFAULT_SIZE, 62, 32767))).add(chkNegoPruebas, -2, -1, -2).add(chkDetenido, -2, -1, -2)).addContainerGap()));
        // Vertically, the rate labels and spinners form baseline-aligned pairs. The condition
        // label and its 20 px combo align with them at the bottom through the TRAILING group. The
        // two checkboxes follow, one related gap apart, and the final gap absorbs extra height.
        pnlAlcoholLayout.setVerticalGroup(pnlAlcoholLayout.createParallelGroup(GroupLayout.LEADING).add(pnlAlcoholLayout.createSequentialGroup().addContainerGap().add(pnlAlcoholLayout.createParallelGroup(GroupLayout.TRAILING).add(pnlAlcoholLayout.createSequentialGroup().add(pnlAlcoholLayout.createParallelGroup(GroupLayout.BASELINE).add(lblTasa1).add(lblTasa2)).addPreferredGap(LayoutStyle.RELATED).add(pnlAlcoholLayout.createParallelGroup(GroupLayout.BASELINE).add(txtTasa1, -2, -1, -2).add(txtTasa2, -2, -1, -2))).add(pnlAlcoholLayout.createSequentialGroup().add(lblCondPsicofisicas).addPreferredGap(LayoutStyle.RELATED).add(cboCondPsicofisicas, -2, 20, -2))).addPreferredGap(LayoutStyle.RELATED).add(chkNegoPruebas, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(chkDetenido, -2, -1, -2).addContainerGap(-1, 32767)));

        lblDefectoFisico.setText("Defecto f\u00edsico previo:");

        GroupLayout pnlCondPsicofisicasLayout = new GroupLayout(pnlCondPsicofisicas);
        pnlCondPsicofisicas.setLayout(pnlCondPsicofisicasLayout);
        // The left column stacks the driving-hours and physical-defect labels and combos at a
        // preferred 248 px. pnlAlcohol takes the remaining width and can grow with the tab.
        pnlCondPsicofisicasLayout.setHorizontalGroup(pnlCondPsicofisicasLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCondPsicofisicasLayout.createSequentialGroup().addContainerGap().add(pnlCondPsicofisicasLayout.createParallelGroup(GroupLayout.LEADING).add(cboDefectoFisico, GroupLayout.DEFAULT_SIZE, 248, 32767).add(cboHorasContinuada, GroupLayout.DEFAULT_SIZE, 248, 32767).add(lblHorasContinuada, GroupLayout.DEFAULT_SIZE, 248, 32767).add(lblDefectoFisico, GroupLayout.DEFAULT_SIZE, 248, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlAlcohol, GroupLayout.DEFAULT_SIZE, -1, 32767).addContainerGap()));
        // pnlAlcohol is held at its preferred height. The closing container gap prefers 132 px and
        // can grow, leaving the lower part of the tab empty.
        pnlCondPsicofisicasLayout.setVerticalGroup(pnlCondPsicofisicasLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCondPsicofisicasLayout.createSequentialGroup().add(10, 10, 10).add(pnlCondPsicofisicasLayout.createParallelGroup(GroupLayout.LEADING).add(pnlAlcohol, -2, -1, -2).add(pnlCondPsicofisicasLayout.createSequentialGroup().add(lblHorasContinuada).addPreferredGap(LayoutStyle.RELATED).add(cboHorasContinuada, -2, 20, -2).addPreferredGap(LayoutStyle.RELATED).add(lblDefectoFisico).addPreferredGap(LayoutStyle.RELATED).add(cboDefectoFisico, -2, 20, -2))).addContainerGap(132, 32767)));

        // Becomes tab index 1.
        tabCircunstancias.addTab("Cond. Psicof\u00edsicas", pnlCondPsicofisicas);

        lblInfracAdmin.setText("Infracciones administrativas:");

        lblInfracConductor.setText("Infracciones del conductor:");

        lblInfracVelocidad.setText("Infracciones de velocidad:");

        cboResponsable.setText("Responsable");

        GroupLayout pnlPresInfraccionesLayout = new GroupLayout(pnlPresInfracciones);
        pnlPresInfracciones.setLayout(pnlPresInfraccionesLayout);
        // Horizontally, the three infraction labels and combos share one column with a preferred
        // width of 456 px, followed by a fixed 239 px gap. lblResponsable and the Responsable
        // checkbox form a narrow column followed by a fixed 630 px gap, so both rows stop short of
        // the right edge.
        pnlPresInfraccionesLayout.setHorizontalGroup(pnlPresInfraccionesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPresInfraccionesLayout.createSequentialGroup().addContainerGap().add(pnlPresInfraccionesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPresInfraccionesLayout.createSequentialGroup().add(pnlPresInfraccionesLayout.createParallelGroup(GroupLayout.LEADING).add(cboInfracConductor, GroupLayout.DEFAULT_SIZE, 456, 32767).add(cboInfracVelocidad, GroupLayout.DEFAULT_SIZE, 456, 32767).add(lblInfracAdmin, GroupLayout.DEFAULT_SIZE, 456, 32767).add(lblInfracVelocidad, GroupLayout.DEFAULT_SIZE, 456, 32767).add(lblInfracConductor, GroupLayout.DEFAULT_SIZE, 456, 32767).add(cboInfracAdmin, GroupLayout.DEFAULT_SIZE, 456, 32767)).add(239, 239, 239)).add(GroupLayout.TRAILING, pnlPresInfraccionesLayout.createSequentialGroup().add(pnlPresInfraccionesLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, lblResponsable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).add(cboResponsable, GroupLayout.DEFAULT_SIZE, 65, 32767)).add(630, 630, 630)))));
        // Vertically, a single top-to-bottom stack of label and 20 px combo pairs. It ends with
        // lblResponsable, which gets no text here, then the checkbox, then a growable gap that
        // prefers 61 px.
        pnlPresInfraccionesLayout.setVerticalGroup(pnlPresInfraccionesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPresInfraccionesLayout.createSequentialGroup().addContainerGap().add(lblInfracAdmin).addPreferredGap(LayoutStyle.RELATED).add(cboInfracAdmin, -2, 20, -2).addPreferredGap(LayoutStyle.RELATED).add(lblInfracVelocidad).addPreferredGap(LayoutStyle.RELATED).add(cboInfracVelocidad, -2, 20, -2).addPreferredGap(LayoutStyle.RELATED).add(lblInfracConductor).addPreferredGap(LayoutStyle.RELATED).add(cboInfracConductor, -2, 20, -2).addPreferredGap(LayoutStyle.RELATED).add(lblResponsable).addPreferredGap(LayoutStyle.RELATED).add(cboResponsable, -2, 20, -2).addContainerGap(61, 32767)));

        // Becomes tab index 2.
        tabCircunstancias.addTab("Presuntas Infracciones", pnlPresInfracciones);

        // Authorisation and document checkboxes for Otros Datos, with the same padding removal as
        // the airbag boxes.
        chkAutCondMP.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutCondMP.setText("Autorizaci\u00f3n conducir MP");
        chkAutCondMP.setMargin(new Insets(0, 0, 0, 0));

        chkInstEscritas.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkInstEscritas.setText("Instrucciones escritas");
        chkInstEscritas.setMargin(new Insets(0, 0, 0, 0));

        chkAutTransMP.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutTransMP.setText("Autorizaci\u00f3n transporte MP");
        chkAutTransMP.setMargin(new Insets(0, 0, 0, 0));

        chkAutADR.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutADR.setText("Autorizaci\u00f3n ADR");
        chkAutADR.setMargin(new Insets(0, 0, 0, 0));

        chkCartaPorte.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkCartaPorte.setText("Carta de porte");
        chkCartaPorte.setMargin(new Insets(0, 0, 0, 0));

        chkAutTransUrgMP.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutTransUrgMP.setText("Autorizaci\u00f3n transporte urgente MP");
        chkAutTransUrgMP.setMargin(new Insets(0, 0, 0, 0));

        chkVigJurado.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkVigJurado.setText("Vigilante jurado");
        chkVigJurado.setMargin(new Insets(0, 0, 0, 0));

        lblEmpTrans1.setText("Empresa Transporte 1:");

        lblTel1.setText("Tel\u00e9fono 1:");

        lblEmpTrans2.setText("Empresa Transporte 2:");

        lblEmpTrans3.setText("Empresa Transporte 3:");

        lblTel2.setText("Tel\u00e9fono 2:");

        lblTel3.setText("Tel\u00e9fono 3:");

        GroupLayout pnlOtrosDatosLayout = new GroupLayout(pnlOtrosDatos);
        pnlOtrosDatos.setLayout(pnlOtrosDatosLayout);
        // Otros Datos horizontally: jSeparator10 spans the tab at a preferred 659 px. Above it sit
        // three checkbox columns, preferring 199, 203 and 245 px. Below it are two field columns,
        // transport companies at 251 px and phones at 241 px. An UNRELATED-kind preferred gap
        // divides them, and a fixed 157 px gap follows.
        pnlOtrosDatosLayout.setHorizontalGroup(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(pnlOtrosDatosLayout.createSequentialGroup().addContainerGap().add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator10, GroupLayout.DEFAULT_SIZE, 659, 32767).add(pnlOtrosDatosLayout.createSequentialGroup().add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, txtEmpTrans3, GroupLayout.DEFAULT_SIZE, 251, 32767).add(GroupLayout.LEADING, txtEmpTrans2, GroupLayout.DEFAULT_SIZE, 251, 32767).add(GroupLayout.LEADING, txtEmpTrans1, GroupLayout.DEFAULT_SIZE, 251, 32767).add(GroupLayout.LEADING, lblEmpTrans1, GroupLayout.DEFAULT_SIZE, 251, 32767).add(GroupLayout.LEADING, lblEmpTrans2, GroupLayout.DEFAULT_SIZE, 251, 32767).add(GroupLayout.LEADING, lblEmpTrans3, GroupLayout.DEFAULT_SIZE, 251, 32767)).addPreferredGap(LayoutStyle.UNRELATED).add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(txtTel1, GroupLayout.DEFAULT_SIZE, 241, 32767).add(txtTel2, GroupLayout.DEFAULT_SIZE, 241, 32767).add(txtTel3, GroupLayout.DEFAULT_SIZE, 241, 32767).add(lblTel3, GroupLayout.DEFAULT_SIZE, 241, 32767).add(lblTel2, GroupLayout.DEFAULT_SIZE, 241, 32767).add(lblTel1, GroupLayout.DEFAULT_SIZE, 241, 32767)).add(157, 157, 157)).add(pnlOtrosDatosLayout.createSequentialGroup().add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, chkVigJurado, GroupLayout.DEFAULT_SIZE, 199, 32767).add(GroupLayout.LEADING, chkInstEscritas, GroupLayout.DEFAULT_SIZE, 199, 32767).add(GroupLayout.LEADING, chkAutCondMP, GroupLayout.DEFAULT_SIZE, 199, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(chkAutADR, GroupLayout.DEFAULT_SIZE, 203, 32767).add(chkAutTransMP, GroupLayout.DEFAULT_SIZE, 203, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(chkAutTransUrgMP, GroupLayout.DEFAULT_SIZE, 245, 32767).add(chkCartaPorte, GroupLayout.DEFAULT_SIZE, 245, 32767)))).addContainerGap()));
        // Vertically, the checkbox rows come first, with the authorisation pairs baseline-aligned
        // across columns, then chkVigJurado on its own row. Next the separator, fixed at 2 px
        // high. Last, the companies and phones as two stacks of label and field triples, aligned
        // at their bottoms.
        pnlOtrosDatosLayout.setVerticalGroup(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(pnlOtrosDatosLayout.createSequentialGroup().addContainerGap().add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.LEADING).add(pnlOtrosDatosLayout.createSequentialGroup().add(chkAutCondMP, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(chkInstEscritas, -2, -1, -2)).add(pnlOtrosDatosLayout.createSequentialGroup().add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.BASELINE).add(chkAutTransMP, -2, -1, -2).add(chkAutTransUrgMP, -2, -1, -2)).addPreferredGap(LayoutStyle.RELATED).add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.BASELINE).add(chkCartaPorte, -2, -1, -2).add(chkAutADR, -2, -1, -2)))).addPreferredGap(LayoutStyle.RELATED).add(chkVigJurado, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(jSeparator10, -2, 2, -2).addPreferredGap(LayoutStyle.RELATED).add(pnlOtrosDatosLayout.createParallelGroup(GroupLayout.TRAILING).add(pnlOtrosDatosLayout.createSequentialGroup().add(lblEmpTrans1).addPreferredGap(LayoutStyle.RELATED).add(txtEmpTrans1, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(lblEmpTrans2).addPreferredGap(LayoutStyle.RELATED).add(txtEmpTrans2, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(lblEmpTrans3).addPreferredGap(LayoutStyle.RELATED).add(txtEmpTrans3, -2, -1, -2)).add(pnlOtrosDatosLayout.createSequentialGroup().add(lblTel1).addPreferredGap(LayoutStyle.RELATED).add(txtTel1, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(lblTel2).addPreferredGap(LayoutStyle.RELATED).add(txtTel2, -2, -1, -2).addPreferredGap(LayoutStyle.RELATED).add(lblTel3).addPreferredGap(LayoutStyle.RELATED).add(txtTel3, -2, -1, -2))).addContainerGap(39, 32767)));

        // Becomes tab index 3, the last tab.
        tabCircunstancias.addTab("Otros Datos", pnlOtrosDatos);

        GroupLayout pnlConductorMantLayout = new GroupLayout(pnlConductorMant);
        pnlConductorMant.setLayout(pnlConductorMantLayout);
        // Main block horizontally: the tab pane spans the full width at a preferred 684 px. Above
        // it are four columns: sex and province at 169 px, and age and nationality side by side
        // over municipality at 245 px. Then driver type over street (164 px) and number (73 px) at
        // 243 px, closed by a fixed 25 px gap.
        pnlConductorMantLayout.setHorizontalGroup(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(pnlConductorMantLayout.createSequentialGroup().addContainerGap().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(pnlConductorMantLayout.createSequentialGroup().add(tabCircunstancias, GroupLayout.DEFAULT_SIZE, 684, 32767).addContainerGap()).add(pnlConductorMantLayout.createSequentialGroup().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(cboSexo, GroupLayout.DEFAULT_SIZE, 169, 32767).add(txtProvResidencia, GroupLayout.DEFAULT_SIZE, 169, 32767).add(lblProvResidencia, GroupLayout.DEFAULT_SIZE, 169, 32767).add(lblSexo, GroupLayout.DEFAULT_SIZE, 169, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(txtMunResidencia, GroupLayout.DEFAULT_SIZE, 245, 32767).add(pnlConductorMantLayout.createSequentialGroup().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(lblEdad, GroupLayout.DEFAULT_SIZE, 109, 32767).add(GroupLayout.TRAILING, cboEdad, GroupLayout.DEFAULT_SIZE, 109, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(lblNacionalidad, GroupLayout.DEFAULT_SIZE, 130, 32767).add(txtNacionalidad, GroupLayout.DEFAULT_SIZE, 130, 32767))).add(lblMunResidencia, -2, 245, -2)).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(lblTipoConductor, GroupLayout.DEFAULT_SIZE, 243, 32767).add(cboTipoConductor, GroupLayout.DEFAULT_SIZE, 243, 32767).add(GroupLayout.TRAILING, pnlConductorMantLayout.createSequentialGroup().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING, false).add(lblCalleResidencia, GroupLayout.DEFAULT_SIZE, -1, 32767).add(txtCalleResidencia, GroupLayout.DEFAULT_SIZE, 164, 32767)).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(lblNumResidencia, GroupLayout.DEFAULT_SIZE, 73, 32767).add(txtNumResidencia, GroupLayout.DEFAULT_SIZE, 73, 32767)).addPreferredGap(LayoutStyle.RELATED))).add(25, 25, 25)))));
        // Vertically, the type, nationality and age row bottom-aligns with the sex row. The
        // residence row follows, with the number label and spinner beside it, then the tab pane
        // fixed at 278 px high. The growable closing gap keeps that height when the panel gets
        // taller.
        pnlConductorMantLayout.setVerticalGroup(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(pnlConductorMantLayout.createSequentialGroup().addContainerGap().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.TRAILING).add(pnlConductorMantLayout.createSequentialGroup().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.BASELINE).add(lblTipoConductor).add(lblNacionalidad).add(lblEdad)).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.BASELINE).add(cboTipoConductor, -2, 20, -2).add(cboEdad, -2, 20, -2).add(txtNacionalidad, -2, -1, -2))).add(pnlConductorMantLayout.createSequentialGroup().add(lblSexo).addPreferredGap(LayoutStyle.RELATED).add(cboSexo, -2, 20, -2))).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.LEADING).add(pnlConductorMantLayout.createSequentialGroup().add(pnlConductorMantLayout.createParallelGroup(GroupLayout.BASELINE).add(lblMunResidencia).add(lblProvResidencia).add(lblCalleResidencia)).addPreferredGap(LayoutStyle.RELATED).add(pnlConductorMantLayout.createParallelGroup(GroupLayout.BASELINE).add(txtCalleResidencia, -2, -1, -2).add(txtMunResidencia, -2, 20, -2).add(txtProvResidencia, -2, 20, -2))).add(pnlConductorMantLayout.createSequentialGroup().add(lblNumResidencia).addPreferredGap(LayoutStyle.RELATED).add(txtNumResidencia, -2, -1, -2))).addPreferredGap(LayoutStyle.RELATED).add(tabCircunstancias, -2, 278, -2).addContainerGap(-1, 32767)));

        // This panel's own layout holds just pnlConductorMant.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The block stretches horizontally between the left and right container gaps, so it
        // follows the panel's width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(pnlConductorMant, GroupLayout.DEFAULT_SIZE, -1, 32767)).addContainerGap()));
        // The block stays at its preferred height below a top container gap. With no bottom gap
        // defined, any extra height stays empty beneath it.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(pnlConductorMant, -2, -1, -2)));
    }//GEN-END:initComponents

    private void btnGuardarActionPerformed(ActionEvent evt) {
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        cerrarVentana();
    }

    public void show(String rsCodAccidente, Integer rsCodVehiculo) {
    }

    private void setModo() {
    }

    private void updateTitle() {
    }

    private void setTranslation() {
    }

    private void llenarCombos() {
    }

    private void lockComponents(boolean pbLock) {
    }

    /**
     * Asigna nombres de componentes a los controles del formulario
     */
    private void setComponentNames() {
        // These strings are what getName returns for each control; labels, panels and separators
        // stay unnamed. Some names differ from the field names, for example cboPermiso is named
        // clasePermiso and chkNegoPruebas is named seNegoAlcoholemia. Code that finds controls by
        // name must use these strings.
        this.txtNacionalidad.setName("nacionalidad");
        // txtProvResidencia and txtMunResidencia are named here and again below. setName replaces
        // the stored name, so the later calls decide their final names, provinciaResidencia and
        // municipioResidencia.
        this.txtProvResidencia.setName("provinciaRresidencia");
        this.txtMunResidencia.setName("municipioResidencia");
        this.cboEdad.setName("edad");
        this.cboSexo.setName("sexo");
        this.cboTipoConductor.setName("tipoConductor");
        this.txtCalleResidencia.setName("calleResidencia");
        this.txtNumResidencia.setName("numeroResidencia");
        this.txtProvResidencia.setName("provinciaResidencia");
        this.txtMunResidencia.setName("municipioResidencia");
        this.txtMesExpedicion.setName("mesExpedicion");
        this.txtAnyoExpedicion.setName("anyoExpedicion");
        this.cboPermiso.setName("clasePermiso");
        this.cboPermInvalido.setName("permisoInvalido");
        this.cboAccionConductor.setName("accionConductor");
        this.cboExtTransito.setName("extranjeroTransito");
        this.cboMotDesplazamiento.setName("motivoDesplazamiento");
        this.cboDespPrevisto.setName("desplazamientoPrevisto");
        this.cboReflectante.setName("reflectante");
        this.cboAccSeguridad.setName("accSeguridad");
        this.cboLesividad.setName("lesividad");
        this.cboTipoLesiones.setName("tipoLesiones");
        // The airbag boxes get names airbag0 to airbag5, pairing each box with the getter of the
        // same number in mostrarDatosAirbag. 0 is chkSeDescAirbag, 1 and 2 are the frontal boxes,
        // 3 and 4 the lateral boxes, and 5 is chkSinAirbag.
        this.chkSeDescAirbag.setName("airbag0");
        this.chkSinAirbag.setName("airbag5");
        this.chkFrontalDesplAirbag.setName("airbag1");
        this.chkFrontalSinDesplAirbag.setName("airbag2");
        this.chkLateralDesplAirbag.setName("airbag3");
        this.chkLateralSinDesplAirbag.setName("airbag4");
        this.cboLocLesiones.setName("locLesiones");
        this.txtTasa1.setName("tasa1");
        this.txtTasa2.setName("tasa2");
        this.cboHorasContinuada.setName("horasCondContinuadas");
        this.cboDefectoFisico.setName("defectoFisicoPrevio");
        this.chkNegoPruebas.setName("seNegoAlcoholemia");
        this.chkDetenido.setName("detenido");
        this.cboCondPsicofisicas.setName("condPsicofisicas");
        this.cboInfracAdmin.setName("infraccionesAdministrativas");
        this.cboInfracVelocidad.setName("infraccionesVelocidad");
        this.cboInfracConductor.setName("infraccionesConductor");
        this.cboResponsable.setName("responsable");
        this.chkAutCondMP.setName("autorizacionConducirMP");
        this.chkAutTransMP.setName("autorizacionTranspMP");
        this.chkAutTransUrgMP.setName("autorizacionTranspUrgenteMP");
        this.chkInstEscritas.setName("instruccionesEscritas");
        this.chkAutADR.setName("autorizacionADR");
        this.chkCartaPorte.setName("cartaDePorte");
        this.chkVigJurado.setName("vigilanteJurado");
        this.txtEmpTrans1.setName("empresaTransp1");
        this.txtEmpTrans2.setName("empresaTransp2");
        this.txtEmpTrans3.setName("empresaTransp3");
        this.txtTel1.setName("empresaTelf1");
        this.txtTel2.setName("empresaTelf2");
        this.txtTel3.setName("empresaTelf3");
    }

    private void mostrarDatosConductor(Conductor roConductor) throws ApplicationException {
    }

    /**
     * Marca los checkbox del airbag segun los valores del conductor
     *
     * @param roConductor 
     */
    private void mostrarDatosAirbag(Conductor roConductor) {
        // Each value is a nullable boxed number. Null is tested first, so the > 0 comparison never
        // unboxes null, and only a value above zero ticks its box. Nothing here clears a box, so
        // null, zero or negative values leave its current state. For example, getAirbag1() = 1 and
        // getAirbag5() = 0 tick chkFrontalDesplAirbag and leave chkSinAirbag as it was. Several
        // boxes may end up ticked together. A null roConductor throws NullPointerException at the
        // first getter.
        if (roConductor.getAirbag0() != null && roConductor.getAirbag0() > 0) {
            chkSeDescAirbag.setSelected(true);
        }
        if (roConductor.getAirbag1() != null && roConductor.getAirbag1() > 0) {
            chkFrontalDesplAirbag.setSelected(true);
        }
        if (roConductor.getAirbag2() != null && roConductor.getAirbag2() > 0) {
            chkFrontalSinDesplAirbag.setSelected(true);
        }
        if (roConductor.getAirbag3() != null && roConductor.getAirbag3() > 0) {
            chkLateralDesplAirbag.setSelected(true);
        }
        if (roConductor.getAirbag4() != null && roConductor.getAirbag4() > 0) {
            chkLateralSinDesplAirbag.setSelected(true);
        }
        if (roConductor.getAirbag5() != null && roConductor.getAirbag5() > 0) {
            chkSinAirbag.setSelected(true);
        }
    }

    private void cerrarVentana() {
    }
}

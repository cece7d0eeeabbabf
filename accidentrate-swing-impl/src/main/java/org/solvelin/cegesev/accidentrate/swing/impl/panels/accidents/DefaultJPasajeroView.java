/*
 * Builds a Swing form for one passenger record: combo boxes, a spinner, a text field and check
 * boxes laid out with GroupLayout in an etched panel, with a titled sub-panel of six airbag check
 * boxes. The constructor creates and lays out the widgets before naming them, so any step that
 * touches a widget must follow initComponents. Two helpers copy a Pasajero onto the form: one
 * selects a vehicle type in cboPosVehiculo and renames cboPosVehiDentro to match, the other ticks
 * each airbag box whose count is positive. Any change of cboPosVehiculo, by the user or by code,
 * reaches llenarComboPosicionesSegunVehiculos through an item listener.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import javax.swing.JDialog;

import org.solvelin.andami.ui.mdiManager.WindowInfo;
import org.solvelin.cegesev.accidentrate.entities.Pasajero;
import org.omg.CORBA.portable.ApplicationException;

/**
 * The combo boxes are declared as raw JComboBox types, so generic-type warnings are silenced for
 * the whole class.
 */
@SuppressWarnings("unchecked")
public class DefaultJPasajeroView extends javax.swing.JPanel {

	private static final long serialVersionUID = 1L;
	private final String WINDOW_TITLE = "tit_PasajerosMantenimientoUI";

	
	// Variables declaration - do not modify 
    protected javax.swing.JComboBox cboAccSeguridad;
    /**
     * A spinner rather than a combo box; it is given the same 100 by 20 size as the combos and is
     * named "edad" in setComponentNames.
     */
    protected javax.swing.JSpinner cboEdad;
    protected javax.swing.JComboBox cboLesividad;
    protected javax.swing.JComboBox cboLocLesiones;
    /**
     * Has no fixed component name: mostrarPosicionEnVehiculo sets it to one of four position
     * names, depending on which vehicle position the passenger holds.
     */
    protected javax.swing.JComboBox cboPosVehiDentro;
    protected javax.swing.JComboBox cboPosVehiculo;
    /**
     * A check box, not a label: it carries its own "Reflectante:" caption and shares the first
     * layout column with cboSexo.
     */
    protected javax.swing.JCheckBox cboReflec;
    protected javax.swing.JComboBox cboSexo;
    protected javax.swing.JComboBox cboTipoLesiones;
    protected javax.swing.JCheckBox chkAutTransMP;
    protected javax.swing.JCheckBox chkFrontalDesplAirbag;
    protected javax.swing.JCheckBox chkFrontalSinDesplAirbag;
    protected javax.swing.JCheckBox chkLateralDesplAirbag;
    protected javax.swing.JCheckBox chkLateralSinDesplAirbag;
    protected javax.swing.JCheckBox chkSeDescAirbag;
    protected javax.swing.JCheckBox chkSinAirbag;
    protected javax.swing.JCheckBox chkVigJurado;
    protected javax.swing.JLabel lblAccSeguridad;
    protected javax.swing.JLabel lblEdad;
    protected javax.swing.JLabel lblLesividad;
    protected javax.swing.JLabel lblLocLesiones;
    protected javax.swing.JLabel lblNacionalidad;
    protected javax.swing.JLabel lblPosVehiculo;
    protected javax.swing.JLabel lblReflec;
    protected javax.swing.JLabel lblSexo;
    protected javax.swing.JLabel lblTipoLesiones;
    /**
     * Holds the six airbag check boxes in two rows of three under a titled etched border.
     */
    protected javax.swing.JPanel pnlAirbag;
    /**
     * Bordered inner panel that holds every field; the outer layout stretches it across the width
     * of this view.
     */
    protected javax.swing.JPanel pnlPasajerosMant;
    protected javax.swing.JTextField txtNacionalidad;
    // End of variables declaration

	private WindowInfo moWindowInfo = null;
	private JDialog moDialog = null;
	private boolean bVentanaCargada = false;
	private boolean bCerrarConexionAlSalir = false;

	/**
	 * Order matters: initComponents must run first, because setComponentNames and the later steps
	 * work on the widget fields, which stay null until it creates them; calling setComponentNames
	 * any earlier would throw NullPointerException.
	 */
	public DefaultJPasajeroView() {
		super();
		initComponents();
		setComponentNames();
        setTranslation();
		llenarCombos();
	}
	
	
    /**
     * Creates every widget, sets captions and fixed sizes, wires the position listener, then
     * builds three nested GroupLayouts: the airbag panel, the inner field panel and this view
     * itself. Each panel gets its own layout before the enclosing layout adds it, so its preferred
     * size is already defined when the outer groups are computed.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" 
        // desc="Generated Code ">        
        pnlPasajerosMant = new javax.swing.JPanel();
        lblSexo = new javax.swing.JLabel();
        lblEdad = new javax.swing.JLabel();
        cboSexo = new javax.swing.JComboBox();
        lblNacionalidad = new javax.swing.JLabel();
        txtNacionalidad = new javax.swing.JTextField();
        lblLesividad = new javax.swing.JLabel();
        cboLesividad = new javax.swing.JComboBox();
        lblReflec = new javax.swing.JLabel();
        cboTipoLesiones = new javax.swing.JComboBox();
        lblPosVehiculo = new javax.swing.JLabel();
        cboPosVehiculo = new javax.swing.JComboBox();
        cboAccSeguridad = new javax.swing.JComboBox();
        lblAccSeguridad = new javax.swing.JLabel();
        cboLocLesiones = new javax.swing.JComboBox();
        lblLocLesiones = new javax.swing.JLabel();
        cboPosVehiDentro = new javax.swing.JComboBox();
        cboEdad = new javax.swing.JSpinner();
        lblTipoLesiones = new javax.swing.JLabel();
        cboReflec = new javax.swing.JCheckBox();
        pnlAirbag = new javax.swing.JPanel();
        chkSeDescAirbag = new javax.swing.JCheckBox();
        chkFrontalDesplAirbag = new javax.swing.JCheckBox();
        chkFrontalSinDesplAirbag = new javax.swing.JCheckBox();
        chkSinAirbag = new javax.swing.JCheckBox();
        chkLateralDesplAirbag = new javax.swing.JCheckBox();
        chkLateralSinDesplAirbag = new javax.swing.JCheckBox();
        chkVigJurado = new javax.swing.JCheckBox();
        chkAutTransMP = new javax.swing.JCheckBox();

        // The etched border frames the whole field grid; the outer layout adds its own gaps around
        // it.
        pnlPasajerosMant.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        lblSexo.setText("Sexo:");

        lblEdad.setText("Edad:");

        // The 20-pixel height set here matches the fixed 20 that the vertical layout group asks
        // for, so the rows line up. Where the horizontal group names its own preferred width, such
        // as 108 for cboLesividad, that width wins over the 100 set here.
        cboSexo.setMinimumSize(new java.awt.Dimension(100, 20));
        cboSexo.setPreferredSize(new java.awt.Dimension(100, 20));

        lblNacionalidad.setText("Nacionalidad:");

        txtNacionalidad.setMinimumSize(new java.awt.Dimension(100, 20));
        txtNacionalidad.setPreferredSize(new java.awt.Dimension(100, 20));

        lblLesividad.setText("Lesividad:");

        cboLesividad.setMinimumSize(new java.awt.Dimension(100, 20));
        cboLesividad.setPreferredSize(new java.awt.Dimension(100, 20));

        cboReflec.setText("Reflectante:");

        cboTipoLesiones.setMinimumSize(new java.awt.Dimension(100, 20));
        cboTipoLesiones.setPreferredSize(new java.awt.Dimension(100, 20));

        lblPosVehiculo.setText("Posición en el vehículo:");

        cboPosVehiculo.setMinimumSize(new java.awt.Dimension(100, 20));
        cboPosVehiculo.setPreferredSize(new java.awt.Dimension(100, 20));
        // The anonymous listener forwards every item event to cboPosVehiculoItemStateChanged. When
        // the selection moves from one item to another, Swing sends one event for the deselected
        // item and one for the selected item, so a single change runs the handler twice.
        cboPosVehiculo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboPosVehiculoItemStateChanged(evt);
            }
        });

        // 177 ends up as the minimum width only: the horizontal group later asks for 194 as the
        // preferred width of this combo and of cboLocLesiones, so they normally show wider than
        // 177.
        cboAccSeguridad.setMinimumSize(new java.awt.Dimension(177, 20));
        cboAccSeguridad.setPreferredSize(new java.awt.Dimension(177, 20));

        lblAccSeguridad.setText("Accesorios de Seguridad:");

        cboLocLesiones.setMinimumSize(new java.awt.Dimension(177, 20));
        cboLocLesiones.setPreferredSize(new java.awt.Dimension(177, 20));

        lblLocLesiones.setText("Localización de Lesiones:");

        cboPosVehiDentro.setMinimumSize(new java.awt.Dimension(212, 20));
        cboPosVehiDentro.setPreferredSize(new java.awt.Dimension(212, 20));

        cboEdad.setMinimumSize(new java.awt.Dimension(100, 20));
        cboEdad.setPreferredSize(new java.awt.Dimension(100, 20));

        lblTipoLesiones.setText("Tipo de Lesiones:");

        cboReflec.setMinimumSize(new java.awt.Dimension(100, 20));
        cboReflec.setPreferredSize(new java.awt.Dimension(100, 20));

        // The title is drawn on an etched border, so the airbag group reads as one block beneath
        // the four field rows.
        pnlAirbag.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Airbag"));
        // The empty border and zero margin remove the check box's default padding, so spacing
        // between the six boxes comes only from the layout gaps.
        chkSeDescAirbag.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSeDescAirbag.setText("Se desconoce");
        chkSeDescAirbag.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkFrontalDesplAirbag.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkFrontalDesplAirbag.setText("Airbag frontal despl.");
        chkFrontalDesplAirbag.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkFrontalSinDesplAirbag.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkFrontalSinDesplAirbag.setText("Airbag frontal sin despl.");
        chkFrontalSinDesplAirbag.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkSinAirbag.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSinAirbag.setText("Sin airbag");
        chkSinAirbag.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkLateralDesplAirbag.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkLateralDesplAirbag.setText("Airbag lateral despl.");
        chkLateralDesplAirbag.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkLateralSinDesplAirbag.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkLateralSinDesplAirbag.setText("Airbag lateral sin despl.");
        chkLateralSinDesplAirbag.setMargin(new java.awt.Insets(0, 0, 0, 0));

        // Horizontally the airbag panel has three columns, each a parallel group of two boxes:
        // chkSinAirbag and chkSeDescAirbag, then the two Despl boxes, then the two SinDespl boxes.
        // Each column starts from a preferred width of 158, 170 or 153 and may grow without limit.
        org.jdesktop.layout.GroupLayout pnlAirbagLayout1 = new org.jdesktop.layout.GroupLayout(pnlAirbag);
        pnlAirbag.setLayout(pnlAirbagLayout1);
        pnlAirbagLayout1.setHorizontalGroup(
            pnlAirbagLayout1.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlAirbagLayout1.createSequentialGroup()
                .addContainerGap()
                .add(pnlAirbagLayout1.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(chkSinAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                    .add(chkSeDescAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlAirbagLayout1.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(chkLateralDesplAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                    .add(chkFrontalDesplAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlAirbagLayout1.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(chkLateralSinDesplAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                    .add(chkFrontalSinDesplAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically each column is a sequence of two boxes, so row one reads chkSeDescAirbag,
        // chkFrontalDesplAirbag, chkFrontalSinDesplAirbag and row two reads chkSinAirbag,
        // chkLateralDesplAirbag, chkLateralSinDesplAirbag. The bottom gap is at least 13 pixels
        // and absorbs any extra height.
        pnlAirbagLayout1.setVerticalGroup(
            pnlAirbagLayout1.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlAirbagLayout1.createSequentialGroup()
                .add(pnlAirbagLayout1.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlAirbagLayout1.createSequentialGroup()
                        .add(chkSeDescAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(chkSinAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(pnlAirbagLayout1.createSequentialGroup()
                        .add(chkFrontalDesplAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(chkLateralDesplAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(pnlAirbagLayout1.createSequentialGroup()
                        .add(chkFrontalSinDesplAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(chkLateralSinDesplAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(13, Short.MAX_VALUE))
        );

        chkVigJurado.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkVigJurado.setText("Vigilante jurado");
        chkVigJurado.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkAutTransMP.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkAutTransMP.setText("Autorización transporte MP");
        chkAutTransMP.setMargin(new java.awt.Insets(0, 0, 0, 0));

        // The inner panel stacks four rows of labels and fields, then the airbag panel, then a
        // bottom row with the position combos on the left and two check boxes on the right.
        org.jdesktop.layout.GroupLayout pnlPasajerosMantLayout = new org.jdesktop.layout.GroupLayout(pnlPasajerosMant);
        pnlPasajerosMant.setLayout(pnlPasajerosMantLayout);
        // Horizontally the field rows share four columns, each a parallel group of two labels and
        // two fields: cboSexo/cboReflec, cboEdad/cboLesividad, txtNacionalidad/cboTipoLesiones and
        // cboAccSeguridad/cboLocLesiones, closed by a fixed 15-pixel gap. The bottom row puts
        // lblPosVehiculo over cboPosVehiculo and cboPosVehiDentro side by side, then adds a fixed
        // 38-pixel gap, the two stacked check boxes and a fixed 32-pixel gap.
        pnlPasajerosMantLayout.setHorizontalGroup(
            pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlPasajerosMantLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .add(pnlAirbag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(cboSexo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                            .add(cboReflec, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(lblSexo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                            .add(lblReflec, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(cboLesividad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                            .add(cboEdad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                            .add(lblEdad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                            .add(lblLesividad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(lblTipoLesiones)
                            .add(txtNacionalidad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(lblNacionalidad)
                            .add(cboTipoLesiones, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(lblLocLesiones)
                            .add(lblAccSeguridad)
                            .add(cboAccSeguridad, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                            .add(cboLocLesiones, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE))
                        .add(15, 15, 15))
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, lblPosVehiculo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 318, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, pnlPasajerosMantLayout.createSequentialGroup()
                                .add(cboPosVehiculo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(cboPosVehiDentro, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE)))
                        .add(38, 38, 38)
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(chkVigJurado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(chkAutTransMP, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(32, 32, 32))))
        );
        // Vertically the rows alternate: lblSexo, lblEdad, lblNacionalidad and lblAccSeguridad;
        // their fields at 20 pixels, except txtNacionalidad at its own preferred height;
        // lblReflec, lblLesividad, lblTipoLesiones and lblLocLesiones; then their fields at 20
        // pixels; then the airbag panel at its preferred height. The last row aligns on trailing
        // edges: on the left a 6-pixel gap, lblPosVehiculo and the two position combos; on the
        // right the two stacked check boxes.
        pnlPasajerosMantLayout.setVerticalGroup(
            pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlPasajerosMantLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(lblSexo)
                            .add(lblEdad))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlPasajerosMantLayout.createSequentialGroup()
                        .add(lblNacionalidad)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .add(lblAccSeguridad)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)))
                .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(cboSexo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cboEdad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(txtNacionalidad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cboAccSeguridad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(lblReflec)
                            .add(lblLesividad))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlPasajerosMantLayout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(lblTipoLesiones)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(lblLocLesiones)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)))
                .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(cboReflec, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cboLesividad, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cboLocLesiones, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cboTipoLesiones, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlAirbag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(lblPosVehiculo)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlPasajerosMantLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(cboPosVehiDentro, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(cboPosVehiculo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(22, Short.MAX_VALUE))
                    .add(pnlPasajerosMantLayout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(chkVigJurado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(chkAutTransMP, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );

        // The outer layout places the inner panel with standard container gaps on the left and
        // right and lets it stretch sideways.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlPasajerosMant, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the inner panel keeps its preferred height, with a gap only above it, so any
        // extra height in this view stays as empty space below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlPasajerosMant, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		cerrarVentana();
	}

	private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
	
	/**
	 * Runs for every item event of cboPosVehiculo, including those raised when
	 * mostrarPosicionEnVehiculo selects an index from code, so the position refill follows each
	 * change of vehicle type whatever its source.
	 */
	private void cboPosVehiculoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cboPosVehiculoItemStateChanged
		llenarComboPosicionesSegunVehiculos();
	}//GEN-LAST:event_cboPosVehiculoItemStateChanged
	
	private void llenarComboPosicionesSegunVehiculos() {
	}

	public void show(String rsCodAccidente, Integer rsCodVehiculo, Integer rsCodPasajero) {
	}

	private void setModo() {
	}
	
	private void updateTitle() {
	}
	

    private void setTranslation() {
	}    
        
        
	private void llenarCombos() {
	}
	
	
	private void lockComponents(boolean lock) {
	}	
	
	// Component names used to identify each field
	private void setComponentNames() {
		// The airbag names line up with the getAirbag0 to getAirbag5 getters read in
		// mostrarDatosAirbag. cboPosVehiculo gets no name here, and cboPosVehiDentro is named
		// later, in mostrarPosicionEnVehiculo.
		txtNacionalidad.setName("nacionalidad");
		cboSexo.setName("sexo");
		cboEdad.setName("edad");
		cboAccSeguridad.setName("accSeguridad");
		cboReflec.setName("reflectante");
		cboLesividad.setName("lesividad");
		cboTipoLesiones.setName("tipoLesiones");
		cboLocLesiones.setName("locLesiones");
		// The names follow the getter numbers rather than screen order: chkSinAirbag sits in the
		// first column yet is airbag5, matching getAirbag5 in mostrarDatosAirbag, so renaming one
		// means keeping both places in step.
		chkSeDescAirbag.setName("airbag0");
		chkSinAirbag.setName("airbag5");
		chkFrontalDesplAirbag.setName("airbag1");
		chkFrontalSinDesplAirbag.setName("airbag2");
		chkLateralDesplAirbag.setName("airbag3");
		chkLateralSinDesplAirbag.setName("airbag4");
		chkVigJurado.setName("vigilanteJurado");
		chkAutTransMP.setName("autorizacionTranspMP");
	}
	
	private void mostrarDatosPasajero(Pasajero roPasajero) throws ApplicationException {
	}

	/**
	 * Picks the vehicle type from the first non-null position getter, checked in the fixed order
	 * getPosAutobus, getPosCamion, getPosMotocicleta, getPosTurismo. These map to indexes 1 to 4,
	 * and cboPosVehiDentro gets the matching name. If two are set, the earlier one wins; if none
	 * is set, the selection and name are left as they were, and index 0 is never chosen here.
	 * cboPosVehiculo must already hold at least five items, or setSelectedIndex throws
	 * IllegalArgumentException.
	 */
	private void mostrarPosicionEnVehiculo(Pasajero roPasajero) {
		// Example: for a passenger with only getPosCamion set, this test fails, the next one
		// passes, and the combo lands on index 2 with the name posCamion.
		if (roPasajero.getPosAutobus() != null) {
			// When the selection actually changes, this call fires the item listener at once, so
			// llenarComboPosicionesSegunVehiculos runs before the next line renames
			// cboPosVehiDentro; the same order holds in every branch.
			cboPosVehiculo.setSelectedIndex(1);
			cboPosVehiDentro.setName("posAutobus");
		}
		else if (roPasajero.getPosCamion() != null) {
			cboPosVehiculo.setSelectedIndex(2);
			cboPosVehiDentro.setName("posCamion");
		}
		else if (roPasajero.getPosMotocicleta() != null) {
			cboPosVehiculo.setSelectedIndex(3);
			cboPosVehiDentro.setName("posMotocicleta");
		}
		else if (roPasajero.getPosTurismo() != null) {
			cboPosVehiculo.setSelectedIndex(4);
			cboPosVehiDentro.setName("posTurismo");
		}
	}

	/**
	 * Ticks the airbag boxes whose counts are positive; a null or zero count leaves its box
	 * untouched. Boxes are never cleared here, so the caller must start from unticked boxes for
	 * the form to show exactly this passenger. Several boxes can end up ticked together, because
	 * each count is checked on its own.
	 */
	private void mostrarDatosAirbag(Pasajero roPasajero) {
		// The null test must come first: comparing a null wrapper with 0 unboxes it and throws
		// NullPointerException. Example: a getAirbag0 of 1 ticks chkSeDescAirbag, while 0 or null
		// skips it.
		if (roPasajero.getAirbag0() != null && roPasajero.getAirbag0() > 0) {
			chkSeDescAirbag.setSelected(true);
		}
		if (roPasajero.getAirbag1() != null && roPasajero.getAirbag1() > 0) {
			chkFrontalDesplAirbag.setSelected(true);
		}
		if (roPasajero.getAirbag2() != null && roPasajero.getAirbag2() > 0) {
			chkFrontalSinDesplAirbag.setSelected(true);
		}
		if (roPasajero.getAirbag3() != null && roPasajero.getAirbag3() > 0) {
			chkLateralDesplAirbag.setSelected(true);
		}
		if (roPasajero.getAirbag4() != null && roPasajero.getAirbag4() > 0) {
			chkLateralSinDesplAirbag.setSelected(true);
		}
		if (roPasajero.getAirbag5() != null && roPasajero.getAirbag5() > 0) {
			chkSinAirbag.setSelected(true);
		}
	}
	
	private void cerrarVentana() {
	
	}

}

/*
 * Builds a Swing form for one pedestrian in an accident record: sex, age, nationality, injury
 * severity, type and location, prior physical defect, pedestrian action, psychophysical conditions
 * with two rate spinners, refused-tests and detained checkboxes, presumed infractions and a
 * responsible flag. The constructor first creates every control and builds two nested
 * GroupLayouts. The psychophysical sub-panel sits inside pnlPeaton, and this panel stretches
 * pnlPeaton across its width. The constructor then names each input so it can be found through
 * getName(). The controls are protected fields, so a subclass can read and fill them after
 * construction.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.solvelin.cegesev.accidentrate.entities.Peaton;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.omg.CORBA.portable.ApplicationException;

/**
 * Everything visible lives inside pnlPeaton, which is the only component this panel's own layout
 * places.
 */
public class DefaultJPeatonView extends JPanel {

    private static final long serialVersionUID = 1L;
    private final String WINDOW_TITLE = "tit_PeatonesMantenimientoUI";
    private JDialog moDialog = null;
    private boolean bVentanaCargada = false;
    private Peaton moPeaton = null;
    /**
     * The cbo prefix does not fix the control type: cboEdad is a JSpinner and cboResponsable a
     * JCheckBox. Code that casts or reads these fields must follow the declared types.
     */
    protected JComboBox cboAccesoriosSeguridad;
    protected JComboBox cboAccionPeaton;
    protected JComboBox cboCondicionesPsico;
    protected JComboBox cboDefectoFisico;
    protected JSpinner cboEdad;
    protected JComboBox cboLesividad;
    protected JComboBox cboLocalizacionLesiones;
    protected JComboBox cboPresuntasInfracciones;
    protected JCheckBox cboResponsable;
    protected JComboBox cboSexo;
    protected JComboBox cboTipoLesiones;
    protected JCheckBox chkDetenido;
    protected JCheckBox chkSeNegoAPruebas;
    protected JLabel lblAccesoriosSeguridad;
    protected JLabel lblAccionPeaton;
    protected JLabel lblCondicionesPsico;
    protected JLabel lblDefectoFisico;
    protected JLabel lblEdad;
    protected JLabel lblLesividad;
    protected JLabel lblLocalizacionLesiones;
    protected JLabel lblNacionalidad;
    protected JLabel lblPresuntasInfracciones;
    protected JLabel lblResponsable;
    protected JLabel lblSexo;
    protected JLabel lblTasa1;
    protected JLabel lblTasa2;
    protected JLabel lblTipoLesiones;
    /**
     * Groups the psychophysical combo, both rate spinners and both checkboxes under their own
     * etched border. It is nested as one row of pnlPeaton.
     */
    protected JPanel pnlCondicionesPsico;
    /**
     * Sole child of this panel. It holds every other control, including pnlCondicionesPsico.
     */
    protected JPanel pnlPeaton;
    protected JTextField txtNacionalidad;
    protected JSpinner txtTasa1;
    protected JSpinner txtTasa2;

    /**
     * Creates the pedestrian data panel.
     */
    public DefaultJPeatonView() {
        // initComponents must run first. setComponentNames dereferences every control field, and
        // each stays null until initComponents creates it, so swapping these calls throws a
        // NullPointerException.
        initComponents();
        setComponentNames();
        setTranslation();

        llenarCombos();
    }

    private void cerrarVentana() {

    }

    private void llenarCombos() {
        boolean lbCerrarConexion = false;
    }

    private void lockComponents(boolean lbBloquear) {
    }

    /**
     * The names do not mirror the field names: cboDefectoFisico becomes "defectoFisicoPrevio",
     * chkSeNegoAPruebas becomes "seNegoAlcoholemia" and cboPresuntasInfracciones becomes
     * "infraccionesPeaton". Any lookup by getName() must use these exact strings. Labels and the
     * two panels get no name.
     */
    private void setComponentNames() {
        cboSexo.setName("sexo");
        cboEdad.setName("edad");
        txtNacionalidad.setName("nacionalidad");
        cboLesividad.setName("lesividad");
        cboTipoLesiones.setName("tipoLesiones");
        cboDefectoFisico.setName("defectoFisicoPrevio");
        txtTasa1.setName("tasa1");
        cboCondicionesPsico.setName("condPsicofisicas");
        txtTasa2.setName("tasa2");
        chkSeNegoAPruebas.setName("seNegoAlcoholemia");
        chkDetenido.setName("detenido");
        cboPresuntasInfracciones.setName("infraccionesPeaton");
        cboResponsable.setName("responsable");
        cboAccesoriosSeguridad.setName("accSeguridad");
        cboLocalizacionLesiones.setName("locLesiones");
        cboAccionPeaton.setName("accionPeaton");
    }

    /**
     * Creates each control, sets the caption texts and size hints, and then builds the layouts
     * from the inside out. GroupLayout adds every component placed in one of its groups to its
     * host panel, so no explicit add() calls appear. Creation order does not affect on-screen
     * position, which comes only from the groups.
     */
    private void initComponents() {

        pnlPeaton = new JPanel();
        lblSexo = new JLabel();
        lblEdad = new JLabel();
        cboSexo = new JComboBox<>();
        lblNacionalidad = new JLabel();
        txtNacionalidad = new JTextField();
        lblLesividad = new JLabel();
        cboLesividad = new JComboBox<>();
        lblTipoLesiones = new JLabel();
        cboTipoLesiones = new JComboBox<>();
        lblDefectoFisico = new JLabel();
        cboDefectoFisico = new JComboBox<>();
        pnlCondicionesPsico = new JPanel();
        cboCondicionesPsico = new JComboBox<>();
        lblTasa1 = new JLabel();
        txtTasa1 = new JSpinner();
        lblCondicionesPsico = new JLabel();
        lblTasa2 = new JLabel();
        txtTasa2 = new JSpinner();
        chkSeNegoAPruebas = new JCheckBox();
        chkDetenido = new JCheckBox();
        lblPresuntasInfracciones = new JLabel();
        cboPresuntasInfracciones = new JComboBox<>();
        cboResponsable = new JCheckBox();
        lblResponsable = new JLabel();
        cboAccesoriosSeguridad = new JComboBox<>();
        lblAccesoriosSeguridad = new JLabel();
        cboLocalizacionLesiones = new JComboBox<>();
        lblLocalizacionLesiones = new JLabel();
        cboAccionPeaton = new JComboBox<>();
        lblAccionPeaton = new JLabel();
        cboEdad = new JSpinner();

        pnlPeaton.setBorder(BorderFactory.createEtchedBorder());

        lblSexo.setText("Sexo:");

        lblEdad.setText("Edad:");

        // Only the 86 px minimum width matters here. The horizontal group passes DEFAULT_SIZE as
        // the minimum, so cboSexo can shrink to 86 px, but it overrides the preferred width with
        // 119. Vertically the group pins the height to 20 px.
        cboSexo.setMinimumSize(new Dimension(86, 20));
        cboSexo.setPreferredSize(new Dimension(86, 20));

        lblNacionalidad.setText("Nacionalidad:");

        lblLesividad.setText("Lesividad:");

        // Same sizing as cboSexo: the layout can shrink the combo to 86 px under its 119 px
        // preference.
        cboLesividad.setMinimumSize(new Dimension(86, 20));
        cboLesividad.setPreferredSize(new Dimension(86, 20));

        lblTipoLesiones.setText("Tipo de Lesiones:");

        lblDefectoFisico.setText("Defecto físico previo:");

        pnlCondicionesPsico.setBorder(BorderFactory.createEtchedBorder());

        lblTasa1.setText("Tasa 1:");

        lblCondicionesPsico.setText("Condiciones Psicofísicas:");

        lblTasa2.setText("Tasa 2:");

        chkSeNegoAPruebas.setText("Se negó a las pruebas");
        // An empty border and zero margins remove the checkbox's default padding. The box then
        // starts at the same left edge as the caption and combo stacked in its column.
        chkSeNegoAPruebas.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSeNegoAPruebas.setMargin(new Insets(0, 0, 0, 0));

        chkDetenido.setText("Detenido");
        chkDetenido.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkDetenido.setMargin(new Insets(0, 0, 0, 0));

        // The sub-panel's layout is built before pnlPeaton's, and it is bound to
        // pnlCondicionesPsico, so its components become children of that panel rather than of
        // pnlPeaton.
        GroupLayout pnlCondicionesPsicoLayout = new GroupLayout(pnlCondicionesPsico);
        pnlCondicionesPsico.setLayout(pnlCondicionesPsicoLayout);
        // Horizontally there are three columns between container gaps. The left column holds the
        // caption, combo and both checkboxes, preferring 330 px. Tasa 1 and Tasa 2 each prefer 64
        // px. All can grow to Short.MAX_VALUE, so extra width is shared out. Preferred content
        // width is 330 + 64 + 64 = 458 px plus the two related gaps.
        pnlCondicionesPsicoLayout.setHorizontalGroup(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                        pnlCondicionesPsicoLayout.createSequentialGroup().addContainerGap()
                                .add(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(GroupLayout.LEADING, chkDetenido, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                                        .add(GroupLayout.LEADING, chkSeNegoAPruebas, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                                        .add(GroupLayout.LEADING, lblCondicionesPsico, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                                        .add(GroupLayout.LEADING, cboCondicionesPsico, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(lblTasa1, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                                        .add(txtTasa1, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(lblTasa2, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                                        .add(txtTasa2, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                                .addContainerGap()));
        // Vertically the left stack is the caption, the combo fixed at 20 px and the refused-tests
        // checkbox. Beside it, the two rate captions share a baseline above the two spinners.
        // chkDetenido comes after both stacks, still in the left column. The closing container gap
        // may grow, so extra height collects at the bottom of the sub-panel.
        pnlCondicionesPsicoLayout.setVerticalGroup(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlCondicionesPsicoLayout.createSequentialGroup().addContainerGap()
                        .add(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(pnlCondicionesPsicoLayout.createSequentialGroup().add(lblCondicionesPsico)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(cboCondicionesPsico, GroupLayout.PREFERRED_SIZE, 20,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(chkSeNegoAPruebas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .add(pnlCondicionesPsicoLayout.createSequentialGroup()
                                        .add(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.BASELINE)
                                                .add(lblTasa1).add(lblTasa2))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(pnlCondicionesPsicoLayout.createParallelGroup(GroupLayout.BASELINE)
                                                .add(txtTasa1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .add(txtTasa2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(chkDetenido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        lblPresuntasInfracciones.setText("Presuntas infracciones del peatón:");

        // The checkbox carries the "Responsable:" caption itself. lblResponsable is placed above
        // it but receives no text here, so the visible caption is the checkbox's own.
        cboResponsable.setText("Responsable:");

        // A 143 px minimum lets the layout shrink these two combos below the 161 px preference
        // their column sets, but no further.
        cboAccesoriosSeguridad.setMinimumSize(new Dimension(143, 20));
        cboAccesoriosSeguridad.setPreferredSize(new Dimension(143, 20));

        lblAccesoriosSeguridad.setText("Accesorios de Seguridad:");

        cboLocalizacionLesiones.setMinimumSize(new Dimension(143, 20));
        cboLocalizacionLesiones.setPreferredSize(new Dimension(143, 20));

        lblLocalizacionLesiones.setText("Localización de Lesiones:");

        lblAccionPeaton.setText("Acción del peatón:");

        // cboEdad is added horizontally with DEFAULT_SIZE as both minimum and preference, so the
        // 105 px set here is the width the layout actually uses. The Edad column therefore prefers
        // 105 px, matching lblEdad's 105.
        cboEdad.setMinimumSize(new Dimension(105, 20));
        cboEdad.setPreferredSize(new Dimension(105, 20));

        // Horizontally the form is one column of rows that share a single width. The rows are the
        // sub-panel, a top block of three column groups, a defect and action row (199 and 289 px),
        // and an infractions and responsible row (396 and 92 px). Preferred widths balance when a
        // related gap is 6 px: 119 + 202 + 161 plus two gaps, and 199 + 289 or 396 + 92 plus one
        // gap, all give 494.
        GroupLayout pnlPeatonLayout = new GroupLayout(pnlPeaton);
        pnlPeaton.setLayout(pnlPeatonLayout);
        // In the top block the first column stacks the Sexo and Lesividad pairs. Their labels are
        // fixed at 88 px, and the combos prefer 119 and can grow. The middle column puts Edad
        // (105) and Nacionalidad (91) side by side over the tipo-lesiones pair, which prefers 202
        // px: 105 + 91 plus a 6 px gap. The last column holds the accessories and injury-location
        // pairs at 161 px.
        pnlPeatonLayout.setHorizontalGroup(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlPeatonLayout.createSequentialGroup().addContainerGap()
                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(pnlCondicionesPsico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .add(pnlPeatonLayout.createSequentialGroup()
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(lblLesividad, GroupLayout.PREFERRED_SIZE, 88,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .add(lblSexo, GroupLayout.PREFERRED_SIZE, 88,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .add(cboLesividad, GroupLayout.DEFAULT_SIZE, 119,
                                                                Short.MAX_VALUE)
                                                        .add(cboSexo, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(pnlPeatonLayout.createSequentialGroup()
                                                                .add(pnlPeatonLayout
                                                                        .createParallelGroup(GroupLayout.LEADING)
                                                                        .add(cboEdad, GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .add(lblEdad, GroupLayout.DEFAULT_SIZE, 105,
                                                                                Short.MAX_VALUE))
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(pnlPeatonLayout
                                                                        .createParallelGroup(GroupLayout.LEADING)
                                                                        .add(txtNacionalidad,
                                                                                GroupLayout.DEFAULT_SIZE, 91,
                                                                                Short.MAX_VALUE)
                                                                        .add(lblNacionalidad, GroupLayout.DEFAULT_SIZE,
                                                                                91, Short.MAX_VALUE)))
                                                        .add(lblTipoLesiones, GroupLayout.DEFAULT_SIZE, 202,
                                                                Short.MAX_VALUE)
                                                        .add(cboTipoLesiones, GroupLayout.DEFAULT_SIZE, 202,
                                                                Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(lblAccesoriosSeguridad, GroupLayout.DEFAULT_SIZE, 161,
                                                                Short.MAX_VALUE)
                                                        .add(lblLocalizacionLesiones, GroupLayout.DEFAULT_SIZE, 161,
                                                                Short.MAX_VALUE)
                                                        .add(cboLocalizacionLesiones, GroupLayout.DEFAULT_SIZE, 161,
                                                                Short.MAX_VALUE)
                                                        .add(cboAccesoriosSeguridad, GroupLayout.DEFAULT_SIZE, 161,
                                                                Short.MAX_VALUE)))
                                        .add(pnlPeatonLayout.createSequentialGroup()
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(cboDefectoFisico, GroupLayout.DEFAULT_SIZE, 199,
                                                                Short.MAX_VALUE)
                                                        .add(lblDefectoFisico, GroupLayout.DEFAULT_SIZE, 199,
                                                                Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(lblAccionPeaton, GroupLayout.DEFAULT_SIZE, 289,
                                                                Short.MAX_VALUE)
                                                        .add(cboAccionPeaton, GroupLayout.DEFAULT_SIZE, 289,
                                                                Short.MAX_VALUE)))
                                        .add(pnlPeatonLayout.createSequentialGroup()
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(lblPresuntasInfracciones)
                                                        .add(cboPresuntasInfracciones, GroupLayout.DEFAULT_SIZE, 396,
                                                                Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(cboResponsable, GroupLayout.DEFAULT_SIZE, 92,
                                                                Short.MAX_VALUE)
                                                        .add(lblResponsable))))
                                .addContainerGap()));
        // Vertically each row is a caption line followed by a field line, each aligned on the
        // baseline. The caption lines are Sexo, Edad, Nacionalidad and Accesorios; then Lesividad,
        // Tipo and Localización; then Defecto and Acción. A fixed 10 px gap follows, then the
        // sub-panel at its preferred height, then the infractions row. Combos are pinned to 20 px,
        // while the text field keeps its own preferred height.
        pnlPeatonLayout.setVerticalGroup(pnlPeatonLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlPeatonLayout.createSequentialGroup().addContainerGap()
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE).add(lblSexo).add(lblEdad)
                                .add(lblNacionalidad).add(lblAccesoriosSeguridad))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(cboAccesoriosSeguridad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .add(txtNacionalidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .add(cboSexo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .add(cboEdad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE).add(lblLesividad)
                                .add(lblTipoLesiones).add(lblLocalizacionLesiones))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(cboLesividad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .add(cboLocalizacionLesiones, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .add(cboTipoLesiones, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE).add(lblDefectoFisico)
                                .add(lblAccionPeaton))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(cboAccionPeaton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .add(cboDefectoFisico, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .add(10, 10, 10).add(pnlCondicionesPsico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE).add(lblResponsable)
                                .add(lblPresuntasInfracciones))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlPeatonLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(cboPresuntasInfracciones, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .add(cboResponsable, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // This panel's layout only pads pnlPeaton with container gaps, so pnlPeaton stretches to
        // the full width. Vertically it stays at its preferred height with no bottom gap, so any
        // extra height remains empty below it.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(pnlPeaton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().addContainerGap()
                        .add(pnlPeaton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)));

    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        cerrarVentana();
    }

    private void setTranslation() {

    }

    public void show(String codAccidente, int codPeaton) {

    }

    private void updateTitle() {
    }

    private void setModo() {

    }

    private void mostrarDatosPeaton(Peaton oPeaton) throws ApplicationException {

    }
}

/*
 * Implements a four-step query editor as tabs: the tables to use (each with an alias and links
 * between tables), the fields to display, a free-text selection criterion built condition by
 * condition, and the fields to order by. The query lives in the Swing list models while the user
 * edits it; informarClaseConVentana copies those models into a UserQuery and
 * informarVentanaConClase copies a UserQuery back into them. show must run after construction,
 * because it sets mgr, the available tables and userQuery, which later handlers use. Each editing
 * handler sets the modified flag and then calls activarPresentacion, which recomputes which
 * controls are enabled. Saving first tests the generated SQL, then asks for a name, persists
 * through the manager, and closes through the Dialog given to setDialog.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.query.DBField;
import org.solvelin.cegesev.accidentrate.query.DBFields;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTableLink;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.EnumOperadores;
import org.solvelin.cegesev.accidentrate.query.EnumTipoDatoResumido;
import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.fmap.IconThemeHelper;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.omg.CORBA.UserException;

/**
 * <p>Clase que muestra la interfaz de la ventana que puede emplear un usuario
 * para crear, editar o visualizar consultas de usuario sobre los datos alfanuméricos
 * del sistema.</p>
 *
 */
public class DefaultUserQueryEditorPanel extends JPanel {

	/**
	 * Every field below is plain instance state, touched only from Swing listeners, so all of it
	 * is read and written on the event thread.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Used as it stands as the title of the message boxes; it is not passed through i18nManager,
	 * so the dialogs show this key text.
	 */
	private final String WINDOW_TITLE = "tit_UserQueryEditorUI";
    private final String LBL_PASO1 = "lbl_UserQueryEditorUI_paso1";
    private final String LBL_PASO2 = "lbl_UserQueryEditorUI_paso2";
    private final String LBL_PASO3 = "lbl_UserQueryEditorUI_paso3";
    private final String LBL_PASO4 = "lbl_UserQueryEditorUI_paso4";
    private boolean bVentanaCargada = false;
    /**
     * Parent component for the JOptionPane calls. Nothing in this class assigns it, so it stays
     * null and the boxes are centred by the library's default frame.
     */
    private JDialog moDialog = null;
    /**
     * The query being edited. show creates an empty one in creation mode or loads one from a
     * Feature otherwise. Before a save, informarClaseConVentana overwrites its contents from the
     * window.
     */
    private UserQuery userQuery = null;
    /**
     * Obtained in show from the accident-rate manager. It is null until then, so toSQL,
     * createDBTables and the other calls that need it only work after show.
     */
    private UserQueryManager mgr = null;
    /**
     * Tables the user may add, as passed to show; also handed to mgr.getUserQuery so a stored
     * query can be matched against them when it is loaded.
     */
    private DBTables tablasDisponibles = null;
    // Variables de la clase que reflejan el estado de la consulta
    private Integer idConsulta = null;
    /**
     * Together with idConsulta above, these hold the stored query's identity apart from userQuery,
     * because informarClaseConVentana begins with userQuery.clear() and must write them back
     * afterwards.
     */
    private String userMod = null;
    private Timestamp lastMod = null;
    private String queryName = null;  
    /**
     * Last field chosen in the condition step; cboCamposTablaActionPerformed compares against it
     * to ignore repeated action events for the same field, so the value list is not wiped again.
     */
    private DBField lastFieldSelected = null;
    /**
     * True once distinct values have been fetched for the current condition field; it keeps the
     * refresh-values button disabled until another field is chosen.
     */
    private boolean bValoresRecuperados = false;
    /**
     * Dirty flag raised by every editing action and cleared only after a successful save;
     * activarPresentacion uses it to enable the Save button.
     */
    private boolean bConsultaModificada = false;	
    /**
     * Starts true and becomes false only when persistUserQuery has saved successfully, just before
     * the editor closes.
     */
    private boolean cancelled = true;
	private I18nManager i18nManager;
	/**
	 * When false the editor is read-only: each editing handler returns at once, and
	 * activarPresentacion disables every editing control.
	 */
	private boolean modoEdicion;
	/**
	 * True for a brand-new query: show creates an empty UserQuery instead of loading one, and
	 * plain Save stays disabled so only Save As can store it.
	 */
	private boolean modoCreacion;
	private AccidentRateSwingManager swingManager;
	/**
	 * Link panel for the dialog opened when a second or later table is added; kept in a field so
	 * the dialog's anonymous listener can read the link afterwards.
	 */
	private DefaultUserQueryLinkedTablesPanel userQueryEditorEnlacesTablasUI;
	private WindowManager_v2 winManager;
	/**
	 * Name panel for the save dialog; held here so the dialog listener can read the chosen name
	 * once the user accepts.
	 */
	private DefaultUserQueryNamePanel userQueryNameUI;

	/**
	 * Controller told to refresh its data through updateSQLData when the editor closes after a
	 * save.
	 */
	private DefaultJSQLManagerController parentPanel;
    /** 
     * Creates new form DefaultUserQueryEditorPanel 
     */
	public DefaultUserQueryEditorPanel(DefaultJSQLManagerController defaultJSQLManagerController, boolean editingMode, boolean newMode){
    	// These assignments must run before initComponents, which already reads modoCreacion for
    	// the Save button and i18nManager for one alias label.
    	this.parentPanel = defaultJSQLManagerController;
    	this.swingManager = AccidentRateSwingLocator.getSwingManager();
    	this.i18nManager = ToolsLocator.getI18nManager();
    	this.winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
    	this.modoEdicion = editingMode;
    	this.modoCreacion = newMode;
        // initComponents sets Spanish literals; setTranslation then replaces most texts and
        // tooltips with translations, so it has to run second.
        initComponents();
        // Establecimiento de las literales de los diferentes controles
        setTranslation();
        // Start on the first step; the later tabs check that earlier steps are complete when they
        // are selected.
        tabPasos.setSelectedComponent(tabTablas);
        ((SortedListModel) lstCamposTabla.getModel()).setSorted(true);
        ((SortedListModel) lstCamposConsultaOrden.getModel()).setSorted(true);
        // Only the displayed-fields list gets this renderer with aliases turned on, so the user
        // sees the alias given to each selected field.
        DBFieldListCellRenderer renderer = new DBFieldListCellRenderer();
        renderer.setShowFieldAlias(true);
        lstCamposConsulta.setCellRenderer(renderer);
        // Typing in the editable value combo fires no action event until Enter, so a key listener
        // refreshes the enablement of the add-condition button after each key.
        cboValores.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent e) {
            	activarPresentacion();
            }
        } );
    }

    /**
     * Tab titles are found by indexOfComponent, so they stay correct even if the tab order changes
     * in initComponents.
     */
    private void setTranslation() {
        tabPasos.setTitleAt(tabPasos.indexOfComponent(tabTablas), i18nManager.getTranslation("lbl_UserQueryEditorUI_tabTablas"));
        tabPasos.setTitleAt(tabPasos.indexOfComponent(tabCampos), i18nManager.getTranslation("lbl_UserQueryEditorUI_tabCampos"));
        tabPasos.setTitleAt(tabPasos.indexOfComponent(tabCondicion), i18nManager.getTranslation("lbl_UserQueryEditorUI_tabCondicion"));
        tabPasos.setTitleAt(tabPasos.indexOfComponent(tabOrden), i18nManager.getTranslation("lbl_UserQueryEditorUI_tabOrden"));
        lblTablasDisponibles.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblTablasDisponibles"));
        lblTablasAUsar.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblTablasAUsar"));
        btnAddTabla.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnAddTabla_tooltip"));
        btnDelTabla.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnDelTabla_tooltip"));
        lblAliasTablasDisponibles.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblAliasTablasDisponibles"));
        lblAliasTablasAUsar.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblAliasTablasAUsar"));
        btnActualizarAliasTabla.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnActualizarAliasTabla_tooltip"));
        ((TitledBorder) pnlEnlaceTablas.getBorder()).setTitle(i18nManager.getTranslation("lbl_UserQueryEditorUI_pnlEnlaceTablas_title"));
        btnEditarEnlace.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnEditarEnlace_tooltip"));
        btnDelEnlace.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnDelEnlace_tooltip"));
        chkPublica.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_chkPublica"));
        btnEjecutar.setText(i18nManager.getTranslation("lbl_btnEjecutar"));
        btnGuardar.setText(i18nManager.getTranslation("lbl_btnGuardar"));
        btnVerSQL.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnVerSQL"));
        btnGuardarComo.setText(i18nManager.getTranslation("lbl_btnGuardarComo"));
        btnCancelar.setText(i18nManager.getTranslation("lbl_btnCancelar"));
        lblTablasUsadas.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblTablasUsadas"));
        lblCampos.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblCampos"));
        lblCamposAVisualizar.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblCamposAVisualizar"));
        btnAddCampo.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnAddCampo_tooltip"));
        btnDelCampo.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnDelCampo_tooltip"));
        btnCampoUp.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnCampoUp_tooltip"));
        btnCampoDown.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnCampoDown_tooltip"));
        lblAliasCampoConsulta.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblAliasCampoConsulta"));
        btnActualizarAliasCampo.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnActualizarAliasCampo_tooltip"));
        lblTablasUsadas2.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblTablasUsadas2"));
        lblCamposTabla.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblCamposTabla"));
        lblOperador.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblOperador"));
        lblValor.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblValor"));
        optAND.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_optAND"));
        optOR.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_optOR"));
        btnAddCondicion.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnAddCondicion"));
        btnLimpiarCriterioSeleccion.setToolTipText(i18nManager.getTranslation("lbl_UserQueryEditorUI_btnLimpiarCriterioSeleccion_tooltip"));
        lblCamposConsulta.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblCamposConsulta"));
        lblOrdenarPor.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_lblOrdenarPor"));
        optAscendente.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_optAscendente"));
        optDescendente.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_optDescendente"));
        
    }
    
    /** 
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds every component, wires each listener to a private handler of the same name, and
        // lays the tabs out with the org.jdesktop GroupLayout; sizes passed to add are minimum,
        // preferred and maximum, and Short.MAX_VALUE lets a component stretch.
        btnGroupRelacion = new ButtonGroup();
        btnGroupOrden = new ButtonGroup();
        pnlPasos = new JPanel();
        lblPasos = new JLabel();
        tabPasos = new JTabbedPane();
        tabTablas = new JPanel();
        pnlTablas = new JPanel();
        lblTablasDisponibles = new JLabel();
        scpTablasDisponibles = new JScrollPane();
        lstTablasDisponibles = new JList();
        lblAliasTablasDisponibles = new JLabel();
        txtAliasTablaDisponible = new JTextField();
        btnAddTabla = new JButton();
        btnDelTabla = new JButton();
        lblTablasAUsar = new JLabel();
        scpTablasConsulta = new JScrollPane();
        lstTablasConsulta = new JList();
        scpTablasConsultaAlias = new JScrollPane();
        lstTablasConsultaAlias = new JList();
        lblAliasTablasAUsar = new JLabel();
        txtAliasTablaAUsar = new JTextField();
        btnActualizarAliasTabla = new JButton();
        pnlEnlaceTablas = new JPanel();
        scpEnlacesTablas = new JScrollPane();
        lstEnlacesTablas = new JList();
        btnDelEnlace = new JButton();
        btnEditarEnlace = new JButton();
        tabCampos = new JPanel();
        pnlCampos = new JPanel();
        lblTablasUsadas = new JLabel();
        cboTablasConsulta = new JComboBox();
        txtAliasTablaConsulta = new JTextField();
        lblCampos = new JLabel();
        scpCamposTabla = new JScrollPane();
        lstCamposTabla = new JList();
        lblHueco2 = new JLabel();
        lblCamposAVisualizar = new JLabel();
        scpCamposConsulta = new JScrollPane();
        lstCamposConsulta = new JList();
        lblAliasCampoConsulta = new JLabel();
        txtAliasCampoConsulta = new JTextField();
        btnActualizarAliasCampo = new JButton();
        btnAddCampo = new JButton();
        btnDelCampo = new JButton();
        btnCampoUp = new JButton();
        btnCampoDown = new JButton();
        tabCondicion = new JPanel();
        pnlCondicion = new JPanel();
        lblTablasUsadas2 = new JLabel();
        cboTablasConsulta2 = new JComboBox();
        txtAliasTablaConsulta2 = new JTextField();
        lblCamposTabla = new JLabel();
        cboCamposTabla = new JComboBox();
        lblOperador = new JLabel();
        cboOperadores = new JComboBox();
        lblValor = new JLabel();
        cboValores = new JComboBox();
        btnActualizarValores = new JButton();
        jSeparator1 = new JSeparator();
        optAND = new JRadioButton();
        optOR = new JRadioButton();
        btnAddCondicion = new JButton();
        scpCriterioSeleccion = new JScrollPane();
        txtpCriterioSeleccion = new JTextPane();
        btnLimpiarCriterioSeleccion = new JButton();
        tabOrden = new JPanel();
        pnlOrden = new JPanel();
        lblCamposConsulta = new JLabel();
        scpCamposConsultaOrden = new JScrollPane();
        lstCamposConsultaOrden = new JList();
        lblOrdenarPor = new JLabel();
        scpCamposOrderBy = new JScrollPane();
        lstCamposOrderBy = new JList();
        btnAddCampoOrden = new JButton();
        btnDelCampoOrden = new JButton();
        btnCampoOrdenUp = new JButton();
        btnCampoOrdenDown = new JButton();
        optAscendente = new JRadioButton();
        optDescendente = new JRadioButton();
        btnCancelar = new JButton();
        btnGuardarComo = new JButton();
        btnGuardar = new JButton();
        btnEjecutar = new JButton();
        chkPublica = new JCheckBox();
        btnVerSQL = new JButton();

        pnlPasos.setBorder(BorderFactory.createEtchedBorder());
        
        // Placeholder text; tabPasosStateChanged replaces it with the translated step description
        // whenever the selected tab changes.
        lblPasos.setText("Paso 4: Indique los campos por los que desee ordenar el resultado de la consulta");

        GroupLayout pnlPasosLayout = new GroupLayout(pnlPasos);
        pnlPasos.setLayout(pnlPasosLayout);
        pnlPasosLayout.setHorizontalGroup(
            pnlPasosLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlPasosLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblPasos, GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlPasosLayout.setVerticalGroup(
            pnlPasosLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlPasosLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblPasos)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Every tab change goes through tabPasosStateChanged, which can send the user back to an
        // incomplete earlier step.
        tabPasos.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                tabPasosStateChanged(evt);
            }
        });

        pnlTablas.setBorder(BorderFactory.createEtchedBorder());
        lblTablasDisponibles.setText("Tablas disponibles:");

        // Handlers cast the models of these lists to DefaultListModel, so each model set here must
        // stay a DefaultListModel or a subclass of it.
        lstTablasDisponibles.setModel(new DefaultListModel());
        lstTablasDisponibles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstTablasDisponibles.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstTablasDisponiblesValueChanged(evt);
            }
        });
        lstTablasDisponibles.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstTablasDisponiblesMouseClicked(evt);
            }
        });

        scpTablasDisponibles.setViewportView(lstTablasDisponibles);

        lblAliasTablasDisponibles.setText("Alias:");

        btnAddTabla.setIcon(IconThemeHelper.getImageIcon("arrow_right"));
        btnAddTabla.setToolTipText("A\u00f1adir a la lista de tablas a utilizar en la consulta");
        btnAddTabla.setMinimumSize(new Dimension(80, 23));
        btnAddTabla.setPreferredSize(new Dimension(80, 23));
        btnAddTabla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddTablaActionPerformed(evt);
            }
        });

        btnDelTabla.setIcon(IconThemeHelper.getImageIcon("arrow_left"));
        btnDelTabla.setToolTipText("Quitar de la lista de tablas a utilizar en la consulta");
        btnDelTabla.setMinimumSize(new Dimension(80, 23));
        btnDelTabla.setPreferredSize(new Dimension(80, 23));
        btnDelTabla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDelTablaActionPerformed(evt);
            }
        });

        lblTablasAUsar.setText("Tablas a utilizar en la consulta:");

        // Tables used in the query; DBTable objects here are the same instances placed in both
        // table combos, so an alias change on one shows everywhere.
        lstTablasConsulta.setModel(new DefaultListModel());
        lstTablasConsulta.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstTablasConsulta.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstTablasConsultaValueChanged(evt);
            }
        });
        lstTablasConsulta.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstTablasConsultaMouseClicked(evt);
            }
        });

        scpTablasConsulta.setViewportView(lstTablasConsulta);

        // Parallel list of the table aliases: entry i here is the alias of entry i in
        // lstTablasConsulta, and the two selection listeners keep both lists selecting the same
        // index.
        lstTablasConsultaAlias.setModel(new DefaultListModel());
        lstTablasConsultaAlias.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstTablasConsultaAlias.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstTablasConsultaAliasValueChanged(evt);
            }
        });

        scpTablasConsultaAlias.setViewportView(lstTablasConsultaAlias);

        // Unlike the other literals this one is translated here, which is why i18nManager must be
        // set before initComponents runs.
        lblAliasTablasAUsar.setText(i18nManager.getTranslation("_Alias"));

        btnActualizarAliasTabla.setIcon(IconThemeHelper.getImageIcon("action_refresh"));
        btnActualizarAliasTabla.setToolTipText(i18nManager.getTranslation("btnActualizarAliasTabla"));
        btnActualizarAliasTabla.setMinimumSize(new Dimension(80, 23));
        btnActualizarAliasTabla.setPreferredSize(new Dimension(80, 23));
        btnActualizarAliasTabla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnActualizarAliasTablaActionPerformed(evt);
            }
        });

        GroupLayout pnlTablasLayout = new GroupLayout(pnlTablas);
        pnlTablas.setLayout(pnlTablasLayout);
        pnlTablasLayout.setHorizontalGroup(
            pnlTablasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlTablasLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlTablasLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlTablasLayout.createSequentialGroup()
                        .add(lblAliasTablasDisponibles, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(txtAliasTablaDisponible, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
                    .add(scpTablasDisponibles, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                    .add(lblTablasDisponibles, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
                .add(14, 14, 14)
                .add(pnlTablasLayout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(btnDelTabla, 0, 0, Short.MAX_VALUE)
                    .add(btnAddTabla, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(pnlTablasLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlTablasLayout.createSequentialGroup()
                        .add(scpTablasConsulta, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(scpTablasConsultaAlias, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE))
                    .add(lblTablasAUsar, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
                    .add(pnlTablasLayout.createSequentialGroup()
                        .add(lblAliasTablasAUsar, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(txtAliasTablaAUsar, GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnActualizarAliasTabla, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        pnlTablasLayout.setVerticalGroup(
            pnlTablasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlTablasLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlTablasLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlTablasLayout.createSequentialGroup()
                        .add(pnlTablasLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(lblTablasAUsar)
                            .add(lblTablasDisponibles))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlTablasLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(scpTablasConsulta, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                            .add(scpTablasDisponibles, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                            .add(scpTablasConsultaAlias, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlTablasLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(lblAliasTablasDisponibles)
                            .add(txtAliasTablaDisponible, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(lblAliasTablasAUsar)
                            .add(btnActualizarAliasTabla, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(txtAliasTablaAUsar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
                    .add(pnlTablasLayout.createSequentialGroup()
                        .add(79, 79, 79)
                        .add(btnAddTabla, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnDelTabla, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(73, 73, 73)))
                )
        );

        // setTranslation casts this border to TitledBorder to change its title, so the border must
        // remain a titled one.
        pnlEnlaceTablas.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Enlaces entre tablas", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));
        lstEnlacesTablas.setModel(new DefaultListModel());
        lstEnlacesTablas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstEnlacesTablas.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstEnlacesTablasValueChanged(evt);
            }
        });
        lstEnlacesTablas.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstEnlacesTablasMouseClicked(evt);
            }
        });

        scpEnlacesTablas.setViewportView(lstEnlacesTablas);

        btnDelEnlace.setIcon(IconThemeHelper.getImageIcon("page_delete"));
        btnDelEnlace.setToolTipText("Eliminar enlace");
        btnDelEnlace.setMinimumSize(new Dimension(80, 23));
        btnDelEnlace.setPreferredSize(new Dimension(80, 23));
        btnDelEnlace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDelEnlaceActionPerformed(evt);
            }
        });

        btnEditarEnlace.setIcon(IconThemeHelper.getImageIcon("page_edit"));
        btnEditarEnlace.setToolTipText("Editar enlace");
        btnEditarEnlace.setMinimumSize(new Dimension(80, 23));
        btnEditarEnlace.setPreferredSize(new Dimension(80, 23));
        btnEditarEnlace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditarEnlaceActionPerformed(evt);
            }
        });

      GroupLayout pnlEnlaceTablasLayout = new GroupLayout(pnlEnlaceTablas);
        pnlEnlaceTablas.setLayout(pnlEnlaceTablasLayout);
        pnlEnlaceTablasLayout.setHorizontalGroup(
            pnlEnlaceTablasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, pnlEnlaceTablasLayout.createSequentialGroup()
                .addContainerGap()
                .add(scpEnlacesTablas, GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlEnlaceTablasLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(btnDelEnlace, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .add(btnEditarEnlace, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        pnlEnlaceTablasLayout.setVerticalGroup(
            pnlEnlaceTablasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, pnlEnlaceTablasLayout.createSequentialGroup()
                .add(pnlEnlaceTablasLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(scpEnlacesTablas, GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE)
                    .add(pnlEnlaceTablasLayout.createSequentialGroup()
                        .addContainerGap(27, Short.MAX_VALUE)
                        .add(btnEditarEnlace, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnDelEnlace, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        GroupLayout tabTablasLayout = new GroupLayout(tabTablas);
        tabTablas.setLayout(tabTablasLayout);
        tabTablasLayout.setHorizontalGroup(
            tabTablasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabTablasLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabTablasLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, pnlEnlaceTablas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, pnlTablas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        tabTablasLayout.setVerticalGroup(
            tabTablasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabTablasLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlTablas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlEnlaceTablas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Tab titles given here are replaced in setTranslation; the component identity, not the
        // title, is what tabPasosStateChanged compares.
        tabPasos.addTab("Tablas", tabTablas);

        pnlCampos.setBorder(BorderFactory.createEtchedBorder());
        lblTablasUsadas.setText("Tablas empleadas en la consulta:");

        // Choosing a table in the fields step refills the list of its fields that are not yet
        // displayed.
        cboTablasConsulta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboTablasConsultaActionPerformed(evt);
            }
        });

        txtAliasTablaConsulta.setBackground(new Color(236, 233, 216));
        txtAliasTablaConsulta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtAliasTablaConsultaActionPerformed(evt);
            }
        });

        lblCampos.setText("Campos:");

        // Field lists for the chosen table and for order candidates use SortedListModel, sorted
        // from the constructor; handlers still cast it to DefaultListModel, so it must remain
        // compatible with that cast.
        lstCamposTabla.setModel(new SortedListModel());
        lstCamposTabla.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstCamposTabla.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstCamposTablaValueChanged(evt);
            }
        });
        lstCamposTabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstCamposTablaMouseClicked(evt);
            }
        });

        scpCamposTabla.setViewportView(lstCamposTabla);

        lblCamposAVisualizar.setText("Campos a visualizar:");

        // Displayed fields keep the user's order, which the up and down buttons change, so this
        // list is not sorted.
        lstCamposConsulta.setModel(new DefaultListModel());
        lstCamposConsulta.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstCamposConsulta.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstCamposConsultaValueChanged(evt);
            }
        });
        lstCamposConsulta.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstCamposConsultaMouseClicked(evt);
            }
        });

        scpCamposConsulta.setViewportView(lstCamposConsulta);

        lblAliasCampoConsulta.setText("Alias:");

        btnActualizarAliasCampo.setIcon(IconThemeHelper.getImageIcon("action_refresh"));
        btnActualizarAliasCampo.setToolTipText("Actualizar el alias del campo");
        btnActualizarAliasCampo.setMinimumSize(new Dimension(80, 23));
        btnActualizarAliasCampo.setPreferredSize(new Dimension(80, 23));
        btnActualizarAliasCampo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnActualizarAliasCampoActionPerformed(evt);
            }
        });

        btnAddCampo.setIcon(IconThemeHelper.getImageIcon("arrow_right"));
        btnAddCampo.setToolTipText("A\u00f1adir campo");
        btnAddCampo.setMaximumSize(new Dimension(37, 23));
        btnAddCampo.setMinimumSize(new Dimension(37, 23));
        btnAddCampo.setPreferredSize(new Dimension(37, 23));
        btnAddCampo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddCampoActionPerformed(evt);
            }
        });

        btnDelCampo.setIcon(IconThemeHelper.getImageIcon("arrow_left"));
        btnDelCampo.setToolTipText("Quitar campo");
        btnDelCampo.setMaximumSize(new Dimension(37, 23));
        btnDelCampo.setMinimumSize(new Dimension(37, 23));
        btnDelCampo.setPreferredSize(new Dimension(37, 23));
        btnDelCampo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDelCampoActionPerformed(evt);
            }
        });

        btnCampoUp.setIcon(IconThemeHelper.getImageIcon("arrow_up"));
        btnCampoUp.setToolTipText("Subir campo");
        btnCampoUp.setMaximumSize(new Dimension(37, 23));
        btnCampoUp.setMinimumSize(new Dimension(37, 23));
        btnCampoUp.setPreferredSize(new Dimension(37, 23));
        btnCampoUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCampoUpActionPerformed(evt);
            }
        });

        btnCampoDown.setIcon(IconThemeHelper.getImageIcon("arrow_down"));
        btnCampoDown.setToolTipText("Bajar campo");
        btnCampoDown.setMinimumSize(new Dimension(80, 23));
        btnCampoDown.setPreferredSize(new Dimension(80, 23));
        btnCampoDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCampoDownActionPerformed(evt);
            }
        });

        GroupLayout pnlCamposLayout = new GroupLayout(pnlCampos);
        pnlCampos.setLayout(pnlCamposLayout);
        pnlCamposLayout.setHorizontalGroup(
            pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlCamposLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlCamposLayout.createSequentialGroup()
                        .add(lblTablasUsadas, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                        .add(330, 330, 330))
                    .add(pnlCamposLayout.createSequentialGroup()
                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, cboTablasConsulta, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, lblCampos, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, scpCamposTabla, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                            .add(lblHueco2, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(pnlCamposLayout.createSequentialGroup()
                                .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(pnlCamposLayout.createSequentialGroup()
                                        .add(57, 57, 57)
                                        .add(lblCamposAVisualizar, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))
                                    .add(pnlCamposLayout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(txtAliasTablaConsulta, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                                    .add(pnlCamposLayout.createSequentialGroup()
                                        .add(10, 10, 10)
                                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING, false)
                                            .add(btnDelCampo, 0, 0, Short.MAX_VALUE)
                                            .add(btnAddCampo, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(scpCamposConsulta, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.TRAILING)
                                            .add(btnCampoUp, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                                            .add(btnCampoDown, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                                        .add(3, 3, 3)))
                                .addContainerGap())
                            .add(pnlCamposLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(pnlCamposLayout.createSequentialGroup()
                                        .add(53, 53, 53)
                                        .add(lblAliasCampoConsulta, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                                    .add(GroupLayout.TRAILING, pnlCamposLayout.createSequentialGroup()
                                        .add(95, 95, 95)
                                        .add(txtAliasCampoConsulta, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(btnActualizarAliasCampo, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                                .add(53, 53, 53))))))
        );
        pnlCamposLayout.setVerticalGroup(
            pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlCamposLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblTablasUsadas)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlCamposLayout.createSequentialGroup()
                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(cboTablasConsulta, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .add(txtAliasTablaConsulta, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(lblCampos)
                            .add(lblCamposAVisualizar))
                        .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(pnlCamposLayout.createSequentialGroup()
                                .add(86, 86, 86)
                                .add(btnCampoUp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(btnCampoDown, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(pnlCamposLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlCamposLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(scpCamposConsulta, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                                    .add(scpCamposTabla, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)))))
                    .add(pnlCamposLayout.createSequentialGroup()
                        .add(128, 128, 128)
                        .add(btnAddCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnDelCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlCamposLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(btnActualizarAliasCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblAliasCampoConsulta)
                    .add(txtAliasCampoConsulta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblHueco2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        GroupLayout tabCamposLayout = new GroupLayout(tabCampos);
        tabCampos.setLayout(tabCamposLayout);
        tabCamposLayout.setHorizontalGroup(
            tabCamposLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabCamposLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCampos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        tabCamposLayout.setVerticalGroup(
            tabCamposLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabCamposLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCampos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabPasos.addTab("Campos", tabCampos);

        pnlCondicion.setBorder(BorderFactory.createEtchedBorder());
        lblTablasUsadas2.setText("Tablas empleadas en la consulta:");

        // The condition step has its own table combo, so choosing a table here does not disturb
        // the field lists of the fields step.
        cboTablasConsulta2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboTablasConsulta2ActionPerformed(evt);
            }
        });

        txtAliasTablaConsulta2.setBackground(new Color(236, 233, 216));
        txtAliasTablaConsulta2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtAliasTablaConsulta2ActionPerformed(evt);
            }
        });

        lblCamposTabla.setText("Campos:");

        // A field change resets the value list and rebuilds the operators that suit the field's
        // type.
        cboCamposTabla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboCamposTablaActionPerformed(evt);
            }
        });

        lblOperador.setText("Operador:");

        // The operator decides whether a value is needed; null checks disable the value combo.
        cboOperadores.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboOperadoresActionPerformed(evt);
            }
        });

        lblValor.setText("Valor:");

        // Editable so the user can type a value that was never fetched;
        // btnAddCondicionActionPerformed reads the editor text, not the selected item.
        cboValores.setEditable(true);
        cboValores.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboValoresActionPerformed(evt);
            }
        });

        btnActualizarValores.setIcon(IconThemeHelper.getImageIcon("action_refresh_blue"));
        btnActualizarValores.setToolTipText("Actualizar lista de valores");
        btnActualizarValores.setMinimumSize(new Dimension(80, 23));
        btnActualizarValores.setPreferredSize(new Dimension(80, 23));
        btnActualizarValores.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnActualizarValoresActionPerformed(evt);
            }
        });

        // The button group keeps AND and OR exclusive; AND starts selected and decides the
        // connector placed before each new condition.
        btnGroupRelacion.add(optAND);
        optAND.setSelected(true);
        optAND.setText("AND ( y )");
        optAND.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optANDActionPerformed(evt);
            }
        });

        btnGroupRelacion.add(optOR);
        optOR.setText("OR ( o )");
        optOR.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optORActionPerformed(evt);
            }
        });

        // Text to the left of the down arrow, showing that the condition is appended to the
        // criterion box below.
        btnAddCondicion.setIcon(IconThemeHelper.getImageIcon("arrow_down"));
        btnAddCondicion.setText("A\u00f1adir Condici\u00f3n");
        btnAddCondicion.setHorizontalTextPosition(SwingConstants.LEFT);
        btnAddCondicion.setIconTextGap(8);
        btnAddCondicion.setMinimumSize(new Dimension(80, 23));
        btnAddCondicion.setPreferredSize(new Dimension(80, 23));
        btnAddCondicion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddCondicionActionPerformed(evt);
            }
        });

        // Any key typed into the criterion marks the query modified, since the user may edit the
        // expression freely.
        txtpCriterioSeleccion.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtpCriterioSeleccionKeyReleased(evt);
            }
        });

        scpCriterioSeleccion.setViewportView(txtpCriterioSeleccion);

        btnLimpiarCriterioSeleccion.setIcon(IconThemeHelper.getImageIcon("page_delete"));
        btnLimpiarCriterioSeleccion.setToolTipText("Eliminar el criterio de selecci\u00f3n");
        btnLimpiarCriterioSeleccion.setMinimumSize(new Dimension(80, 23));
        btnLimpiarCriterioSeleccion.setPreferredSize(new Dimension(80, 23));
        btnLimpiarCriterioSeleccion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLimpiarCriterioSeleccionActionPerformed(evt);
            }
        });

        // Condition step: table and field combos on the left, operator and value on the right,
        // then the AND/OR row and the criterion text area that stretches vertically.
        GroupLayout pnlCondicionLayout = new GroupLayout(pnlCondicion);
        pnlCondicion.setLayout(pnlCondicionLayout);
        pnlCondicionLayout.setHorizontalGroup(
            pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlCondicionLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlCondicionLayout.createSequentialGroup()
                        .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(lblTablasUsadas2, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                            .add(cboTablasConsulta2, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                            .add(lblCamposTabla, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                            .add(cboCamposTabla, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                        .add(6, 6, 6)
                        .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(pnlCondicionLayout.createSequentialGroup()
                                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(lblOperador, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                                    .add(GroupLayout.TRAILING, cboOperadores, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.TRAILING)
                                    .add(pnlCondicionLayout.createSequentialGroup()
                                        .add(cboValores, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(btnActualizarValores, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                                    .add(lblValor, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)))
                            .add(txtAliasTablaConsulta2, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)))
                    .add(pnlCondicionLayout.createSequentialGroup()
                        .add(optAND, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                        .add(4, 4, 4)
                        .add(optOR, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(btnAddCondicion, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 202, Short.MAX_VALUE)
                        .add(btnLimpiarCriterioSeleccion, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .add(scpCriterioSeleccion, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, jSeparator1, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Gives the two left-hand labels the same width so the combos below them line up.
        pnlCondicionLayout.linkSize(new Component[] {lblCamposTabla, lblTablasUsadas2}, GroupLayout.HORIZONTAL);

        pnlCondicionLayout.setVerticalGroup(
            pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlCondicionLayout.createSequentialGroup()
                .addContainerGap()
                .add(lblTablasUsadas2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(cboTablasConsulta2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .add(txtAliasTablaConsulta2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(lblCamposTabla)
                    .add(pnlCondicionLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(lblValor)
                        .add(lblOperador)))
                .add(9, 9, 9)
                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(cboCamposTabla, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .add(pnlCondicionLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(btnActualizarValores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(cboValores, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .add(cboOperadores, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlCondicionLayout.createParallelGroup(GroupLayout.CENTER)
                    .add(optAND, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(optOR, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnAddCondicion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnLimpiarCriterioSeleccion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(scpCriterioSeleccion, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout tabCondicionLayout = new GroupLayout(tabCondicion);
        tabCondicion.setLayout(tabCondicionLayout);
        tabCondicionLayout.setHorizontalGroup(
            tabCondicionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabCondicionLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCondicion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        tabCondicionLayout.setVerticalGroup(
            tabCondicionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabCondicionLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCondicion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabPasos.addTab("Criterio selecci\u00f3n", tabCondicion);

        pnlOrden.setBorder(BorderFactory.createEtchedBorder());
        lblCamposConsulta.setText("Campos consulta:");

        // Order candidates are the displayed fields not yet in the order-by list; the list is
        // sorted, so a field moved back from the order-by list does not return to its old
        // position.
        lstCamposConsultaOrden.setModel(new SortedListModel());
        lstCamposConsultaOrden.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstCamposConsultaOrden.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstCamposConsultaOrdenValueChanged(evt);
            }
        });
        lstCamposConsultaOrden.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstCamposConsultaOrdenMouseClicked(evt);
            }
        });

        scpCamposConsultaOrden.setViewportView(lstCamposConsultaOrden);

        lblOrdenarPor.setText("Ordenar por:");

        // Order-by fields in the priority the user sets with the up and down buttons;
        // informarClaseConVentana copies them in this order.
        lstCamposOrderBy.setModel(new DefaultListModel());
        lstCamposOrderBy.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstCamposOrderBy.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstCamposOrderByValueChanged(evt);
            }
        });
        lstCamposOrderBy.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lstCamposOrderByMouseClicked(evt);
            }
        });

        scpCamposOrderBy.setViewportView(lstCamposOrderBy);

        btnAddCampoOrden.setIcon(IconThemeHelper.getImageIcon("arrow_right"));
        btnAddCampoOrden.setToolTipText("A\u00f1adir campo a la lista de campos por los que se ordenar\u00e1 la consulta");
        btnAddCampoOrden.setMaximumSize(new Dimension(37, 23));
        btnAddCampoOrden.setMinimumSize(new Dimension(37, 23));
        btnAddCampoOrden.setPreferredSize(new Dimension(37, 23));
        btnAddCampoOrden.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddCampoOrdenActionPerformed(evt);
            }
        });

        btnDelCampoOrden.setIcon(IconThemeHelper.getImageIcon("arrow_left"));
        btnDelCampoOrden.setToolTipText("Quitar campo de la lista de campos por los que se ordenar\u00e1 la consulta");
        btnDelCampoOrden.setMaximumSize(new Dimension(37, 23));
        btnDelCampoOrden.setMinimumSize(new Dimension(37, 23));
        btnDelCampoOrden.setPreferredSize(new Dimension(37, 23));
        btnDelCampoOrden.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDelCampoOrdenActionPerformed(evt);
            }
        });

        btnCampoOrdenUp.setIcon(IconThemeHelper.getImageIcon("arrow_up"));
        btnCampoOrdenUp.setToolTipText("Subir campo");
        btnCampoOrdenUp.setMaximumSize(new Dimension(37, 23));
        btnCampoOrdenUp.setMinimumSize(new Dimension(37, 23));
        btnCampoOrdenUp.setPreferredSize(new Dimension(37, 23));
        btnCampoOrdenUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCampoOrdenUpActionPerformed(evt);
            }
        });

        btnCampoOrdenDown.setIcon(IconThemeHelper.getImageIcon("arrow_down"));
        btnCampoOrdenDown.setToolTipText("Bajar campo");
        btnCampoOrdenDown.setMinimumSize(new Dimension(80, 23));
        btnCampoOrdenDown.setPreferredSize(new Dimension(80, 23));
        btnCampoOrdenDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCampoOrdenDownActionPerformed(evt);
            }
        });

        // Ascending and descending are exclusive through the group; ascending starts selected and
        // show copies this default into a new query.
        btnGroupOrden.add(optAscendente);
        optAscendente.setSelected(true);
        optAscendente.setText("Ascendentemente");
        optAscendente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optAscendenteActionPerformed(evt);
            }
        });

        btnGroupOrden.add(optDescendente);
        optDescendente.setText("Descendentemente");
        optDescendente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optDescendenteActionPerformed(evt);
            }
        });

        GroupLayout pnlOrdenLayout = new GroupLayout(pnlOrden);
        pnlOrden.setLayout(pnlOrdenLayout);
        pnlOrdenLayout.setHorizontalGroup(
            pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlOrdenLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlOrdenLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(scpCamposConsultaOrden, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, lblCamposConsulta, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                .add(pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlOrdenLayout.createSequentialGroup()
                        .add(57, 57, 57)
                        .add(lblOrdenarPor, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE))
                    .add(pnlOrdenLayout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(btnDelCampoOrden, 0, 0, Short.MAX_VALUE)
                            .add(btnAddCampoOrden, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(optAscendente, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                            .add(optDescendente, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                            .add(pnlOrdenLayout.createSequentialGroup()
                                .add(scpCamposOrderBy, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlOrdenLayout.createParallelGroup(GroupLayout.TRAILING)
                                    .add(btnCampoOrdenUp, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                                    .add(btnCampoOrdenDown, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                                .add(3, 3, 3)))
                        ))
                .addContainerGap())
        );
        pnlOrdenLayout.setVerticalGroup(
            pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlOrdenLayout.createSequentialGroup()
                .add(pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlOrdenLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(pnlOrdenLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(lblCamposConsulta)
                            .add(lblOrdenarPor))
                        .add(pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(pnlOrdenLayout.createSequentialGroup()
                                .add(114, 114, 114)
                                .add(btnCampoOrdenUp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(btnCampoOrdenDown, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(pnlOrdenLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlOrdenLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(scpCamposConsultaOrden, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                                    .add(pnlOrdenLayout.createSequentialGroup()
                                        .add(scpCamposOrderBy, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                                        .add(10, 10, 10)
                                        .add(optAscendente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(optDescendente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))))
                    .add(pnlOrdenLayout.createSequentialGroup()
                        .add(139, 139, 139)
                        .add(btnAddCampoOrden, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnDelCampoOrden, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        GroupLayout tabOrdenLayout = new GroupLayout(tabOrden);
        tabOrden.setLayout(tabOrdenLayout);
        tabOrdenLayout.setHorizontalGroup(
            tabOrdenLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabOrdenLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlOrden, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        tabOrdenLayout.setVerticalGroup(
            tabOrdenLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabOrdenLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlOrden, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabPasos.addTab("Orden", tabOrden);

        btnGuardarComo.setText("Guardar como...");
        btnGuardarComo.setMinimumSize(new Dimension(80, 23));
        btnGuardarComo.setPreferredSize(new Dimension(80, 23));
        btnGuardarComo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarComoActionPerformed(evt);
            }
        });

        btnGuardar.setText("Guardar");
        btnGuardar.setMinimumSize(new Dimension(80, 23));
        btnGuardar.setPreferredSize(new Dimension(80, 23));
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        // Initial state only; activarPresentacion recomputes it after every change using the same
        // creation-mode rule.
        btnGuardar.setEnabled(!modoCreacion);

        btnEjecutar.setText("Ejecutar");
        btnEjecutar.setMinimumSize(new Dimension(80, 23));
        btnEjecutar.setPreferredSize(new Dimension(80, 23));
        btnEjecutar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEjecutarActionPerformed(evt);
            }
        });

        chkPublica.setText("Consulta p\u00fablica");
        chkPublica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkPublicaActionPerformed(evt);
            }
        });

        btnVerSQL.setText("Ver SQL");
        btnVerSQL.setMinimumSize(new Dimension(80, 23));
        btnVerSQL.setPreferredSize(new Dimension(80, 23));
        btnVerSQL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVerSQLActionPerformed(evt);
            }
        });

        
        // Main layout: step description on top, the tab pane in the middle, and a bottom row with
        // the public checkbox, SQL preview, Save and Save As.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, pnlPasos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, tabPasos, GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(chkPublica, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(btnVerSQL, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnGuardar, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnGuardarComo, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pnlPasos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(tabPasos, GroupLayout.DEFAULT_SIZE, 390, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(btnGuardarComo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnGuardar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnVerSQL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(chkPublica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

    }

    /**
     * Save As asks persistUserQuery to create a new stored query, unless the name is left
     * unchanged.
     */
    private void btnGuardarComoActionPerformed(ActionEvent evt) {
    	saveUserQuery(true);
    }

    /**
     * Plain Save always overwrites: with saveAs false, persistUserQuery never asks the manager for
     * a new record.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
    	saveUserQuery(false);
    }

    

	/**
	 * Copies the window into userQuery, asks for a name in a dialog, and does the actual save
	 * inside the dialog's listener, which only acts when the user accepts.
	 */
	private void persistUserQuery(boolean saveAs){
		informarClaseConVentana();
    	// The name panel is pre-filled with the current name, which is null or empty for a new
    	// query.
    	this.userQueryNameUI = new DefaultUserQueryNamePanel(userQuery.getNombre());
    	// The same createDialog pattern as the link dialogs, with the accept and cancel buttons
    	// noted in the trailing comment.
    	final Dialog dialog = this.winManager.createDialog(
    			this.userQueryNameUI,
    			this.i18nManager.getTranslation("SEARCH_ACCIDENT_ACTION"),
                "" ,
                3 // botones aceptar y cancelar
            );
    	// Everything after the accept check runs only when the dialog reports the accepting
    	// action; cancelling leaves the query and the editor unchanged.
    	dialog.addActionListener(
    			new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Sólo se guarda si el usuario ha aceptado el diálogo
						if( dialog.getAction() == 1 ) {
					    	// Marks the name panel accepted before reading the name from it.
					    	DefaultUserQueryEditorPanel.this.userQueryNameUI.setCancelled(false);
					    	try {
					            String name = DefaultUserQueryEditorPanel.this.userQueryNameUI.getName();
					    		// Example: a query called Heridos saved as Heridos keeps
					    		// needCreateNew false and overwrites; Save As with Heridos2 sets
					    		// it true and creates a new record. A new query with a blank name
					    		// always follows saveAs.
					    		boolean needCreateNew = saveAs ;
					    		if( DefaultUserQueryEditorPanel.this.userQuery != null 
					    				&& StringUtils.isNotBlank(DefaultUserQueryEditorPanel.this.userQuery.getNombre())
					    				&& DefaultUserQueryEditorPanel.this.userQuery.getNombre().equals(name)
					    				) {
					    			// no ha cambiado el nombre se puede sobreescribir la consulta.
					    			needCreateNew = false ;
					    		}
					            // The name is set on userQuery before calling the manager, so even
					            // a plain Save with a changed name renames the existing record.
					            DefaultUserQueryEditorPanel.this.userQuery.setNombre(name);
					            // A false result from the manager leaves the editor open and the
					            // dirty flag set, with no message.
					            if (DefaultUserQueryEditorPanel.this.mgr.saveUserQuery(DefaultUserQueryEditorPanel.this.userQuery, needCreateNew)) {
					                // Reflejamos en la clase los nuevos datos de la consulta
					            	DefaultUserQueryEditorPanel.this.bConsultaModificada = false;
					            	// After a successful save, the identity fields are refreshed
					            	// from userQuery, where the manager may have set a new id,
					            	// user and timestamp; later copies then write back these
					            	// values.
					            	DefaultUserQueryEditorPanel.this.idConsulta = userQuery.getIdConsulta();
					            	DefaultUserQueryEditorPanel.this.userMod = userQuery.getUserMod();
					            	DefaultUserQueryEditorPanel.this.lastMod = userQuery.getLastMod();
					            	DefaultUserQueryEditorPanel.this.queryName = userQuery.getNombre();
					            	DefaultUserQueryEditorPanel.this.activarPresentacion();
					                String msg = i18nManager.getTranslation("msg_info_UserQueryEditorUI_save");
					                JOptionPane.showMessageDialog(moDialog, msg, WINDOW_TITLE, JOptionPane.INFORMATION_MESSAGE);
					                // cancelled turns false only here, right before closing, so it
					                // records whether the editor ended with a successful save.
					                DefaultUserQueryEditorPanel.this.cancelled = false;
					            	closeUserQueryEditorUI();            	
					            }
				        	} catch (UserException e2) {
				                // UserException messages are shown as information; any other
				                // exception is printed and shown as an error, and in both cases
				                // the editor stays open.
				                JOptionPane.showMessageDialog(moDialog, e2.getMessage(), WINDOW_TITLE, JOptionPane.INFORMATION_MESSAGE);
				            } catch(Exception ex) {
				            	ex.printStackTrace() ;
				            	JOptionPane.showMessageDialog(moDialog, ex.getMessage(), WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
				            }    
						}
					}
    			}
    	);
    	// The name dialog is shown here; the save itself happens later, in the listener registered
    	// above.
    	dialog.show(WindowManager.MODE.WINDOW);
    	
	}
    
	/**
	 * Tests the query against the database before saving: the generated SQL is opened as a feature
	 * store, and a null store counts as a probable error the user must confirm.
	 */
	private void saveUserQuery(boolean saveAs) {
		/*
		 * Vamos a ejecutar la consulta para validar la consulta contra la base 
		 * de datos, tal como está en la ventana
		 */
    	informarClaseConVentana();
        // The SQL comes from the window's current state, because informarClaseConVentana has just
        // refreshed userQuery.
        String sql = this.mgr.toSQL(this.userQuery);
        // Opened only as a probe; its contents are never read.
        FeatureStore featStore = this.swingManager.getManager().getFeatureStore("accidentes", "consultas", sql);
        // Yes continues to the save; No, Cancel and closing the box all return, leaving the query
        // open for review.
        if (featStore == null){
       		int resp = JOptionPane.showConfirmDialog(moDialog, "Se ha detectado un posible error en la consulta y puede que no funcione correctamente, \u00bfdesea continuar de todas formas?", "tit_UserQueryEditorUI", JOptionPane.YES_NO_CANCEL_OPTION);

       		if (JOptionPane.NO_OPTION == resp){
       			// NO: Dejamos que el usuario revise la consulta
       			return ;
       		}else if (JOptionPane.YES_OPTION != resp){
       				return ;
       		}
        	// persistUserQuery copies the window into userQuery again; each copy starts with
        	// clear() and rewrites every part from the models, so doing it twice yields the same
        	// query.
        	persistUserQuery(saveAs) ;
        }else{
        	// The probe store is disposed before saving so its database resources are released.
        	featStore.dispose();
        	persistUserQuery(saveAs) ;
        }
        
	}

    /**
     * Builds the UserQuery for a stored record through the manager, then fills the window with it;
     * any failure propagates to show, which reports it.
     */
    private void loadUserQuery(Feature feat) throws Exception {
        // Rellenamos la ventana con los datos de la consulta o bien de una nueva vacía
        this.userQuery = mgr.getUserQuery(feat, tablasDisponibles);
        // Filling the window also refreshes the identity fields and the enablement of controls.
        informarVentanaConClase();
    }

    
    /**
     * Clears the window, then fills it from userQuery; if userQuery is null the window stays empty
     * and only the enablement is refreshed.
     */
    private void informarVentanaConClase() {
    	// Se limpia la ventana, por si contuviese algo ya establecido
    	limpiarVentana();
    	// With no query loaded, the identity fields stay null after limpiarVentana.
    	if (userQuery == null) {
    		activarPresentacion();
    		return;
    	}    	
    	// Se actualizan las variables de la clase con los datos de la consulta
        idConsulta = userQuery.getIdConsulta();
        userMod = userQuery.getUserMod();
        lastMod = userQuery.getLastMod();
        queryName = userQuery.getNombre();
        // One local is reused for several list models in turn; each block below casts the model of
        // a different list.
        DefaultListModel model = null;
        // Se rellenan las tablas....
        DBTables tables = userQuery.getTables();
        int i=0;
        // Each table goes through addTableToComponents, which also fills both table combos and
        // selects the table, so the field combos and alias lists follow.
        for (i=0; i<tables.getCount(); i++) {
            addTableToComponents(tables.get(i));
        }
        // .... los enlaces entre tablas ....
        model = (DefaultListModel) lstEnlacesTablas.getModel();
        // Links are added only to the list; informarClaseConVentana later reads them back from it.
        for (i=0; i<userQuery.getNumeroEnlaces(); i++) {
            model.addElement(userQuery.getEnlace(i));
        }
        // Y los campos indicados en la consulta 
        model = (DefaultListModel) lstCamposConsulta.getModel();
        // Each query field goes to the displayed list; it also becomes an order candidate unless
        // it is already a sort field. Example: fields A, B, C with sort field B give candidates A
        // and C and order-by list B.
        DefaultListModel model2 = (DefaultListModel) lstCamposConsultaOrden.getModel();
        DBFields fields = userQuery.getCampos();
        DBFields sortFields = userQuery.getCamposOrdenacion();
        DBField field = null;
        for (i=0; i<fields.getCount(); i++) {
        	field = fields.get(i);
        	model.addElement(field);
            // This test keeps a field from appearing both as a candidate and in the order-by list.
            if (!sortFields.contains(field)) {
            	model2.addElement(field);
            }
        }
        // Se informa la expresión indicada para seleccionar los valores
        txtpCriterioSeleccion.setText(userQuery.getExpresion());
        // Y también los campos por los que se ordena el resultado 
        model = (DefaultListModel) lstCamposOrderBy.getModel();
        // Sort fields keep the order stored in the query, which is the order priority.
        for (i=0; i<sortFields.getCount(); i++) {
        	model.addElement(sortFields.get(i));
        }
        // Se informa si la ordenación se realiza de forma ascendente o descendente
        optAscendente.setSelected(userQuery.isOrdenAscendente());
        // Both radios are set explicitly; the button group would also clear the other one.
        optDescendente.setSelected(!userQuery.isOrdenAscendente());
        // ... y si la consulta es pública o no
        chkPublica.setSelected(userQuery.isPublica());
        // Se activan los componentes visuales según lo seleccionado
        activarPresentacion();
    }


    // idConsulta, userMod, lastMod y queryName se actualizan cuando se guarda la consulta con éxito.

    private void informarClaseConVentana() {
    	// Copies the window into the query being edited; btnVerSQL uses the overload with a fresh
    	// query instead.
    	informarClaseConVentana(this.userQuery) ;
    }
    
    /**
     * Rebuilds the given query from the window: it is cleared first, then every part is written
     * from the list models and controls in their current order, so nothing of its previous content
     * survives.
     */
    private void informarClaseConVentana(UserQuery userQuery) {
    	DefaultListModel model = null;
        // Se limpia la clase
        userQuery.clear();
    	// Establecemos las variables de la clase con la información de la ventana
        userQuery.setIdConsulta(idConsulta);
        // The identity comes from the panel's own fields because clear() has just wiped it from
        // the query.
        userQuery.setUserMod(userMod);
        userQuery.setLastMod(lastMod);
        userQuery.setNombre(queryName);
        // Se rellenan las tablas a usar en la consulta...
        model = (DefaultListModel) lstTablasConsulta.getModel();
        // The list order becomes the table order of the query; mgr.createDBTables receives the
        // model's elements as an array.
        userQuery.setTables(mgr.createDBTables(model.toArray()));
        // ... las relaciones entre tablas que se empleen en la consulta ...
        model = (DefaultListModel) lstEnlacesTablas.getModel();
        // Links are passed as the raw array of DBTableLink objects held by the list.
        userQuery.setEnlaces(model.toArray());
        // ... los campos a visualizar ...
        model = (DefaultListModel) lstCamposConsulta.getModel();
        // Field order follows the displayed list, which the user reorders with the up and down
        // buttons.
        userQuery.setCampos(mgr.createDBFields(model.toArray()));
        // ... y el criterio de selección
        userQuery.setExpresion(txtpCriterioSeleccion.getText());
        // También hay que informar los campos por los que se ordena la consulta 
        model = (DefaultListModel) lstCamposOrderBy.getModel();
        // Sort fields are taken in the order-by list's order, which is the sort priority.
        userQuery.setCamposOrdenacion(mgr.createDBFields(model.toArray()));
        // Se informa si el criterio por el que se ordena es ascedente o descendentemente
        userQuery.setOrdenAscendente(optAscendente.isSelected());
        // Y también se informa si la consulta es privada o pública        
        userQuery.setPublica(chkPublica.isSelected());        
    }

    /**
     * Empties the identity fields, the table-related lists and the criterion text; the checkbox
     * and order radios are left for the caller to set.
     */
    private void limpiarVentana() {
    // Limpiamos variables de la clase...
        idConsulta = null;
        userMod = null;
        lastMod = null;
        queryName = null;
        // Limpiamos los campos de la ventana
        DefaultListModel model = (DefaultListModel) lstTablasConsulta.getModel();
        // Each pass removes the first table through quitarTabla, which also drops its fields,
        // combo entries and links, and any tables linked from it; the loop ends when the list is
        // empty.
        while (model.size() > 0) {
            quitarTabla((DBTable) model.get(0));
        }
        // The criterion is plain text with no tie to the lists, so it is cleared separately.
        txtpCriterioSeleccion.setText("");        
    }


    /**
     * Only copies the window into userQuery; it runs nothing itself.
     */
    private void btnEjecutarActionPerformed(ActionEvent evt) {
        informarClaseConVentana();
    }

  
    /**
     * Toggling visibility counts as a change so Save becomes available.
     */
    private void chkPublicaActionPerformed(ActionEvent evt) {
        bConsultaModificada = true;
        activarPresentacion();
    }
    
    
    /**
     * Adds a clone of the selected available table with an alias, asking for a link first if the
     * query already has tables.
     */
    private void btnAddTablaActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        // Nothing is selected: nothing to add.
        DBTable tabla = (DBTable) lstTablasDisponibles.getSelectedValue();
        if (tabla == null) return;  
        // Se clona el objeto para no modificar el original
        tabla = tabla.clone();
        // A blank alias box yields a proposed alias; a typed alias is rejected with a message if
        // another used table already has it.
        String alias = null;
        if (txtAliasTablaDisponible.getText().trim().equals("")) {
            alias = getPropuestaAliasTabla(tabla);
        } else {
            alias = txtAliasTablaDisponible.getText();
            if (!isAliasTablaLibre(alias)) {
                JOptionPane.showMessageDialog(moDialog, i18nManager.getTranslation("msg_UserQueryEditorUI_info_aliasrepe"),
                    WINDOW_TITLE, JOptionPane.INFORMATION_MESSAGE);
                txtAliasTablaDisponible.requestFocus();
                return;
            }
        }
        // The alias is set on the clone, so the entry in the available list keeps no alias.
        tabla.setAlias(alias);
        // From the second table on, a link to one of the tables already used is asked for first.
        if (lstTablasConsulta.getModel().getSize() >= 1) {
        	this.userQueryEditorEnlacesTablasUI = new DefaultUserQueryLinkedTablesPanel();
            // Si se añade a la lista de tablas a usar una tabla diferente a la primera (o mas) hay que
            // indicar la relación con la/s tabla/s anteriores.  
            // Hay que hacerlo antes de poner el alias y nombre de la tabla en los componentes porque si no la
            // propuesta de alias para la tabla que se añade coincide con la propuesta de alias de la relación
            // que se crea
            Object[] tablas = ((DefaultListModel) lstTablasConsulta.getModel()).toArray();
            // The link panel receives the tables already used and the new one to link.
            this.userQueryEditorEnlacesTablasUI.show(tablas, tabla);
        	// Link dialog with accept and cancel buttons; a link is stored only when the user
        	// accepts it.
        	final Dialog dialog = this.winManager.createDialog(
        			this.userQueryEditorEnlacesTablasUI,
        			this.i18nManager.getTranslation("SEARCH_ACCIDENT_ACTION"),
                    "" ,
                    3 // botones aceptar y cancelar
                );
		dialog.addActionListener(
				new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							if( dialog.getAction() == 1 ) {
				            	// A null link from the panel means nothing to store.
				            	DBTableLink enlace = DefaultUserQueryEditorPanel.this.userQueryEditorEnlacesTablasUI.getEnlace();
				            	if (enlace == null) return;
				            	DefaultUserQueryEditorPanel.this.userQuery.addEnlace(enlace);
				                // Se añade un nuevo ítem a la lista de enlaces entre tablas
				                ((DefaultListModel) lstEnlacesTablas.getModel()).addElement(enlace);
							}
						}						
						
				}
		);
    	// addTableToComponents below runs after show returns, whether or not a link was accepted.
    	dialog.show(WindowManager.MODE.WINDOW);
        }
        
        // Se añaden a la lista de tablas a usar y en el combo los datos de la nueva tabla
        addTableToComponents(tabla);
        bConsultaModificada = true;
        activarPresentacion();
    }
    
    /**
     * Adds a table to every component that lists query tables, keeping the alias list and the
     * table list at the same index.
     */
    private void addTableToComponents(DBTable tabla) {
        // Se añade la nueva tabla a la lista de tablas a usar
        ((DefaultListModel) lstTablasConsultaAlias.getModel()).addElement(tabla.getAlias());
       ((DefaultListModel) lstTablasConsulta.getModel()).addElement(tabla);
        // Y también se añade al combo
        cboTablasConsulta.addItem(tabla);
        // Adding to an empty combo selects the item, which fires its action listener and loads
        // that table's fields into the matching step.
        cboTablasConsulta2.addItem(tabla);
        // Se propone un nuevo alias libre para la tabla disponible
        txtAliasTablaDisponible.setText(getPropuestaAliasTabla(tabla));        
        // Se indica que se desea visualizar en primer lugar la tabla que se acaba de asignar
        lstTablasConsulta.setSelectedValue(tabla, true);
    }
    
    /**
     * True when no table in the query has this alias, compared exactly and case-sensitively with
     * the alias without inverted commas; an empty query accepts any alias.
     */
    private boolean isAliasTablaLibre(String alias) {
        DefaultListModel model = (DefaultListModel) lstTablasConsulta.getModel();
        DBTable table = null;
        for (int i=0; i<model.size(); i++) {
            table = (DBTable) model.getElementAt(i);
            if (table.getAliasWithoutInvertedCommas().equals(alias)) return false;
        }
        return true;
    }
    
    
    /**
     * Removes the selected query table, with its fields, its combo entries and any links that no
     * longer have both ends in the query.
     */
    private void btnDelTablaActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        DBTable tabla = (DBTable) lstTablasConsulta.getSelectedValue();
        if (tabla == null) return;
        // Guardamos el índice del elemento a eliminar para posteriormente seleccionar
        // el siguiente (o anterior, si no existe el siguiente)
        int index = lstTablasConsulta.getSelectedIndex();
        // Se elimina la tabla seleccionada de las diferentes listas relacionadas
        quitarTabla(tabla);
        // Se selecciona el siguiente elemento en la lista de tablas a usar
        seleccionarElementoEnLista(index, lstTablasConsulta);
        // Actualizamos la visualización de los enlaces entre tablas y de las tablas a usar
        lstEnlacesTablas.repaint();
        scpEnlacesTablas.repaint();
        lstTablasConsulta.repaint();
        bConsultaModificada = true;
        activarPresentacion();
    }    
    
    /**
     * Removes one table from every list and combo, drops its fields from the three field lists,
     * and then removes links that lost a table, which may remove further tables.
     */
    private void quitarTabla(DBTable tabla) {
        ((DefaultListModel) lstTablasConsultaAlias.getModel()).removeElement(tabla.getAlias());
        ((DefaultListModel) lstTablasConsulta.getModel()).removeElement(tabla);
        ((DefaultComboBoxModel) cboTablasConsulta.getModel()).removeElement(tabla);
        ((DefaultComboBoxModel) cboTablasConsulta2.getModel()).removeElement(tabla);
        // Se eliminan de lstCamposConsulta, lstCamposConsultaOrden y lstCamposOrderBy todos los ítems
        // que correspondan a campos de la tabla indicada
        removeTableFieldsFromList(tabla, lstCamposConsulta);
        // Displayed fields, order candidates and order-by fields are each filtered, because a
        // field can sit in several of them at once.
        removeTableFieldsFromList(tabla, lstCamposConsultaOrden);
        removeTableFieldsFromList(tabla, lstCamposOrderBy);
        // If the same table is selected among the available tables, its alias proposal is
        // recomputed because the removed alias may now be free.
        DBTable tablaDisponible = (DBTable) lstTablasDisponibles.getSelectedValue();
        if (tablaDisponible != null && tablaDisponible.getFullName().equals(tabla.getFullName()))
            txtAliasTablaDisponible.setText(getPropuestaAliasTabla(tabla));        
        // Al eliminar la tabla es probable que se tenga que eliminar algún
        // enlace entre tablas de la consulta
        acualizarEnlaces();
    }   

    
    /**
     * Removes every link whose origin or linked table is no longer in the query. Example: links A
     * to B and B to C; removing A drops the first link and table B, which in turn drops the second
     * link and table C.
     */
    private void acualizarEnlaces() {
        // Cuando se ha eliminado una tabla de la consulta, ya no tiene sentido
        // conservar los enlaces correspondientes de la consulta 
        DBTableLink enlace = null;
        // Obtenemos las listas con los enlaces entre las tablas y con las tablas a usar  
        DefaultListModel modelEnlaces = (DefaultListModel) lstEnlacesTablas.getModel();
        DefaultListModel modelTablas = (DefaultListModel) lstTablasConsulta.getModel();
        // Si se encuentra algún enlace en el que la tabla enlazada o la tabla con la que
        // se liga no se encuentren en la lista de tablas a usar, éste se elimina
        DBTable tablaOrigenEnlace = null;
        DBTable tablaEnlazada = null;
        int i = 0;
        // The index grows only when a link is kept; when one is removed, the same index is read
        // again because the list has shifted.
        while (i < modelEnlaces.getSize()) {
            enlace = (DBTableLink) modelEnlaces.get(i);
            tablaOrigenEnlace = enlace.getTablaOrigen();
            tablaEnlazada = enlace.getTablaEnlazada();
            if (modelTablas.contains(tablaEnlazada) && modelTablas.contains(tablaOrigenEnlace)){
                i++;
            } else {
                // quitarEnlace may remove further tables and links through nested calls, so the
                // list size is re-read on each pass.
                quitarEnlace(enlace);
            }
        }
    }    
    
    //Se elimina el enlace indicado de la lista de enlaces 
    public void quitarEnlace(DBTableLink enlace) {
        // Public entry used by the delete-link button and by link cleanup; the link leaves the
        // list before quitarTabla runs, so the nested cleanup never sees it again and the
        // recursion ends.
        DefaultListModel model = (DefaultListModel) lstEnlacesTablas.getModel();
        model.removeElement(enlace);
        // La tabla definida como tabla enlazada en el enlace eliminado también
        // se quita de la lista de tablas a usar
        quitarTabla(enlace.getTablaEnlazada());
    }
    
    /**
     * Removes, in place, every field whose table is the very same object as the given one; the
     * index grows only when nothing was removed.
     */
    private void removeTableFieldsFromList(DBTable table, JList list) {
        DefaultListModel model = (DefaultListModel) list.getModel();
        int i=0;
        while (i<model.getSize()) {
            if (((DBField) model.get(i)).getTable() == table) {
                model.remove(i);
            } else {
                i++;
            }
        }
        // After filtering, the first remaining field is selected so the list keeps a selection.
        if (model.getSize() > 0) list.setSelectedIndex(0);
    }      
    
    
    /**
     * Renames the selected query table: an unchanged alias is accepted; a new alias must be free.
     */
    private void btnActualizarAliasTablaActionPerformed(ActionEvent evt) {
        DBTable tabla = (DBTable) lstTablasConsulta.getSelectedValue();
        if (tabla == null) return;
        int index = lstTablasConsultaAlias.getSelectedIndex();
        if (index == -1) return;
        // Comparing with the current alias first lets the user re-apply the same alias without the
        // duplicate message.
        if (!txtAliasTablaAUsar.getText().trim().equals(tabla.getAliasWithoutInvertedCommas())
                && !isAliasTablaLibre(txtAliasTablaAUsar.getText().trim())) {
            JOptionPane.showMessageDialog(moDialog, i18nManager.getTranslation("msg_UserQueryEditorUI_info_aliasrepe"),
                WINDOW_TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Se actualizan el alias de la tabla
        tabla.setAlias(txtAliasTablaAUsar.getText().trim());
        // Y también en la lista de alias de la tablas en las que se ha cambiado
        DefaultListModel model = (DefaultListModel) lstTablasConsultaAlias.getModel();
        // The alias entry is replaced at the same index, keeping the alias list parallel to the
        // table list.
        model.remove(index);
        model.add(index, tabla.getAlias());
        // Actualizar cualquier referencia que se esté haciendo al alias de la tabla
        actualizarTextBoxesAliasTabla();
        // Informar de que se ha modificado la consulta actual
        bConsultaModificada = true;
        activarPresentacion();
    }    
    
    /**
     * Empty handler; the box is updated by actualizarTextBoxesAliasTabla and the combo handler
     * instead.
     */
    private void txtAliasTablaConsultaActionPerformed(ActionEvent evt) {
    	
    }

    /**
     * Sets the alias on the field object itself; no uniqueness check is done for field aliases.
     */
    private void btnActualizarAliasCampoActionPerformed(ActionEvent evt) {
        DBField field = (DBField) lstCamposConsulta.getSelectedValue();
        if (field == null) return;
        // Se actualiza el alias del campo
        field.setAlias(txtAliasCampoConsulta.getText().trim());
        // Y se refresca la lista de campos a visualizar
        lstCamposConsulta.repaint();
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * Moves the selected table field into the displayed list and into the order candidates, then
     * selects a neighbour in the source list.
     */
    private void btnAddCampoActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        DBField field = (DBField) lstCamposTabla.getSelectedValue();
        if (field == null) return;    
        // Index saved before removal so the same position, or the previous one, can be selected
        // afterwards.
        int index = lstCamposTabla.getSelectedIndex();
        ((DefaultListModel) lstCamposTabla.getModel()).removeElement(field);
        ((DefaultListModel) lstCamposConsulta.getModel()).addElement(field);
        ((DefaultListModel) lstCamposConsultaOrden.getModel()).addElement(field);
        // The alias box shows the field's alias at once, ready to be edited.
        txtAliasCampoConsulta.setText(field.getAliasWithoutInvertedCommas());
        lstCamposConsulta.setSelectedValue(field, true);
        seleccionarElementoEnLista(index, lstCamposTabla);
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * Selects the given index, or the one before it if the list has shrunk. Example: removing
     * index 2 from three items leaves two, so index 1 is selected; removing the only item selects
     * nothing.
     */
    private void seleccionarElementoEnLista(int index, JList lista) {
        if (index < lista.getModel().getSize()) {
            lista.setSelectedIndex(index);
        } else {
            index--;
            if (index >= 0 && index < lista.getModel().getSize()) lista.setSelectedIndex(index);
        }
    }
    
    /**
     * Removes the field from the displayed list and from both order lists, so a field can never be
     * sorted without being displayed.
     */
    private void btnDelCampoActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        DBField field = (DBField) lstCamposConsulta.getSelectedValue();
        if (field == null) return; 
        int index = lstCamposConsulta.getSelectedIndex();
        ((DefaultListModel) lstCamposConsulta.getModel()).removeElement(field); 
        ((DefaultListModel) lstCamposConsultaOrden.getModel()).removeElement(field);
        ((DefaultListModel) lstCamposOrderBy.getModel()).removeElement(field);
        // Si el campo a eliminar pertenecia a la tabla seleccionada en el combo, hay que
        // insertarlo en la lista de campos de dicha tabla
        DBTable tabla =  (DBTable) cboTablasConsulta.getSelectedItem();        
        // The field goes back to the available-field list only when its table is the one shown in
        // the fields combo; otherwise it reappears the next time that table is chosen.
        if (field.getTable() == tabla) {
            ((DefaultListModel) lstCamposTabla.getModel()).addElement(field); 
            // Se indica que se desea visualizar en primer lugar el campo que se acaba de asignar
            lstCamposTabla.setSelectedValue(field, true);
        }
        // Keeps a selection near the removed position in the displayed list.
        seleccionarElementoEnLista(index, lstCamposConsulta);
        bConsultaModificada = true;
        activarPresentacion();
    }
    
    /**
     * Returns early when the field is already at the top or nothing is selected, so the query is
     * not marked modified.
     */
    private void btnCampoUpActionPerformed(ActionEvent evt) {
        DBField field = moveUpSelectedField(lstCamposConsulta);
        if (field == null) return;        
        bConsultaModificada = true;
        activarPresentacion();
    }
  
    /**
     * Swaps the selected field with the one above it and moves the selection along; returns null
     * when nothing is selected or the first item is selected.
     */
    private DBField moveUpSelectedField(JList lista) {
        int index = lista.getSelectedIndex();
        if (index <= 0) return null;
        DefaultListModel model = (DefaultListModel) lista.getModel();
        DBField field = (DBField) lista.getSelectedValue();

        // set returns the element it replaced. Example: with index 2 selected, the field goes to
        // index 1 and the former occupant of index 1 moves to index 2.
        DBField otherField = (DBField) model.set(index-1, field);
        model.set(index, otherField);
        lista.setSelectedIndex(index-1);
        return field;
    }
    
    private void btnCampoDownActionPerformed(ActionEvent evt) {
        DBField field = moveDownSelectedField(lstCamposConsulta);
        if (field == null) return;        
        bConsultaModificada = true;
        activarPresentacion();
    }
    
    /**
     * Mirror of moveUpSelectedField: swaps with the next item and returns null when nothing is
     * selected or the last item is selected.
     */
    private DBField moveDownSelectedField(JList lista) {
        int index = lista.getSelectedIndex();
        DefaultListModel model = (DefaultListModel) lista.getModel();
        if (index == -1 || index == (model.getSize()-1)) return null;
        DBField field = (DBField) lista.getSelectedValue();
        DBField otherField = (DBField) model.set(index+1, field);
        model.set(index, otherField);
        lista.setSelectedIndex(index+1);
        return field;
    }
    
    
    /**
     * Moves the selected candidate to the end of the order-by list, so it becomes the lowest sort
     * priority.
     */
    private void btnAddCampoOrdenActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        DBField field = (DBField) lstCamposConsultaOrden.getSelectedValue();
        if (field == null) return;    
        int index = lstCamposConsultaOrden.getSelectedIndex();
        ((DefaultListModel) lstCamposConsultaOrden.getModel()).removeElement(field);
        ((DefaultListModel) lstCamposOrderBy.getModel()).addElement(field);
        // Se indica que se desea visualizar en primer lugar el campo que se acaba de asignar
        lstCamposOrderBy.setSelectedValue(field, true);
        seleccionarElementoEnLista(index, lstCamposConsultaOrden);
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * Returns a field from the order-by list to the candidates, where the sorted model places it
     * by its sort order.
     */
    private void btnDelCampoOrdenActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        DBField field = (DBField) lstCamposOrderBy.getSelectedValue();
        if (field == null) return; 
        int index = lstCamposOrderBy.getSelectedIndex();
        ((DefaultListModel) lstCamposOrderBy.getModel()).removeElement(field);
        ((DefaultListModel) lstCamposConsultaOrden.getModel()).addElement(field);
        // Se indica que se desea visualizar en primer lugar el campo que se acaba de asignar
        lstCamposConsultaOrden.setSelectedValue(field, true);
        seleccionarElementoEnLista(index, lstCamposOrderBy);
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * Moving within the order-by list changes the sort priority, so it counts as a change.
     */
    private void btnCampoOrdenUpActionPerformed(ActionEvent evt) {
        DBField field = moveUpSelectedField(lstCamposOrderBy);
        if (field == null) return;  
        bConsultaModificada = true;
        activarPresentacion();
    }
    
    private void btnCampoOrdenDownActionPerformed(ActionEvent evt) {
        DBField field = moveDownSelectedField(lstCamposOrderBy);
        if (field == null) return;
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * The direction radios only mark the change; informarClaseConVentana reads optAscendente when
     * the query is copied.
     */
    private void optAscendenteActionPerformed(ActionEvent evt) {
        bConsultaModificada = true;
        activarPresentacion();
    }    
    
    private void optDescendenteActionPerformed(ActionEvent evt) {
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * Fetches the distinct values of the chosen field into the value combo, then disables the
     * button until another field is chosen.
     */
    private void btnActualizarValoresActionPerformed(ActionEvent evt) {
        loadDistinctValues((DBField) cboCamposTabla.getSelectedItem(), cboValores);
        bValoresRecuperados = true;
        activarPresentacion();
    }
    
    /**
     * Empty handler.
     */
    private void txtAliasTablaConsulta2ActionPerformed(ActionEvent evt) {

    }
    
    private void optORActionPerformed(ActionEvent evt) {

    }   
    
    /**
     * Appends one condition to the criterion text: the field name with its table alias, the
     * operator text and, unless the operator is a null check, the value written as a SQL literal
     * for the field's type.
     */
    private void btnAddCondicionActionPerformed(ActionEvent evt) {
    	StringBuffer condicion = new StringBuffer();
        // With no field chosen nothing is appended; activarPresentacion also keeps the button
        // disabled in that case, and it requires an operator as well.
        DBField field = (DBField) cboCamposTabla.getSelectedItem();
        if (field == null) return;
        condicion.append(field.getNameWithTableAlias() + " ");
        // The operator's toString is inserted into the text, so its string form must be the SQL
        // operator.
        EnumOperadores operador = (EnumOperadores) cboOperadores.getSelectedItem();
        condicion.append(operador.toString() + " ");
        // Null checks take no value, so the condition ends right after the operator.
        if (operador == EnumOperadores.IS_NOT_NULL || operador == EnumOperadores.IS_NULL) {
            // Se trata de un operador que no requiere la indicación de un valor
            // por lo que no se hace nada ya que sólo se necesitaba haber indicado
            // el operador a emplear
        } else {
            // Se debe indicar el valor a emplear en el operador seleccionado
            String valor = (String) cboValores.getEditor().getItem();
            // Se realiza una validación de los datos para comprobar que no haya valores incorrectos
            if (!validarValor(valor, field.getTipoResumido())) return;
            // Los valores de tipo texto se ponen entre comillas, escapando las comillas que contengan
            if (field.getTipoResumido() == EnumTipoDatoResumido.CARACTER){
                // Text values are quoted and inner quotes doubled. Example: O'Neil becomes
                // 'O''Neil'.
                condicion.append("'" + StringUtils.replace(valor, "'", "''") + "' ");
            } else if (field.getTipoResumido() == EnumTipoDatoResumido.FECHA){
                // Dates, times and timestamps get a typed literal with the value as typed, such as
                // date '01/02/2020', the format loadDistinctValues lists.
                condicion.append("date '" + valor + "' ");            
            } else if (field.getTipoResumido() == EnumTipoDatoResumido.HORA){
                condicion.append("time '" + valor + "' ");
            } else if (field.getTipoResumido() == EnumTipoDatoResumido.TIMESTAMP){
                condicion.append("timestamp '" + valor + "' ");
            } else {
                // Añadimos el valor tal cual
                condicion.append(valor + " ");
            }
        }
        // The connector comes only when some criterion already exists, so the first condition
        // starts without and or or.
        String criterioPrevio = txtpCriterioSeleccion.getText().trim();
        if(criterioPrevio.length()>0){
            if (optAND.isSelected()){
                condicion.insert(0, "and ");            
            } else {
                condicion.insert(0, "or ");
            }
        }
        // A space is always placed between the old text and the new condition; with an empty
        // criterion the text starts with that space.
        txtpCriterioSeleccion.setText(criterioPrevio + " " + condicion.toString());
        // The caret moves to the end so the latest condition is in view.
        txtpCriterioSeleccion.setCaretPosition(txtpCriterioSeleccion.getText().length());
        bConsultaModificada = true;
        activarPresentacion();        
    }
    
    private boolean validarValor(String valor, EnumTipoDatoResumido tipo) {
        String msg = null;
        if (msg != null) {
            JOptionPane.showMessageDialog(moDialog, msg, i18nManager.getTranslation("tit_UserQueryEditorUI"), JOptionPane.INFORMATION_MESSAGE);
            // Se seleccionan el contenido de cboValores en el campo de edición (TextBox)
            JTextField txt = (JTextField) cboValores.getEditor().getEditorComponent();
            txt.setSelectionStart(0);
            txt.setSelectionEnd(txt.getText().length());
            cboValores.requestFocus();
            return false;
        }
        return true;
    }

    
    
    /**
     * Enables the alias box only while an available table is selected and fills it with a proposed
     * alias.
     */
    private void lstTablasDisponiblesValueChanged(ListSelectionEvent evt) {
        DBTable tabla = (DBTable) lstTablasDisponibles.getSelectedValue();
        lblAliasTablasDisponibles.setEnabled(tabla != null);
        txtAliasTablaDisponible.setEnabled(tabla != null);
        if (!txtAliasTablaDisponible.isEnabled()) txtAliasTablaDisponible.setText("");
        if (tabla != null) txtAliasTablaDisponible.setText(getPropuestaAliasTabla(tabla));
        activarPresentacion();
    }
       
    /**
     * Checks the earlier steps when a tab is chosen: the fields tab needs at least one table, and
     * the condition and order tabs need a table and a displayed field. On failure the user is sent
     * back to the missing step and told why.
     */
    private void tabPasosStateChanged(ChangeEvent evt) {
        JTabbedPane tabPane = (JTabbedPane) evt.getSource();
        JPanel tabSelected = (JPanel) tabPane.getSelectedComponent();
        // Se comprueba que se haya indicado la información mínima exigida para un paso determinado.
        JPanel tabIncompleto = null;
        String msg = null;        
        // Tabs are compared by identity with the tab panels, not by title.
        if (tabSelected == tabCampos) {
            // Cuando se va a seleccionar la pestaña de campos, es necesario verificar que
            // se han indicado al menos una tabla a usar, en otro caso no habrá información acerca de qué campos
            // seleccionar
            if (lstTablasConsulta.getModel().getSize() == 0) {
                msg = i18nManager.getTranslation("msg_UserQueryEditorUI_table_required");
                tabIncompleto = tabTablas;
            }
    	    
        } else if (tabSelected == tabCondicion || tabSelected == tabOrden) {
            // Cuando se va a seleccionar la pestaña de condición o de ordenación, es necesario verificar que
            // se han indicado al menos una tabla a usar y un campos a mostrar, en otro caso 
    		// no tiene sentido seleccionar un campo o campos a ordenar
            if (lstTablasConsulta.getModel().getSize() == 0) {
                msg = i18nManager.getTranslation("msg_UserQueryEditorUI_table_required");
                tabIncompleto = tabTablas;
            } else if (lstCamposConsulta.getModel().getSize() == 0) {
                msg = i18nManager.getTranslation("msg_UserQueryEditorUI_field_required");
                tabIncompleto = tabCampos;
            }
        }
        // Selecting the incomplete tab fires this handler again; that nested call passes its own
        // checks and sets the step label, and only then is the message shown.
        if (msg != null) {
            // Hay que pasar los datos al paso adecuado
            tabPane.setSelectedComponent(tabIncompleto);
            JOptionPane.showMessageDialog(moDialog, msg, WINDOW_TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        } 
        // The step label follows the tab that ends up selected.
        if (tabSelected == tabTablas) {
            lblPasos.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_paso1"));
        } else if (tabSelected == tabCampos) {
            lblPasos.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_paso2"));
        } else if (tabSelected == tabCondicion) {
            lblPasos.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_paso3"));
        } else if (tabSelected == tabOrden) {
            lblPasos.setText(i18nManager.getTranslation("lbl_UserQueryEditorUI_paso4"));
        }
    }
    
    /**
     * Mirrors the selection into the alias list; selecting the same index there fires no further
     * event, so the two listeners do not loop.
     */
    private void lstTablasConsultaValueChanged(ListSelectionEvent evt) {
        int selIndex = lstTablasConsulta.getSelectedIndex();
        if (selIndex == -1) {
            lstTablasConsultaAlias.getSelectionModel().clearSelection();
        } else {
            lstTablasConsultaAlias.setSelectedIndex(selIndex);
        }
        activarPresentacion();
    }
    
    /**
     * Mirrors the selection back and loads the selected alias into the edit box, which is only
     * enabled while an alias is selected.
     */
    private void lstTablasConsultaAliasValueChanged(ListSelectionEvent evt) {
        int selIndex = lstTablasConsultaAlias.getSelectedIndex();
        if (selIndex == -1) {
            lstTablasConsulta.getSelectionModel().clearSelection();
            txtAliasTablaAUsar.setText("");
        } else {
            lstTablasConsulta.setSelectedIndex(selIndex);
            txtAliasTablaAUsar.setText((String) lstTablasConsultaAlias.getSelectedValue());
        }
        txtAliasTablaAUsar.setEnabled(selIndex != -1);
        activarPresentacion();        
    }

    private void lstCamposTablaValueChanged(ListSelectionEvent evt) {
        activarPresentacion();
    }
    
    /**
     * Shows the selected field's alias for editing, or empties and disables the box when nothing
     * is selected.
     */
    private void lstCamposConsultaValueChanged(ListSelectionEvent evt) {
        DBField field = (DBField) lstCamposConsulta.getSelectedValue();
        lblAliasCampoConsulta.setEnabled(field != null);
        txtAliasCampoConsulta.setEnabled(field != null);
        if (!txtAliasCampoConsulta.isEnabled()) txtAliasCampoConsulta.setText("");
        if (field != null) txtAliasCampoConsulta.setText(field.getAliasWithoutInvertedCommas());
        activarPresentacion();        
    }
    
    /**
     * Fills the field list with the chosen table's fields that are not displayed yet; the finally
     * block refreshes the controls even on the early return.
     */
    private void cboTablasConsultaActionPerformed(ActionEvent evt) {
        // Se seleccionan en la lista los campos que correspondan a la tabla indicada
        // Sólo se rellenarán los campos que pertenezca a la tabla indicada y que no se encuentren ya en 
        // la lista de campos a visualizar
        try {
            DBTable tabla = (DBTable) cboTablasConsulta.getSelectedItem();
            if (tabla == null) {
                ((DefaultListModel) lstCamposTabla.getModel()).removeAllElements();
                txtAliasTablaConsulta.setText("");
                return;
            }
            DefaultListModel modelCamposTabla = (DefaultListModel) lstCamposTabla.getModel();
            modelCamposTabla.removeAllElements();
            DefaultListModel modelCamposConsulta = (DefaultListModel) lstCamposConsulta.getModel();

            // Fields come from the table object held in the combo, the same instance stored in the
            // query's table list.
            DBFields fields = tabla.getFields();
            DBField fieldTabla = null;
            for (int i=0; i<fields.getCount(); i++) {
                fieldTabla = fields.get(i);
                // Displayed fields are skipped so a field cannot be added twice.
                if (!modelCamposConsulta.contains(fieldTabla))
                    modelCamposTabla.addElement(fieldTabla);
            }
            
            // Selecting the first field keeps the add button enabled whenever fields are
            // available.
            if (lstCamposTabla.getModel().getSize() > 0) lstCamposTabla.setSelectedIndex(0);
            txtAliasTablaConsulta.setText(tabla.getAliasWithoutInvertedCommas());
        } finally {        
        	activarPresentacion();            
        }
    }
    
    /**
     * Fills the condition field combo with every field of the chosen table, displayed or not,
     * since conditions may use any of them.
     */
    private void cboTablasConsulta2ActionPerformed(ActionEvent evt) {
        try {        
            DBTable tabla = (DBTable) cboTablasConsulta2.getSelectedItem();
            if (tabla == null) {
                cboCamposTabla.removeAllItems();
                txtAliasTablaConsulta2.setText("");
                return;
            }
            // Clearing the combo fires its action with no selection; adding the first field then
            // selects it and fires again, which reloads the operators.
            cboCamposTabla.removeAllItems();
            DBFields fields = tabla.getFields();
            for (int i=0; i<fields.getCount(); i++) {
                cboCamposTabla.addItem(fields.get(i));
            }
        
            if (cboCamposTabla.getModel().getSize() > 0) cboCamposTabla.setSelectedIndex(0);
            txtAliasTablaConsulta2.setText(tabla.getAliasWithoutInvertedCommas());
        } finally {        
        	activarPresentacion();           
        }        
    }

    /**
     * Handles a change of condition field: empties the value list, clears the fetched flag and
     * rebuilds the operators for the field's type.
     */
    private void cboCamposTablaActionPerformed(ActionEvent evt) {
        DBField field = (DBField) cboCamposTabla.getSelectedItem();
        // Repeated events for the same field are ignored; a null field is always let through so
        // the combo can be reset.
        if (field != null && field == lastFieldSelected) return;
        lastFieldSelected = field;
        cboValores.removeAllItems();
        // Al cambiar el campo, el usuario podría actualizar la lista de valores distintos para el campo seleccionado
        bValoresRecuperados = false;
        actualizarComboOperadores();
        activarPresentacion();
    }

    /**
     * Null checks need no value, so the value combo and its label are disabled and its selection
     * cleared; with no operator at all the value stays enabled.
     */
    private void cboOperadoresActionPerformed(ActionEvent evt) {
        EnumOperadores operador = (EnumOperadores) cboOperadores.getSelectedItem();
        cboValores.setEnabled(operador != EnumOperadores.IS_NULL && operador != EnumOperadores.IS_NOT_NULL);
        lblValor.setEnabled(cboValores.isEnabled());
        if (!cboValores.isEnabled()) cboValores.setSelectedIndex(-1);
        activarPresentacion();        
    }
    
    private void cboValoresActionPerformed(ActionEvent evt) {
        activarPresentacion();
    }
    

    private void optANDActionPerformed(ActionEvent evt) {

    }    

    private void lstCamposConsultaOrdenValueChanged(ListSelectionEvent evt) {
        activarPresentacion();       
    }
    
    private void lstCamposOrderByValueChanged(ListSelectionEvent evt) {
        activarPresentacion();
    }


    /**
     * Deletes the selected link after a yes/no question; quitarEnlace also removes the linked
     * table, which may cascade to further links and tables.
     */
    private void btnDelEnlaceActionPerformed(ActionEvent evt) {
        DBTableLink enlace = (DBTableLink) lstEnlacesTablas.getSelectedValue();
        if (enlace == null) return;
        String msg = i18nManager.getTranslation("msg_UserQueryEditorUI_question_enlace_del");
        if (JOptionPane.NO_OPTION == JOptionPane.showConfirmDialog(moDialog, msg, WINDOW_TITLE, JOptionPane.YES_NO_OPTION)) {
            return;
        }
        // Se actualizan sólo los objetos gráficos para informar de los enlaces y de las tablas a usar
        quitarEnlace(enlace);
        // The lists are repainted so the removed entries disappear at once.
        lstEnlacesTablas.repaint();
        scpEnlacesTablas.repaint();
        lstTablasConsulta.repaint();
        
        bConsultaModificada = true;
        activarPresentacion();
    }

    /**
     * Edits the selected link in a dialog and replaces the list entry with the edited link when
     * the user accepts.
     */
    private void btnEditarEnlaceActionPerformed(ActionEvent evt) {
        if (!modoEdicion) return;
        DBTableLink enlace = (DBTableLink) lstEnlacesTablas.getSelectedValue();
        if (enlace == null) return;
        // The original link object is kept so the listener can find its position in the list after
        // the dialog.
        final DBTableLink enlaceOriginal = enlace;
        final DefaultUserQueryLinkedTablesPanel w = new DefaultUserQueryLinkedTablesPanel();
        Object[] tablasConsulta = ((DefaultListModel) lstTablasConsulta.getModel()).toArray();
        // The panel receives every query table so the link can be pointed at any of them.
        w.show(tablasConsulta, enlace);
    	final Dialog dialog = this.winManager.createDialog(
    			w,
    			this.i18nManager.getTranslation("SEARCH_ACCIDENT_ACTION"),
                "" ,
                3 // botones aceptar y cancelar
            );
		dialog.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if( dialog.getAction() == 1 ) {
		            	DBTableLink enlace = w.getEnlace();
		            	if (enlace == null) return;
		            	// The edited link replaces the list entry it was opened from. On save,
		            	// informarClaseConVentana copies the links into the query from that list.
		            	DefaultUserQueryEditorPanel.this.userQuery.addEnlace(enlace);
		                // If the original link has left the list in the meantime, indexOf gives -1
		                // and the list is left as it is.
		                int indiceEnlace = ((DefaultListModel) lstEnlacesTablas.getModel()).indexOf(enlaceOriginal);
		                if (indiceEnlace != -1) ((DefaultListModel) lstEnlacesTablas.getModel()).set(indiceEnlace, enlace);
		            	DefaultUserQueryEditorPanel.this.bConsultaModificada = true;
					}
				}						
			}
    	);
		dialog.show(WindowManager.MODE.WINDOW);

    }


    /**
     * Empties the whole criterion; conditions cannot be removed one at a time.
     */
    private void btnLimpiarCriterioSeleccionActionPerformed(ActionEvent evt) {
        txtpCriterioSeleccion.setText("");
        bConsultaModificada = true;
        activarPresentacion();        
    }
    

    private void txtpCriterioSeleccionKeyReleased(KeyEvent evt) {
        bConsultaModificada = true;
        activarPresentacion();      

    }    
       
    private void lstEnlacesTablasValueChanged(ListSelectionEvent evt) {
        activarPresentacion();        

    }  
     
    /**
     * Each double-click handler below acts only on a left-button double click and calls the
     * matching button handler, whose own guards, such as the read-only check, still apply.
     */
    private void lstTablasDisponiblesMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se añade la tabla a la lista de tablas a consultar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        // The button handlers ignore their event, so a synthetic ActionEvent with the button as
        // source is enough.
        btnAddTablaActionPerformed(new ActionEvent(btnAddTabla, evt.getID(), null));
    }
     
    private void lstTablasConsultaMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se elimina la tabla de la lista de tablas a consultar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        btnDelTablaActionPerformed(new ActionEvent(btnDelTabla, evt.getID(), null));
    }
     
    private void lstEnlacesTablasMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se edita el enlace con la tabla a consultar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        btnEditarEnlaceActionPerformed(new ActionEvent(btnEditarEnlace, evt.getID(), null));
    }
     
    private void lstCamposTablaMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se añade el campo a la lista de campos a consultar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        btnAddCampoActionPerformed(new ActionEvent(btnAddCampo, evt.getID(), null));
    }
     
    private void lstCamposConsultaMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se elimina el campo de la lista de campos a consultar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        btnDelCampoActionPerformed(new ActionEvent(btnDelCampo, evt.getID(), null));
    }
     
    private void lstCamposConsultaOrdenMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se añade el campo a la lista de campos por los que ordenar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        btnAddCampoOrdenActionPerformed(new ActionEvent(btnAddCampoOrden, evt.getID(), null));
    }
     
    private void lstCamposOrderByMouseClicked(MouseEvent evt) {
        // Con botón izquierdo y doble click se elimina el campo de la lista de campos por los que ordenar
        if (evt.getButton() != MouseEvent.BUTTON1) return;
        if (evt.getClickCount() != 2) return;
        btnDelCampoOrdenActionPerformed(new ActionEvent(btnDelCampoOrden, evt.getID(), null));
    }

    /**
     * Shows the SQL for the window's current state, built from a fresh UserQuery so the query
     * being edited is not touched.
     */
    private void btnVerSQLActionPerformed(ActionEvent evt) {
    	UserQuery uq = this.mgr.createUserQuery() ;
    	informarClaseConVentana(uq) ;
        DefaultUserQuerySQLViewerPanel w = new DefaultUserQuerySQLViewerPanel();
        // The same toSQL used by the save check, so the preview matches what would be tested.
        w.setSQL(this.mgr.toSQL(uq));
    	final Dialog dialog = this.winManager.createDialog(
    			w,
    			this.i18nManager.getTranslation("_sql_viewer"),
                "" ,
                1
            );
    	dialog.show(WindowManager.MODE.WINDOW);
    	// The references are dropped once show returns.
    	uq = null ;
    	w = null ;
    }
    

    /**
     * Recomputes the enabled state of every control from the current selections, texts and flags;
     * every handler calls it last, so it must stay free of side effects on the data.
     */
    private void activarPresentacion() {
        // Se habilitan o deshabilitan cada uno de los controles de la 
        // ventana en función de los datos indicados hasta el momento
        if (!modoEdicion) {
            // Read-only mode: every action button that changes the query is disabled, whatever is
            // selected.
            btnAddTabla.setEnabled(false);
            btnDelTabla.setEnabled(false);
            btnActualizarAliasTabla.setEnabled(false);
            // Panel de los enlaces entre tablas
            btnEditarEnlace.setEnabled(false);
            btnDelEnlace.setEnabled(btnEditarEnlace.isEnabled());
            // Panel de los campos a visualizar
            btnAddCampo.setEnabled(false);
            btnDelCampo.setEnabled(false);
            btnCampoUp.setEnabled(false);
            btnCampoDown.setEnabled(false);
            btnActualizarAliasCampo.setEnabled(false);
            // Panel para indicar la condición
            btnAddCondicion.setEnabled(false);
            btnActualizarValores.setEnabled(false);
            btnLimpiarCriterioSeleccion.setEnabled(false);
            // Panel de la ordenación de la consulta
            btnAddCampoOrden.setEnabled(false);
            btnDelCampoOrden.setEnabled(false);
            btnCampoOrdenUp.setEnabled(false);
            btnCampoOrdenDown.setEnabled(false);
            // Botones inferiores
            btnGuardar.setEnabled(false);
            btnGuardarComo.setEnabled(false);
        } else {
            // Panel de tablas
            // El botón de añadir tabla sólo debe ser habilitado si se ha seleccionado
            // alguna tabla de la lista de tablas disponibles
            btnAddTabla.setEnabled(lstTablasDisponibles.getSelectedIndex() != -1);
            // El botón de eliminar tabla sólo debe ser habilitado si se ha seleccionado
            // alguna tabla de la lista de tablas usadas en la consulta
            btnDelTabla.setEnabled(lstTablasConsulta.getSelectedIndex() != -1);
            // El botón para actualizar el alias de la tabla en edición sólo podrá activarse
            // cuando el alias modificado por el usuario no esté en blanco y sea distinto al actual
            // de la tabla
            String selAlias = (String) lstTablasConsultaAlias.getSelectedValue();
            // Alias update needs a non-blank alias that differs from the selected entry. Example:
            // selected VEH with VEH typed stays disabled; typing V enables it.
            String actualAlias = txtAliasTablaAUsar.getText().trim();
            // A null selected alias counts as different, so any non-blank text enables the button.
            btnActualizarAliasTabla.setEnabled(!actualAlias.equals("") && (selAlias==null || !actualAlias.equals(selAlias)));
            // Panel de los enlaces entre tablas
            btnEditarEnlace.setEnabled(lstEnlacesTablas.getSelectedIndex() != -1);
            btnDelEnlace.setEnabled(btnEditarEnlace.isEnabled());
            // Panel de los campos a visualizar
            // Se habilita el añadir un campo a la lista de campos a usar si se ha seleccionado
            // algún elemento en la lista de campos disponibles
            btnAddCampo.setEnabled(lstCamposTabla.getSelectedIndex() != -1);
            // Se habilita la eliminación de un campo de la lista de campos a usar si se ha seleccionado
            // algún elemento en dicha lista
            int index = lstCamposConsulta.getSelectedIndex();
            btnDelCampo.setEnabled(index != -1);
            // El botón de subir un campo debe habilitarse si el elemento seleccionado 
            // en la lista de campos a visualizar no es el primero; análogamente para
            // el botón de bajar un campo, pero sólo hay que verificar que no sea el último
            btnCampoUp.setEnabled(index > 0);
            // Down is enabled only for a selected item that is not the last one; Up needs an index
            // above 0.
            btnCampoDown.setEnabled(index != -1 && index < lstCamposConsulta.getModel().getSize()-1);
            // Si el valor del alias en edición es diferente del alias almacenado 
            // del campo, el botón de actualizar el alias debe activarse
            DBField field = (DBField) lstCamposConsulta.getSelectedValue();
            actualAlias = txtAliasCampoConsulta.getText().trim();            
            // The field alias button lights up only when the typed alias differs from the field's
            // stored alias.
            btnActualizarAliasCampo.setEnabled(field != null && !actualAlias.equals(field.getAliasWithoutInvertedCommas()));
            // Panel para indicar la condición
            // La condición sólo puede incluirse si se ha indicado un campo determinado, el 
            // operador y, cuando el operador lo requiera, el valor
            index = cboCamposTabla.getSelectedIndex();
            // The operator and the typed value decide the add-condition button: with a value it
            // needs a field and an operator; without one it needs a field and a null-check
            // operator. Example: IGUAL with an empty value stays disabled; IS_NULL with an empty
            // value is enabled.
            EnumOperadores operador = (EnumOperadores) cboOperadores.getSelectedItem();
            String valor = (String) cboValores.getEditor().getItem();
            // The editor item is the typed text, so a value typed but not confirmed with Enter
            // already counts.
            if (valor != null && !valor.trim().equals("")){
                btnAddCondicion.setEnabled(index != -1 && operador != null && valor != null && !valor.equals(""));
            }else{
                // Hay operadores que no van a resultar acompañados de valores
                btnAddCondicion.setEnabled(index != -1 && (operador == EnumOperadores.IS_NOT_NULL || operador == EnumOperadores.IS_NULL));
            }
            // El botón para actualizar la lista de valores de un cámpo concreto debe
            // activarse si aún no se han recuperado los valores distintos almacenados
            // para el campo actual, se ha indicado el campo a emplear y se ha
            // establecido un operador que requiere un valor a emplear
            
            btnActualizarValores.setEnabled(!bValoresRecuperados 
                    && cboCamposTabla.getSelectedIndex() != -1
                    && operador != EnumOperadores.IS_NOT_NULL
                    && operador != EnumOperadores.IS_NULL);
            

            // El botón para limpiar el criterio de selección debe habilitarse cuando el campo de 
            // texto que contiene el criterio de selección no está vacío
            btnLimpiarCriterioSeleccion.setEnabled(!txtpCriterioSeleccion.getText().equals(""));
            // Panel de la ordenación de la consulta
            // Podrá añadirse un campo a la lista de campos a utilizar en la ordenación
            btnAddCampoOrden.setEnabled(lstCamposConsultaOrden.getSelectedIndex() != -1);
            // Same up, down and remove rules as the displayed-field list, applied to the order-by
            // list.
            index = lstCamposOrderBy.getSelectedIndex();
            btnDelCampoOrden.setEnabled(index != -1);        
            btnCampoOrdenUp.setEnabled(index > 0);
            btnCampoOrdenDown.setEnabled(index != -1 && index < lstCamposOrderBy.getModel().getSize()-1);
        }
        // Panel inferior (parte común a edición y visualización)
        // Se guarda la consulta si el usuario ha realizado alguna modificación en la
        // consulta actualmente cargada y se han indicado al menos una tabla y un campo
        // a visualizar
        
        boolean bCamposOblInformados = lstTablasConsulta.getModel().getSize() > 0 && lstCamposConsulta.getModel().getSize() > 0;

        // A table and a displayed field are required; beyond that, Save needs editing mode, a
        // stored query and the modified flag, since the last term reduces to bConsultaModificada
        // when modoEdicion is true.
        btnGuardar.setEnabled(!this.modoCreacion && this.modoEdicion && bCamposOblInformados && (!modoEdicion || bConsultaModificada));
        // La consulta podrá guardarse con un nombre diferente cuando se hayan informado
        // al menos una tabla y un campo a visualizar
        btnGuardarComo.setEnabled(this.modoEdicion && bCamposOblInformados);
        // Sin embargo, la consulta podrá ejecutarse cuando se hayan informado
        // al menos una tabla y un campo a visualizar
        btnEjecutar.setEnabled(bCamposOblInformados);
        // Preview and Run need only a table and a displayed field, so they also work in read-only
        // mode.
        btnVerSQL.setEnabled(bCamposOblInformados);
        
        // Text boxes, combos and radios follow the mode alone, overriding any selection-based
        // state set by earlier handlers.
        txtpCriterioSeleccion.setEnabled(this.modoEdicion); 
        cboCamposTabla.setEnabled(this.modoEdicion);  
        cboTablasConsulta.setEnabled(this.modoEdicion);  
        cboTablasConsulta2.setEnabled(this.modoEdicion);  
        cboOperadores.setEnabled(this.modoEdicion);  
        
        chkPublica.setEnabled(this.modoEdicion);        
        
        txtAliasTablaDisponible.setEnabled(this.modoEdicion);
        txtAliasTablaConsulta2.setEnabled(this.modoEdicion);
        txtAliasTablaAUsar.setEnabled(this.modoEdicion);
        
        txtAliasCampoConsulta.setEnabled(this.modoEdicion);

        optAscendente.setEnabled(this.modoEdicion);
        optDescendente.setEnabled(this.modoEdicion);        
    }
    
    
    /**
     * Entry point after construction: fills the available tables, obtains the query manager, then
     * creates an empty query or loads the given Feature, and refreshes the controls.
     */
    public void show(DBTables tablasDisponibles, Feature feat) {
    	try {
    		// Kept for loadUserQuery, which passes these tables to the manager when the stored
    		// query is built.
    		this.tablasDisponibles = tablasDisponibles;
            DefaultListModel listModel = (DefaultListModel) lstTablasDisponibles.getModel();
            listModel.removeAllElements();
            for (int i = 0; i < tablasDisponibles.getCount(); i++) {
                listModel.addElement(tablasDisponibles.get(i));
            }

            // Selecting the first available table enables Add at once and proposes its alias.
            if (listModel.size() > 0) lstTablasDisponibles.setSelectedIndex(0);
            // mgr is set before the query is created or loaded, because both steps call it.
            this.mgr =  this.swingManager.getManager().getUserQueryManager();
            // A new query takes its sort direction from the radio, which starts ascending.
            if (modoCreacion) {
            	this.userQuery = mgr.createUserQuery();
            	this.userQuery.setOrdenAscendente(this.optAscendente.isSelected());
            } else {
            	loadUserQuery(feat);	
            }
            // Refreshed again after a load, which has already refreshed once inside
            // informarVentanaConClase.
            activarPresentacion();
    	} catch(Exception e) {
    		// Any failure while loading is shown with this panel as parent, and the editor remains
    		// usable with whatever was filled so far.
    		JOptionPane.showMessageDialog(this, e.getMessage(), WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
    	}
    }

    /**
     * Proposes a table alias: the initials of words separated by '_', '-' or spaces, otherwise the
     * first three letters, plus a number when taken. Examples: PILONES_ILUMINACION gives PI and
     * VEHICULOS gives VEH; if VEH is used, VEH2, then VEH3.
     */
    private String getPropuestaAliasTabla(DBTable table) {
        if (table == null) return "";
        String tableName = null;
        StringBuffer alias = new StringBuffer();
                
        // Si el nombre de la tabla separa las palabras con '_' (por ejemplo, PILONES_ILUMINACION)
        // se toman las iniciales de cada palabra; en otro caso, los tres primeros caracteres
        tableName = table.getNameWithoutInvertedCommas().replace('-','_');
        // Spaces inside the name also become separators once the ends are trimmed. Example: zona
        // norte-sur gives zns.
        tableName = tableName.trim().replace(' ', '_');
        
        // Si no se ha encontrado ningún carácter '_' en el nombre de la tabla
        if(tableName.indexOf('_') == -1){
	        // Names shorter than three characters are used whole, so AB stays AB.
	        if (tableName.length() >= 3){
	        	alias.append(tableName.substring(0, 3));
	        }else{
	        	alias.append(tableName);
	        }
        }else{
        	// Empty pieces from doubled separators are skipped, so A__B gives AB.
        	String[] partes = tableName.split("_");
        	for (int i = 0 ; i < partes.length ; i++){
        		if (!partes[i].trim().equals("")){
        			alias.append(partes[i].charAt(0));
        		}
        	}
        }
        // Suffixes start at 2 and grow until free, compared the same way as isAliasTablaLibre.
        if (!isAliasTablaLibre(alias.toString())) {
            int i = 2;
            while (!isAliasTablaLibre(alias.toString() + i)) i++;
            alias.append(i);
        }
        return alias.toString();
    }    
    

    /**
     * Public hook that only refreshes the controls.
     */
    public void textChanged(ChangeEvent evt) {
        activarPresentacion();
    }
    
    /**
     * Refreshes both read-only alias boxes after a rename, because the combos still show the same
     * table objects.
     */
    private void actualizarTextBoxesAliasTabla() {
        DBTable table = (DBTable) cboTablasConsulta.getSelectedItem();
        txtAliasTablaConsulta.setText(table == null ? "" : table.getAliasWithoutInvertedCommas());
        table = (DBTable) cboTablasConsulta2.getSelectedItem();
        txtAliasTablaConsulta2.setText(table == null ? "" : table.getAliasWithoutInvertedCommas());
    }    
    
    /**
     * Rebuilds the operator list for the chosen field's type and tries to keep the previous
     * operator; null checks are always offered last.
     */
    private void actualizarComboOperadores() {
        // Los operadores 'mayor que', 'menor que'... no se activarán cuando
        // se trate de un campo de tipo cadena o booleano
        DBField field = (DBField) cboCamposTabla.getSelectedItem();
        // With no field, the combo keeps its current operators.
        if (field == null) return;
        // Remembered before the combo is emptied, which also clears its selection.
        EnumOperadores lastOperador = (EnumOperadores) cboOperadores.getSelectedItem();
        cboOperadores.removeAllItems();
        cboOperadores.addItem(EnumOperadores.IGUAL);
        cboOperadores.addItem(EnumOperadores.DISTINTO);
        // Types other than text and boolean get the four comparison operators; text gets LIKE
        // instead; boolean gets only equality, inequality and null checks.
        if (!(field.getTipoResumido() == EnumTipoDatoResumido.CARACTER || field.getTipoResumido() == EnumTipoDatoResumido.BOOLEANO)){
            cboOperadores.addItem(EnumOperadores.MAYOR_O_IGUAL);
            cboOperadores.addItem(EnumOperadores.MAYOR);
            cboOperadores.addItem(EnumOperadores.MENOR_O_IGUAL);
            cboOperadores.addItem(EnumOperadores.MENOR);
        } else if (field.getTipoResumido() ==EnumTipoDatoResumido.CARACTER){
            // Se trata de un campo de texto, por lo que se le añadirá el operador LIKE
            cboOperadores.addItem(EnumOperadores.LIKE);
        }
        cboOperadores.addItem(EnumOperadores.IS_NULL);
        cboOperadores.addItem(EnumOperadores.IS_NOT_NULL);
        // If the previous operator is not offered for the new type, the selection stays on the
        // first entry, IGUAL, which the first addItem selected, or is forced there by the fallback
        // below.
        cboOperadores.setSelectedItem(lastOperador);
        if (cboOperadores.getSelectedIndex() == -1 && cboOperadores.getModel().getSize() > 0)
            cboOperadores.setSelectedIndex(0);
    }
         
        
        
    /**
     * Fills the combo with the distinct values of a field read from the database, as strings;
     * booleans skip the query and get false and true.
     */
    private void loadDistinctValues(DBField field, JComboBox combo) {
        boolean bCerrarConexionBD = false;
        FeatureStore features = null;
        FeatureSet featureSet = null;
        DisposableIterator it = null;
        try {        
            // A null field returns before the combo is cleared; the finally block still runs and
            // finds nothing to release.
            if (field == null) return;
            combo.removeAllItems();
            // Se realiza una consulta para obtener los valores únicos del campo seleccionado; 
            // si se trata de un campo de tipo BOOLEAN no se realizará la consulta explicada sino que 
            // el campo sólo puede tomar los valores TRUE o FALSE 
            if (field.getTipoResumido() == EnumTipoDatoResumido.BOOLEANO) {
                // Boolean fields get the two literals directly, and the return still passes
                // through the finally block.
                combo.addItem("false");
                combo.addItem("true");
                return;
            }
            // Si se trata de un campo de tipo fecha u hora, sólo interesarán las partes de la fecha y la hora respectivamente
            // que sean relevantes para la base de datos. Por ejemplo, habrá tipos de datos TIMESTAMP
            // que aunque tengan información de las horas, los cálculos que se realicen con ellos, sólo 
            // tengan en cuenta la parte de la fecha
            EnumTipoDatoResumido tipoResumido = field.getTipoResumido();
            String selectedField = null;
            if (tipoResumido == EnumTipoDatoResumido.FECHA) {
                selectedField = "to_char(" + field.getName() + ", 'DD/MM/YYYY')";
            } else if (tipoResumido == EnumTipoDatoResumido.HORA) {
                selectedField = "to_char(" + field.getName() + ", 'HH24:MI:SS')";
            } else if (tipoResumido == EnumTipoDatoResumido.TIMESTAMP) {
                selectedField = "to_char(" + field.getName() + ", 'DD/MM/YYYY HH24:MI:SS')";
            } else {
                selectedField = field.getName();
            }
            
			// The column is named valores so ORDER BY can sort the distinct values; the table is
			// given by its full name.
			String sql = "SELECT DISTINCT(" + selectedField + ") as valores " +
    	    		"FROM " + field.getTable().getFullName() + " " +
    	    		"ORDER BY valores";
			AccidentRateManager manager = this.swingManager.getManager();
			manager = this.swingManager.getManager() ;
			// The store is opened on the accident data source with this ad hoc SQL.
			features = manager.getFeatureStore("accidentes", field.getTable().getFullName(), sql);
            bCerrarConexionBD = true;
            featureSet = features.getFeatureSet();
            // The fast iterator is disposed in the finally block together with the set and the
            // store.
            it = featureSet.fastIterator();
            int rows = (int)(featureSet.getSize()) ;
            List data = new ArrayList() ;
            Feature feat = null ;
            while (it.hasNext()){
            	feat = (Feature) it.next();
            	// Only the first column, the single selected value, is read from each row.
            	combo.addItem(feat.getString(0));
            }

        } catch(Exception e) {
        	// Errors are printed and shown; the combo keeps any values already added.
        	e.printStackTrace() ; 
            JOptionPane.showMessageDialog(moDialog, e.getMessage(), WINDOW_TITLE, JOptionPane.ERROR_MESSAGE);
        } finally {
            // Resources are released in reverse order of creation, each only if it was obtained.
            if (it != null) it.dispose();
            if (featureSet != null) featureSet.dispose();
            if (features != null) features.dispose();
        }
    }    
    
    
    
    /**
     * Components created in initComponents; handlers reach them through these fields.
     */
    private javax.swing.ButtonGroup btnGroupOrden;
    private javax.swing.ButtonGroup btnGroupRelacion;
    private javax.swing.JButton btnActualizarAliasCampo;
    private javax.swing.JButton btnActualizarAliasTabla;
    private javax.swing.JButton btnActualizarValores;
    private javax.swing.JButton btnAddCampo;
    private javax.swing.JButton btnAddCampoOrden;
    private javax.swing.JButton btnAddCondicion;
    private javax.swing.JButton btnAddTabla;
    private javax.swing.JButton btnCampoDown;
    private javax.swing.JButton btnCampoOrdenDown;
    private javax.swing.JButton btnCampoOrdenUp;
    private javax.swing.JButton btnCampoUp;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDelCampo;
    private javax.swing.JButton btnDelCampoOrden;
    private javax.swing.JButton btnDelEnlace;
    private javax.swing.JButton btnDelTabla;
    private javax.swing.JButton btnEditarEnlace;
    private javax.swing.JButton btnEjecutar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnGuardarComo;
    private javax.swing.JButton btnLimpiarCriterioSeleccion;
    private javax.swing.JButton btnVerSQL;
    private javax.swing.JComboBox cboCamposTabla;
    private javax.swing.JComboBox cboOperadores;
    private javax.swing.JComboBox cboTablasConsulta;
    private javax.swing.JComboBox cboTablasConsulta2;
    private javax.swing.JComboBox cboValores;
    private javax.swing.JCheckBox chkPublica;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lblAliasCampoConsulta;
    private javax.swing.JLabel lblAliasTablasAUsar;
    private javax.swing.JLabel lblAliasTablasDisponibles;
    private javax.swing.JLabel lblCampos;
    private javax.swing.JLabel lblCamposAVisualizar;
    private javax.swing.JLabel lblCamposConsulta;
    private javax.swing.JLabel lblCamposTabla;
    private javax.swing.JLabel lblHueco2;
    private javax.swing.JLabel lblOperador;
    private javax.swing.JLabel lblOrdenarPor;
    private javax.swing.JLabel lblPasos;
    private javax.swing.JLabel lblTablasAUsar;
    private javax.swing.JLabel lblTablasDisponibles;
    private javax.swing.JLabel lblTablasUsadas;
    private javax.swing.JLabel lblTablasUsadas2;
    private javax.swing.JLabel lblValor;
    private javax.swing.JList lstCamposConsulta;
    private javax.swing.JList lstCamposConsultaOrden;
    private javax.swing.JList lstCamposOrderBy;
    private javax.swing.JList lstCamposTabla;
    private javax.swing.JList lstEnlacesTablas;
    private javax.swing.JList lstTablasConsulta;
    private javax.swing.JList lstTablasConsultaAlias;
    private javax.swing.JList lstTablasDisponibles;
    private javax.swing.JRadioButton optAND;
    private javax.swing.JRadioButton optAscendente;
    private javax.swing.JRadioButton optDescendente;
    private javax.swing.JRadioButton optOR;
    private javax.swing.JPanel pnlCampos;
    private javax.swing.JPanel pnlCondicion;
    private javax.swing.JPanel pnlEnlaceTablas;
    private javax.swing.JPanel pnlOrden;
    private javax.swing.JPanel pnlPasos;
    private javax.swing.JPanel pnlTablas;
    private javax.swing.JScrollPane scpCamposConsulta;
    private javax.swing.JScrollPane scpCamposConsultaOrden;
    private javax.swing.JScrollPane scpCamposOrderBy;
    private javax.swing.JScrollPane scpCamposTabla;
    private javax.swing.JScrollPane scpCriterioSeleccion;
    private javax.swing.JScrollPane scpEnlacesTablas;
    private javax.swing.JScrollPane scpTablasConsulta;
    private javax.swing.JScrollPane scpTablasConsultaAlias;
    private javax.swing.JScrollPane scpTablasDisponibles;
    private javax.swing.JPanel tabCampos;
    private javax.swing.JPanel tabCondicion;
    private javax.swing.JPanel tabOrden;
    private javax.swing.JTabbedPane tabPasos;
    private javax.swing.JPanel tabTablas;
    private javax.swing.JTextField txtAliasCampoConsulta;
    private javax.swing.JTextField txtAliasTablaAUsar;
    private javax.swing.JTextField txtAliasTablaConsulta;
    private javax.swing.JTextField txtAliasTablaConsulta2;
    private javax.swing.JTextField txtAliasTablaDisponible;
    private javax.swing.JTextPane txtpCriterioSeleccion;   
	/**
	 * Window that shows this panel, given through setDialog; closeUserQueryEditorUI hides its
	 * component, so it must be set before a save can finish.
	 */
	private Dialog dialog;

	/**
	 * Must be called by whoever opens the editor, before any save completes.
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog ;		
	}

	/**
	 * Hides the editor's window and then asks the controller to refresh its data; persistUserQuery
	 * calls it after a successful save.
	 */
	public void closeUserQueryEditorUI() {
		this.dialog.asJComponent().setVisible(false);
		// The refresh runs after hiding, so the controller's view updates with the saved query.
		this.parentPanel.updateSQLData();
	}
    
}

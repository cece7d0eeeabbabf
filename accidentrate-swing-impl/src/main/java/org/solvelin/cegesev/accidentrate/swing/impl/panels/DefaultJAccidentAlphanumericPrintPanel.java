/*
 * Lets the user pick which of thirteen statistics sub-reports to include in an accident report,
 * records that choice in the database, and opens the report with the totals it needs. The
 * constructor resolves the sub-report directory and turns the optional filter into a WHERE clause,
 * then builds a bordered panel with a label followed by checkboxes that all start selected. On
 * printing, each selected checkbox becomes an informe_estadisticas row tagged with one shared
 * code, and its position among the panel's components becomes its order value. The count and
 * victim-sum queries run only when a checkbox of the matching kind is selected. The code, filter,
 * directory and totals are then handed to the report manager.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.ReportManager;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.ResourceFiles;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dispose.DisposableIterator;

public class DefaultJAccidentAlphanumericPrintPanel extends JPanel implements
		ItemListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The schema and table names are passed to the manager's getFeatureStore both when the
	 * selection rows are inserted and when the count and victim-sum queries run.
	 */
	private static final String INFORME_ESTADISTICA_TABLE = "informe_estadisticas";
	private static final String INFORME_ESTADISTICA_SCHEMA = "accidentes";

	private final String WINDOW_TITLE = "tit_EstadisticasSubinformesSeleccionUI";
	private boolean bVentanaCargada = false;
	/**
	 * Directorio con los subinformes
	 */
	private String subreportDir = null;
	/**
	 * Clausula where si es necesario filtrar la información que se va a
	 * representar
	 */
	private String whereClause = null;

	/**
	 * Sentencia FROM básica + JOIN para obtener la información de los elementos cuando es necesario
	 */
	public static final String SQL_FROM_BASE =
		"FROM ((((((((((accidentes.accidentes_vista a " +
		"LEFT JOIN accidentes.valores_sentido vs ON a.sentido = vs.id) " +
		"LEFT JOIN accidentes.valores_dia vd ON a.dia = vd.id) " +
		"LEFT JOIN accidentes.valores_zona vz ON a.zona = vz.id) " +
		"LEFT JOIN accidentes.valores_caracteristica vc ON a.caracteristica = vc.id) " +
		"LEFT JOIN accidentes.valores_tipo_accidente vt ON a.tipo_accidente = vt.id) " +
		"LEFT JOIN accidentes.valores_subtipo_accidente vsa " +
		"ON a.tipo_accidente = vsa.idtipo AND a.subtipo_accidente = vsa.idsubtipo) " +
		"LEFT JOIN accidentes.valores_superficie vsup ON a.superficie = vsup.id) " +

		"LEFT JOIN accidentes.valores_luminosidad vl ON a.luminosidad = vl.id) " +
		"LEFT JOIN accidentes.valores_factores_atmosfericos vfa ON a.factores_atmosfericos = vfa.id) " +
		"LEFT JOIN accidentes.valores_otras_circunstancias voc ON a.otras_circunstancias = voc.id) " +
		"LEFT JOIN accidentes.valores_titularidad vtit ON a.titularidad = vtit.id ";

	/**
	 * Sentencia SQL para contar el número de accidentes de la consulta actual de accidentes
	 */
	private final String SQL_SELECT_COUNT_ACCIDENTES =
		"SELECT count(*) " +
		"FROM ((((((((((accidentes.accidentes_vista a " +
		"LEFT JOIN accidentes.valores_sentido vs ON a.sentido = vs.id) " +
		"LEFT JOIN accidentes.valores_dia vd ON a.dia = vd.id) " +
		"LEFT JOIN accidentes.valores_zona vz ON a.zona = vz.id) " +
		"LEFT JOIN accidentes.valores_caracteristica vc ON a.caracteristica = vc.id) " +
		"LEFT JOIN accidentes.valores_tipo_accidente vt ON a.tipo_accidente = vt.id) " +
		"LEFT JOIN accidentes.valores_subtipo_accidente vsa " +
		"ON a.tipo_accidente = vsa.idtipo AND a.subtipo_accidente = vsa.idsubtipo) " +
		"LEFT JOIN accidentes.valores_superficie vsup ON a.superficie = vsup.id) " +
		"LEFT JOIN accidentes.valores_luminosidad vl ON a.luminosidad = vl.id) " +
		"LEFT JOIN accidentes.valores_factores_atmosfericos vfa ON a.factores_atmosfericos = vfa.id) " +
		"LEFT JOIN accidentes.valores_otras_circunstancias voc ON a.otras_circunstancias = voc.id) " +
		"LEFT JOIN accidentes.valores_titularidad vtit ON a.titularidad = vtit.id ";
	/**
	 * Sentencia SQL para obtener el número total de victimas de la consulta actual de accidentes
	 */
	private final String SQL_SELECT_TOTAL_VICTIMAS =
		"SELECT (Sum(muertos) + Sum(her_leves) + Sum(her_graves)) as total_victimas " +
		"FROM ((((((((((accidentes.accidentes_vista a " +
		"LEFT JOIN accidentes.valores_sentido vs ON a.sentido = vs.id) " +
		"LEFT JOIN accidentes.valores_dia vd ON a.dia = vd.id) " +
		"LEFT JOIN accidentes.valores_zona vz ON a.zona = vz.id) " +
		"LEFT JOIN accidentes.valores_caracteristica vc ON a.caracteristica = vc.id) " +
		"LEFT JOIN accidentes.valores_tipo_accidente vt ON a.tipo_accidente = vt.id) " +
		"LEFT JOIN accidentes.valores_subtipo_accidente vsa " +
		"ON a.tipo_accidente = vsa.idtipo AND a.subtipo_accidente = vsa.idsubtipo) " +
		"LEFT JOIN accidentes.valores_superficie vsup ON a.superficie = vsup.id) " +
		"LEFT JOIN accidentes.valores_luminosidad vl ON a.luminosidad = vl.id) " +
		"LEFT JOIN accidentes.valores_factores_atmosfericos vfa ON a.factores_atmosfericos = vfa.id) " +
		"LEFT JOIN accidentes.valores_otras_circunstancias voc ON a.otras_circunstancias = voc.id) " +
		"LEFT JOIN accidentes.valores_titularidad vtit ON a.titularidad = vtit.id ";

	/**
	 * Sentencia SQL para limpiar los datos insertados previamente en la tabla de informe de estadísticas
	 */
	private final String SQL_DELETE_INFORME_ESTADISTICAS_INFO =
		"DELETE FROM accidentes.informe_estadisticas WHERE codigo = ?";
	/**
	 * Sentencia SQL para insertar datos en la tabla de informe de estadísticas
	 */
	private final String SQL_INSERT_INFORME_ESTADISTICAS_INFO =
		"INSERT INTO accidentes.informe_estadisticas (codigo, orden, idinforme) VALUES (?, ?, ?)";

	/**
	 * Created once by getPnlSubInformes. The print code reads its components to find the selected
	 * checkboxes and to number them.
	 */
	private JPanel pnlSubInformes = null;
	private JButton btnImprimir = null;
	private JButton btnCancelar = null;
	private JLabel lblMensaje = null;

	/**
	 * Each checkbox starts selected and registers this panel as its item listener. Its component
	 * name becomes the idinforme column value, and checkBoxTipoActivado searches that name for a
	 * keyword.
	 */
	private JCheckBox chkDistAccidentalidadxAnyo = null;
	private JCheckBox chkDistAccidentalidadxCaracteristica = null;
	private JCheckBox chkDistAccidentalidadxConsecuencias = null;
	private JCheckBox chkDistAccidentalidadxDia = null;
	private JCheckBox chkDistAccidentalidadxFactoresAtm = null;
	private JCheckBox chkDistAccidentalidadxFuncionalidad = null;
	private JCheckBox chkDistAccidentalidadxHora = null;
	private JCheckBox chkDistAccidentalidadxLuminosidad = null;
	private JCheckBox chkDistAccidentalidadxMes = null;
	private JCheckBox chkDistAccidentalidadxOtrasCircunstancias = null;
	private JCheckBox chkDistAccidentalidadxSuperficie = null;
	private JCheckBox chkDistVictimasxAnyo = null;
	private JCheckBox chkDistVictimasxMes = null;
	private AccidentRateSwingManager swingManager = AccidentRateSwingLocator.getSwingManager();
	
	/**
	 * Java runs field initializers in declaration order, so swingManager is already set when this
	 * line calls it. Moving this field above swingManager would leave swingManager null here.
	 */
	private AccidentRateManager manager = swingManager.getManager();

	/**
	 * Crea el panel; sql es el filtro opcional que se aplicará al informe
	 */
	public DefaultJAccidentAlphanumericPrintPanel(String sql) {
		// The fields must be set before initialize and setTranslation run.
		super();
		// The class loader looks up the informes/accidentes resource directory. Its absolute path
		// ends with a separator, so the SUBREPORT_DIR parameter is a directory prefix.
		this.subreportDir = getFileFromPath(File.separator + "informes"
				+ File.separator + "accidentes").getAbsolutePath()
				+ File.separator;
		// A null, empty or whitespace-only filter leaves whereClause null, and the totals then run
		// unfiltered. A filter such as anyo = 2020 becomes "where anyo = 2020", which is appended
		// to the count queries and also passed as WHERE_CLAUSE.
		if (!StringUtils.isBlank(sql)) {
			this.whereClause = "where " + sql;
		}
		// initialize builds pnlSubInformes, which every later print, selection and total check
		// reads through getComponents.
		initialize();
		setTranslation();
	}
	
	/**
	 * ClassLoader.getResource returns null when the path is not on the classpath. The URL, or that
	 * null, goes to ResourceFiles.toFile as it is.
	 */
	private File getFileFromPath(String path) {
		URL config = getClass().getClassLoader().getResource(path);
		return ResourceFiles.toFile(config);
	}


	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {

        // Only gridBagConstraints1 is passed to add in this method. That places the sub-report
        // panel in row 0, spanning two columns, filling both ways, with a 10-pixel margin on three
        // sides.
        GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
        gridBagConstraints20.gridx = 1;
        gridBagConstraints20.anchor = GridBagConstraints.EAST;
        gridBagConstraints20.insets = new java.awt.Insets(0,0,10,10);
        gridBagConstraints20.gridy = 1;
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.weightx = 1.0D;
        gridBagConstraints10.anchor = GridBagConstraints.EAST;
        gridBagConstraints10.insets = new java.awt.Insets(0,0,10,6);
        gridBagConstraints10.gridy = 1;
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new java.awt.Insets(10,10,6,10);
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.gridy = 0;
        // The panel asks for a fixed 551 by 236 size and lays out its child with a GridBagLayout.
        this.setSize(551, 236);
		this.setLayout(new GridBagLayout());
        this.add(getPnlSubInformes(), gridBagConstraints1);

	}

	/**
	 * This method initializes pnlSubInformes
	 *
	 * @return javax.swing.JPanel
	 */
    private JPanel getPnlSubInformes() {
        // Lazy creation: the first call builds the panel and its children, and later calls return
        // the same instance. Without the null check, a second call would build a new panel, and
        // the print code would read checkboxes the user never saw.
        if (pnlSubInformes == null) {
            // Grid plan: the label spans both columns in row 0. The first seven checkboxes go in
            // column 0, rows 1 to 7, with a 15-pixel left inset. The last six go in column 1, rows
            // 1 to 6, with a 10-pixel left inset.
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 1;
            gridBagConstraints31.anchor = GridBagConstraints.WEST;
            gridBagConstraints31.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints31.gridy = 6;
            GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
            gridBagConstraints30.gridx = 1;
            gridBagConstraints30.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints30.anchor = GridBagConstraints.WEST;
            gridBagConstraints30.gridy = 5;
            GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
            gridBagConstraints29.gridx = 1;
            gridBagConstraints29.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints29.anchor = GridBagConstraints.WEST;
            gridBagConstraints29.gridy = 4;
            GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
            gridBagConstraints28.gridx = 1;
            gridBagConstraints28.anchor = GridBagConstraints.WEST;
            gridBagConstraints28.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints28.gridy = 3;
            GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
            gridBagConstraints27.gridx = 1;
            gridBagConstraints27.anchor = GridBagConstraints.WEST;
            gridBagConstraints27.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints27.gridy = 2;
            GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
            gridBagConstraints26.gridx = 1;
            gridBagConstraints26.anchor = GridBagConstraints.WEST;
            gridBagConstraints26.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints26.gridy = 1;
            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 0;
            gridBagConstraints25.anchor = GridBagConstraints.WEST;
            gridBagConstraints25.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints25.gridy = 7;
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 0;
            gridBagConstraints24.anchor = GridBagConstraints.WEST;
            gridBagConstraints24.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints24.gridy = 6;
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 0;
            gridBagConstraints23.anchor = GridBagConstraints.WEST;
            gridBagConstraints23.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints23.gridy = 5;
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.anchor = GridBagConstraints.WEST;
            gridBagConstraints22.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints22.gridy = 4;
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 0.0D;
            gridBagConstraints21.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.gridy = 3;
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 0;
            gridBagConstraints18.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints18.weightx = 0.0D;
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.gridy = 2;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.weightx = 0.0D;
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.insets = new java.awt.Insets(0,15,0,0);
            gridBagConstraints3.gridy = 1;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.gridy = 0;
            gridBagConstraints2.gridwidth = 2;
            gridBagConstraints2.fill = GridBagConstraints.NONE;
            gridBagConstraints2.weightx = 1.0;
            gridBagConstraints2.insets = new java.awt.Insets(6,6,6,0);
            // The label is added first, so it is component 0 and the checkboxes are components 1
            // to 13.
            lblMensaje = new JLabel();
            lblMensaje.setText("Seleccione qué datos desea mostrar en el informe:");
            pnlSubInformes = new JPanel();
            pnlSubInformes.setLayout(new GridBagLayout());
            pnlSubInformes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
            // The add order below fixes each checkbox's component index, and prepararDatosInforme
            // stores that index as orden. For example, the year checkbox is stored with orden 1
            // and the victims-by-month checkbox with orden 13. Reordering these calls changes the
            // stored order values.
            pnlSubInformes.add(lblMensaje, gridBagConstraints2);
            pnlSubInformes.add(getChkDistAccidentalidadxAnyo(), gridBagConstraints3);
            pnlSubInformes.add(getChkDistAccidentalidadxCaracteristica(), gridBagConstraints18);
            pnlSubInformes.add(getChkDistAccidentalidadxConsecuencias(), gridBagConstraints21);
            pnlSubInformes.add(getChkDistAccidentalidadxDia(), gridBagConstraints22);
            pnlSubInformes.add(getChkDistAccidentalidadxFactoresAtm(), gridBagConstraints23);
            pnlSubInformes.add(getChkDistAccidentalidadxFuncionalidad(), gridBagConstraints24);
            pnlSubInformes.add(getChkDistAccidentalidadxHora(), gridBagConstraints25);
            pnlSubInformes.add(getChkDistAccidentalidadxLuminosidad(), gridBagConstraints26);
            pnlSubInformes.add(getChkDistAccidentalidadxMes(), gridBagConstraints27);
            pnlSubInformes.add(getChkDistAccidentalidadxOtrasCircunstancias(), gridBagConstraints28);
            pnlSubInformes.add(getChkDistAccidentalidadxSuperficie(), gridBagConstraints29);
            pnlSubInformes.add(getChkDistVictimasxAnyo(), gridBagConstraints30);
            pnlSubInformes.add(getChkDistVictimasxMes(), gridBagConstraints31);
        }
        return pnlSubInformes;
    }

	/**
	 * This method initializes btnImprimir
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getBtnImprimir() {
		// Created lazily like the other controls. Its action starts the whole print sequence in
		// imprimirInformeEstadisticas.
		if (btnImprimir == null) {
			btnImprimir = new JButton();
			btnImprimir.setText("Imprimir");
			btnImprimir.setEnabled(true);
			btnImprimir.setPreferredSize(new java.awt.Dimension(80, 23));
			btnImprimir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					imprimirInformeEstadisticas();
				}
			});			
		}
		return btnImprimir;
	}


	/**
	 * This method initializes chkDistAccidentalidadxAnyo
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxAnyo() {
		// The name set here is the identifier written to idinforme. Its ACCIDENTALIDAD part makes
		// a selected box trigger the accident count.
		if (chkDistAccidentalidadxAnyo == null) {
			chkDistAccidentalidadxAnyo = new JCheckBox();
			chkDistAccidentalidadxAnyo.setText("Dist. accidentalidad x año");
			chkDistAccidentalidadxAnyo.setSelected(true);
			chkDistAccidentalidadxAnyo.setName("DIST_ACCIDENTALIDAD_X_ANYO");
			chkDistAccidentalidadxAnyo.addItemListener(this);
		}
		return chkDistAccidentalidadxAnyo;
	}

	/**
	 * This method initializes chkDistAccidentalidadxCaracteristica
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxCaracteristica() {
		// Selected by default like every other checkbox. Its name contains ACCIDENTALIDAD, so it
		// counts toward the accident-total check.
		if (chkDistAccidentalidadxCaracteristica == null) {
			chkDistAccidentalidadxCaracteristica = new JCheckBox();
			chkDistAccidentalidadxCaracteristica.setSelected(true);
			chkDistAccidentalidadxCaracteristica.setText("Dist. accidentalidad x característica de la carretera");
			chkDistAccidentalidadxCaracteristica.setName("DIST_ACCIDENTALIDAD_X_CARACTERISTICA");
			chkDistAccidentalidadxCaracteristica.addItemListener(this);
		}
		return chkDistAccidentalidadxCaracteristica;
	}

	/**
	 * This method initializes chkDistAccidentalidadxConsecuencias
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxConsecuencias() {
		// The name ends in CONSECUENCIA, singular, and that string is what gets stored as
		// idinforme.
		if (chkDistAccidentalidadxConsecuencias == null) {
			chkDistAccidentalidadxConsecuencias = new JCheckBox();
			chkDistAccidentalidadxConsecuencias.setSelected(true);
			chkDistAccidentalidadxConsecuencias.setText("Dist. accidentalidad x consecuencias del accidente");
			chkDistAccidentalidadxConsecuencias.setName("DIST_ACCIDENTALIDAD_X_CONSECUENCIA");
			chkDistAccidentalidadxConsecuencias.addItemListener(this);
		}
		return chkDistAccidentalidadxConsecuencias;
	}

	/**
	 * This method initializes chkDistAccidentalidadxDia
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxDia() {
		// Like the other ACCIDENTALIDAD boxes, selecting it makes the accident count run.
		if (chkDistAccidentalidadxDia == null) {
			chkDistAccidentalidadxDia = new JCheckBox();
			chkDistAccidentalidadxDia.setSelected(true);
			chkDistAccidentalidadxDia.setText("Dist. accidentalidad x día de la semana");
			chkDistAccidentalidadxDia.setName("DIST_ACCIDENTALIDAD_X_DIA");
			chkDistAccidentalidadxDia.addItemListener(this);
		}
		return chkDistAccidentalidadxDia;
	}

	/**
	 * This method initializes chkDistAccidentalidadxFactoresAtm
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxFactoresAtm() {
		// The long name is stored unchanged as idinforme for this sub-report.
		if (chkDistAccidentalidadxFactoresAtm == null) {
			chkDistAccidentalidadxFactoresAtm = new JCheckBox();
			chkDistAccidentalidadxFactoresAtm.setSelected(true);
			chkDistAccidentalidadxFactoresAtm.setText("Dist. accidentalidad x factores atmosféricos");
			chkDistAccidentalidadxFactoresAtm.setName("DIST_ACCIDENTALIDAD_X_FACTORES_ATMOSFERICOS");
			chkDistAccidentalidadxFactoresAtm.addItemListener(this);
		}
		return chkDistAccidentalidadxFactoresAtm;
	}

	/**
	 * This method initializes chkDistAccidentalidadxFuncionalidad
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxFuncionalidad() {
		// Its name marks it as an accident-distribution box for the total checks.
		if (chkDistAccidentalidadxFuncionalidad == null) {
			chkDistAccidentalidadxFuncionalidad = new JCheckBox();
			chkDistAccidentalidadxFuncionalidad.setSelected(true);
			chkDistAccidentalidadxFuncionalidad.setText("Dist. accidentalidad x funcionalidad");
			chkDistAccidentalidadxFuncionalidad.setName("DIST_ACCIDENTALIDAD_X_FUNCIONALIDAD");
			chkDistAccidentalidadxFuncionalidad.addItemListener(this);
		}
		return chkDistAccidentalidadxFuncionalidad;
	}

	/**
	 * This method initializes chkDistAccidentalidadxHora
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxHora() {
		// Last box in the left column, row 7, so its component index and stored orden are 7.
		if (chkDistAccidentalidadxHora == null) {
			chkDistAccidentalidadxHora = new JCheckBox();
			chkDistAccidentalidadxHora.setSelected(true);
			chkDistAccidentalidadxHora.setText("Dist. accidentalidad x hora");
			chkDistAccidentalidadxHora.setName("DIST_ACCIDENTALIDAD_X_HORA");
			chkDistAccidentalidadxHora.addItemListener(this);
		}
		return chkDistAccidentalidadxHora;
	}

	/**
	 * This method initializes chkDistAccidentalidadxLuminosidad
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxLuminosidad() {
		// First box in the right column, row 1. Its component index, and so its orden, is 8.
		if (chkDistAccidentalidadxLuminosidad == null) {
			chkDistAccidentalidadxLuminosidad = new JCheckBox();
			chkDistAccidentalidadxLuminosidad.setSelected(true);
			chkDistAccidentalidadxLuminosidad.setText("Dist. accidentalidad x luminosidad");
			chkDistAccidentalidadxLuminosidad.setName("DIST_ACCIDENTALIDAD_X_LUMINOSIDAD");
			chkDistAccidentalidadxLuminosidad.addItemListener(this);
		}
		return chkDistAccidentalidadxLuminosidad;
	}

	/**
	 * This method initializes chkDistAccidentalidadxMes
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxMes() {
		// Its name contains ACCIDENTALIDAD, so it counts toward the accident-total check.
		if (chkDistAccidentalidadxMes == null) {
			chkDistAccidentalidadxMes = new JCheckBox();
			chkDistAccidentalidadxMes.setSelected(true);
			chkDistAccidentalidadxMes.setText("Dist. accidentalidad x mes");
			chkDistAccidentalidadxMes.setName("DIST_ACCIDENTALIDAD_X_MES");
			chkDistAccidentalidadxMes.addItemListener(this);
		}
		return chkDistAccidentalidadxMes;
	}

	/**
	 * This method initializes chkDistAccidentalidadxOtrasCircunstancias
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxOtrasCircunstancias() {
		// Its name contains ACCIDENTALIDAD, so selecting it triggers the accident count.
		if (chkDistAccidentalidadxOtrasCircunstancias == null) {
			chkDistAccidentalidadxOtrasCircunstancias = new JCheckBox();
			chkDistAccidentalidadxOtrasCircunstancias.setSelected(true);
			chkDistAccidentalidadxOtrasCircunstancias.setText("Dist. accidentalidad x otras circunstancias");
			chkDistAccidentalidadxOtrasCircunstancias.setName("DIST_ACCIDENTALIDAD_X_OTRAS_CIRCUNSTANCIAS");
			chkDistAccidentalidadxOtrasCircunstancias.addItemListener(this);
		}
		return chkDistAccidentalidadxOtrasCircunstancias;
	}

	/**
	 * This method initializes chkDistAccidentalidadxSuperficie
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistAccidentalidadxSuperficie() {
		// Last of the eleven ACCIDENTALIDAD boxes. The next two are the only ones whose names
		// contain VICTIMAS.
		if (chkDistAccidentalidadxSuperficie == null) {
			chkDistAccidentalidadxSuperficie = new JCheckBox();
			chkDistAccidentalidadxSuperficie.setSelected(true);
			chkDistAccidentalidadxSuperficie.setText("Dist. accidentalidad x superficie");
			chkDistAccidentalidadxSuperficie.setName("DIST_ACCIDENTALIDAD_X_SUPERFICIE");
			chkDistAccidentalidadxSuperficie.addItemListener(this);
		}
		return chkDistAccidentalidadxSuperficie;
	}

	/**
	 * This method initializes chkDistVictimasxAnyo
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistVictimasxAnyo() {
		// Its VICTIMAS name makes a selected box trigger the victim-sum query.
		if (chkDistVictimasxAnyo == null) {
			chkDistVictimasxAnyo = new JCheckBox();
			chkDistVictimasxAnyo.setSelected(true);
			chkDistVictimasxAnyo.setText("Dist. víctimas x año");
			chkDistVictimasxAnyo.setName("DIST_VICTIMAS_X_ANYO");
			chkDistVictimasxAnyo.addItemListener(this);
		}
		return chkDistVictimasxAnyo;
	}

	/**
	 * This method initializes chkDistVictimasxMes
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkDistVictimasxMes() {
		// Its VICTIMAS name makes a selected box trigger the victim-sum query. Being added last,
		// it gets orden 13.
		if (chkDistVictimasxMes == null) {
			chkDistVictimasxMes = new JCheckBox();
			chkDistVictimasxMes.setSelected(true);
			chkDistVictimasxMes.setText("Dist. víctimas x mes");
			chkDistVictimasxMes.setName("DIST_VICTIMAS_X_MES");
			chkDistVictimasxMes.addItemListener(this);
		}
		return chkDistVictimasxMes;
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		// Every checkbox fires this on toggle. The print button is enabled only while at least one
		// box is selected. The null check skips the update while the button has not been created.
		if (btnImprimir != null) {
			btnImprimir.setEnabled(hayDatosSeleccionados());
		}
	}

	/**
	 * The steps run in this order: insert the selection rows, compute totals, show the report,
	 * then clean up in finally. Any exception is printed and shown to the user in an error dialog;
	 * the caller is not told that printing failed.
	 */
	public void imprimirInformeEstadisticas() {
		// If prepararDatosInforme throws, this stays null and the finally block skips
		// eliminarDatosInforme.
		String codigoInforme = null;
		try {
			// Insertar información necesaria para el informe
			codigoInforme = prepararDatosInforme();

			/*
			 * Establecer parámetros
			 */

			// Número total de accidentes en los datos
			long numTotalAccidentes = 0;
			// Only when at least one ACCIDENTALIDAD checkbox is selected. Otherwise
			// TOTAL_ACCIDENTES is passed as 0. For example, selecting only the victims-by-month
			// box skips the count query.
			if (incluirTotalAccidentes()) {
				numTotalAccidentes = getNumTotalAccidentes();
			}

			// Número total de victimas en los datos
			long numTotalVictimas = 0;
			// Only when a VICTIMAS checkbox is selected. Otherwise TOTAL_VICTIMAS stays 0 and the
			// sum query is not sent.
			if (incluirTotalVictimas()) {
				numTotalVictimas = getNumTotalVictimas();
			}

			// The parameter names are the keys the compiled report reads. WHERE_CLAUSE is null
			// when no filter was given, and CODIGO_INFORME identifies the rows inserted for this
			// print.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("SUBREPORT_DIR", subreportDir);
			params.put("WHERE_CLAUSE", whereClause);
			params.put("CODIGO_INFORME", codigoInforme);
			params.put("TOTAL_VICTIMAS", new Long(numTotalVictimas));
			params.put("TOTAL_ACCIDENTES", new Long(numTotalAccidentes));

			// Mostrar información
			ReportManager reportManager = swingManager.getReportManager();
			// The report is loaded from a classpath-style path relative to the report manager and
			// titled Estadisticas.
			reportManager.showReport("/accidentes/ACCIDENTES_ESTADISTICAS_V1.0.jasper", "Estadisticas", params);

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, ToolsLocator.getI18nManager().getTranslation("msg_error_report"),
					ToolsLocator.getI18nManager().getTranslation("Estadisticas"), JOptionPane.ERROR_MESSAGE);
		} finally {
			// Eliminar información insertada previamente
			if (codigoInforme != null) {
				eliminarDatosInforme(codigoInforme);
			}
		}
	}

	/**
	 * Prepara la información en la clase informe_estadísticas del esquema
	 * accidentes Esta información será usada en el informe posteriormente
	 *
	 * @return El código utilizado en la inserción de datos en el informe
	 * @throws SQLException
	 * @throws Exception
	 */
	private String prepararDatosInforme() throws SQLException, Exception {
		// The code ties together all rows inserted for one print. It is the current identity's ID,
		// or an empty string when that ID is null, then a space, then the current time to the
		// second in day/month/year-hour:minute:second form.
		String codigoInforme = null;
		PreparedStatement statement = null;
		boolean bCerrarConexion = false;

		// Código que identificará al informe
		String pattern = "dd/MM/yyyy-HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String dateStr = format.format(new Date());
		codigoInforme = ToolsLocator.getIdentityManager().getCurrentIdentity().getID();
		if (codigoInforme == null) {
			codigoInforme = "";
		}
		codigoInforme += " " + dateStr;

		// Insertar datos
		Component[] c = pnlSubInformes.getComponents();
		// The loop runs over every component of the sub-report panel. The label fails the
		// instanceof test, and so do unselected boxes, so each selected checkbox gets exactly one
		// row.
		for (int i = 0; i < c.length; i++) {
			if ((c[i] instanceof JCheckBox)) {
				if (((JCheckBox) c[i]).isSelected()) {
					// Insertar fila
					String codigo = codigoInforme;
					// orden is the component index, not a count of selected boxes. With only the
					// first and third checkboxes selected, the stored orders are 1 and 3.
					int orden = i;
					String idinforme = c[i].getName();
					// Single quotes in the code are doubled, so the SQL string literal stays
					// closed. idinforme is always one of the fixed names set in the checkbox
					// getters.
					String sql = "INSERT INTO accidentes.informe_estadisticas (codigo, orden, idinforme) VALUES ('" + codigo.replace("'", "''") + "', " + orden + ", '" + idinforme + "')";
					// The insert statement is passed to the manager through the getFeatureStore
					// overload that takes a boolean, and the returned store is not kept. Any
					// exception propagates to imprimirInformeEstadisticas.
					manager.getFeatureStore(INFORME_ESTADISTICA_SCHEMA, INFORME_ESTADISTICA_TABLE, sql, true);
				}
			}
		}



		return codigoInforme;
	}

	private void eliminarDatosInforme(String codigoInforme) {
		// No se hace nada
	}

	/**
	 * Consulta en la BB.DD y obtiene el número de accidentes de los datos de
	 * accidentes
	 *
	 * @return Número de accidentes en la tabla
	 * @throws SQLException
	 * @throws Exception
	 */
	private long getNumTotalAccidentes() throws SQLException, Exception {

		// The search's filter, if any, limits the count as it limits the report.
		String sql = SQL_SELECT_COUNT_ACCIDENTES + StringUtils.defaultString(whereClause);
		// Returns the single count value from the filtered joined query, or 0 when no row comes
		// back.
		return getTotalFromSQL(sql);
	}

	/**
	 * Consulta en la BB.DD y obtiene el número de víctimas de los datos de
	 * accidentes
	 *
	 * @return Número de víctimas en la tabla
	 * @throws SQLException
	 * @throws Exception
	 */
	private long getNumTotalVictimas() throws SQLException, Exception {

		// The sum adds deaths, light injuries and serious injuries across the filtered rows.
		// defaultString turns a null whereClause into an empty string, so the query then covers
		// the whole view.
		String sql = SQL_SELECT_TOTAL_VICTIMAS + StringUtils.defaultString(whereClause);
		return getTotalFromSQL(sql);
	}

	/**
	 * Ejecuta la sentencia SQL que se le pasa por parámetro. Se espera que la
	 * consulta devuelva un solo registro, cuyo primer valor es el que se
	 * devuelve; 0 si no hay registros
	 *
	 * @throws SQLException
	 * @throws Exception
	 */
	private long getTotalFromSQL(String sql) throws SQLException, Exception {

		// The query runs through the manager as a feature store, with the informe_estadisticas
		// schema and table names passed alongside. The store is created outside the try, so if
		// this call throws there is nothing to dispose.
		FeatureStore featStore = manager.getFeatureStore(INFORME_ESTADISTICA_SCHEMA, INFORME_ESTADISTICA_TABLE, sql);
		FeatureSet featSet = null;
		DisposableIterator rs = null;
		try {
			featSet = featStore.getFeatureSet();
			rs = featSet.fastIterator();
			// Only the first row is read. No row results in 0; a DataException is rethrown.
			if (rs.hasNext()) {
	            // The first column of the first row is read as an int and widened to long. Any
	            // further rows are ignored.
	            Feature feat = (Feature)rs.next();
	            return (new Integer(feat.getInt(0))).intValue();
	        }

		} catch (DataException e) {
			// Only DataException is caught here, and it is rethrown after printing. Other
			// exceptions also reach the caller, after the finally block has run.
			e.printStackTrace();
			throw e;
		} finally {
			// Disposal runs from the innermost resource to the outermost: iterator, then feature
			// set, then store. Each is checked for null because an earlier step may have failed
			// before assigning it.
			if (rs != null) {
				rs.dispose();
			}
			if (featSet != null) {
				featSet.dispose();
			}
			if (featStore != null) {
				featStore.dispose();
			}
		}

		// 0 is returned when the query had no row.
		return (new Integer(0)).intValue();
	}

	/**
	 * Comprueba si ha algún checkbox seleccionado
	 *
	 * @return true si hay algún checkbox seleccionado, falso en caso contrario
	 */
	private boolean hayDatosSeleccionados() {
		// Stops at the first selected checkbox. The label is never counted, so a panel with every
		// box cleared returns false.
		Component[] c = pnlSubInformes.getComponents();
		for (int i = 0; i < c.length; i++) {
			if ((c[i] instanceof JCheckBox)) {
				if (((JCheckBox) c[i]).isSelected()) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Determina si se debe incluir la información de víctimas en el informe
	 */
	private boolean incluirTotalVictimas() {
		// True when either of the two VICTIMAS checkboxes is selected.
		return checkBoxTipoActivado("VICTIMAS");
	}

	/**
	 * Determina si se debe incluir la información de accidentes en el informe
	 */
	private boolean incluirTotalAccidentes() {
		// True when any of the eleven checkboxes whose names contain ACCIDENTALIDAD is selected.
		return checkBoxTipoActivado("ACCIDENTALIDAD");
	}

	/**
	 * Comprueba si el checkbox correspondiente a la palabra clave tipo está
	 * activo
	 *
	 * @param palabraClave
	 *            Palabra a buscar en los nombres de los distintos checkboxes a
	 *            buscar
	 */
	private boolean checkBoxTipoActivado(String palabraClave) {
		// The match is a case-insensitive substring search over the names of selected checkboxes
		// only. For example, "victimas" matches DIST_VICTIMAS_X_ANYO, but nothing matches while
		// both victim boxes are cleared.
		Component[] c = pnlSubInformes.getComponents();
		for (int i = 0; i < c.length; i++) {
			if ((c[i] instanceof JCheckBox)) {
				if (((JCheckBox) c[i]).isSelected()) {
					if (c[i].getName().toUpperCase().indexOf(
							palabraClave.toUpperCase()) != -1) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Establece el literal del control
	 *
	 */
	private void setTranslation() {

	}
}

package org.solvelin.cegesev.accidentrate.swing.impl.xml;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.solvelin.cegesev.accidentrate.swing.impl.utils.FormLayoutFiller;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Form of the XML accident import: the XSD schema, the table of loaded XML files with the add
 * and remove buttons, the counters and the import options. The components are created by
 * initializePanel(), which XMLImportUI calls first thing in its constructor.
 */
public class XMLImportView extends JPanel {

	private static final long serialVersionUID = -5292946468713546128L;

	protected JLabel lblEsquema;
	protected JTextField txtEsquema;
	protected JButton btnSeleccionarXSD;
	protected JScrollPane scrFicherosXML;
	protected JTable grdFicherosXML;
	protected JButton btnAddFolder;
	protected JButton btnAddFile;
	protected JButton btnDelFile;
	protected JLabel lblNumFicheros;
	protected JLabel lblNumAccidentes;
	protected JLabel lblNumDisconformidades;
	protected JLabel lblNumAccidentesAImportar;
	protected JCheckBox chkGeocodificar;
	protected JButton btnImportsPrevios;
	protected JButton btnDisconformidades;

	/**
	 * Creates and lays out the components. Call it once: the constructor does not.
	 */
	protected void initializePanel() {
		I18nManager i18nManager = ToolsLocator.getI18nManager();

		lblEsquema = new JLabel(i18nManager.getTranslation("lbl_XMLImportUI_lblEsquema"));
		txtEsquema = new JTextField();
		btnSeleccionarXSD = new JButton();
		grdFicherosXML = new JTable();
		scrFicherosXML = new JScrollPane(grdFicherosXML);
		scrFicherosXML.setPreferredSize(new Dimension(700, 250));
		btnAddFolder = new JButton();
		btnAddFile = new JButton();
		btnDelFile = new JButton();
		lblNumFicheros = new JLabel(i18nManager.getTranslation("lbl_XMLImportUI_lblNumFicheros") + " 0");
		lblNumAccidentes = new JLabel(i18nManager.getTranslation("lbl_XMLImportUI_lblNumAccidentes") + " 0");
		lblNumDisconformidades = new JLabel(i18nManager.getTranslation("lbl_XMLImportUI_lblNumDisconformidades") + " 0");
		lblNumAccidentesAImportar = new JLabel(i18nManager.getTranslation("lbl_XMLImportUI_lblNumAccidentesAImportar") + " 0");
		chkGeocodificar = new JCheckBox();
		btnImportsPrevios = new JButton();
		btnDisconformidades = new JButton();

		// File buttons stacked on the right of the table.
		JPanel pnlBotones = new JPanel(new GridLayout(3, 1, 0, 4));
		pnlBotones.add(btnAddFolder);
		pnlBotones.add(btnAddFile);
		pnlBotones.add(btnDelFile);

		JPanel pnlContadores = new JPanel(new GridLayout(2, 2, 10, 4));
		pnlContadores.add(lblNumFicheros);
		pnlContadores.add(lblNumAccidentes);
		pnlContadores.add(lblNumDisconformidades);
		pnlContadores.add(lblNumAccidentesAImportar);

		JPanel pnlOpcionesImport = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
		pnlOpcionesImport.setBorder(new TitledBorder(i18nManager.getTranslation("lbl_XMLImportUI_pnlOpciones")));
		pnlOpcionesImport.add(chkGeocodificar);
		pnlOpcionesImport.add(btnImportsPrevios);
		pnlOpcionesImport.add(btnDisconformidades);

		// A 7-column by 9-row form in which column 4 and row 4 (the table) grow. Row 2 holds the
		// schema, row 4 the table with its buttons, row 6 the counters and row 8 the options.
		FormLayout formlayout1 =
		new FormLayout("FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:GROW(1.0),FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE",
		// rows
		"FILL:DEFAULT:NONE,CENTER:DEFAULT:NONE,FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:GROW(1.0),FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE");

		CellConstraints cc = new CellConstraints();
		this.setLayout(formlayout1);

		this.add(lblEsquema, cc.xy(2, 2));
		this.add(txtEsquema, cc.xy(4, 2));
		this.add(btnSeleccionarXSD, cc.xy(6, 2));
		this.add(scrFicherosXML, cc.xyw(2, 4, 3));
		this.add(pnlBotones, cc.xy(6, 4, CellConstraints.FILL, CellConstraints.TOP));
		this.add(pnlContadores, cc.xyw(2, 6, 5));
		this.add(pnlOpcionesImport, cc.xyw(2, 8, 5));

		FormLayoutFiller.addFillComponents(this, new int[] {1, 2, 3, 4, 5, 6, 7},
				new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
	}

}

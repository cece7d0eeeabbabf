package org.solvelin.cegesev.accidentrate.swing.impl.geocoding;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.solvelin.cegesev.accidentrate.swing.impl.utils.FormLayoutFiller;
import org.solvelin.fmap.dal.swing.impl.featuretable.FeatureTablePanel;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Form of the accident geocoding panel: a table of the accidents still without position and the
 * manual and automatic geocoding buttons. DefaultJAccidentGeocodingPanelController creates the
 * table (accidentTable) and adds it to jpanel1 at columns 2-5 of row 2.
 */
public class DefaultJAccidentGeocodingPanelView extends JPanel {

	private static final long serialVersionUID = 2950404757283180468L;

	protected I18nManager i18nManager;

	protected JPanel jpanel1;
	protected TitledBorder jpanel1TitledBorder;
	protected FeatureTablePanel accidentTable;
	protected JButton manualButton;
	protected JButton autoButton;

	public DefaultJAccidentGeocodingPanelView() {
		this.i18nManager = ToolsLocator.getI18nManager();
		createPanel();
	}

	private void createPanel() {
		jpanel1 = new JPanel();
		manualButton = new JButton(i18nManager.getTranslation("_geocode_manually"));
		autoButton = new JButton(i18nManager.getTranslation("_geocode_automatically"));

		// A 6-column by 5-row form in which column 2 and row 2 grow. Row 2, columns 2-5, is left
		// for the accidents table; the two buttons sit in row 4, right-aligned.
		FormLayout formlayout1 =
		new FormLayout("FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:GROW(1.0),"
				+ "FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:NONE"
				,
		// rows
		"FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:GROW(1.0),"
		+ "FILL:DEFAULT:NONE,"
		+ "CENTER:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE");

		CellConstraints cc = new CellConstraints();
		jpanel1.setLayout(formlayout1);

		jpanel1TitledBorder = new TitledBorder(i18nManager.getTranslation("_accidents_without_geometry"));
		jpanel1.setBorder(jpanel1TitledBorder);

		jpanel1.add(manualButton, cc.xy(3, 4));
		jpanel1.add(autoButton, cc.xy(5, 4));

		FormLayoutFiller.addFillComponents(jpanel1, new int[] {1, 2, 3, 4, 5, 6},
				new int[] {1, 2, 3, 4, 5});

		this.setLayout(new BorderLayout());
		this.add(jpanel1, BorderLayout.CENTER);
	}

}

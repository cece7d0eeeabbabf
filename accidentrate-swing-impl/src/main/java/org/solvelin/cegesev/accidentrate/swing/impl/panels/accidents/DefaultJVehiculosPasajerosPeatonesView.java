/*
 * Builds a two-column Swing panel with the vehicles list on the left and the pedestrians list on
 * the right. Each list sits in its own titled panel with a right-aligned button beneath it. Lists
 * and buttons are protected fields, and the lists start with empty models, so their contents must
 * be set from outside this class.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * The vehicles and the pedestrians of an accident side by side, each list with a button that
 * opens the selected item.
 */
public class DefaultJVehiculosPasajerosPeatonesView extends JPanel {

	private static final long serialVersionUID = 1L;

	protected JList vehiculosList;
	protected JButton consultarVehiculoButton;
	protected JList peatonesList;
	protected JButton consultarPeatonButton;
	protected JPanel pnlVehiculos;
	protected JPanel pnlPeatones;

	public DefaultJVehiculosPasajerosPeatonesView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		vehiculosList = new JList();
		consultarVehiculoButton = new JButton();
		peatonesList = new JList();
		consultarPeatonButton = new JButton();
		// BorderLayout lets each scrolled list take all the space left over after its button row
		// at SOUTH.
		pnlVehiculos = new JPanel(new BorderLayout());
		pnlPeatones = new JPanel(new BorderLayout());

		pnlVehiculos.add(new JScrollPane(vehiculosList), BorderLayout.CENTER);
		JPanel vehiculosButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		vehiculosButtons.add(consultarVehiculoButton);
		pnlVehiculos.add(vehiculosButtons, BorderLayout.SOUTH);

		pnlPeatones.add(new JScrollPane(peatonesList), BorderLayout.CENTER);
		JPanel peatonesButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		peatonesButtons.add(consultarPeatonButton);
		pnlPeatones.add(peatonesButtons, BorderLayout.SOUTH);

		// GridLayout(1, 2, 6, 6) gives the two panels equal widths with a 6-pixel gap between
		// them, and the empty border adds 6 pixels around both.
		setLayout(new GridLayout(1, 2, 6, 6));
		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		add(pnlVehiculos);
		add(pnlPeatones);
	}

	private void setTranslation() {
		I18nManager i18n = ToolsLocator.getI18nManager();
		pnlVehiculos.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Vehículos")));
		pnlPeatones.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), i18n.getTranslation("Peatones")));
		// Both buttons use the same key, so they always show the same translated text.
		consultarVehiculoButton.setText(i18n.getTranslation("Consultar"));
		consultarPeatonButton.setText(i18n.getTranslation("Consultar"));
	}
}

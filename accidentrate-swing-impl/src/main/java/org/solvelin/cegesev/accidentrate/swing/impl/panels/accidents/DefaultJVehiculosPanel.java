/*
 * Shows one vehicle feature as a single label reading brand, model and plate in brackets, with the
 * translated "sin_matricula" text in the brackets when the plate is blank. The constructor stores
 * the managers and the feature, calls insertData, then builds the label once, so later changes to
 * the feature do not reach the label.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

public class DefaultJVehiculosPanel extends JPanel {

	private static final long serialVersionUID = -5562193418036504146L;
	private AccidentRateSwingManager swingManager;
	private Feature vehiculo;
	private DataManager dataManager;	

	private I18nManager i18nManager;


	public DefaultJVehiculosPanel(AccidentRateSwingManager swingManager,
			Feature vehicle, boolean isReadOnly) {
		this.i18nManager = ToolsLocator.getI18nManager();		
		this.swingManager = swingManager;
		this.dataManager = DALLocator.getDataManager();
		this.vehiculo = vehicle;


		insertData();
		this.initializeComponents();

	}

	private void initializeComponents(){

		// Texto que enseña: Marca Modelo (matrícula). Si no tiene
		// matrícula, 'Sin matrícula'
		String carText = "";
		// Blank parts are skipped, not left as gaps: marca "Seat", modelo blank, matricula
		// "1234ABC" gives "Seat (1234ABC)".
		if (StringUtils.isNotBlank(vehiculo.getString("marca")))
			carText += vehiculo.getString("marca") + " ";
		if (StringUtils.isNotBlank(vehiculo.getString("modelo")))
			carText += vehiculo.getString("modelo") + " ";
		if (StringUtils.isNotBlank(vehiculo.getString("matricula")))
			carText += "(" + vehiculo.getString("matricula") + ")";
		else
			carText += "(" + i18nManager.getTranslation("sin_matricula")
					+ ")";
		this.add(new JLabel(carText));

	}

	public void insertData() {


	}


}

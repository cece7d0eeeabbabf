package org.solvelin.cegesev.accidentrate.swing.impl.utils;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;

import com.jgoodies.forms.layout.CellConstraints;

/** The FormLayout filling of the form views: empty grid tracks keep a minimum size. */
public class FormLayoutFiller {

	/**
	 * Adds 10x10 rigid areas in row 1 for each listed column and in column 1 for each listed row,
	 * so these grid tracks keep a minimum size even when empty.
	 */
	public static void addFillComponents(Container panel, int[] cols, int[] rows) {
		Dimension filler = new Dimension(10, 10);
		boolean filled_cell_11 = false;
		CellConstraints cc = new CellConstraints();
		if ((cols.length > 0) && (rows.length > 0)) {
			if ((cols[0] == 1) && (rows[0] == 1)) {
				panel.add(Box.createRigidArea(filler), cc.xy(1, 1));
				filled_cell_11 = true;
			}
		}
		for (int index = 0; index < cols.length; index++) {
			if ((cols[index] == 1) && filled_cell_11) {
				continue;
			}
			panel.add(Box.createRigidArea(filler), cc.xy(cols[index], 1));
		}
		for (int index = 0; index < rows.length; index++) {
			if ((rows[index] == 1) && filled_cell_11) {
				continue;
			}
			panel.add(Box.createRigidArea(filler), cc.xy(1, rows[index]));
		}
	}
}

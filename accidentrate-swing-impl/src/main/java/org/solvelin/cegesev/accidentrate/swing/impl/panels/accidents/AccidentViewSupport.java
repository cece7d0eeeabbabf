package org.solvelin.cegesev.accidentrate.swing.impl.panels.accidents;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;

import org.jdesktop.layout.GroupLayout;

/**
 * Layout shared by the accident sub-panel views: a GroupLayout grid of aligned columns, the same in
 * a scrolling form, a holder for a swapped sub-panel, and a button group whose selection can be
 * cleared.
 */
final class AccidentViewSupport {

	private AccidentViewSupport() {
	}

	/**
	 * Lays the rows out in aligned columns with the standard gaps. A null cell stays empty. In a
	 * grid of several columns, a row holding a single component spans the whole width. Input
	 * widgets, panels and scroll panes stretch to the column width; only scroll panes grow in
	 * height.
	 */
	static void grid(JPanel panel, Component[][] rows) {
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		layout.setAutocreateGaps(true);
		layout.setAutocreateContainerGaps(true);

		int cols = 0;
		for (Component[] row : rows) {
			cols = Math.max(cols, row.length);
		}

		GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.LEADING);
		GroupLayout.SequentialGroup columns = layout.createSequentialGroup();
		for (int c = 0; c < cols; c++) {
			GroupLayout.ParallelGroup column = layout.createParallelGroup(GroupLayout.LEADING);
			for (Component[] row : rows) {
				boolean spans = row.length == 1 && cols > 1;
				if (!spans && c < row.length && row[c] != null) {
					addHorizontal(column, row[c]);
				}
			}
			columns.add(column);
		}
		horizontal.add(columns);

		GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
		for (Component[] row : rows) {
			if (row.length == 1 && cols > 1 && row[0] != null) {
				addHorizontal(horizontal, row[0]);
			}
			GroupLayout.ParallelGroup line = layout.createParallelGroup(GroupLayout.CENTER);
			for (Component comp : row) {
				if (comp == null) {
					continue;
				}
				if (comp instanceof JScrollPane) {
					line.add(comp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
				} else {
					line.add(comp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
				}
			}
			vertical.add(line);
		}

		layout.setHorizontalGroup(horizontal);
		layout.setVerticalGroup(vertical);
	}

	/**
	 * Lays the rows out as grid does, in a form that scrolls inside the view. The view then needs
	 * little height, so a record panel shorter than the form still leaves room to what is above
	 * it; where there is room for the whole form, no scroll bar shows.
	 */
	static void scrollingGrid(JPanel view, Component[][] rows) {
		JPanel form = new JPanel();
		grid(form, rows);
		JScrollPane scroll = new JScrollPane(form);
		scroll.setBorder(null);
		scroll.getVerticalScrollBar().setUnitIncrement(16);
		view.setLayout(new BorderLayout());
		view.add(scroll, BorderLayout.CENTER);
	}

	private static void addHorizontal(GroupLayout.ParallelGroup group, Component comp) {
		if (comp instanceof JLabel || comp instanceof AbstractButton) {
			group.add(comp);
		} else if (comp instanceof JPanel || comp instanceof JScrollPane) {
			group.add(comp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
		} else if (comp instanceof JSpinner) {
			group.add(comp, 50, 80, Short.MAX_VALUE);
		} else {
			// Combos and text fields: an empty combo or a text field with no columns would
			// otherwise be a few pixels wide.
			group.add(comp, 60, 150, Short.MAX_VALUE);
		}
	}

	/**
	 * Keeps at most one button selected, like ButtonGroup, but setSelected(false) on the selected
	 * button clears the group, so a form reset can leave every button unselected.
	 */
	static class ClearableButtonGroup extends ButtonGroup {

		private static final long serialVersionUID = 1L;

		@Override
		public void setSelected(ButtonModel m, boolean b) {
			if (!b && isSelected(m)) {
				clearSelection();
			} else {
				super.setSelected(m, b);
			}
		}
	}

	/**
	 * Holds the one sub-panel a controller puts in it, filling its area. Adding a component lays
	 * the whole form out again, so a taller or shorter sub-panel gets its own height.
	 */
	static class SubPanelHolder extends JPanel {

		private static final long serialVersionUID = 1L;

		SubPanelHolder() {
			super(new BorderLayout());
		}

		@Override
		protected void addImpl(Component comp, Object constraints, int index) {
			super.addImpl(comp, constraints, index);
			revalidate();
		}
	}
}

/*
 * Builds the text of each DBField cell in a list or combo from three switches that are set before
 * painting: the name with or without its table alias, the optional field alias in brackets, and a
 * key mark. The superclass call sets the colours, font and a default text for any value. Only
 * DBField values then get that text replaced, so any other value looks as the default renderer
 * draws it.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.apache.commons.lang3.StringUtils;
import org.solvelin.cegesev.accidentrate.query.DBField;

/**
 * Renders DBField values in lists and combos: the field name, with its table alias or not, plus
 * the field alias and the primary/unique key mark when asked for.
 */
public class DBFieldListCellRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = -2484019964395263425L;

	/**
	 * The defaults show the name with its table alias and nothing else.
	 */
	private boolean showFieldAlias = false;
	private boolean useNameWithTableAlias = true;
	private boolean showIndexInfo = false;

	public DBFieldListCellRenderer() {
		super();
	}

	public void setShowFieldAlias(boolean showFieldAlias) {
		this.showFieldAlias = showFieldAlias;
	}

	public void setUseNameWithTableAlias(boolean useNameWithTableAlias) {
		this.useNameWithTableAlias = useNameWithTableAlias;
	}

	public void setShowIndexInfo(boolean showIndexInfo) {
		this.showIndexInfo = showIndexInfo;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// This must come first: it applies the selection colours and the default text that the
		// branch below overwrites.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof DBField) {
			DBField field = (DBField) value;
			StringBuilder text = new StringBuilder();
			text.append(useNameWithTableAlias ? field.getNameWithTableAlias() : field.getName());
			// A null or blank alias is skipped, so no empty "()" appears.
			if (showFieldAlias && StringUtils.isNotBlank(field.getAliasWithoutInvertedCommas())) {
				text.append(" (").append(field.getAliasWithoutInvertedCommas()).append(")");
			}
			// A primary key also being unique gets only [PK]. Field "X" with alias "Y" and a
			// primary key shows as "X (Y) [PK]".
			if (showIndexInfo) {
				if (field.isPrimaryKey()) {
					text.append(" [PK]");
				} else if (field.isUniqueKey()) {
					text.append(" [UK]");
				}
			}
			setText(text.toString());
		}
		// The same label is returned for every cell and repainted each time with that cell's text.
		return this;
	}
}

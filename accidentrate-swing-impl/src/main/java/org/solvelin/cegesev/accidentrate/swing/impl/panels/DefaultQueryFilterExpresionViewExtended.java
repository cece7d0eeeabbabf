/*
 * Builds the widgets of the filter expression editor and arranges them, adding no listeners of its
 * own. createPanel makes the table combo, the two single-selection lists and the buttons. It gives
 * the operator buttons their action commands through createOperatorButton and places everything in
 * a FormLayout. The fields are protected, so code in this package or a subclass can fill the lists
 * and combo and react to the buttons.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.solvelin.cegesev.accidentrate.swing.impl.utils.FormLayoutFiller;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Form of the filter expression editor: the table combo, the field and known value lists, the
 * operator buttons and the place for the expression text (pnlExpresionContainer, filled by
 * DefaultQueryFilterExpresionExtended). Each operator button carries as action command the
 * operator constant the controller dispatches on.
 */
public class DefaultQueryFilterExpresionViewExtended extends JPanel {

	private static final long serialVersionUID = -1570226390404004426L;

	protected JLabel lblTable;
	protected JComboBox tableCb;
	protected JLabel lblFields;
	protected JList lstFields;
	protected JLabel lblValues;
	protected JList lstValues;
	protected JPanel pnlOperators;
	protected JButton btnAnd;
	protected JButton btnOr;
	protected JButton btnNot;
	protected JButton btnEqual;
	protected JButton btnNotEqual;
	protected JButton btnGreat;
	protected JButton btnGreatEqual;
	protected JButton btnLess;
	protected JButton btnLessEqual;
	protected JButton btnLike;
	protected JButton btnParenthesis;
	protected JButton btnDate;
	protected JButton btnInfo;
	protected JButton btnClearText;
	protected JPanel pnlExpresionContainer;

	public DefaultQueryFilterExpresionViewExtended() {
		createPanel();
	}

	/**
	 * The label and the command differ for the symbol operators: the "=" button sends "eq" and
	 * "<>" sends "ne", so a listener must test the command, not the text.
	 */
	private JButton createOperatorButton(String text, String actionCommand) {
		JButton button = new JButton(text);
		button.setActionCommand(actionCommand);
		return button;
	}

	private void createPanel() {
		I18nManager i18nManager = ToolsLocator.getI18nManager();

		lblTable = new JLabel(i18nManager.getTranslation("_table"));
		tableCb = new JComboBox();
		lblFields = new JLabel(i18nManager.getTranslation("_fields"));
		lstFields = new JList();
		lstFields.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lblValues = new JLabel("Valores conocidos:");
		lstValues = new JList();
		lstValues.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		btnAnd = createOperatorButton("and", "and");
		btnOr = createOperatorButton("or", "or");
		btnNot = createOperatorButton("not", "not");
		btnEqual = createOperatorButton("=", "eq");
		btnNotEqual = createOperatorButton("<>", "ne");
		btnGreat = createOperatorButton(">", "gt");
		btnGreatEqual = createOperatorButton(">=", "ge");
		btnLess = createOperatorButton("<", "lt");
		btnLessEqual = createOperatorButton("<=", "le");
		btnLike = createOperatorButton("like", "like");
		btnParenthesis = createOperatorButton("( )", "parenthesis");
		// The date, help and clear buttons get no action command, so Swing falls back to their
		// label, which here is a translated string; unlike the operators, they carry no fixed
		// command.
		btnDate = new JButton(i18nManager.getTranslation("_date"));
		btnInfo = new JButton("?");
		btnInfo.setToolTipText(i18nManager.getTranslation("_field_help"));
		btnClearText = new JButton(i18nManager.getTranslation("_clear_expression"));

		// Left-aligned, with gaps of 4 pixels across and 2 pixels down. The add order below sets
		// the on-screen order: comparisons, like, the logical operators, parentheses, then date,
		// help and clear.
		pnlOperators = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		pnlOperators.add(btnEqual);
		pnlOperators.add(btnNotEqual);
		pnlOperators.add(btnGreat);
		pnlOperators.add(btnGreatEqual);
		pnlOperators.add(btnLess);
		pnlOperators.add(btnLessEqual);
		pnlOperators.add(btnLike);
		pnlOperators.add(btnAnd);
		pnlOperators.add(btnOr);
		pnlOperators.add(btnNot);
		pnlOperators.add(btnParenthesis);
		pnlOperators.add(btnDate);
		pnlOperators.add(btnInfo);
		pnlOperators.add(btnClearText);

		pnlExpresionContainer = new JPanel();
		// Empty here; the 500 by 100 preferred size reserves the expression area in row 9 before
		// anything is placed in it.
		pnlExpresionContainer.setPreferredSize(new Dimension(500, 100));

		// Both lists start at 250 by 150, and since columns 2 and 4 have equal grow weights, any
		// extra width is split evenly between them.
		JScrollPane scrFields = new JScrollPane(lstFields);
		scrFields.setPreferredSize(new Dimension(250, 150));
		JScrollPane scrValues = new JScrollPane(lstValues);
		scrValues.setPreferredSize(new Dimension(250, 150));

		// The label keeps its natural width in WEST and the combo takes the rest of the row, 6
		// pixels to its right.
		JPanel pnlTable = new JPanel(new BorderLayout(6, 0));
		pnlTable.add(lblTable, BorderLayout.WEST);
		pnlTable.add(tableCb, BorderLayout.CENTER);

		// A 5-column by 10-row form. Columns 2 and 4 hold the field and value lists and grow; row
		// 5 (the lists) and row 9 (the expression) grow. The table row, the operators and the
		// expression span columns 2-4.
		FormLayout formlayout1 =
		new FormLayout("FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),"
				+ "FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),FILL:DEFAULT:NONE",
		// rows
		"FILL:DEFAULT:NONE,CENTER:DEFAULT:NONE,FILL:DEFAULT:NONE,"
		+ "CENTER:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),"
		+ "FILL:DEFAULT:NONE");

		CellConstraints cc = new CellConstraints();
		this.setLayout(formlayout1);

		// Rows 1, 3, 6, 8 and 10 and columns 1, 3 and 5 get no component from these calls and
		// stand between the placed parts.
		this.add(pnlTable, cc.xyw(2, 2, 3));
		this.add(lblFields, cc.xy(2, 4));
		this.add(lblValues, cc.xy(4, 4));
		this.add(scrFields, cc.xy(2, 5));
		this.add(scrValues, cc.xy(4, 5));
		this.add(pnlOperators, cc.xyw(2, 7, 3));
		this.add(pnlExpresionContainer, cc.xyw(2, 9, 3));

		// Every column 1-5 and every row 1-10 is passed to FormLayoutFiller, after the real
		// components are placed.
		FormLayoutFiller.addFillComponents(this, new int[] {1, 2, 3, 4, 5},
				new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	}

}

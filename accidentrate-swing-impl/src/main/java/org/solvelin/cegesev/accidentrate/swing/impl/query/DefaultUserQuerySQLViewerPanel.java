/*
 * Wraps an RSyntaxTextArea with SQL highlighting in an RTextScrollPane that fills the panel.
 * Callers only push text through setSQL.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * Shows the SQL of a user query, read-only, with SQL syntax colouring.
 */
public class DefaultUserQuerySQLViewerPanel extends JPanel {

	private static final long serialVersionUID = -6204875316125370914L;

	private RSyntaxTextArea txtSQL;

	public DefaultUserQuerySQLViewerPanel() {
		initComponents();
	}

	private void initComponents() {
		// Same set-up as the filter editor's text area (DefaultQueryFilterExpresionExtended),
		// but not editable.
		txtSQL = new RSyntaxTextArea();
		txtSQL.setSyntaxEditingStyle(RSyntaxTextArea.SYNTAX_STYLE_SQL);
		txtSQL.setCodeFoldingEnabled(true);
		txtSQL.setClearWhitespaceLinesEnabled(true);
		txtSQL.setAutoIndentEnabled(true);
		txtSQL.setCloseCurlyBraces(true);
		txtSQL.setWhitespaceVisible(true);
		txtSQL.setAnimateBracketMatching(true);
		txtSQL.setBracketMatchingEnabled(true);
		txtSQL.setTabsEmulated(true);
		txtSQL.setTabSize(2);
		txtSQL.setAntiAliasingEnabled(true);
		txtSQL.setAutoscrolls(true);
		txtSQL.setLineWrap(true);
		// The editing aids stay switched on, but the user cannot change the text.
		txtSQL.setEditable(false);

		setLayout(new BorderLayout());
		add(new RTextScrollPane(txtSQL), BorderLayout.CENTER);
		// 600x300 is the size the panel asks for when packed in a dialog.
		setPreferredSize(new Dimension(600, 300));
	}

	public void setSQL(String sql) {
		txtSQL.setText(sql);
		// Moving the caret back to 0 makes the view start at the query's first line instead of
		// wherever setText left the caret.
		txtSQL.setCaretPosition(0);
	}
}

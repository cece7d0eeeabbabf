/*
 * Builds the saved-query manager form once, in its constructor. An etched inner panel holds a
 * single-selection table in a scroll pane, with a column of create, show, edit and delete buttons
 * to its right. The button texts come from the tools i18n manager. The fields are protected and
 * get no model, listeners or actions here, so the code that uses the form must wire them.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.solvelin.fmap.IconThemeHelper;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;

/**
 * Form of the saved SQL queries manager: the list of queries and the new, show, edit and delete
 * buttons. DefaultJSQLManagerController installs the table model and the button actions.
 */
public class DefaultJSQLManagerView extends JPanel {

	private static final long serialVersionUID = -3174205624406287785L;

	protected JPanel pnlConsultas;
	protected JScrollPane m_scrollPane;
	protected JTable m_jtable1;
	protected JButton m_createButton;
	protected JButton m_showButton;
	protected JButton m_editButton;
	protected JButton m_deleteButton;

	/**
	 * The order matters: setTranslation writes text on buttons that only exist after
	 * initComponents has run.
	 */
	public DefaultJSQLManagerView() {
		initComponents();
		setTranslation();
	}

	private void initComponents() {
		pnlConsultas = new JPanel();
		m_scrollPane = new JScrollPane();
		m_jtable1 = new JTable();
		m_createButton = new JButton();
		m_showButton = new JButton();
		m_editButton = new JButton();
		m_deleteButton = new JButton();

		pnlConsultas.setBorder(BorderFactory.createEtchedBorder());

		// At most one saved query is selected at a time, so the show, edit and delete buttons
		// always have a single row to act on.
		m_jtable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_scrollPane.setViewportView(m_jtable1);

		// The show button gets no icon, only its translated text.
		m_createButton.setIcon(IconThemeHelper.getImageIcon("page_new"));
		m_editButton.setIcon(IconThemeHelper.getImageIcon("page_edit"));
		m_deleteButton.setIcon(IconThemeHelper.getImageIcon("page_delete"));

		// The table takes the free space; the four buttons stack on its right, equally wide.
		GroupLayout pnlConsultasLayout = new GroupLayout(pnlConsultas);
		pnlConsultas.setLayout(pnlConsultasLayout);
		// The scroll pane prefers a width of 450 and may grow without limit (Short.MAX_VALUE), so
		// it takes any extra width. Each button has a maximum of Short.MAX_VALUE inside one
		// parallel group, so all of them stretch to the widest button's width.
		pnlConsultasLayout.setHorizontalGroup(
				pnlConsultasLayout.createParallelGroup(GroupLayout.LEADING)
				.add(pnlConsultasLayout.createSequentialGroup()
						.addContainerGap()
						.add(m_scrollPane, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(pnlConsultasLayout.createParallelGroup(GroupLayout.LEADING)
								.add(m_createButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(m_showButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(m_editButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(m_deleteButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
				);
		// The table prefers a height of 250 and grows. The buttons sit top-aligned beside it in a
		// sequence separated by related gaps, and they keep their preferred heights.
		pnlConsultasLayout.setVerticalGroup(
				pnlConsultasLayout.createParallelGroup(GroupLayout.LEADING)
				.add(pnlConsultasLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlConsultasLayout.createParallelGroup(GroupLayout.LEADING)
								.add(m_scrollPane, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
								.add(pnlConsultasLayout.createSequentialGroup()
										.add(m_createButton)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(m_showButton)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(m_editButton)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(m_deleteButton)))
						.addContainerGap())
				);

		// The etched panel fills this panel, inset by container gaps on every side.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(pnlConsultas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(pnlConsultas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
	}

	/**
	 * Each key is looked up in the current i18n translations, so the texts follow the language of
	 * the application.
	 */
	private void setTranslation() {
		I18nManager i18nManager = ToolsLocator.getI18nManager();
		m_createButton.setText(i18nManager.getTranslation("_new_sqlquery"));
		m_showButton.setText(i18nManager.getTranslation("_show_sqlquery"));
		m_editButton.setText(i18nManager.getTranslation("_edit_sqlquery"));
		m_deleteButton.setText(i18nManager.getTranslation("_delete_sqlquery"));
	}
}

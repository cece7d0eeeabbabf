/*
 * Builds the road selection form with the jdesktop GroupLayout. The roads table sits in a scroll
 * pane inside an etched-border panel, with the accept and cancel buttons below it on the right.
 * The constructor creates every protected field once and sets each button text and tooltip to a
 * raw key.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.geocoding;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Form of the road selection panel: the table of candidate roads and the accept and cancel
 * buttons. The button texts and tooltips are i18n keys; DefaultSelectRoadPanelController
 * translates them.
 */
public class DefaultSelectRoadPanelView extends JPanel {

	private static final long serialVersionUID = -4466203545406212227L;

	protected JPanel pnlRoads;
	protected JScrollPane scrRoads;
	protected JTable tableRoads;
	protected JButton btnAccept;
	protected JButton btnCancel;

	public DefaultSelectRoadPanelView() {
		initComponents();
	}

	private void initComponents() {
		pnlRoads = new JPanel();
		scrRoads = new JScrollPane();
		tableRoads = new JTable();
		btnAccept = new JButton();
		btnCancel = new JButton();

		pnlRoads.setBorder(BorderFactory.createEtchedBorder());
		// The table is set as the scroll pane's view, so its rows scroll and its header shows.
		scrRoads.setViewportView(tableRoads);

		btnAccept.setText("_accept");
		btnAccept.setToolTipText("_accept_selected_road");
		btnCancel.setText("_cancel");
		btnCancel.setToolTipText("_cancel_road_selection");

		GroupLayout pnlRoadsLayout = new GroupLayout(pnlRoads);
		pnlRoads.setLayout(pnlRoadsLayout);
		// The scroll pane prefers 450 pixels wide and 200 high and may grow to Short.MAX_VALUE,
		// with container gaps on each side.
		pnlRoadsLayout.setHorizontalGroup(
				pnlRoadsLayout.createParallelGroup(GroupLayout.LEADING)
				.add(pnlRoadsLayout.createSequentialGroup()
						.addContainerGap()
						.add(scrRoads, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
						.addContainerGap())
				);
		pnlRoadsLayout.setVerticalGroup(
				pnlRoadsLayout.createParallelGroup(GroupLayout.LEADING)
				.add(pnlRoadsLayout.createSequentialGroup()
						.addContainerGap()
						.add(scrRoads, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
						.addContainerGap())
				);

		// The bordered table panel fills the space; the buttons sit below it on the right.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The trailing parallel group aligns the button pair with the right edge of the roads
		// panel, with a related gap between the two buttons.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.TRAILING)
								.add(pnlRoads, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(layout.createSequentialGroup()
										.add(btnAccept)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(btnCancel)))
						.addContainerGap())
				);
		// The roads panel takes all extra height, since only it may grow to Short.MAX_VALUE. The
		// two buttons share one row at their preferred size, aligned on their text baseline.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(pnlRoads, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
								.add(btnAccept)
								.add(btnCancel))
						.addContainerGap())
				);
	}
}

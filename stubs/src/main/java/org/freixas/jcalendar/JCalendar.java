/* Stand-in of the third-party calendar widget (org.freixas.jcalendar): only what the plug-ins call. */
package org.freixas.jcalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A month grid: arrows change the month shown, a click on a day picks that date, tells the
 * {@link DateListener}s and closes the popup menu holding the calendar, if any.
 */
public class JCalendar extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Calendar selected = Calendar.getInstance();
    private final Calendar shown = Calendar.getInstance();
    private final JLabel title = new JLabel("", SwingConstants.CENTER);
    private final JPanel days = new JPanel(new GridLayout(0, 7));
    private final List<DateListener> listeners = new CopyOnWriteArrayList<DateListener>();

    public JCalendar() {
        super(new BorderLayout());
        JPanel header = new JPanel(new BorderLayout());
        header.add(arrow("<", -1), BorderLayout.WEST);
        header.add(title, BorderLayout.CENTER);
        header.add(arrow(">", 1), BorderLayout.EAST);
        add(header, BorderLayout.NORTH);
        add(days, BorderLayout.CENTER);
        refresh();
    }

    public void addDateListener(DateListener listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        return selected.getTime();
    }

    public void setDate(Date date) {
        selected.setTime(date);
        shown.setTime(date);
        refresh();
    }

    public void setTitleFont(Font font) {
        title.setFont(font);
    }

    private JButton arrow(String text, final int months) {
        JButton button = new JButton(text);
        button.setMargin(new Insets(0, 4, 0, 4));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                shown.add(Calendar.MONTH, months);
                refresh();
            }
        });
        return button;
    }

    private void refresh() {
        title.setText(new SimpleDateFormat("MMMM yyyy").format(shown.getTime()));
        days.removeAll();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        Calendar day = (Calendar) shown.clone();
        int first = day.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            days.add(new JLabel(names[(first - 1 + i) % 7 + 1], SwingConstants.CENTER));
        }
        day.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = (day.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
        for (int i = 0; i < blanks; i++) {
            days.add(new JLabel());
        }
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= last; d++) {
            days.add(dayButton(d));
        }
        revalidate();
        repaint();
    }

    private JButton dayButton(final int dayOfMonth) {
        JButton button = new JButton(String.valueOf(dayOfMonth));
        button.setMargin(new Insets(1, 1, 1, 1));
        if (dayOfMonth == selected.get(Calendar.DAY_OF_MONTH)
            && shown.get(Calendar.MONTH) == selected.get(Calendar.MONTH)
            && shown.get(Calendar.YEAR) == selected.get(Calendar.YEAR)) {
            button.setForeground(Color.RED);
        }
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pick(dayOfMonth);
            }
        });
        return button;
    }

    private void pick(int dayOfMonth) {
        selected.setTime(shown.getTime());
        selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        shown.setTime(selected.getTime());
        refresh();
        DateEvent event = new DateEvent(this, (Calendar) selected.clone());
        for (DateListener listener : listeners) {
            listener.dateChanged(event);
        }
        JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, this);
        if (popup != null) {
            popup.setVisible(false);
        }
    }
}

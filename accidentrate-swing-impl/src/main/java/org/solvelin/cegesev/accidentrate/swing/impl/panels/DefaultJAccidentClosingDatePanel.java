/*
 * Shows and edits one closing date held in a feature record: a date spinner, a button that pops up
 * a calendar, and a checkbox that switches the date on or off. The constructor reads the date and
 * the enabled flag from the feature, gets the i18n manager, then builds the form and translates
 * the border title. That order matters because the form code uses the i18n manager, and
 * translate() translates whatever title the form has set. The spinner and calendar are built
 * lazily and shared: a calendar pick writes into the spinner, and callers read or write the date
 * only through the spinner. Clicking the checkbox stores the flag straight back through the
 * manager.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.border.TitledBorder;

import org.freixas.jcalendar.DateEvent;
import org.freixas.jcalendar.DateListener;
import org.freixas.jcalendar.JCalendar;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.NullDateEditor;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentClosingDatePanel;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dynform.spi.dynformfield.JCustomSpinner;
import org.solvelin.tools.i18n.I18nManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultJAccidentClosingDatePanel  extends JPanel implements JAccidentClosingDatePanel{

	private static final long serialVersionUID = 8265706404416152071L;
	public static final Logger logger = LoggerFactory
		.getLogger(DefaultJAccidentClosingDatePanel.class);
	/**
	 * VAriables properties for default panel
	 */
	JPanel jAccidentClosingDate = new JPanel();
	TitledBorder jAccidentClosingDateTitledBorder =
	new TitledBorder("jAccidentClosingDateTitledBorder");
	JCustomSpinner datePickerTxt = null;
	JButton datePickerButton = new JButton("…");
	private JCalendar jcalendar;
	private JSpinner timeSpinner;
	private JCheckBox isEnabledChk;
	private Date currentDate;
	private AccidentRateSwingManager swingmanager;
	private I18nManager i18nManager;
	/**
	 * Set from the feature's is_enabled field; false when no feature is given, so the checkbox
	 * then starts unchecked and the spinner and button start disabled.
	 */
	private boolean isClosingDateActive;
	private Feature closingDate;
	
	public DefaultJAccidentClosingDatePanel(
			AccidentRateSwingManager swingmanager, Feature closingDate) {
		this.swingmanager = swingmanager;
		this.closingDate = closingDate;
		
		
		// With a null feature, currentDate stays null and the spinner starts with no value.
		if(closingDate!=null){
			this.currentDate = closingDate.getDate("fecha_cierre_mod_accidentes");
			this.isClosingDateActive = closingDate.getBoolean("is_enabled");
		}
		
		this.i18nManager=ToolsLocator.getI18nManager();
		
		
		
		initializePanel();
		translate();
	}
	
	private void translate() {
		I18nManager i18nManager = ToolsLocator.getI18nManager();

		// Uses the current title as the translation key; the form sets it to jRoadDateTitledBorder
		// before this runs, so that key is what gets translated.
		this.jAccidentClosingDateTitledBorder.setTitle(i18nManager
				.getTranslation(this.jAccidentClosingDateTitledBorder.getTitle()));

	}
	/**
	 * Gets date from panel
	 */
	public Date getClosingDate(){
		// Reads the spinner, not the feature, so the result follows the last calendar pick, typed
		// value or setClosingDate call.
		return (Date) getJSpinner().getValue();
	}
	/**
	 * indicates if closing date is available
	 */
	public boolean isClosingDateAvailable(){
		// Reports the checkbox, which starts from is_enabled and then follows the user's clicks.
		return this.isEnabledChk.isSelected();
	}
	public void setClosingDate(Date date) {
		getJSpinner().setValue(date);		
	}
	
	/**
	 * Puts a 10x10 rigid area in row 1 of each listed column and in column 1 of each listed row,
	 * so those margin cells never collapse. Cell (1,1) gets only one filler when both arrays start
	 * with 1. For example, cols and rows {1..7} give 1 + 6 + 6 = 13 fillers.
	 */
	void addFillComponents(Container panel, int[] cols, int[] rows) {
		Dimension filler = new Dimension(10, 10);
        boolean filled_cell_11 = false;
        CellConstraints cc = new CellConstraints();
		if ((cols.length > 0) && (rows.length > 0)) {
			if ((cols[0] == 1) && (rows[0] == 1)) {
                panel.add(Box.createRigidArea(filler), cc.xy(1, 1));
                filled_cell_11 = true;
            }
		}
        for (int  index = 0; index < cols.length; index++) {
            if ((cols[index] == 1) && filled_cell_11) {
                continue;
            }
            panel.add(Box.createRigidArea(filler), cc.xy(cols[index], 1));
        }
        for (int  index = 0; index < rows.length; index++) {
            if ((rows[index] == 1) && filled_cell_11) {
                continue;
            }
            panel.add(Box.createRigidArea(filler), cc.xy(1, rows[index]));
        }
	}	
    /**
     * Looks the name up on the class loader. It returns an icon only when a URL is found. A
     * missing resource, or any exception (after its trace is printed), ends in
     * IllegalArgumentException, so the method never returns null.
     */
    public ImageIcon loadImage(String imageName) {
        try {
            ClassLoader classloader =
                getClass().getClassLoader();
            URL url = classloader.getResource(imageName);
            if (url != null) {
                ImageIcon icon = new ImageIcon(url);
                return icon;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException("Unable to load image: " + 
				imageName);
    }
	
	@Override
	public void applyComponentOrientation(ComponentOrientation orientation) {
		super.applyComponentOrientation(orientation);
	}
	
	public JPanel createJRoadCatalogByDatePanel() {
		jAccidentClosingDate.setName("JRoadCatalogByDatePanel");

		// The grid is 7 columns by 7 rows. Column 4 and row 3 take the extra space, and the label,
		// spinner, button and checkbox sit in columns 4 to 6.
		FormLayout formlayout1 =
		new FormLayout("FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,"
				+ "FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),"
				+ "FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE",
		// rows
		"FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:GROW(1.0),"
		+ "FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,FILL:DEFAULT:NONE,"
		+ "FILL:DEFAULT:NONE");

		CellConstraints cc = new CellConstraints();
		jAccidentClosingDate.setLayout(formlayout1);

		this.jAccidentClosingDateTitledBorder.setTitle("jRoadDateTitledBorder");
		jAccidentClosingDate.setBorder(this.jAccidentClosingDateTitledBorder);
		
		// Date Panel
		JLabel label=new JLabel(i18nManager
				.getTranslation("lbl_FechaCierreModUI_info2"));
		jAccidentClosingDate.add(label
		, cc.xyw(4, 2, 3));
		// Fecha Txt
		getJSpinner();
		// timeSpinner is read directly here, so the getJSpinner() call just above must run first
		// to create it.
		jAccidentClosingDate.add(this.timeSpinner
		, cc.xy(4, 4));
		this.jAccidentClosingDate.add(this.datePickerButton
		, cc.xy(6, 4));
		this.isEnabledChk=new JCheckBox(i18nManager.getTranslation("Activar/Desactivar fecha de cierre"));
		this.isEnabledChk.setSelected(isClosingDateActive);
		this.jAccidentClosingDate.add(this.isEnabledChk
		, cc.xyw(4, 6,3));
		// The spinner and button start with the checkbox state, not only after the first click.
		this.timeSpinner.setEnabled(this.isEnabledChk.isSelected());
		this.datePickerButton.setEnabled(this.isEnabledChk.isSelected());
		this.isEnabledChk.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				timeSpinner.setEnabled(isEnabledChk.isSelected());
				datePickerButton.setEnabled(isEnabledChk.isSelected());
				// The flag is written back through the manager on each click, not when the panel
				// closes.
				swingmanager.getManager().setClosingDateAvailable(closingDate, isEnabledChk.isSelected());
				if(!isEnabledChk.isSelected())
					JOptionPane.showMessageDialog(null, i18nManager.getTranslation("closing_date_disabled"));
			}
			
		});

		datePickerButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) {
				JPopupMenu menu = new JPopupMenu();
				
				// The same lazily built calendar is put into each new popup menu.
				menu.add(getJCalendar());
				
				// Moves the calendar to the spinner's date so the popup opens there; an empty
				// spinner leaves the calendar on whatever date it already held.
				Date value = (Date) getJSpinner().getValue();
				if(value!=null)
					getJCalendar().setDate(value);
				
				JComponent thisComp = (JComponent) event.getSource();
				menu.show(thisComp, 0, thisComp.getHeight());
				
				// menu.show returns without waiting for a pick, so this copies the date the
				// calendar holds when the popup opens, only if the spinner already held a date.
				// A later pick reaches the spinner through the DateListener in getJCalendar.
				if(value!=null)
					getJSpinner().setValue(getJCalendar().getDate());

			}

		});

		addFillComponents(jAccidentClosingDate, new int[] {1, 2, 3, 4, 5, 6, 7}, 
				new int[] {1, 2, 3, 4, 5, 6, 7});
		
		return jAccidentClosingDate;
	}

	/**
	 * Gets jcalendar instance
	 * @return
	 */
	protected JCalendar getJCalendar() {
		if(jcalendar==null){
			jcalendar = new JCalendar();

			// The title font is 3 points smaller than the calendar's own font.
			jcalendar.setTitleFont(new Font(jcalendar.getFont().getFontName(),
					jcalendar.getFont().getStyle(),
					jcalendar.getFont().getSize() - 3));

			jcalendar.addDateListener(new DateListener() {

				public void dateChanged(DateEvent event) {
					// Each change in the calendar is copied into the spinner, which is how a pick
					// in the popup reaches getClosingDate.
					getJSpinner().setValue(getJCalendar().getDate());
					logger.info("Selected date: " + getJCalendar().getDate());
				}
			});

		}
			
			
		return jcalendar;
	}
	/**
	 * Gets date spinner
	 * @return
	 */
	protected JSpinner getJSpinner(){
		if (timeSpinner == null) {
			String mask="fecha";
			this.timeSpinner = new JCustomSpinner(mask, false);
			// Uses the pattern of the default locale's short date format when that format is a
			// SimpleDateFormat; otherwise it keeps dd-MM-yyyy.
			DateFormat fmt =
					DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());

			String pattern="dd-MM-yyyy";
			try{
				SimpleDateFormat sdf =
						(SimpleDateFormat) fmt;
				pattern=sdf.toPattern();
			}catch(ClassCastException e){
				logger.warn("Can't determinate date format pattern, using default pattern:" + pattern);
			}


			NullDateEditor timeEditor =
					new NullDateEditor(timeSpinner, pattern);

			timeSpinner.setEditor(timeEditor);
			// The feature's date seeds the spinner only on creation; later changes go through
			// setClosingDate.
			if(this.currentDate!=null)
				timeSpinner.setValue(this.currentDate);
		}


		return this.timeSpinner;

	}
	
	
	protected void initializePanel(){
		// Create panel
		this.setLayout(new BorderLayout());
		add(createJRoadCatalogByDatePanel(),BorderLayout.CENTER);
		//Tamaño ventana
		setPreferredSize(new Dimension(550, 100));
	}
	public JComponent asJComponent() {
		return this;
	}
	
	
}

/*
 * Builds a text filter expression in a Swing panel by inserting symbols, qualified field names and
 * literals at the caret of an SQL-highlighted text area. Choosing a table in the combo reloads the
 * field list from that table's feature store and labels the fields from its properties. A single
 * click on a field starts a background FillValuesTask that reads the field's distinct values from
 * the current store and hands a sorted list back to the event thread; clicking a value then
 * inserts it as a literal. The store and fillValuesTask fields are shared between the listeners
 * and that task, and a store change or a new request cancels the previous task first.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.freixas.jcalendar.DateEvent;
import org.freixas.jcalendar.DateListener;
import org.freixas.jcalendar.JCalendar;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.impl.utils.StoreDefinition;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentFieldHelpPanel;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.swing.queryfilter.QueryFilterExpresion;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.solvelin.tools.visitor.VisitCanceledException;
import org.solvelin.tools.visitor.Visitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query filter expression editor that lets the user pick a table, its fields
 * and known values to build an SQL-like filter expression.
 */
public class DefaultQueryFilterExpresionExtended extends DefaultQueryFilterExpresionViewExtended implements QueryFilterExpresion {

    private static final Logger logger = LoggerFactory.getLogger(DefaultQueryFilterExpresionExtended.class);    
    
    /**
     * Action command strings that doApplyOperator maps to symbols; a command matching none of them
     * inserts nothing, since its switch has no default.
     */
    public final static String EQ = "eq";
    public final static String NE = "ne";
    public final static String GT = "gt";
    public final static String LT = "lt";
    public final static String GE = "ge";
    public final static String LE = "le";

    public static final String AND = "and";
    public static final String OR = "or";
    public static final String NOT = "not";
    public static final String DATE = "date";
    public static final String PARENTHESIS = "parenthesis";
    public static final String LIKE = "like";

    /**
     * Store the field list was loaded from; FillValuesTask copies it once at the start of run, so
     * a later table switch does not change the store a running query reads.
     */
    private FeatureStore store = null;
    private JCalendar jcalendar = null;
    /**
     * The task loading values for the last clicked field, or null when none is pending;
     * setFeatureStore resets it, and the task clears it on completion only while it is still the
     * current one.
     */
    private FillValuesTask fillValuesTask = null;
    
    // expresion SQL
    private RSyntaxTextArea txtExpresion;
    
    private I18nManager i18nManager   = ToolsLocator.getI18nManager();
    private AccidentRateSwingManager swingManager = AccidentRateSwingLocator.
            getSwingManager();
    
    private WindowManager_v2 winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();

      
    
    /**
     * Table definitions in combo order; the first entry supplies the labels shown before any
     * selection is made.
     */
    private List<StoreDefinition> tableMap;

    /**
     * Precondition: tableMap has at least one entry, otherwise get(0) throws. The first field list
     * uses the first definition's properties but the store passed here, not that definition's
     * store.
     */
    public DefaultQueryFilterExpresionExtended(FeatureStore store, List<StoreDefinition> tableMap) {
        this.tableMap = tableMap;        
        this.initComponents();
        this.setFeatureStore(tableMap.get(0).getTable(), tableMap.get(0).getProps(),store);
        
    }

    private void initComponents() {

        // Items are added before the action listener is registered, so filling the combo does not
        // trigger setFeatureStore; the constructor does the first load itself.
        Iterator<StoreDefinition> it = this.tableMap.iterator();

        while (it.hasNext()) {
            StoreDefinition aux = it.next();
            tableCb.addItem(aux);

        }
        
        this.tableCb.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                StoreDefinition selected = (StoreDefinition) tableCb.getSelectedItem();
                // Switching tables reloads the fields from the selected definition's own store and
                // its property labels.
                setFeatureStore(selected.getTable(),selected.getProps(),selected.getStore());
            }
            
        });
        // An empty DefaultListModel is installed up front because doFillValues and setFeatureStore
        // cast the values model to DefaultListModel, and the constructor calls setFeatureStore
        // right after this method.
        lstValues.setModel(new DefaultListModel());
        
        // One listener serves every operator button and forwards the button's action command
        // unchanged.
        ActionListener actionOperator = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                doApplyOperator(ae.getActionCommand());
            }
        };

        btnAnd.addActionListener(actionOperator);
        btnGreat.addActionListener(actionOperator);
        btnGreatEqual.addActionListener(actionOperator);
        btnLess.addActionListener(actionOperator);
        btnLessEqual.addActionListener(actionOperator);
        btnLike.addActionListener(actionOperator);
        btnNot.addActionListener(actionOperator);
        btnEqual.addActionListener(actionOperator);
        btnNotEqual.addActionListener(actionOperator);
        btnOr.addActionListener(actionOperator);
        btnParenthesis.addActionListener(actionOperator);

        this.btnClearText.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                doClearExpresion();
            }
        });

        this.btnInfo.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                doOpenInfoExpresion();
            }
        });

        this.btnDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JPopupMenu menu = new JPopupMenu();
                // The calendar instance is shared, so the same component is placed into each new
                // popup.
                menu.add(DefaultQueryFilterExpresionExtended.this.getJCalendar());
                JComponent thisComp = (JComponent) event.getSource();
                // The popup opens 22 pixels below the button's top edge, measured from the
                // button.
                menu.show(thisComp, 0, 22);
            }
        });

        this.lstFields.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Swing reports a double click as a click with count 1 followed by one with count
                // 2, so a double click both starts loading values and inserts the field.
                switch (evt.getClickCount()) {
                case 1:
                    int index = lstFields.locationToIndex(evt.getPoint());
                    if( index >= 0 ) {
                        ComboItem item = (ComboItem)lstFields.getModel().getElementAt(index);
                        doFillValues(item.getValue());
                    }
                    break;
                case 2:
                    index = lstFields.locationToIndex(evt.getPoint());
                    if( index >= 0 ) {
                        ComboItem item = (ComboItem) lstFields.getModel().getElementAt(index);
                        StoreDefinition sdef = (StoreDefinition) tableCb.getSelectedItem();
                        // Inserts the field qualified with the selected table's variable; for
                        // example variable a and field x give a.x padded with one space on each
                        // side.
                        putSymbol(" " + sdef.getVariable() + "." + item.getValue() + " ");
                    }
                    break;
                }
            }
        });

        this.lstValues.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if(evt.getClickCount()==1) {
                    int index = lstValues.locationToIndex(evt.getPoint());
                    if( index >= 0 ) {
                        Object value = lstValues.getModel().getElementAt(index);
                        if( value!=null ) {
                            // The value is passed as its text, so putValue takes its String branch
                            // and quotes it; for example the text it's is inserted as 'it''s' with
                            // a space on each side.
                            putValue(value.toString());
                        }
                    }
                }
            }
        });

        // The text area is wrapped in a scroll pane with a gutter and fills the center of the
        // container.
        this.txtExpresion = this.createTextArea();
        pnlExpresionContainer.setLayout(new BorderLayout());
        pnlExpresionContainer.add(new RTextScrollPane(txtExpresion),BorderLayout.CENTER);
    }
    
    /**
     * Cancelling only sets a flag: the old thread stops at its next visited feature or skips
     * installing its list, so its results are never shown. The values list is emptied and the
     * label shows the loading text until the new task finishes.
     */
    public void doFillValues(String fieldName) {
        if( fillValuesTask != null ) {
            fillValuesTask.cancel();
        }
        fillValuesTask = new FillValuesTask(fieldName);
        ((DefaultListModel)lstValues.getModel()).removeAllElements();
        lblValues.setText("Valores conocidos (loading...):");
        fillValuesTask.start();
    }

    /**
     * Reads the distinct values of one field on its own thread, sorts them, and installs them in
     * lstValues on the event thread.
     */
    private class FillValuesTask extends Thread {
        
        private final String[] fieldNames;
        /**
         * Volatile because cancel is called on the event thread while run and its visitor read the
         * flag on this task's thread.
         */
        private volatile boolean isCanceled;
        
        public FillValuesTask(String fieldName) {
            this.fieldNames = new String[] { fieldName };
            this.isCanceled = false;
        }
        
        public void cancel() {
            this.isCanceled = true;
        }
        
        @Override
        public void run() {
            FeatureSet fs = null;
            try {
                FeatureStore store = DefaultQueryFilterExpresionExtended.this.store;
                // Only the requested attribute is queried, so each feature's value sits at index
                // 0.
                FeatureQuery query = store.createFeatureQuery();
                query.setAttributeNames(this.fieldNames);
                fs = store.getFeatureSet(query);
                // A HashSet drops duplicate values before they are sorted.
                final Set values = new HashSet();
                
                fs.accept(new Visitor() {
                    public void visit(Object o) throws VisitCanceledException, BaseException {
                        values.add(((Feature)o).get(0));
                        // The current feature's value is added before the check, so a cancel takes
                        // effect at the next visited feature.
                        if( isCanceled ) {
                            throw new VisitCanceledException();
                        }
                    }
                });
    
                final DefaultListModel model = new DefaultListModel();
                // Values follow their natural ordering; when compareTo throws, for example on a
                // null value or on mixed types, the comparator returns 1.
                Set<String> values2 = new TreeSet<>(new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        try {
                            return ((Comparable)o1).compareTo(o2);
                        } catch(Exception ex) {
                            // Values that can't be compared are kept, ordered after
                        }
                        return 1;
                    }
                });
                values2.addAll(values);
                Iterator i = values2.iterator();
                while(i.hasNext()) {
                    Object value = i.next();
                    model.addElement(value);
                }
                
                // The model is swapped and the field cleared on the event thread, unless this
                // task was canceled.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        if( isCanceled ) {
                            return;
                        }
                        // The whole model is replaced at once rather than filled element by
                        // element on the event thread.
                        lstValues.setModel(model);
                        lblValues.setText("Valores conocidos:");
                        // A newer task may already have replaced this one in fillValuesTask;
                        // clearing the field only when it still holds this task keeps the newer
                        // one reachable for cancel.
                        if( fillValuesTask == FillValuesTask.this ) {
                            fillValuesTask = null;
                        }
                    }
                });
            } catch(Exception ex) {
                // On failure the list stays empty and the label keeps its loading text unless
                // setFeatureStore or a later task resets it.
                logger.warn("Can't fill list of values.", ex);
            } finally {
                // The feature set is disposed on every exit path, including cancellation and
                // errors.
                if( fs != null ) {
                    fs.dispose();
                }
            }
        }
        
    }

    /**
     * SQL highlighting with bracket matching, two-space emulated tabs and four visible rows.
     */
    private RSyntaxTextArea createTextArea() {
        RSyntaxTextArea textArea = new RSyntaxTextArea();
        textArea.setSyntaxEditingStyle(RSyntaxTextArea.SYNTAX_STYLE_SQL);
        textArea.setCodeFoldingEnabled(true);
        textArea.setClearWhitespaceLinesEnabled(true);
        textArea.setAutoIndentEnabled(true);
        textArea.setCloseCurlyBraces(true);
        textArea.setWhitespaceVisible(true);
        textArea.setAnimateBracketMatching(true);
        textArea.setBracketMatchingEnabled(true);
        textArea.setAutoIndentEnabled(true);
        textArea.setTabsEmulated(true);
        textArea.setTabSize(2);
        textArea.setAntiAliasingEnabled(true);
        textArea.setAutoscrolls(true);
        textArea.setRows(4);
        return textArea;
    }

    public JComponent asJComponent() {
        return (JComponent) this;
    }

    /**
     * Fills the field list from the store; labels are taken from props when
     * they contain the field name.
     */
    public void setFeatureStore(String table, Properties props, FeatureStore store) {
        // A running task is cancelled and dropped so it cannot put the old store's values into the
        // list shown for the new table.
        if( fillValuesTask != null ) {
            fillValuesTask.cancel();
            fillValuesTask = null;
        }
        ((DefaultListModel)lstValues.getModel()).removeAllElements();
        lblValues.setText("Valores conocidos:");
        this.store=store;
        DefaultListModel model = new DefaultListModel();
        List<ComboItem> names = new ArrayList<>();
        
        try {
            // Each attribute of the default feature type becomes an item whose value is the field
            // name and whose label is the properties entry for that name, or the name itself; for
            // example a property mapping x to Code shows Code but inserts x.
            for (final FeatureAttributeDescriptor descriptor : store.getDefaultFeatureType()) {
                if ( props != null && props.containsKey(descriptor.getName())) {
                    names.add(new ComboItem(props.getProperty(descriptor.getName()), descriptor.getName()));
                } else {
                    names.add(new ComboItem(descriptor.getName(), descriptor.getName()));
                }
            }
            // Sorting uses ComboItem's label order, so the list follows the text the user sees.
            Collections.sort(names);
            
            for ( int i=0; i < names.size(); i++ ) {
                model.addElement(names.get(i));
            }
            lstFields.setModel(model);
            
        } catch (DataException e) {
            // On this path the field list model is left unchanged while store already refers to
            // the new store.
            logger.warn("Can't fill fields in filter dialog.",e);
        }
        
    }

    /**
     * Pairs a display label with the field name it stands for; the list shows the label through
     * toString.
     */
    public class ComboItem implements Comparable{

        private String value;
        private String label;

        public ComboItem (String label, String value) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return this.value;
        }

        public String getLabel() {
            return this.label;
        }

        public String toString () {
            return this.label;
        }

        @Override
        public int compareTo(Object arg0) {

            if(arg0 instanceof ComboItem){
                ComboItem aux = (ComboItem)arg0;
                return this.getLabel().compareTo(aux.getLabel());
            }
            
            return 0;
        }
    }

    /**
     * Sets the expresion to show on the text area.
     * @param expresion The expresion to show
     */
    public void setExpresion(String expresion) {
        this.txtExpresion.setText(expresion);
    }

    /**
     * Gets the expresion as show on the text area.
     * @return The expresion as show
     */
    public String getExpresion() {
        return this.txtExpresion.getText();
    }

    private JCalendar getJCalendar() {
        // Created on first use and reused by every popup, so the date listener is registered only
        // once.
        if (jcalendar == null){
            jcalendar = new JCalendar();
            jcalendar.addDateListener(new DateListener() {
                public void dateChanged(DateEvent de) {
                    // The date reaches the text as DATE('yyyy-MM-dd').
                    DefaultQueryFilterExpresionExtended.this.doSetDate(de.getSelectedDate().getTime());
                }

            });
        }
        return jcalendar;
    }

    public void doSetDate(java.util.Date date) {
        // Goes through putValue's Date branch.
        putValue(date);
    }

    public void doClearExpresion() {
        this.txtExpresion.setText("");
    }

    public void doOpenInfoExpresion() {
        // With no selected field, or one whose name is blank, an error dialog asks for a field;
        // otherwise a help panel for that field opens in its own window titled with the field
        // name.
        DefaultQueryFilterExpresionExtended.ComboItem aux = (DefaultQueryFilterExpresionExtended.ComboItem) lstFields.getSelectedValue();
        String selectedValue = aux == null ? null : aux.getValue();
        if(StringUtils.isBlank(selectedValue)){
            JOptionPane.showMessageDialog(null, i18nManager.getTranslation("_select_field_needed"), i18nManager.getTranslation("_select_field"), JOptionPane.ERROR_MESSAGE);
        }
        else{
            JAccidentFieldHelpPanel helpPanel = swingManager.createHelpPanel(selectedValue);
            Dialog dialog = winManager.createDialog(helpPanel.asJComponent(), i18nManager.getTranslation("_select_field") + ": " + selectedValue, "", 2);
            dialog.show(WindowManager.MODE.WINDOW);
            
        }
        
    }
    

 
    /**
     * Each operator inserts its symbol padded with spaces at the caret; PARENTHESIS inserts an
     * empty pair and putSymbol then places the caret inside it.
     */
    public void doApplyOperator(String operator) {
        switch (operator) {
            case EQ:
                putSymbol(" = ");
                break;
            case NE:
                putSymbol(" <> ");
                break;
            case GT:
                putSymbol(" > ");
                break;
            case LT:
                putSymbol(" < ");
                break;
                
            case GE:
                putSymbol(" >= ");
                break;
            case LE:
                putSymbol(" <= ");
                break;
            case AND:
                putSymbol(" and ");
                break;
            case OR:
                putSymbol(" or ");
                break;
            case NOT:
                putSymbol(" not ");
                break;

            case PARENTHESIS:
                putSymbol(" (  ) ");
                break;
                
            case LIKE:
                putSymbol(" like ");
                break;
                
                    
        }
    }

    /**
     * Rebuilds the whole text with the symbol spliced in at the caret, then moves the caret past
     * it; for example text abc with caret 3 and the equals symbol gives abc = with caret 6. For
     * the parenthesis pair the caret moves only 3, landing between its two inner spaces.
     */
    private void putSymbol(String symbol) {
        int position = txtExpresion.getCaretPosition();
        txtExpresion.setText(
            insert(txtExpresion.getText(), position, symbol));
        if (symbol.equals(" (  ) ")) {
            position = position + 3;
        } else {
            position = position + symbol.length();
        }
        txtExpresion.setCaretPosition(position);
    }
    
    private void putValue(Object value) {
        // Dates become DATE('yyyy-MM-dd') literals, booleans are inserted bare without padding,
        // strings are single-quoted with embedded quotes doubled, and anything else is inserted as
        // its own text padded with spaces.
        if( value instanceof Date ) {
            putSymbol(" DATE('"+new java.text.SimpleDateFormat("yyyy-MM-dd").format(value)+"') ");
        } else if( value instanceof Boolean ) {
            putSymbol(value.toString());
        } else if( value instanceof String ) {
            putSymbol(" '"+((String)value).replace("'", "''")+"' ");
        } else {
            putSymbol(" "+value.toString()+" ");            
        }
    }

    /**
     * position must lie between 0 and the length of base, or substring throws; a caret position
     * taken from the same text satisfies this.
     */
    private String insert(String base, int position, String toInsert) {
        return base.substring(0, position) + toInsert + base.substring(position);
    }


    /**
     * Loads the fields under the table name accidentes with no properties, so every label is the
     * raw field name.
     */
    public void setFeatureStore(FeatureStore store) {
        this.setFeatureStore("accidentes", null, store);
    }
}

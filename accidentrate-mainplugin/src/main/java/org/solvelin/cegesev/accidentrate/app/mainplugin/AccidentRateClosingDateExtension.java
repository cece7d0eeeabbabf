/*
 * Lets an authorized user set the accident closing date through a dialog. initialize caches the
 * current identity, the core and swing managers, the window manager and the translator. execute
 * reads the stored closing-date configuration, builds a panel around it and shows it in a window.
 * When the dialog reports action 1, the chosen date is saved only if it is later than the stored
 * one; otherwise an error message is shown and execute runs again to open a fresh dialog.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JOptionPane;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JAccidentClosingDatePanel;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.identitymanagement.SimpleIdentity;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.api.windowmanager.Dialog;
import org.solvelin.tools.swing.api.windowmanager.WindowManager;
import org.solvelin.tools.swing.api.windowmanager.WindowManager_v2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccidentRateClosingDateExtension extends Extension {
    private static final Logger logger = LoggerFactory.getLogger(AccidentRateClosingDateExtension.class);
    
    /**
     * Serves as the icon key, as the command that execute matches case-insensitively, and as the
     * permission name that isEnabled checks.
     */
    private static final String CLOSING_DATE_ACTION = "closing-date";
    
    private AccidentRateSwingManager swingmanager;
    private SimpleIdentity currentUser;
    private I18nManager i18nManager;
    private WindowManager_v2 winManager;
    private JAccidentClosingDatePanel closingPanel;
    private AccidentRateManager manager;
    
    /**
     * Must run before execute and isEnabled, which use the fields set here without null checks.
     */
    @Override
    public void initialize() {
        IconThemeHelper.registerIcon("action", CLOSING_DATE_ACTION, this);
        
        SimpleIdentityManager identityManager = ToolsLocator.getIdentityManager();
        this.currentUser = identityManager.getCurrentIdentity();
        this.manager = AccidentRateLocator.getManager();
        this.swingmanager = AccidentRateSwingLocator.getSwingManager();
        this.winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
        this.i18nManager = ToolsLocator.getI18nManager();
    }

    @Override
    public void postInitialize() {

    }

    @Override
    public void execute(String actionCommand) {
        if (CLOSING_DATE_ACTION.equalsIgnoreCase(actionCommand)) {
            // May be null; the listener checks for null and in that case saves any chosen date
            // without comparing.
            final Feature date = this.manager.getClosingDateConfiguration();
            closingPanel = this.swingmanager.createAccidentClosingDatePanel(swingmanager, date);
            // The final local lets the anonymous listener keep this dialog's panel even after a
            // later execute call replaces the closingPanel field.
            final JAccidentClosingDatePanel panel = closingPanel;
        
            final Dialog dialog = this.winManager.createDialog(
                    closingPanel.asJComponent(),
                    this.i18nManager.getTranslation("_closing_date"),
                    "",
                    3
            );
            
            dialog.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Only action 1 leads to validation and saving; any other dialog action leaves
                    // the stored date unchanged.
                    if(dialog.getAction() == 1) {
                        Date closingDate = panel.getClosingDate();
                        // Rejects a date that is not strictly later than the stored
                        // fecha_cierre_mod_accidentes. With stored day D, choosing D or an earlier
                        // day gives compareTo <= 0 and takes the error path, while D plus one day
                        // is saved.
                        if(date != null && closingDate.compareTo(date.getDate("fecha_cierre_mod_accidentes")) <= 0) {
                            JOptionPane.showMessageDialog(null, 
                                    "Existe una fecha de cierre posterior o igual a la indicada, por lo que ésta no tendrá ningún efecto", 
                                    "Fecha de cierre ya incluída", JOptionPane.ERROR_MESSAGE);
                            // Opens a new dialog, which re-reads the stored configuration, so the
                            // user can pick another date.
                            execute(CLOSING_DATE_ACTION);
                        }else {
                            try {
                                // The date is saved through the swing manager's own manager, not
                                // the manager field. A DataException is only logged, so the user
                                // sees no message when saving fails.
                                swingmanager.getManager().setClosingDate(closingDate);
                            } catch (DataException e1) {
                                logger.error("Can't save closing date.", e1);
                            }
                        }
                    }
                }
            });
        
            dialog.show(WindowManager.MODE.WINDOW);
        }
    }

    /**
     * Availability depends on the current user's permission for the closing-date action; isVisible
     * does not depend on it.
     */
    @Override
    public boolean isEnabled() {
        return this.currentUser.isAuthorized(CLOSING_DATE_ACTION);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

}

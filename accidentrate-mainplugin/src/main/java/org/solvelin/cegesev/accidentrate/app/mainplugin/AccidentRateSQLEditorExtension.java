/*
 * Shows the SQL manager controller, created by the swing manager, in a dialog for users who hold
 * the sql-manager permission. initialize registers the action icon plus nine generic icons, and
 * caches the identity, swing manager, window manager and translator. Each execute call creates a
 * fresh controller and shows it in a window. It calls the controller's execute whenever the dialog
 * reports action 4.
 */
package org.solvelin.cegesev.accidentrate.app.mainplugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.solvelin.andami.IconThemeHelper;
import org.solvelin.andami.plugins.Extension;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingLocator;
import org.solvelin.cegesev.accidentrate.swing.AccidentRateSwingManager;
import org.solvelin.cegesev.accidentrate.swing.panels.JSQLManagerController;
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

public class AccidentRateSQLEditorExtension extends Extension {
    private static final Logger logger = LoggerFactory.getLogger(AccidentRateSQLEditorExtension.class);
    
    /**
     * Serves as the icon key, as the command matched case-insensitively in execute, and as the
     * permission name checked by isEnabled.
     */
    private static final String SQL_MANAGER_ACTION = "sql-manager";
    
    private AccidentRateSwingManager swingmanager;

    private SimpleIdentity currentUser;
    
    private I18nManager i18nManager;
    
    private WindowManager_v2 winManager;
    
    private JSQLManagerController sqlPanel;
    
    @Override
    public void initialize() {
        // The icons group registrations that follow are resources for the controller's views; only
        // this first one is tied to the action.
        IconThemeHelper.registerIcon("action", SQL_MANAGER_ACTION, this);
        IconThemeHelper.registerIcon("icons", "arrow_up", this);
        IconThemeHelper.registerIcon("icons", "arrow_down", this);
        IconThemeHelper.registerIcon("icons", "arrow_left", this);
        IconThemeHelper.registerIcon("icons", "arrow_right", this);
        IconThemeHelper.registerIcon("icons", "page_new", this);
        IconThemeHelper.registerIcon("icons", "page_edit", this);
        IconThemeHelper.registerIcon("icons", "page_delete", this);
        IconThemeHelper.registerIcon("icons", "action_refresh", this);
        IconThemeHelper.registerIcon("icons", "action_refresh_blue", this);
        
        SimpleIdentityManager identityManager = ToolsLocator.getIdentityManager();
        this.currentUser = identityManager.getCurrentIdentity();
        this.swingmanager = AccidentRateSwingLocator.getSwingManager();      
        
        this.winManager = (WindowManager_v2) ToolsSwingLocator.getWindowManager();
        this.i18nManager = ToolsLocator.getI18nManager();
    }

    @Override
    public void postInitialize() {
    }

    @Override
    public void execute(String actionCommand) {
        
        if (SQL_MANAGER_ACTION.equalsIgnoreCase(actionCommand)) {
            
            // The controller is handed the same swing manager that creates it.
            this.sqlPanel = this.swingmanager.createJSQLManagerController(this.swingmanager);
            // The final local binds this dialog's listener to its own controller, while the
            // sqlPanel field is overwritten on the next execute.
            final JSQLManagerController panel = this.sqlPanel;
        
            final Dialog dialog = this.winManager.createDialog(
                    this.sqlPanel.asJComponent(),
                    this.i18nManager.getTranslation("_sql_manager"),
                    "",
                    6
            );
            
            dialog.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Only action 4, the button labelled Ejecutar below, runs the controller.
                    // Every other dialog action is ignored by this listener.
                    if(dialog.getAction() == 4) {
                        panel.execute();
                    }
                }
            });
            
            // Both labels are set before show, so the buttons appear with their translated text.
            dialog.setButtonLabel(4, this.i18nManager.getTranslation("Ejecutar"));
            // Button 2 gets the Cerrar label; the listener above takes no action for it.
            dialog.setButtonLabel(2, this.i18nManager.getTranslation("Cerrar"));
                    
            dialog.show(WindowManager.MODE.WINDOW);

        }
    }

    /**
     * The permission governs enablement only, because isVisible always returns true.
     */
    @Override
    public boolean isEnabled() {
        return this.currentUser.isAuthorized(SQL_MANAGER_ACTION);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}

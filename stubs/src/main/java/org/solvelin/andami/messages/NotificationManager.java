/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami.messages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.solvelin.app.ApplicationLocator;

/** Error notifications: written to the log and shown in the main window's status bar. */
public class NotificationManager {

    private static final Logger logger = LoggerFactory.getLogger(NotificationManager.class);

    public static void addError(String message, Throwable e) {
        logger.error(message, e);
        ApplicationLocator.getManager().message(message, 2);
    }
}

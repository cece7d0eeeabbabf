/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call.
 * A plain stand-in of the host's sign-in service: there is one current user, the operating
 * system user (user.name), and every action is authorized to it. */
package org.solvelin.tools.identitymanagement.impl;

import org.solvelin.tools.identitymanagement.SimpleIdentity;
import org.solvelin.tools.identitymanagement.SimpleIdentityManager;

/** One current user: the operating system user, authorized for every action. */
public class DefaultSimpleIdentityManager implements SimpleIdentityManager {

    private final SimpleIdentity current = new SimpleIdentity() {

        public String getID() {
            return System.getProperty("user.name");
        }

        public boolean isAuthorized(String actionName) {
            return true;
        }
    };

    public SimpleIdentity getCurrentIdentity() {
        return current;
    }
}

/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.identitymanagement;

/** A user of the program. */
public interface SimpleIdentity {

    String getID();

    boolean isAuthorized(String actionName);
}

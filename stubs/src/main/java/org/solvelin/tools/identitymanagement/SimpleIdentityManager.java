/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.identitymanagement;

/** Gives the user signed in to the program. */
public interface SimpleIdentityManager {

    SimpleIdentity getCurrentIdentity();
}

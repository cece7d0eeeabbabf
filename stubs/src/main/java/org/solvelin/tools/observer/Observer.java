/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.observer;

/** Receives the notifications of an {@link Observable}. */
public interface Observer {

    void update(Observable observable, Object notification);
}

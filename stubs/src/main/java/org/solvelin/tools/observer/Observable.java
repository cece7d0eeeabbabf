/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.observer;

/** Something that notifies its {@link Observer}s when it changes. */
public interface Observable {

    void addObserver(Observer observer);

    void deleteObserver(Observer observer);
}

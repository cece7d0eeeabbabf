/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the observers of an {@link Observable} and notifies them. */
public class BaseObservable implements Observable {

    private final List<Observer> observers = new CopyOnWriteArrayList<Observer>();

    public void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(Observer observer) {
        observers.remove(observer);
    }

    protected void notifyObservers(Object notification) {
        for (Observer observer : observers) {
            observer.update(this, notification);
        }
    }
}

/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami.plugins;

/**
 * A plug-in's action handler. The launcher creates it with the no-arg constructor, calls
 * initialize() on every extension, then postInitialize(), and later execute(action) for a chosen
 * menu item, asking isEnabled()/isVisible() whenever a menu opens.
 */
public abstract class Extension {

    public abstract void initialize();

    public void postInitialize() {
    }

    public abstract void execute(String actionCommand);

    public abstract boolean isEnabled();

    public abstract boolean isVisible();
}

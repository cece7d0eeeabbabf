/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.layers;

/** A layer of a map, with a bag of properties. */
public interface FLayer {

    String getName();

    void setName(String name);

    boolean isVisible();

    void setVisible(boolean visible);

    Object getProperty(Object key);

    void setProperty(Object key, Object value);
}

/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynobject;

/** A bag of values by field name. */
public interface DynObject {

    Object getDynValue(String name);

    void setDynValue(String name, Object value);
}

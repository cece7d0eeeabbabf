/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynobject;

/** A definition: the fields of its objects, in order. */
public interface DynClass {

    DynField[] getDynFields();
}

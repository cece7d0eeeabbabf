/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynobject;

/** A named field of a {@link DynClass}. */
public interface DynField {

    String getName();
}

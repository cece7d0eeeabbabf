/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynform;

import javax.swing.JComponent;

import org.solvelin.tools.dynobject.DynObject;

/** A form with one field per field of a definition. */
public interface JDynForm {

    void setValues(DynObject values);

    /** Writes the fields the user changed into the object. */
    void getValues(DynObject values);

    void setReadOnly(boolean readOnly);

    JComponent asJComponent();
}

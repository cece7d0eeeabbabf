/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynform;

import org.solvelin.tools.dynobject.DynClass;
import org.solvelin.tools.service.ServiceException;

/** Builds forms for definitions. */
public interface DynFormManager {

    JDynForm createJDynForm(DynClass definition) throws ServiceException;
}

/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.dynform.impl;

import org.solvelin.tools.dynform.DynFormManager;
import org.solvelin.tools.dynform.JDynForm;
import org.solvelin.tools.dynobject.DynClass;
import org.solvelin.tools.service.ServiceException;

public class DefaultDynFormManager implements DynFormManager {

    public JDynForm createJDynForm(DynClass definition) throws ServiceException {
        if (definition == null) {
            throw new ServiceException("No definition to build the form from", null);
        }
        return new DefaultJDynForm(definition);
    }
}

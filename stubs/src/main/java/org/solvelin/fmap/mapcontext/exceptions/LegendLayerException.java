/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.exceptions;

import org.solvelin.tools.exception.BaseException;

public class LegendLayerException extends BaseException {

    private static final long serialVersionUID = 1L;

    public LegendLayerException(String message, Throwable cause) {
        super(message, cause, "_cant_set_legend", 0);
    }
}

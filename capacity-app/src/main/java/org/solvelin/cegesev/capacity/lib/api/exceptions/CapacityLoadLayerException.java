/*
 * Raised when a capacity layer can not be created; the message names the layer and the cause is
 * kept.
 */
package org.solvelin.cegesev.capacity.lib.api.exceptions;

import org.solvelin.tools.exception.BaseException;

/**
 * A capacity layer could not be created.
 */
public class CapacityLoadLayerException extends BaseException {

    private static final long serialVersionUID = 4120385693015312208L;

    public CapacityLoadLayerException(String layerName, Throwable cause) {
        super("Error loading the layer " + layerName, cause, "_Error_loading_layer",
            serialVersionUID);
    }
}

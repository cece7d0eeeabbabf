package org.solvelin.cegesev.capacity.lib.api;

import org.solvelin.cegesev.capacity.lib.api.exceptions.CapacityImportException;
import org.solvelin.tools.task.SimpleTaskStatus;

public interface CapacityImportProcess {

    /**
     * Runs the import, reporting progress through the given task status. Nothing is written when
     * it fails or is cancelled. With addCapacityLayers the layers of the imported years are added
     * to the map.
     */
    void importCapacities(SimpleTaskStatus status, boolean addCapacityLayers)
        throws CapacityImportException;
}

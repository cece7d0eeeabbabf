package org.solvelin.cegesev.capacity.swing.api;

import org.solvelin.tools.swing.api.Component;

/**
 * Finds the capacity stretches at a point of a road, given by its road code and km or picked on
 * the map.
 */
public interface CapacityGeocodingPanel extends Component {
}

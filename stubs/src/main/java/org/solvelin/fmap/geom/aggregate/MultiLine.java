/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.aggregate;

import org.solvelin.fmap.geom.Geometry;

/** A multi line string (road stretches: MULTILINESTRING M). */
public interface MultiLine extends Geometry {
}

/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom.jts;

import org.locationtech.jts.geom.MultiLineString;
import org.solvelin.fmap.geom.aggregate.MultiLine;

/** A host multi line over a JTS MultiLineString (M values kept). */
public class DefaultMultiLine extends DefaultGeometry implements MultiLine {

    DefaultMultiLine(MultiLineString jts) {
        super(jts);
    }
}

/* Stand-in of the host GIS program's API (org.cresques.cts): only what the plug-ins call. */
package org.cresques.cts;

/** A coordinate reference system; two projections are equal when their codes are. */
public interface IProjection {

    /** The code, e.g. "EPSG:25830". */
    String getAbrev();

    /** Transformation from this projection to the target. */
    ICoordTrans getCT(IProjection target);
}

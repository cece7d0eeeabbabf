/* Stand-in of the host GIS program's API (org.solvelin.fmap.crs): only what the plug-ins call. */
package org.solvelin.fmap.crs;

import org.cresques.cts.ICoordTrans;
import org.cresques.cts.IProjection;
import org.locationtech.proj4j.CoordinateReferenceSystem;

/** A projection over a proj4j coordinate reference system, equal to another by code. */
class DefaultProjection implements IProjection {

    private final String code;
    private final CoordinateReferenceSystem crs;

    DefaultProjection(String code, CoordinateReferenceSystem crs) {
        this.code = code;
        this.crs = crs;
    }

    CoordinateReferenceSystem getCRS() {
        return crs;
    }

    @Override
    public String getAbrev() {
        return code;
    }

    @Override
    public ICoordTrans getCT(IProjection target) {
        return new DefaultCoordTrans(this, (DefaultProjection) target);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IProjection && code.equalsIgnoreCase(((IProjection) obj).getAbrev());
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}

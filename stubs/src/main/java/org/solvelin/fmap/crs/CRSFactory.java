/* Stand-in of the host GIS program's API (org.solvelin.fmap.crs): only what the plug-ins call. */
package org.solvelin.fmap.crs;

import java.util.HashMap;
import java.util.Map;

import org.cresques.cts.IProjection;

/** Projections by code ("EPSG:25830"), built from the EPSG table of proj4j. */
public final class CRSFactory {

    private static final org.locationtech.proj4j.CRSFactory PROJ4J = new org.locationtech.proj4j.CRSFactory();
    private static final Map<String, IProjection> CACHE = new HashMap<String, IProjection>();

    private CRSFactory() {
    }

    /** The projection of the code, or null when the code is unknown. */
    public static synchronized IProjection getCRS(String code) {
        if (code == null) {
            return null;
        }
        String key = code.trim().toUpperCase();
        IProjection proj = CACHE.get(key);
        if (proj == null) {
            try {
                proj = new DefaultProjection(key, PROJ4J.createFromName(key));
            } catch (RuntimeException e) {
                return null;
            }
            CACHE.put(key, proj);
        }
        return proj;
    }
}

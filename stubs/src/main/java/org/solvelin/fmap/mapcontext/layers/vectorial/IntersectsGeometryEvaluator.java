/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.layers.vectorial;

import org.cresques.cts.IProjection;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.jts.JTSUtils;
import org.solvelin.tools.evaluator.Evaluator;

/**
 * Filter of the features whose geometry attribute intersects a geometry, evaluated in Java on each
 * feature. The geometry is first taken from its projection to the one of the feature type when
 * they differ.
 */
public class IntersectsGeometryEvaluator implements Evaluator {

    private final org.locationtech.jts.geom.Geometry geometry;
    private final String attribute;

    public IntersectsGeometryEvaluator(Geometry geometry, IProjection projection, FeatureType featureType,
            String attribute) {
        IProjection target = featureType == null ? null : featureType.getDefaultSRS();
        org.locationtech.jts.geom.Geometry g = JTSUtils.toJTS(geometry);
        if (projection != null && target != null && !projection.equals(target)) {
            Geometry copy = JTSUtils.fromJTS(g.copy());
            copy.reProject(projection.getCT(target));
            g = JTSUtils.toJTS(copy);
        }
        this.geometry = g;
        this.attribute = attribute;
    }

    /** True when the feature's geometry attribute intersects the geometry of the filter. */
    public boolean evaluate(Feature feature) {
        Geometry g = feature.getGeometry(attribute);
        return g != null && JTSUtils.toJTS(g).intersects(geometry);
    }

    /** None: the filter is evaluated on each feature read ({@link #evaluate(Feature)}). */
    @Override
    public String getSQL() {
        return null;
    }
}

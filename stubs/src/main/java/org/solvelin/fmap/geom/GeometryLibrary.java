/* Stand-in of the host GIS program's API (org.solvelin.fmap.geom): only what the plug-ins call. */
package org.solvelin.fmap.geom;

import org.solvelin.tools.library.AbstractLibrary;

/** Library of the geometry engine; the plug-ins only require it. Nothing to set up: JTS needs no registration. */
public class GeometryLibrary extends AbstractLibrary {

    @Override
    protected void doInitialize() {
    }

    @Override
    protected void doPostInitialize() {
    }
}

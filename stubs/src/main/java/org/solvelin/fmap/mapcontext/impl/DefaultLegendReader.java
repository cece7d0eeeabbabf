/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.impl;

import java.io.File;
import java.io.IOException;

import org.solvelin.fmap.mapcontext.exceptions.ReadLegendException;
import org.solvelin.fmap.mapcontext.rendering.legend.ILegend;
import org.solvelin.fmap.mapcontext.rendering.legend.IVectorLegend;
import org.solvelin.fmap.mapcontext.rendering.legend.driver.ILegendReader;

/**
 * Legend reader of the stand-in. The map control draws every layer plainly, so a legend is only
 * the file it came from.
 */
class DefaultLegendReader implements ILegendReader {

    @Override
    public ILegend read(final File file, int geometryType) throws ReadLegendException, IOException {
        if (!file.canRead()) {
            throw new IOException("Can not read legend file " + file);
        }
        return new IVectorLegend() {
            @Override
            public String toString() {
                return file.getName();
            }
        };
    }
}

/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.rendering.legend.driver;

import java.io.File;
import java.io.IOException;

import org.solvelin.fmap.mapcontext.exceptions.ReadLegendException;
import org.solvelin.fmap.mapcontext.rendering.legend.ILegend;

/** Reads a legend from a file. */
public interface ILegendReader {

    ILegend read(File file, int geometryType) throws ReadLegendException, IOException;
}

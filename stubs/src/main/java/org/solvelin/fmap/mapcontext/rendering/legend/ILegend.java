/* Stand-in of the host GIS program's API (org.solvelin.fmap.mapcontext): only what the plug-ins call. */
package org.solvelin.fmap.mapcontext.rendering.legend;

/** Symbology of a layer. */
public interface ILegend {
}

/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project.documents.view;

import org.solvelin.fmap.mapcontext.MapContext;

/** A view: a named map document. */
public interface ViewDocument {

    public MapContext getMapContext();

    public String getName();

    public void setName(String name);

    public void setModified(boolean modified);
}

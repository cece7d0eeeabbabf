/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project;

import java.util.List;

/** The current project: the documents (views) made in this session. */
public interface Project {

    public void addDocument(Object document);

    public List<Object> getDocuments();
}

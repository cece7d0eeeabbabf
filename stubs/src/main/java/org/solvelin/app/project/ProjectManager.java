/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project;

public interface ProjectManager {

    /** The document manager of a document type (a ViewManager for ViewManager.TYPENAME). */
    public Object getDocumentManager(String documentTypeName);

    public Project getCurrentProject();
}

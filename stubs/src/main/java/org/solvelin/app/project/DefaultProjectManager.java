/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.solvelin.app.project.documents.view.DefaultViewManager;
import org.solvelin.app.project.documents.view.ViewManager;

/** One project per session, with view documents only. */
public class DefaultProjectManager implements ProjectManager {

    private final ViewManager viewManager = new DefaultViewManager();
    private final Project project = new Project() {

        private final List<Object> documents = Collections.synchronizedList(new ArrayList<Object>());

        public void addDocument(Object document) {
            documents.add(document);
        }

        public List<Object> getDocuments() {
            return documents;
        }
    };

    public Object getDocumentManager(String documentTypeName) {
        return ViewManager.TYPENAME.equals(documentTypeName) ? viewManager : null;
    }

    public Project getCurrentProject() {
        return project;
    }
}

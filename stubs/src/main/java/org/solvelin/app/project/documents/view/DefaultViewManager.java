/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project.documents.view;

import java.util.HashMap;
import java.util.Map;

import org.solvelin.app.project.documents.view.gui.DefaultView;
import org.solvelin.app.project.documents.view.gui.IView;
import org.solvelin.fmap.mapcontext.MapContext;

public class DefaultViewManager implements ViewManager {

    private final Map<ViewDocument, IView> windows = new HashMap<ViewDocument, IView>();
    private int created;

    public synchronized ViewDocument createDocument() {
        created++;
        return new DefaultViewDocument("Vista " + created, new MapContext());
    }

    public synchronized IView getMainWindow(Object viewDocument) {
        ViewDocument document = (ViewDocument) viewDocument;
        IView window = windows.get(document);
        if (window == null) {
            window = new DefaultView(document);
            windows.put(document, window);
        }
        return window;
    }

    private static class DefaultViewDocument implements ViewDocument {

        private final MapContext mapContext;
        private String name;
        private boolean modified;

        DefaultViewDocument(String name, MapContext mapContext) {
            this.name = name;
            this.mapContext = mapContext;
        }

        public MapContext getMapContext() {
            return mapContext;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setModified(boolean modified) {
            this.modified = modified;
        }
    }
}

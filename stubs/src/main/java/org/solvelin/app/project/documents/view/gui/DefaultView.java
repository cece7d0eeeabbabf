/* Stand-in of the host GIS program's API (org.solvelin.app): only what the plug-ins call. */
package org.solvelin.app.project.documents.view.gui;

import java.awt.BorderLayout;

import javax.swing.JInternalFrame;

import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.fmap.mapcontrol.MapControl;

/** A view window: an internal frame of the main window holding the map control of the view. */
public class DefaultView extends JInternalFrame implements IView {

    private static final long serialVersionUID = 1L;

    private final ViewDocument document;
    private final MapControl mapControl;

    public DefaultView(ViewDocument document) {
        super(document.getName(), true, true, true, true);
        this.document = document;
        this.mapControl = new MapControl(document.getMapContext());
        getContentPane().add(mapControl, BorderLayout.CENTER);
        pack();
    }

    public ViewDocument getViewDocument() {
        return document;
    }

    public MapControl getMapControl() {
        return mapControl;
    }
}

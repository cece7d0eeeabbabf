/* Stand-in of the host GIS program's API (org.solvelin.fmap): only what the plug-ins call. */
package org.solvelin.fmap;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** Icons of the map library by name. No icon theme ships with the stand-in: every icon is a blank placeholder. */
public final class IconThemeHelper {

    private IconThemeHelper() {
    }

    public static Image getImage(String name) {
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }

    public static ImageIcon getImageIcon(String name) {
        ImageIcon icon = new ImageIcon(getImage(name));
        icon.setDescription(name);
        return icon;
    }
}

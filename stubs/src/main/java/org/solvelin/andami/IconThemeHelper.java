/* Stand-in of the host GIS program's API (org.solvelin.andami): only what the plug-ins call. */
package org.solvelin.andami;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Icon theme of the application. No icon images ship with the plug-ins, so every icon, registered
 * or not, is a blank 16x16 placeholder.
 */
public class IconThemeHelper {

    private static final Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

    /** Registers the icon {@code name} of {@code group} for the plug-in of {@code owner}. */
    public static synchronized void registerIcon(String group, String name, Object owner) {
        getImageIcon(name);
    }

    public static synchronized ImageIcon getImageIcon(String name) {
        ImageIcon icon = icons.get(name);
        if (icon == null) {
            icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
            icons.put(name, icon);
        }
        return icon;
    }

    /** Never null. */
    public static Image getImage(String name) {
        return getImageIcon(name).getImage();
    }
}

/* Stand-in of the host GIS program's API (org.solvelin.utils): only what the plug-ins call. */
package org.solvelin.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders and the files of one extension. The callers give the extension and the
 * description in either order: the argument without spaces (the shorter one when both have
 * none) is taken as the extension.
 */
public class SimpleFileFilter extends FileFilter {

    private final String extension;
    private final String description;

    public SimpleFileFilter(String first, String second) {
        boolean firstIsExtension;
        if (first.trim().contains(" ") != second.trim().contains(" ")) {
            firstIsExtension = !first.trim().contains(" ");
        } else {
            firstIsExtension = first.length() <= second.length();
        }
        String ext = firstIsExtension ? first : second;
        this.extension = (ext.startsWith(".") ? ext.substring(1) : ext).toLowerCase();
        this.description = firstIsExtension ? second : first;
    }

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension);
    }

    public String getDescription() {
        return description;
    }
}

/* Stand-in of the host GIS program's API (org.solvelin.utils): only what the plug-ins call. */
package org.solvelin.utils;

import java.io.File;

/** File helpers. */
public class FileUtils {

    private FileUtils() {
    }

    /** The text after the last dot of the file name ("" when there is none). */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}

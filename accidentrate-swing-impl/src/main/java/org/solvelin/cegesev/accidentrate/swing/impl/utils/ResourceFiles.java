package org.solvelin.cegesev.accidentrate.swing.impl.utils;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/** The File of a class-path resource found in a folder on disk. */
public class ResourceFiles {

	/**
	 * Decodes the URL, so an install folder with spaces or accents gives an existing file. A URL
	 * that names no file (a resource inside a jar) gives the File of its raw path, which does not
	 * exist.
	 */
	public static File toFile(URL url) {
		try {
			return new File(url.toURI());
		} catch (URISyntaxException | IllegalArgumentException e) {
			return new File(url.getPath());
		}
	}
}

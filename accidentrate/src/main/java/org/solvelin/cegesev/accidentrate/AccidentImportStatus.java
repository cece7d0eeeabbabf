/*
 * Declares a store of string values grouped under string IDs, where each ID gives a set of values,
 * and the whole store can be written to a file.
 */
package org.solvelin.cegesev.accidentrate;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public interface AccidentImportStatus {

	void write(File file, boolean b) throws IOException;

	void add(String name, String value);
	
	Set<String> get(String ID);
	
	Set<String> getIds();
	
	 int size();
	

}

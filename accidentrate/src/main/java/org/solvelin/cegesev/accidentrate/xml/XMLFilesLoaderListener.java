/*
 * Callbacks for loader progress: an event start, each file loaded or failed, and a final outcome
 * with accident and informe counts.
 */
package org.solvelin.cegesev.accidentrate.xml;

public interface XMLFilesLoaderListener {

	void onEventStarted(String eventName, boolean indeterminate, boolean cancelable);

	void onXMLFileLoaded(XMLFileInfo xmlFileInfo);

	void onXMLFileLoadError(String fileName);

	public void onXMLFilesLoadFinish(boolean ok, int numAccidentes, int numInformesError, int numInformesImportados);

}

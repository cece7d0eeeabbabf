/*
 * Callbacks through which the import thread reports progress for files and accidents, per-step
 * messages with a level, and the final result or error.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.xml;

public interface XMLImportProcessListener {
	
	public void onXMLImportError(String sError);
	
	public void updateFileProgressBar(String sMsg, int iProgress, int iProgressMax);
	
	public void updateAcciddenteProgressBar(String sMsg, int iProgress, int iProgressMax);
	
	public void onEventMessage(String sMsg, boolean bDoNewLine, int iLevel);

	public void onXMLImportFinish(boolean bCancelled);

}

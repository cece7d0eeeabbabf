/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal.swing): only what the plug-ins call. */
package org.solvelin.fmap.dal.swing.queryfilter;

/** A panel that edits a filter expression of a store. */
public interface QueryFilterExpresion {
}

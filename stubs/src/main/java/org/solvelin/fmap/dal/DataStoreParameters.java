/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal;

/** The parameters a store is opened with. */
public interface DataStoreParameters {
}

/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal.feature;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.tools.dispose.Disposable;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.visitor.Visitor;

/** The features of a query. */
public interface FeatureSet extends Disposable {

    DisposableIterator fastIterator() throws DataException;

    DisposableIterator iterator() throws DataException;

    long getSize() throws DataException;

    boolean isEmpty() throws DataException;

    /** Visits each feature; a VisitCanceledException ends the visit silently. */
    void accept(Visitor visitor) throws BaseException;
}

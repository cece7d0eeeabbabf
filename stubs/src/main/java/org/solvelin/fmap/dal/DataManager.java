/* Stand-in of the host GIS program's API (org.solvelin.fmap.dal): only what the plug-ins call. */
package org.solvelin.fmap.dal;

import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.ProviderNotRegisteredException;
import org.solvelin.fmap.dal.exception.ValidateDataParametersException;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.paging.FeaturePagingHelper;
import org.solvelin.tools.evaluator.Evaluator;

/** Opens stores and builds filters and pagers. */
public interface DataManager {

    /**
     * Opens a store of the provider ("PostgreSQL"). With an SQL that is not a query the SQL is
     * executed and null is returned; otherwise the store is a FeatureStore over the table or the query.
     */
    DataStore openStore(String providerName, DataStoreParameters parameters)
            throws ValidateDataParametersException, InitializeException, ProviderNotRegisteredException;

    /** A filter from the text of an SQL WHERE clause. */
    Evaluator createExpresion(String expression);

    FeaturePagingHelper createFeaturePagingHelper(FeatureStore store, FeatureQuery query, int pageSize)
            throws DataException;
}

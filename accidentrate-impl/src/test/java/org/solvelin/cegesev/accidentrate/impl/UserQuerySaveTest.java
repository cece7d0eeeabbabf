/*
 * Builds a user query on the accidents table, saves it and a second query into an emptied
 * accidentes.consultas, and reads the first one back by name. It checks that the loaded query has
 * the same name, owner, public flag and generated SQL. The SQL is taken from toSQL before saving,
 * so the comparison is against the query as it was built. Finally the loaded query's SQL is opened
 * as a feature store to show that it runs.
 */
package org.solvelin.cegesev.accidentrate.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.query.DBTable;
import org.solvelin.cegesev.accidentrate.query.DBTables;
import org.solvelin.cegesev.accidentrate.query.UserQuery;
import org.solvelin.cegesev.accidentrate.query.UserQueryManager;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureQuery;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.dispose.DisposableIterator;

public class UserQuerySaveTest {

    @Test
    public void aSavedQueryLoadsBackToTheSameSQL() throws Exception {
        TestDatabase.init();
        TestDatabase.sql("DELETE FROM accidentes.consultas");
        UserQueryManager queries = AccidentRateLocator.getManager().getUserQueryManager();
        DBTables tables = queries.getTables();

        UserQuery query = queries.createUserQuery();
        // The alias is set on a clone, not on the table object held by getTables. The expression
        // refers to that clone as acc.
        DBTable accidents = (DBTable) tables.get("accidentes", "accidentes").clone();
        accidents.setAlias("acc");
        query.addTable(accidents);
        query.addField(accidents.getFields().get("cod_accidente"));
        query.addField(accidents.getFields().get("comentarios"));
        query.setExpresion("acc.muertos > 0 AND acc.comentarios <> 'x'");
        query.addFieldOrderBy(accidents.getFields().get("cod_accidente"));
        // The descending order on cod_accidente becomes part of the SQL that is compared after
        // loading.
        query.setOrdenAscendente(false);
        query.setNombre("Mortales");
        query.setPublica(true);
        String sql = queries.toSQL(query);

        // Two saves into an empty table: each gets its own row.
        assertTrue(queries.saveUserQuery(query, true));
        UserQuery other = queries.createUserQuery();
        other.setNombre("Otra");
        other.addTable(accidents);
        other.addField(accidents.getFields().get("cod_accidente"));
        assertTrue(queries.saveUserQuery(other, true));
        // count() returns an Object, so it is read through Number. The total of 2 shows that the
        // second save added a row rather than replacing the first.
        assertEquals(2L, ((Number) count()).longValue());

        FeatureStore store = AccidentRateLocator.getManager().getFeatureStore("accidentes", "consultas");
        FeatureQuery byName = store.createFeatureQuery();
        byName.addFilter("nombre = 'Mortales'");
        FeatureSet set = store.getFeatureSet(byName);
        DisposableIterator it = set.fastIterator();
        // The filter on nombre selects the row saved as Mortales, and only the first row of the
        // set is read.
        Feature row = (Feature) it.next();
        UserQuery loaded = queries.getUserQuery(row, tables);
        it.dispose();

        assertEquals("Mortales", loaded.getNombre());
        // No owner is set on the query, yet the loaded one holds the process's user.name, so
        // saving fills it in.
        assertEquals(System.getProperty("user.name"), loaded.getOwner());
        assertTrue(loaded.isPublica());
        assertEquals(sql, queries.toSQL(loaded));
        assertNotNull(row.getString("lastmod"));
        // The SQL of the loaded query runs.
        AccidentRateLocator.getManager().getFeatureStore("accidentes", "consultas", queries.toSQL(loaded)).getFeatureSet();
    }

    private static Object count() throws Exception {
        FeatureStore store = AccidentRateLocator.getManager().getFeatureStore("accidentes", "consultas");
        return store.getFeatureCount();
    }
}

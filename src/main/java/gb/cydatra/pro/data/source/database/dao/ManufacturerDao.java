/*
 * Extends BaseDao for manufacturers with a lookup by shop and code list, and a helper listing by
 * name the distinct manufacturers of products matching a caller-built filter.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity;

import java.util.List;

import kotlin.text.StringsKt;

import androidx.sqlite.db.SimpleSQLiteQuery;

public interface ManufacturerDao extends BaseDao<ManufacturerEntity> {

    Object getManufacturersByCodes(String shopId, List<Integer> codes, Continuation<? super List<ManufacturerEntity>> continuation);

    default Object getManufacturersForProducts(String filterClause, java.util.List<?> params, Continuation<? super java.util.List<ManufacturerEntity>> continuation) {
        // filterClause вставляется в WHERE как есть, params привязываются к его плейсхолдерам
        String query = "\n        SELECT DISTINCT m.* \n"
                + "        FROM manufacturerentity m\n"
                + "        INNER JOIN productentity p ON m.id = p.manufacturerId\n"
                + "        WHERE (" + filterClause + ")\n"
                + "        ORDER BY m.name\n        ";

        // trimIndent strips the shared leading indent and the blank first and last lines, leaving
        // only the SQL text.
        query = StringsKt.trimIndent(query);
        SimpleSQLiteQuery sqLiteQuery =
                new SimpleSQLiteQuery(query, params.toArray(new Object[0]));

        // The inner join on p.manufacturerId means products without a matching manufacturer row
        // contribute nothing to the list.
        return getItemsByRawQuery(
                sqLiteQuery, (Continuation) continuation);
    }
}

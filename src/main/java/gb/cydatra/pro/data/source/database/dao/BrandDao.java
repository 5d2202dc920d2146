/*
 * Extends BaseDao for brands with a lookup by shop and codes, and a helper that lists, sorted by
 * name, the brands of products matching a caller-built filter.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.BrandEntity;

import java.util.List;

import kotlin.text.StringsKt;

import androidx.sqlite.db.SimpleSQLiteQuery;

public interface BrandDao extends BaseDao<BrandEntity> {
    Object getBrandsByCodes(String shopId, List<Integer> codes, Continuation<? super List<BrandEntity>> continuation);

    default Object getBrandsForProducts(String filterClause, List<?> params, Continuation<? super List<BrandEntity>> continuation) {
        // filterClause вставляется в WHERE как есть, params привязываются к его плейсхолдерам
        String query = "\n        SELECT DISTINCT b.* \n"
                + "        FROM brandentity b \n"
                + "        INNER JOIN productentity p ON b.id = p.brandId\n"
                + "        WHERE (" + filterClause + ")\n"
                + "        ORDER BY b.name\n        ";

        query = StringsKt.trimIndent(query);
        // Each ? in filterClause takes the next params element, e.g. clause p.shopId = ? AND
        // p.price < ? with params [shop, 100]; DISTINCT collapses a brand with five matching
        // products to one row.
        SimpleSQLiteQuery sqLiteQuery =
                new SimpleSQLiteQuery(query, params.toArray(new Object[0]));

        return getItemsByRawQuery(sqLiteQuery, (Continuation) continuation);
    }
}

/*
 * Counts a shop's promotion rows whose article appears among products matching a caller-built
 * filter, either for all promotions or for bonus promotions only. Both helpers splice the filter
 * into a subquery, put shopId ahead of the filter parameters so binding follows placeholder order,
 * and pass the query to BaseDao.getCountByRawQuery.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.PromoProductEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import androidx.sqlite.db.SimpleSQLiteQuery;

public interface PromoProductsDao extends BaseDao<PromoProductEntity> {

    default Object getPromoProductsCount(
            String filterClause,
            java.util.List<?> params,
            String shopId,
            Continuation<? super Integer> continuation
    ) {
        // IN over the subquery only tests membership, so a promo row counts once even if several
        // products share its article.
        String rawQuery = StringsKt.trimIndent("\n            " +
                "SELECT COUNT(*) FROM promoproductentity pr\n" +
                "            WHERE pr.shopId = ? AND pr.article IN (SELECT p.article FROM productentity p WHERE " + filterClause + ")\n            ");

        // shopId привязывается первым, затем параметры фильтра
        List<Object> mutableParams = new ArrayList<>();
        // Example: params [catalog, 50] become [shopId, catalog, 50], matching pr.shopId = ?
        // followed by the filter's two ? marks.
        mutableParams.add(shopId);
        mutableParams.addAll(params);

        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(rawQuery, mutableParams.toArray());
        return getCountByRawQuery(sqLiteQuery, continuation);
    }

    default Object getBonusPromoProductsCount(
            String filterClause,
            java.util.List<?> params,
            String shopId,
            Continuation<? super Integer> continuation
    ) {
        // Same as getPromoProductsCount plus pr.isBonusPromotion = 1, which adds no placeholder,
        // so the binding order is unchanged.
        String rawQuery = StringsKt.trimIndent("\n            " +
                "SELECT COUNT(*) FROM promoproductentity pr\n" +
                "            WHERE pr.isBonusPromotion = 1 AND pr.shopId = ? \n" +
                "            AND pr.article IN (SELECT p.article FROM productentity p WHERE " + filterClause + ")\n            ");

        List<Object> mutableParams = new ArrayList<>();
        mutableParams.add(shopId);
        mutableParams.addAll(params);

        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(rawQuery, mutableParams.toArray());
        return getCountByRawQuery(sqLiteQuery, continuation);
    }

}

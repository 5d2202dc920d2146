/*
 * Extends BaseDao for countries with one helper that returns, sorted by name, the distinct
 * countries of products passing a caller-built filter.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.CountryEntity;

import java.util.List;

import kotlin.text.StringsKt;

import androidx.sqlite.db.SimpleSQLiteQuery;

public interface CountryDao extends BaseDao<CountryEntity> {
    default Object getCountriesForProducts(String filterClause, java.util.List<?> params, Continuation<? super java.util.List<CountryEntity>> continuation) {
        // filterClause вставляется в WHERE как есть, params привязываются к его плейсхолдерам
        String query = "\n        " +
                "SELECT DISTINCT c.* \n" +
                "        FROM countryentity c\n" +
                "        INNER JOIN productentity p ON c.id = p.countryId\n" +
                "        WHERE (" + filterClause + ")\n" +
                "        ORDER BY c.name\n        ";

        query = StringsKt.trimIndent(query); // убираем общий минимальный отступ и лишние пустые строки

        // filterClause sits inside parentheses so an OR in it cannot widen the WHERE; its ? count
        // must equal params.size(), since SimpleSQLiteQuery binds the array by position.
        SimpleSQLiteQuery sqLiteQuery =
                new SimpleSQLiteQuery(query, params.toArray(new Object[0]));

        // The raw cast is needed because getItemsByRawQuery expects a continuation typed for
        // List<? extends T>.
        return getItemsByRawQuery(sqLiteQuery, (Continuation) continuation);
    }
}

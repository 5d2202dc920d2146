/*
 * Maps each catalog sort option to the ORDER BY clause that the product query builder appends;
 * several clauses add name or popularity as tie-breakers.
 */
package gb.cydatra.pro.data.source.database.query

import gb.cydatra.pro.domain.model.filters.OrderType

fun OrderType.toSqlOrderBy(): String? = when (this) {
    // Null makes the builder leave out ORDER BY entirely.
    OrderType.RELEVANCY      -> null
    OrderType.POPULARITY     -> "ORDER BY p.popularity DESC, p.name ASC"
    OrderType.NOVELTY        -> "ORDER BY p.noveltyDate DESC, p.popularity DESC, p.name ASC"
    OrderType.PRICE_ASC      -> "ORDER BY p.priceWithSale ASC"
    OrderType.PRICE_DESC     -> "ORDER BY p.priceWithSale DESC"
    OrderType.SALE           -> "ORDER BY p.sale DESC, p.name ASC"
    OrderType.NAME           -> "ORDER BY p.name ASC"
    OrderType.RATING         -> "ORDER BY p.rating DESC"
    OrderType.RATINGS_COUNT  -> "ORDER BY p.ratingsCount DESC"
}

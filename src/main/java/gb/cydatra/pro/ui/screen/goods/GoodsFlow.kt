/*
 * Lists the ways into the goods list as a sealed set of parcelable cases, so one fits in a
 * screen's arguments or saved state. The fixed lists are data objects with no fields. The other
 * cases carry the query, articles, brand or manufacturer ids, promotion code or catalog filter
 * that pick their goods.
 */
package gb.cydatra.pro.ui.screen.goods

import android.os.Parcelable
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import kotlinx.parcelize.Parcelize

/** The way into the goods list: which goods it shows. */
sealed class GoodsFlow : Parcelable {

    @Parcelize
    data object Products : GoodsFlow()

    @Parcelize
    data object Actions : GoodsFlow()

    @Parcelize
    data object News : GoodsFlow()

    @Parcelize
    data object Bestsellers : GoodsFlow()

    @Parcelize
    data object Favorites : GoodsFlow()

    @Parcelize
    data object Loyalty : GoodsFlow()

    @Parcelize
    data class SearchProducts(val articles: List<String>, val query: String) : GoodsFlow()

    @Parcelize
    data class BrandProducts(val brandIds: List<String>) : GoodsFlow()

    @Parcelize
    data class ManufacturerProducts(val manufacturerIds: List<String>) : GoodsFlow()

    @Parcelize
    data class FavoriteBrandProducts(val brandIds: List<String>) : GoodsFlow()

    /**
     * The promotion is picked by an Int code, unlike the String ids the brand and manufacturer
     * cases carry.
     */
    @Parcelize
    data class PromotionProducts(val promotionCode: Int) : GoodsFlow()

    @Parcelize
    data class ProductsByArticles(val articles: List<String>) : GoodsFlow()

    @Parcelize
    data class ByFilter(val filter: CatalogFilter) : GoodsFlow()
}

/*
 * Holds the catalog's filter state as an immutable, parcelable value: selected value lists,
 * boolean flags, a history period, group ids, search text, articles and sort order, plus a hidden
 * flag for several filters. Each setter builds a new instance through the data-class copy, so
 * callers must keep the returned value. getFilterCount turns this state into a number of active
 * filters, skipping any filter whose hidden flag is set.
 */
package gb.cydatra.pro.domain.model.filters

import android.os.Parcelable
import gb.cydatra.pro.domain.model.GoodsListIds
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the primary-constructor properties, so
 * every field above travels with the object.
 */
@Parcelize
data class CatalogFilter(
    val manufacturerFilter: List<FilterValue> = emptyList(),
    val brandFilter: List<FilterValue> = emptyList(),
    val countryFilter: List<FilterValue> = emptyList(),
    val productTypeFilter: List<FilterValue> = emptyList(),
    val isActions: Boolean = false,
    val isNews: Boolean = false,
    val isBestseller: Boolean = false,
    val isFavorites: Boolean = false,
    val isBargain: Boolean = false,
    val historyPeriod: FilterValue? = null,
    val ids: GoodsListIds = GoodsListIds(),
    val favoriteBrandFilters: List<FilterValue> = emptyList(),
    val promotionCode: Int? = null,
    val queryText: String = "",
    val articles: List<String> = emptyList(),
    val orderType: OrderType = OrderType.POPULARITY,

    val manufacturerFilterIsHidden: Boolean = false,
    val brandFilterIsHidden: Boolean = false,
    val actionsFilterIsHidden: Boolean = false,
    val newsFilterIsHidden: Boolean = false,
    val bestsellerFilterIsHidden: Boolean = false,
    val favoritesFilterIsHidden: Boolean = false,
    val productTypeFilterIsHidden: Boolean = false
) : Parcelable {
    /** The ORMLite DAOs' forms: each returns a changed copy. */
    val promotionFilter: List<FilterValue> get() = listOfNotNull(promotionCode?.let { FilterValue(value = it) })
    fun setBrandFilter(brands: List<FilterValue>) = copy(brandFilter = brands)
    /**
     * The nested copy replaces only parentGroupId and leaves the other ids fields as they were;
     * null is accepted.
     */
    fun setParentGroupId(id: String?) = copy(ids = ids.copy(parentGroupId = id))
    fun setSubGroupId(id: String?) = copy(ids = ids.copy(subGroupId = id))
    fun setFromNews(news: Boolean) = copy(isNews = news)
    fun setFromActions(actions: Boolean) = copy(isActions = actions)

    // Counts active filters; hidden filters are not counted
    fun getFilterCount(): Int {
        // Each filter adds at most one, however many values it holds; for example three brands
        // plus isNews gives 2.
        var count = 0
        if (manufacturerFilter.isNotEmpty() && !manufacturerFilterIsHidden) {
            count += 1
        }
        // Country has no hidden flag, so any non-empty country list always counts.
        if (countryFilter.isNotEmpty()) {
            count += 1
        }
        if (brandFilter.isNotEmpty() && !brandFilterIsHidden) {
            count += 1
        }
        if (productTypeFilter.isNotEmpty() && !productTypeFilterIsHidden) {
            count += 1
        }
        if (isActions && !actionsFilterIsHidden) {
            count += 1
        }
        if (isBestseller && !bestsellerFilterIsHidden) {
            count += 1
        }
        if (isFavorites && !favoritesFilterIsHidden) {
            count += 1
        }
        if (isNews && !newsFilterIsHidden) {
            count += 1
        }
        // Bargain and historyPeriod have no hidden flag either; favoriteBrandFilters,
        // promotionCode, queryText, articles and orderType never count.
        if (isBargain) {
            count += 1
        }
        if (historyPeriod != null) {
            count += 1
        }
        // Ten checks, so the result ranges from 0 to 10.
        return count
    }
}

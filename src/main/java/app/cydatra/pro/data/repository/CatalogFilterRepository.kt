/*
 * Keeps the current catalog filter, sort order and order type in memory, and works out which
 * filter options the current selection still allows. getAvailableFilters switches to the IO
 * dispatcher and opens one Room transaction. It builds one WHERE clause and argument list from the
 * filter and the current shop id, then reuses them for every DAO query. List filters whose hidden
 * flag is set come back empty without a query. Flag filters go through filterHasCount.
 */
package app.cydatra.pro.data.repository

import androidx.room.withTransaction
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.FilterValue
import gb.cydatra.pro.domain.model.filters.OrderType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FilterState
import repository.SettingsPrefs

internal class CatalogFilterRepository(
    private val dispatcherIo: CoroutineDispatcher,
    private val database: AppDatabase,
    private val preferencesRepository: SettingsPrefs,
    private val productFilterSqlBuilder: ProductFilterSqlBuilder,
) : FilterState {

    /**
     * The initial filter uses RELEVANCY, the same as the initial orderType, so calling resetFilter
     * before any setOrderType gives the same order as at start.
     */
    private var filter = CatalogFilter(orderType = OrderType.RELEVANCY)

    /**
     * sortOrder is stored apart from orderType and starts as POPULARITY. Nothing in this class
     * keeps the two in step.
     */
    private var sortOrder: OrderType = OrderType.POPULARITY

    private var orderType: OrderType = OrderType.RELEVANCY

    override fun getFilter() = filter

    /**
     * Replaces the stored filter as a whole. Later getFilter calls return this same instance.
     */
    override fun saveFilter(filter: CatalogFilter) {
        this.filter = filter
    }

    override fun getSortOrder() = sortOrder

    override fun setSortOrder(orderType: OrderType) {
        sortOrder = orderType
    }

    override fun getOrderType() = orderType

    override fun setOrderType(orderType: OrderType) {
        this.orderType = orderType
    }

    /**
     * totalCount lets filterHasCount drop a flag whose count equals it. When it is null no count
     * can equal it, so only zero or negative counts drop a flag.
     */
    override suspend fun getAvailableFilters(filter: CatalogFilter, totalCount: Int?): AvailableFilters {
        return withContext(dispatcherIo) {
            database.withTransaction {
                // A flag filter is offered only when it is visible and actually narrows the result set
                suspend fun filterHasCount(isHidden: Boolean, countProvider: suspend () -> Int): Boolean {
                    // A hidden flag returns before countProvider runs, so its count query is never
                    // made.
                    if (isHidden) return false
                    val count = countProvider()
                    // Example with totalCount 40: a count of 0 gives false, and a count of 40
                    // gives false because the flag would keep every product. A count of 12 gives
                    // true.
                    return !(count <= 0 || totalCount == count)
                }

                val shopId = preferencesRepository.getCurrentShopId()
                // Every list and count below shares this whereSql and params, so they are all
                // limited by the same filter conditions and shop.
                val (whereSql, sqlArgs) = productFilterSqlBuilder.buildConditions(filter, shopId)
                // The DAOs take the arguments as List<Any>; SQLite binds the null ones as NULL.
                @Suppress("UNCHECKED_CAST")
                val params = sqlArgs as List<Any>

                val manufacturers = if (filter.manufacturerFilterIsHidden) {
                    emptyList<FilterValue>()
                } else {
                    database.manufacturerDao().getManufacturersForProducts(whereSql, params).map { manufacturer ->
                        FilterValue(
                            manufacturer.name,
                            manufacturer.code,
                        )
                    }
                }

                val brands = if (filter.brandFilterIsHidden) {
                    emptyList<FilterValue>()
                } else {
                    database.brandDao().getBrandsForProducts(whereSql, params).map { brand ->
                        FilterValue(
                            brand.name,
                            brand.code,
                        )
                    }
                }

                // Countries have no hidden flag here, so this query always runs.
                val countries = database.countryDao().getCountriesForProducts(whereSql, params).map { country ->
                    FilterValue(
                        country.name,
                        country.code,
                    )
                }

                val groups = if (filter.productTypeFilterIsHidden) {
                    emptyList<FilterValue>()
                } else {
                    // Only the groups are sorted by name in memory. The other lists keep the order
                    // the DAO returns.
                    database.groupDao().getRootGroupsForProducts(whereSql, params, shopId).map {
                        FilterValue(
                            name = it.name,
                            valueString = it.code,
                        )
                    }.sortedBy { it.name }
                }

                // This availability comes straight from the DAO as a result and skips
                // filterHasCount, so neither a hidden flag nor totalCount affects it.
                val accessories = database.productDao().anyHistoryProducts(whereSql, params)

                val actions = filterHasCount(filter.actionsFilterIsHidden) {
                    database.promoProductsDao().getPromoProductsCount(whereSql, params, shopId)
                }

                val bestsellers = filterHasCount(filter.bestsellerFilterIsHidden) {
                    database.productDao().getBestsellerProductsCount(whereSql, params)
                }

                val favorites = filterHasCount(filter.favoritesFilterIsHidden) {
                    database.productDao().getFavoriteProductsCount(whereSql, params)
                }

                val news = filterHasCount(filter.newsFilterIsHidden) {
                    database.productDao().getNewProductsCount(whereSql, params)
                }

                // Passing false means the bargain flag is never treated as hidden. It depends only
                // on its count and totalCount.
                val accession = filterHasCount(false) {
                    database.promoProductsDao().getBonusPromoProductsCount(whereSql, params, shopId)
                }

                AvailableFilters(
                    availableManufacturerFilter = manufacturers,
                    availableBrandFilter = brands,
                    availableCountryFilter = countries,
                    availableProductTypeFilter = groups,
                    isAvailableFromHistory = accessories,
                    isAvailableHotOffer = actions,
                    isAvailableBestseller = bestsellers,
                    isAvailableFavorites = favorites,
                    isAvailableNews = news,
                    isAvailableBargain = accession
                )
            }
        }
    }

    /**
     * Builds a new filter that keeps the current orderType, so the chosen order survives. Every
     * other field returns to the CatalogFilter constructor defaults.
     */
    override fun resetFilter() {
        filter = CatalogFilter(orderType = orderType)
    }
}

package repository

import gb.cydatra.pro.domain.model.RatingsData
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.catalog.GoodsInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The catalog sync of each shop and the catalog's server calls (ShopRepositoryImpl2). Kotlin, as
 * its callers pass named arguments, which a Java interface can't take. syncFlow is synchronous;
 * every other member suspends.
 */
interface CatalogSyncApi {
    /** The sync state of each shop, by shop id. */
    val syncFlow: StateFlow<Map<String, CatalogSyncState>>

    suspend fun resetSync()

    suspend fun saveSyncState(shopId: String, state: CatalogSyncState)

    /** The articles of a product selection. */
    suspend fun getSelectionProducts(selectionId: String): List<String>

    suspend fun syncCatalogItems(shopId: String)

    /** Adds the product to the user's favourites. */
    suspend fun addFavorite(imei: String, phone: String, article: String)

    /**
     * The product's info page by barcode. Five of the six inputs are Strings, so swapping two of
     * them still compiles; keep the argument order.
     */
    suspend fun getGoodsInfo(
        barcode: String,
        isDemo: Boolean,
        imei: String,
        phone: String,
        shopId: String,
        section: String,
    ): GoodsInfo

    /** Removes the product from the user's favourites. */
    suspend fun deleteFavorite(imei: String, phone: String, article: String)

    suspend fun preloadRatings(productId: String, imei: String, phone: String, shopId: String): RatingsData
}

/*
 * Room-backed catalog reader and writer for the current shop. Every query is scoped by the shop id
 * that the shop API returns, and it runs on the IO dispatcher. Entities are mapped to domain
 * models afterwards, on the caller's context. Product lists come from SQL that the filter builder
 * generates, while groups, brands, manufacturers, favorites and feeds go through their own DAOs.
 * Nothing is cached, so each call reads the database afresh.
 */
package gb.cydatra.pro.data.source.database

import androidx.room.withTransaction
import app.catalog.mapper.BrandMapper
import app.catalog.mapper.CategoryGroupMapper
import app.catalog.mapper.toDomain
import gb.cydatra.pro.data.mapper.toProductFeedEntities
import gb.cydatra.pro.data.mapper.toProductFeedsFromEntities
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.catalog.Brand
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.domain.model.catalog.Manufacturer
import gb.cydatra.pro.domain.model.catalog.ProductWithDetails
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2
import repository.ShopApi

/**
 * Implements CatalogDao2 over AppDatabase. It has no state beyond its constructor dependencies.
 */
class DatabaseRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    internal val db: AppDatabase,
    private val productFilterSqlBuilder: ProductFilterSqlBuilder,
    private val shopRepository: ShopApi
) : CatalogDao2 {

    /**
     * A getter rather than a stored value, so each read calls getCurrentShopId() again. Two reads
     * in one method can therefore see different ids if the shop changes between them.
     */
    internal val shopId get() = shopRepository.getCurrentShopId()

    /**
     * Used only by getSubgroups to size the all-products entry.
     */
    private suspend fun getProductsCountInGroup(groupCode: String, isCategory: Boolean): Int =
        withContext(dispatcherIo) {
            // Named arguments select the overload that takes forCategory, not this private
            // function, so this is not recursion.
            getProductsCountInGroup(forCategory = isCategory, groupCode = groupCode)
        }

    override suspend fun getCatalogIsTileAppearance() = withContext(dispatcherIo) {
        // Returns false when the shop has no settings row.
        db.settingsDao().getSettings(shopId)?.isTileAppearance ?: false
    }


    /**
     * Category groups come first in the result, followed by plain groups. Both queries share one
     * IO switch, and mapping happens after it.
     */
    override suspend fun getRootGroups(): List<Group> {
        val groups = withContext(dispatcherIo) {
            val rootCategoryGroups = db.categoryGroupDao().getRootCategoryGroups(shopId)
            val rootGroups = db.groupDao().getRootGroups(shopId = shopId)
            rootCategoryGroups to rootGroups
        }
        return groups.first.map { entity -> with(CategoryGroupMapper) { entity.toDomain() } } +
                groups.second.map { entity -> entity.toDomain() }
    }

    /**
     * Returns null when the shop has no loyalty group row. The mapping only runs on a found
     * entity.
     */
    override suspend fun getLoyaltyGroup() = withContext(dispatcherIo) {
        db.groupDao().getLoyaltyGroup(shopId = shopId)
    }?.let { entity -> entity.toDomain() }


    override suspend fun getGroupByCode(groupCode: String) =
        withContext(dispatcherIo) {
            db.groupDao().getGroupByCode(shopId = shopId, code = groupCode)
        }?.let { entity -> entity.toDomain() }

    override suspend fun getCategoryGroupByCode(groupCode: String) =
        withContext(dispatcherIo) {
            db.categoryGroupDao().getCategoryGroupByCode(shopId, groupCode)
        }?.let { entity -> with(CategoryGroupMapper) { entity.toDomain() } }

    /**
     * Results are whatever rows the DAO finds for these codes. Codes with no row add nothing.
     */
    override suspend fun getBrandsByCodes(codes: List<Int>): List<Brand> {
        return withContext(dispatcherIo) {
            db.brandDao().getBrandsByCodes(shopId, codes)
        }.map { entity -> with(BrandMapper) { entity.toBrand() } }
    }

    override suspend fun getProduct(article: String): Product? {
        return withContext(dispatcherIo) {
            db.productDao().getProduct(article = article, shopId = shopId)
        }?.let {
            it.toDomain()
        }
    }


    override suspend fun getProductWithDetails(article: String): ProductWithDetails? {
        return withContext(dispatcherIo) {
            db.productDao().getProductWithDetails(article = article, shopId = shopId)
        }?.let {
            it.toDomain()
        }
    }

    override suspend fun getManufacturersByCodes(codes: List<Int>): List<Manufacturer> {
        return withContext(dispatcherIo) {
            db.manufacturerDao().getManufacturersByCodes(shopId, codes)
        }.map { entity -> entity.toDomain() }
    }

    override suspend fun getGarlaLorList(): List<FavoriteBrand> {
        return withContext(dispatcherIo) {
            db.favoriteBrandDao().getFavoriteList(shopId)
        }.map { entity -> entity.toDomain() }
    }


    /**
     * Returns the DAO's Int codes as they are, with no mapping step.
     */
    override suspend fun getGarlaLorCodesByCode(code: Int): List<Int> {
        return withContext(dispatcherIo) {
            db.favoriteBrandDao().getGarlaLorCodes(shopId, code)
        }
    }

    /**
     * The entities are built on the caller's context and stamped with the shop id and place. The
     * shop id is read again for the insert call.
     */
    override suspend fun setProductFeedsForPlace(place: ProductFeedPlace, list: List<ProductFeed>) {
        val entities = list.toProductFeedEntities(shopId, place)
        withContext(dispatcherIo) {
            db.productFeedsDao().insertProductFeeds(shopId = shopId, entities)
        }
    }

    override suspend fun getProductFeedsForPlace(place: ProductFeedPlace): List<ProductFeed> {
        return withContext(dispatcherIo) {
            // Place is stored and queried by its value, so reads must use the same value the write
            // stored.
            db.productFeedsDao().getProductFeedsForPlace(shopId = shopId, place = place.value)
        }.let { entities -> entities.toProductFeedsFromEntities() }
    }

    /**
     * The shop's products that have a promotion row, most popular first, at most limit of them.
     * (ProductDao's getRatedPromoProducts / getPopularPromoProducts read product tag, carousel
     * and category tables that this database does not have.)
     */
    override suspend fun getPromotionProducts(limit: Long): List<Product> {
        // Reuses the same SQL builder as getProductsByFilter, with a filter that sets only
        // isActions.
        return withContext(dispatcherIo) {
            db.productDao().getProductsByQuery(
                query = productFilterSqlBuilder.buildQuery(
                    filter = CatalogFilter(isActions = true),
                    shopId = shopId,
                    limit = limit
                )
            )
        }.map { entity -> entity.toDomain() }
    }

    /**
     * Queries category groups when isCategory is true and plain groups otherwise. Both branches
     * map to the same Group type.
     */
    override suspend fun getSubgroups(groupCode: String, isCategory: Boolean) =
        buildList<Group> {
            if (!isCategory) {
                addAll(withContext(dispatcherIo) {
                    db.groupDao().getSubGroups(shopId, groupCode)
                }.map { entity ->
                    entity.toDomain()
                })
            } else {
                addAll(
                    withContext(dispatcherIo) {
                        db.categoryGroupDao().getSubCategoryGroups(shopId, groupCode)
                    }.map { entity -> with(CategoryGroupMapper) { entity.toDomain() } })
            }
        }.toMutableList().also { groups ->
            if (groups.size > 1)
                groups.add(
                    0, Group.getAllProductsGroup(
                        groupCode,
                        getProductsCountInGroup(
                            groupCode = groupCode,
                            isCategory = isCategory
                        ),
                        shopId
                    )
                )
        }

    /**
     * Articles with no row for this shop are absent from the result, so the list can be shorter
     * than the input.
     */
    override suspend fun getProductsByArticles(articles: List<String>): List<Product> {
        return withContext(dispatcherIo) {
            db.productDao()
                .getProductsByArticles(articles = articles, shopId = shopId)
        }.map { entity -> entity.toDomain() }
    }

    override suspend fun getProductsByFilter(
        filter: CatalogFilter,
        limit: Long
    ): List<Product> {
        // The builder turns filter, shopId and limit into one query that the DAO runs as given.
        return withContext(dispatcherIo) {
            db.productDao()
                .getProductsByQuery(
                    query = productFilterSqlBuilder.buildQuery(
                        filter = filter,
                        shopId = shopId,
                        limit = limit
                    )
                )
        }.map { entity -> entity.toDomain() }
    }

    /**
     * clearAllTables empties every table, including rows of other shops, not just the current
     * shopId.
     */
    override suspend fun clearDB() {
        withContext(dispatcherIo) {
            db.withTransaction {
                db.clearAllTables()
            }
        }
    }
}

package gb.cydatra.pro.data.source.database

import androidx.room.withTransaction
import app.catalog.mapper.BrandMapper
import app.catalog.mapper.CategoryGroupMapper
import app.catalog.mapper.FavoriteBrandMapper
import app.catalog.mapper.GroupMapper
import app.catalog.mapper.ManufacturerMapper
import app.catalog.mapper.ProductMapper
import app.catalog.mapper.ProductWithDetailsMapper
import gb.cydatra.pro.data.mapper.ProductFeedMapper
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

class DatabaseRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val db: AppDatabase,
    private val productFilterSqlBuilder: ProductFilterSqlBuilder,
    private val shopRepository: ShopApi
) : CatalogDao2 {

    /**
     * A getter, so the shop name is re-read on every access, and each query is scoped to whichever
     * shop is current at that moment.
     */
    private val shopId get() = shopRepository.getShopName()

    /**
     * isCategory picks which table the code is counted in, so the same code can give different
     * counts depending on the flag.
     */
    private suspend fun getProductsCountInGroup(groupCode: String, isCategory: Boolean): Int =
        withContext(dispatcherIo) {
            if (isCategory) {
                db.productDao().countCategoryProducts(
                    shopID = shopId,
                    categoryCode = groupCode
                )
            } else {
                db.productDao().countGroupProducts(
                    shopID = shopId,
                    groupCode = groupCode
                )
            }
        }

    /**
     * With no settings row for the shop, the catalog falls back to the non-tile appearance.
     */
    override suspend fun getCatalogIsTileAppearance() = withContext(dispatcherIo) {
        db.settingsDao().getSettings(shopId = shopId)?.isTileAppearance ?: false
    }


    /**
     * Category groups always come before plain groups in the result. Each list keeps the order its
     * DAO returned.
     */
    override suspend fun getRootGroups(): List<Group> {
        val groups = withContext(dispatcherIo) {
            val rootCategoryGroups = db.categoryGroupDao().getRootCategoryGroups(shopId = shopId)
            val rootGroups = db.groupDao().getRootGroups(shopId = shopId)
            rootCategoryGroups to rootGroups
        }
        // Mapping runs after withContext returns, so it happens on the caller's dispatcher, not
        // dispatcherIo.
        return groups.first.map { entity -> CategoryGroupMapper.toDomain(entity) } +
                groups.second.map { entity -> GroupMapper.toDomain(entity) }
    }

    /**
     * This is null when the shop has no loyalty group.
     */
    override suspend fun getLoyaltyGroup() = withContext(dispatcherIo) {
        db.groupDao().getLoyaltyGroup(shopId = shopId)
    }?.let { entity -> GroupMapper.toDomain(entity) }


    override suspend fun getGroupByCode(groupCode: String) =
        withContext(dispatcherIo) {
            db.groupDao().getGroupByCode(shopID = shopId, groupCode = groupCode)
        }?.let { entity -> GroupMapper.toDomain(entity) }

    override suspend fun getCategoryGroupByCode(groupCode: String) =
        withContext(dispatcherIo) {
            db.categoryGroupDao().getCategoryGroupByCode(shopID = shopId, groupCode = groupCode)
        }?.let { entity -> CategoryGroupMapper.toDomain(entity) }

    override suspend fun getBrandsByCodes(codes: List<Int>): List<Brand> {
        return withContext(dispatcherIo) {
            db.brandDao().getBrandsByCodes(shopID = shopId, codes = codes)
        }.map { entity -> BrandMapper.toBrand(entity) }
    }

    override suspend fun getProduct(article: String): Product? {
        return withContext(dispatcherIo) {
            db.productDao().getProduct(productArticle = article, shopID = shopId)
        }?.let {
            ProductMapper.toDomain(it)
        }
    }


    override suspend fun getProductWithDetails(article: String): ProductWithDetails? {
        return withContext(dispatcherIo) {
            db.productDao().getProductWithDetails(productArticle = article, shopID = shopId)
        }?.let {
            ProductWithDetailsMapper.toDomain(it)
        }
    }

    override suspend fun getManufacturersByCodes(codes: List<Int>): List<Manufacturer> {
        return withContext(dispatcherIo) {
            db.manufacturerDao().getManufacturersByCodes(shopID = shopId, codes = codes)
        }.map { entity -> ManufacturerMapper.toDomain(entity) }
    }

    override suspend fun getGarlaLorList(): List<FavoriteBrand> {
        return withContext(dispatcherIo) {
            db.favoriteBrandDao().getFavoriteList(shopID = shopId)
        }.map { entity -> FavoriteBrandMapper.toDomain(entity) }
    }


    override suspend fun getGarlaLorCodesByCode(code: Int): List<Int> {
        return withContext(dispatcherIo) {
            db.favoriteBrandDao().getGarlaLorCodes(
                shopID = shopId,
                productPropertyCode = code
            )
        }
    }

    override suspend fun setProductFeedsForPlace(place: ProductFeedPlace, list: List<ProductFeed>) {
        // Each entity carries shopId, and the insert is also keyed by shopId. These are two
        // separate reads of the getter, so both must see the same shop for the rows to match.
        val entities = ProductFeedMapper.toProductFeedEntities(list, shopId, place)
        withContext(dispatcherIo) {
            db.productFeedsDao().insertProductFeeds(shopID = shopId, entities)
        }
    }

    override suspend fun getProductFeedsForPlace(place: ProductFeedPlace): List<ProductFeed> {
        return withContext(dispatcherIo) {
            // Feeds are stored under place.value, so this lookup must use the same value that
            // setProductFeedsForPlace wrote.
            db.productFeedsDao().getProductFeedsForPlace(shopID = shopId, placeCode = place.value)
        }.let { entities -> ProductFeedMapper.toProductFeedsFromEntities(entities) }
    }

    override suspend fun getPromotionProducts(limit: Long): List<Product> {
        return withContext(dispatcherIo) {
            val ratedPromoProducts = db.productDao().getRatedPromoProducts(
                shopID = shopId,
                limit = limit
            )
            // Rated products first, the remaining slots are filled with popular ones
            val promoProductsCount = (limit - ratedPromoProducts.size).takeIf { it > 0 }
                ?: return@withContext ratedPromoProducts
            // For example, limit 10 with 7 rated products asks for 3 popular ones. With 10 or more
            // rated products, the popular query never runs.
            ratedPromoProducts + db.productDao()
                .getPopularPromoProducts(shopID = shopId, limit = promoProductsCount)
        }.map { entity -> ProductMapper.toDomain(entity) }
    }

    /**
     * This returns a mutable list because the all-products entry may be inserted at the front.
     */
    override suspend fun getSubgroups(groupCode: String, isCategory: Boolean) =
        buildList<Group> {
            if (!isCategory) {
                addAll(withContext(dispatcherIo) {
                    db.groupDao().getSubGroups(shopId, groupCode)
                }.map { entity ->
                    GroupMapper.toDomain(
                        entity
                    )
                })
            } else {
                addAll(
                    withContext(dispatcherIo) {
                        db.categoryGroupDao().getSubCategoryGroups(
                            shopID = shopId,
                            groupCode = groupCode
                        )
                    }.map { entity -> CategoryGroupMapper.toDomain(entity) })
            }
        }.toMutableList().also { groups ->
            if (groups.size > 1)
                // The all-products entry goes first, but only when there are at least two
                // subgroups. With zero or one, the list is returned unchanged and the product
                // count is never queried.
                groups.add(
                    0, Group.getAllProductsGroup(
                        parentIdentityCode = groupCode,
                        productsInGroupCount = getProductsCountInGroup(
                            groupCode = groupCode,
                            isCategory = isCategory
                        ),
                        shopId = shopId
                    )
                )
        }

    override suspend fun getProductsByArticles(articles: List<String>): List<Product> {
        return withContext(dispatcherIo) {
            db.productDao()
                .getProductsByArticles(productArticles = articles, shopID = shopId)
        }.map { entity -> ProductMapper.toDomain(entity) }
    }

    /**
     * The limit goes into the generated SQL, so the database caps the rows before any mapping
     * happens.
     */
    override suspend fun getProductsByFilter(
        filter: CatalogFilter,
        limit: Long
    ): List<Product> {
        return withContext(dispatcherIo) {
            db.productDao()
                .getProductsByQuery(
                    query = productFilterSqlBuilder.buildQuery(
                        filter = filter,
                        shopID = shopId,
                        limit = limit
                    )
                )
        }.map { entity -> ProductMapper.toDomain(entity) }
    }

    override suspend fun clearDB() {
        withContext(dispatcherIo) {
            // Unlike every other method here, this is not scoped to shopId. It empties the tables
            // for all shops.
            db.withTransaction {
                db.clearAllTables()
            }
        }
    }
}

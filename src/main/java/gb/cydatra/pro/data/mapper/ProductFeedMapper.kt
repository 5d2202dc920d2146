/*
 * Converts product feeds between the API response, the domain ProductFeed and two stored row
 * types. To store feeds, the caller supplies a shop id and a ProductFeedPlace. The algorithm and
 * the place are saved as their value fields, and the algorithm is restored with
 * ProductFeedFormingAlgorithm.fromValue. ProductFeedEntity keeps the articles as a list, while the
 * ProductFeedMapper object writes and reads them as JSON through the Gson it is given.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.ProductFeedsResponse
import gb.cydatra.pro.data.source.database.entity.ProductFeedEntity
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import util.NumberConverter
import com.google.gson.Gson
import gb.cydatra.pro.data.source.database.dbo.ProductFeedEntity as DboProductFeedEntity

/**
 * A null response or a null data list gives an empty list.
 */
fun ProductFeedsResponse?.toProductFeeds(): List<ProductFeed> {
    return this?.data?.map { it.toProductFeed() } ?: emptyList()
}

/**
 * Null product entries are skipped, and productsCount is converted with
 * NumberConverter.convertToLong.
 */
fun ProductFeedsResponse.ProductFeed.toProductFeed() = ProductFeed(
    feedName = feedName ?: "",
    productsCount = NumberConverter.convertToLong(productsCount),
    formingAlgorithm = ProductFeedFormingAlgorithm.fromValue(formingAlgorithm),
    products = products?.mapNotNull { it?.toProduct() } ?: emptyList()
)

fun ProductFeedsResponse.ProductFeed.Product.toProduct() = ProductFeed.Product(
    article = article ?: ""
)

fun List<ProductFeedEntity>.toProductFeedsFromEntities(): List<ProductFeed> {
    return map {
        ProductFeed(
            feedName = it.feedName,
            productsCount = it.productsCount,
            formingAlgorithm = ProductFeedFormingAlgorithm.fromValue(it.formingAlgorithm),
            products = it.products.map { article -> ProductFeed.Product(article = article) }
        )
    }
}

fun List<ProductFeed>.toProductFeedEntities(
    shopId: String,
    place: ProductFeedPlace
): List<ProductFeedEntity> {
    // position is the feed's index in the given list, so the second feed gets 1. This lets the
    // stored order follow the input order.
    return mapIndexed { index, feed ->
        ProductFeedEntity(
            shopId = shopId,
            place = place.value,
            feedName = feed.feedName,
            productsCount = feed.productsCount,
            formingAlgorithm = feed.formingAlgorithm.value,
            products = feed.products.map { it.article },
            position = index
        )
    }
}

/** The ORMLite feed rows (DatabaseRepository): the articles are held as one JSON array. */
object ProductFeedMapper {

    /**
     * Gson gives null for a null JSON string, and orEmpty turns that into no products. For
     * example, the stored text ["A1","B2"] gives two products with those articles.
     */
    @JvmStatic
    fun toProductFeeds(entities: List<DboProductFeedEntity>, gson: Gson): List<ProductFeed> = entities.map {
        ProductFeed(
            feedName = it.feedName ?: "",
            productsCount = it.productsCount,
            formingAlgorithm = ProductFeedFormingAlgorithm.fromValue(it.formingAlgorithm),
            products = gson.fromJson(it.products, Array<String>::class.java).orEmpty()
                .map { article -> ProductFeed.Product(article = article) }
        )
    }

    @JvmStatic
    fun toEntities(feeds: List<ProductFeed>, shopId: String, place: ProductFeedPlace, gson: Gson) = feeds.map { feed ->
        DboProductFeedEntity().apply {
            this.shopId = shopId
            this.place = place.value
            feedName = feed.feedName
            productsCount = feed.productsCount
            formingAlgorithm = feed.formingAlgorithm.value
            products = gson.toJson(feed.products.map { it.article })
        }
    }
}

/*
 * Implements ProductFeedApi by calling SweetLifeApi on the IO dispatcher and mapping responses to
 * domain models. Barcode and certificate lookups throw the mapped API exception when isSuccess is
 * false, while feed loading turns any request failure into a null response. A barcode hit only
 * yields an article, and the Product itself is then read from CatalogDao2. Feeds are cached in the
 * database only for the Main place.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toProductCertificates
import gb.cydatra.pro.data.mapper.toProductFeeds
import gb.cydatra.pro.data.source.api.request.GetProductCertificatesRequest
import gb.cydatra.pro.data.source.api.request.ProductFeedsRequest
import gb.cydatra.pro.data.source.api.request.SearchByBarcodeRequest
import gb.cydatra.pro.data.source.api.response.ProductFeedsResponse
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.goods.ProductCertificate
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2
import repository.ProductFeedApi

class ProductFeedRepository(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val databaseRepository: CatalogDao2,
) : ProductFeedApi {

    override suspend fun searchByBarcode(barcode: String): Product? {
        val response = withContext(dispatcherIo) { api.searchByBarcode(SearchByBarcodeRequest(barcode)) }
        if (response.isSuccess.not()) throw response.toApiException()
        // A null or empty article means no match, so null is returned without querying the
        // database.
        return if (response.article.isNullOrEmpty()) {
            null
        } else {
            databaseRepository.getProduct(response.article)
        }
    }

    override suspend fun getProductCertificates(article: String): List<ProductCertificate> {
        val response = withContext(dispatcherIo) { api.getProductCertificates(GetProductCertificatesRequest(article)) }
        if (response.isSuccess.not()) throw response.toApiException()
        return response.toProductCertificates()
    }

    private suspend fun fetchProductFeeds(place: ProductFeedPlace): ProductFeedsResponse {
        // Only a Product place carries an article, so every other place sends a null article with
        // just its value.
        val article = (place as? ProductFeedPlace.Product)?.article
        // Runs on the caller's context, which is why loadProductFeeds wraps this call in
        // dispatcherIo.
        return api.getProductFeeds(ProductFeedsRequest(article, place.value))
    }

    override suspend fun loadProductFeeds(place: ProductFeedPlace): List<ProductFeed> {
        // A failed request yields null, which the mapper receives as is
        val response = withContext(dispatcherIo) {
            runCatching { fetchProductFeeds(place) }.getOrNull()
        }
        val feeds = response.toProductFeeds()
        // Only the main place is cached locally; an empty result falls back to the cache
        if (place !is ProductFeedPlace.Main) return feeds
        // For Main, a non-empty result replaces the stored feeds and is returned as is.
        if (feeds.isNotEmpty()) {
            withContext(dispatcherIo) { databaseRepository.setProductFeedsForPlace(place, feeds) }
        } else {
            // When the response maps to no feeds, the list stored by an earlier
            // setProductFeedsForPlace call is returned instead.
            return withContext(dispatcherIo) { databaseRepository.getProductFeedsForPlace(place) }
        }
        return feeds
    }

}

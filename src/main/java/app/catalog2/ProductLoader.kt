package app.catalog2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ProductFeedApi

class ProductLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val productRepository: ProductFeedApi,
) {

    /**
     * The return type is inferred from getProductCertificates, and the call runs on the default dispatcher.
     */
    suspend fun getProductCertificates(article: String) = withContext(dispatcherDefault) {
        productRepository.getProductCertificates(article)
    }
}

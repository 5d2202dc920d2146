package app.dalterio

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2
import repository.OrderTemplateApi
import java.util.UUID

/**
 * Turns the selected previews of a template into order items, then writes the whole list back with
 * setTemplateProducts.
 */
class OrderTemplateProductsUpdater(
    private val dispatcherDefault: CoroutineDispatcher,
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
    private val dalteRioRepository: OrderTemplateApi,
    private val getOrderTemplateProductPreviewsUseCase: SelectedTemplateProductPreviews,
){

    suspend fun loadTemplateProducts(
        templateId: String
    ): List<OrderTemplateProduct> {
        return withContext(dispatcherDefault) {
            // Articles are fetched one at a time on the IO dispatcher, so five previews mean five
            // sequential database reads.
            getOrderTemplateProductPreviewsUseCase.getSelectedProductPreviews(templateId).map { preview ->
                val realProduct = withContext(dispatcherIo) {
                    databaseRepository.getProduct(preview.article)
                }
                // Articles missing from the database still give an item, neither available nor
                // selected, with a new random id each call.
                OrderTemplateProduct(
                    amount = preview.amount,
                    // Placeholder product when the article is not found in the database
                    product = realProduct ?: Product(
                        name = preview.name,
                        article = preview.article,
                        imageUrl = preview.image,
                        id = UUID.randomUUID().toString(),
                        price = 0.0, priceWithSale = 0.0, sale = 0.0, countInPlace = 0f, bonusPrice = 0,
                        unit = "", weight = 0.0, actionEndDate = null, quantum = 1f, bestseller = false,
                        isNew = false, isFavorite = false, maxCount = 0f, rating = 0f, ratingsCount = 0,
                        tag = null, isFrozen = false, expireInDays = "",
                    ), available = realProduct != null,
                    selected = realProduct != null,
                )

            }.also { dalteRioRepository.setTemplateProducts(templateId, it) }
        }

    }
}

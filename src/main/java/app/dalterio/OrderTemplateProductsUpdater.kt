package app.dalterio

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao
import repository.OrderTemplateApi
import java.util.UUID

/**
 * Turns the selected previews of a template into order items, then writes the whole list back with
 * addTemplateItems.
 */
class OrderTemplateProductsUpdater(
    private val dispatcherDefault: CoroutineDispatcher,
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao,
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
                // Articles missing from the database still give an item, with canOrder and
                // inStorage false and a new random id each call.
                OrderTemplateProduct(
                    amount = preview.amount,
                    // Placeholder product when the article is not found in the database
                    product = realProduct ?: Product(
                        name = preview.name,
                        article = preview.article,
                        image = preview.image,
                        id = UUID.randomUUID().toString(),
                    ), canOrder = realProduct != null,
                    inStorage = realProduct != null,
                )

            }.also { dalteRioRepository.addTemplateItems(templateId, it) }
        }

    }
}

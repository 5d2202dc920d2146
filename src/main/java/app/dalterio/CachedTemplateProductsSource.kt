/*
 * Builds product previews for one template from the repository's current templates snapshot, and
 * asks the repository directly when that snapshot has no entry for the template id.
 */
package app.dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class CachedTemplateProductsSource(
    private val dispatcherDefault: CoroutineDispatcher,
    private val dalteRioRepository: OrderTemplateApi,
) {
    suspend fun loadTemplateProductPreviews(
        templateId: String
    ): List<OrderTemplateProductPreview> = withContext(dispatcherDefault) {
        // Reads the current value once, and the map it returns is looked up by template id.
        val allTemplatesProducts = dalteRioRepository.getTemplatesFlow().value
        // Every product is mapped, selected or not, and an empty list is returned as is because
        // only a missing id triggers the fallback.
        allTemplatesProducts[templateId]?.map { product ->
            OrderTemplateProductPreview(
                article = product.product.article,
                amount = product.amount,
                image = product.product.imageUrl,
                name = product.product.name,
            )

        }
            // Not in the current state: ask the repository for the previews
            ?: dalteRioRepository.getOrderTemplateProducts(templateId)
    }
}

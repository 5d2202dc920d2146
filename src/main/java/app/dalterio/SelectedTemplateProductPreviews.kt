/*
 * Builds previews of only the selected products of a template from the repository's current
 * templates snapshot, working on the default dispatcher.
 */
package app.dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class SelectedTemplateProductPreviews(
    private val dispatcherDefault: CoroutineDispatcher,
    private val dalteRioRepository: OrderTemplateApi,
) {
    suspend fun getSelectedProductPreviews(templateId: String) = withContext(dispatcherDefault) {
        val templates = dalteRioRepository.getTemplatesFlow().value
        // A template that exists but has no selected products yields an empty list rather than the
        // fallback, because only an absent id reaches the repository call.
        templates[templateId]?.filter { it.selected }?.map { product ->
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

package app.dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class StoreTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    /**
     * Calling with only templateId sends an empty name and an empty list to updateTemplate, not
     * absent values.
     */
    suspend fun storeTemplate(templateId: String, name: String = "", products: List<OrderTemplateProductPreview> = listOf()) =
            withContext(dispatcherDefault) {
                dalteRioRepository.updateTemplate(templateId, name, products)
            }
}

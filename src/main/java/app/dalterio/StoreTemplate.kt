package app.dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class StoreTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    /**
     * Calling with only name sends an empty description and an empty list to addOrderTemplate, not
     * absent values.
     */
    suspend fun storeTemplate(name: String, description: String = "", products: List<OrderTemplateProductPreview> = listOf()) =
            withContext(dispatcherDefault) {
                dalteRioRepository.addOrderTemplate(name, description, products)
            }
}

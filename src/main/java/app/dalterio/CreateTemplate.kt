package app.dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class CreateTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun editOrderTemplate(templateId: String, name: String, products: List<OrderTemplateProductPreview>) =
            withContext(dispatcherDefault) {
                // templateId, name and products go to editOrderTemplate unchanged; an empty products
                // list is forwarded as is.
                dalteRioRepository.editOrderTemplate(templateId, name, products)
            }
}

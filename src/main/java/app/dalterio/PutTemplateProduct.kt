/*
 * Sends an OrderTemplateProduct built by the caller to updateTemplateProduct unchanged, on the
 * injected dispatcher, so the quantity and both flags come from the caller.
 */
package app.dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class PutTemplateProduct(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun putTemplateProduct(templateId: String, product: OrderTemplateProduct) =
            withContext(dispatcherDefault) {
                // The result of updateTemplateProduct is what putTemplateProduct returns.
                dalteRioRepository.updateTemplateProduct(templateId, product)
            }
}

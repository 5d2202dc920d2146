/*
 * Wraps the product in an OrderTemplateProduct with a 0f first value and both boolean arguments
 * false, then hands it to updateTemplateProduct for templateId on the injected dispatcher.
 */
package app.dalterio

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class AddDefaultProduct(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun addDefaultProduct(templateId: String, product: Product) =
            withContext(dispatcherDefault) {
                // The call's result is what addDefaultProduct returns; product.quantum is never
                // read here.
                dalteRioRepository.updateTemplateProduct(templateId, OrderTemplateProduct(
                        0f,
                        product,
                        false,
                        false
                ))
            }
}

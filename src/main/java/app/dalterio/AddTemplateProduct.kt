/*
 * Wraps the product in an OrderTemplateProduct that carries the product's own quantum and both
 * boolean arguments true, then passes it to updateTemplateProduct for templateId on the injected
 * dispatcher.
 */
package app.dalterio

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class AddTemplateProduct(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun addTemplateProduct(templateId: String, product: Product) =
            withContext(dispatcherDefault) {
                // This is the same repository call as addDefaultProduct; only the first value and
                // the two flags differ.
                dalteRioRepository.updateTemplateProduct(templateId, OrderTemplateProduct(
                        product.quantum,
                        product,
                        true,
                        true
                ))
            }
}

package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class SetTemplateFlag(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun setTemplateFlag(templateId: String, value: Boolean) =
            withContext(dispatcherDefault) {
                // The flag value goes to setAllProductsSelected unchanged, so false is forwarded just
                // as true is.
                dalteRioRepository.setAllProductsSelected(templateId, value)
            }
}

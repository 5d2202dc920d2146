package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class ResetTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun resetTemplate(templateId: String) =
            withContext(dispatcherDefault) {
                // Passing null for the items requires setTemplateProducts to take a nullable
                // parameter.
                dalteRioRepository.setTemplateProducts(templateId, null)
            }
}

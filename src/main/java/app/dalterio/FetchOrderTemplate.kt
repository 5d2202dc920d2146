package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class FetchOrderTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    /**
     * Runs the repository call on the injected dispatcher, so callers may suspend from any thread.
     */
    suspend fun restoreOrderTemplate(templateId: String) =
            withContext(dispatcherDefault) {
                dalteRioRepository.restoreOrderTemplate(templateId)
            }
}

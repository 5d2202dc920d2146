/*
 * Forwards a template id to deleteTemplate on the injected dispatcher, so the repository work runs
 * there whatever thread the caller suspends from.
 */
package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class DeleteTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun deleteTemplate(templateId: String) =
            withContext(dispatcherDefault) {
                dalteRioRepository.deleteTemplate(templateId)
            }
}

package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class RenameTemplate(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun renameTemplate(templateId: String, name: String) =
            withContext(dispatcherDefault) {
                // The new name goes to renameTemplate with the existing templateId, unchecked, so
                // an empty name is forwarded too.
                dalteRioRepository.renameTemplate(templateId, name)
            }
}

package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class SetTemplateOption(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun setTemplateOption(templateId: String, article: String, selected: Boolean) =
            withContext(dispatcherDefault) {
                // article and selected are forwarded to setProductSelected without validation;
                // both true and false reach the repository.
                dalteRioRepository.setProductSelected(templateId, article, selected)
            }
}

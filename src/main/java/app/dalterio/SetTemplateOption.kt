package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class SetTemplateOption(
        private val dispatcherDefault: CoroutineDispatcher,
        private val dalteRioRepository: OrderTemplateApi) {

    suspend fun setTemplateOption(templateId: String, optionName: String, value: Boolean) =
            withContext(dispatcherDefault) {
                // optionName and value are forwarded to setTemplateDefault without validation;
                // both true and false reach the repository.
                dalteRioRepository.setTemplateDefault(templateId, optionName, value)
            }
}

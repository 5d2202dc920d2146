package app.shop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RegistrationApi

class CodeCalls(
    private val dispatcherDefault: CoroutineDispatcher,
    private val authRepository: RegistrationApi,
) {
    suspend fun confirmCode(formToken: String, codeToken: String, code: String) = withContext(dispatcherDefault) {
        // Only code is trimmed; formToken and codeToken are sent unchanged.
        authRepository.requestContractorId(formToken, codeToken, code.trim())
    }
}

package app.shop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RegistrationApi

class CodeCalls(
    private val dispatcherDefault: CoroutineDispatcher,
    private val authRepository: RegistrationApi,
) {
    suspend fun requestContractorId(phone: String, inn: String, shopName: String) = withContext(dispatcherDefault) {
        // Only shopName is trimmed; phone and inn are sent unchanged.
        authRepository.requestContractorId(phone, inn, shopName.trim())
    }
}

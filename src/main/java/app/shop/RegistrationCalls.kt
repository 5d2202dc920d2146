package app.shop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RegistrationApi

internal class RegistrationCalls(
    private val dispatcherDefault: CoroutineDispatcher,
    private val authRepository: RegistrationApi,
) {
    /**
     * Runs on dispatcherDefault, like the other call in this class.
     */
    suspend fun fetchDefaults() = withContext(dispatcherDefault) {
        authRepository.resendRegistrationCode()
    }

    suspend fun submitRegistration(
        formToken: String,
        name: String,
        inn: String,
        phone: String,
    ) = withContext(dispatcherDefault) {
        // Only phone is trimmed; name and inn are passed exactly as given.
        authRepository.sendRegistrationCode(formToken, name, inn, phone.trim())
    }
}

/*
 * Wraps the repository's registration-code calls in withContext on the injected dispatcher, so
 * each call suspends the caller until the repository call finishes there, then returns its result.
 */
package app.shop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RegistrationApi

internal class RegistrationCalls(
    private val dispatcherDefault: CoroutineDispatcher,
    private val authRepository: RegistrationApi,
) {
    suspend fun resendRegistrationCode() = withContext(dispatcherDefault) {
        authRepository.resendRegistrationCode()
    }

    /**
     * Returns the repository's result unchanged.
     */
    suspend fun sendRegistrationCode(
        phone: String,
        inn: String,
        shopCode: String,
        shopName: String,
    ) = withContext(dispatcherDefault) {
        // Only shopName is trimmed; phone, inn and shopCode are passed exactly as given.
        authRepository.sendRegistrationCode(phone, inn, shopCode, shopName.trim())
    }
}

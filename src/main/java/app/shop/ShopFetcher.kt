package app.shop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RegistrationApi

class ShopFetcher(
    private val dispatcherDefault: CoroutineDispatcher,
    private val authRepository: RegistrationApi,
) {
    /**
     * Runs verifyRegistrationCode on the injected dispatcher, so callers can suspend from any thread.
     */
    suspend fun verifyRegistrationCode(code: String) =
        withContext(dispatcherDefault) {
            authRepository.verifyRegistrationCode(code)
        }
}

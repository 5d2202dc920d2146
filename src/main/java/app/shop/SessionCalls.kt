/*
 * Runs the login-code resend and the phone check on the injected dispatcher through withContext,
 * returning each repository result to the suspended caller.
 */
package app.shop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RegistrationApi

internal class SessionCalls(
    private val dispatcherDefault: CoroutineDispatcher,
    private val authRepository: RegistrationApi,
) {
    suspend fun resendLoginCode() = withContext(dispatcherDefault) {
        authRepository.resendLoginCode()
    }

    suspend fun checkPhone(phone: String) = withContext(dispatcherDefault) {
        authRepository.checkPhone(phone)
    }
}

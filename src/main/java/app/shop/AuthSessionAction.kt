package app.shop

import repository.RegistrationApi

class AuthSessionAction(
    private val authRepository: RegistrationApi,
) {
    suspend fun execute() {
        // Delegates entirely to fetchRegistrationData; nothing else is reset here.
        authRepository.fetchRegistrationData()
    }
}

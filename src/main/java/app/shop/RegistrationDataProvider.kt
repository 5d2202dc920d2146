/*
 * Gives read access to the registration data held by the repository; the result may be null.
 */
package app.shop

import gb.cydatra.pro.domain.model.auth.RegistrationData
import repository.RegistrationApi

internal class RegistrationDataProvider(
    private val authRepository: RegistrationApi,
) {
    fun getRegistrationData(): RegistrationData? = authRepository.registrationData
}

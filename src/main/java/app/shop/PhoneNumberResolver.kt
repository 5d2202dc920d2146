package app.shop

import repository.RegistrationApi
import repository.UserApi

internal class PhoneNumberResolver(
    private val authRepository: RegistrationApi,
    private val userRepository: UserApi,
) {
    /**
     * Returns the phone number from the registration data, truncated to [maxLength].
     * Falls back to the user's phone when the registration data or its phone number
     * is absent or empty.
     */
    fun getPhoneTruncated(maxLength: Int): String {
        val number = authRepository.registrationData?.phoneNumber?.takeIf { it.isNotEmpty() } ?: userRepository.phone
        // A shorter number is returned whole; a negative maxLength makes take throw.
        return number.take(maxLength)
    }
}

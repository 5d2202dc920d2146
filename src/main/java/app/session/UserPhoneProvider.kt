/*
 * Returns the phone field of the object the user-info use case returns when invoked.
 */
package app.session

import usecase.GetUserInfoUseCase

class UserPhoneProvider(
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    fun getPhone(): String {
        return getUserInfoUseCase().phone
    }
}

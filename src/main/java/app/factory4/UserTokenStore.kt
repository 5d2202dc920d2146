/*
 * Saves a given token through UserApi.setToken on the caller's thread.
 */
package app.factory4

import repository.UserApi

class UserTokenStore(
    private val repository: UserApi,
) {
    fun saveToken(token: String) {
        repository.setToken(token)
    }
}

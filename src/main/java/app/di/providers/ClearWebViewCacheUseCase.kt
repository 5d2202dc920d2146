/*
 * Runs the user repository's WebView-cache clearing on the injected dispatcher, and the caller
 * suspends until it completes.
 */
package app.di.providers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.UserApi

class ClearWebViewCacheUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val userRepository: UserApi,
) {
    suspend fun clearWebViewCache(): Unit = withContext(dispatcherDefault) {
        userRepository.clearWebViewCache()
    }
}

/*
 * Runs the user repository's image-cache clearing on the injected dispatcher, and the caller
 * suspends until it finishes.
 */
package app.di.providers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.UserApi

class ClearImageCachesUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val userRepository: UserApi,
) {
    suspend fun clearImageCaches(): Unit = withContext(dispatcherDefault) {
        userRepository.clearImageCaches()
    }
}

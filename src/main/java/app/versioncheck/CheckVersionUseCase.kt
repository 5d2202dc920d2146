package app.versioncheck

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AuthStateApi

class CheckVersionUseCase(private val dispatcherDefault: CoroutineDispatcher, private val checkVersionRepository: AuthStateApi) {
    /**
     * Runs checkVersion() on dispatcherDefault and returns its result to the caller's context.
     */
    suspend fun checkVersion() = withContext(dispatcherDefault) {
        checkVersionRepository.checkVersion()
    }
}

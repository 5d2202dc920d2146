package app.versioncheck

import repository.AuthStateApi

class UpdateChecker(private val checkVersionRepository: AuthStateApi) {
    fun isVersionChecked(): Boolean {
        // Returns the repository's isVersionChecked() result directly, on the calling thread.
        return checkVersionRepository.isVersionChecked()
    }
}

package usecase

import logging.LogPlatform
import repository.AppInfo

/** Puts the keys that identify this install (its id and version) into the app's log. */
class InitLoggingKeysUseCase(private val deviceRepository: AppInfo) {
    fun execute() {
        LogPlatform.log("IMEI=%s version=%s", deviceRepository.getInstallId(), deviceRepository.getVersionName())
    }
}

package usecase

import repository.SettingsPrefs

/** Whether the shops must be loaded again first, as the stored flag need_sync_after_db_switch says. */
class NeedSyncAfterDbSwitchUseCase(private val preferencesRepository: SettingsPrefs) {
    fun execute(): Boolean = preferencesRepository.isSyncNeededAfterDbSwitch()
}

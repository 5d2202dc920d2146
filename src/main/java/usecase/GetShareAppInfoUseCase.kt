package usecase

import gb.cydatra.pro.domain.model.ShareAppInfo
import gb.cydatra.pro.domain.model.ShareAppSource
import repository.SettingsPrefs
import repository.ShareAppApi

/** The text to share the app with, for the place it is shared from, for this install, user and shop. */
class GetShareAppInfoUseCase(
    private val shareAppRepository: ShareAppApi,
    private val preferences: SettingsPrefs,
) {
    suspend fun getShareAppInfo(source: ShareAppSource): ShareAppInfo =
        shareAppRepository.getShareAppInfo(preferences.imei, preferences.phone, preferences.currentShopId, source.source)
}

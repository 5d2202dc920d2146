package view

import gb.cydatra.pro.model.dto.NotificationSettingDTO
import moxy.MvpView

/**
 * The old notification settings screen. The presenter's names in the first group are the
 * fragment's methods of the second: a load or save failure is shown in place (…Failure) and
 * told as a message (on…Error).
 */
interface NotificationSettingsView : MvpView {
    fun showSettingsLoading() = showLoadingIndicator()
    fun showSaving() = showSavingIndicator()
    fun showLoadErrorDialog(e: Throwable) = showLoadFailure(e)
    fun showLoadErrorMessage(e: Throwable) = onLoadError(e)
    fun showSaveErrorDialog(e: Throwable) = showSaveFailure(e)
    fun showSaveErrorMessage(e: Throwable) = onSaveError(e)
    fun showNotificationSettings(settings: List<NotificationSettingDTO>) = onSettingsLoaded(settings)
    fun showSaveSuccess() = onSaveSuccess()

    fun showLoadingIndicator()
    fun showSavingIndicator()
    fun showLoadFailure(e: Throwable)
    fun showSaveFailure(e: Throwable)
    fun onLoadError(throwable: Throwable)
    fun onSaveError(throwable: Throwable)
    fun onSettingsLoaded(notificationSettings: List<@JvmSuppressWildcards NotificationSettingDTO>)
    fun onSaveSuccess()
    fun showMessage(message: String)
}

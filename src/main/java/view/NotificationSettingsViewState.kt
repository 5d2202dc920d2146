/*
 * Queues each call of the old notification settings screen as a CommandViewState command with its
 * own tag. The view's defaults are not overridden, so a presenter call like showSettingsLoading
 * runs its default here and is queued as showLoadingIndicator.
 */
package view

import gb.cydatra.pro.model.dto.NotificationSettingDTO
import mvp.CommandViewState

class NotificationSettingsViewState : CommandViewState<NotificationSettingsView>(), NotificationSettingsView {
    override fun showLoadingIndicator() = command("showLoadingIndicator") { it.showLoadingIndicator() }
    override fun showSavingIndicator() = command("showSavingIndicator") { it.showSavingIndicator() }
    override fun showLoadFailure(e: Throwable) = command("showLoadFailure") { it.showLoadFailure(e) }
    override fun showSaveFailure(e: Throwable) = command("showSaveFailure") { it.showSaveFailure(e) }
    /**
     * The message-style errors, a save's success and messages are marked once; the in-place
     * failures and the loaded list are not.
     */
    override fun onLoadError(throwable: Throwable) = command("onLoadError", once = true) { it.onLoadError(throwable) }
    override fun onSaveError(throwable: Throwable) = command("onSaveError", once = true) { it.onSaveError(throwable) }
    override fun onSettingsLoaded(notificationSettings: List<NotificationSettingDTO>) =
        command("onSettingsLoaded") { it.onSettingsLoaded(notificationSettings) }
    override fun onSaveSuccess() = command("onSaveSuccess", once = true) { it.onSaveSuccess() }
    override fun showMessage(message: String) = command("showMessage", once = true) { it.showMessage(message) }
}

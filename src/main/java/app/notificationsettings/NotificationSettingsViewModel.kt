/*
 * Drives the notification settings screen of one shop, whose id comes from the payload. On
 * creation it loads the shop's settings and email into UI state; user actions then edit that state
 * through updateState, and saving writes it back. Changes to the email or to a setting's email
 * flag recompute canSaveSettings and showEmailError from the current state. After a successful
 * save, payload.authFlow decides between selecting the shop and navigating, or showing a result
 * dialog. A load failure caused by an IOException shows a placeholder whose retry reruns loading.
 */
package app.notificationsettings

import app.mvi.BaseViewModel
import app.notify.NotificationSettingsReader
import app.notify.NotificationSettingsWriter
import app.order.PartnerNameProvider
import app.shop2.ShopSyncUseCase
import app.shop2.ShopWriteUseCase
import app.util.isValidEmail
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * The payload's shopId is used for every read and write, and its authFlow decides what happens
 * after a save.
 */
class NotificationSettingsViewModel(
    private val payload: NotificationSettingsPayload,
    private val getNotificationSettingsUseCase: NotificationSettingsReader,
    private val saveNotificationSettingsUseCase: NotificationSettingsWriter,
    private val setShopUseCase: ShopWriteUseCase,
    private val getShopEmailUseCase: ShopSyncUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
) : BaseViewModel<NotificationSettingsUiState, NotificationSettingsUiEvent, NotificationSettingsUiAction>() {

    override fun createInitialState() = NotificationSettingsUiState()

    init {
        // Loading starts as soon as the view model is built, with no action needed from the
        // screen.
        doLoadSettings()
    }

    override fun onError(ex: Throwable) {
        // Errors passed here are only logged; the screen learns of load and save failures through
        // the ProcessError events sent from their catch blocks.
        ErrorLogger.logError(ex)
    }

    override fun onAction(uiAction: NotificationSettingsUiAction) {
        when (uiAction) {
            is NotificationSettingsUiAction.OnEmailChange -> doEmailChanged(uiAction.email)
            is NotificationSettingsUiAction.OnNotificationTypeSelect -> doNewSettingSelected(
                uiAction.notificationSetting,
                uiAction.newType
            )

            is NotificationSettingsUiAction.OnEmailCheckedChange -> doSendEmailChange(
                uiAction.notificationSetting,
                uiAction.checked
            )

            NotificationSettingsUiAction.OnSaveClick -> doSaveSettings()
        }
    }

    // True unless some setting sends email while the entered email is invalid
    private fun anyEmailNotificationEnabled(): Boolean =
        readOnlyState.value.notificationSettings.any { it.sendEmail }
            .let { anyEnabled -> if (anyEnabled) isEmailValid() else true }

    /**
     * A blank email fails before isValidEmail runs, so "" and "   " both count as invalid.
     */
    private fun isEmailValid() = with(readOnlyState.value.email) { isNotBlank() && isValidEmail() }

    private fun doEmailChanged(email: String) {
        updateEmail(email)
    }

    private fun doSendEmailChange(notificationSetting: NotificationSetting, checked: Boolean) {
        updateState { uis ->
            uis.copy(notificationSettings = uis.notificationSettings.map {
                // Settings are matched by typeId rather than equality, so the passed setting may
                // be an older copy; every entry with that typeId gets the new flag.
                if (it.typeId == notificationSetting.typeId)
                    it.copy(
                        sendEmail = checked
                    ) else it
            })
        }
        // This runs after the map, so the check sees the new flag; turning off the last sendEmail
        // makes it true whatever the email is, which enables saving and hides the error.
        anyEmailNotificationEnabled()
            .let { anySelected ->
                updateState {
                    it.copy(
                        canSaveSettings = anySelected,
                        showEmailError = !anySelected
                    )
                }
            }
    }

    private fun doNewSettingSelected(
        notificationSetting: NotificationSetting,
        newType: NotificationSetting.Type,
    ) {
        // Only the type changes here; canSaveSettings and showEmailError keep their previous
        // values.
        updateState { uis ->
            uis.copy(
                notificationSettings =
                    uis.notificationSettings.map {
                        if (it.typeId == notificationSetting.typeId)
                            it.copy(
                                type = newType,
                            ) else it
                    }
            )
        }
    }

    private fun doSaveSettings() {
        // The event is reported before validation, so taps that are then rejected are counted too.
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.NOTIFICATION_SETTINGS_SAVE_CLICK,
            getPartnerNameUseCase.partnerName
        )
        // An empty email skips this check; a non-empty invalid one such as "abc" shows the error
        // and returns without launching the write.
        if (readOnlyState.value.email.isNotEmpty() && !isEmailValid()) {
            updateState { it.copy(showEmailError = true) }
            return
        }
        scope.launch {
            try {
                // saving is set inside the try, so the catch can clear it if the write fails.
                updateState { uis -> uis.copy(saving = true) }
                val resultMessage =
                    saveNotificationSettingsUseCase.updateNotificationSettings(
                        payload.shopId,
                        readOnlyState.value.email,
                        readOnlyState.value.notificationSettings
                    )
                updateState { uis -> uis.copy(saving = false) }
                // With an auth flow, the shop for shopId is selected after a successful write and
                // no result dialog is shown. Only RegisterShopFromSettings closes the screen;
                // every other flow goes to main.
                if (payload.authFlow != null) {
                    setShopUseCase.saveShopById(payload.shopId)
                    if (payload.authFlow is AuthFlow.RegisterShopFromSettings) {
                        addUiEvent(NotificationSettingsUiEvent.CloseScreen)
                    } else {
                        addUiEvent(NotificationSettingsUiEvent.NavigateToMainFromRegistration)
                    }
                } else {
                    // The dialog's positive action sends CloseScreen, so the screen closes only
                    // when the user confirms the result message.
                    updateState { uis ->
                        uis.copy(
                            dialog = Dialog(
                                text = resultMessage,
                                positiveButtonAction = {
                                    addUiEvent(
                                        NotificationSettingsUiEvent.CloseScreen
                                    )
                                },
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                // Clearing saving here keeps the screen from staying in its saving state after a
                // failed write.
                updateState { uis -> uis.copy(saving = false) }
                addUiEvent(NotificationSettingsUiEvent.ProcessError(e))
            }
        }
    }

    /**
     * Also called again from the NoInternet placeholder's retry lambda.
     */
    private fun doLoadSettings() {
        scope.launch {
            try {
                updateState { uis -> uis.copy(loading = true) }
                val notificationSetting: List<NotificationSetting> =
                    getNotificationSettingsUseCase.getNotificationSettingsForShop(payload.shopId)
                // The loaded settings are stored before the email is applied, so the validity
                // check in updateEmail sees the settings just read.
                val shopEmail = getShopEmailUseCase.getShopEmail(payload.shopId)
                // Clearing placeholder removes the NoInternet placeholder left by an earlier
                // failed load once a retry succeeds.
                updateState { uis ->
                    uis.copy(
                        loading = false,
                        notificationSettings = notificationSetting,
                        placeholder = null
                    )
                }
                // Because updateEmail also sets canSaveSettings, a stored invalid email combined
                // with email-enabled settings opens the screen with the error already shown.
                updateEmail(shopEmail)
            } catch (e: Throwable) {
                updateState { uis ->
                    uis.copy(
                        loading = false,
                        placeholder = if (e is IOException)
                            Placeholder.NoInternet { doLoadSettings() }
                        else null
                    )
                }
                addUiEvent(NotificationSettingsUiEvent.ProcessError(e))
            }
        }
    }

    /**
     * Used by both typed edits and loading; the email is stored first so the check that follows
     * reads the new value.
     */
    private fun updateEmail(email: String) {
        updateState { it.copy(email = email) }
        anyEmailNotificationEnabled().let { anySelected ->
            updateState {
                it.copy(
                    canSaveSettings = anySelected,
                    showEmailError = !anySelected
                )
            }
        }
    }

}

/*
 * Runs a problem-report form. On creation it prefills the phone and email, then keeps the form
 * fields, attachments and any open dialog in state, and turns user actions into state copies or
 * one-off UI events. Actions come in through onAction, which hands each one to a private handler.
 * Submitting goes through validateInputs, which stores the phone and email validity and calls
 * submitReport only when both pass. Dialogs hold callbacks into this class, so closing, retrying
 * and navigating back all go through the same handlers.
 */
package app.ui.reportproblem

import android.text.TextUtils
import app.auth.CommonUseCase
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.reportproblem.DialogType as ReportProblemDialogType
import app.shop2.ShopSyncUseCase
import usecase.GetUserInfoUseCase
import app.util.isValidEmail
import kotlinx.coroutines.launch

internal class ReportProblemViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val reportProblemUseCase: CommonUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getShopEmailUseCase: ShopSyncUseCase,
    private val payload: ReportProblemPayload
) : BaseViewModel<ReportProblemUiState, ReportProblemUiEvent, ReportProblemAction>() {

    override fun createInitialState() = ReportProblemUiState()

    init {
        // User info is fetched before the shop email, and both are written in one update that also
        // clears the loading flag, so the form shows both values at once.
        scope.launch {
            updateState {
                it.copy(
                    isLoading = true
                )
            }
            val userInfo = getUserInfoUseCase()
            val email = getShopEmailUseCase.getCurrentShopEmail()
            updateState {
                it.copy(
                    phone = userInfo.phone,
                    email = email,
                    isLoading = false
                )
            }
        }
    }

    private fun closeDialog() {
        updateState { it.copy(dialog = null) }
    }

    private fun addAttachment(path: String) {
        // Appends the path to the attachment collection held in state; the rest of the state is
        // kept by the copy.
        updateState { it.copy(attachedImages = it.attachedImages + path) }
    }

    private fun showNoticeDialog() {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = ReportProblemDialogType.Notice,
                    onCloseDialog = ::closeDialog
                )
            )
        }
    }

    private fun handleOnBack() {
        // The first back press with a non-empty comment and no open dialog shows a confirm dialog.
        // Its positive action calls this method again, and because the dialog is now non-null,
        // that call falls through to NavigateBack. An open dialog or an empty comment navigates
        // back at once.
        if (readOnlyState.value.dialog == null && hasMessage()) {
            updateState {
                it.copy(
                    dialog = Dialog(
                        type = ReportProblemDialogType.Confirm,
                        positiveButtonAction = ::handleOnBack,
                        negativeButtonAction = ::closeDialog,
                    )
                )
            }
        } else {
            addUiEvent(ReportProblemUiEvent.NavigateBack)
        }
    }

    private fun emitSuccessEffect() {
        // A SuccessEffect action becomes an OpenCamera event.
        addUiEvent(ReportProblemUiEvent.OpenCamera)
    }

    private fun emitCancelEffect() {
        // A CancelEffect action becomes an OpenGallery event.
        addUiEvent(ReportProblemUiEvent.OpenGallery)
    }

    private fun updatePhone(phone: String) {
        // Editing the phone marks it correct again, so its error flag stays cleared until the next
        // validation.
        updateState {
            it.copy(
                phone = phone,
                isPhoneCorrect = true
            )
        }
    }

    private fun removeAttachment(path: String) {
        // Removes the path from the attachments; a path that is not present leaves the collection
        // unchanged.
        updateState { it.copy(attachedImages = it.attachedImages - path) }
    }

    private fun updateEmail(email: String) {
        updateState {
            it.copy(
                email = email,
                isEmailCorrect = true
            )
        }
    }

    private fun updateSubject(subject: String) {
        // The subject text is stored in the comment field, which hasMessage checks and
        // submitReport sends.
        updateState {
            it.copy(
                comment = subject
            )
        }
    }

    private fun validateInputs() {
        val isPhoneCorrect = isPhoneValid()
        val isEmailCorrect = isEmailValid()
        // Both flags are written together so that both errors can show at once, and submission
        // happens only if both checks passed.
        updateState {
            it.copy(
                isPhoneCorrect = isPhoneCorrect,
                isEmailCorrect = isEmailCorrect
            )
        }
        if (isPhoneCorrect && isEmailCorrect) {
            submitReport()
        }
    }

    private fun hasMessage() = readOnlyState.value.comment.isNotEmpty()

    private fun submitReport() {
        scope.launch {
            try {
                updateState {
                    it.copy(
                        isLoading = true,
                        dialog = null,
                    )
                }
                // Reads the state after the loading update, so the values sent are those present
                // when the coroutine runs.
                readOnlyState.value.let { state ->
                    val response =
                        reportProblemUseCase.sendIssue(
                            phone = state.phone,
                            email = state.email,
                            comment = state.comment,
                            attachedImages = state.attachedImages
                        )
                    val message = response.message
                    // Analytics are reported only after a successful send, and only when the
                    // screen was opened from the contact flow.
                    if (payload.fromContactUs) {
                        AppMetricaReporter.reportEventWithParam(
                            AnalyticsEvent.CONNECT_US_REPORT_PROBLEM,
                            getPartnerNameUseCase.partnerName
                        )
                    }
                    // The success dialog shows the server message, and its positive button closes
                    // the dialog and navigates back.
                    updateState {
                        it.copy(
                            isLoading = false,
                            dialog = Dialog(
                                type = ReportProblemDialogType.Message(message),
                                positiveButtonAction = {
                                    closeDialog()
                                    addUiEvent(ReportProblemUiEvent.NavigateBack)
                                },
                            )
                        )
                    }
                }
            } catch (ex: Throwable) {
                // Any Throwable becomes a dialog built by getDialog. Retry calls submitReport
                // directly with the current state without running validation again, and the
                // negative button just closes the dialog.
                updateState {
                    it.copy(
                        isLoading = false,
                        dialog = ex.getDialog(
                            positiveButtonAction = ::submitReport,
                            negativeButtonAction = ::closeDialog
                        )
                    )
                }
            }
        }
    }

    private fun isEmailValid() = readOnlyState.value.email.isValidEmail()

    // The phone without a leading "+" must consist of exactly 10 digits
    private fun isPhoneValid(): Boolean {
        // For example, "+1234567890" becomes "1234567890": ten digits, so it is valid. "12345" is
        // too short, and "123-456-7890" has non-digit characters, so both fail.
        val phone = readOnlyState.value.phone.removePrefix("+")
        return TextUtils.isDigitsOnly(phone) && phone.length == 10
    }

    override fun onAction(uiAction: ReportProblemAction) {
        when (uiAction) {
            is ReportProblemAction.AddAttachment -> {
                addAttachment(uiAction.path)
            }

            is ReportProblemAction.ShowNoticeDialog -> {
                showNoticeDialog()
            }

            is ReportProblemAction.RemoveAttachment -> {
                removeAttachment(uiAction.path)
            }

            is ReportProblemAction.UpdatePhone -> {
                updatePhone(uiAction.phone)
            }

            is ReportProblemAction.UpdateEmail -> {
                updateEmail(uiAction.email)
            }

            is ReportProblemAction.UpdateSubject -> {
                updateSubject(uiAction.subject)
            }

            is ReportProblemAction.ValidateInputs -> {
                validateInputs()
            }

            // ResetState only clears the dialog; the fields and attachments are kept.
            ReportProblemAction.ResetState -> {
                closeDialog()
            }

            ReportProblemAction.Back -> {
                handleOnBack()
            }

            ReportProblemAction.SuccessEffect -> {
                emitSuccessEffect()
            }

            ReportProblemAction.CancelEffect -> {
                emitCancelEffect()
            }
        }
    }

    override fun onError(ex: Throwable) {
        // Errors passed to onError are sent to the UI as a ProcessError event and are not stored
        // in state.
        addUiEvent(ReportProblemUiEvent.ProcessError(ex))
    }
}

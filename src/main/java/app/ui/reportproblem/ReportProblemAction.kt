package app.ui.reportproblem

import app.mvi.UiEvent

/**
 * What the problem report screen sends to ReportProblemViewModel.onAction: its fields' edits, the
 * attachments and the dialogs' buttons.
 */
internal sealed interface ReportProblemAction : UiEvent {
    data class AddAttachment(val path: String) : ReportProblemAction
    data class RemoveAttachment(val path: String) : ReportProblemAction
    data class UpdatePhone(val phone: String) : ReportProblemAction
    data class UpdateEmail(val email: String) : ReportProblemAction
    data class UpdateSubject(val subject: String) : ReportProblemAction
    data object ShowNoticeDialog : ReportProblemAction
    data object ValidateInputs : ReportProblemAction
    data object ResetState : ReportProblemAction
    data object Back : ReportProblemAction
    data object SuccessEffect : ReportProblemAction
    data object CancelEffect : ReportProblemAction
}

/*
 * Closed set of dialog kinds that getDialog picks for errors that carry no server caption or
 * message.
 */
package gb.cydatra.pro.ui.model.dialog

sealed class AppDialogType : DialogType {
    data object NetworkError : AppDialogType()

    data object UnknownError : AppDialogType()

    data object UnknownServerError : AppDialogType()

    data object LoyaltyGroupNotFoundOrEmpty : AppDialogType()
}

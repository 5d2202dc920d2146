/*
 * Picks the dialog composable for the contact screen from the current dialog. It draws nothing
 * when there is no dialog. It falls back to the app's default dialog for types that are not
 * ContactUsDialogType. Otherwise it shows the review or contact dialog. Every callback of those
 * two dialogs becomes a ContactUsAction passed to setUiAction, so rating and text edits go back
 * out as actions and return through the dialog type.
 */
package ui.contactus2

import androidx.compose.runtime.Composable
import app.ui.dialog.DefaultAppDialog
import F6.PersonContactDialog
import F6.PersonReviewDialog
import contactus.ContactUsAction
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun ContactUsDialog(dialog: Dialog?, setUiAction: (ContactUsAction) -> Unit) = when {
    // This branch yields null without emitting anything, so no dialog is drawn.
    dialog == null -> null

    dialog.type !is ContactUsDialogType -> DefaultAppDialog(dialog)

    else -> when (val type = dialog.type as ContactUsDialogType) {
        is ContactUsDialogType.Review -> PersonReviewDialog(
            type.rating,
            type.input,
            { r -> setUiAction(ContactUsAction.DialogRatingChanged(r)) },
            { i -> setUiAction(ContactUsAction.DialogTextChanged(i)) },
            { setUiAction(ContactUsAction.SendReview) },
            { setUiAction(ContactUsAction.CloseDialog) },
        )

        is ContactUsDialogType.Contact -> PersonContactDialog(
            type.person.phone,
            type.person.smsAllowed,
            type.person.email,
            {
                // The phone and email are read from dialog.type when each callback runs.
                setUiAction(
                    ContactUsAction.CallPhone(
                        (dialog.type as ContactUsDialogType.Contact).person.phone
                    )
                )
            },
            {
                setUiAction(
                    ContactUsAction.SmsClick(
                        (dialog.type as ContactUsDialogType.Contact).person.phone
                    )
                )
            },
            {
                setUiAction(
                    ContactUsAction.EmailClick(
                        (dialog.type as ContactUsDialogType.Contact).person.email
                    )
                )
            },
            { setUiAction(ContactUsAction.CloseDialog) },
        )
    }
}

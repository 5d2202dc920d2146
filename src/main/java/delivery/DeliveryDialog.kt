/*
 * Shows the dialog held in a nullable Dialog and returns null when there is none. A Review input
 * type opens PersonReviewDialog, and each of its callbacks forwards a ContactUiEvent through
 * setUiAction. Any other dialog type falls back to DefaultAppDialog.
 */
package delivery

import androidx.compose.runtime.Composable
import app.delivery.ContactUiEvent
import app.ui.dialog.DefaultAppDialog
import F6.PersonReviewDialog
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun DeliveryDialog(
    dialog: Dialog?,
    setUiAction: (ContactUiEvent) -> Unit,
): Unit? = dialog?.let {
when (val type = dialog.type) {
is InputDialogType -> when (type) {
is InputDialogType.Review ->
{ PersonReviewDialog(
    rating = type.rating,
    reviewText = type.input,
    onSelectRating = { rating ->
        setUiAction(ContactUiEvent.UpdateDialogValue(rating))
    },
    onReviewInput = { comment ->
        setUiAction(ContactUiEvent.ShowError(comment))
    },
    onReviewSend = { setUiAction(ContactUiEvent.SubmitReview) },
    onCloseDialog = { setUiAction(ContactUiEvent.NavigateBack) }
) }
}
 else -> DefaultAppDialog(dialog)
}
}

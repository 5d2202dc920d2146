/*
 * Renders the order screen's current dialog: nothing when there is none, a review dialog wired to
 * order UI actions for the review type, and the shared default dialog for every other type.
 */
package orders

import F6.PersonReviewDialog
import app.order.viewmodel.OrderUiAction
import androidx.compose.runtime.Composable
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun render(dialog: Dialog?, setUiAction: (OrderUiAction) -> Unit): Unit? {
    // Returns null when no dialog exists and Unit after drawing one, so the caller can tell
    // whether anything was shown.
    if (dialog == null) return null
    if (dialog.type is ReviewDialogType) {
        if (dialog.type is ReviewDialogType.Review) PersonReviewDialog(
            rating = (dialog.type as ReviewDialogType.Review).rating,
            reviewText = (dialog.type as ReviewDialogType.Review).input,
            onSelectRating = { rating -> setUiAction(OrderUiAction.ShowDialogAction(rating)) },
            onReviewInput = { text -> setUiAction(OrderUiAction.ShowErrorAction(text)) },
            onCloseDialog = { setUiAction(OrderUiAction.InitAction) },
            onReviewSend = { setUiAction(OrderUiAction.ContactUsAction) }
        ) else throw NoWhenBranchMatchedException()
    } else DefaultAppDialog(dialog)
    return Unit
}

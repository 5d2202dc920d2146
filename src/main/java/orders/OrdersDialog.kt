package orders

import actions.OrdersUiAction
import androidx.compose.runtime.Composable
import dialogs.AppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog
import review.ReviewDialog

@Composable
fun render(dialog: Dialog?, setUiAction: (OrdersUiAction) -> Unit): Unit? {
    // Returns null when there is no dialog, Unit after rendering one.
    if (dialog == null) return null
    if (dialog.type is ReviewDialogType) {
        // A ReviewDialogType other than Review throws, so each new subtype needs its own branch
        // here.
        if (dialog.type is ReviewDialogType.Review) ReviewDialog(
            rating = (dialog.type as ReviewDialogType.Review).rating,
            reviewInput = (dialog.type as ReviewDialogType.Review).input,
            onRateClick = { rating -> setUiAction(OrdersUiAction.ChangeRating(rating)) },
            onInputChanged = { text -> setUiAction(OrdersUiAction.ChangeReviewInput(text)) },
            onDismissCallClick = { setUiAction(OrdersUiAction.DismissReviewDialog) },
            onSubmitClick = { setUiAction(OrdersUiAction.SubmitReview) }
        ) else throw NoWhenBranchMatchedException()
    } else AppDialog(dialog)
    return Unit
}

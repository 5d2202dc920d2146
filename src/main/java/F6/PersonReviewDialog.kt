/*
 * Shows a stateless dialog for rating a person and writing a review. The rating input and text
 * field only report changes through callbacks, so the caller must keep the rating and text and
 * pass them back in for the dialog to update. Confirming sends the review, while closing and
 * dismissing both go to the same close callback.
 */
package F6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.dialog.AppDialog
import app.ui.dialog.AppDialogDefaultStyledTitleText
import app.ui.input.AppTextField
import app.ui.input.RatingInput
import app.ui.input.TrailingClearIcon

@Composable
fun PersonReviewDialog(
    rating: Int = 0,
    reviewText: String = "",
    onSelectRating: (Int) -> Unit,
    onReviewInput: (String) -> Unit,
    onReviewSend: () -> Unit,
    onCloseDialog: () -> Unit
) {
    val dialogTitle = stringResource(ResourceIds.review_dialog_title)
    val sendButtonText = stringResource(ResourceIds.review_send)

    // Sending is only possible once a rating has been chosen
    val isRatingSelected = rating > 0
    // With zero horizontal dialog padding, the text field's own 16dp start and end padding sets
    // its inset.
    AppDialog({ AppDialogDefaultStyledTitleText(dialogTitle) }, {

        Column(modifier = Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            RatingInput(rating = rating, onSelectRating = onSelectRating)
            val label = stringResource(ResourceIds.review_label)
            // The placeholder shows only while the review is empty.
            val placeholder = if (reviewText.isEmpty()) stringResource(ResourceIds.review_placeholder) else ""
            // A new TextFieldValue is built on each recomposition, which puts the cursor at the
            // end of the text. For example, a 12-character review places it at 12, so any
            // selection the user made is not kept.
            AppTextField(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                value = TextFieldValue(reviewText, TextRange(reviewText.length)),
                label = label,
                placeholder = placeholder,
                isError = false,
                maxLines = 5,
                trailingIcon = {
                    if (reviewText.isNotEmpty()) {
                        // Clearing sends an empty string through the normal input callback, so the
                        // caller's state empties and this icon then disappears.
                        TrailingClearIcon(true, onClick = { onReviewInput("") })
                    }
                },
                onValueChange = { onReviewInput(it.text) })
        }
    }, horizontalPadding = 0.dp,
        confirmText = sendButtonText,
        confirmEnabled = isRatingSelected,
        onConfirm = onReviewSend,
        onCloseDialog = onCloseDialog,
        onDismiss = onCloseDialog)
}

/*
 * Holds composable lambdas for the person review dialog: reviewFormLambda renders
 * PersonReviewDialog with fixed values, reviewActionsLambda wraps it in a Surface, and
 * appDialogContentLambda draws a padded title.
 */
package F6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.ui.dialog.AppDialogDefaultStyledTitleText

object PersonReviewDialogComposables {
    
    /**
     * reviewFormLambda is read only when this lambda runs, so declaring it below works once the
     * object is initialized.
     */
    val reviewActionsLambda: @Composable () -> Unit = { 
        Surface(
            content = reviewFormLambda
        )
    }
    
    /**
     * Passes a fixed rating of 4 and empty review text, and every callback ignores its input.
     */
    val reviewFormLambda: @Composable () -> Unit = { 
        PersonReviewDialog(
            rating = 4,
            reviewText = "",
            onSelectRating = { rating: Int -> },
            onReviewInput = { comment: String -> },
            onCloseDialog = { },
            onReviewSend = { }
        )
    }
    
    val appDialogContentLambda: @Composable ColumnScope.() -> Unit = { 
        AppDialogDefaultStyledTitleText(
            text = stringResource(R.string.person_review_dialog_title),
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}

/*
 * Holds one shared composable lambda, run in a dialog's column scope, that shows the
 * delete-request title from a string resource.
 */
package refundrequests.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.AppDialogHeadlineSmallStyledTitleText

/**
 * Title content for the delete-request confirmation dialog, built once and shared.
 */
object RefundRequestsDialogSingletons {
    /**
     * The lambda is built once, but stringResource runs on each composition, so the title still
     * follows the current locale.
     */
    val dialogContent: @Composable (ColumnScope.() -> Unit) = {
        AppDialogHeadlineSmallStyledTitleText(
            text = stringResource(ResourceIds.delete_honest_sign_request_dialog_title),
        )
    }
}

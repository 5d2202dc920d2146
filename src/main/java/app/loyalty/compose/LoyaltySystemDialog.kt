/*
 * Shows the loyalty screen's dialog, with fallback text for three load failures and localized
 * button labels, then passes it to DefaultAppDialog.
 */
package app.loyalty.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState

@Composable
fun LoyaltySystemDialog(dialog: Dialog?): Unit? {
    // Returns null and composes nothing when no dialog is pending, and Unit once a dialog is
    // shown.
    dialog ?: return null

    // Only the three failure types get a fallback, and any other type keeps its text even if it is
    // null or blank.
    val message = when (dialog.type) {
        is LoyaltySystemUiState.LoyaltyDialogType.AssignmentsLoadingFailed -> {
            // Example: the text "   " is blank, so takeIf yields null and the assignments error
            // string is shown.
            dialog.text?.takeIf { it.isNotBlank() } ?: stringResource(ResourceIds.assignmentsLoadingError)
        }
        is LoyaltySystemUiState.LoyaltyDialogType.AssignmentProductsLoadingFailed -> {
            dialog.text?.takeIf { it.isNotBlank() } ?: stringResource(ResourceIds.loadingError)
        }
        is LoyaltySystemUiState.LoyaltyDialogType.BonusesLoadingFailed -> {
            dialog.text?.takeIf { it.isNotBlank() } ?: stringResource(ResourceIds.loadingError)
        }
        else -> dialog.text
    }

    DefaultAppDialog(
        dialog.copy(
            text = message,
            positiveButtonText = stringResource(ResourceIds.dialogPositiveButton),
            negativeButtonText = stringResource(ResourceIds.dialogNegativeButton)
        )
    )
    return Unit
}

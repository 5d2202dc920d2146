/*
 * Shows a product dialog only when one is given, using fixed title and confirm texts from
 * resources whatever the incoming dialog holds.
 */
package app.product.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.DetailedProductUiState
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun DetailedProductDialog(dialog: Dialog?) = dialog?.let {
    val text = if (dialog.type is DetailedProductUiState.AssignmentProductsDialogType
            .AssignmentProductsLoadingFailed
    ) {
        // Only the loading-failure type falls back to the default error message for null or blank
        // text. Other types pass their text through unchanged, even when it is null.
        dialog.text.takeIf { it.isNullOrBlank().not() } ?: stringResource(R.string.default_error_message)
    } else
        dialog.text

    DefaultAppDialog(
        dialog.copy(
            title = stringResource(R.string.dialog_title),
            text = text,
            positiveButtonText = stringResource(R.string.dialog_confirm)
        )
    )
}

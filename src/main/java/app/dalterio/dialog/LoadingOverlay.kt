package app.dalterio.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialog.DefaultAppDialog
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.ui.model.dialog.Dialog

/**
 * Drawn over a screen's content: the screen's dialog (creating or deleting a template, deleting a
 * product from it, an error with retry), or nothing when there is none.
 */
@Composable
fun LoadingOverlay(dialog: Dialog?) {
    if (dialog == null) return
    when (dialog.type) {
        is OrderTemplateDialog.CreateOrderTemplateDialog -> CreateOrderTemplateDialog(dialog)
        is OrderTemplateDialog.DeleteOrderTemplateDialog -> DeleteOrderTemplateDialog(dialog)
        is OrderTemplateDialog.DeleteOrderTemplateProduct -> DeleteOrderTemplateProductDialog(dialog)
        else -> DefaultAppDialog(dialog)
    }
}

/**
 * Drawn over a screen's content: the app's spinner over the whole screen while it loads.
 */
@Composable
fun LoadingOverlay(isLoading: Boolean) {
    if (isLoading) ProgressIndicatorComposable(Modifier.fillMaxSize())
}

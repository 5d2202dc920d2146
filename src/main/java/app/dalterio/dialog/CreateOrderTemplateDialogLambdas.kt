/*
 * Holds composable lambdas for the create-order-template dialog: a title slot that draws the
 * localized title text in a ColumnScope, and a private lambda that renders
 * CreateOrderTemplateDialog with a default Dialog model.
 */
package app.dalterio.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gb.cydatra.pro.R
import app.ui.dialog.AppDialogDefaultStyledTitleText
import gb.cydatra.pro.ui.model.dialog.Dialog

internal object CreateOrderTemplateDialogLambdas {

  // Title content of the AppDialog
  internal val appDialogLambda: @Composable ColumnScope.() -> Unit = {
    AppDialogDefaultStyledTitleText(text = stringResource(R.string.create_order_template))
  }

  // Dialog shown with a default Dialog model
  private val dialogLambda: @Composable () -> Unit = {
    CreateOrderTemplateDialog(Dialog())
  }
}

/*
 * Provides composable lambdas that render the AddProduct, RemoveItem and ClearCart cart dialogs
 * inside a Surface with their actions dropped, plus a dialog title. Each wrapper calls a render
 * function that passes an option lambda to Surface, and each option renders CartDialog for one
 * type. The mapping is: dialogWrapperA wraps dialogWrapperB, which renders AddProduct;
 * dialogWrapperC wraps RemoveItem; dialogWrapperD wraps ClearCart.
 */
package cart.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.AppDialogHeadlineSmallStyledTitleText
import cart.CatalogAction
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.dialog.Dialog

internal object CartDialogComposables {

    /**
     * Renders the AddProduct dialog directly, with no Surface; dialogWrapperA is what puts it in
     * one.
     */
    private val dialogWrapperB: @Composable () -> Unit = { renderDialogOptionA() }

    /**
     * Outer entry for AddProduct: a Surface around dialogWrapperB.
     */
    private val dialogWrapperA: @Composable () -> Unit = { renderDialogWrapperA() }

    private val dialogOptionB: @Composable () -> Unit = { renderDialogOptionB() }

    /**
     * A Surface around the RemoveItem dialog, through dialogOptionB.
     */
    private val dialogWrapperC: @Composable () -> Unit = { renderDialogWrapperB() }

    private val dialogOptionC: @Composable () -> Unit = { renderDialogOptionC() }

    /**
     * A Surface around the ClearCart dialog, through dialogOptionC.
     */
    private val dialogWrapperD: @Composable () -> Unit = { renderDialogWrapperC() }

    /**
     * Only non-private member here. The ColumnScope argument is ignored, and the title text comes
     * from cart_dialog_title with 24dp horizontal padding.
     */
    val appDialogContent: @Composable (ColumnScope) -> Unit = { renderAppDialog(it) }

    @Composable
    private fun renderDialogWrapperB() {
        Surface(
            content = dialogOptionB
        )
    }

    @Composable
    private fun renderDialogOptionB() {
        // setUiAction is a no-op, so actions from this dialog are dropped; the same holds for
        // AddProduct and ClearCart.
        CartDialog(
            dialog = Dialog(type = CartDialogType.RemoveItem),
            setUiAction = { ignoreDialogB(it) }
        )
    }

    private fun ignoreDialogB(it: CatalogAction) {}

    @Composable
    private fun renderAppDialog(scope: ColumnScope) {
        AppDialogHeadlineSmallStyledTitleText(
            text = stringResource(R.string.cart_dialog_title),
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }

    @Composable
    private fun renderDialogWrapperC() {
        Surface(
            content = dialogOptionC
        )
    }

    @Composable
    private fun renderDialogOptionA() {
        CartDialog(
            dialog = Dialog(type = CartDialogType.AddProduct),
            setUiAction = { ignoreDialogA(it) }
        )
    }

    private fun ignoreDialogA(it: CatalogAction) {}

    @Composable
    private fun renderDialogOptionC() {
        CartDialog(
            dialog = Dialog(type = CartDialogType.ClearCart),
            setUiAction = { ignoreDialogC(it) }
        )
    }

    private fun ignoreDialogC(it: CatalogAction) {}

    @Composable
    private fun renderDialogWrapperA() {
        Surface(
            content = dialogWrapperB
        )
    }
}

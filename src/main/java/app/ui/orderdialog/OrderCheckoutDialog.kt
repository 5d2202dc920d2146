/*
 * Turns an optional Dialog model into the checkout dialog on screen. A null model shows nothing,
 * and types outside OrderDialogType go to the default dialog unchanged. The two fixed order
 * dialogs keep their own button actions but swap in their text from string resources. The option
 * picker lists the options and takes its title from the kind of the first option.
 */
package app.ui.orderdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.state.OrderCheckoutAction
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.shipment.dialog.DialogItem
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.dialog.AppDialog
import app.ui.dialog.AppDialogDefaultStyledTitleText
import app.ui.dialog.DefaultAppDialog

@Composable
fun OrderCheckoutDialog(dialog: Dialog?, setUiAction: (OrderCheckoutAction) -> Unit) = dialog?.let { dialog ->
    if (dialog.type !is OrderDialogType) {
        DefaultAppDialog(dialog)
    } else {
        // The branches must cover every OrderDialogType subtype, so adding a subtype there needs a
        // new branch here.
        when (dialog.type) {
            OrderDialogType.UnusedBonuses -> {
                // copy keeps the dialog's type and button callbacks and replaces only the title,
                // message and button labels.
                DefaultAppDialog(
                    dialog.copy(
                        title = stringResource(ResourceIds.unusedBonusesTitle),
                        text = stringResource(ResourceIds.unusedBonusesMessage),
                        positiveButtonText = stringResource(ResourceIds.unusedBonusesPositive),
                        negativeButtonText = stringResource(ResourceIds.unusedBonusesNegative)
                    )
                )
            }

            is OrderDialogType.Confirm -> {
                DefaultAppDialog(
                    dialog.copy(
                        title = stringResource(ResourceIds.confirmTitle),
                        text = stringResource(ResourceIds.confirmMessage),
                        positiveButtonText = stringResource(ResourceIds.confirmPositive),
                        negativeButtonText = stringResource(ResourceIds.confirmNegative)
                    )
                )
            }

            is OrderDialogType.OrderOptions -> {
                // A tapped option is sent as ItemSelected. The buttons still use the actions
                // carried by the dialog.
                OrderOptionsDialog(dialog = dialog) {
                    setUiAction(OrderCheckoutAction.ItemSelected(it))
                }
            }
        }
    }
}

@Composable
fun OrderOptionsDialog(dialog: Dialog, onItemSelected: (DialogItem) -> Unit) {
    // This early return lets the code below treat dialog.type as OrderOptions.
    if (dialog.type !is OrderDialogType.OrderOptions) return
    // Only the first option's subtype decides the title, so a mixed list still gets one title. An
    // empty list reaches the null branch.
    val type = dialog.type.options.firstOrNull()
    val itemTitle = when (type) {
        is DialogItem.ContractDialogItem -> stringResource(ResourceIds.contractTitle)
        is DialogItem.PaymentDialogItem -> stringResource(ResourceIds.paymentTitle)
        is DialogItem.ShipmentDateDialogItem -> stringResource(ResourceIds.shipmentDateTitle)
        null -> ""
    }

    // Confirm, dismiss and close are wired to the callbacks stored on the Dialog, not to
    // setUiAction.
    AppDialog(
        title = {
            AppDialogDefaultStyledTitleText(
                text = itemTitle,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        },
        content = {
            val listModifier = Modifier.heightIn(max = 360.dp).selectableGroup()
            LazyColumn(modifier = listModifier) {
                // This cast cannot fail, because the guard at the top returned early for every
                // other type.
                val dialogType = dialog.type as OrderDialogType.OrderOptions
                items(dialogType.options) { item ->
                    OrderOptionItem(
                        item = item,
                        onClick = { onItemSelected(item) }
                    )
                    // A 1 dp divider follows every option, including the last one.
                    Divider(
                        modifier = Modifier.background(ThemeAccessor.colors.divider),
                        thickness = 1.dp
                    )
                }
            }
        },
        horizontalPadding = 0.dp,
        confirmText = stringResource(ResourceIds.optionsPositive),
        dismissText = stringResource(ResourceIds.optionsNegative),
        onConfirm = dialog.positiveButtonAction,
        onDismiss = dialog.negativeButtonAction,
        onCloseDialog = dialog.onCloseDialog
    )
}

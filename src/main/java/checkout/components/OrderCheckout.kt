/*
 * Draws the checkout form from one OrderCheckoutUiState and sends each tap or edit upward as an
 * OrderCheckoutAction; the form keeps no state of its own apart from its scroll position. A
 * scrolling column holds the label and value rows, the sections that the state switches on, and
 * the order button. The dialog, placeholder and spinner come after the column in the same Box.
 * Every change of state recomposes the form, and the view model decides what each action does.
 */
package checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.checkout.state.OrderCheckoutAction
import app.checkout.state.OrderCheckoutUiState
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.input.AppTextField
import app.ui.orderdialog.OrderCheckoutDialog
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.R
import gb.cydatra.pro.utils.getPrice
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondary
import ui.components.placeholder.ScreenPlaceholder
import ui.modifier.appClickable

/**
 * The checkout screen: the cart's total, the shipment date, contract and payment (each opens its
 * choice dialog), the bonuses to spend, the promo code, and the button that places the order;
 * the screen's dialog, placeholder and spinner are drawn over it.
 */
@Composable
fun OrderCheckout(uiState: OrderCheckoutUiState, setUiAction: (OrderCheckoutAction) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With no cart model the total row is left out, while the rows below are still drawn.
            uiState.cartModel?.let { cart ->
                OptionRow(stringResource(R.string.checkout_total_label), getPrice(cart.totalCost, true))
            }
            // With no date chosen the value shows empty, but the row can still be tapped, so the
            // user can open the date list.
            OptionRow(stringResource(ResourceIds.shipmentDateTitle), uiState.shippingDate?.representation.orEmpty()) {
                setUiAction(OrderCheckoutAction.ShowDates)
            }
            // The warning takes the sale price colour as its error tint and sits right under the
            // date row it concerns.
            if (uiState.isErrorDefaultDateAlertVisible) {
                Text(
                    text = stringResource(R.string.checkout_no_shipment_date),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ThemeAccessor.colors.salePrice,
                    style = ThemeAccessor.typography.caption,
                )
            }
            // The contract and payment rows appear only when there is at least one choice. With an
            // empty list there is nothing to pick, so the row is not drawn at all.
            if (uiState.contractTypes.isNotEmpty()) {
                OptionRow(stringResource(ResourceIds.contractTitle), uiState.contractType?.name.orEmpty()) {
                    setUiAction(OrderCheckoutAction.ShowContracts)
                }
            }
            if (uiState.paymentTypes.isNotEmpty()) {
                OptionRow(stringResource(ResourceIds.paymentTitle), uiState.paymentType.orEmpty()) {
                    setUiAction(OrderCheckoutAction.ShowPayments)
                }
            }
            // The input follows the switch: with shouldRedeem off, the amount is visible but
            // cannot be edited.
            if (uiState.canRedeemBonuses) {
                LoyaltyBonuses(
                    pointsForRedeem = uiState.pointsForRedeem,
                    redeemValue = uiState.redeemInput.redeemValue,
                    isSwitchChecked = uiState.redeemInput.shouldRedeem,
                    isInputEnabled = uiState.redeemInput.shouldRedeem,
                    onSwitchClick = { setUiAction(OrderCheckoutAction.BonusesSwitched) },
                    onInput = { setUiAction(OrderCheckoutAction.BonusesInputChanged(it)) },
                )
            }
            val promo = uiState.promoCodeState
            if (promo.isVisible) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The field is rebuilt from promo.value on each recomposition, so the state
                    // owns the text, and an edit shows only after PromoCodeChanged comes back as
                    // new state. supportingText is shown as an error only while isError is set.
                    AppTextField(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.checkout_promo_code_label),
                        value = TextFieldValue(promo.value),
                        errorText = promo.supportingText.takeIf { promo.isError },
                        isError = promo.isError,
                        isSuccess = promo.isApplied,
                        onValueChange = { setUiAction(OrderCheckoutAction.PromoCodeChanged(it.text)) },
                    )
                    // Apply is disabled for blank input, while a check is loading, and once a code
                    // is applied. For example, a value of spaces only leaves it disabled.
                    ButtonSecondary(
                        text = stringResource(R.string.checkout_promo_code_apply),
                        enabled = promo.value.isNotBlank() && !promo.isLoading && !promo.isApplied,
                    ) { setUiAction(OrderCheckoutAction.ApplyPromoCode) }
                }
                // The same supportingText has two roles: an error inside the field, or this
                // confirmation below it once the code is applied.
                promo.supportingText?.takeIf { promo.isApplied }?.let {
                    Text(text = it, modifier = Modifier.padding(horizontal = 16.dp), style = ThemeAccessor.typography.caption)
                }
                promo.gift?.let { renderPromoCodeGift(Modifier.fillMaxWidth().padding(horizontal = 16.dp), it) }
            }
            // The button also waits for isLoading to clear, so ConfirmOrder cannot be tapped again
            // while a request is running.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.checkout_make_order),
                enabled = uiState.isMakeOrderButtonEnabled && !uiState.isLoading,
            ) { setUiAction(OrderCheckoutAction.ConfirmOrder) }
        }
        // The placeholder and the spinner come after the column in the Box, so they lie over the
        // form. The spinner is last, so it also covers the placeholder.
        OrderCheckoutDialog(uiState.dialog, setUiAction)
        uiState.placeholder?.let { ScreenPlaceholder(it) }
        if (uiState.isLoading) ProgressIndicatorComposable(Modifier.fillMaxSize())
    }
}

/** A label with its value; a row with [onClick] opens the value's choice. */
@Composable
private fun OptionRow(label: String, value: String, onClick: (() -> Unit)? = null) {
    // Only a row given onClick becomes clickable, so the total row takes no taps. The clickable is
    // applied before the padding, so the whole padded row responds to a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.appClickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.body)
        Text(text = value, color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.bodyBold)
    }
}

/*
 * Draws one order template row and turns each touch into an OrderTemplateUiAction passed to
 * setUiAction. The row keeps no state of its own: the selection, the dimming and the amount text
 * all come from product. A change shows only once the caller composes it again with an updated
 * product.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package ordertemplate.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.order.template.OrderTemplateUiAction
import app.theme.ThemeAccessor
import app.ui.carousel.CheckBox
import app.ui.icon.AppIcon
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateProductUi
import gb.cydatra.pro.utils.getPrice
import icon.dalterio.getTrashCanIcon
import ui.modifier.appClickable

/**
 * One product of an order template: its selection, picture, name and price, the amount with minus
 * and plus (and typed in, snapped to the product's quantum when the field loses focus), and the
 * delete icon. A product that can't be ordered is dimmed and can't be selected.
 */
@Composable
fun OrderTemplateItem(
    product: OrderTemplateProductUi,
    modifier: Modifier = Modifier,
    setUiAction: (OrderTemplateUiAction) -> Unit,
) {
    // A tap on the row opens the product's details. The minus, plus, amount field and trash icon
    // inside the row send their own actions.
    Row(
        modifier = modifier
            .appClickable { setUiAction(OrderTemplateUiAction.OpenProductDetails(product)) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The box is checked only when the product is also available, so an unavailable product
        // still marked selected shows unchecked. A tap on it sends no action.
        CheckBox(
            checked = product.selected && product.available,
            onCheckedChange = { if (product.available) setUiAction(OrderTemplateUiAction.ToggleSelection(product)) },
        )
        // At alpha 0.38 the picture of a product that can't be ordered is dimmed. The name and
        // price keep their normal colors.
        AppAsyncImage(
            model = product.product.imageUrl,
            modifier = Modifier.size(48.dp).alpha(if (product.available) 1f else 0.38f),
        )
        // weight(1f) gives the name and price the width left after the fixed-size parts. A long
        // name is cut to two lines with an ellipsis instead of pushing the controls out.
        Column(modifier = Modifier.weight(1f)) {
            // The name uses the primary text color, while the price below it uses the secondary
            // color and the smaller caption style.
            Text(
                text = product.product.name,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.body,
            )
            // Shows the product's priceWithSale, formatted through getPrice.
            Text(
                text = getPrice(product.product.priceWithSale, true),
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.caption,
            )
        }
        // Uses the typographic minus sign rather than a hyphen. How far the amount drops is up to
        // the handler of Decrease.
        Text(
            text = "−",
            modifier = Modifier.appClickable { setUiAction(OrderTemplateUiAction.Decrease(product)) }.padding(8.dp),
            style = ThemeAccessor.typography.title,
        )
        // The field shows the product's amountString rather than text it keeps itself. Each
        // keystroke sends ApplyAmount with the whole new text, and the field changes only when a
        // product carrying that text comes back. When the field loses focus, SnapAmount asks the
        // handler to settle the amount.
        BasicTextField(
            value = product.amountString,
            onValueChange = { setUiAction(OrderTemplateUiAction.ApplyAmount(product, it)) },
            modifier = Modifier
                .width(56.dp)
                .border(0.5.dp, ThemeAccessor.colors.textSecondary, RoundedCornerShape(4.dp))
                .padding(vertical = 4.dp)
                .onFocusChanged { if (!it.isFocused) setUiAction(OrderTemplateUiAction.SnapAmount(product)) },
            singleLine = true,
            textStyle = ThemeAccessor.typography.body.copy(textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        // Mirrors the minus control; Increase leaves the step size to the handler.
        Text(
            text = "+",
            modifier = Modifier.appClickable { setUiAction(OrderTemplateUiAction.Increase(product)) }.padding(8.dp),
            style = ThemeAccessor.typography.title,
        )
        // The icon sends Delete with the product straight away; any confirmation is up to the
        // handler.
        AppIcon(
            getTrashCanIcon(),
            modifier = Modifier.size(24.dp).appClickable { setUiAction(OrderTemplateUiAction.Delete(product)) },
        )
    }
}

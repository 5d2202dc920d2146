/*
 * Renders a title from state.templateName, a fixed message from string resources and the
 * merge/replace choices from CartActions, stacked top to bottom from the start edge. The chosen
 * option is not stored here: the caller passes the current one in, and each tap is handed back
 * unchanged through onCartMergeOptionSelect.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cart.template.AddOrderTemplateProductsToCartUiState
import app.res.ResourceIds
import app.theme.ThemeAccessor

@Composable
fun AllAvailableFilledCart(
    state: AddOrderTemplateProductsToCartUiState.TemplateToCartState.AllAvailableFilledCart,
    horizontalPadding: Dp,
    selectedCartMergeOption: AddOrderTemplateProductsToCartUiState.CartMergeOption,
    onCartMergeOptionSelect: (AddOrderTemplateProductsToCartUiState.CartMergeOption) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Padding goes on each child rather than on the Column. CartActions then gets
        // horizontalPadding itself and insets only its content, while its tappable rows keep the
        // full width.
        AddToCartTitle(
            title = state.templateName,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(ResourceIds.cartReadyMessage),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            style = ThemeAccessor.typography.body
        )
        // The 24dp gap separating the message from the options is three times the 8dp gap between
        // title and message.
        Spacer(Modifier.height(24.dp))
        CartActions(
            selectedCartMergeOption = selectedCartMergeOption,
            horizontalPadding = horizontalPadding,
            onCartActionSelect = onCartMergeOptionSelect
        )
    }
}

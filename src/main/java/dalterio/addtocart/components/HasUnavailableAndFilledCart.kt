/*
 * Renders the state where a template has unavailable products and the cart already holds items: a
 * title, the unavailable block, a prompt label, and then the merge choices. Selection is hoisted
 * to the caller, which supplies selectedCartMergeOption and receives changes through
 * onCartMergeOptionSelect. The composable keeps no state of its own, so the highlighted option
 * changes only when the caller passes a new value.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cart.template.AddOrderTemplateProductsToCartUiState.CartMergeOption
import app.cart.template.AddOrderTemplateProductsToCartUiState.TemplateToCartState
import app.res.ResourceIds
import app.theme.ThemeAccessor

@Composable
fun HasUnavailableAndFilledCart(
    state: TemplateToCartState.HasUnavailableAndFilledCart,
    horizontalPadding: Dp,
    selectedCartMergeOption: CartMergeOption,
    onCartMergeOptionSelect: (CartMergeOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // Horizontal padding goes on each child rather than on the Column. CartActions receives
    // horizontalPadding as an argument instead of a padding modifier.
    Column(modifier = modifier) {
        AddToCartTitle(
            title = state.templateName,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )

        Spacer(modifier = Modifier.height(8.dp))

        UnavailableBlock(
            products = state.unavailableProducts,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(ResourceIds.dalterio_add_to_cart_what_to_do_with_products_label),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            style = ThemeAccessor.typography.body
        )

        // The wider 16dp gap comes before the actions, while the earlier sections use 8dp.
        Spacer(modifier = Modifier.height(16.dp))

        CartActions(
            selectedCartMergeOption = selectedCartMergeOption,
            horizontalPadding = horizontalPadding,
            onCartActionSelect = onCartMergeOptionSelect
        )
    }
}

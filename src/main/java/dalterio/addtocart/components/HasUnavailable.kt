/*
 * Renders the unavailable-products result of adding a template to the cart: the template name as a
 * title, then the unavailable block, with fixed 8dp and 16dp spacers.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.template.AddOrderTemplateProductsToCartUiState.TemplateToCartState

@Composable
fun HasUnavailable(
    state: TemplateToCartState.HasUnavailable,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        AddToCartTitle(title = state.templateName)

        Spacer(modifier = Modifier.height(8.dp))

        // No horizontal padding is added here, so any inset has to come through modifier.
        UnavailableBlock(products = state.unavailableProducts)

        Spacer(modifier = Modifier.height(16.dp))
    }
}

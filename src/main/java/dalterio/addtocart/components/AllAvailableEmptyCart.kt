/*
 * Renders one body-text message from the allAvailableEmptyCartMessage resource, formatted with
 * state.amount as the first argument and state.templateName as the second, so the resource's
 * placeholders must expect them in that order; the modifier carries the horizontal padding set by
 * the caller.
 */
package dalterio.addtocart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.cart.template.AddOrderTemplateProductsToCartUiState.TemplateToCartState
import app.res.ResourceIds
import app.theme.Theme

@Composable
fun AllAvailableEmptyCart(
    state: TemplateToCartState.AllAvailableEmptyCart,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(
            ResourceIds.allAvailableEmptyCartMessage,
            state.amount,
            state.templateName
        ),
        style = Theme.typography.bodyText,
        modifier = modifier,
    )
}

/*
 * Shows the add-to-cart title as body text, filling the addToCartTitle string resource with the
 * given title as its format argument; the caller's modifier passes straight through.
 */
package dalterio.addtocart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.res.ResourceIds
import app.theme.Theme

@Composable
fun AddToCartTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(ResourceIds.addToCartTitle, title),
        style = Theme.typography.bodyText,
        modifier = modifier
    )
}

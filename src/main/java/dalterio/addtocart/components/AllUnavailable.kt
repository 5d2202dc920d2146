/*
 * Shows a fixed title above a row that pairs an icon with a fixed message, with text from string
 * resources and styles from ThemeAccessor.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.template.AddOrderTemplateProductsToCartUiState
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.icon.ImageVectorAppIcon
import app.ui.icons.unavailableIcon

@Composable
fun AllUnavailable(
    state: AddOrderTemplateProductsToCartUiState.TemplateToCartState.AllUnavailable,
    modifier: Modifier = Modifier
) {
    // No padding is applied inside, so any inset has to arrive through modifier.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(ResourceIds.unavailableTitle),
            style = ThemeAccessor.typography.title
        )
        Spacer(Modifier.height(8.dp))
        // Top alignment keeps the icon level with the first line of the message when the message
        // wraps onto several lines.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ImageVectorAppIcon(
                imageVector = unavailableIcon()
            )
            // The 8dp spacer separates icon and message. The message then measures within whatever
            // width the row has left.
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(ResourceIds.unavailableMessage),
                style = ThemeAccessor.typography.body
            )
        }
    }
}

/*
 * Shows a header row with an unavailable icon and a secondary-colored label, then a full-width row
 * of product preview images. Callers pass the products and an optional modifier, which applies
 * only to the outer Column.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import app.dalterio.dialog.ProductsPreviewsRow
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.icon.ImageVectorAppIcon
import app.ui.icons.unavailableIcon

@Composable
fun UnavailableBlock(
    products: List<OrderTemplateProductPreview>, modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Vertical centering keeps the icon and the header text aligned when their heights differ.
        Row(verticalAlignment = Alignment.CenterVertically) {
            ImageVectorAppIcon(imageVector = unavailableIcon())
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(ResourceIds.dalterio_unavailable_result_block_header),
                style = ThemeAccessor.typography.body,
                color = ThemeAccessor.colors.textSecondary
            )
        }

        // The mapping below keeps the list's order and size, so an empty products list yields an
        // empty previews list; five columns are requested.
        Spacer(modifier = Modifier.height(8.dp))

        // Only each preview's image reaches the row.
        ProductsPreviewsRow(previews = products.map { it.image }, columns = 5, modifier = Modifier.fillMaxWidth())
    }
}

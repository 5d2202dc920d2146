/*
 * Renders a titled block: a resource title in theme title typography, an 8 dp gap, then a row of
 * preview images built from the given products. Only each product's image is used.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

/**
 * The caller's modifier applies only to the outer Column; each child builds its own fresh
 * Modifier.
 */
@Composable
fun CollisionBlock(
    products: List<OrderTemplateProductPreview>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is a fixed resource string and does not depend on the products list.
        Text(
            text = stringResource(ResourceIds.collisionBlockTitle),
            style = ThemeAccessor.typography.title
        )

        // With an empty products list, the title and this gap still render, and the row receives
        // an empty list.
        Spacer(modifier = Modifier.height(8.dp))
        // Only each product's image goes to the row, in list order, with columns set to five.
        ProductsPreviewsRow(
            previews = products.map { it.image },
            columns = 5,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

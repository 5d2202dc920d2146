/*
 * Draws two pieces of an order product card: a column with an optional tag over the product
 * picture, and a row with the ordered count and the cost of an unloaded product. The file-level
 * opt-in covers Glide's experimental Compose API, which AppAsyncImage and placeholder use.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package app.ui.countcontrol

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.AppAsyncImage
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.utils.getPrice

/** The product's tag (none when empty) above its picture, as the order product cards show them. */
@Composable
fun ProductTagAndImage(productTag: String, image: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An empty tag adds no bordered box, so the image is the column's only child and spacedBy
        // leaves no gap above it.
        if (productTag.isNotEmpty()) {
            // The border wraps the Text's padding, so the 5 by 2 dp inset sits inside the rounded
            // frame.
            Box(modifier = Modifier.border(1.dp, ThemeAccessor.colors.border, RoundedCornerShape(4.dp))) {
                // A long tag stays on one line and ends in an ellipsis instead of growing the
                // column's height.
                Text(
                    text = productTag,
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
                    color = ThemeAccessor.colors.textSecondary,
                    fontSize = 11.sp,
                    fontFamily = AppFontFamily,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The fixed 72 dp image is centred under a tag wider than itself, and the placeholder
        // drawable shows while the model loads.
        AppAsyncImage(
            modifier = Modifier.size(72.dp).align(Alignment.CenterHorizontally),
            model = image,
            placeholder = placeholder(R.drawable.product_placeholder),
        )
    }
}

/** What was ordered and not shipped: the count in its unit and its cost (in bonuses for a bonus item). */
@Composable
fun UnloadedProductDetails(product: UnloadedProduct) {
    // SpaceBetween puts the count text at the left edge and the cost text at the right edge of the
    // full-width row.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // The label, the count as NumberFormatter.formatFloatComma renders it, and the unit are
        // joined into one string with ": " and a space.
        Text(
            text = stringResource(R.string.ordered) + ": " +
                NumberFormatter.formatFloatComma(product.countOrder) + " " + product.unit,
            color = ThemeAccessor.colors.textSecondary,
            fontSize = 12.sp,
            fontFamily = AppFontFamily,
        )
        // For a bonus item the raw bonusesCost goes out through toString with no price formatting.
        // Any other item's cost is widened to Double and goes through getPrice.
        Text(
            text = if (product.forBonuses) product.bonusesCost.toString()
            else getPrice(product.cost.toDouble()),
            color = ThemeAccessor.colors.textPrimary,
            fontSize = 12.sp,
            fontFamily = AppFontFamily,
        )
    }
}

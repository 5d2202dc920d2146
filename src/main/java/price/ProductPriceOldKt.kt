/*
 * Renders a horizontally centered price column that switches to a two-line discount layout when
 * oldPrice is less than price. The comparison is remembered with both prices as keys, so it is
 * recomputed only when either one changes. Both Text calls read that one flag to choose their
 * amount and color.
 */
package price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.utils.getPrice
import app.theme.ThemeAccessor
import app.theme.appFontFamily

@Composable
fun ProductPriceOld(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(0.dp),
    price: Double,
    oldPrice: Double,
    unit: String,
) {
    // Example: price 120.0 with oldPrice 100.0 gives true. Equal prices give false, so no
    // struck-through line appears.
    val isDiscount = remember(price, oldPrice) { oldPrice < price }
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In this case the struck-through line shows price, and getPrice is called without the
        // unit argument.
        if (isDiscount) {
            // Crossed-out price shown above the discounted one
            Text(
                text = getPrice(price),
                color = ThemeAccessor.colors.oldPrice,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                lineHeight = 12.sp,
                style = TextStyle(
                    textDecoration = TextDecoration.LineThrough
                )
            )
        }
        // Example: with price 120.0 and oldPrice 100.0, this line shows 100.0 with unit in the
        // discountPrice color; otherwise it shows price in the regularPrice color.
        Text(
            text = getPrice(
                price = if (isDiscount) oldPrice else price,
                currency = unit,
            ),
            color = if (isDiscount) ThemeAccessor.colors.discountPrice else ThemeAccessor.colors.regularPrice,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            lineHeight = 16.sp,
        )
    }
}

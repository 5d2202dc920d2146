/*
 * Renders one product's price line in Compose. The left column holds the price and the right
 * column holds the promotion end date. The boolean isBonus switches between two modes. The bonus
 * price is shown without currency and with no sale styling. The regular price, when on sale, shows
 * the old price struck through above the sale price in the error color. The end-date column
 * appears only for a regular price on sale with a known end date, and SpaceBetween pushes it to
 * the right edge, bottom-aligned with the price.
 */
package app.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.utils.PriceUtils

@Composable
fun PriceRow(
    product: Product,
    isBonus: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Column {
            if (product.hasSale && !isBonus) {
                // Original price, struck through
                Text(
                    text = PriceUtils.getPrice(product.price, currency = product.unit),
                    modifier = Modifier.padding(vertical = 4.dp),
                    fontSize = 17.sp,
                    fontFamily = appFontFamily,
                    letterSpacing = (-0.41).sp,
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = 22.sp,
                    color = ThemeAccessor.colors.OnSurfaceVariant,
                )
            }
            // A bonus row shows bonusPrice even when the product is on sale; otherwise
            // priceWithSale is shown, so the struck-through line above holds product.price for
            // comparison.
            val price = if (isBonus) product.bonusPrice else product.priceWithSale
            Text(
                text = PriceUtils.getPrice(price.toDouble(), withCurrency = !isBonus, currency = product.unit),
                color = if (product.hasSale && !isBonus) ThemeAccessor.colors.Error else ThemeAccessor.colors.OnSurface,
                style = ThemeAccessor.typography.titleSmall,
            )
        }
        // Same sale-and-not-bonus test as the struck price, plus a null check, since
        // formatDayMonth below receives actionEndDate directly.
        if (product.hasSale && !isBonus && product.actionEndDate != null) {
            Column {
                Text(
                    text = stringResource(R.string.action_ends),
                    modifier = Modifier.align(Alignment.End),
                    color = ThemeAccessor.colors.Error,
                    style = ThemeAccessor.typography.labelSmall,
                )
                Text(
                    text = stringResource(
                        R.string.action_end_date,
                        DateUtils.formatDayMonth(product.actionEndDate)
                    ),
                    modifier = Modifier.align(Alignment.End),
                    color = ThemeAccessor.colors.Error,
                    style = ThemeAccessor.typography.bodySmall,
                )
            }
        }
    }
}

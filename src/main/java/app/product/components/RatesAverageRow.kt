/*
 * Shows a product's rating as one tappable row that calls onClick anywhere along it. The row
 * contains a star, the numeric rating, a localized count of ratings and a trailing chevron.
 */
package app.product.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.theme.primaryFontFamily
import app.theme.secondaryFontFamily
import app.ui.icon.ChevronIcon
import app.ui.icon.StarIcon
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.utils.formatFloatDot
import gb.cydatra.pro.R
import app.ui.icon.AppIcon
import ui.modifier.clickable

@Composable
fun RatesAverageRow(modifier: Modifier = Modifier, product: Product, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickable(false, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            imageVector = StarIcon,
            modifier = Modifier
                .size(24.dp),
            tint = if (product.ratingsCount > 0) {
                ThemeAccessor.colors.primary
            } else {
                ThemeAccessor.colors.secondary
            }
        )
        Text(text = formatFloatDot(product.rating), color = ThemeAccessor.colors.accent.emphasis, fontSize = 17.sp, fontFamily = primaryFontFamily, letterSpacing = 0.06.sp, lineHeight = 17.sp)
        // This 16dp gap is the only spacing in the row; the star, rating, count and chevron
        // otherwise sit edge to edge.
        Spacer(modifier = Modifier.width(16.dp))
        // ratingsCount is passed twice: first to pick the plural form for the current locale, then
        // as the format argument that inserts the number. In English, a count of 1 and a count of
        // 5 would select different forms.
        Text(text = pluralStringResource(R.plurals.ratings_count, product.ratingsCount, product.ratingsCount), color = ThemeAccessor.colors.text, fontSize = 15.sp, fontFamily = secondaryFontFamily, letterSpacing = (-0.41).sp, lineHeight = 22.sp)
        AppIcon(
            imageVector = ChevronIcon,
            modifier = Modifier
                .size(24.dp),
            tint = ThemeAccessor.colors.text
        )
    }
}

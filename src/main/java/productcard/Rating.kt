/*
 * Draws the small rating badge on a product card image, with the value shown through one shared
 * one-decimal format.
 */
package productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableRes
import app.theme.ThemeAccessor
import app.theme.ThemeFonts
import java.text.DecimalFormat

/** One fractional digit: 4 shows as 4.0 and 4.67 as 4.7. */
private val ratingFormat = DecimalFormat("0.0")

/**
 * A product's average rating on its card image: a star (active above 0) and the value. Nothing
 * is drawn without a rating. (Kotlin source of productcard/RatingKt.java.)
 */
@Composable
fun Rating(modifier: Modifier = Modifier, rating: Float?) {
    // A null rating returns before anything is composed, so no empty badge takes space. A rating
    // of 0 is still drawn, as "0.0" with the star in the secondary color.
    if (rating == null) return
    val colors = ThemeAccessor.colors
    // Only the top-end corner is rounded. The end padding keeps the value off the badge's edge.
    Row(
        modifier = modifier
            .background(colors.palette.background, RoundedCornerShape(topEnd = 8.dp))
            .padding(end = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The star is decorative: its null contentDescription leaves screen readers to read only
        // the value.
        Icon(
            painter = painterResource(DrawableRes.ratingIcon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = if (rating > 0f) colors.accentColor else colors.secondaryTextColor,
        )
        // DecimalFormat uses the device locale's symbols, so 4.7 may show as "4,7". The line
        // height equals the font size to keep the badge tight.
        Text(
            text = ratingFormat.format(rating),
            color = colors.palette.text,
            fontSize = 10.sp,
            lineHeight = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeFonts.fontFamily,
        )
    }
}

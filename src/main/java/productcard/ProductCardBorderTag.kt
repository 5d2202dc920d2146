/*
 * Draws a small tag strip on a product card: a row with the tag's text and, when the tag has an
 * icon URL, an image loaded from that URL. Nothing is drawn when both text and icon URL are empty.
 * The text color comes from the tag's own color string, with a theme color as fallback. The text
 * is laid out under a density whose font scale is fixed at 1, so it keeps its size.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.image.AppAsyncImage
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import ui.util.parseColor
import gb.cydatra.pro.domain.model.Tag

@Composable
fun ProductCardBorderTag(
    modifier: Modifier = Modifier,
    tag: Tag,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // Either field alone is enough to draw the row; with only an icon, an empty Text is still
    // placed before it.
    if (tag.tagText.isNotEmpty() || tag.iconUrl.isNotEmpty()) {
        // When the tag's color string yields null, the theme's tag text color is used instead.
        val textColor = parseColor(tag.textColor)
            ?: ThemeAccessor.current.colors.palette.tagText
        // Fixed font scale so the tag text ignores the system font size setting
        val density =
            Density(
                density = LocalDensity.current.density,
                fontScale = 1f
            )
        // The background comes before the paddings, so it fills the 1dp bottom gap too, giving a
        // 9dp strip; the caller's padding then insets content within the fixed 8dp height.
        Row(
            modifier = modifier
                .background(ThemeAccessor.current.colors.palette.tagBackground)
                .padding(bottom = 1.dp)
                .height(8.dp)
                .padding(paddingValues),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The override covers only the text, so the icon still uses the ambient density.
            CompositionLocalProvider(
                LocalDensity provides density
            ) {
                // The line height equals the 7sp font size so the text fits the 8dp row.
                Text(
                    text = tag.tagText,
                    color = textColor,
                    fontSize = 7.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    letterSpacing = 0.1.em,
                    lineHeight = 7.sp,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (tag.iconUrl.isNotEmpty()) {
                // Weight 1 lets the icon take the width left after the text and spacing.
                AppAsyncImage(
                    modifier = Modifier.weight(1f),
                    model = tag.iconUrl
                )
            }
        }
    }
}

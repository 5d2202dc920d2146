package app.ui.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessor

/** The product carousel's colours: its background, the feed title and the "All" link. */
@Immutable
data class ProductCarouselColors(val containerColor: Color, val titleColor: Color, val linkColor: Color)

object ProductCarouselDefaults {
    /** The theme's surface, primary text and accent. */
    @Composable
    fun colors(): ProductCarouselColors = ProductCarouselColors(
        containerColor = ThemeAccessor.colors.palette.surface,
        titleColor = ThemeAccessor.colors.textPrimary,
        linkColor = ThemeAccessor.colors.accentColor,
    )
}

/*
 * Supplies the default colors and popup placement for AppTooltipBox. Both are composable because
 * they read the current theme and screen density.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.tooltip

import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import app.theme.ThemeAccessor

object AppTooltipDefaults {

    @Composable
    fun appTooltipColors(): RichTooltipColors {
        // Starts from the Material rich tooltip colors and overrides only the container, content
        // and title colors.
        return TooltipDefaults.richTooltipColors().copy(
            containerColor = ThemeAccessor.colors.tooltipContainer,
            contentColor = ThemeAccessor.colors.content.tooltip,
            titleContentColor = ThemeAccessor.colors.content.tooltip,
        )
    }

    @Composable
    fun rememberAppTooltipPositionProvider(spacing: Dp = 4.dp): PopupPositionProvider {
        // The spacing is turned into whole pixels for the current density; for example, 4 dp at
        // density 2.0 becomes 8 px.
        val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }
        // Keyed on the pixel value, so a new provider is built only when density or spacing
        // changes that result.
        return remember(spacingPx) {
            AppTooltipPositionProvider(spacingPx)
        }
    }
}

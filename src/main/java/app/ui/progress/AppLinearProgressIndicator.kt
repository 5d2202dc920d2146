/*
 * Wraps the Material 3 linear progress indicator with the app theme's colors as defaults and a
 * round stroke cap. The height is applied through the modifier.
 */
package app.ui.progress

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessor
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Progress is passed as a lambda, and the default stop indicator draws nothing, so no end mark
 * appears unless a caller supplies one.
 */
@Composable
fun AppLinearProgressIndicator(
    modifier: Modifier = Modifier,
    trackColor: Color = ThemeAccessor.getColors().progressTrack,
    color: Color = ThemeAccessor.getColors().palette.progressIndicator,
    strokeCap: StrokeCap = StrokeCap.Round,
    height: Dp = 4.dp,
    progress: () -> Float,
    drawStopIndicator: DrawScope.() -> Unit = {}
) {
    // The gap between indicator and track is set to the negative of the height, which is -4.dp
    // with the default height.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier.height(height),
        trackColor = trackColor,
        color = color,
        strokeCap = strokeCap,
        gapSize = -height,
        drawStopIndicator = drawStopIndicator
    )
}

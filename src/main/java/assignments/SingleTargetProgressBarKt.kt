/*
 * Draws a full-width, 12dp tall, accent-colored linear bar for a single-target progress value,
 * turning completionPercent into the fraction the indicator takes, so 45 becomes 0.45.
 */
package assignments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.ui.progress.AppLinearProgressIndicator
import gb.cydatra.pro.domain.model.loyaltysystem.ProgressBar

@Composable
fun SingleTargetProgressBar(progressBar: ProgressBar, modifier: Modifier = Modifier) {
    // Any other progress type throws IllegalArgumentException here, so callers must check the type
    // first.
    require(progressBar.type is ProgressBar.Type.SingleTarget)
    AppLinearProgressIndicator(
        progress = { progressBar.completionPercent / 100f },
        modifier = modifier.fillMaxWidth(),
        color = ThemeAccessor.colors.palette.accent,
        height = 12.dp,
    )
}

package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.ThemeAccessor

/**
 * The app's spinner: a circular indicator in the accent color, centered in the space that the
 * modifier gives it (the whole screen with fillMaxSize, a small trailing icon with size(20.dp)).
 */
@Composable
fun ProgressIndicatorComposable(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ThemeAccessor.colors.progressIndicator, strokeWidth = strokeWidth)
    }
}

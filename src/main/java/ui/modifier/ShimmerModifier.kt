/*
 * Paints an animated gradient background for loading placeholders. shimmerIf and shimmer differ
 * only when disabled; when enabled both go through composed so applyShimmerBrush can remember an
 * infinite transition per element, whose float value slides a linear gradient of the theme's base
 * colour along the x axis as it runs.
 */
package ui.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessor

fun Modifier.shimmerIf (
    enabled : Boolean, delayMillis : Int = 500, angle: Float = 270f, durationMillis: Int = 1000
) : Modifier {

    // Disabled, the chain comes back unchanged, since then with the empty Modifier adds nothing.
    if (!enabled) return this.then(Modifier)

    return composed {
        applyShimmerBrush(delayMillis, angle, durationMillis)
    }
}

fun Modifier.shimmer(
    enabled : Boolean, customColor: Color, delayMillis : Int = 500, angle: Float = 270f, durationMillis: Int = 1000
) : Modifier {

    // Disabled, a solid customColor background takes the place of the shimmer.
    if (!enabled) return this.background(customColor)

    return composed {
        applyShimmerBrush(delayMillis, angle, durationMillis)
    }
}

@Composable
private fun Modifier.applyShimmerBrush(
    delayMillis: Int,
    angle: Float,
    durationMillis: Int,
) : Modifier {

    // Opaque at both ends and fading to 0.2 alpha in the middle, so a lighter band sits within
    // solid colour; beyond the gradient's span the clamped end colours stay opaque.
    val colors = listOf(
        ThemeAccessor.getColors().baseColor.copy(alpha = 1f),
        ThemeAccessor.getColors().baseColor.copy(alpha = 0.5f),
        ThemeAccessor.getColors().baseColor.copy(alpha = 0.2f),
        ThemeAccessor.getColors().baseColor.copy(alpha = 0.5f),
        ThemeAccessor.getColors().baseColor.copy(alpha = 1f))

    val transition = rememberInfiniteTransition(label = "")
    // Climbs linearly from 0 to durationMillis + delayMillis within durationMillis ms, then
    // restarts at 0; with defaults, 0 to 1500 in one second.
    val value = transition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + delayMillis).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer loading animation"
    )

    // Start x trails end x by delayMillis pixels and angle is the end's y; with defaults, at value
    // 0 the band spans x −500 to 0, and at 1500 it spans 1000 to 1500.
    return this.background(
        brush =
        Brush.linearGradient(
            colors,
            start = Offset(value.value - delayMillis, 0f),
            end = Offset(value.value, angle)
        )
    )
}

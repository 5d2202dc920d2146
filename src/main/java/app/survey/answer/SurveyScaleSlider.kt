/*
 * Draws a custom horizontal slider on a Canvas and turns taps and drags into integer values from 0
 * to maxValue. Positions are measured along a track inset by HorizontalPadding on each side. The
 * same inset is the thumb radius, so the thumb stays inside the box horizontally. The slider holds
 * no state: it draws the value it is given and reports each gesture position through
 * onValueChange.
 */
package app.survey.answer

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import kotlin.math.roundToInt

private val HorizontalPadding = 16.dp

@Composable
internal fun SurveyScaleSlider(
    modifier: Modifier = Modifier,
    value: Int,
    maxValue: Int,
    onValueChange: (Int) -> Unit
) {
    val inactiveTrackColor = Color(0xFFD1ECF8)
    val activeTrackColor = ThemeAccessor.colors.scheme.primary
    val thumbColor = ThemeAccessor.colors.scheme.secondary
    val thumbBorderColor = ThemeAccessor.colors.scheme.surface

    // Flooring the max at 1 keeps the percentage division finite. The value is clamped into that
    // range, so a max of 0 draws the thumb at the left end.
    val safeMaxValue = maxValue.coerceAtLeast(1)
    val safeValue = value.coerceIn(0, safeMaxValue)

    // Each pointerInput is keyed on the max, so its gesture handler restarts with the new range
    // when the max changes.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .pointerInput(safeMaxValue) {
                // Subtracting the inset makes x count from the track start. With a 332 px box and
                // 16 px padding, a tap at 166 px becomes 150 of 300, which gives 5 on a max of 10.
                detectTapGestures { offset ->
                    onValueChange(
                        (offset - Offset(HorizontalPadding.toPx(), 0f))
                            .toValue(safeMaxValue, size.width - 2 * HorizontalPadding.roundToPx())
                    )
                }
            }.pointerInput(safeMaxValue) {
                // A drag reports a value when it starts and again on every horizontal move. The
                // drag delta is ignored because each position is mapped absolutely.
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        onValueChange(
                            (offset - Offset(HorizontalPadding.toPx(), 0f))
                                .toValue(safeMaxValue, size.width - 2 * HorizontalPadding.roundToPx())
                        )
                    },
                    onHorizontalDrag = { change, _ ->
                        onValueChange(
                            (change.position - Offset(HorizontalPadding.toPx(), 0f))
                                .toValue(safeMaxValue, size.width - 2 * HorizontalPadding.roundToPx())
                        )
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier.matchParentSize()
        ) {
            val trackHeight = 12.dp.toPx()
            val horizontalPadding = HorizontalPadding.toPx()

            val thumbRadius = horizontalPadding
            val centerY = size.height / 2f

            val trackStart = horizontalPadding
            val trackEnd = size.width - horizontalPadding

            val percentage = safeValue.toFloat() / safeMaxValue.toFloat()
            // For value 3 of 10 on a 332 px box with 16 px padding, the center lands at 16 + 300 ×
            // 0.3 = 106 px.
            val thumbCenterX = trackStart + ((trackEnd - trackStart) * percentage)

            // Extrema:
            // percentage = 0 -> thumbCenterX = trackStart
            // percentage = 1 -> thumbCenterX = trackEnd
            val thumbBorderWidth = 2.dp.toPx()

            val trackHeightRadius = trackHeight / 2f
            val trackTopLeft = Offset(
                x = 0f,
                y = centerY - trackHeightRadius
            )

            // The track and its gradient span the full width rather than the inset, and the
            // gradient does not depend on the value, so only the thumb marks the selection.
            val brushStartX = 0f
            val brushEndX = size.width

            drawRoundRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        inactiveTrackColor,
                        activeTrackColor
                    ),
                    startX = brushStartX,
                    endX = brushEndX
                ),
                topLeft = trackTopLeft,
                size = Size(
                    width = size.width,
                    height = trackHeight
                ),
                cornerRadius = CornerRadius(trackHeightRadius, trackHeightRadius)
            )

            drawCircle(
                color = thumbColor,
                radius = thumbRadius,
                center = Offset(
                    x = thumbCenterX,
                    y = centerY
                )
            )

            // A stroke is centered on its path, so shrinking the radius by half the stroke width
            // keeps the ring's outer edge flush with the filled thumb.
            drawCircle(
                color = thumbBorderColor,
                radius = thumbRadius - (thumbBorderWidth / 2f),
                center = Offset(
                    x = thumbCenterX,
                    y = centerY
                ),
                style = Stroke(width = thumbBorderWidth)
            )
        }
    }
}

private fun Offset.toValue(
    maxValue: Int,
    width: Int
): Int {
    // Maps x across the given width; for example, x 150 of 300 with max 10 gives 5. The width floor
    // avoids a 0/0 NaN, which roundToInt throws on. The clamp covers drags past either edge.
    val rawValue = (x / width.coerceAtLeast(1)) * maxValue
    return rawValue
        .roundToInt()
        .coerceIn(0, maxValue)
}

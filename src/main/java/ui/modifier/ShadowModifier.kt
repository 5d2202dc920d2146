/*
 * Draws a flat, optionally blurred rectangle of the given colour behind the element's content,
 * sized like the element and shifted by the offsets; drawShadow builds a fresh Paint on each draw
 * and converts dp to pixels through the draw scope's density.
 */
package ui.modifier

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadow (
    color : Color = Color.Black,
    offsetX : Dp = 0.dp,
    offsetY : Dp = 0.dp,
    blurRadius : Dp = 0.dp
) = drawBehind { drawShadow(blurRadius, color, offsetX, offsetY, this) }

private fun drawShadow(
    blurRadius : Dp, color : Color, offsetX : Dp, offsetY : Dp,
    drawScope : DrawScope
) {

    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()

    // A zero radius gets no mask filter, so the edges stay sharp.
    if (blurRadius != 0.dp) frameworkPaint.maskFilter =
        BlurMaskFilter(with(drawScope) { blurRadius.toPx() }, BlurMaskFilter.Blur.NORMAL)

    frameworkPaint.color = color.toArgb()
    val shadowOffsetX = with (drawScope) {offsetX.toPx()}
    val shadowOffsetY = with (drawScope) {offsetY.toPx()}

    // For a 100×50 px element offset 4 px each way, the rectangle spans (4,4) to (104,54).
    drawScope.drawContext.canvas.drawRect(
        shadowOffsetX, shadowOffsetY,
        drawScope.size.width + shadowOffsetX, drawScope.size.height + shadowOffsetY,
        paint
    )
}

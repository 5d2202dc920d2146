package app.scanbarcode.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp

/**
 * Dims the camera preview outside the scan window: a band [squareSize] tall, centred vertically,
 * [sidePadding] in from each side (the area the barcode analyzer reads), framed by a white line.
 */
@Composable
fun ScanOverlay(modifier: Modifier = Modifier, squareSize: Dp, sidePadding: Dp) {
    Canvas(modifier) {
        val side = sidePadding.toPx()
        val height = squareSize.toPx()
        val topLeft = Offset(side, size.height / 2 - height / 2)
        val window = Size(size.width - side * 2, height)
        val corner = CornerRadius(8f * density)
        val hole = Path().apply {
            addRoundRect(androidx.compose.ui.geometry.RoundRect(topLeft.x, topLeft.y, topLeft.x + window.width,
                topLeft.y + window.height, corner))
        }
        clipPath(hole, ClipOp.Difference) { drawRect(Color.Black.copy(alpha = 0.5f)) }
        drawRoundRect(Color.White, topLeft, window, corner, style = Stroke(width = 2f * density))
    }
}

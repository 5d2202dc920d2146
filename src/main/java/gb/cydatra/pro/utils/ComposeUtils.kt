/*
 * Small Compose helpers that convert pixels to dp with the current density, report size changes
 * together with that density, add padding through a custom layout and measure text width in dp.
 */
package gb.cydatra.pro.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

@Composable
fun pxToDp(value: Int): Float {
    val density = LocalDensity.current
    return with(density) {
        // Returns the bare dp number, so callers get a Float rather than a Dp.
        value.toDp().value
    }
}

@Composable
fun Modifier.onSizeChangedWithLocalDensity(
    onSizeChanged: (density: Density, size: IntSize) -> Unit
): Modifier {
    val density = LocalDensity.current
    // The density is read during composition and captured by the callback, so later size changes
    // report that captured value.
    return this then Modifier.onSizeChanged { onSizeChanged(density, it) }
}

// Shrinks the constraints by the padding on each side and places the content inset by it
@Composable
fun Modifier.layoutPadding(
    horizontalDp: Double = 0.0,
    verticalDp: Double = 0.0,
): Modifier = this then Modifier.layout { measurable, constraints ->
    val horizontalPadding = horizontalDp.dp.roundToPx()
    val verticalPadding = verticalDp.dp.roundToPx()

    // The constraints shrink by twice each padding, and offset clamps them at zero, so padding
    // larger than the available space leaves the content with no room.
    val inner = measurable.measure(
        constraints.offset(
            vertical = -verticalPadding * 2,
            horizontal = -horizontalPadding * 2
        )
    )

    // The reported size adds the padding back. With 8 dp per side at density 2, a child 100 px
    // wide yields 132 px.
    layout(
        inner.width + horizontalPadding * 2,
        inner.height + verticalPadding * 2,
    ) {
        inner.place(horizontalPadding, verticalPadding)
    }
}

@Composable
fun measureTextWidth(
    text: String,
    style: TextStyle,
): Float {
    // The measurer is remembered, but the text is measured again on every recomposition.
    val textMeasurer = rememberTextMeasurer()
    val textLayoutResult = textMeasurer.measure(
        text = text,
        style = style
    )
    val textWidth = textLayoutResult.size.width
    // Converted with pxToDp, which uses the same local density.
    return pxToDp(textWidth)
}

/*
 * Renders a two-option pill selector for a product card, with STANDARD on the left half and
 * EXTENDED on the right, each label showing an amount followed by the product's unit. The track
 * measures its own width into saveable state. Once that width is known, a sliding indicator is
 * placed under the half matching productCard.quantumState and springs to the other half when that
 * state changes. Tapping a label only reports the chosen state through onQuantumSelected, so the
 * indicator moves only after the caller supplies a card with the new quantumState.
 */
package app.product.components

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.theme.primaryFontFamily
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.formatFloatComma
import gb.cydatra.pro.utils.onSizeChangedWithLocalDensity
import ui.container.ContentContainer
import ui.modifier.clickable
import kotlin.math.roundToInt

@Composable
fun Quantum(productCard: ProductCard, onQuantumSelected: (ProductCard.QuantumState) -> Unit) {
    ContentContainer {
        // Measured width of the selector, updated whenever its size changes
        var width by rememberSaveable { mutableStateOf(0) }

        // Padding comes before the background and the size callback, so the stored width is the
        // inner track width without the 16dp side margins; the indicator and labels are laid out
        // inside that same track.
        Box (modifier = Modifier
            .fillMaxWidth()
            .height(
                30.dp
            )
            .padding(horizontal = 16.dp)
            .background(ThemeAccessor.colors.secondary, RoundedCornerShape(29.dp))
            .onSizeChangedWithLocalDensity { _, size ->
                // Every new width is stored, including after a saved state is restored, so the
                // indicator follows rotation and resizing.
                if (width != size.width) {
                    // The inequality check avoids a state write, and so a recomposition, when the
                    // size callback repeats an unchanged width.
                    width = size.width
                }
            }, ) {
            // Before the first size callback the width is 0, so no indicator is drawn rather than
            // one sized from a zero width.
            if (width > 0) {
                val density = LocalDensity.current
                val offset = when (productCard.quantumState) {
                    ProductCard.QuantumState.STANDARD -> {
                        IntOffset.Zero
                    }
                    ProductCard.QuantumState.EXTENDED -> {
                        // Take a track width of 400px at density 2. 2dp is 4px, so the offset is
                        // 200 - 4 = 196px. Adding the Spacer's 2dp (4px) left padding puts the
                        // indicator's left edge at exactly 200px, the midpoint. Its width of 400px
                        // / 2 - 2dp is 196px, so it ends at 396px and leaves the same 2dp gap on
                        // the right as STANDARD leaves on the left. width / 2 is integer division,
                        // so an odd width drops half a pixel.
                        IntOffset(((width / 2) - density.run { 2.dp.toPx() }).roundToInt(), 0)
                    }
                }
                // Stiffness 200 matches the library's low-stiffness preset, which gives a slow
                // slide. The IntOffset visibility threshold ends the spring once it is within a
                // pixel of the target.
                val animatedOffset by animateIntOffsetAsState(
                    targetValue = offset,
                    animationSpec = spring(
                        stiffness = 200f,
                        visibilityThreshold = IntOffset.VisibilityThreshold
                    )
                )
                // Sliding indicator covering the selected half
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 2.dp, vertical = 2.dp)
                        .offset { animatedOffset }
                        .width(density.run { width.toDp() } / 2 - 2.dp)
                        .height(26.dp)
                        .background(
                            ThemeAccessor.colors.accent.text,
                            RoundedCornerShape(40.dp)
                        )
                )
            }
            // Drawn after the indicator, so the labels sit on top of it; the equal 1f weights
            // split the row into the same two halves the indicator moves between.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                val style = TextStyle(
                    color = ThemeAccessor.colors.onSecondary,
                    fontSize = 14.sp,
                    fontFamily = primaryFontFamily,
                    letterSpacing = (-0.41).sp,
                )
                val unitStyle = style.copy(fontSize = 10.sp)
                // Left half shows product.quantum and selects STANDARD.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            false,
                            onClick = {
                                onQuantumSelected(
                                    ProductCard.QuantumState.STANDARD
                                )
                            }
                        ),
                    text = quantumText(style, unitStyle, productCard, formatFloatComma(productCard.product.quantum)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Right half shows product.countInPlace and selects EXTENDED.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            false,
                            onClick = {
                                onQuantumSelected(
                                    ProductCard.QuantumState.EXTENDED
                                )
                            }
                        ),
                    text = quantumText(style, unitStyle, productCard, formatFloatComma(productCard.product.countInPlace)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

// Amount followed by the product's unit, the unit smaller and raised
private fun quantumText(style: TextStyle, unitStyle: TextStyle, card: ProductCard, value: String): AnnotatedString =
    buildAnnotatedString {
        // A fixed 22sp line height with centered alignment and no trimming centers the single line
        // vertically within the 30dp track, even though it mixes 14sp and 10sp runs.
        withStyle(
            ParagraphStyle(
                lineHeight = 22.sp,
                lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
            )
        ) {
            withStyle(style.toSpanStyle()) {
                append(value)
            }
            append(" ")
            // A positive baseline shift lifts the smaller 10sp unit above the amount's baseline,
            // so it reads as a raised suffix.
            withStyle(unitStyle.toSpanStyle().copy(baselineShift = BaselineShift(0.13f))) {
                append(card.product.unit)
            }
        }
    }

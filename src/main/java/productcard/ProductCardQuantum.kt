/*
 * Draws a vertical pack-size selector for a product card: a column of square boxes, each showing
 * an amount and unit, with the box whose state matches the card's current quantum state
 * highlighted. ProductCardQuantum builds the shared container and decides which boxes appear.
 * ProductCardQuantumItem draws one box and reports that box's state through onQuantumSelected when
 * tapped. The selection is not held here: the caller must update the card's quantumState in
 * response to the callback for the highlight to move.
 */
package productcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.NumberFormatter
import ui.modifier.clickable

/**
 * Shape with 12.dp corners only at top end and bottom start, used for the column's background,
 * border and clip so all three follow the same outline.
 */
private val quantumPadding = RoundedCornerShape(topStart = 0.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 12.dp)

/**
 * Selector de tamaño de orden (quantum) de tarjeta de producto.
 * Siempre muestra la opción STANDARD y, si countInPlace es mayor que quantum, también muestra la opción EXTENDED.
 */

@Composable
fun ProductCardQuantum(
    modifier: Modifier = Modifier,
    item: ProductCard,
    sizeDp: Dp = 32.dp,
    onQuantumSelected: (ProductCard.QuantumState) -> Unit
) {
    // Background and border are drawn first, then clip trims the children, so the item backgrounds
    // cannot spill past the rounded corners.
    Column(
        modifier = modifier
            .background(color = ThemeAccessor.colors.outline, quantumPadding)
            .border(BorderStroke(1.dp, ThemeAccessor.colors.outline), quantumPadding)
            .clip(quantumPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProductCardQuantumItem(
            card = item,
            quantumState = ProductCard.QuantumState.STANDARD,
            sizeDp = sizeDp,
            onQuantumSelected = onQuantumSelected
        )
        if (item.product.countInPlace > item.product.quantum) { // Solo se muestra la segunda caja si countInPlace supera el quantum
            // For example, quantum 1 and countInPlace 6 gives two boxes, while equal values give
            // only the standard box.
            ProductCardQuantumItem(
                card = item,
                quantumState = ProductCard.QuantumState.EXTENDED,
                sizeDp = sizeDp,
                onQuantumSelected = onQuantumSelected
            )
        }

    }
}

@Composable
private fun ProductCardQuantumItem(
    card: ProductCard,
    quantumState: ProductCard.QuantumState,
    sizeDp: Dp,
    onQuantumSelected: (ProductCard.QuantumState) -> Unit
) {

    // The highlight comes from the card alone, so if the card's state is EXTENDED while the
    // extended box is hidden, no box looks selected.
    val selected = card.quantumState == quantumState

    Box(
        modifier = Modifier // para poder aplicar el modifier clickable pero el clip ya lo hacemos arriba
            .clickable(ripple = false) {
                // Fires even when this box is already selected, so the callback decides whether
                // anything changes.
                onQuantumSelected(quantumState)
            }
            .size(sizeDp)
            .background(
                if (selected)
                    ThemeAccessor.colors.palette.surface
                else
                    ThemeAccessor.colors.outline
            ),
        contentAlignment = Alignment.Center
    ) {
        // The amount is formatted with NumberFormatter.formatFloatComma and placed with the
        // product unit into the pack-quantity format string. A line height below the font size,
        // trimmed at both ends, keeps the label centered in the small box.
        Text(
            text = stringResource(
                R.string.product_pack_quantity_format,
                NumberFormatter.formatFloatComma(
                    when (quantumState) {
                        // STANDARD shows quantum and EXTENDED shows countInPlace, the same two
                        // values compared in ProductCardQuantum when it decides whether the
                        // extended box exists.
                        ProductCard.QuantumState.STANDARD -> card.product.quantum
                        ProductCard.QuantumState.EXTENDED -> card.product.countInPlace
                    }
                ),
                card.product.unit
            ),
            modifier = Modifier,
            color = if (selected)
                ThemeAccessor.colors.textPrimary
            else
                ThemeAccessor.colors.textSecondary,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.1.em,
            textAlign = TextAlign.Center,
            lineHeight = 8.sp,
            style = TextStyle(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            )
        )
    }
}

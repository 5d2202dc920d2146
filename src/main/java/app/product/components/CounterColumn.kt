/*
 * Builds the bottom panel of a product card. A surface with rounded top corners and an upward
 * shadow holds an optional quantum selector above the quantity control. Every callback except
 * onQuantumSelected is passed unchanged to CountControl. For quanta, the chosen quantum state is
 * folded into a copy of the card before it goes up, so the caller receives a complete card.
 */
package app.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.container.ContentContainer
import gb.cydatra.pro.ui.model.ProductCard
import ui.modifier.shadow

@Composable
fun CounterColumn(
    productCard: ProductCard,
    modifier: Modifier = Modifier,
    onQuantumSelected: (ProductCard) -> Unit,
    onAddToCartClick: () -> Unit,
    onCountControlAddClick: () -> Unit,
    onCountControlSubtractClick: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // The shadow goes before the background, and its negative Y offset casts it above the panel,
    // where it meets the content it overlaps.
    Column(
        modifier = modifier
            .shadow(
                color = ThemeAccessor.colors.scheme.shadowColor.copy(alpha = 0.05f),
                offsetY = (-2).dp,
                blurRadius = 4.dp
            )
            .background(
                color = ThemeAccessor.colors.scheme.surface,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The selector and its 12dp spacer appear only when quantum differs from countInPlace. If
        // both are equal, the 8dp top spacer sits directly above the quantity control.
        if (productCard.product.quantum != productCard.product.countInPlace) {
            // The selection is copied into the current card's quantumState, so other fields reach
            // the caller as they were when composed.
            Quantum(
                productCard = productCard,
                onQuantumSelected = { onQuantumSelected(productCard.copy(quantumState = it)) }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        ContentContainer {
            CountControl(
                productCard = productCard,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onAddToCartClick = onAddToCartClick,
                onCountControlAddClick = onCountControlAddClick,
                onCountControlSubtractClick = onCountControlSubtractClick,
                onAmountChanged = onAmountChanged,
                onFocusChanged = onFocusChanged
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/*
 * Holds a product card count control's button sizes, padding, and input and price font sizes.
 */
package productcard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class ProductCardCountControlConfig(
    val buttonContainerHeight: Dp,
    val buttonSize: Dp,
    val buttonPadding: Dp,
    val inputFontSize: TextUnit,
    val priceFontSize: TextUnit,
)

package productcard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Size values grouped for the product card's count control.
 */
data class ProductCardCountControlConfig(
    val countTagElevation: Dp,
    val buttonSize: Dp,
    val buttonIconPadding: Dp,
    val countFontSize: TextUnit,
    val totalFontSize: TextUnit,
)

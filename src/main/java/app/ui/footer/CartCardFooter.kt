/*
 * Draws the cart variant of the product card footer by handing ProductCardFooter a fixed
 * count-control layout, with the button always shown and focus always enabled. The content slot
 * holds a small label above a running total. The total is read from the card's count control state
 * whenever the content composes. Every callback passes straight through to ProductCardFooter, so
 * quantity changes are left to the caller.
 */
package app.ui.footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.ThemeFontFamily
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.getPrice
import gb.cydatra.pro.utils.offsetBy
import productcard.ProductCardCountControlConfig

/**
 * IconSize sets the count buttons to 36 dp, and the 6 dp ItemSpacing serves as both their
 * container height and their padding.
 */
private val IconSize = 36.dp
private val ItemSpacing = 6.dp
/**
 * As a top-level value, this style calls ThemeFontFamily.get() once, when the file's properties
 * initialise, not on every recomposition; its line height equals the 16 sp font size.
 */
private val FooterTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = ThemeFontFamily.get(),
    letterSpacing = 0.sp,
    lineHeight = 16.sp
)

@Composable
fun CartCardFooter(
    modifier: Modifier = Modifier,
    item: ProductCard,
    discounted: Boolean,
    textStyle: TextStyle = FooterTextStyle,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    ProductCardFooter(
        modifier = modifier,
        item = item,
        withCount = discounted,
        countControlConfig = ProductCardCountControlConfig(
            buttonContainerHeight = ItemSpacing,
            buttonSize = IconSize,
            buttonPadding = ItemSpacing,
            inputFontSize = 12.sp,
            priceFontSize = 12.sp
        ),
        showButton = true,
        focusEnabled = true,
        onAddToCartClick = onAddToCartClick,
        onPlusClick = onPlusClick,
        onMinusClick = onMinusClick,
        onTextInput = onTextInput,
        onFocusChanged = onFocusChanged,
        content = { CartCardFooterContent(item, discounted, textStyle) }
    )
}

@Composable
private fun CartCardFooterContent(
    card: ProductCard,
    discounted: Boolean,
    textStyle: TextStyle
) {
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Text(
            text = stringResource(ResourceIds.m6),
            // Label is shifted up by 4 to sit closer to the total below it
            modifier = Modifier.offsetBy(y = -4.0),
            color = ThemeAccessor.getColors().textPrimary,
            fontSize = 10.sp,
            fontFamily = ThemeFontFamily.get(),
            letterSpacing = 0.sp,
            lineHeight = 10.sp
        )
        // The total comes from countControlState.currentTotal, converted to Double for getPrice,
        // with the same discounted flag the footer received.
        Text(
            text = getPrice(card.countControlState.currentTotal.toDouble(), true, discounted),
            color = ThemeAccessor.getColors().textSecondary,
            style = textStyle,
        )
    }
}

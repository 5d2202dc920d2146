/*
 * Draws a compact product card footer by fixing one size config for the count control and handing
 * layout, visibility and every callback to ProductCardFooter. The product price fills the footer's
 * content slot, and focus is always enabled for the count control here.
 */
package app.ui.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.ui.model.ProductCard
import price.ProductPrice
import productcard.ProductCardCountControlConfig

@Composable
internal fun MainCardFooter(
    modifier: Modifier = Modifier,
    item: ProductCard,
    withCount: Boolean,
    showButton: Boolean,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    // ProductCardFooter sizes its box from these values: 30.dp + 5.dp gives a 35.dp tall footer.
    val config = ProductCardCountControlConfig(
        buttonContainerHeight = 9.dp,
        buttonSize = 30.dp,
        buttonPadding = 5.dp,
        inputFontSize = 10.sp,
        priceFontSize = 8.sp
    )

    ProductCardFooter(
        modifier = modifier,
        item = item,
        withCount = withCount,
        countControlConfig = config,
        focusEnabled = true,
        showButton = showButton,
        onAddToCartClick = onAddToCartClick,
        onPlusClick = onPlusClick,
        onMinusClick = onMinusClick,
        onTextInput = onTextInput,
        onFocusChanged = onFocusChanged
    ) {
        // The same withCount flag marks the price as discounted and is passed to the count
        // control.
        ProductPrice(
            product = item.product,
            discounted = withCount
        )
    }
}

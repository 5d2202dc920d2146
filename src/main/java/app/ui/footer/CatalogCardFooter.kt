/*
 * Draws the catalog variant of the product card footer with the same count-control sizes as the
 * cart footer. Unlike the cart footer, it lets the caller turn the button and focus on or off. It
 * fills the content slot with only the product price.
 */
package app.ui.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gb.cydatra.pro.ui.model.ProductCard
import price.ProductPrice
import productcard.ProductCardCountControlConfig
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val IconSize = 36.dp
private val ItemSpacing = 6.dp

@Composable
fun CatalogCardFooter(
    modifier: Modifier = Modifier,
    item: ProductCard,
    discounted: Boolean,
    showCountControl: Boolean,
    showTotal: Boolean,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // showCountControl becomes showButton and showTotal becomes focusEnabled; with both false the
    // footer still draws the price content.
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
        showButton = showCountControl,
        focusEnabled = showTotal,
        onAddToCartClick = onAddToCartClick,
        onPlusClick = onPlusClick,
        onMinusClick = onMinusClick,
        onTextInput = onTextInput,
        onFocusChanged = onFocusChanged,
        content = { CatalogCardFooterContent(item, discounted) }
    )
}

@Composable
private fun CatalogCardFooterContent(
    card: ProductCard,
    discounted: Boolean
) {
    // Only card.product and the discounted flag reach ProductPrice; the count control state is not
    // passed.
    ProductPrice(product = card.product, discounted = discounted)
}

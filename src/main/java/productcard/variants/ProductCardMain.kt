/*
 * Builds a fixed-size product card by giving ProductCardScaffold three slot lambdas: an overlay
 * that draws the product tag, an inner overlay with the quantum selector, and the main content of
 * image, name, action date and footer. ProductCardMain calls none of the click, input or focus
 * callbacks it receives; it only passes them down to the child composables. isAvailable drives the
 * smart-pro tag, the action date and the footer count, while isCompact drives the footer button.
 * The render helpers are BoxScope extensions, which lets the tag and the selector place themselves
 * with align inside the scaffold's slots.
 */
package productcard.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.footer.MainCardFooter
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.centerContent
import productcard.ProductAction
import productcard.ProductCardBorderTag
import productcard.ProductCardName
import productcard.ProductCardQuantum
import productcard.ProductCardScaffold
import productcard.ProductCardTags
import productcard.ProductImage
import gb.cydatra.pro.ui.model.ProductCard.QuantumState

// Представляет компонент виджета товара главного экрана
@Composable
fun ProductCardMain(
    item: ProductCard,
    isAvailable: Boolean,
    isCompact: Boolean,
    onQuantumSelected: (QuantumState) -> Unit,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The card is always 125 by 227 dp, whatever its content; the product tag goes both to the
    // scaffold and to renderTag in the overlay.
    ProductCardScaffold(
        tag = item.product.tag,
        modifier = Modifier.size(width = 125.dp, height = 227.dp),
        onClick = onClick,
        overlay = {
            renderTag(item)
        },
        innerOverlay = {
            renderQuantitySelector(item, onQuantumSelected)
        },
        content = {
            renderContent(
                item, isAvailable, isCompact, onAddToCartClick, onPlusClick, onMinusClick, onTextInput,
                onFocusChanged
            )
        }
    )
}

@Composable
fun BoxScope.renderTag(card: ProductCard) {
    // When the product has no tag, nothing is drawn here.
    card.product.tag?.let { tag ->
        ProductCardBorderTag(
            modifier = Modifier.padding(top = 73.dp).centerContent()
                .rotate(-90f)
                .align(Alignment.Center),
            tag = tag,
            paddingValues = PaddingValues(horizontal = 9.dp)
        )
    }
}

/**
 * The selector sits in the top-end corner at 28 dp, and a chosen QuantumState is reported only
 * through onQuantumSelected.
 */
@Composable
fun BoxScope.renderQuantitySelector(card: ProductCard, onQuantumSelected: (QuantumState) -> Unit) {
    ProductCardQuantum(
        modifier = Modifier.align(Alignment.TopEnd),
        item = card,
        sizeDp = 28.dp,
        onQuantumSelected = onQuantumSelected
    )
}

@Composable
fun BoxScope.renderContent(
    card: ProductCard,
    isAvailable: Boolean,
    isCompact: Boolean,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // 8 dp of padding on every side; children are stacked from the top and centred horizontally.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box draws later children above earlier ones, so the tags appear over the image, both
        // anchored top-start.
        Box(contentAlignment = Alignment.TopStart) {
            // The image height is capped at 108 dp, and its eco tag follows the product's isFrozen
            // flag.
            ProductImage(
                modifier = Modifier.heightIn(max = 108.dp),
                imageUrl = card.product.imageUrl,
                showEcoTag = card.product.isFrozen,
                rating = card.product.rating
            )
            // The smart-pro tag is shown only when isAvailable is true.
            ProductCardTags(
                product = card.product,
                showSmartProTag = isAvailable
            )
        }
        Column(
            modifier = Modifier.padding(top = 2.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the name whatever height the enclosing Column has left after the
            // action and footer column are measured.
            ProductCardName(
                modifier = Modifier.weight(1f),
                name = card.product.name
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // hideDate is the inverse of isAvailable, so an unavailable product does not show
                // its action end date.
                ProductAction(
                    hideDate = !isAvailable,
                    date = card.product.actionEndDate,
                    fontSize = 8.sp
                )
                // withCount follows isAvailable and showButton follows isCompact, and all five
                // footer callbacks are passed through unchanged.
                MainCardFooter(
                    modifier = Modifier.fillMaxWidth(),
                    item = card,
                    withCount = isAvailable,
                    showButton = isCompact,
                    onAddToCartClick = onAddToCartClick,
                    onPlusClick = onPlusClick,
                    onMinusClick = onMinusClick,
                    onTextInput = onTextInput,
                    onFocusChanged = onFocusChanged,
                )
            }
        }
    }
}

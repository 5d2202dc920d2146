/*
 * Renders one product as a fixed-height grid catalog card by filling the three slots of
 * ProductCardScaffold: an optional rotated border tag, a quantum selector, and a body with image,
 * tags, name, promo date and cart footer. Every callback from the public entry point is passed on
 * unchanged to the part that uses it, and no state is kept here. isActive drives the discount
 * styling, the tags and whether the promo date shows, while isEditable only decides whether the
 * footer shows a total. The private parts are BoxScope extensions so they can align themselves
 * inside the scaffold's box.
 */
package productcard.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.ui.footer.CatalogCardFooter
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

@Composable
fun ProductCardGridCatalog(
    item: ProductCard,
    isActive: Boolean,
    isEditable: Boolean,
    onQuantumSelected: (QuantumState) -> Unit,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The card height is fixed at 245.dp whatever the name length or footer content. The product
    // tag goes both to the scaffold and to the overlay built from the same card.
    ProductCardScaffold(
        tag = item.product.tag,
        modifier = Modifier.height(245.dp),
        onClick = onClick,
        overlay = {
            ProductCardTag(item)
        },
        innerOverlay = {
            ProductCardQuantity(card = item, onQuantumSelected = onQuantumSelected)
        },
        content = {
            ProductCardBody(
                card = item,
                isActive = isActive,
                isEditable = isEditable,
                onAddToCartClick = onAddToCartClick,
                onPlusClick = onPlusClick,
                onMinusClick = onMinusClick,
                onTextInput = onTextInput,
                onFocusChanged = onFocusChanged
            )
        }
    )
}

@Composable
private fun BoxScope.ProductCardTag(
    card: ProductCard
) {
    val tag = card.product.tag
    // With no tag the overlay stays empty and nothing is drawn.
    if (tag != null) {
        // Padding comes before rotate in the chain, so the 77.dp offset is applied in the
        // unrotated card frame. Rotating by -90f turns the label to run bottom-to-top, and align
        // places it at the top-end corner.
        ProductCardBorderTag(
            modifier = Modifier
                .padding(top = 77.dp)
                .centerContent()
                .rotate(-90f)
                .align(Alignment.TopEnd),
            tag = tag,
            paddingValues = PaddingValues(horizontal = 13.5.dp)
        )
    }
}

@Composable
private fun BoxScope.ProductCardQuantity(
    card: ProductCard,
    onQuantumSelected: (QuantumState) -> Unit
) {
    // This shares the top-end corner with the border tag, which the 77.dp top padding pushes below
    // it. The selector is drawn at 32.dp.
    ProductCardQuantum(
        modifier = Modifier.align(Alignment.TopEnd),
        item = card,
        sizeDp = 32.dp,
        onQuantumSelected = onQuantumSelected
    )
}

@Composable
private fun BoxScope.ProductCardBody(
    card: ProductCard,
    isActive: Boolean,
    isEditable: Boolean,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box {
            // The image is at least 120.dp tall and can grow beyond that. The eco tag flag comes
            // from isFrozen.
            ProductImage(
                modifier = Modifier.defaultMinSize(minHeight = 120.dp),
                imageUrl = card.product.imageUrl,
                showEcoTag = card.product.isFrozen,
                rating = card.product.rating
            )
            // Drawn after the image inside the same Box, so the tags sit on top of it.
            ProductCardTags(card.product, isActive)
        }

        Column(
            modifier = Modifier.padding(top = 4.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) is reached through Modifier.Companion because this runs in a ColumnScope.
            // It gives the name the leftover height, so the date and footer stay below it.
            ProductCardName(
                modifier = Modifier.Companion.weight(1f),
                name = card.product.name
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The promo end date is hidden whenever the card is not active.
                ProductAction(hideDate = !isActive, date = card.product.actionEndDate)
                // The count control always shows. The total appears only when the card is
                // editable, and discount styling follows isActive.
                CatalogCardFooter(
                    modifier = Modifier.fillMaxWidth(),
                    item = card,
                    discounted = isActive,
                    showCountControl = true,
                    showTotal = isEditable,
                    onAddToCartClick = onAddToCartClick,
                    onPlusClick = onPlusClick,
                    onMinusClick = onMinusClick,
                    onTextInput = onTextInput,
                    onFocusChanged = onFocusChanged
                )
            }

        }
    }
}

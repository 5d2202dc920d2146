/*
 * Renders one catalog list entry as a product card with a fixed height of 145 dp.
 * ProductCardScaffold receives the card's tag, its click handling and two overlay slots. Its
 * content shows a square image with tags on the left and, on the right, a column with the name
 * above the footer. All data comes from the ProductCard item, and the boolean flags only switch
 * parts on or off. Every user event goes straight to the caller's callbacks, so the composable
 * keeps no state of its own.
 */
package productcard.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import productcard.ProductAction
import productcard.ProductCardBorderTag
import productcard.ProductCardName
import productcard.ProductCardQuantum
import productcard.ProductCardScaffold
import productcard.ProductCardTags
import productcard.ProductImage
import gb.cydatra.pro.ui.model.ProductCard.QuantumState
import app.ui.footer.CatalogCardFooter
import gb.cydatra.pro.ui.model.ProductCard

/**
 * isActive drives three parts together: the smart-pro tag, the action end date and discounted
 * pricing in the footer. isSelectable only enables the card click, showQuantity shows the count
 * control and showDetails shows the total.
 */
@Composable
fun ProductCardListCatalog(
    item: ProductCard,
    isActive: Boolean,
    isSelectable: Boolean,
    showQuantity: Boolean,
    showDetails: Boolean,
    modifier: Modifier = Modifier,
    onQuantumSelected: (QuantumState) -> Unit,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The align calls in overlay and innerOverlay compile only if these lambdas run in a box
    // scope, so the scaffold must keep giving them that receiver. Without a tag, overlay draws
    // nothing.
    ProductCardScaffold(
        tag = item.product.tag,
        modifier = modifier.height(145.dp),
        isClickEnable = isSelectable,
        onClick = onClick,
        overlay = {
            item.product.tag?.let { tag ->
                ProductCardBorderTag(
                    Modifier.align(Alignment.BottomCenter), // Явно задаем выравнивание
                    tag,
                    PaddingValues(horizontal = 12.dp)
                )
            }
        },
        innerOverlay = {
            ProductCardQuantum(
                modifier = Modifier.align(Alignment.TopEnd),
                item = item,
                sizeDp = 32.dp,
                onQuantumSelected = onQuantumSelected
            )
        },
        content = {
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 12.dp, end = 8.dp)
            ) {
                // The Box stacks ProductCardTags on top of the image.
                Box {
                    // aspectRatio(1f) keeps the image square, so its width follows the height
                    // available in the row.
                    ProductImage(
                        modifier = Modifier.aspectRatio(1f),
                        imageUrl = item.product.imageUrl,
                        showEcoTag = item.product.isFrozen,
                        rating = item.product.rating,
                    )
                    ProductCardTags(
                        product = item.product,
                        showSmartProTag = isActive
                    )
                }

                Column(
                    modifier = Modifier.padding(start = 4.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f) gives the name all the height that the date and footer leave
                    // free, which pushes them to the bottom of the card. The 42 dp end padding is
                    // wider than the 32 dp quantum control at TopEnd.
                    ProductCardName(
                        modifier = Modifier.weight(1f).padding(end = 42.dp),
                        name = item.product.name
                    )

                    Column {
                        // hideDate is the inverse of isActive, so the end date appears only on
                        // active cards.
                        ProductAction(
                            hideDate = !isActive,
                            date = item.product.actionEndDate
                        )

                        // This component receives every cart callback: add, plus, minus, text
                        // input and focus changes.
                        CatalogCardFooter(
                            modifier = Modifier.fillMaxWidth(),
                            item = item,
                            discounted = isActive,
                            showCountControl = showQuantity,
                            showTotal = showDetails,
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
    )
}

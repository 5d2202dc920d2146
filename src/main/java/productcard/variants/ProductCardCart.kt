/*
 * Builds the cart variant of a product card by filling the three slots of ProductCardScaffold: an
 * overlay that may show a border tag, an inner overlay with a circular delete button, and the main
 * content. The content is a row with the product image and its tags on one side and, on the other,
 * a column with article, name, price and a quantity footer. The function keeps no state of its own
 * and passes each callback straight to the element that fires it. The single inCart flag is
 * forwarded to the tags, the price and the footer, so all three stay consistent.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.R
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import app.ui.footer.CartCardFooter
import app.ui.icon.AppIcon
import gb.cydatra.pro.ui.theme.icon.cart.CartDeleteProduct
import ui.modifier.appClickable
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.offsetBy
import productcard.ProductCardBorderTag
import productcard.ProductCardName
import productcard.ProductCardScaffold
import productcard.ProductCardTags
import productcard.ProductImage
import price.ProductPrice

/** Карточка товара в корзине с кнопкой удаления в правом верхнем углу. */
@Composable
fun ProductCardCart(
    item: ProductCard,
    inCart: Boolean,
    modifier: Modifier = Modifier,
    onDeleteClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // The card height is fixed at 145dp and added after any caller modifier, and the same product
    // tag reaches both the scaffold and the overlay below.
    ProductCardScaffold(
        item.product.tag,
        modifier.height(145.dp),
        onClick = onClick,
        overlay = {
            val tag = item.product.tag
            if (tag != null) {
                // Drawn only when the product has a tag; the overlay's receiver scope provides
                // align, which pins it to the bottom centre.
                ProductCardBorderTag(
                    Modifier.align(Alignment.BottomCenter),
                    tag,
                    PaddingValues(horizontal = 12.dp),
                )
            }
        },
        innerOverlay = {
            AppIcon(
                CartDeleteProduct,
                Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .size(36.dp)
                    .clip(CircleShape)
                    .appClickable(onClick = onDeleteClick)
                    .align(Alignment.TopEnd),
            )
        },
        content = {
            Row(modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 12.dp)) {
                Box {
                    // aspectRatio(1f) keeps the image square whatever space the row gives it.
                    ProductImage(
                        modifier = Modifier.aspectRatio(1f),
                        imageUrl = item.product.imageUrl,
                        showEcoTag = item.product.isFrozen,
                        rating = item.product.rating,
                    )
                    // Composed after the image inside the same Box, so the tags are drawn on top
                    // of it.
                    ProductCardTags(
                        product = item.product,
                        showSmartProTag = inCart,
                    )
                }
                // SpaceBetween spreads the four children over the column's height, and the name's
                // weight(1f) takes whatever height is left over.
                Column(
                    modifier = Modifier.padding(start = 4.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The article number is inserted into the product_article string resource, so
                    // its wording comes from localisation.
                    Text(
                        text = stringResource(R.string.product_article, item.product.article),
                        color = ThemeAccessor.colors.secondaryText,
                        style = ThemeAccessor.typography.caption,
                    )
                    // The end padding keeps long names clear of the 36dp delete button drawn in
                    // the top-end corner.
                    ProductCardName(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 42.dp)
                            .offsetBy(y = -1.0),
                        name = item.product.name,
                    )
                    // The price receives the same inCart flag that the footer receives as
                    // discounted.
                    ProductPrice(
                        Modifier.offsetBy(y = -4.0),
                        item.product,
                        inCart,
                    )
                    Column {
                        // Add, plus, minus, text input and focus callbacks all go through the
                        // footer unchanged.
                        CartCardFooter(
                            modifier = Modifier.fillMaxWidth(),
                            item = item,
                            discounted = inCart,
                            onAddToCartClick = onAddToCartClick,
                            onPlusClick = onPlusClick,
                            onMinusClick = onMinusClick,
                            onTextInput = onTextInput,
                            onFocusChanged = onFocusChanged,
                        )
                    }
                }
            }
        },
    )
}

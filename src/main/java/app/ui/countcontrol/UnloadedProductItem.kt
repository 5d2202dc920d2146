/*
 * Draws one card for an unloaded product and sends user actions out through callbacks. Tapping the
 * card passes the product to onProductClick. The stepper passes the product and its new value to
 * onQuantityChange. The heart icon passes the article and the current favorite flag to
 * onFavoriteChange. The price block and the stepper appear only when a local product is attached
 * and the item is not for bonuses. A tappable strip on the right appears only when onAction is
 * supplied.
 */
package app.ui.countcontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import app.ui.icon.AppIcon
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.getPrice
import gb.cydatra.pro.utils.getUnloadedProductTag
import ui.modifier.appClickable

/**
 * Every callback except onAction defaults to a no-op, so a caller can use the card read-only. If
 * onAction is left null, the right-hand strip is not drawn at all.
 */
@Composable
fun UnloadedProductCard(
    product: UnloadedProduct,
    onQuantityChange: (UnloadedProduct, Float) -> Unit = { _, _ -> },
    onProductClick: (UnloadedProduct) -> Unit = {},
    onAction: (() -> Unit)? = null,
    onFavoriteChange: (String, Boolean) -> Unit = { _, _ -> },
) {
    val colors = ThemeAccessor.getColors()

    // The lambda is keyed on both onProductClick and product. The same instance is reused across
    // recompositions until either of them changes, so the click handler never captures a stale
    // product.
    val onClickCallback = remember(onProductClick, product) {
        { onProductClick(product) }
    }

    Row(
        modifier = Modifier
            .background(colors.background.card)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .appClickable(onClick = onClickCallback),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                ProductTagAndImage(
                    productTag = product.getUnloadedProductTag(),
                    image = product.photo
                )
                Column(Modifier.fillMaxWidth()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = stringResource(R.string.article_number, product.article),
                            modifier = Modifier.weight(1f),
                            color = colors.textSecondary,
                            fontSize = 12.sp,
                            fontFamily = AppFontFamily,
                            lineHeight = 15.sp
                        )
                        // The heart icon is shown only when a local product exists. It sends the
                        // current isFavorite value, not the negated one, so the receiver decides
                        // the new state.
                        product.product?.let { localProduct ->
                            Icon(
                                painter = painterResource(
                                    if (localProduct.isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
                                ),
                                contentDescription = null,
                                modifier = Modifier.appClickable(false, onClick = {
                                    onFavoriteChange(product.article, localProduct.isFavorite)
                                }),
                                tint = Color.Unspecified
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = product.nomenclature,
                        color = colors.textPrimary,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily,
                        lineHeight = 20.sp,
                    )
                    Spacer(Modifier.height(8.dp))

                    // The prices and the stepper both depend on the attached local product. Bonus
                    // items skip this whole block, so they show neither a price nor a quantity
                    // control.
                    product.product?.let { localProduct ->

                        if (!product.forBonuses) {
                            // Crossed-out regular price, or an empty gap of the same height
                            if (localProduct.hasSale) {
                                Text(
                                    text = getPrice(
                                        price = localProduct.price,
                                        currency = localProduct.unit
                                    ),
                                    color = colors.textSecondary,
                                    fontSize = 12.sp,
                                    fontFamily = AppFontFamily,
                                    textDecoration = TextDecoration.LineThrough,
                                    lineHeight = 16.sp
                                )
                            } else {
                                Spacer(Modifier.height(16.dp))
                            }
                            // The headline price always comes from priceWithSale. For example,
                            // with a sale the regular price appears struck through above it, and
                            // this price is drawn in the sale color. Without a sale, only this
                            // price shows, in the primary text color.
                            val priceText = getPrice(
                                price = localProduct.priceWithSale,
                                currency = localProduct.unit
                            )
                            Text(
                                text = priceText,
                                color = if (localProduct.hasSale) colors.salePrice else colors.textPrimary,
                                fontSize = 17.sp,
                                fontFamily = AppFontFamily,
                                lineHeight = 22.sp
                            )
                            // The end-of-sale line needs both a non-null actionEndDate and
                            // hasSale. A date on a product with no sale is ignored.
                            localProduct.actionEndDate?.let { endDate ->
                                if (localProduct.hasSale) {
                                    Text(
                                        text = stringResource(
                                            R.string.sale_end_date,
                                            DateUtils.formatDayMonth(endDate)
                                        ),
                                        color = colors.textSecondary,
                                        fontSize = 12.sp,
                                        fontFamily = AppFontFamily,
                                        lineHeight = 16.sp
                                    )
                                }
                            }
                            // The stepper moves in steps of the product's quantum and starts from
                            // the cart count. Each change is forwarded together with the product,
                            // so the caller can tell which card changed.
                            CountControl(
                                modifier = Modifier.align(Alignment.End),
                                step = localProduct.quantum,
                                value = product.cartCount,
                                onValueChange = {
                                    onQuantityChange(
                                        product,
                                        it
                                    )
                                },
                                onExpand = {
                                    AppMetricaReporter.reportEventWithValue(
                                        AnalyticsEvent.ADD_TO_CART,
                                        UiLabel.UNSHIPPED_GOODS
                                    )
                                }
                            )
                        }
                    }
                }
            }
            // The details block sits outside the price branch, so it is shown for every product,
            // including bonus items and those with no local product.
            UnloadedProductDetails(product)
        }
        if (onAction != null) {
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 1.dp,
                color = colors.divider
            )
            // The strip has its own click handler inside the clickable row, so taps on it go to
            // onAction rather than onProductClick.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .fillMaxHeight()
                    .appClickable { onAction() }
            ) {
                AppIcon(
                    painter = painterResource(R.drawable.ic_action),
                    modifier = Modifier.align(Alignment.Center),
                    tint = colors.divider,
                    contentDescription = ""
                )
            }
        }
    }
}

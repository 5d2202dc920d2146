/*
 * Shows unloaded products in a scrolling list split into sections by shipping date, with a fixed
 * footer below it that holds the cart widget and a revert-selection button. The list and footer
 * share one full-size column, and the list is weighted to fill the height the footer leaves free.
 * User actions are not handled here: each one is passed up to the caller through the callbacks it
 * receives.
 */
package app.ui.countcontrol

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import app.cart.widget.CartWidget

/**
 * Every callback defaults to a no-op. The product, quantity and favorite callbacks go to each
 * card, select-all goes to the cart widget, and revert goes to the outlined button.
 */
@Composable
fun UnloadedProducts(
    products: List<UnloadedProduct>,
    cartBarModel: CartBarUiModel,
    onProductClick: (product: UnloadedProduct) -> Unit = { },
    onQuantityChange: (product: UnloadedProduct, quantity: Float) -> Unit = { _, _ -> },
    onFavoriteChange: (uniqueId: String, favorite: Boolean) -> Unit = { _, _ -> },
    onRevertSelectionClick: () -> Unit = { },
    onSelectAllClick: () -> Unit = { },
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeAccessor.colors.palette.background),
    ) {
        // Weight 1f gives the list only the height left after the footer is measured, so the
        // footer stays pinned to the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
        ) {
            // Products grouped by shipping date, each group under its date header
            val map = products.groupBy {
                it.shippingDate
            }
            // The sorted map orders sections by the natural ordering of shippingDate, so the input
            // order does not matter; without it, groupBy would keep the order in which each date
            // first appears.
            for ((title, items) in map.toSortedMap()) {
                // The date header and its divider form a single lazy item with no explicit key.
                item {
                    UnloadedProductsDate(title)
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = ThemeAccessor.colors.palette.divider,
                    )
                }

                // Keys must be unique across the whole list, so no two products may share a
                // uniqueId, even under different dates; contentType null puts every row in one
                // default type.
                items(
                    count = items.size,
                    key = {
                        items[it].uniqueId
                    },
                    contentType = {
                        null
                    },
                ) {
                    val product = items[it]
                    UnloadedProductCard(product, onQuantityChange, onProductClick, onFavoriteChange = onFavoriteChange)
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = ThemeAccessor.colors.palette.divider,
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 16.dp,
                    ambientColor = ThemeAccessor.colors.palette.shadow,
                    spotColor = ThemeAccessor.colors.palette.shadow,
                )
                .background(color = ThemeAccessor.colors.palette.background),
        ) {
            // The footer column draws the shadow itself, so the widget's elevation is zero; its
            // trailing lambda calls onSelectAllClick.
            CartWidget(
                model = cartBarModel,
                elevation = 0.dp,
            ) {
                onSelectAllClick()
            }
            // The top padding is 0 dp when the cart bar is visible and 8 dp when it is hidden,
            // which keeps a gap above the button when nothing sits over it.
            OutlinedButton(
                onClick = { onRevertSelectionClick() },
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = if (cartBarModel.cartBarIsVisible) 0.dp else 8.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    )
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, ThemeAccessor.colors.palette.outline),
            ) {
                // Kotlin's uppercase() uses Locale.ROOT, so the label is capitalized the same way
                // on every device locale.
                Text(
                    text = stringResource(id = ResourceIds.revertSelection).uppercase(),
                    color = ThemeAccessor.colors.buttonText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    letterSpacing = (-0.08).sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}

/*
 * Shows the order product search screen from an OrderProductSearchUiState. When there are no
 * results it shows a placeholder. Otherwise it shows a lazy list of section headers and product
 * cards with dividers between them. Taps on a product go up through onProductClick. The rows and
 * their order come entirely from state.searchResult, so any grouping is done before the state
 * reaches this function.
 */
package app.orderdetails.search

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.theme.ThemeFonts
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import orderdetails.OrderProductAdapter
import productcard.variants.OrderProductCard
import ui.components.placeholder.ScreenPlaceholder

@Composable
fun OrderProductSearch(
    state: OrderProductSearchUiState,
    onProductClick: (OrderProductUiModel.Product) -> Unit = {},
) {
    // An empty result shows one of two placeholders, chosen by isQueryEmpty. The default state has
    // isQueryEmpty true and an empty list, so it shows the query hint before anything is typed.
    if (state.searchResult.isEmpty()) {
        if (state.isQueryEmpty) {
            ScreenPlaceholder(
                placeholder = Placeholder.Custom(
                    imageRes = R.drawable.placeholder_search_query,
                    text = stringResource(R.string.order_product_search_query_hint)
                )
            )
        } else {
            // Reached when a query has been run and matched nothing.
            ScreenPlaceholder(
                placeholder = Placeholder.Custom(
                    imageRes = R.drawable.placeholder_search_empty,
                    text = stringResource(R.string.order_product_search_nothing_found)
                )
            )
        }
    } else {
        LazyColumn {
            // Rows are drawn in list order, so each header appears above the products that follow
            // it in searchResult.
            itemsIndexed(state.searchResult) { index, model ->
                when (model) {
                    is OrderProductUiModel.Header -> Header(model.tag.stringResId)
                    is OrderProductUiModel.Product -> {
                        // The card flags come straight from the state: isOrdered sets isActive and
                        // showConfirmed sets isEditEnabled. The adapter mode is ACTIVE_ORDER for
                        // every result.
                        OrderProductCard(
                            product = model,
                            onProductClick = onProductClick,
                            isActive = state.isOrdered,
                            isEditEnabled = state.showConfirmed,
                            mode = OrderProductAdapter.AdapterMode.ACTIVE_ORDER
                        )
                    }
                }
                if (index < state.searchResult.size) {
                    // A full-width divider uses the theme's divider colour as its background.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ThemeAccessor.colors.background.divider)
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(@StringRes stringRes: Int) {
    // Section title with fixed padding, size and a bold primary font; stringRes is the resource id
    // of the header's tag.
    Text(
        text = stringResource(stringRes),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = colorResource(R.color.order_product_header),
        fontSize = 18.sp,
        fontFamily = ThemeFonts.primary(),
        fontWeight = FontWeight.Bold,
    )
}

/*
 * Renders an editable product carousel for the cart and turns every carousel callback into a
 * CatalogAction sent to one setUiAction sink. Product-level events wrap the product in
 * CatalogAction.ProductAction subtypes. The see-all click sends the carousel's own action, and
 * brand clicks become FavoriteBrandClick. The layout has no horizontal inset and 8 dp vertical
 * padding.
 */
package cart.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.CarouselUiModel.Companion.action
import gb.cydatra.pro.ui.model.MetricsData
import app.theme.ThemeAccessor
import app.ui.carousel.ProductCarousel
import app.ui.carousel.ProductCarouselDefaults
import cart.CatalogAction

/**
 * The composable keeps no state of its own. setUiAction is its only output, so the caller must
 * handle every interaction.
 */
@Composable fun CartProductCarousel(
    carousel: CarouselUiModel,
    metricsData: MetricsData,
    modifier: Modifier = Modifier,
    setUiAction: (CatalogAction) -> Unit,
) {
    // The colors copy ProductCarouselDefaults and override only the container color (theme
    // surface) and the link color (theme primary), leaving the other roles at their defaults.
    // onAllClick reads carousel.action through the imported companion extension when the click
    // happens. Two-argument callbacks pass both values into the action, for example TextInput
    // carries the product and the entered value.
    ProductCarousel(
        carousel = carousel,
        isEditable = true,
        metricsData = metricsData,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dp(0f), vertical = Dp(8f)),
        colors = ProductCarouselDefaults.colors().copy(
            containerColor = ThemeAccessor.colors.base.surface,
            linkColor = ThemeAccessor.colors.primary,
        ),
        onAllClick = { setUiAction(CatalogAction.CarouselAllClick(carousel.action)) },
        onBrandClick = { setUiAction(CatalogAction.FavoriteBrandClick(item = it)) },
        onQuantumSelected = { product, newState ->
            setUiAction(CatalogAction.ProductAction.QuantumSelected(product, newState))
        },
        onAddToCartClick = { menuItem ->
            val productAction = CatalogAction.ProductAction.ProductAddToCartClick(menuItem)
            setUiAction(productAction)
        },
        onPlusClick = { menuItem ->
            val productAction = CatalogAction.ProductAction.PlusClick(menuItem)
            setUiAction(productAction)
        },
        onMinusClick = { menuItem ->
            val productAction = CatalogAction.ProductAction.MinusClick(menuItem)
            setUiAction(productAction)
        },
        onTextInput = { menuItem, value ->
            val productAction = CatalogAction.ProductAction.TextInput(menuItem, value)
            setUiAction(productAction)
        },
        onFocusChanged = { menuItem, isFocused ->
            val productAction = CatalogAction.ProductAction.FocusChanged(menuItem, isFocused)
            setUiAction(productAction)
        },
        onItemClick = { menuItem ->
            val productAction = CatalogAction.ProductAction.ItemClick(menuItem)
            setUiAction(productAction)
        },
    )
}

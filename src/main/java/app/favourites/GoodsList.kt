/*
 * Shows the favourites goods as a lazy grid of product cards, with an optional promo banner first
 * that spans the full width. The column count comes from device type and the grid/list flag in
 * GoodsUiState, and the same flag picks grid or list cards. Nothing is changed here: every card
 * interaction is wrapped in a GoodsAction with its item and passed to setUiAction, and a promo
 * click calls openGallery.
 */
package app.favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import productcard.variants.ProductCardGridCatalog
import productcard.variants.ProductCardListCatalog
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.screen.goods.GoodsAction
import gb.cydatra.pro.ui.screen.goods.GoodsUiState

/**
 * Maximum grid height, applied only while a promo is shown. Inside the promo's layout lambda, a
 * local val of the same name hides this one.
 */
private val gridPadding = 600.dp
/**
 * Used as the grid's start and end content padding, and as the amount the promo is widened by on
 * each side.
 */
private val gridSpacing = 16.dp

@Composable
fun GoodsList(
    uiState: GoodsUiState,
    gridState: LazyGridState,
    isTablet: Boolean,
    isEditable: Boolean,
    openGallery: (String) -> Unit,
    setUiAction: (GoodsAction) -> Unit
) {
    // A tablet always gets 3 columns, even in list mode, where list cards then sit three per row.
    // A phone gets 2 in grid mode and 1 in list mode. The value is recomputed only when isTablet
    // or isGrid changes.
    val columns = remember(isTablet, uiState.isGrid) { if (isTablet) 3 else if (!isTablet && uiState.isGrid) 2 else 1 }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The nested-scroll interop connection lets this grid share scroll deltas with an
        // enclosing View-based scrolling parent. The grid has no top content padding.
        LazyVerticalGrid(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                .then(if (uiState.promo != null) Modifier.heightIn(max = gridPadding) else Modifier)
                .fillMaxWidth(),
            columns = GridCells.Fixed(columns),
            state = gridState,
            contentPadding = PaddingValues(
                start = gridSpacing,
                end = gridSpacing,
                bottom = 36.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            uiState.promo?.let {
                // maxCurrentLineSpan makes the banner fill a whole row for any column count. It is
                // added before the goods, so it is the first row.
                item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                    // Widens the promo by the content padding on each side so it spans the full grid width
                    Modifier.layout { measurable, constraints ->
                        val gridPadding = gridSpacing.roundToPx()
                        // For example, with 16dp at density 2 the padding is 32px, so a maxWidth
                        // of 1000 becomes 1064.
                        val width = constraints.maxWidth + gridPadding * 2
                        val placeable = measurable
                            .measure(constraints.copy(maxWidth = width))
                        layout(width = width, height = placeable.height) {
                            // The reported width is larger than the constraints allow, so Compose
                            // clamps it and centers the content. Placing at (0, 0) therefore moves
                            // the banner left by one padding.
                            placeable.place(0, 0)
                        }
                    }.let { modifier ->
                        PromoInfo(modifier, gridSpacing, it) { openGallery(it) }
                    }
                }
            }

            // No key is given, so cards are identified by position in uiState.items.
            items(uiState.items) { item ->
                if (uiState.isGrid) {
                    // Grid cards send OnItemClick on click.
                    ProductCardGridCatalog(item = item,
                        isActive = uiState.canShowAddToCart,
                        isEditable = isEditable,
                        onQuantumSelected = { setUiAction(GoodsAction.OnQuantumSelected(item = item, newQuantum = it)) },
                        onAddToCartClick = { setUiAction(GoodsAction.OnAddToCartClick(item)) },
                        onPlusClick = { setUiAction(GoodsAction.OnPlusClick(item)) },
                        onMinusClick = { setUiAction(GoodsAction.OnMinusClick(item)) },
                        onTextInput = { setUiAction(GoodsAction.OnTextInput(item = item, newText = it)) },
                        onFocusChanged = { setUiAction(GoodsAction.OnFocusChanged(item = item, isFocused = it)) },
                        onClick = { setUiAction(GoodsAction.OnItemClick(item)) }
                    )
                } else {
                    // The list card takes isEditable as isSelectable and always shows quantity and
                    // details.
                    ProductCardListCatalog(item = item,
                        isActive = uiState.canShowAddToCart,
                        isSelectable = isEditable,
                        showQuantity = true,
                        showDetails = true,
                        onQuantumSelected = {  setUiAction(GoodsAction.OnQuantumSelected(item, newQuantum = it))},
                        onAddToCartClick = { setUiAction(GoodsAction.OnAddToCartClick(item)) },
                        onPlusClick = { setUiAction(GoodsAction.OnPlusClick(item)) },
                        onMinusClick = { setUiAction(GoodsAction.OnMinusClick(item)) },
                        onTextInput = { setUiAction(GoodsAction.OnTextInput(item = item, newText = it)) },
                        onFocusChanged = { setUiAction(GoodsAction.OnFocusChanged(item = item, isFocused = it)) },
                        onClick = { setUiAction(GoodsAction.OnItemClick(item)) }
                    )
                }
            }
        }
    }
}

/*
 * Draws a cart screen from a CartUiState and sends every user interaction back as a CatalogAction
 * through setUiAction. Cart picks one of three views, in priority order: a placeholder, a catalog
 * sync screen, or the cart content. CartContent shows the dialog, then switches between a shimmer
 * and the real content using the cart and carousel loading flags. The real content is a lazy list
 * of products and an optional carousel, above an order block. A remembered product count keeps the
 * scroll position steady when products arrive while the carousel is on screen.
 */
package cart.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import ui.modifier.shimmerIf
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.cart.CartUiModel
import app.ui.catalogsync.CatalogSync
import app.ui.rows.ClipLastItemSpacing
import cart.CatalogAction
import cart.CartUiState
import productcard.variants.ProductCardCart
import ui.components.placeholder.screenPlaceholder

/**
 * One shared instance built from the test cart and carousel, so getDefaultUiState returns the same
 * object on every call.
 */
private val defaultUiState = CartUiState(
  cart = CartUiModel.testItem,
  carousel = CarouselUiModel.testCarousel,
)

fun getDefaultUiState(): CartUiState = defaultUiState

@Composable
fun Cart(
  uiState: CartUiState,
  setUiAction: (CatalogAction) -> Unit,
) {
  // A non-null placeholder wins even when catalog sync has succeeded, and the content is reached
  // only when the sync state is Success.
  if (uiState.placeholder != null) {
    screenPlaceholder(uiState.placeholder)
  } else if (uiState.catalogSyncState !is CatalogSyncState.Success) {
    CatalogSync(
      modifier = Modifier.fillMaxSize(),
      state = uiState.catalogSyncState,
      onRetryClick = { setUiAction(CatalogAction.CatalogSyncRetryClick) },
    )
  } else {
    CartContent(
      uiState = uiState,
      setUiAction = setUiAction,
    )
  }
}

@Composable
fun CartContent(
  uiState: CartUiState,
  setUiAction: (CatalogAction) -> Unit,
) {
  // The dialog is composed before and apart from the loading switch, so it can show while the
  // shimmer is up.
  CartDialog(
    dialog = uiState.dialog,
    setUiAction = setUiAction,
  )
  // This condition is the exact negation of the shimmer's condition below, so only one of the two
  // is targeted as visible, though both may be mid-animation during a switch.
  AnimatedVisibility(
    visible = !uiState.isCartLoading && !uiState.isCarouselLoading,
  ) {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      val visibleProducts = uiState.cart?.visibleProducts
      // A null cart or a null product list both count as zero products.
      val productsCount = visibleProducts?.size ?: 0
      val listState = rememberLazyListState()
      val isEmpty = visibleProducts.isNullOrEmpty()
      val isCarouselEmpty = uiState.carousel?.items.isNullOrEmpty()
      // Holds the product count from the last applied composition, so the difference below is how
      // many products were added since then, for example 5 now against 3 before gives 2.
      var itemCount by remember { mutableIntStateOf(productsCount) }
      val itemCountDiff = productsCount - itemCount
      // Products were added while the carousel is visible: shift the scroll position by the added count
      if (itemCountDiff > 0 && itemCount > 0) {
        if (listState.layoutInfo.visibleItemsInfo.any { it.key == "CAROUSEL" }) {
          // totalItemsCount still comes from the previous layout, so the cap adds the diff to
          // cover the new rows. For example, first visible 2, diff 2 and 4 laid-out items give
          // min(4, 5) = 4, with the pixel offset kept.
          listState.requestScrollToItem(
            index = (listState.firstVisibleItemIndex + itemCountDiff)
              .coerceAtMost(listState.layoutInfo.totalItemsCount + itemCountDiff - 1),
            scrollOffset = listState.firstVisibleItemScrollOffset,
          )
        }
      }
      // SideEffect runs only after the composition is applied, so the diff above sees the old
      // count, whereas assigning it during composition would make the diff zero on the next pass.
      SideEffect {
        itemCount = productsCount
      }
      // Top padding is 29dp only for an empty cart shown with a carousel, and bottom padding is
      // 16dp only when there is no carousel.
      LazyColumn(
        modifier = Modifier.weight(1f),
        state = listState,
        contentPadding = PaddingValues(
          top = if (isEmpty && !isCarouselEmpty) 29.dp else 16.dp,
          bottom = if (isCarouselEmpty) 16.dp else 0.dp,
        ),
        verticalArrangement = if (isCarouselEmpty) {
          Arrangement.spacedBy(8.dp)
        } else {
          // With a carousel, spacing is 12dp for an empty cart and 8dp otherwise.
          ClipLastItemSpacing.spacedBy(if (isEmpty) 12.dp else 8.dp)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        if (isEmpty) {
          item(key = "EMPTY_CART") {
            EmptyCart(
              modifier = Modifier.animateItem(),
              setUiAction = setUiAction,
            )
          }
        } else {
          // Rows are keyed by product.id, so ids must be unique within visibleProducts, because
          // LazyColumn rejects duplicate keys.
          items(
            items = visibleProducts,
            key = { product -> product.id }
          ) { product ->
            ProductCardCart(
              item = product,
              modifier = Modifier
                .animateItem()
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
              inCart = product.forBonuses,
              onDeleteClick = { setUiAction(CatalogAction.ProductAction.DeleteProductClick(product)) },
              onAddToCartClick = { setUiAction(CatalogAction.ProductAction.ProductAddToCartClick(product)) },
              onPlusClick = { setUiAction(CatalogAction.ProductAction.PlusClick(product)) },
              onMinusClick = { setUiAction(CatalogAction.ProductAction.MinusClick(product)) },
              onTextInput = { setUiAction(CatalogAction.ProductAction.TextInput(product, it)) },
              onFocusChanged = { isFocused -> setUiAction(CatalogAction.ProductAction.FocusChanged(product, isFocused)) },
              onClick = { setUiAction(CatalogAction.ProductAction.ItemClick(product)) },
            )
          }
        }
        if (!isCarouselEmpty) {
          uiState.carousel?.let { carousel ->
            item(key = "CAROUSEL") {
              Spacer(Modifier.height(8.dp))
              CartProductCarousel(
                carousel = carousel,
                metricsData = uiState.metricsData,
                setUiAction = setUiAction,
              )
            }
          }
        }
      }
      // The order block needs a cart, and this null check lets the block read the cart's fields
      // directly.
      if (uiState.cart != null) {
        // The block slides up from one full height below while fading and expanding, and it leaves
        // the same way when the cart becomes empty.
        AnimatedVisibility(
          visible = !isEmpty,
          enter = slideIn(
            initialOffset = { fullSize ->
              IntOffset(x = 0, y = fullSize.height)
            }
          ) + fadeIn() + expandIn(),
          exit = slideOut(
            targetOffset = { fullSize ->
              IntOffset(x = 0, y = fullSize.height)
            }
          ) + fadeOut() + shrinkOut(),
        ) {
          MakeOrderBlock(
            count = uiState.cart.productsCount,
            amount = uiState.cart.totalWeight,
            price = uiState.cart.totalCost,
            oldPrice = uiState.cart.economy,
            discount = uiState.cart.bonusCount,
            showSubtitle = uiState.cart.showEconomy,
            enabled = !uiState.isMakeOrderButtonLoading,
            modifier = Modifier.fillMaxWidth(),
            onMakeOrderClick = { setUiAction(CatalogAction.MakeOrderClick) },
            onGiftClick = { setUiAction(CatalogAction.GiftClick) },
          )
        }
      }
    }
  }
  AnimatedVisibility(
    visible = uiState.isCartLoading || uiState.isCarouselLoading,
  ) {
    Box(modifier = Modifier.fillMaxSize()) {
      CartShimmer()
    }
  }
}

/** The cart's look while it loads: the rows of its products as shimmering boxes. */
@Composable
private fun CartShimmer() {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // There are always three 145dp boxes, whatever the number of products.
    repeat(3) {
      Box(Modifier.fillMaxWidth().height(145.dp).clip(RoundedCornerShape(8.dp)).shimmerIf(true))
    }
  }
}

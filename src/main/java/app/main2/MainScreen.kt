/*
 * Renders the shop main screen from one MainUiState and turns every user gesture into a
 * ShopMainEvent sent through a single onAction callback. mainScreen picks one of four views by
 * priority: placeholder, catalog sync, shimmer, then the full content. mainContent puts a
 * LazyColumn inside a pull-to-refresh box, and buildMainList fills that list with optional
 * sections in a fixed order. Apart from the remembered list scroll position, the screen keeps no
 * state of its own. The scroll-to-top flag is handled as a request, which is acknowledged by
 * sending OnScrolledToTop.
 */
package app.main2

import app.ui.catalogsync.CatalogSync
import app.main.MainUiState
import app.main.ShopMainEvent
import app.main.ShopMainEvent.ButtonClick
import app.main.ShopMainEvent.ConnectUsBtnClick
import app.main.ShopMainEvent.CooperateBtnClick
import app.main.ShopMainEvent.FavoriteBrandClick
import app.main.ShopMainEvent.LimitsWidgetClick
import app.main.ShopMainEvent.OnAddToCartClick
import app.main.ShopMainEvent.OnCarouselAllClick
import app.main.ShopMainEvent.OnFocusChanged
import app.main.ShopMainEvent.OnItemClick
import app.main.ShopMainEvent.OnMinusClick
import app.main.ShopMainEvent.OnPlusClick
import app.main.ShopMainEvent.OnQuantumSelected
import app.main.ShopMainEvent.OnScrolledToTop
import app.main.ShopMainEvent.OnTextInput
import app.main.ShopMainEvent.ShopClick
import app.main.ShopMainEvent.SocialClick
import app.main.ShopMainEvent.StoryClick
import app.main.ShopMainEvent.SwipeToRefresh
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.carousel.AppPullToRefreshBox
import app.ui.carousel.ProductCarousel
import ui.components.button.ButtonSecondary
import ui.components.placeholder.ScreenPlaceholder
import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.CarouselUiModel.Companion.action
import gb.cydatra.pro.ui.model.ShopMainUiModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun mainScreen(
  uiState: MainUiState,
  onAction: (ShopMainEvent) -> Unit = { },
) {
  // Branch order matters: a placeholder wins even when the catalog has synced, and a carousel
  // loading flag only produces the shimmer once the sync state is Success.
  when {
    uiState.placeholder != null -> {
      ScreenPlaceholder(uiState.placeholder)
    }
    // Any sync state other than Success shows CatalogSync, and its retry button sends
    // RetryLoadingClick.
    uiState.catalogSyncState !is CatalogSyncState.Success -> {
      CatalogSync(
        state = uiState.catalogSyncState,
        onRetryClick = { onAction(ShopMainEvent.RetryLoadingClick) }
      )
    }
    uiState.carouselsIsLoading -> {
      MainShimmer()
    }
    else -> mainContent(uiState, onAction)
  }
}

@Composable
fun mainContent(
  uiState: MainUiState,
  onAction: (ShopMainEvent) -> Unit = {},
) {
  // The list state is remembered across recompositions, so the scroll position survives state
  // updates and can be reset by the effect below.
  val listState = rememberLazyListState()

  // Scrolls the list back to the first item when the state asks for it
  LaunchedEffect(uiState.needScrollToTop) {
    // The effect is keyed on the flag, so it reruns each time the flag changes, and this check
    // skips the run when the flag turns false. Sending OnScrolledToTop after the scroll lets the
    // owner reset the flag. If the flag stayed true, the key would never change and a later
    // request could not trigger another scroll.
    if (uiState.needScrollToTop) {
      listState.scrollToItem(0)
      onAction(OnScrolledToTop)
    }
  }

  AppPullToRefreshBox(
    isRefreshing = uiState.isRefreshing,
    onRefresh = { onAction(SwipeToRefresh) },
    modifier = Modifier.fillMaxSize(),
    content = {
      Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height left over after the optional button below, so
        // that button stays pinned at the bottom instead of scrolling with the list.
        LazyColumn(
          state = listState,
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          content = { buildMainList(uiState, onAction) }
        )

        when {
          // In demo mode a shadowed cooperate button sits under the list, and in any other case
          // nothing is drawn there.
          uiState.isDemo -> {
            ButtonSecondary(
              modifier = Modifier
                .fillMaxWidth()
                .shadow(
                  elevation = 16.dp,
                  ambientColor = ThemeAccessor.colors.base.shadow,
                  spotColor = ThemeAccessor.colors.base.shadow
                )
                .background(ThemeAccessor.colors.base.background)
                .padding(horizontal = 16.dp, vertical = 8.dp),
              text = stringResource(ResourceIds.cooperate_btn),
              onClick = { onAction(CooperateBtnClick) },
            )
          }

          else -> Unit
        }
      }
    }
  )
}

/**
 * Adds sections to the lazy list in a fixed order: shops, stories, main buttons, limits widget,
 * carousels, connect-us button, socials. Each section is left out when its flag or data says so.
 */
private fun LazyListScope.buildMainList(
  uiState: MainUiState,
  onAction: (ShopMainEvent) -> Unit,
) {

  // These local helpers wrap a model in its event so they can be passed below as function
  // references.
  fun onShopClick(shop: ShopMainUiModel) {
    onAction(ShopClick(shop))
  }

  fun onStoryClick(story: Story) {
    onAction(StoryClick(story))
  }

  fun onButtonClick(button: ButtonForMain) {
    onAction(ButtonClick(button))
  }

  if (uiState.shopsIsVisible) {
    item {
      ShopTagList(uiState.shops, ::onShopClick)
    }
  }
  // The stories row also shows while loading with no stories yet, so it can render its loading
  // look before data arrives.
  if (uiState.stories.isNotEmpty() || uiState.storiesIsLoading) {
    item {
      renderStories(
        stories = uiState.stories,
        loading = uiState.storiesIsLoading,
        onStoryClick = ::onStoryClick
      )
    }
  }

  if (uiState.buttonsForMain.isNotEmpty()) {
    item {
      ButtonsForMain(uiState.buttonsForMain, ::onButtonClick)
    }
  }

  // The widget appears only when a widget state exists. Its loading flag is separate, so an
  // existing widget can be drawn in its loading look.
  uiState.contractLimitsWidget?.let { widgetState ->
    item {
      ContractLimitsWidget(
        state = widgetState,
        isLoading = uiState.widgetIsLoading,
        onReportClick = { onAction(LimitsWidgetClick(widgetState.reportUrl)) }
      )
    }
  }

  // Adds one list item per carousel, with editing turned off in demo mode. Each carousel callback
  // is forwarded as the matching event with its arguments unchanged.
  items(uiState.carousels) { model ->
    ProductCarousel(
      carousel = model,
      isEditable = !uiState.isDemo,
      metricsData = uiState.metricsData,
      onAllClick = { onAction(OnCarouselAllClick(model.action)) },
      onBrandClick = { onAction(FavoriteBrandClick(it)) },
      onQuantumSelected = { card, state -> onAction(OnQuantumSelected(card, state)) },
      onItemClick = { onAction(OnItemClick(it)) },
      onAddToCartClick = { onAction(OnAddToCartClick(it)) },
      onMinusClick = { onAction(OnMinusClick(it)) },
      onTextInput = { card, text -> onAction(OnTextInput(card, text)) },
      onFocusChanged = { card, hasFocus -> onAction(OnFocusChanged(card, hasFocus)) },
      onPlusClick = { onAction(OnPlusClick(it)) },
    )
  }

  // The connect-us button appears only outside demo mode, the opposite case of the pinned
  // cooperate button, so exactly one of the two ever shows.
  if (!uiState.isDemo)
    item {
      ButtonSecondary(
        onClick = { onAction(ConnectUsBtnClick) },
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
          .padding(top = 8.dp)
      ) {
        Text(text = stringResource(ResourceIds.connect_us_btn))
      }
    }

  // Social links come last and are left out when the list is empty.
  if (uiState.socials.isNotEmpty()) {
    item {
      Socials(
        socials = uiState.socials,
        onSocialClick = { onAction(SocialClick(it)) },
      )
    }
  }
}

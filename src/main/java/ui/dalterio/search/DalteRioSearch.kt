/*
 * Renders the search screen body from DalteRioSearchUiState, picking search history, a start
 * placeholder, a not-found placeholder or the product list, and passes user actions out through
 * setUiAction as SearchAction values. While the state is loading, a progress indicator shows
 * instead: the two AnimatedVisibility blocks use opposite conditions, so only one is visible at a
 * time.
 */
package ui.dalterio.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dalterio.search.DalteRioSearchUiState
import app.dalterio.search.SearchAction
import app.res.DrawableRes
import app.res.ResourceIds
import app.search2.SearchHistory
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct

/**
 * Preview data: ten products, all the same selected test item.
 */
internal val previewState = DalteRioSearchUiState(
    products = (0..9).map {
        OrderTemplateSearchProduct.testItemSelected
    }
)

@Composable
fun DalteRioSearch(
    uiState: DalteRioSearchUiState,
    setUiAction: (SearchAction) -> Unit,
) {
    AnimatedVisibility(uiState.isLoading.not()) {
        when {
            // Branch order matters: with an empty query, history wins if there is any; otherwise
            // the next branch shows the start placeholder.
            uiState.query.isEmpty() && uiState.historyItems.isNotEmpty() -> {
                SearchHistory(
                    historyItems = uiState.historyItems,
                    onItemDeleteClick = { setUiAction(SearchAction.OnSearchHistoryItemDeleteClick(it)) },
                    onItemClick = { setUiAction(SearchAction.OnSearchHistoryItemClick(it)) },
                    onClearClick = { setUiAction(SearchAction.OnClearSearchHistory) }
                )
            }
            uiState.query.isEmpty() -> DalteRioSearchPlaceholder(
                image = painterResource(DrawableRes.searchStartImage),
                text = "${stringResource(ResourceIds.searchStartHint)}\n",
                isError = false,
            )
            // Not-found shows only after a search has run; a non-empty query that has not been
            // searched yet goes to the list branch, which may render nothing.
            uiState.queryPerformed && uiState.products.isEmpty() -> {
                DalteRioSearchPlaceholder(
                    image = painterResource(DrawableRes.searchEmptyImage),
                    text = stringResource(ResourceIds.searchNotFound),
                    isError = true,
                )
            }
            else -> LazyColumn {
                val items = uiState.products

                items(items) { item ->
                    renderOrderTemplateSearchItem(item, setUiAction)
                }
            }
        }
    }

    // No enter or exit transitions, so the spinner appears and disappears at once while the
    // content above animates.
    AnimatedVisibility(
        visible = uiState.isLoading,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        ProgressIndicatorComposable()
    }
}

/*
 * Stacks three layers in one box: the paging grid of history items, a spend button pinned to the
 * bottom, and a centered progress indicator. Each layer is shown or hidden only from uiState. Page
 * loads, retries and the spend click all go up through setUiAction as PageAction values.
 */
package app.ui.bonuses

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction.PageAction
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState.HistoryState
import app.paging.PagingVerticalGrid
import gb.cydatra.pro.R
import ui.components.button.ButtonPrimary

/**
 * The loyalty system's history tab: the bonuses' accruals and write-offs page by page, the spend
 * bonuses button when the history allows it, and the first page's progress.
 */
@Composable
fun BonusesHistory(
    uiState: HistoryState,
    lazyGridState: LazyGridState,
    setUiAction: (LoyaltySystemUiAction) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        // Hidden while the list is empty. Loading a later page shows a footer, and a failed page
        // shows a retry row instead of an error.
        PagingVerticalGrid(
            visible = uiState.bonusesHistory.isNotEmpty(),
            showFooter = uiState.loadingState is HistoryState.HistoryLoadingState.PageLoading,
            showReloadRow = uiState.loadingState is HistoryState.HistoryLoadingState.PageFailed,
            state = lazyGridState,
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 76.dp),
            onLoadPage = { setUiAction(PageAction.OnLoadPage(it)) },
            onRetryClick = { setUiAction(PageAction.OnRetryLoadPage) },
        ) {
            // Keyed by item id so rows keep their state as pages are appended; a duplicate id
            // makes the lazy grid throw.
            items(uiState.bonusesHistory.size, key = { uiState.bonusesHistory[it].id }) { index ->
                BonusHistoryItem(bonusHistoryItem = uiState.bonusesHistory[index])
            }
        }
        if (uiState.isSpendBonusesButtonVisible) {
            // Drawn after the grid, so it sits on top; the grid's 76 dp bottom padding lets the
            // last item scroll clear of it.
            ButtonPrimary(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.loyalty_spend_bonuses),
            ) { setUiAction(PageAction.OnSpendBonusesClick) }
        }
        if (uiState.loadingState is HistoryState.HistoryLoadingState.Loading) {
            // Only the Loading state shows this centered indicator, drawn over everything else;
            // PageLoading uses the grid's footer instead.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

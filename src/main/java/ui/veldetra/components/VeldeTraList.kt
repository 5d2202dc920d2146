/*
 * Renders a news feed from a UI state. It shows a full-width progress indicator while the state
 * reports loading, and a paged vertical grid of article cards once the list holds items. The two
 * blocks are checked separately, so the indicator and the grid can appear together. The grid's
 * footer and reload row follow the page-loading and page-failure flags, and page requests and
 * retries go back to the caller.
 */
package ui.veldetra.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import app.paging.PagingVerticalGrid
import app.theme.Dimens
import app.ui.progress.ProgressIndicatorComposable as Indicator
import veldetra.ui.VeldeTraUiState

@Composable
fun VeldeTraList(
    uiState: VeldeTraUiState,
    reactionHandler: (String, UserReactions) -> Unit = { _, _ -> },
    onIgnoreClick: (String) -> Unit = {},
    onArticleHidden: (String) -> Unit = {},
    reactionsCallback: (String, UserReactions) -> Unit = { _, _ -> },
    onRefresh: () -> Unit = {},
    onPageChange: (Int) -> Unit = {},
    onRetryClick: () -> Unit
) {
    val newsList = uiState.newsList
    // Read from LocalConfiguration, so a rotation recomposes with the new column count and
    // padding.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Loading state
    AnimatedVisibility(
        visible = uiState.isLoading,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // With no enter or exit transition the indicator appears and vanishes at once, while the
        // content below fades.
        Indicator(modifier = Modifier.fillMaxWidth())
    }

    // Content state
    AnimatedVisibility(
        visible = newsList.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Landscape gives two columns with Dimens.largeSize side padding, and portrait gives one
        // column with 16dp; vertical padding is 24dp in both.
        val gridColumns = GridCells.Fixed(if (isLandscape) 2 else 1)
        val listPadding = PaddingValues(horizontal = if (isLandscape) Dimens.largeSize else 16.dp, vertical = 24.dp)

        PagingVerticalGrid(
            visible = newsList.isNotEmpty(),
            showFooter = uiState.isPageLoading,
            showReloadRow = uiState.isPageLoadFailed,
            columns = gridColumns,
            contentPadding = listPadding,
            onLoadPage = onPageChange,
            onRetryClick = onRetryClick
        ) {
            // Keying by articleId keeps each card's identity as the list changes, so ids must be
            // unique within newsList, because duplicate keys make the lazy grid throw.
            items(
                count = newsList.size,
                key = { index -> newsList[index].articleId }
            ) { index ->
                val article = newsList[index]
                ArticleCard(
                    articleInfo = article,
                    onArticleClick = reactionHandler,
                    onIgnore = { articleId -> onIgnoreClick(articleId) },
                    onShare = { articleId -> onArticleHidden(articleId) },
                    onReactionsChange = reactionsCallback,
                    onCommentsClick = onRefresh
                )
            }
        }
    }
}

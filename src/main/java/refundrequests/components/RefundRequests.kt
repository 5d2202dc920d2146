/*
 * Draws a paged grid of refund requests, an empty placeholder, a pinned create button and a
 * loading overlay, all from one read-only state object. Every user gesture becomes a
 * BelviDorRequestsUiAction passed to onAction. Nothing is kept locally, so the caller must feed
 * updated state back in after handling an action. Without a handler, every action is dropped.
 */
package refundrequests.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paging.PagingVerticalGrid
import app.res.ResourceIds
import app.theme.Dimens
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import belvidor.refundrequests.BelviDorRequestsUiAction
import belvidor.refundrequests.BelviDorRequestsState
import ui.components.button.ButtonSecondary

@Composable
fun RefundRequests(
    uiState: BelviDorRequestsState,
    onAction: (BelviDorRequestsUiAction) -> Unit = ::ignoreEvent,
) {
    // Orientation picks both the column count (two in landscape, one in portrait) and the
    // horizontal padding.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // When this is false the whole column is skipped, and only the loading overlay below can
    // appear.
    if (uiState.contentIsVisible) {
        Column(
            modifier = Modifier.fillMaxSize().background(ThemeAccessor.colors.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1 gives the grid all height left above the button. Paging asks arrive as
            // LoadMore with the index passed in, while the reload row sends Refresh rather than
            // retrying that index.
            PagingVerticalGrid(
                visible = uiState.items.isNotEmpty(),
                showFooter = uiState.isPageLoading,
                showReloadRow = uiState.isPageLoadFailed,
                columns = GridCells.Fixed(if (isLandscape) 2 else 1),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = if (isLandscape) Dimens.largeSize else 16.dp, vertical = 16.dp),
                onLoadPage = { index -> sendSelectedIndex(onAction, index) }, onRetryClick = { sendRetry(onAction) },
            ) {
                // Keying by id keeps each card's identity across page loads, so ids must be
                // unique, since lazy layouts reject duplicate keys. A null content type puts every
                // card in one reuse pool.
                items(
                    items = uiState.items,
                    key = { request -> request.id },
                    contentType = { _ -> null },
                    itemContent = { request ->
                        RefundRequest(
                            request = request,
                            onAction = { onAction(BelviDorRequestsUiAction.DeleteRequest(request)) },
                            onCommentAction = { onAction(BelviDorRequestsUiAction.ShowComment(request)) }
                        )
                    }
                )
            }

            // The placeholder takes the same weighted slot the hidden grid leaves, so the button
            // stays at the bottom when the list is empty.
            if (uiState.items.isEmpty()) {
                RefundRequestsEmpty(Modifier.weight(1f))
            }

            // The shadow is applied before the background, so it is drawn outside the opaque fill
            // and separates the button strip from the list above.
            Box(
                Modifier
                    .shadow(
                        elevation = 16.dp,
                        spotColor = ThemeAccessor.colors.shadow,
                        ambientColor = ThemeAccessor.colors.shadow,
                    )
                    .background(ThemeAccessor.colors.screenBackground),
                contentAlignment = Alignment.Center,
            ) {
                ButtonSecondary(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
                    text = stringResource(ResourceIds.create_refund_request),
                    onClick = { sendCreate(onAction) },
                )
            }
        }
    }

    // This sits outside the if and is emitted last, so the spinner can show over the content or
    // alone when content is hidden.
    AnimatedVisibility(
        visible = uiState.isLoading,
        content = animatedVisibilityContent
    )
}

/**
 * Kept in a top-level val, so the same lambda instance is passed on every recomposition.
 */
private val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
}

// Default handler: drops every action.
private fun ignoreEvent(action: BelviDorRequestsUiAction) {}

/**
 * Forwards the grid's page-request index unchanged.
 */
private fun sendSelectedIndex(
    onAction: (BelviDorRequestsUiAction) -> Unit,
    index: Int,
) {
    onAction(BelviDorRequestsUiAction.LoadMore(index))
}

private fun sendRetry(onAction: (BelviDorRequestsUiAction) -> Unit) {
    onAction(BelviDorRequestsUiAction.Refresh)
}

/**
 * The create button opens the scanner rather than a form.
 */
private fun sendCreate(onAction: (BelviDorRequestsUiAction) -> Unit) {
    onAction(BelviDorRequestsUiAction.OpenScanner)
}

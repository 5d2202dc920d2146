/*
 * Draws a fading, lazily laid out vertical grid of caller-supplied items that can end with a
 * loading spinner or a tap-to-retry row. PagingVerticalGrid watches scrolling: it turns the
 * topmost visible item index into onLoadPage calls through a snapshotFlow and PageIndexCollector.
 * animatedGridContent builds the grid inside the fade and appends the footer item.
 * loadingOrReloadItem then picks what that footer shows. One LazyGridState, either the caller's or
 * the remembered default, is shared by the watcher and the grid, so both see the same scroll
 * position.
 */
package app.paging

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.R
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import kotlin.collections.firstOrNull

/**
 * The caller's modifier goes on the fading wrapper, not the grid itself, so any size or padding it
 * sets surrounds the fade.
 */
@Composable
public fun PagingVerticalGrid(
    visible: Boolean,
    showFooter: Boolean,
    showReloadRow: Boolean,
    state: LazyGridState = rememberLazyGridState(),
    columns: GridCells = GridCells.Fixed(1),
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    contentPadding: PaddingValues,
    onLoadPage: (Int) -> Unit,
    onRetryClick: () -> Unit,
    content: LazyGridScope.() -> Unit,
) {
    // Reports the visible item index to onLoadPage whenever it changes.
    LaunchedEffect(state) {
        // snapshotFlow re-reads the layout after each change and emits only when the index
        // differs. Scrolling from item 3 to item 4 gives one onLoadPage(4) call, holding still
        // gives none, and the collector skips null.
        snapshotFlow { firstVisibleItemIndex(state) }.collect(PageIndexCollector(onLoadPage))
    }

    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            animatedGridContent(
                columns = columns,
                state = state,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                content = content,
                showFooter = showFooter,
                showReloadRow = showReloadRow,
                onRetryClick = onRetryClick,
            )
        },
    )
}

@Composable
private fun AnimatedVisibilityScope.animatedGridContent(
    columns: GridCells,
    state: LazyGridState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: LazyGridScope.() -> Unit,
    showFooter: Boolean,
    showReloadRow: Boolean,
    onRetryClick: () -> Unit,
) {
    // reverseLayout is false, so index order runs top to bottom and the first visible item is the
    // topmost one watched above.
    LazyVerticalGrid(
        columns = columns,
        modifier = Modifier.Companion,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) {
        content()

        // The footer is added as one more item after everything content adds, so with 20 content
        // items it has index 20.
        if (showFooter || showReloadRow) {
            item {
                loadingOrReloadItem(showReloadRow, onRetryClick)
            }
        }
    }
}

@Composable
private fun LazyGridItemScope.loadingOrReloadItem(showReloadRow: Boolean, onRetryClick: () -> Unit) {
    // The footer is a fixed 100dp tall and full width, and animateItem animates it as it appears,
    // disappears or moves.
    Box(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .height(100.dp)
            .animateItem(),
        contentAlignment = Alignment.Center
    ) {
        // showReloadRow wins over showFooter: when both are true the retry row shows, and the
        // spinner appears only when showFooter alone is set.
        if (showReloadRow) {
            ReloadPageRow(
                modifier = Modifier.fillMaxSize(),
                onRetryClick = onRetryClick,
            )
        } else {
            ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Shows error text followed by a retry label, centred in a row, and only the retry label responds
 * to taps.
 */
@Composable
fun ReloadPageRow(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.paging_error_message),
            fontSize = 17.sp,
            color = ThemeAccessor.colors.messageText,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
        )

        // The 48dp height with wrapContentHeight keeps the text vertically centred in a taller tap
        // area, and indication is null, so a tap shows no ripple.
        Text(
            text = stringResource(R.string.paging_retry),
            fontSize = 17.sp,
            color = ThemeAccessor.colors.action.linkText,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            modifier = Modifier.Companion
                .height(48.dp)
                .wrapContentHeight()
                .clickable(
                    indication = null, interactionSource = remember { MutableInteractionSource() }
                ) {
                    onRetryClick()
                },
        )
    }
}

/**
 * Reads layoutInfo, which is snapshot state, so snapshotFlow re-runs this each time the grid lays
 * out.
 */
private fun firstVisibleItemIndex(state: LazyGridState): Int? {
    // For example, if item 12 is topmost, this returns 12. It is null when nothing is laid out,
    // such as an empty or hidden grid.
    return state.layoutInfo.visibleItemsInfo.firstOrNull()?.index
}

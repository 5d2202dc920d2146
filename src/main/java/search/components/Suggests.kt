/*
 * Shows the suggestion list, with related queries first and products after them, in a LazyColumn
 * on the theme background. The list's scroll state is held here, so a caller-set scrollToTop flag
 * can animate the list back to item 0. After that animation, onScrollToTopFinished lets the caller
 * clear the flag. A nested-scroll hook reports every scroll attempt through onDismissKeyboard.
 * populateLazyColumn turns the model into list items, and the two click callbacks are threaded
 * through it.
 */
package search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.model.search.SuggestsUiModel
import kotlinx.coroutines.CoroutineScope
import app.theme.ThemeAccessor as MyTheme

@Composable
fun Suggests(
    suggests: SuggestsUiModel,
    scrollToTop: Boolean = false,
    onProductClick: (SuggestsUiModel.Product) -> Unit,
    onQueryClick: (String) -> Unit,
    onDismissKeyboard: () -> Unit,
    onScrollToTopFinished: () -> Unit = {},
) {
    // The list state is remembered across recompositions, so the scroll position survives new
    // suggests. It is also the state that the effect animates.
    val listState = rememberLazyListState()

    // The effect runs when suggests or scrollToTop changes, because LaunchedEffect is keyed on
    // both. Toggling scrollToTop with the same suggests scrolls right away.
    val effect : suspend CoroutineScope.() -> Unit = remember(scrollToTop, listState, onScrollToTopFinished) { {
        // With scrollToTop false the effect does nothing, so a relaunch caused only by new
        // suggests leaves the list where it is.
        if (scrollToTop) {
            listState.animateScrollToItem(0)
            // This runs only after the animation finishes; if a key change cancels the coroutine
            // mid-scroll, the callback is not reached.
            onScrollToTopFinished.invoke()
        }
    } }
    LaunchedEffect(suggests, scrollToTop, block = effect
        )
    // Hides the keyboard as soon as the list starts scrolling
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * onPreScroll fires for each scroll delta, so onDismissKeyboard can be called many
             * times in one gesture. Returning Offset.Zero consumes nothing, so the list still
             * scrolls fully.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                onDismissKeyboard.invoke()
                return Offset.Zero
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MyTheme.colors.base.background)
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            state = listState,
        ) {
            populateLazyColumn(suggests, onQueryClick, onProductClick)
        }
    }
}

private fun LazyListScope.populateLazyColumn(
    model: SuggestsUiModel,
    onQueryClick: (String) -> Unit,
    onProductClick: (SuggestsUiModel.Product) -> Unit
) {
    // Query rows are created by index, without keys, so items are identified by their position.
    items(model.relatedQueries.size) { index ->
        SuggestRelatedQuery(model.relatedQueries[index]) { onQueryClick.invoke(it) }
    }

    // The 16dp gap separating queries from products is added only when at least one query exists.
    if (model.relatedQueries.isNotEmpty()) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }


    items(model.products.size) { index ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The product chosen inside SuggestProduct is passed straight through to
            // onProductClick.
            SuggestProduct(model.products[index]) { selectedProduct ->
                onProductClick.invoke(
                    selectedProduct
                )
            }
            // A 4dp gap follows every product except the last; with three products, gaps appear
            // after indices 0 and 1.
            if (index != model.products.size - 1)
                Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/*
 * Keeps composable lambdas as fields of one singleton object, so each lambda is created once and
 * then reused, and every field delegates to a private composable. Two of those composables render
 * DalteRioSearch with previewState and a no-op action handler, one of them with the products
 * emptied. The other two wrap those in a Surface, so badgeContent shows the empty-products variant
 * and filterChipsContent shows the full one.
 */
package ui.dalterio.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.ProgressIndicatorComposable

/**
 * Composable lambdas of the order templates search screen.
 */
object ComposableSingletons {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as the content of
     * AnimatedVisibility.
     */
    val progressIndicatorContent: @Composable (AnimatedVisibilityScope.() -> Unit) =
        { progressIndicatorComposable() }

    val searchBarContent: @Composable () -> Unit = { searchBarComposable() }

    val filterChipsContent: @Composable () -> Unit = { dividerComposable() }

    val resultsContent: @Composable () -> Unit = { filterChipsComposable() }

    val badgeContent: @Composable () -> Unit = { badgeComposable() }

    @Composable
    private fun searchBarComposable() {
        DalteRioSearch(
            uiState = previewState,
            setUiAction = {},
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.progressIndicatorComposable() {
        ProgressIndicatorComposable(
            modifier = Modifier
                .fillMaxSize(),
        )
    }

    @Composable
    private fun filterChipsComposable() {
        DalteRioSearch(
            uiState = previewState.copy(products = emptyList()),
            setUiAction = {},
        )
    }

    @Composable
    private fun dividerComposable() {
        Surface(content = searchBarContent)
    }

    @Composable
    private fun badgeComposable() {
        Surface(content = resultsContent)
    }
}

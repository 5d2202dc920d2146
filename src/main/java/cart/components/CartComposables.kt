/*
 * Holds reusable composable lambdas in one object. They render Cart with the default UI state and
 * an action handler that does nothing, either bare or inside a Surface, plus a full-width progress
 * indicator for an animated-visibility block.
 */
package cart.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.ProgressIndicatorComposable
import cart.CatalogAction

internal object CartComposables {

    /**
     * Kept as a field so every use passes the same lambda instance; cartSpacerContent reads it
     * when it composes.
     */
    private val cartContent: @Composable () -> Unit = { renderCart() }

    private val cartSpacerContent: @Composable () -> Unit = { renderCartSpacer() }

    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope) -> Unit = {
        renderAnimatedVisibility(it)
    }

    @Composable
    private fun renderCartSpacer() {
        Surface(
            content = cartContent
        )
    }

    @Composable
    private fun renderCart() {
        Cart(
            uiState = getDefaultUiState(),
            setUiAction = { ignoreCartEvent(it) }
        )
    }

    /**
     * Drops every CatalogAction, so interacting with this cart changes nothing.
     */
    private fun ignoreCartEvent(it: CatalogAction) {}

    @Composable
    private fun renderAnimatedVisibility(scope: AnimatedVisibilityScope) {
        // The scope argument is unused; the indicator always spans the full width.
        ProgressIndicatorComposable(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

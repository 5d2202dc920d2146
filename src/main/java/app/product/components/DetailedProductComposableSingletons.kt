/*
 * Holds composable lambdas as single shared instances. The loading lambda runs inside an
 * animated-visibility scope and shows a progress indicator stretched to full width. The preview
 * lambdas show the detailed product from remembered preview state, with a no-op action handler,
 * inside a Surface.
 */
package app.product.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.ProgressIndicatorComposable

object DetailedProductComposableSingletons {
    val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicatorComposable(modifier = Modifier.fillMaxWidth())
    }

    private val previewContent: @Composable () -> Unit = {
        DetailedProduct(
            product = rememberDetailedProductPreviewState(),
            onAction = {},
        )
    }

    /**
     * The Surface takes the preview lambda itself as its content, so both previews draw the same
     * product.
     */
    private val previewSurface: @Composable () -> Unit = {
        Surface(
            content = previewContent,
        )
    }
}

/*
 * Keeps the profile screen's composable lambdas as object fields, so each one is created once for
 * the object's lifetime. The preview pair renders Profile with previewState inside a Surface.
 */
package profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.progress.ProgressIndicatorComposable

// Shared composable lambdas of the profile screen.
internal object ProfileComposableSingletons {
    /**
     * Used as AnimatedVisibility content. It covers its whole area with an opaque white background
     * behind the progress indicator.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            ProgressIndicatorComposable(
                modifier =
                    Modifier.Companion.fillMaxSize()
                        .background(Color.White),
            )
        }
    private val previewContent: @Composable () -> Unit = {
        Profile(previewState)
    }
    private val previewSurface: @Composable () -> Unit =
        {
            Surface(content = previewContent)
        }
}

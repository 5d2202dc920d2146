/*
 * Holds composable lambdas as singleton values so the same instances are reused. Two
 * animated-content lambdas draw a full-size progress indicator over the primary background color.
 * One lambda renders Stories with previewState and an empty action handler, and progressContent
 * wraps that lambda in a Surface.
 */
package app.stories2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable

internal object StoriesComposableSingletons {
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = { Content() }

    val animatedContentAlt: @Composable AnimatedVisibilityScope.() -> Unit = { ContentAlt() }

    val topBarContent: @Composable () -> Unit = { ProgressIndicatorContentLambda() }

    val progressContent: @Composable () -> Unit = { ProgressIndicatorContent() }

    @Composable
    private fun ProgressIndicatorContent() {
        Surface{
            // Calling topBarContent here means this path ends in the Stories call that is given
            // previewState.
            topBarContent.invoke()
        }
    }

    @Composable
    private fun ProgressIndicatorContentLambda() {
        // The empty lambda discards every action Stories passes to setUiAction.
        Stories(uiState = previewState, setUiAction = {})
    }

    @Composable
    private fun AnimatedVisibilityScope.ContentAlt() {
        ProgressIndicatorComposable(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeAccessor.colors.background.primary)
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.Content() {
        // This body matches ContentAlt, so either lambda gives the same indicator.
        ProgressIndicatorComposable(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeAccessor.colors.background.primary)
        )
    }
}

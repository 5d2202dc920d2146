/*
 * Holds composable lambdas as stored values: one public block that shows a progress indicator
 * inside an animated visibility scope, and private pairs where one lambda renders Article for a
 * sample state and the next wraps that rendering in a Surface.
 */
package app.article.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.ui.progress.ProgressIndicatorComposable

object ArticleComposableSingletons {
    /**
     * The AnimatedVisibilityScope receiver means this block has to be called with that scope, such
     * as from an AnimatedVisibility content slot.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicatorComposable()
    }

    private val lambda2: @Composable () -> Unit = {
        Article(
            uiState = previewArticle
        )
    }
    /**
     * Passes lambda2 itself as the Surface content, so the Article call is drawn inside the
     * Surface; lambda5, lambda7, lambda9, lambda11 and lambda13 follow the same pattern with the
     * lambda just above them.
     */
    private val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }

    private val lambda4: @Composable () -> Unit = {
        Article(
            uiState = previewArticle
        )
    }
    private val lambda5: @Composable () -> Unit = {
        Surface(content = lambda4)
    }

    /**
     * Same shape as lambda2, with titledArticle in place of previewArticle; lambda50 onward does
     * the same with longArticle.
     */
    private val lambda6: @Composable () -> Unit = {
        Article(
            uiState = titledArticle
        )
    }
    private val lambda7: @Composable () -> Unit = {
        Surface(content = lambda6)
    }

    private val lambda8: @Composable () -> Unit = {
        Article(
            uiState = titledArticle
        )
    }
    private val lambda9: @Composable () -> Unit = {
        Surface(content = lambda8)
    }

    private val lambda10: @Composable () -> Unit = {
        Article(
            uiState = longArticle
        )
    }
    private val lambda11: @Composable () -> Unit = {
        Surface(content = lambda10)
    }

    private val lambda12: @Composable () -> Unit = {
        Article(
            uiState = longArticle
        )
    }
    private val lambda13: @Composable () -> Unit = {
        Surface(content = lambda12)
    }
}

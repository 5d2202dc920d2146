/*
 * Holds lambda content for composables: a progress indicator for an animated-visibility slot, and
 * a Reports call fed sample state with a no-op action handler.
 */
package app.reports.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.ProgressIndicatorComposable
import i0.f

object ReportsComposableSingletons {

    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicatorComposable(
            modifier = Modifier.f()
        )
    }

    private val rowContent: @Composable () -> Unit = {
        Reports(
            uiState = sampleReportsUiState(),
            setUiAction = {}
        )
    }
}

/*
 * Keeps composable lambdas in one object so each is built once and then shared: a full-width
 * progress indicator for animated-visibility content, and a preview of the report screen with
 * default state.
 */
package reportproblem.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.ProgressIndicatorComposable
import app.ui.reportproblem.ReportProblemAction
import app.ui.reportproblem.ReportProblemUiState

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object ComposableSingletons {
    private var progressIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = { ProgressIndicatorComposable(Modifier.fillMaxWidth()) }

    /**
     * Ignores every action, so the preview screen can be shown without handling input.
     */
    private var emptyActionLambda =
        { _: ReportProblemAction ->
        }

    private var reportProblemPreviewLambda =
        @Composable {
            ReportProblemScreen(
                uiState = ReportProblemUiState(),
                setUiAction = emptyActionLambda,
            )
        }

    /**
     * Puts the report-screen preview inside a Material Surface.
     */
    private var surfacePreviewLambda =
        @Composable {
            Surface(content = reportProblemPreviewLambda)
        }

    /**
     * Is always the same lambda instance, and is typed to run inside an AnimatedVisibility content
     * block.
     */
    val progressIndicator: @Composable (AnimatedVisibilityScope.() -> Unit) = progressIndicatorLambda
}

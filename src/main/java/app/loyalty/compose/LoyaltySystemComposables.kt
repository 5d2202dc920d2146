/*
 * Holds composable lambdas, each created once as a field of this object: a full-size loading
 * overlay for use inside AnimatedVisibility, and two previews that render the loyalty screen from
 * test data.
 */
package app.loyalty.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState

internal object LoyaltySystemComposables {
    private val assignmentsPreviewLambda: @Composable (() -> Unit) = {
        AssignmentsPreview()
    }

    private val emptyPreviewLambda: @Composable (() -> Unit) = {
        EmptyPreview()
    }

    /**
     * Fills the whole animated area and paints the theme's loading-overlay colour behind the
     * spinner, so the content underneath is covered while it is shown.
     */
    val visibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        ProgressIndicatorComposable(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeAccessor.getColors().backgroundColors.loadingOverlay)
        )
    }

    @Composable
    private fun AssignmentsPreview() {
        // Uses test header and assignment data, and setUiAction drops every action, so taps in the
        // preview do nothing.
        LoyaltySystem(
            uiState = LoyaltySystemUiState(
                headerInfo = LoyaltyHeaderInfo.testItem,
                assignmentsState = LoyaltySystemUiState.AssignmentsState(
                    assignments = AssignmentUiModel.testAssignments
                )
            ),
            setUiAction = {}
        )
    }

    @Composable
    private fun EmptyPreview() {
        // Surface adds a themed background behind the same assignments preview.
        Surface {
            AssignmentsPreview()
        }
    }
}

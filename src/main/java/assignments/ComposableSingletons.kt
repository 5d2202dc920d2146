/*
 * Holds prebuilt composable lambdas as object-level values, so every caller reuses the same lambda
 * instances. Two of them draw a full-width progress indicator inside an AnimatedVisibility scope,
 * one on the theme's primary background and one on a transparent one. The others render
 * Assignments with a fixed UI state and a freshly remembered list state, either bare or wrapped in
 * a Surface, with action handlers that discard every action.
 */
package assignments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction

object ComposableSingletons {
  val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit =
    { renderAnimatedProgress() }

  @Composable
  private fun AnimatedVisibilityScope.renderAnimatedProgress() {
    ProgressIndicatorComposable(
      modifier = Modifier
        .fillMaxWidth()
        .background(ThemeAccessor.colors.background.primary),
    )
  }

  val animatedVisibilityProgress: @Composable AnimatedVisibilityScope.() -> Unit =
    { renderAnimatedIndicator() }

  @Composable
  private fun AnimatedVisibilityScope.renderAnimatedIndicator() {
    ProgressIndicatorComposable(
      modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent),
    )
  }

  val firstAssignmentsLambda: @Composable () -> Unit = { renderFieldCard() }

  @Composable
  private fun renderFieldCard() {
    // Remembered per composition, so scroll position survives recomposition but starts fresh each
    // time this lambda enters composition.
    val listState: LazyListState = rememberLazyListState()
    Assignments(
      uiState = previewUiState,
      listState = listState,
      setUiAction = ::ignoreAssignmentAction,
    )
  }

  /**
   * Discards every action, so this rendering does not react to clicks.
   */
  private fun ignoreAssignmentAction(action: LoyaltySystemUiAction) {
    // no-op
  }

  val secondAssignmentsLambda: @Composable () -> Unit = { renderCardTwo() }

  @Composable
  private fun renderCardTwo() {
    // firstAssignmentsLambda is read when this composes, after the object is initialized, so
    // declaration order does not matter here.
    Surface(
      content = firstAssignmentsLambda,
    )
  }

  val assignmentsLambda: @Composable () -> Unit = { renderAssignmentsList() }

  @Composable
  private fun renderAssignmentsList() {
    val listState: LazyListState = rememberLazyListState()
    Assignments(
      uiState = emptyUiState,
      listState = listState,
      setUiAction = ::onAssignmentClick,
    )
  }

  private fun onAssignmentClick(action: LoyaltySystemUiAction) {
    // noop
  }

  val assignmentsListLambda: @Composable () -> Unit = { renderCardOne() }

  @Composable
  private fun renderCardOne() {
    Surface(
      content = assignmentsLambda,
    )
  }
}

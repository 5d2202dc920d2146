package app.dalterio.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.ui.progress.ProgressIndicatorComposable

// Composable lambdas used by DalteRio and its sample content
internal object DalteRioLambdas {

  // Content of the AnimatedVisibility
  internal val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressIndicatorComposable()
  }

  // DalteRio with the sample state
  private val filterBarLambda: @Composable () -> Unit = {
    DalteRio(PreviewState) {}
  }

  /**
   * Hosts filterBarLambda inside a Surface, which supplies the background and content color for
   * the sample.
   */
  private val progressIndicatorLambda: @Composable () -> Unit = {
    Surface(content = filterBarLambda)
  }

  // DalteRio with the sample state without templates
  private val filterBarWithDismissLambda: @Composable () -> Unit = {
    DalteRio(PreviewState.copy(templates = emptyList())) {}
  }

  /**
   * Same Surface wrapper, here for the sample without templates.
   */
  private val snackbarLambda: @Composable () -> Unit = {
    Surface(content = filterBarWithDismissLambda)
  }

  // DalteRio with the sample state
  private val dismissibleFilterLambda: @Composable () -> Unit = {
    DalteRio(PreviewState) {}
  }

  /**
   * Same wrapper, and dismissibleFilterLambda renders the same sample state as filterBarLambda.
   */
  private val bottomBarLambda: @Composable () -> Unit = {
    Surface(content = dismissibleFilterLambda)
  }
}

/*
 * Holds two shared composable lambdas: a toolbar icon drawn from a drawable resource, and a
 * loading spinner for use inside an AnimatedVisibility block. Because they are values on an
 * object, each is created once and every caller reuses the same lambda instance.
 */
package filters.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.res.DrawableRes

public object FiltersComposableSingletons {
  public val IconContent: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(DrawableRes.toolbarIcon), contentDescription = "")
  }

  /**
   * The AnimatedVisibility content
   *
   */
  public val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
      // The Box fills all the space it is given, so the spinner sits in the middle of whatever
      // area the animation reveals.
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
  }
}

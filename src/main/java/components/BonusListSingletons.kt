/*
 * Holds Compose lambdas as vals of one object, so each lambda is built once and the same instance
 * is reused. The public getter exposes only the loading lambda. That lambda is an
 * AnimatedVisibilityScope extension that centers a spinner over the full area. The other lambdas
 * build BonusListScreen from a fixed state, and the indicator lambdas wrap those lists in Surface.
 */
package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import gb.cydatra.pro.domain.model.cart.Bonus
import bonuslist.BonusListUiState
import theme.AppTheme
import java.util.Collections

// Composable lambdas shared by the bonus list and its previews.
object BonusListSingletons {
    // Loading indicator shown while the list is animated in.
    private val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
            // fillMaxSize lets the center alignment place the spinner in the middle of the whole
            // area rather than of a zero-size box.
            Box(modifier = Modifier.fillMaxSize()) {
                // Uses the theme's primary color.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.primary,
                )
            }
    }

    /**
     * Builds ten copies of one test bonus priced 165.35, passes false as the second state argument
     * and gives an empty click handler, so taps do nothing.
     */
    private val listContentWithClick: @Composable () -> Unit = {
        BonusListScreen(
            BonusListUiState(
                Collections.nCopies(10, Bonus.testItem.copy(price = 165.35)), false
            )
        ) {}
    }

    private val indicatorContent: @Composable () -> Unit = {
        Surface(content = listContentWithClick)
    }

    /**
     * Builds the same fixed state as listContentWithClick on its own, so an edit to one list does
     * not reach the other.
     */
    private val listContentPreview: @Composable () -> Unit = {
        BonusListScreen(
            BonusListUiState(
                Collections.nCopies(10, Bonus.testItem.copy(price = 165.35)), false
            )
        ) {}
    }

    private val indicatorContentPreview: @Composable () -> Unit = {
        Surface(content = listContentPreview)
    }

    /**
     * Returns the stored val, so every caller gets the same lambda instance.
     */
    fun getAnimatedVisibilityContent(): @Composable AnimatedVisibilityScope.() -> Unit = animatedVisibilityContent
}

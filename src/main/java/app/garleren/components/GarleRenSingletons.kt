/*
 * Holds two shared composable lambdas, each created once and reused by every caller. One is a
 * centered circular spinner run inside an AnimatedVisibilityScope. The other is an empty lazy-list
 * item.
 */
package app.garleren.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor

object GarleRenSingletons {
    /**
     * The spinner fills the available space, sits in its center and takes the theme's
     * navigationDivider color.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ThemeAccessor.colors.navigationDivider
            )
        }
    }
    /**
     * The Box has no size modifiers and no content, so the item adds nothing visible to the list.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        // Empty placeholder item
        Box(Modifier)
    }
}

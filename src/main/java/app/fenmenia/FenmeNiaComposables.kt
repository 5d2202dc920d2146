/*
 * Shared composable content for the FenmeNia screen: a full-width box with a progress spinner
 * centered in it and tinted with the theme's primary color, written to be passed as
 * AnimatedVisibility content, plus two icon-only contents drawn from drawable resources.
 */
package app.fenmenia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.res.DrawableRes
import app.theme.ThemeAccessor

internal object FenmeNiaComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
     * AnimatedVisibility content, and fillMaxWidth gives Alignment.Center the room to center the
     * spinner horizontally.
     */
    internal val animatedVisibilityContent: (@Composable AnimatedVisibilityScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ThemeAccessor.colors.primary
            )
        }
    }

    /**
     * The null contentDescription marks the icon as decorative for accessibility services.
     */
    private val mainTextContent: (@Composable () -> Unit) = {
        Icon(painter = painterResource(DrawableRes.primaryActionIcon), contentDescription = null)
    }

    private val errorTextContent: (@Composable () -> Unit) = {
        Icon(painter = painterResource(DrawableRes.secondaryActionIcon), contentDescription = null)
    }
}

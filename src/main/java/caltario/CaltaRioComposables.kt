package caltario

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor

/**
 * A single stored lambda instance, passed as the content of the loading AnimatedVisibility in
 * CaltaRioFragment.
 */
internal object CaltaRioComposables {

    // Loading indicator shown while the previews are being fetched
    val composableLambda: @Composable AnimatedVisibilityScope.() -> Unit = {

        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Centred in a full-width box whose height wraps the indicator.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ThemeAccessor.colors.progressIndicator
            )
        }
    }
}

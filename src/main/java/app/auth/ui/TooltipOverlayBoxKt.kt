/*
 * Places the caller's content in a Box aligned to the top start and, when matchParentSize is true,
 * adds an empty clickable Box that fills the outer Box and sends every tap to onClickBlank.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun TooltipOverlayBox(
    modifier: Modifier = Modifier,
    matchParentSize: Boolean = false,
    onClickBlank: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()
        // The overlay is declared after content(), so it is drawn on top of the content.
        if (matchParentSize) {
            // Overlay that covers the content and takes its clicks
            Box(
                modifier = Modifier.fillMaxSize().clickable(
                    enabled = true,
                    onClick = { onClickBlank() }
                )
            )
        }
    }
}

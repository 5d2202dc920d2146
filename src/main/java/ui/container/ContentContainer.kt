package ui.container

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.ThemeAccessor

/** Hosts a piece of a screen with the theme's text color as its content color. */
@Composable
fun ContentContainer(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides ThemeAccessor.colors.primaryText, content = content)
}

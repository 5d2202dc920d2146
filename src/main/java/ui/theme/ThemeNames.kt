package ui.theme

import androidx.compose.runtime.Composable

// Other names of the app's one theme (app.theme).
typealias Theme = app.theme.ThemeAccessor
typealias AppTheme = app.theme.ThemeAccessor

@Composable fun AppTheme(content: @Composable () -> Unit) = app.theme.Scaffold(content)

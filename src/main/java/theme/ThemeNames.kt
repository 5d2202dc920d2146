/*
 * Other names for the app.theme types, and composables and font values that forward to it. Each
 * theme alias names ThemeAccessor, both composables call Scaffold, and each font value returns
 * AppFontFamily.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

// Other names of the app's one theme (app.theme).
typealias AppTheme = app.theme.ThemeAccessor
typealias Theme = app.theme.ThemeAccessor
typealias MyTheme = app.theme.ThemeAccessor
typealias ThemeFonts = app.theme.ThemeFonts
typealias AppFonts = app.theme.AppFonts

@Composable fun AppTheme(content: @Composable () -> Unit) = app.theme.Scaffold(content)
@Composable fun CartWidgetDesignTheme(content: @Composable () -> Unit) = app.theme.Scaffold(content)

val appFontFamily: FontFamily get() = app.theme.AppFontFamily
@JvmField val AppFontFamily: FontFamily = app.theme.AppFontFamily
val bodyFontFamily: FontFamily get() = app.theme.AppFontFamily
val headingFontFamily: FontFamily get() = app.theme.AppFontFamily

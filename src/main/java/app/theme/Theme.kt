/*
 * Provides the app's Compose theme. Scaffold remembers one AppColors and one AppTypography, puts
 * them in LocalColors and LocalTypography, and wraps the content in MaterialTheme with a light
 * scheme built from the same colors. ThemeAccessor reads those locals back. Outside Scaffold or
 * its aliases, the locals fall back to fresh default instances, and colorScheme gives Material's
 * default scheme. findActivity follows baseContext through any wrappers until it reaches an
 * Activity.
 */
package app.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static locals: providing a new value recomposes the whole subtree below it, and the default
 * lambdas run only when no provider is above.
 */
val LocalColors = staticCompositionLocalOf { AppColors() }
val LocalTypography = staticCompositionLocalOf { AppTypography() }

/**
 * The app's theme as the screens read it: ThemeAccessor.colors / .typography inside [Scaffold].
 * AppTheme, Theme (and theme.AppTheme, theme.Theme, theme.MyTheme, ui.theme.Theme, ui.theme.AppTheme)
 * are other names of this one object.
 */
object ThemeAccessor {
    val colors: AppColors
        /**
         * JvmName makes the Java getter colors(); getColors would clash with the getColors
         * function below.
         */
        @Composable @ReadOnlyComposable @JvmName("colors") get() = LocalColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable @JvmName("typography") get() = LocalTypography.current

    /** Material's color scheme built from [colors]. */
    val colorScheme: ColorScheme
        /**
         * Equals a scheme built from colors only under Scaffold.
         */
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    val current: ThemeAccessor get() = this

    @Composable @ReadOnlyComposable
    fun getColors(): AppColors = LocalColors.current

    @Composable @ReadOnlyComposable
    fun getTypography(): AppTypography = LocalTypography.current
}

typealias AppTheme = ThemeAccessor
typealias Theme = ThemeAccessor

/**
 * secondary reuses the accent; Material roles not listed keep lightColorScheme's defaults.
 */
private fun AppColors.materialScheme(): ColorScheme = lightColorScheme(
    primary = accentColor,
    onPrimary = onAccentColor,
    secondary = accentColor,
    onSecondary = onAccentColor,
    background = backgroundColor,
    onBackground = textColor,
    surface = surfaceColor,
    onSurface = textColor,
    onSurfaceVariant = secondaryTextColor,
    outline = lineColor,
    error = errorColor,
)

/** Wraps a screen's content in the app's theme: its colors, typography and fonts, over Material 3. */
@Composable
fun Scaffold(content: @Composable () -> Unit) {
    // remember keeps the same instances across recompositions, and these are always the default
    // palette, since Scaffold takes no colors.
    val colors = remember { AppColors() }
    val typography = remember { AppTypography() }
    CompositionLocalProvider(LocalColors provides colors, LocalTypography provides typography) {
        MaterialTheme(colorScheme = colors.materialScheme(), typography = typography.material, content = content)
    }
}

/**
 * Each alias applies the same theme; nesting them provides the same defaults again.
 */
@Composable fun AppTheme(content: @Composable () -> Unit) = Scaffold(content)
@Composable fun ThemedScaffold(content: @Composable () -> Unit) = Scaffold(content)
@Composable fun ScaffoldTheme(content: @Composable () -> Unit) = Scaffold(content)
@Composable fun SweetTheme(content: @Composable () -> Unit) = Scaffold(content)
@Composable fun ProvideButtonStyle(content: @Composable () -> Unit) = Scaffold(content)
@Composable fun applyAppTheme(content: @Composable () -> Unit) = Scaffold(content)

/** The activity that a (wrapped) context belongs to, or null. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

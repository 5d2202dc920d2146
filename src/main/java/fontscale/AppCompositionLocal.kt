/*
 * Wraps composable content in a density that keeps the surrounding pixel density but replaces the
 * text font scale.
 */
package fontscale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * 将应用 UI 的字体缩放固定为 1 倍。系统设置或无障碍放大字体不影响本应用的界面排版。
 */
@Composable
fun FixedFontScaleProvider(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // Keeping density.density means dp sizes still follow the screen; only sp text sizing is
    // overridden.
    CompositionLocalProvider(
        LocalDensity provides Density(density.density, fontScale = 1f),
        { content() },
    )
}

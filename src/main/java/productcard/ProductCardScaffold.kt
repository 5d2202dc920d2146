/*
 * Frames product card content in a rounded, clickable surface whose border is highlighted by the
 * card's tag. The outer box paints the surface, clips to the shape and handles clicks. An inner
 * box, inset by half a dp, draws the border and hosts content and innerOverlay under a fixed font
 * scale. overlay is drawn last in the outer box, on top of the border and outside that font scale.
 */
package productcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.Tag
import fontscale.FixedFontScaleProvider
import ui.modifier.clickable
import ui.util.parseColor

private val scaffoldShape = RoundedCornerShape(12.dp)

@Composable
fun ProductCardScaffold(
    tag: Tag?,
    modifier: Modifier = Modifier,
    isClickEnable: Boolean = true,
    onClick: () -> Unit,
    overlay: @Composable BoxScope.() -> Unit = {},
    innerOverlay: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    val hasBorder = tag != null && tag.border // Si el Tag tiene borde se muestra resaltado
    // A tag with border set uses its parsed borderColor, or the accent color when parsing returns
    // null. Otherwise the outline color applies, and the border width is 2.dp versus 1.dp.
    val borderColor: Color = if (tag != null && hasBorder)
        parseColor(tag.borderColor) ?: ThemeAccessor.colors.palette.accent
    else
        ThemeAccessor.colors.outline

    Box(
        modifier = modifier
            .background(color = ThemeAccessor.colors.palette.surface, scaffoldShape)
            .clip(scaffoldShape)
            .clickable(
                ripple = false,
                enabled = isClickEnable,
            ) {

                onClick()

            },
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            Modifier
                .padding(0.5.dp)
                .fillMaxSize()
                .border(
                    border = BorderStroke(
                        if (hasBorder) 2.dp else 1.dp,
                        borderColor
                    ),
                    shape = scaffoldShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // El contenido va dentro del borde; el overlay exterior se dibuja encima de todo
            FixedFontScaleProvider {
                // innerOverlay follows content, so it draws over it while staying inside the
                // border.
                content()
                innerOverlay()
            }
        }
        overlay()
    }
}

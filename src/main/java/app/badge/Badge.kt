/*
 * Draws a small pill-shaped label: a Box filled with the theme's accent colour holds centred,
 * semi-bold 11sp text in the matching on-accent colour.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ThemeAccessor

@Composable
fun Badge(modifier: Modifier = Modifier, text: String) {
    // RoundedCornerShape(50) rounds each corner by half the size, which makes the ends fully
    // round. The 18dp minimum width keeps a one-character label from collapsing narrower than
    // that, and longer text widens it.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 18.dp)
            .background(
                color = ThemeAccessor.colors.palette.accent,
                shape = RoundedCornerShape(50)
            )
    ) {
        // With a 15sp line height plus 1dp above and below, the badge is about 17dp tall at
        // default font scale.
        Text(
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 1.dp,
                    end = 4.dp,
                    bottom = 1.dp
                )
                .align(Alignment.Center),
            text = text,
            color = ThemeAccessor.colors.palette.onAccent,
            fontSize = 11.sp,
            lineHeight = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily()
        )
    }
}

/*
 * Draws a short text label as a fully rounded pill, with an accent background and accent text
 * color and 6dp of padding on each side.
 */
package app.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.theme.primaryFontFamily
import ui.container.ContentContainer

@Composable
fun PromoTag(text: String, modifier: Modifier = Modifier, raised: Boolean = false) {
    ContentContainer {
        Box (modifier = modifier
            .background(ThemeAccessor.colors.accent.background, RoundedCornerShape(32.dp))
            .padding(horizontal = 6.dp)
        ) {
            // The text is nudged up 1dp, or 3dp when raised is true; line height equals the 24sp
            // font size so the pill hugs a single line.
            Text(modifier = Modifier.offset(y = if (raised) (-3).dp else (-1).dp), text = text, color = ThemeAccessor.colors.accent.text, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = primaryFontFamily, letterSpacing = 0.sp, lineHeight = 24.sp)
        }
    }
}

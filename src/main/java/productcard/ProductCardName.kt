/*
 * Composable that draws a product name as bold 13sp text, using the caller's modifier and
 * ActionHandler's font.
 */
package productcard

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.ActionHandler

@Composable
fun ProductCardName(
    modifier: Modifier = Modifier,
    name: String
) {
    Text(
        text = name,
        modifier = modifier,
        color = Color.Unspecified,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ActionHandler.fontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 15.sp,
        overflow = TextOverflow.Ellipsis,
    )
}

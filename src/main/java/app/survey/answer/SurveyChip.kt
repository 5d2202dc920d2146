/*
 * Draws a tappable rounded label whose fill, border and text colours switch between accent and
 * surface theme colours according to the selected flag. Selection comes only from the caller. A
 * tap just invokes onClick and toggles nothing locally, so the look changes only when the caller
 * passes a new selected value.
 */
package app.survey.answer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun SurveyChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // One shape object serves both clip and Surface, so the click ripple is cut to the same
    // rounded corners as the drawn background and border.
    val shape = RoundedCornerShape(8.dp)
    // A selected chip's border uses the same accent as its fill and blends in; an unselected chip
    // gets a separate border colour around the surface fill.
    Surface(
        modifier = Modifier
            .clip(shape)
            .clickable(
                onClick = onClick
            ),
        shape = shape,
        color = if (selected)
            ThemeAccessor.getColors().palette.accent
        else
            ThemeAccessor.getColors().palette.surface,
        border = BorderStroke(
            width = 1.dp,
            color = if (selected)
                ThemeAccessor.getColors().palette.accent
            else
                ThemeAccessor.getColors().palette.border
        )
    ) {
        // defaultMinSize comes before padding, so the 42 by 40 dp minimum includes the 8 and 4 dp
        // padding, and even a one-word label gets at least that tap area.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 42.dp, minHeight = 40.dp)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            // The text colour pairs with the fill chosen above, onAccent on accent and onSurface
            // on surface, so the label keeps contrast in both states.
            Text(
                text = text,
                color = if (selected)
                    ThemeAccessor.getColors().palette.onAccent
                else
                    ThemeAccessor.getColors().palette.onSurface,
                style = ThemeAccessor.getTypography().body
            )
        }
    }
}

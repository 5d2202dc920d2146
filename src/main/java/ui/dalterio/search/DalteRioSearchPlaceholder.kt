/*
 * Draws a full-width column with an image centred above a centred line of text, used for the start
 * and not-found states of the search screen. isError only switches the text colour between the
 * theme's error colour and its secondary text colour.
 */
package ui.dalterio.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun DalteRioSearchPlaceholder(image: Painter, text: String, isError: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so screen readers skip the image and only the text carries
        // the message.
        Image(
            painter = image,
            contentDescription = null,
        )

        // Fixed 36dp gap between the image and the text.
        Spacer(modifier = Modifier.height(36.dp))
        Text(
            text = text,
            style = ThemeAccessor.typography.body,
            color =
            if (isError) {
                ThemeAccessor.colors.error.main
            } else {
                ThemeAccessor.colors.textSecondary
            },
            textAlign = TextAlign.Center,
        )
    }
}

/*
 * Shows one section as a tappable card with rounded corners: an image loaded from the section's
 * imageUrl, with the section's name drawn over the top-left corner of that image. A tap anywhere
 * on the card passes the same model back through onClick.
 */
package app.garleren.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import app.theme.ThemeAccessor
import coil.compose.AsyncImage

@Composable
fun AvocadoSectionCard(model: AvocadoSection, onClick: (AvocadoSection) -> Unit){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable { onClick.invoke(model) },
        contentAlignment = Alignment.TopStart
    ) {
        // The fixed 108dp height with Crop gives every card the same image height whatever the
        // source's aspect ratio.
        AsyncImage(
            model = model.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(108.dp),
            contentScale = ContentScale.Crop
        )

        // As the later child of the Box, the name is drawn on top of the image.
        Text(
            text = model.name,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
            color = ThemeAccessor.getColors().text,
            style = ThemeAccessor.getTypography().title
        )
    }
}

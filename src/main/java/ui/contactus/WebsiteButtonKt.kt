/*
 * Draws a 72 dp tall, full-width card for a web portal, with its icon centred above its name, and
 * reports taps through onClick. A single rounded shape is used both to fill the background and to
 * clip the content, so the two outlines match.
 */
package ui.contactus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import app.theme.ThemeAccessor
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.WebPortal
import ui.modifier.appClickable

/**
 * Shared by the background and the clip of every WebsiteButton, so the painted card and the
 * clipped area have the same 8 dp corners.
 */
private val shape = RoundedCornerShape(8.dp)

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun WebsiteButton(
    modifier: Modifier = Modifier,
    website: WebPortal,
    onClick: () -> Unit,
) {
    // The background is painted with the shape, then clip is applied ahead of appClickable, so
    // anything drawn after it stays within the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(ThemeAccessor.colors.card, shape)
            .clip(shape)
            .appClickable(onClick = { onClick() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 24 dp icon slot is always composed and shows the website placeholder drawable while
        // the image loads.
        AppAsyncImage(
            model = website.imageUrl,
            modifier = Modifier.size(24.dp),
            placeholder = placeholder(R.drawable.website_placeholder),
        )
        // The gap above the name depends on the URL. An empty imageUrl gives 0 dp, placing the
        // name right under the icon slot, while any non-empty URL gives 8 dp.
        Text(
            text = website.name,
            modifier = Modifier.padding(top = if (website.imageUrl.isNotEmpty()) 8.dp else 0.dp),
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.button,
        )
    }
}

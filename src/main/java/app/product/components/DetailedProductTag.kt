/*
 * Draws a product tag as one horizontal row: an optional coloured line on each side, a one-line
 * bold label and an optional small icon loaded from a URL. Colours arrive as strings and go
 * through parseColor; whenever that yields null, the bright theme palette colour is used instead.
 * Nothing is drawn when both the text and the icon URL are empty. The file-level opt-in covers the
 * experimental Glide Compose API.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.Tag
import app.image.AppAsyncImage
import app.theme.Theme
import app.theme.appFontFamily
import ui.util.parseColor

@Composable
fun DetailedProductTag(
    tag: Tag,
    modifier: Modifier = Modifier,
) {
    // A tag with neither text nor icon emits no Row at all, so it takes no space. A tag with only
    // an icon still emits the Text, just with an empty string.
    if (tag.tagText.isEmpty() && tag.iconUrl.isEmpty()) return

    // For a bordered tag, a border colour that does not parse falls back to the bright palette
    // colour. The same value paints both side lines.
    val borderColor = if (tag.border) parseColor(tag.borderColor) ?: Theme.colors.palette.bright else Theme.colors.divider
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Lines on both sides of the tag are only drawn for bordered tags
        if (tag.border) {
            // Both side lines carry weight 1f, so the Row first measures the label and icon and
            // then splits the leftover width equally between the lines, which centres the label.
            Box(
                Modifier
                    .weight(1f)
                    .height(2.dp)
                    .background(borderColor),
            )
        }
        // The line height equals the 16sp font size, with centre alignment and no trimming, so the
        // single line sits vertically centred against the 2dp lines. Longer text is cut with an
        // ellipsis.
        Text(
            text = tag.tagText,
            color = parseColor(tag.textColor) ?: Theme.colors.palette.bright,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                TextStyle(
                    lineHeightStyle =
                        LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None,
                        ),
                ),
        )
        // The icon is 12dp and has no placeholder or transition, so nothing occupies its slot
        // until the image loads.
        if (tag.iconUrl.isNotEmpty()) {
            AppAsyncImage(
                model = tag.iconUrl,
                modifier = Modifier.size(12.dp),
                imageTransitionSpec = null,
                placeholder = null,
            )
        }
        if (tag.border) {
            // Unlike the left line, this right line also requests a 50dp minimum width.
            Box(
                Modifier
                    .weight(1f)
                    .height(2.dp)
                    .widthIn(min = 50.dp)
                    .background(borderColor),
            )
        }
    }
}

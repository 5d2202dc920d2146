/*
 * Shows a promo-code gift as a fixed 91dp card. A cropped background picture fills the card, and a
 * row is laid over it with the gift's title and description on the left and a square gift
 * thumbnail on the right. All content comes from one PromoCodeGift: backgroundUrl, imageUrl, title
 * and description. Images are loaded through AppAsyncImage, and only the thumbnail is given a
 * placeholder drawable.
 */
package checkout.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.cart.PromoCodeGift

/**
 * The opt-in is required because the thumbnail's placeholder(...) helper comes from Glide's
 * experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun renderPromoCodeGift(modifier: Modifier = Modifier, gift: PromoCodeGift) {
    // The card color sits under the image and shows while it loads or when it has nothing to show,
    // since it shows nothing while loading or on failure. The clip keeps the cropped image inside the 8dp
    // corners.
    Box(
        modifier
            .background(ThemeAccessor.colors.cardBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .height(91.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background is drawn first, so the row below is painted over it. Crop fills the whole
        // card and cuts off the overflow on whichever side is too long.
        AppAsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = gift.backgroundUrl,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            imageTransitionSpec = null,
            placeholder = null,
        )
        // The 16dp padding leaves 91 − 2×16 = 59dp of height for the row's content, which fixes
        // the thumbnail size below.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The weight gives the text column whatever width remains after the thumbnail and the
            // 16dp gap. Long text is then ellipsized rather than pushing the thumbnail off the
            // card.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The one-line title and the two-line description below are kept short so the text
                // fits the 59dp of height.
                Text(
                    text = gift.title,
                    style = ThemeAccessor.typography.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = gift.description,
                    style = ThemeAccessor.typography.description,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // fillMaxHeight with aspectRatio(1f) makes a 59dp × 59dp square. The border and
            // background are drawn first, and the clip keeps the loaded picture inside the same
            // 4dp corners.
            AppAsyncImage(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .border(BorderStroke(1.dp, ThemeAccessor.colors.surface.stroke), RoundedCornerShape(4.dp))
                    .background(ThemeAccessor.colors.surface.fill, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp)),
                model = gift.imageUrl,
                contentDescription = null,
                placeholder = placeholder(R.drawable.gift_image_placeholder),
            )
        }
    }
}

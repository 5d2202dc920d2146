/*
 * Draws a product photo loaded asynchronously into a light gray box with 8 dp rounded corners,
 * with an optional eco icon stacked above the rating in the bottom start corner. The same drawable
 * is used for the placeholder and for the image transition until loading finishes.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import app.theme.ThemeAccessor

@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showEcoTag: Boolean,
    rating: Float?,
    ) {
    // Background comes before clip and uses the same shape, so the gray fill shows while loading
    // or behind transparent pixels, and clipping keeps the image inside the rounded corners.
    Box(
        modifier = modifier
            .background(Color.LightGray, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
    ) {
        AppAsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = imageUrl,
            contentDescription = null,
            imageTransitionSpec = placeholder(R.drawable.dummy_for_preview),
            placeholder = placeholder(R.drawable.dummy_for_preview),
        )

        // Column puts the eco icon above Rating; a null rating is passed to Rating as is.
        Column(
            modifier = Modifier.align(Alignment.BottomStart),
        ) {
            if (showEcoTag) {
                Icon(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(12.dp),
                    painter = painterResource(R.drawable.ecogood),
                    contentDescription = null,
                    tint = ThemeAccessor.colors.iconTint,
                    )
                // The spacer appears only after the icon, so without the eco tag Rating sits
                // directly at the bottom edge.
                Spacer(modifier = Modifier.height(2.dp))
            }

            Rating(rating = rating,)
        }
    }
}

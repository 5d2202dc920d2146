/*
 * Shows a full-width, clickable network image. Its box starts at a fixed placeholder height and
 * switches to the image's own aspect ratio once the image loads. The image disappears entirely if
 * loading fails. Load callbacks write into state keyed on the URL, so a new URL resets both values
 * and the box returns to placeholder height.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package survey2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.image.AppAsyncImage
import androidx.compose.ui.layout.ContentScale
import survey.SurveyComponentSizes

@Composable
fun SurveyInfoImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    expandImage: Boolean,
    onImageClick: () -> Unit,
) {
    // null while loading, false once loading failed, true once loaded
    var isImageLoaded by remember(imageUrl) { mutableStateOf<Boolean?>(null) }
    var aspectRatio by remember(imageUrl) { mutableStateOf<Float?>(null) }

    // Nothing is shown for an image that failed to load
    if (isImageLoaded == false) return

    // For example, a 1200x800 image gives a ratio of 1.5, so a box 300.dp wide becomes 200.dp
    // tall.
    val imageBoxSizeModifier = aspectRatio?.let { ratio ->
        Modifier.aspectRatio(ratio)
    } ?: Modifier.height(SurveyComponentSizes.placeholderHeight)

    AppAsyncImage(
        modifier = modifier
            .fillMaxWidth()
            .then(imageBoxSizeModifier)
            .clickable(onClick = onImageClick),
        model = imageUrl,
        contentScale = ContentScale.FillWidth,
        placeholder = null,
        loadFailed = { _, _, _, _ ->
            isImageLoaded = false
        },
        resourceReady = { resource, _, _, _, _ ->
            val intrinsicWidth = resource.intrinsicWidth
            val intrinsicHeight = resource.intrinsicHeight
            aspectRatio = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                intrinsicWidth.toFloat() / intrinsicHeight
            } else {
                // A drawable that reports a zero or negative intrinsic size leaves the ratio null,
                // and the box keeps the placeholder height.
                null
            }
            isImageLoaded = true
        },
    )
}

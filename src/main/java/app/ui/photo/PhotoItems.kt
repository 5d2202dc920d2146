package app.ui.photo

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import app.theme.ThemeAccessor
import privivo.ReviewPhoto

/** The grid cell that adds a photo: a framed "+" that opens the photo menu. */
@Composable
fun addPhotoItem(onAttachPhotoMenuClick: () -> Unit) {
    Box(
        Modifier.size(96.dp).clip(RoundedCornerShape(8.dp))
            .border(1.dp, ThemeAccessor.colors.scheme.outline, RoundedCornerShape(8.dp))
            .clickable(onClick = onAttachPhotoMenuClick),
        contentAlignment = Alignment.Center,
    ) {
        Text("+", color = ThemeAccessor.colors.scheme.primary)
    }
}

/** An attached photo (the local file, else the remote one); a tap opens its menu. */
@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
fun attachedPhotoItem(photo: ReviewPhoto, index: Int, onPhotoMenuClick: () -> Unit) {
    AppAsyncImage(
        modifier = Modifier.size(96.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onPhotoMenuClick),
        model = photo.localPhoto ?: photo.remotePhoto,
        contentDescription = "photo ${index + 1}",
    )
}

/*
 * Renders one favourite brand as its image only, 104 dp square with 8 dp rounded corners; tapping
 * the image calls onClick, and no other brand field is drawn.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.main2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import ui.modifier.appClickable

@Composable
fun renderFavoriteBrand(item: FavoriteBrand, onClick: () -> Unit) {
    val imageModifier = Modifier.size(104.dp).clip(RoundedCornerShape(8.dp))
    AppAsyncImage(imageModifier.appClickable(onClick = { onClick() }), item.imageUrl)
}

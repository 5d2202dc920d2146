/*
 * Draws a single row of square product thumbnails that ends in a tile showing the total product
 * count. Each size change of the row recomputes how many tiles fit and stores that number in
 * remembered state. Recomposition then shows thumbnails for all but one of those slots, further
 * capped by columns and by the number of previews. Until the first measurement the count is zero,
 * so only the counter tile appears.
 */
package app.dalterio.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import app.theme.ThemeAccessor
import gb.cydatra.pro.utils.onSizeChangedWithLocalDensity

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun ProductsPreviewsRow(
  previews: List<String>,
  columns: Int,
  modifier: Modifier = Modifier
) {
  // Keeps the current pixel density but forces fontScale to 1, so dp sizes stay the same while sp
  // text inside the fixed-size tiles ignores the user's font scaling.
  CompositionLocalProvider(
    LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
  ) {
    val itemSize = remember { 44.dp }
    val spacing = remember { 4.dp }
    // How many items fit into the measured row width
    var fittingCount by remember { mutableIntStateOf(0) }
    Row(
      modifier = modifier
        .height(itemSize)
        .onSizeChangedWithLocalDensity { density, size ->
          var width = with(density) { size.width.toDp() }
          var count = 0
          // The first tile has no gap before it, so it is subtracted on its own; a row narrower
          // than one tile leaves count at 0.
          if (width >= itemSize) {
            width -= itemSize
            count = 1
          }
          // Each further tile costs one tile plus one gap. For a 100dp row: 100-44=56, and 56/48
          // truncates to 1, so fittingCount is 2, which gives one thumbnail plus the counter
          // (44+4+44=92dp).
          fittingCount = count + (width / (itemSize + spacing)).toInt()
        },
      horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
      // One slot stays reserved for the total counter
      val lastVisibleIndex = minOf(columns - 1, fittingCount - 2, previews.lastIndex)
      // When lastVisibleIndex is negative (columns of 0, fewer than two fitting slots, or no
      // previews), the range is empty and only the counter is drawn.
      for (index in 0..lastVisibleIndex) {
        AnimatedContent(targetState = previews[index]) { url ->
          AppAsyncImage(
            modifier = Modifier
              .size(itemSize)
              .clip(RoundedCornerShape(4.dp))
              .border(0.5.dp, ThemeAccessor.colors.stroke.primary, RoundedCornerShape(4.dp))
              .padding(2.dp),
            model = url,
            imageTransitionSpec = null,
            placeholder = placeholder(R.drawable.product_placeholder),
          )
        }
      }
      // The counter tile is always drawn, and it shows previews.size rather than the number of
      // hidden previews.
      Column(
        modifier = Modifier
          .size(itemSize)
          .background(ThemeAccessor.colors.backgroundSecondary, RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = stringResource(R.string.total_products),
          color = ThemeAccessor.colors.textSecondary,
          style = ThemeAccessor.typography.caption,
        )
        Text(
          text = previews.size.toString(),
          color = ThemeAccessor.colors.textPrimary,
          style = ThemeAccessor.typography.bodyBold,
        )
      }
    }
  }
}

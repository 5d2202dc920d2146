/*
 * Shows a product's photos in a horizontally swiping pager with a row of dot indicators, or a
 * placeholder image while the state is loading or has no photos. PhotosPager builds the pager from
 * the state's photo list and sizes it with pageCount. Each page is drawn by pagerPage, which maps
 * the page index back into the list by modulo. The indicator row uses the same modulo, so the wide
 * dot follows the visible photo. With auto-scroll on and more than one photo, an effect keyed on
 * the settled page calls PagerState.autoScroll to advance one page after a pause.
 */
package app.product.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.product.ProductState
import app.image.AppAsyncImage
import ui.modifier.clickable
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import gb.cydatra.pro.domain.model.PhotoWithPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

private val photos = listOf(
  PhotoWithPreview(
    photo = "https://images.shop.example/115169x.jpg",
    preview = "https://images.shop.example/115169x.jpg",
  ),
  PhotoWithPreview(
    photo = "https://images.shop.example/115169_1.jpg",
    preview = "https://images.shop.example/115169_1.jpg",
  ),
  PhotoWithPreview(
    photo = "https://images.shop.example/125519.jpg",
    preview = "https://images.shop.example/125519.jpg",
  ),
  PhotoWithPreview(
    photo = "https://images.shop.example/125519_1.jpg",
    preview = "https://images.shop.example/125519_1.jpg",
  ),
)

@Composable
fun Indicator() {
  Box(
    modifier = Modifier
      .size(6.dp)
      .clip(CircleShape)
      .background(MaterialTheme.colorScheme.outline),
  )
}

/**
 * Twice as wide as Indicator and in the primary colour, so the current position stands out in the
 * dot row.
 */
@Composable
fun SelectedIndicator() {
  Box(
    modifier = Modifier
      .size(12.dp, 6.dp)
      .clip(CircleShape)
      .background(MaterialTheme.colorScheme.primary),
  )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotosPager(
  modifier: Modifier = Modifier,
  state: ProductState.Photos = ProductState.Photos(),
  autoScroll: Boolean = false,
  onClick: (Int) -> Unit = {},
  onImageError: () -> Unit = {},
) {
  val content = state.photos
  // The count is read through a function reference, so the pager picks up a new count when the
  // photo list changes size.
  val pagerState = rememberPagerState(initialPage = 0, pageCount = content::pageCount)
  var autoJob = remember<Job?> { null }
  Box(
    modifier = modifier.fillMaxWidth().height(254.dp),
  ) {
    if (!state.isLoading && content.isNotEmpty()) {
      Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        HorizontalPager(
          state = pagerState,
          modifier = Modifier.fillMaxWidth().weight(1f).clipToBounds(),
        ) { page ->
          pagerPage(content, onClick, onImageError, page)
        }
        Row(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          repeat(content.size) { index ->
            if (index == pagerState.currentPage % content.size) {
              SelectedIndicator()
            } else {
              Indicator()
            }
          }
        }
        if (autoScroll && content.size > 1) {
          // Keyed on the settled page, the effect restarts after every settle, whether by swipe or
          // by auto-scroll. Restarting cancels the previous coroutine, so a manual swipe resets
          // the 5-second wait.
          LaunchedEffect(pagerState.settledPage) {
            autoJob = launch {
              pagerState.autoScroll()
            }
          }
        } else {
          autoJob?.cancel()
          autoJob = null
        }
      }
    } else {
      // The placeholder branch stops any scheduled advance before showing the placeholder
      // drawable.
      autoJob?.cancel()
      autoJob = null
      Image(
        painter = painterResource(R.drawable.photo_placeholder),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().align(Alignment.Center),
      )
    }
  }
}

// A single photo is shown as one page; several photos loop over an unbounded page count.
private fun List<PhotoWithPreview>.pageCount(): Int {
  // Int.MAX_VALUE pages let the user keep swiping forward and wrap through the photos. An empty
  // list gives zero pages, but PhotosPager only shows the pager for a non-empty list.
  return if (size > 1) Int.MAX_VALUE else size
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun pagerPage(
  content: List<PhotoWithPreview>,
  onClick: (Int) -> Unit,
  onImageError: () -> Unit,
  page: Int,
) {
  // The pager page index is mapped to a list position. Page 9 with 4 photos gives 9 % 4 = 1. The
  // click callback receives this list position, not the raw page number.
  val actualPage = page % content.size
  val photo = content[actualPage]
  AppAsyncImage(
    Modifier
      .fillMaxSize()
      .clickable(false) { onClick(actualPage) },
    photo.photo,
    true,
    placeholder = placeholder(R.drawable.photo_placeholder),
    loadFailed = { _, _, _, _ -> onImageError() },
    resourceReady = { _, _, _, _, _ -> },
  )
}

/**
 * Waits 5 seconds, then moves forward one page with a 500 ms linear animation. It jumps to page 0
 * without animation only when the next page would be past the last one. With an Int.MAX_VALUE page
 * count, that means only after page Int.MAX_VALUE - 1.
 */
private suspend fun PagerState.autoScroll() {
  delay(5000)
  val nextPage = currentPage + 1
  if (nextPage < pageCount) {
    animateScrollToPage(nextPage, animationSpec = tween(durationMillis = 500, easing = LinearEasing))
  } else {
    scrollToPage(0)
  }
}

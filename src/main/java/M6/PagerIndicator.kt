package M6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Row of page dots in which the dot for the current page is drawn wider.
 *
 * @param pageCount total page count; the current page is taken modulo this count
 * @param pagerState pager whose current page is highlighted
 * @param modifier modifier for the row
 */
@Composable
fun PagerIndicator(
  pageCount: Int,
  pagerState: PagerState,
  modifier: Modifier = Modifier,
) {
  // The 1..pageCount range only drives iteration; the zero-based index is compared with the page
  // modulo pageCount, so page 7 of 5 highlights index 2. A pageCount of zero or less leaves the
  // row empty and the modulo never runs.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    (1..pageCount).forEachIndexed { index, _ ->
      if (index == pagerState.currentPage % pageCount) {
        SelectedIndicator()
      } else {
        Indicator()
      }
    }
  }
}

@Composable
private fun Indicator() {
  // A 6 dp square clipped to a circle draws a round dot.
  Spacer(
    modifier = Modifier
      .size(6.dp)
      .clip(CircleShape)
      .background(ThemeAccessor.colors.indicatorInactive),
  )
}

@Composable
private fun SelectedIndicator() {
  // 12 by 6 dp clipped to CircleShape draws a pill twice as wide as an inactive dot.
  Spacer(
    modifier = Modifier
      .size(
        width = 12.dp,
        height = 6.dp,
      )
      .clip(CircleShape)
      .background(ThemeAccessor.colors.indicatorActive),
  )
}

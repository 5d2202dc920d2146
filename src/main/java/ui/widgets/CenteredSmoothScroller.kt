/*
 * Smooth scroller that moves the target view so its center lines up with the center of the visible
 * box, ignoring snapPreference.
 */
package ui.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteredSmoothScroller(context: Context) : LinearSmoothScroller(context) {
  override fun calculateDtToFit(
      viewStart: Int,
      viewEnd: Int,
      boxStart: Int,
      boxEnd: Int,
      snapPreference: Int
  ): Int {
    // Example: box 0..100 and view 200..240 give 50 - 220 = -170.
    val center = (boxStart + (boxEnd - boxStart) / 2) -
        (viewStart + (viewEnd - viewStart) / 2)
    return center
  }
}

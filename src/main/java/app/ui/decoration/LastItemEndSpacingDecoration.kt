/*
 * Adds a right-side gap of spacing pixels, used as given with no dp conversion, to every item
 * except the last, whose right offset is set to zero.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemEndSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Zero or negative spacing leaves the offsets as the base class set them.
        if (spacing <= 0) return

        parent.adapter?.itemCount?.run {
            if (this > 0) {
                if (parent.getChildLayoutPosition(view) == this - 1) {
                    outRect.right = 0
                } else outRect.right = spacing
            }
        }
    }
}

/*
 * getItemOffsets reserves the divider's intrinsic height below each qualifying item, and onDraw
 * paints the divider into that same space. Both ask hasDividerBelow, so the reserved gap and the
 * drawn line always agree.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every item of a vertical list but the last, across the list's padded
 * width. A null drawable draws nothing.
 */
class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * With itemCount 5, positions 0 to 3 get a divider and 4 does not. A view with no adapter
     * position gets none.
     */
    private fun hasDividerBelow(position: Int, state: RecyclerView.State) =
        position != RecyclerView.NO_POSITION && position < state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A null divider also reserves no space, so items sit flush.
        val drawable = divider ?: return
        if (hasDividerBelow(parent.getChildAdapterPosition(view), state)) outRect.bottom = drawable.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Only the children currently attached to the RecyclerView are visited.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerBelow(parent.getChildAdapterPosition(child), state)) continue
            // The line starts below the child's bottom margin, so it lands in the offset reserved
            // for it and not over the margin.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}

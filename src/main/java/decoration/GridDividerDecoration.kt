/*
 * Spaces and draws grid dividers in two passes. getItemOffsets reserves room for each cell from
 * the drawables' intrinsic sizes, and onDraw paints the drawables into that room for every visible
 * child. Both passes use the same column test on the adapter position.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers of a grid of [spanCount] columns: [verticalDivider] at the right of each cell but the
 * row's last, [horizontalDivider] under each cell.
 */
class GridDividerDecoration(
    private val verticalDivider: Drawable?,
    private val horizontalDivider: Drawable?,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // position % spanCount gives the column. With spanCount 3, positions 2, 5 and 8 end their
        // rows and get no right gap. A null drawable gives 0, and maxOf turns a negative intrinsic
        // size into 0.
        val right = if (position % spanCount != spanCount - 1) verticalDivider?.intrinsicWidth ?: 0 else 0
        outRect.set(0, 0, maxOf(right, 0), maxOf(horizontalDivider?.intrinsicHeight ?: 0, 0))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            horizontalDivider?.let {
                it.setBounds(child.left, child.bottom, child.right, child.bottom + maxOf(it.intrinsicHeight, 1))
                it.draw(canvas)
            }
            if (position % spanCount != spanCount - 1) verticalDivider?.let {
                it.setBounds(child.right, child.top, child.right + maxOf(it.intrinsicWidth, 1), child.bottom)
                it.draw(canvas)
            }
        }
    }
}

/*
 * Reserves space on the right of every item except those in the last column for the vertical
 * divider, and under every item for the horizontal one. onDraw then paints both dividers at the
 * child's edges. An item's column is taken as position % spanCount, so each item is treated as
 * filling one span in adapter order.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers of a grid of spanCount columns: the
 * vertical one between the columns, the horizontal one under each row.
 */
class GridDividerDecoration(
    private val verticalDivider: Drawable?,
    private val horizontalDivider: Drawable?,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With spanCount 3, positions 2, 5 and 8 are in the last column and get no right offset.
        val lastColumn = position % spanCount == spanCount - 1
        // A null divider contributes 0 on its side, so the other side's offset still applies.
        outRect.set(0, 0, if (lastColumn) 0 else verticalDivider?.intrinsicWidth ?: 0, horizontalDivider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            horizontalDivider?.let {
                // A horizontal line is drawn under every child, the last row included, matching
                // the bottom offset reserved for all items.
                it.setBounds(child.left, child.bottom, child.right, child.bottom + it.intrinsicHeight)
                it.draw(canvas)
            }
            // The vertical line is skipped for last-column children, since getItemOffsets gave
            // them no right space.
            if (position % spanCount != spanCount - 1) verticalDivider?.let {
                // The line runs down the child's full height, just right of it, inside the
                // intrinsic-width gap.
                it.setBounds(child.right, child.top, child.right + it.intrinsicWidth, child.bottom)
                it.draw(canvas)
            }
        }
    }
}

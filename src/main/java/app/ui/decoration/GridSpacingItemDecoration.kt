/*
 * Spaces grid cells by mapping each adapter position to a column and row from the span count,
 * giving outer columns full spacing on their outer side and half toward neighbours, and every row
 * half spacing above and below. Spans come from a GridLayoutManager; any other layout manager
 * counts as one span, and items whose span equals the span count get no offsets at all.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridSpacingItemDecoration constructor(
    context: Context,
    dp: Int = 16,
    private val includeEdge: Boolean = false
): RecyclerView.ItemDecoration() {

    private val spacing: Int

    init {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
        spacing = px.toInt()
    }

    private fun getSpanSize(
        layoutManager: RecyclerView.LayoutManager?,
        itemPosition: Int
    ) = if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup.getSpanSize(itemPosition)
        } else 1

    private fun toGridPosition(
        position: Int,
        columnCount: Int
    ): Point {

        // Each position counts as one cell: position 7 with 3 columns gives x = 1, y = 2.
        val x = position % columnCount
        val y = position / columnCount

        return Point(x, y)
    }

    private fun getSpanCount(layoutManager: RecyclerView.LayoutManager?) =
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else 1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // With includeEdge the position is shifted down by one before the grid mapping, so adapter
        // position 4 in three columns lands in column 0, row 1.
        val index = if (includeEdge) 1 else 0
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent.layoutManager)
        val spanSize = getSpanSize(parent.layoutManager, itemPosition)
        // Based on the currently attached children: 7 children over 3 spans gives ceil(2.33) = 3.
        val rowCount = ceil(parent.childCount.toDouble() / spanCount).toInt()

        // Full-span items return with outRect untouched; for non-grid layouts span count and span
        // size are both 1, so nothing is ever added.
        if (spanCount == spanSize) return

        val position = toGridPosition(itemPosition - index, spanCount)
        val template = spacing / 2


        when (position.x) {
            0 -> {
                outRect.left = spacing
                outRect.right = template
            }
            spanCount - 1 -> {
                outRect.left = template
                outRect.right = spacing
            }
            else -> {
                outRect.left = template
                outRect.right = template
            }
        }

        when (position.y) {
            0 -> {
                outRect.top = spacing / 2
                outRect.bottom = template
            }
            rowCount - 1 -> {
                outRect.top = template
                outRect.bottom = spacing / 2
            }
            else -> {
                outRect.bottom = template
                outRect.top = template
            }
        }
    }
}

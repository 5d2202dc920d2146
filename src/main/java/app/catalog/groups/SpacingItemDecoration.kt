/*
 * Adds horizontal gaps between RecyclerView items, converting the dp spacing to pixels once at
 * construction. The outer edges get spacing only when includeEdge is true.
 */
package app.catalog.groups

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    context: Context,
    spacingDp: Int = 16,
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    private val spacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        spacingDp.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        when {
            position == 0 -> {
                outRect.left = if (includeEdge) spacing else 0
                outRect.right = spacing
            }

            // The check position > 0 keeps a single item on the first branch. For example, with
            // three items and includeEdge false, the right offsets are spacing, spacing, 0, and
            // every left offset is 0. A position of -1 from getChildAdapterPosition falls to the
            // else branch.
            position > 0 && position == state.itemCount - 1 -> {
                outRect.left = 0
                outRect.right = if (includeEdge) spacing else 0
            }

            else -> {
                outRect.left = 0
                outRect.right = spacing
            }
        }
    }
}

/*
 * Separates vertical list items by putting the full spacing below each item, while includeEdge
 * decides whether the first item gets spacing above and the last item spacing below.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListEdgeSpacingDecoration constructor(
    context: Context,
    dp: Int = 16,
    private val includeEdge: Boolean = true
): RecyclerView.ItemDecoration() {

    private val spacing: Int

    init {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
        spacing = px.toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        when {
            itemPosition == 0 -> {
                outRect.top = if (includeEdge) { spacing } else { 0 }
                outRect.bottom = spacing
            }
            // A one-item list never reaches here, so its bottom keeps full spacing even when
            // includeEdge is false; with includeEdge false the last item gets no bottom gap.
            itemPosition > 0 && itemPosition == state.itemCount - 1 -> {
                outRect.top = 0
                outRect.bottom = if (includeEdge) { spacing } else { 0 }
            }
            else -> {
                outRect.top = 0
                outRect.bottom = spacing
            }
        }
    }
}

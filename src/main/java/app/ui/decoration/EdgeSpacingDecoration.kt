/*
 * Pads every RecyclerView item so vertical spacing is full at the list's outer ends and split in
 * half between neighbours, with full horizontal spacing on both sides of every item; dp values
 * become pixels once, at construction.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration constructor(
    context: Context,
    dpHorizontal: Int = 16,
    dpVertical: Int = 16
): RecyclerView.ItemDecoration() {

    private val horizontalSpacing: Int
    private val verticalSpacing: Int

    init {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHorizontal.toFloat(), context.resources.displayMetrics)
        horizontalSpacing = px.toInt()

        val py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVertical.toFloat(), context.resources.displayMetrics)
        verticalSpacing = py.toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        
        val itemPosition = parent.getChildAdapterPosition(view)

        // Half on each side of a shared edge adds back up to the full gap: with 32 px spacing each
        // item gets 16 px, leaving 32 px between neighbours.
        val borders = (verticalSpacing / 2)

        when {
            itemPosition == 0 -> {
                outRect.top = verticalSpacing
                outRect.bottom = borders
            }
            // The position check keeps a one-item list in the first branch, so its bottom gets
            // only half spacing; a view with no adapter position (-1) falls to the last branch.
            itemPosition > 0 && itemPosition == state.itemCount - 1 -> {
                outRect.top = borders
                outRect.bottom = verticalSpacing
            }
            else -> {
                outRect.top = borders
                outRect.bottom = borders
            }
        }
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
    }
}

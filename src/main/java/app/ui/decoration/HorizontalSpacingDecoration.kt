/*
 * Spaces a horizontal list: the first item gets full spacing on its left, the last full spacing on
 * its right, and every shared edge a quarter on each side, so neighbours sit half the spacing
 * apart.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration constructor(
    context: Context,
    dp: Int = 16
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

        // With 16 dp at density 3 this gives 48 px spacing, 12 px borders and a 24 px gap between
        // neighbours; a single item takes the first branch.
        val borders = (spacing / 4)

        when {
            itemPosition == 0 -> {
                outRect.left = spacing
                outRect.right = borders
            }
            itemPosition > 0 && itemPosition == state.itemCount - 1 -> {
                outRect.left = borders
                outRect.right = spacing
            }
            else -> {
                outRect.left = borders
                outRect.right = borders
            }
        }
    }
}

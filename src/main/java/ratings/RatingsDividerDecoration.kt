/*
 * Draws the given drawable as a horizontal divider under every visible row, spanning the list's
 * width inside its padding.
 */
package ratings

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class RatingsDividerDecoration (context: Context, resId: Int) :
    RecyclerView.ItemDecoration() {

    private var divider = ContextCompat.getDrawable(context, resId)
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the bottom margin: a row ending at 200 with margin 8 and a
            // 2-pixel drawable gets bounds 208 to 210, and a missing drawable draws nothing.
            val top = child.bottom + params.bottomMargin
            val bottom = divider?.let { top + it.intrinsicHeight } ?: 0
            divider?.let {
                it.setBounds(left, top, right, bottom)
                it.draw(c)
            }
        }
    }
}

package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.dpToPx

/** The gap between the cards of a row list (the old main tab's product and brand rows): 8dp before each card but the first. */
class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = 8.dpToPx(context.resources)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}

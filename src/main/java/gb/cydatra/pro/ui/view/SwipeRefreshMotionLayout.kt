/*
 * MotionLayout that lets a RecyclerView inside a SwipeRefreshLayout scroll back toward its top
 * before the motion transition takes any of that nested scroll.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshMotionLayout : MotionLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // With interaction off, super is never called, so nothing is consumed and the transition
        // stays still.
        if(isInteractionEnabled) {
            if (target is SwipeRefreshLayout) {
                // Only the first child of the refresh layout is checked.
                val child = target.getChildAt(0)
                if (child is RecyclerView) {
                    val canScroll = child.canScrollVertically(-1)
                    // dy < 0 scrolls toward the top; while the list can still go up it gets the
                    // whole delta, and once at its top the transition takes it.
                    if (dy < 0 && canScroll) {
                        // Do not consume the scroll message
                    } else {
                        super.onNestedPreScroll(target, dx, dy, consumed, type)
                    }
                } else {
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                }
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        }
    }
}

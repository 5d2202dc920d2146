/*
 * Runs the dismiss action once at the start of a drag. The flag clears only when scrolling returns
 * to idle, so a drag that settles and resumes without idling does not fire again.
 */
package gb.cydatra.pro.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollDismissListener(private val dismissAction: () -> Unit) : RecyclerView.OnScrollListener() {

    private var hasDismissed = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (!hasDismissed) {
                    dismissAction.invoke()
                    hasDismissed = true
                }
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                hasDismissed = false
            }
        }
    }
}

/*
 * Lays out items as LinearLayoutManager does, but tells RecyclerView it can't run predictive item
 * animations, so those are skipped.
 */
package gb.cydatra.pro.utils.fastadapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A LinearLayoutManager without predictive item animations. */
class NpaLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun supportsPredictiveItemAnimations() = false
}

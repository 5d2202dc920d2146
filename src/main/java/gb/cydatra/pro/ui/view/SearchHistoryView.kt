/*
 * Shows the search history list on a white background and forwards its events outward. Item and
 * delete taps from the adapter, clear button taps and scroll-triggered keyboard dismissal each
 * invoke a nullable callback property. setItems hands a new list to the adapter and can request a
 * jump to the top.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import gb.cydatra.pro.databinding.ViewSearchHistoryBinding
import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.utils.KeyboardDismissScrollListener
import search.SearchHistoryAdapter

class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = ViewSearchHistoryBinding.inflate(LayoutInflater.from(this.context), this)
    /**
     * The lambdas read the callback properties when invoked, so listeners assigned after
     * construction still receive clicks.
     */
    private val adapter = SearchHistoryAdapter(
        onItemClick = { onItemClicked?.invoke(it) },
        onDeleteClick = { onDeleteItemClicked?.invoke(it) }
    )

    var onItemClicked: ((SearchItem) -> Unit)? = null
    var onDeleteItemClicked: ((SearchItem) -> Unit)? = null
    var onClearClicked: (() -> Unit)? = null
    var onDismissKeyboard: (() -> Unit)? = null

    init {
        binding.rvHistory.adapter = adapter
        binding.rvHistory.addOnScrollListener(KeyboardDismissScrollListener { onDismissKeyboard?.invoke() })
        binding.btnClear.setOnClickListener { onClearClicked?.invoke() }
        setBackgroundColor(Color.WHITE)
    }

    fun setItems(items: List<SearchItem>, scrollToTop: Boolean) {
        // The scroll is passed as the adapter's completion callback rather than run at once, so it
        // happens when the adapter invokes it.
        adapter.submitItems(items) { scrollToTopIfNeeded(scrollToTop) }
    }

    private fun scrollToTopIfNeeded(scrollToTop: Boolean) {
        if (scrollToTop) {
            binding.rvHistory.scrollToPosition(0)
        }
    }
}

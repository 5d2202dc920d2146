/*
 * Custom white layout that lists SearchItem entries and passes user actions outward through
 * nullable callback properties. Item clicks, delete clicks, list scrolling and clear taps each
 * call their callback only when one is set, so a host may assign callbacks after construction.
 * Callers push new data through showItems.
 */
package gb.cydatra.pro.ui.screen.search.searchhistory

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import gb.cydatra.pro.databinding.ViewSearchHistoryBinding
import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.utils.ScrollDismissListener
import app.search2.SearchAdapter

class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSearchHistoryBinding.inflate(LayoutInflater.from(context), this)
    var onItemClicked: ((SearchItem) -> Unit)? = null
    var onDeleteItemClicked: ((SearchItem) -> Unit)? = null
    var onClearClicked: (() -> Unit)? = null
    var onDismissKeyboard: (() -> Unit)? = null

    /**
     * The lambdas read the properties at click time, so callbacks assigned later still take
     * effect.
     */
    private val adapter = SearchAdapter(
        onItemClick = { onItemClicked?.invoke(it) },
        onDeleteItemClick = { onDeleteItemClicked?.invoke(it) }
    )

    init {
        binding.historyList.adapter = adapter
        binding.historyList.addOnScrollListener(ScrollDismissListener {
            onDismissKeyboard?.invoke()
        })
        binding.clearText.setOnClickListener { onClearClicked?.invoke() }
        setBackgroundColor(Color.WHITE)
    }

    fun showItems(items: List<SearchItem>, shouldScroll: Boolean) {
        // Scrolling runs in the commit callback, after the new list is applied, so position 0 is
        // the new first item.
        adapter.submitList(items) {
            if (shouldScroll) {
                binding.historyList.scrollToPosition(0)
            }
        }
    }
}

/*
 * Shows search suggestions in a list and passes user actions to callback properties that the host
 * sets. setData and scrollToTop post their work to the view's message queue, so it runs later on
 * the UI thread in call order. Once the adapter's submit callback runs, onItemsSubmitted fires.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ViewSuggestsBinding
import gb.cydatra.pro.ui.model.search.SuggestUiModel
import gb.cydatra.pro.utils.KeyboardScrollListener
import tracing.Tracer

class SuggestsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSuggestsBinding.inflate(LayoutInflater.from(context), this)

    var onProductClicked: ((SuggestUiModel.Product) -> Unit)? = null
    var onRelatedQueryClick: ((String) -> Unit)? = null
    var onItemsSubmitted: (() -> Unit)? = null
    var onDismissKeyboard: (() -> Unit)? = null

    init {
        binding.productsList.itemAnimator = null
        // The adapter lambdas read the callback properties at click time, so callbacks assigned
        // after construction still apply, and a null callback makes the click do nothing.
        binding.productsList.adapter = SuggestsAdapter(
            onProductClicked = { onProductClicked?.invoke(it) },
            onCategoryClicked = { onRelatedQueryClick?.invoke(it) },
        )
        binding.productsList.addOnScrollListener(
            KeyboardScrollListener { onDismissKeyboard?.invoke() }
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun scrollToTop() {
        Tracer.log("SuggestsView.scrollToTop")
        // Posting makes the scroll wait until earlier queued work, such as a pending setData, has
        // run.
        post(::scrollListToTop)
    }

    fun setData(items: List<SuggestUiModel>) {
        Tracer.log("SuggestsView.setData")
        post {
            applyItems(items)
        }
    }

    private fun scrollListToTop() = with(binding) {
        productsList.scrollToPosition(0)
    }

    private fun applyItems(items: List<SuggestUiModel>) = with(binding) {
        (productsList.adapter as SuggestsAdapter).submit(items) {
            onItemsSubmitted?.invoke()
        }
    }
}

/*
 * Vertical, centred LinearLayout that inflates the catalog error layout into itself and forwards
 * taps on its retry button to an action supplied by the caller.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import gb.cydatra.pro.databinding.ViewErrorCatalogBinding

class CatalogErrorView : LinearLayout {
    /**
     * Property initialisers run after the superclass constructor, so context is already set here.
     */
    private val binding = ViewErrorCatalogBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Each call replaces the previous action, since a view holds one click listener.
     */
    fun setOnRetryClickListener(action: () -> Unit) =
        binding.retryButton.setOnClickListener { action() }
}

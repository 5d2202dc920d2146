/*
 * Shows catalog sync progress as a localized label followed by the percentage; assigning progress
 * rewrites the text at once.
 */
package gb.cydatra.pro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import gb.cydatra.pro.databinding.ViewCatalogSyncBinding
import app.res.ResourceIds

class CatalogSyncView : ConstraintLayout {
    private val binding = ViewCatalogSyncBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Shown as given with no clamping: 42 gives the label, a space, 42, a space and %.
     */
    var progress: Int = 0
        set(value) {
            field = value
            updateText()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * Runs after binding is inflated, as init follows that declaration, so the view starts at 0 %.
     */
    init {
        updateText()
    }

    private fun updateText() {
        binding.syncText.text = "${context.getString(ResourceIds.catalogSyncProgress)} $progress %"
    }
}

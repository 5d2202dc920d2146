/*
 * Shows favorite brands with a "more" link. Brand clicks, with their position, and the link click
 * go to callbacks that the host sets. setData hands the list straight to the adapter.
 */
package gb.cydatra.pro.ui.view.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import decoration.SpacingDecoration
import gb.cydatra.pro.databinding.ViewBrandsMainBinding
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand
import adapters.BrandsAdapter

class BrandsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBrandsMainBinding.inflate(LayoutInflater.from(this.context), this)

    var onBrandClick: ((FavoriteBrand, Int) -> Unit)? = null
    var onAllClicked: (() -> Unit)? = null

    /**
     * The adapter is lazy, but init reads it at once, so it is built during construction. Its
     * lambda reads onBrandClick per click, so later assignments take effect.
     */
    private val brandsAdapter by lazy {
        BrandsAdapter { brand, position ->
            onBrandClick?.invoke(brand, position)
        }
    }

    init {
        binding.rvBrands.adapter = brandsAdapter
        binding.rvBrands.addItemDecoration(SpacingDecoration(context))
        binding.tvBrandsMore.setOnClickListener {
            onAllClicked?.invoke()
        }
    }

    fun setData(items: List<FavoriteBrand>) {
        brandsAdapter.submit(items)
    }
}

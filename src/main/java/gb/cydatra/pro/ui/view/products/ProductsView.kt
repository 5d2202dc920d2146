/*
 * Shows a titled product list with a "more" button and passes item, favorite, count-change and
 * add-to-cart events from ProductsAdapter to callbacks that the host sets. The title string comes
 * from the ProductsView styled attribute read in init, and that same string is passed to
 * onAllClicked.
 */
package gb.cydatra.pro.ui.view.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import decoration.SpacingDecoration
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ViewProductsBinding
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods
import adapters.ProductsAdapter

class ProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProductsBinding.inflate(LayoutInflater.from(this.context), this)

    var onItemClicked: ((code: String, categoryName: String) -> Unit)? = null
    var onFavoriteClicked: ((code: String, isFavoriteAdapter: Boolean) -> Unit)? = null
    var changeCountListener: ((CartGoods) -> Unit)? = null
    var onAddToCartClicked: ((code: String) -> Unit)? = null
    var onAllClicked: ((category: String) -> Unit)? = null

    /**
     * Stays null when the view is built without attrs or the attribute is unset. The title then
     * shows empty text, and onAllClicked receives an empty string.
     */
    private var article: String? = null

    /**
     * Field initializers run before init, so the adapter exists when init attaches it. Each lambda
     * reads its callback property per event.
     */
    private val adapter = ProductsAdapter(
        onItemClicked = { article, id -> onItemClicked?.invoke(article, id) },
        onFavoriteClicked = { article, isFavoriteAdapter ->
            onFavoriteClicked?.invoke(article, isFavoriteAdapter)
        },
        changeCountListener = { changeCountListener?.invoke(it) },
        onAddToCartClicked = { code ->
            onAddToCartClicked?.invoke(code)
        }
    )

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ProductsView)
            try {
                // Index 0 is the first attribute of the ProductsView styleable. The finally block
                // recycles the array even if reading throws.
                article = array.getString(0)
            } finally {
                array.recycle()
            }
        }
        binding.tvProductsTitle.text = article
        binding.rvProducts.adapter = adapter
        binding.rvProducts.addItemDecoration(SpacingDecoration(context))
        binding.btnProductsMore.setOnClickListener {
            onAllClicked?.invoke(article ?: "")
        }
    }

    fun submitItems(items: List<Goods>, flag: Boolean) {
        // The flag is set before the list is submitted, so the adapter has it when the items
        // arrive.
        adapter.setFlag(flag)
        adapter.submit(items)
    }
}

package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.ItemProductMainBinding
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.utils.formatPrice
import gb.cydatra.pro.utils.setStrikethroughPrice

/**
 * The old main tab's product row: image, name, price (the old price struck through under a sale), rating, the
 * favourite mark and the cart count. A tap hands the goods id and name to onItemClicked, the mark its id and new
 * state to onFavoriteClicked, the count control the changed cart row to changeCountListener (and the first add
 * the id to onAddToCartClicked). While the flag (the block is loading) is set, the rows take no taps.
 */
class ProductsAdapter(
    private val onItemClicked: (String, String) -> Unit,
    private val onFavoriteClicked: (String, Boolean) -> Unit,
    private val changeCountListener: (CartGoods) -> Unit,
    private val onAddToCartClicked: (String) -> Unit,
) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

    private var goods: List<Goods> = listOf()
    private var loading = false

    class Holder(val binding: ItemProductMainBinding) : RecyclerView.ViewHolder(binding.root)

    fun setFlag(flag: Boolean) {
        loading = flag
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(items: List<Goods>) {
        goods = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemProductMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = goods.size

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val item = goods[position]
        val context = root.context
        name.text = item.name
        price.text = context.formatPrice(if (item.priceWithSale > 0) item.priceWithSale else item.price, currency = item.unit)
        oldPrice.isVisible = item.sale > 0
        if (item.sale > 0) oldPrice.setStrikethroughPrice(item.price, item.unit ?: "")
        rating.text = if (item.ratingsCount > 0) "%.1f".format(item.ratingAverage) else ""
        tag.isVisible = item.isNew
        Glide.with(image).load(item.imageUrl).into(image)
        favoriteCheckbox.isChecked = item.isFavorite
        countControl.quantum = item.quantum
        countControl.unit = item.unit ?: ""
        countControl.maxValue = item.maxCount
        countControl.setCount(item.cartGoods?.count ?: 0f)
        listOf(root, favoriteCheckbox, countControl).forEach { it.isEnabled = !loading }
        root.setOnClickListener { onItemClicked(item.id, item.name) }
        // The mark turns itself before its listener runs.
        favoriteCheckbox.setOnClickListener { onFavoriteClicked(item.id, favoriteCheckbox.isChecked) }
        countControl.addToCartClickListener = { onAddToCartClicked(item.id) }
        countControl.countChangeListener = { count ->
            changeCountListener((item.cartGoods ?: CartGoods.fromGoods(item)).apply { setCount(count) })
        }
    }
}

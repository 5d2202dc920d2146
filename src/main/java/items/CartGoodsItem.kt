package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemCartGoodsBinding
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.presentation.presenter.CartBarPresenter

/**
 * A full row of the old cart (ItemCartGoodsBinding): the goods with their count control, whose
 * changes go to the cart through the cart bar's presenter, and the promotion's gifts when the goods
 * have one.
 */
class CartGoodsItem(val goods: Goods) : AbstractItem<CartGoodsItem.ViewHolder>(), IClickable<CartGoodsItem> {
    private var presenter: CartBarPresenter? = null

    val cartGoods: CartGoods? get() = goods.cartGoods

    init {
        identifier = (goods.cartGoods?.id ?: goods.id).hashCode().toLong()
    }

    override val type: Int get() = R.layout.item_cart_goods
    override val layoutRes: Int get() = R.layout.item_cart_goods
    override var onPreItemClickListener: ClickListener<CartGoodsItem>? = null
    override var onItemClickListener: ClickListener<CartGoodsItem>? = null

    fun withOnItemClickListener(listener: (View?, IAdapter<CartGoodsItem>, CartGoodsItem, Int) -> Boolean) = apply { onItemClickListener = listener }

    fun setPresenter(presenter: CartBarPresenter) {
        this.presenter = presenter
    }

    override fun getViewHolder(v: View) = ViewHolder(ItemCartGoodsBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.setGoods(goods)
        holder.binding.executePendingBindings()
        holder.itemView.findViewById<View>(R.id.gift_more).visibility = if (goods.actionList.isNullOrEmpty()) View.GONE else View.VISIBLE
        val countControl = holder.binding.countControl
        countControl.setCountChangeListener(null)
        countControl.setQuantum(goods.quantum)
        countControl.setMaxValue(goods.maxCount)
        countControl.setUnit(goods.unit)
        cartGoods?.let { countControl.count = it.count }
        countControl.setCountChangeListener { count ->
            goods.setupToCart(count)
            goods.cartGoods?.let { presenter?.updateCartGoods(it) }
        }
    }

    class ViewHolder(val binding: ItemCartGoodsBinding) : RecyclerView.ViewHolder(binding.root)
}

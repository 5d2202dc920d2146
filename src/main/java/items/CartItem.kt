package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemCartGoodsBriefBinding
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods

/** A brief row of the old cart (ItemCartGoodsBriefBinding): name, vendor code and prices of goods in the cart. */
class CartItem(val goods: Goods) : AbstractItem<CartItem.ViewHolder>(), IClickable<CartItem> {
    val cartGoods: CartGoods get() = goods.cartGoods

    init {
        identifier = goods.cartGoods.id.hashCode().toLong()
    }

    override val type: Int get() = R.layout.item_cart_goods_brief
    override val layoutRes: Int get() = R.layout.item_cart_goods_brief
    override var onPreItemClickListener: ClickListener<CartItem>? = null
    override var onItemClickListener: ClickListener<CartItem>? = null

    fun withOnItemClickListener(listener: (View?, IAdapter<CartItem>, CartItem, Int) -> Boolean) = apply { onItemClickListener = listener }

    override fun getViewHolder(v: View) = ViewHolder(ItemCartGoodsBriefBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.setGoods(goods)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemCartGoodsBriefBinding) : RecyclerView.ViewHolder(binding.root)
}

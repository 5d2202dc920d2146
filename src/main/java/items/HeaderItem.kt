package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemCartGoodsHeaderBinding

/**
 * The header of a section of the old cart (ItemCartGoodsHeaderBinding): 0 the goods ordered from
 * the catalog, 1 the auto-order's, with the action that removes the section's goods.
 */
class HeaderItem(val orderType: Int) : AbstractItem<HeaderItem.ViewHolder>() {
    init {
        identifier = orderType.toLong()
    }

    override val type: Int get() = R.id.item_cart_goods_header
    override val layoutRes: Int get() = R.layout.item_cart_goods_header

    override fun getViewHolder(v: View) = ViewHolder(ItemCartGoodsHeaderBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.setOrderType(orderType)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemCartGoodsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}

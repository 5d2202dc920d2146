package items

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemShopBinding
import gb.cydatra.pro.model.database.dbo.Shop

/**
 * One shop of the old select shop list over ItemShopBinding: the partner's logo, the shop's name
 * (bold while it is the chosen shop), and its open and delete buttons.
 */
class ShopListItem(val model: Shop) : AbstractItem<ShopListItem.ViewHolder>() {
    override val type: Int get() = R.layout.item_shop
    override val layoutRes: Int get() = R.layout.item_shop

    override fun getViewHolder(v: View) = ViewHolder(requireNotNull(ItemShopBinding.bind(v)))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val binding = holder.binding
        Glide.with(binding.shopImage).load(model.partner?.logo).into(binding.shopImage)
        binding.image2.text = model.name
        binding.image2.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        binding.openButton.setImageResource(R.drawable.ic_chevron_right)
        binding.deleteButton.setImageResource(R.drawable.delete_icon)
    }

    class ViewHolder(@JvmField val binding: ItemShopBinding) : RecyclerView.ViewHolder(binding.root)
}

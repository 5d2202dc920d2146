package items

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemShopBinding
import gb.cydatra.pro.model.database.dbo.Shop

/**
 * A shop row of the old select shop list with a rename button, over ItemShopBinding: the
 * shop's name and the button that the list's rename hook listens to.
 */
class ShopRenameItem(val model: Shop) : AbstractItem<ShopRenameItem.ViewHolder>() {
    /** A type of its own (an id of the row's), apart from ShopListItem's rows over the same layout. */
    override val type: Int get() = R.id.image_2
    override val layoutRes: Int get() = R.layout.item_shop

    override fun getViewHolder(v: View) = ViewHolder(requireNotNull(ItemShopBinding.bind(v)))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.image2.text = model.name
    }

    class ViewHolder(@JvmField val binding: ItemShopBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val renameButton: ImageView = binding.openButton
    }
}

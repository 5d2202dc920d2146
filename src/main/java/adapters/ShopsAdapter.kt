/*
 * Rows are diffed by ListAdapter. A bind fills in the shop name, the partner name and the
 * Glide-loaded logo, then checks the row when the model marks it selected. The checked state comes
 * only from the model, so a tap changes it only after the caller submits a new list.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.ItemShopMainBinding
import gb.cydatra.pro.ui.model.ShopMainUiModel

/** The older main tab's row of the user's shops: the partner's logo, the shop and the partner; the current one is checked. */
class ShopsAdapter(
    private val onShopClick: (ShopMainUiModel) -> Unit,
) : ListAdapter<ShopMainUiModel, ShopsAdapter.Holder>(Diff) {

    class Holder(val binding: ItemShopMainBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemShopMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val shop = getItem(position)
        name.text = shop.name
        desc.text = shop.partnerName
        Glide.with(logo).load(shop.partnerLogo).into(logo)
        root.isCheckable = true
        root.isChecked = shop.isSelected
        root.setOnClickListener { onShopClick(shop) }
    }

    private object Diff : DiffUtil.ItemCallback<ShopMainUiModel>() {
        /**
         * Rows are matched by reference. A shop whose selection flips stays the same row with new
         * contents, so it is rebound in place rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: ShopMainUiModel, newItem: ShopMainUiModel) = oldItem.reference == newItem.reference
        override fun areContentsTheSame(oldItem: ShopMainUiModel, newItem: ShopMainUiModel) = oldItem == newItem
    }
}

/*
 * Shows a list of partners, each row with the partner's name, logo and its own nested list of
 * shops. PartnerAdapter creates one PartnerHolder per row, and each holder owns a ShopAdapter that
 * bind refills with submitList. A tap on any shop row in any partner goes to the single
 * onShopClick passed to PartnerAdapter. Both adapters diff their items by plain equality through
 * SameItem.
 */
package app.selectshop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.ItemPartnerWithShopsBinding
import gb.cydatra.pro.databinding.ItemShopNewBinding
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel

/** The select-shop list: one row a partner (logo, name) with its shops; a tap on a shop hands it to onShopClick. */
class PartnerAdapter(private val onShopClick: (ShopUiModel) -> Unit) :
    ListAdapter<Any, PartnerAdapter.PartnerHolder>(SameItem()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartnerHolder(ItemPartnerWithShopsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The list is typed Any, so every submitted item must be a PartnerWithShops; anything else
     * throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: PartnerHolder, position: Int) = holder.bind(getItem(position) as PartnerWithShops)

    inner class PartnerHolder(private val binding: ItemPartnerWithShopsBinding) : RecyclerView.ViewHolder(binding.root) {
        // One shop adapter per holder for its whole life: when the holder is recycled for another
        // partner, the list is replaced, not the adapter.
        private val shops = ShopAdapter(onShopClick)

        init {
            // Attached once at creation, so rebinding never reattaches the adapter.
            binding.shopsList.adapter = shops
        }

        fun bind(partner: PartnerWithShops) {
            binding.nameText.text = partner.name
            Glide.with(binding.logoImage).load(partner.logo).into(binding.logoImage)
            // submitList diffs against the previous partner's shops, so shops that are equal keep
            // their rows.
            shops.submitList(partner.shops)
        }
    }

    private class ShopAdapter(private val onShopClick: (ShopUiModel) -> Unit) :
        ListAdapter<ShopUiModel, ShopHolder>(SameItem()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ShopHolder(ItemShopNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ShopHolder, position: Int) {
            val shop = getItem(position)
            holder.binding.shopNewText.text = shop.name
            // The current shop is shown selected (its text's selected state).
            holder.binding.shopNewText.isSelected = shop.isSelected
            // The listener captures the shop bound at this position, so a click reports that item.
            holder.binding.root.setOnClickListener { onShopClick(shop) }
        }
    }

    private class ShopHolder(val binding: ItemShopNewBinding) : RecyclerView.ViewHolder(binding.root)

    private class SameItem<T : Any> : DiffUtil.ItemCallback<T>() {
        /**
         * Identity and content are both equality, so an item whose fields change counts as one
         * removal and one insertion, not a change in place.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}

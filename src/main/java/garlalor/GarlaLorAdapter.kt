/*
 * Shows favorite brands in a RecyclerView: each row gets the brand's image, name and count, and a
 * tap passes that brand to the callback given to the adapter. New lists arrive through submitList,
 * and the diff callback decides which rows are kept, changed, added or removed.
 */
package garlalor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemFavoriteBrandBinding
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.utils.ImageLoader.loadImageHidingView

class GarlaLorAdapter(
    val onItemClick: (FavoriteBrand) -> Unit
) : ListAdapter<FavoriteBrand, GarlaLorAdapter.FavoriteBrandViewHolder>(FavoriteBrandDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteBrandViewHolder {
        val binding = ItemFavoriteBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteBrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteBrandViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FavoriteBrandViewHolder(
        private val binding: ItemFavoriteBrandBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavoriteBrand) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows, not the one it showed before.
            binding.root.setOnClickListener { onItemClick.invoke(item) }

            with(binding) {
                loadImageHidingView(brandIcon, item.imageUrl, brandName)
                brandName.text = item.name
                // A count of zero or less hides the number while its text is still set; a count of
                // 3 shows "3".
                brandDescription.isVisible = item.count > 0
                brandDescription.text = item.count.toString()
            }
        }
    }

    private class FavoriteBrandDiff : DiffUtil.ItemCallback<FavoriteBrand>() {
        override fun areItemsTheSame(oldItem: FavoriteBrand, newItem: FavoriteBrand): Boolean {
            // Rows are matched by code alone, so a brand whose name changes under the same code is
            // updated in place rather than removed and re-inserted.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: FavoriteBrand, newItem: FavoriteBrand): Boolean {
            // Only these five fields are compared; a change in any other field of FavoriteBrand
            // does not rebind the row.
            return oldItem.code == newItem.code &&
                    oldItem.shopId == newItem.shopId &&
                    oldItem.name == newItem.name &&
                    oldItem.count == newItem.count &&
                    oldItem.imageUrl == newItem.imageUrl
        }
    }
}

/*
 * Lists Group items with a title and a loaded image, and diffs updates through the shared
 * GroupDiffCallback. Each bind resolves the title, wires the click callback with the group and
 * that title, and toggles an optional container that is visible only for the all-products group.
 */
package app.catalog.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemGroupBinding
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.mappers.getName
import gb.cydatra.pro.utils.ImageLoader

class GroupAdapter(
    private val onItemClick: (Group, String) -> Unit
) : androidx.recyclerview.widget.ListAdapter<Group, GroupAdapter.GroupViewHolder>(GroupDiffCallback) {

    inner class GroupViewHolder(private val binding: ItemGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Group) {
            val context = binding.root.context
            val title = item.getName(context)
            binding.root.setOnClickListener {
                onItemClick(item, title)
            }
            binding.title.text = title
            // container is nullable, so nothing happens when the inflated layout has no such view.
            // Otherwise it is set to GONE for every group other than all-products, which undoes
            // visibility left by a recycled row.
            binding.container?.visibility = if (item.isAllProducts) View.VISIBLE else View.GONE

            ImageLoader.loadImage(binding.image, item.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ItemGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

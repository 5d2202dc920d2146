/*
 * Binds Group items to a list row that holds a title and an image, and takes its diff rules from
 * GroupDiffCallback. A click on the row reports the group together with the title resolved at bind
 * time, so the caller does not need to resolve it again.
 */
package app.catalog.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemGroupListBinding
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.mappers.getName
import gb.cydatra.pro.utils.ImageLoader

class GroupListAdapter(
    private val onItemClick: (Group, String) -> Unit
) : androidx.recyclerview.widget.ListAdapter<Group, GroupListAdapter.GroupListViewHolder>(
    GroupDiffCallback
) {

    inner class GroupListViewHolder(private val binding: ItemGroupListBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Group) {
            val context = binding.root.context
            val title = item.getName(context)
            binding.root.setOnClickListener {
                onItemClick(item, title)
            }
            binding.title.text = title
            // The image is requested on every bind, so a recycled row is given the new item's url.
            ImageLoader.loadImage(binding.image, item.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupListViewHolder {
        val binding = ItemGroupListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GroupListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GroupListViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}

/*
 * Binds one breadcrumb: shows the group's name and highlights the last crumb as the current one.
 * Only clicks on earlier crumbs reach the callback.
 */
package ui.breadcrumb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import extensions.hide
import extensions.show
import gb.cydatra.pro.databinding.ItemBreadcrumbBinding
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.mappers.getName
import app.res.AttrRes
import app.res.ResourceIds

internal class BreadcrumbViewHolder(
    private val binding: ItemBreadcrumbBinding,
    private val itemClick: (Group) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Group) = with(binding) {
        label.text = item.getName(root.context)

        // Computes itemCount minus one, or minus one with no adapter attached, so no position
        // matches; with three crumbs, lastIndex is 2.
        val lastIndex = bindingAdapter.let { it?.itemCount ?: 0 }.minus(1)
        // Rebinding is position-based, so after items are added or removed the earlier last crumb
        // needs a rebind to lose its active stroke and regain its icon.
        if (absoluteAdapterPosition == lastIndex) {
            card.strokeColor = MaterialColors.getColor(root, AttrRes.strokeColorActive)
            icon.hide()
        } else {
            card.strokeColor = MaterialColors.getColor(root, AttrRes.strokeColorInactive)
            icon.show()
        }

        container.setOnClickListener { handleItemClick(item) }
        // A group with an empty code is treated as the root and shows the root name, replacing the
        // label set above.
        if (item.code.isEmpty()) label.text = binding.root.context.getString(ResourceIds.rootGroupName)
    }

    private fun handleItemClick(group: Group) {
        // The last crumb is the current group, so clicks on it are ignored
        val lastIndex = bindingAdapter?.let { it.itemCount - 1 }
        if (absoluteAdapterPosition == lastIndex) return
        itemClick.invoke(group)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            itemClick: (Group) -> Unit
        ): BreadcrumbViewHolder {
            // Inflated without attaching to the parent, since RecyclerView attaches item views
            // itself.
            return BreadcrumbViewHolder(
                binding = ItemBreadcrumbBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                itemClick = itemClick
            )
        }
    }
}

/*
 * Shows Group items in a RecyclerView, one row per item. SubgroupViewHolder builds each row,
 * SubgroupDiffCallback diffs list updates, and a tapped row passes its Group to onItemClick.
 */
package ui.catalog.subgroups

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import gb.cydatra.pro.domain.model.catalog.Group

class SubgroupAdapter(
    private val onItemClick: (Group) -> Unit,
) : ListAdapter<Group, SubgroupViewHolder>(SubgroupDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SubgroupViewHolder {
        return SubgroupViewHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(
        holder: SubgroupViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

}

/*
 * Binds one Group to a subgroup row: its name, an optional count badge and a click handler. The
 * companion create inflates the row without attaching it to the parent.
 */
package ui.catalog.subgroups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemSubgroupBinding
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.mappers.getName
import extensions.gone

class SubgroupViewHolder(
    private val binding: ItemSubgroupBinding,
    private val itemClick: (Group) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val constraintSet = ConstraintSet()

    fun bind(item: Group) {
        // The listener is set again on every bind, so a recycled row reports its current Group
        // rather than the one it showed before.
        binding.root.setOnClickListener { itemClick(item) }
        binding.subtitleText.text = item.getName(binding.root.context)
        // A count of zero or below hides the badge, and a count of 3 shows "3". VISIBLE is set
        // explicitly because a recycled row may still have the badge hidden.
        if (item.count > 0) {
            binding.oplacText.text = item.count.toString()
            binding.oplacText.visibility = View.VISIBLE
        } else {
            binding.oplacText.gone()
        }
        constraintSet.clone(binding.root)
        constraintSet.applyTo(binding.root)
    }

    companion object ViewHolderFactory {

        fun create(
            parent: ViewGroup,
            itemClick: (Group) -> Unit,
        ): SubgroupViewHolder {
            return SubgroupViewHolder(
                binding = ItemSubgroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemClick = itemClick
            )
        }
    }

}

/*
 * Lets ListAdapter diff Group lists. Rows with equal code are the same item, and a row is redrawn
 * only when the two Groups are unequal.
 */
package ui.catalog.subgroups

import androidx.recyclerview.widget.DiffUtil
import gb.cydatra.pro.domain.model.catalog.Group

object SubgroupDiffCallback : DiffUtil.ItemCallback<Group>() {

    override fun areContentsTheSame(
        oldItem: Group,
        newItem: Group,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: Group,
        newItem: Group,
    ): Boolean {
        return oldItem.code == newItem.code
    }

}

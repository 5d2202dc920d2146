/*
 * Tells ListAdapter that two Groups are the same item when their codes match, and unchanged when
 * they are equal.
 */
package app.catalog.groups

import androidx.recyclerview.widget.DiffUtil
import gb.cydatra.pro.domain.model.catalog.Group

object GroupDiffCallback : DiffUtil.ItemCallback<Group>() {
    override fun areItemsTheSame(oldItem: Group, newItem: Group) = oldItem.code == newItem.code
    override fun areContentsTheSame(oldItem: Group, newItem: Group) = oldItem == newItem
}

/*
 * Tells ListAdapter which search items match, by equals, and when a matched row needs rebinding.
 */
package app.search2

import androidx.recyclerview.widget.DiffUtil
import gb.cydatra.pro.domain.model.SearchItem

object SearchItemDiffCallback : DiffUtil.ItemCallback<SearchItem>() {

    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
        // Only names are compared, once areItemsTheSame has matched the pair.
        return oldItem.name == newItem.name
    }
}

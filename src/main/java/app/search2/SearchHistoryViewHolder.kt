/*
 * Shows one search-history entry in a RecyclerView row through view binding and forwards row taps
 * and remove-button taps to the constructor callbacks. bind must run for each position because it
 * sets the text and installs listeners that capture the current item.
 */
package app.search2

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemSearchHistoryBinding
import gb.cydatra.pro.domain.model.SearchItem
import ui.viewholder.InflatingViewHolder

class SearchHistoryViewHolder(
    layoutId: Int,
    private val parent: ViewGroup,
    private val onItemClick: (SearchItem) -> Unit,
    private val onDeleteItemClick: (SearchItem) -> Unit,
) : InflatingViewHolder(layoutId, parent, { onItemClick(it as SearchItem) }) {
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemSearchHistoryBinding.bind(viewHolder.itemView)
    }

    fun bind(item: SearchItem) {
        with(binding) {
            titleText.setText(item.name)

            // Set again on every bind, replacing the previous listener, so a recycled holder
            // reports its new item.
            itemView.setOnClickListener {
                onItemClick(item)
            }

            removeButton.setOnClickListener {
                onDeleteItemClick(item)
            }
        }
    }
}

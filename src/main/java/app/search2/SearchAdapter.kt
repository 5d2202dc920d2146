/*
 * Shows search history items in a RecyclerView. ListAdapter compares submitted lists using
 * SearchItemDiffCallback. Each row is a SearchHistoryViewHolder inflated from item_search_history,
 * and the two click callbacks are passed unchanged to every holder.
 */
package app.search2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutIds
import gb.cydatra.pro.domain.model.SearchItem

class SearchAdapter(
    private val onItemClick: (SearchItem) -> Unit,
    private val onDeleteItemClick: (SearchItem) -> Unit
) : ListAdapter<SearchItem, SearchHistoryViewHolder>(
    SearchItemDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        return SearchHistoryViewHolder(
            layoutId = LayoutIds.item_search_history,
            parent = parent,
            onItemClick = onItemClick,
            onDeleteItemClick = onDeleteItemClick
        )
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // Binds the item at this position in the list currently shown.
        holder.bind(getItem(position))
    }
}

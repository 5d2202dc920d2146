package app.search2

import M3.d_2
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
) : InflatingViewHolder(layoutId, parent, onItemClick) {
    private val binding by d_2 { viewHolder: RecyclerView.ViewHolder ->
        ItemSearchHistoryBinding.bind(viewHolder.itemView)
    }

    override fun bind(item: SearchItem) {
        with(binding) {
            labelText.setText(item.name)

            // Listeners are set again on every bind, so a recycled view reports the item it now
            // shows, not an earlier one.
            itemView.setOnClickListener {
                onItemClick(item)
            }

            // Taps on leadingIcon delete the entry rather than open it.
            leadingIcon.setOnClickListener {
                onDeleteItemClick(item)
            }
        }
    }
}

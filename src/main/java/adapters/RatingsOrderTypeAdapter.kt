/*
 * The order types are fixed when the adapter is built and are never replaced, so the row count and
 * texts stay the same for its whole life. Each bind writes the type's name and a fresh click
 * listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemRatingsOrderTypeBinding
import gb.cydatra.pro.domain.model.RatingsOrderType

/** The rows of the old ratings order type sheet: each order type's name; a tap hands it to onClick. */
class RatingsOrderTypeAdapter(
    private val orderTypes: List<RatingsOrderType>,
    private val onClick: (RatingsOrderType) -> Unit,
) : RecyclerView.Adapter<RatingsOrderTypeAdapter.Holder>() {

    class Holder(val binding: ItemRatingsOrderTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRatingsOrderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = orderTypes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val orderType = orderTypes[position]
        holder.binding.orderType.text = orderType.name
        // The listener captures the object bound at this moment. A tap therefore reports the type
        // shown, and rebinding a reused view replaces the listener.
        holder.binding.root.setOnClickListener { onClick(orderType) }
    }
}

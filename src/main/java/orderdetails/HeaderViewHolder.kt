/*
 * Binds a product-group header row by setting its title from the string resource that the header's
 * tag carries.
 */
package orderdetails

import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemOrderProductHeaderBinding
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel

class HeaderViewHolder(
    private val binding: ItemOrderProductHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderProductUiModel.Header) {
        binding.title.setText(item.tag.stringResId)
    }
}

package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemSellerBinding
import gb.cydatra.pro.model.dto.SellerDTO

/** One row of the old seller list: the seller it shows, drawn by ItemSellerBinding. */
class SellerItem(val model: SellerDTO) : AbstractItem<SellerItem.ViewHolder>() {
    override val type: Int get() = R.layout.item_seller
    override val layoutRes: Int get() = R.layout.item_seller

    override fun getViewHolder(v: View) = ViewHolder(ItemSellerBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.setSeller(model)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(@JvmField val binding: ItemSellerBinding) : RecyclerView.ViewHolder(binding.root)
}

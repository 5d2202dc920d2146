/*
 * Wraps a database bonus as a FastAdapter row. The adapter takes the layout from the item, builds
 * a holder around that layout's data binding, and on each bind puts this item's bonus into the
 * binding.
 */
package bonus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemBonusBinding
import gb.cydatra.pro.model.database.dbo.Bonus

/** One row of the old bonus list: the bonus it shows, drawn by ItemBonusBinding. */
class BonusItem(val bonus: Bonus) : AbstractItem<BonusItem.ViewHolder>() {
    override val type: Int get() = R.layout.item_bonus
    override val layoutRes: Int get() = R.layout.item_bonus

    override fun getViewHolder(v: View) = ViewHolder(ItemBonusBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.setBonus(bonus)
        // Running the pending bindings now fills the row in the same frame, so a recycled row does
        // not keep showing the previous bonus until the next frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemBonusBinding) : RecyclerView.ViewHolder(binding.root)
}

package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemFilterBinding
import gb.cydatra.pro.model.modelInterfaces.FilterModel

/**
 * One row of the old filter lists (base.BaseFilterFragment): a filter value with its check box, or
 * its radio button where only one value may be chosen. A tap on the row toggles it, so the boxes
 * themselves take no clicks.
 */
class FilterItem(val filter: FilterModel) : AbstractItem<FilterItem.ViewHolder>() {
    var isChecked = false
    var isSingleChoice = false

    override val type: Int get() = R.layout.item_filter
    override val layoutRes: Int get() = R.layout.item_filter

    override fun getViewHolder(v: View) = ViewHolder(ItemFilterBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            setFilter(filter)
            checkBox.visibility = if (isSingleChoice) View.GONE else View.VISIBLE
            radioButton.visibility = if (isSingleChoice) View.VISIBLE else View.GONE
            checkBox.isChecked = isChecked
            radioButton.isChecked = isChecked
            checkBox.isClickable = false
            radioButton.isClickable = false
            executePendingBindings()
        }
    }

    class ViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)
}

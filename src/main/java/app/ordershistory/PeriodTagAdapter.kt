/*
 * Renders period tags as selectable chips in a ListAdapter and reports clicks through the
 * onTagClick callback given by the owner. DiffUtil compares selection state, plus start and end
 * dates for custom periods, so only changed chips are rebound. positionOf lets the owner find a
 * tag's index for scrolling.
 */
package app.ordershistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.date.toDottedDateString
import gb.cydatra.pro.databinding.ItemPeriodTagBinding
import gb.cydatra.pro.ui.model.ordershistory.Period
import gb.cydatra.pro.ui.model.ordershistory.PeriodTag

class PeriodTagAdapter(
    private val onTagClick: (PeriodTag) -> Unit
) : ListAdapter<PeriodTag, PeriodTagAdapter.TagViewHolder>(TagDiffCallback()) {

    private class TagDiffCallback : DiffUtil.ItemCallback<PeriodTag>() {
        override fun areItemsTheSame(oldItem: PeriodTag, newItem: PeriodTag): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: PeriodTag, newItem: PeriodTag): Boolean {
            // A custom period's text shows its dates, so a changed range must count as new content
            // even when selection is unchanged. Other periods show fixed text, so only selection
            // matters for them.
            return if (oldItem.period is Period.CustomPeriod && newItem.period is Period.CustomPeriod) {
                oldItem.isSelected == newItem.isSelected &&
                        oldItem.period.start == newItem.period.start &&
                        oldItem.period.end == newItem.period.end
            } else {
                oldItem.isSelected == newItem.isSelected
            }
        }
    }

    inner class TagViewHolder(
        private val binding: ItemPeriodTagBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeriodTag) {
            // A custom period with dates set shows them as start-end in dotted form; otherwise the
            // period's name resource is shown.
            if (item.period is Period.CustomPeriod && item.period.isSet ) {
                val text = item.period.start?.toDottedDateString() + "-" + item.period.end?.toDottedDateString()
                binding.periodText.text = text
            } else {
                binding.periodText.setText(item.period.name)
            }

            binding.periodText.isSelected = item.isSelected
            binding.root.setOnClickListener { onTagClicked(item) }
        }

        private fun onTagClicked(tag: PeriodTag) {
            this@PeriodTagAdapter.onTagClick(tag)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val binding = ItemPeriodTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun positionOf(item: PeriodTag): Int {
        // Matches by equals against the current list and returns -1 when the tag is absent.
        return currentList.indexOf(item)
    }
}

/*
 * ListAdapter diffs each submitted list and rebinds only the cards that changed. A bind copies the
 * limit's ready-made texts into the card and its percent into the progress view, so no formatting
 * happens here.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemWidgetContractBinding
import gb.cydatra.pro.domain.model.ContractLimits

/** The older main tab's contract limit cards: the contract, its limit, what is left and the share used. */
class ContractsAdapter(
    private val onContractClick: (ContractLimits.Data) -> Unit,
) : ListAdapter<ContractLimits.Data, ContractsAdapter.Holder>(Diff) {

    class Holder(val binding: ItemWidgetContractBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemWidgetContractBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val limit = getItem(position)
        tvTitle.text = limit.name
        tvLimitTitle.text = limit.limitTitle
        tvLimit.text = limit.limit
        tvAvailableTitle.text = limit.availableTitle
        tvAvailableSum.text = limit.availableSum
        /**
         * The percent is passed through unscaled, so it must already be on the progress view's own
         * scale.
         */
        iProgress.progress = limit.percent
        root.setOnClickListener { onContractClick(limit) }
    }

    private object Diff : DiffUtil.ItemCallback<ContractLimits.Data>() {
        /**
         * Cards are matched by name alone. Two contracts with the same name count as one row, and
         * a renamed contract is removed and re-added rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: ContractLimits.Data, newItem: ContractLimits.Data) = oldItem.name == newItem.name
        /**
         * For cards matched by name, equals decides whether to rebind. Any field that equals
         * compares, such as percent, triggers a rebind when it differs.
         */
        override fun areContentsTheSame(oldItem: ContractLimits.Data, newItem: ContractLimits.Data) = oldItem == newItem
    }
}

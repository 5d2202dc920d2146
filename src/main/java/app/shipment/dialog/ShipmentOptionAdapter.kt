/*
 * Shows a mixed list of dialog options (contracts, payment strings, shipment dates) as radio rows
 * in a RecyclerView and reports a tap on a row's radio button, text or background through one
 * callback. ListAdapter diffs each submitted list with ItemDiffCallback. getItemViewType maps each
 * DialogItem subtype to a number, onCreateViewHolder turns that number into the matching holder,
 * and onBindViewHolder casts the holder back by the same subtype. When only the selection changes,
 * the payload path updates just the radio button. The adapter never changes isSelected itself, so
 * the caller must submit a new list for a new selection to show.
 */
package app.shipment.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shipment.dialog.DialogItem.ContractDialogItem
import app.shipment.dialog.DialogItem.PaymentDialogItem
import app.shipment.dialog.DialogItem.ShipmentDateDialogItem
import gb.cydatra.pro.databinding.ItemEditShipmentCommonBinding
import gb.cydatra.pro.databinding.ItemEditShipmentDateBinding

/**
 * onOrderOptionItemSelected receives the item exactly as it was at the last full bind of its row.
 */
class ShipmentOptionAdapter(
    private val onOrderOptionItemSelected: (DialogItem) -> Unit,
) : ListAdapter<DialogItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Row identity depends on the subtype: contracts match by item.id, payments by the whole item
     * value and dates by item.date. Items of different subtypes never match, so a change of
     * subtype counts as a removal plus an insertion.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<DialogItem>() {

        override fun areContentsTheSame(oldItem: DialogItem, newItem: DialogItem): Boolean {
            // Relies on the equals of DialogItem, so a change of isSelected alone already counts
            // as changed content and reaches getChangePayload.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: DialogItem, newItem: DialogItem): Boolean {
            return when {
                oldItem is ContractDialogItem && newItem is ContractDialogItem ->
                    oldItem.item.id == newItem.item.id

                oldItem is PaymentDialogItem && newItem is PaymentDialogItem ->
                    oldItem.item == newItem.item

                oldItem is ShipmentDateDialogItem && newItem is ShipmentDateDialogItem ->
                    oldItem.item.date == newItem.item.date

                else -> false
            }
        }

        /**
         * A change in isSelected alone gives the payload true, so only the radio button is redrawn.
         * Any other content change gives null and a full rebind.
         */
        override fun getChangePayload(oldItem: DialogItem, newItem: DialogItem): Any? {
            // Compares the wrapped item in full, not just its key. For example, a contract with
            // the same id but a new name gives false here, so a full rebind happens even if
            // isSelected also flipped.
            val sameItem = when {
                oldItem is ContractDialogItem && newItem is ContractDialogItem -> oldItem.item == newItem.item
                oldItem is PaymentDialogItem && newItem is PaymentDialogItem -> oldItem.item == newItem.item
                oldItem is ShipmentDateDialogItem && newItem is ShipmentDateDialogItem -> oldItem.item == newItem.item
                else -> false
            }
            if (oldItem.isSelected != newItem.isSelected && sameItem) return true
            return null
        }
    }

    /**
     * The numbers 0, 1 and 2 must match the branches in onCreateViewHolder, which builds the
     * holder that onBindViewHolder later casts to.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ContractDialogItem -> 0
            is PaymentDialogItem -> 1
            is ShipmentDateDialogItem -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Contracts and payments use the same layout but different holder classes, because
            // their bind methods take different item types. The label comes from item.item.name
            // for a contract and from item.item directly for a payment.
            0 -> CommonOptionViewHolder(
                ItemEditShipmentCommonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> PlainOptionViewHolder(
                ItemEditShipmentCommonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> DateOptionViewHolder(
                ItemEditShipmentDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> error("Unknown item type")
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind, and super passes it on to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked, and a value of true comes only from
            // getChangePayload. Text and click listeners stay as they were, and only the check
            // state is set.
            if (payloads[0] == true) {
                // Returns the item at this position in the newly submitted list, so its isSelected
                // is the new state.
                val item = getItem(position)
                when (item) {
                    is ContractDialogItem -> (holder as CommonOptionViewHolder).setChecked(item.isSelected)
                    is PaymentDialogItem -> (holder as PlainOptionViewHolder).setChecked(item.isSelected)
                    is ShipmentDateDialogItem -> (holder as DateOptionViewHolder).setChecked(item.isSelected)
                }
            }
        }
    }

    /**
     * The casts hold because getItemViewType chose each holder type from the same subtype at the
     * same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ContractDialogItem -> (holder as CommonOptionViewHolder).bind(item)
            is PaymentDialogItem -> (holder as PlainOptionViewHolder).bind(item)
            is ShipmentDateDialogItem -> (holder as DateOptionViewHolder).bind(item)
        }
    }

    /**
     * Row for ContractDialogItem. Its radio button, label and whole row each forward the same
     * item, so a tap anywhere on the row selects it.
     */
    inner class CommonOptionViewHolder(
        private val binding: ItemEditShipmentCommonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContractDialogItem) {
            with(binding) {
                // The radio state and listeners are set again on every bind, so a recycled holder
                // reports the item now at its position and not the one it showed before.
                radioButton.isChecked = item.isSelected
                radioButton.setOnClickListener {
                    onRadioClick(item)
                }
                labelText.text = item.item.name
                labelText.setOnClickListener {
                    onTextClick(item)
                }
                root.setOnClickListener {
                    onRootClick(item)
                }
            }
        }

        /**
         * Called only from the payload path. It changes the check state without touching the text
         * or listeners.
         */
        fun setChecked(checked: Boolean) {
            binding.radioButton.isChecked = checked
        }

        private fun onRadioClick(item: ContractDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onTextClick(item: ContractDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onRootClick(item: ContractDialogItem) {
            onOrderOptionItemSelected(item)
        }
    }

    /**
     * Uses the same layout and the same click behaviour as CommonOptionViewHolder, but for
     * PaymentDialogItem, whose item is shown directly as the label text.
     */
    inner class PlainOptionViewHolder(
        private val binding: ItemEditShipmentCommonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentDialogItem) {
            with(binding) {
                radioButton.isChecked = item.isSelected
                radioButton.setOnClickListener {
                    onRadioClick(item)
                }
                labelText.text = item.item
                labelText.setOnClickListener {
                    onTextClick(item)
                }
                root.setOnClickListener {
                    onRootClick(item)
                }
            }
        }

        fun setChecked(checked: Boolean) {
            binding.radioButton.isChecked = checked
        }

        private fun onRadioClick(item: PaymentDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onTextClick(item: PaymentDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onRootClick(item: PaymentDialogItem) {
            onOrderOptionItemSelected(item)
        }
    }

    /**
     * Row for ShipmentDateDialogItem with its own layout. dateValue shows item.representation and
     * dateLabel shows item.comment. The radio button, both texts and the row each forward the
     * item.
     */
    inner class DateOptionViewHolder(
        private val binding: ItemEditShipmentDateBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShipmentDateDialogItem) {
            with(binding) {
                radioButton.isChecked = item.isSelected
                radioButton.setOnClickListener {
                    onRadioClick(item)
                }
                dateValue.text = item.item.representation
                dateValue.setOnClickListener {
                    onRepresentationClick(item)
                }
                dateLabel.text = item.item.comment
                dateLabel.setOnClickListener {
                    onCommentClick(item)
                }
                root.setOnClickListener {
                    onRootClick(item)
                }
            }
        }

        fun setChecked(checked: Boolean) {
            binding.radioButton.isChecked = checked
        }

        private fun onRadioClick(item: ShipmentDateDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onRepresentationClick(item: ShipmentDateDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onCommentClick(item: ShipmentDateDialogItem) {
            onOrderOptionItemSelected(item)
        }

        private fun onRootClick(item: ShipmentDateDialogItem) {
            onOrderOptionItemSelected(item)
        }
    }

    companion object
}

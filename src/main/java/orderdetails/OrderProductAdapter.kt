/*
 * Shows order rows that mix group headers and products, with ListAdapter diffing each submitted
 * list. Headers use view type 0 and products use type 1. Product rows receive the adapter's mode,
 * edit and selectable flags and every callback at bind time. In EDIT_ORDER mode, a change to a
 * product's editedCount alone produces a payload, and the payload bind path then calls updateCount
 * instead of rebinding the row.
 */
package orderdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemOrderProductBinding
import gb.cydatra.pro.databinding.ItemOrderProductHeaderBinding
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag

/**
 * This mode is also passed to ProductDiffCallback, once, at construction; the optional callbacks
 * may be null and are handed to rows as they are.
 */
class OrderProductAdapter(
    private var mode: AdapterMode = AdapterMode.ACTIVE_ORDER,
    private val onProductClick: (OrderProductUiModel.Product) -> Unit,
    private val onCountChanged: ((Product, Float) -> Unit)? = null,
    private val onHeaderAction: (() -> Unit)? = null,
    private val onOptionsClick: ((String) -> Unit)? = null,
    private val onChanged: ((String, Float) -> Unit)? = null,
    private val onIncrease: (() -> Unit)? = null,
    private val onDecrease: (() -> Unit)? = null
) : ListAdapter<OrderProductUiModel, RecyclerView.ViewHolder>(
    ProductDiffCallback(mode)
) {
    private var isEditEnabled: Boolean = false
    private var isSelectable: Boolean = false

    /**
     * Stores the mode for later product binds only; it triggers no rebind and leaves the mode the
     * diff callback was built with unchanged.
     */
    fun setMode(mode: AdapterMode) {
        this.mode = mode
    }

    /**
     * Reaches rows as hideRealisation; as with setSelectable, rows already on screen keep the old
     * value until they are rebound.
     */
    fun setEditEnabled(enabled: Boolean) {
        isEditEnabled = enabled
    }

    fun setSelectable(selectable: Boolean) {
        isSelectable = selectable
    }

    companion object {
        const val ITEM_SPACING = 8
    }

    /**
     * Must match onCreateViewHolder, which treats any type other than 0 as a product row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrderProductUiModel.Header -> 0
            is OrderProductUiModel.Product -> 1
        }
    }

    /**
     * Returns null for NO_POSITION, which a holder reports when it is not bound; any other
     * position must be in range for getItem.
     */
    fun getProductTag(position: Int): ProductTag? {
        return if (position != RecyclerView.NO_POSITION) {
            getItem(position).tag
        } else null
    }

    /**
     * Full bind. Callbacks change names on the way: onHeaderAction becomes onAddToCart,
     * onOptionsClick onDeleteClick, onChanged onEditedCount, isEditEnabled hideRealisation and
     * isSelectable showConfirmed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is OrderProductUiModel.Header -> {
                (holder as HeaderViewHolder).bind(item)
            }
            is OrderProductUiModel.Product -> {
                (holder as OrderProductViewHolder).bind(
                    product = item,
                    mode = mode,
                    hideRealisation = isEditEnabled,
                    showConfirmed = isSelectable,
                    onProductClick = onProductClick,
                    onCountChanged = onCountChanged,
                    onAddToCart = onHeaderAction,
                    onDeleteClick = onOptionsClick,
                    onEditedCount = onChanged,
                    onIncrease = onIncrease,
                    onDecrease = onDecrease
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemOrderProductHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemOrderProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OrderProductViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. A non-empty list, which only getChangePayload
        // produces, lets a product row update its count in place, while headers are still fully
        // rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = getItem(position)
            when (item) {
                is OrderProductUiModel.Header -> {
                    (holder as HeaderViewHolder).bind(item)
                }
                is OrderProductUiModel.Product -> {
                    (holder as OrderProductViewHolder)
                        .updateCount(item, payloads)
                }
            }
        }
    }

    private class ProductDiffCallback(
        private val mode: AdapterMode
    ) : DiffUtil.ItemCallback<OrderProductUiModel>() {
        override fun areItemsTheSame(
            oldItem: OrderProductUiModel,
            newItem: OrderProductUiModel
        ): Boolean {
            return when {
                oldItem is OrderProductUiModel.Product &&
                        newItem is OrderProductUiModel.Product -> {
                    // Products keep identity through uniqueId and headers through their tag; a
                    // header and a product are never the same item.
                    oldItem.uniqueId == newItem.uniqueId
                }
                oldItem is OrderProductUiModel.Header &&
                        newItem is OrderProductUiModel.Header -> {
                    oldItem.tag == newItem.tag
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: OrderProductUiModel,
            newItem: OrderProductUiModel
        ): Boolean {
            return when {
                oldItem is OrderProductUiModel.Product &&
                        newItem is OrderProductUiModel.Product -> {
                    // Uses data-class equality, so any differing field, editedCount included,
                    // counts as a content change and leads to getChangePayload.
                    oldItem == newItem
                }
                oldItem is OrderProductUiModel.Header &&
                        newItem is OrderProductUiModel.Header -> {
                    oldItem == newItem
                }
                else -> false
            }
        }

        override fun getChangePayload(
            oldItem: OrderProductUiModel,
            newItem: OrderProductUiModel
        ): Any? {
            // Checks the mode captured at construction; outside EDIT_ORDER, every content change
            // causes a full rebind.
            if (mode != AdapterMode.EDIT_ORDER) return null

            // Only a difference in editedCount alone yields a payload. Any other difference
            // leaves the list empty, so the method returns null and the row is fully rebound.
            return mutableListOf<Any>().apply {
                if (oldItem is OrderProductUiModel.Product &&
                    newItem is OrderProductUiModel.Product
                ) {

                    // Example: old editedCount 2, new 3, all else equal; the copy of old with 3
                    // equals new, so the payload is added. If another field also differed, the
                    // copy would not match.
                    if (oldItem.editedCount != newItem.editedCount &&
                        oldItem.copy(editedCount = newItem.editedCount) == newItem
                    ) {
                        add(ProductChangePayload.EditedCountChanged)
                    }
                }
            }.ifEmpty { null }
        }
    }

    /**
     * ACTIVE_ORDER is the constructor default; only EDIT_ORDER enables change payloads.
     */
    enum class AdapterMode {
        ACTIVE_ORDER,
        COMPLETED_ORDER,
        EDIT_ORDER
    }
}

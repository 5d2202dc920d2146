/*
 * Fills one order product row of a RecyclerView and wires its controls according to the adapter
 * mode. bind is the full entry point: it loads the photo, hands the quantity control, price block
 * and tag to private helpers, then writes the ordered, realised and confirmed figures. updateCount
 * is the path for partial rebinds with payloads, and it only refreshes the edited count in the
 * expanded control. All helpers write into the same binding, and they set visibility in each
 * branch because the holder is reused for other products.
 */
package orderdetails

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.ItemOrderProductBinding
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.utils.PriceUtils
import androidx.core.view.isVisible
import gb.cydatra.pro.utils.productTag
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds

/**
 * Holds only the binding. Product data and callbacks come in through bind on each call, so nothing
 * from an earlier item is kept in fields.
 */
class OrderProductViewHolder(

    private val binding: ItemOrderProductBinding

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The mode decides which controls appear and which callbacks can fire. hideRealisation and
     * showConfirmed choose what the second group shows. Nullable callbacks are invoked with ?. so
     * a missing one makes that action do nothing.
     */
    fun bind(
        product: OrderProductUiModel.Product,
        mode: OrderProductAdapter.AdapterMode,
        hideRealisation: Boolean,
        showConfirmed: Boolean,
        onProductClick: (OrderProductUiModel.Product) -> Unit,
        onCountChanged: ((Product, Float) -> Unit)?,
        onAddToCart: (() -> Unit)?,
        onDeleteClick: ((String) -> Unit)?,
        onEditedCount: ((String, Float) -> Unit)?,
        onIncrease: (() -> Unit)?,
        onDecrease: (() -> Unit)?
    ) {
        // The placeholder drawable serves both while loading and when the load fails, so a missing
        // or broken photo still fills the badge.
        Glide.with(binding.badge.context)
            .load(product.photo)
            .placeholder(DrawableRes.productPlaceholder)
            .error(DrawableRes.productPlaceholder)
            .centerCrop()
            .into(binding.badge)

        // firstGroup is shown only while editing an order and is hidden in every other mode.
        binding.firstGroup.visibility =
            if (mode == OrderProductAdapter.AdapterMode.EDIT_ORDER) View.VISIBLE else View.GONE

        // Deleting reports the row's uniqueId rather than its adapter position.
        if (mode == OrderProductAdapter.AdapterMode.EDIT_ORDER) {
            binding.thumbnail.setOnClickListener {
                onDeleteClick?.invoke(product.uniqueId)
            }
        }

        // The helpers run in this order, and each one touches its own views only.
        bindCountControl(
            product = product,
            mode = mode,
            onCountChanged = onCountChanged,
            onAddToCart = onAddToCart,
            onEditedCount = onEditedCount,
            onIncrease = onIncrease,
            onDecrease = onDecrease
        )
        bindPrice(product, mode)
        bindTag(product, mode)

        // For bonus products the currency is left out, so the figure reads as a plain amount.
        val noteTextBig = PriceUtils.formatPrice(
            binding.root.context,
            product.price.toDouble(),
            withCurrency = !product.forBonuses,
            currency = product.unit
        )
        binding.noteText.text = noteTextBig
        binding.subtitleText.text = binding.root.context.getString(ResourceIds.articleFormat, product.article)
        // With no weight the label is set to an empty string, which clears text left by a
        // previously bound product.
        binding.labelTwo.text = product.productWeight?.let { weight ->
            binding.root.context.getString(ResourceIds.weightFormat, weight.toFloat().toString(), product.productWeightUnit)
        } ?: ""
        binding.titleText.text = product.name
        // priceText shows the ordered count, not a price.
        binding.priceText.text = NumberFormatter.formatNullableFloat(product.countOrder)

        val lableFive = PriceUtils.formatPrice(
            binding.root.context,
            product.totalOrder.toDouble(),
            withCurrency = !product.forBonuses
        )

        binding.labelFive.text = lableFive

        // The realisation block comes before the confirmed block, so when both apply, the
        // confirmed values overwrite quantityText, labelSix and the colours.
        if (!hideRealisation) {
            binding.secondGroup.visibility = View.VISIBLE

            setRealisationColor(product.countRealisation, product.countOrder)

            binding.quantityText.text =
                NumberFormatter.formatNullableFloat(product.countRealisation)

            val lableSix = PriceUtils.formatPrice(
                binding.root.context,
                product.totalRealisation.toDouble(),
                withCurrency = !product.forBonuses
            )
            binding.labelSix.text = lableSix
        }

        // This block also sets labelThree to the confirmed caption and compares the confirmed
        // count with the ordered count.
        if(showConfirmed){
            binding.secondGroup.visibility = View.VISIBLE
            binding.labelThree.setText(ResourceIds.confirmedLabel)
            setRealisationColor(product.countConfirmed, product.countOrder)
            binding.quantityText.text =
                NumberFormatter.formatNullableFloat(product.countConfirmed)
            val labelSix = PriceUtils.formatPrice(
                binding.root.context,
                product.totalConfirmed.toDouble(),
                withCurrency = !product.forBonuses
            )
            binding.labelSix.text = labelSix
        }

        // A tap on the whole row hands the UI model to the caller, whatever the mode.
        binding.root.setOnClickListener {
            onProductClick(product)
        }

    }

    /**
     * Shows at most one of the two quantity controls. The compact control adds to the cart from
     * completed orders. The expanded control edits counts inside an order being edited.
     */
    private fun bindCountControl(
        product: OrderProductUiModel.Product,
        mode: OrderProductAdapter.AdapterMode,
        onCountChanged: ((Product, Float) -> Unit)?,
        onAddToCart: (() -> Unit)?,
        onEditedCount: ((String, Float) -> Unit)?,
        onIncrease: (() -> Unit)?,
        onDecrease: (() -> Unit)?,
    ) {
        // Bonus products never get a quantity control, in any mode.
        if (product.forBonuses) {
            binding.countControl.visibility = View.GONE
            binding.expandedCountControl.visibility = View.GONE
            return
        }

        val productModel = product.product

        when (mode) {

            OrderProductAdapter.AdapterMode.ACTIVE_ORDER -> {
                binding.countControl.visibility = View.GONE
                binding.expandedCountControl.visibility = View.GONE
            }

            OrderProductAdapter.AdapterMode.COMPLETED_ORDER -> {

                // The limits and the current count come from the domain product, and the count
                // shown is its cart count, not the ordered count.
                if (productModel != null) {
                    binding.countControl.visibility = View.VISIBLE
                    binding.expandedCountControl.visibility = View.GONE

                    binding.countControl.apply {
                        setQuantum(productModel.quantum)
                        setUnit(productModel.unit)
                        setMaxValue(productModel.maxCount)
                        setCount(productModel.countInCart)

                        setCountChangeListener { newCount ->
                            onCountChanged?.invoke(productModel, newCount)
                        }

                        setAddToCartListener {
                            onAddToCart?.invoke()
                        }
                    }
                }

                // Without a domain product there is nothing to add to the cart, so both controls
                // are hidden.
                if (productModel == null) {
                    binding.countControl.visibility = View.GONE
                    binding.expandedCountControl.visibility = View.GONE
                }
            }

            OrderProductAdapter.AdapterMode.EDIT_ORDER -> {

                binding.countControl.visibility = View.GONE
                binding.expandedCountControl.visibility = View.VISIBLE

                binding.expandedCountControl.apply {
                    val isNotAvailable = productModel == null

                    // The flag is reset before it is set, so a recycled holder does not carry "not
                    // available" over from another row.
                    productNotAvailable = false
                    if (isNotAvailable) {
                        productNotAvailable = true
                    }

                    // These are fallbacks for a missing domain product. For example, with
                    // countOrder 3 the control steps by 1 up to a maximum of 3, in the row's own
                    // unit.
                    quantum = productModel?.quantum ?: 1f
                    unit = productModel?.unit ?: product.unit
                    maxValue = productModel?.maxCount ?: product.countOrder
                    setCount(product.editedCount)

                    // Edits are reported with uniqueId and the new count. The step buttons report
                    // through their own listeners without arguments.
                    countChangeListener = { newCount ->
                        onEditedCount?.invoke(product.uniqueId, newCount)
                    }

                    increaseCountListener = onIncrease

                    decreaseCountListener = onDecrease
                }
            }
        }
    }

    /**
     * Shows the old price, the current price and the discount end date, only in completed or edit
     * modes and only when a domain product exists.
     */
    private fun bindPrice(
        product: OrderProductUiModel.Product,
        mode: OrderProductAdapter.AdapterMode,
    ) {
        if (product.forBonuses) {
            binding.discountText.visibility = View.GONE
            binding.totalText.visibility = View.GONE
            binding.dateText.visibility = View.GONE
        } else {
            when (mode) {

                OrderProductAdapter.AdapterMode.ACTIVE_ORDER -> {
                    binding.discountText.visibility = View.GONE
                    binding.totalText.visibility = View.GONE
                    binding.dateText.visibility = View.GONE
                }

                OrderProductAdapter.AdapterMode.COMPLETED_ORDER,
                OrderProductAdapter.AdapterMode.EDIT_ORDER -> {

                    val productModel = product.product

                    if (productModel != null) {

                        // A discount exists only when the sale price is lower. For example, price
                        // 100 and priceWithSale 80 show the struck old price and colour the
                        // current one. Equal prices hide the old price.
                        val hasDiscount = productModel.priceWithSale < productModel.price

                        // старая цена
                        binding.discountText.visibility =
                            if (hasDiscount) View.VISIBLE else View.GONE

                        // The struck-through text is written even when hidden, so it is ready if
                        // the visibility changes.
                        PriceUtils.setStrikethroughPrice(
                            binding.discountText,
                            productModel.price,
                            productModel.unit
                        )

                        // текущая цена
                        binding.totalText.visibility = View.VISIBLE
                        PriceUtils.setDiscountTextColor(binding.totalText, hasDiscount)
                        val currentPriceText = PriceUtils.formatPrice(
                            binding.root.context,
                            productModel.priceWithSale,
                            currency = productModel.unit
                        )
                        binding.totalText.text = currentPriceText

                        // дата действия скидки
                        binding.dateText.visibility =
                            if (productModel.actionEndDate == null) View.GONE else View.VISIBLE

                        // The date text is written even when actionEndDate is null, and the view
                        // is then hidden.
                        PriceUtils.setFormattedDate(
                            binding.dateText,
                            productModel.actionEndDate
                        )

                    } else {
                        binding.discountText.visibility = View.GONE
                        binding.totalText.visibility = View.GONE
                        binding.dateText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each payload must be a List, because the cast fails for any other type. Inside those lists
     * only EditedCountChanged is acted on, and it re-reads editedCount from the passed product.
     */
    fun updateCount(
        product: OrderProductUiModel.Product,
        payloads: List<Any>
    ) {
        payloads.forEach {
            (it as List<*>).forEach {
            when (it) {
                is ProductChangePayload.EditedCountChanged -> {
                    binding.expandedCountControl.setCount(product.editedCount)
                }
                else -> Unit
            }
        }
    }
    }

    /**
     * Picks the status label: the bonus tag for bonus products, the product's own tag when it has
     * a domain product, otherwise "not available".
     */
    private fun bindTag(
        product: OrderProductUiModel.Product,
        mode: OrderProductAdapter.AdapterMode
    ) {
        if (product.forBonuses) {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.setText(ResourceIds.forBonusesTag)
        } else {
            // An empty tag string hides the label.
            product.product?.let {
                val tag = it.productTag(binding.root.context)
                binding.statusText.text = tag
                binding.statusText.isVisible = tag.isNotEmpty()
            }
            // The "not available" tag is hidden only for active orders and shown in both other
            // modes.
            if (product.product == null) {
                binding.statusText.visibility =
                    if (mode == OrderProductAdapter.AdapterMode.ACTIVE_ORDER) View.GONE else View.VISIBLE
                binding.statusText.setText(ResourceIds.notAvailableTag)
            }
        }
    }

    /**
     * A count below the ordered count is a shortage. For example, 2 realised of 5 ordered paints
     * all three views with the shortage colour. Equal or higher counts use the fulfilled colours.
     */
    private fun setRealisationColor(countRealisation: Float, countOrder: Float) {
        val color = if (countRealisation < countOrder) {
            ColorRes.shortage
        } else {
            ColorRes.fulfilled
        }
        // The caption labelThree uses its own fulfilled colour, while the shortage colour is
        // shared with the other two views.
        val c = if (countRealisation < countOrder) {
            ColorRes.shortage
        } else {
            ColorRes.fulfilledLabel
        }
        binding.quantityText.setTextColor(ContextCompat.getColor(binding.root.context, color))
        binding.labelSix.setTextColor(ContextCompat.getColor(binding.root.context, color))
        binding.labelThree.setTextColor(ContextCompat.getColor(binding.root.context, c))
    }
}

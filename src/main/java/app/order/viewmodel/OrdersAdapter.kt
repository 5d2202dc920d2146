/*
 * Turns a list of orders into reusable order cards in a RecyclerView, with ListAdapter and a
 * DiffUtil callback deciding which rows change when a new list is submitted. onBindViewHolder
 * passes each order and the four click callbacks to OrderViewHolder.bind. bind fills the shared
 * fields, then the contract chip, then splits on the order status into the active or history
 * layout, and finally the goods thumbnails. Because holders are recycled, every branch sets the
 * visibility, text, colours and listeners it depends on, so values from a previously bound order
 * are overwritten.
 */
package app.order.viewmodel

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.date.DateUtils
import gb.cydatra.pro.databinding.ItemOrdersBinding
import gb.cydatra.pro.domain.model.ContractType
import gb.cydatra.pro.domain.model.Order
import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.OrderStatusType
import gb.cydatra.pro.utils.PriceUtils
import app.res.AttrRes
import app.res.ColorIds
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.res.ResourceIds

/**
 * Адаптер для отображения списка заказов в RecyclerView.
 * 
 * Отвечает за:
 * - Отображение карточек заказов (разбито на функции bind*)
 * - Обработку кликов по заказам, доставкам, водителям и типам контрактов
 * - Бонусы (bonusPrice)
 * - Отображение миниатюр товаров (imagesView)
 * 
 * Колбэки передаются извне и прокидываются в ViewHolder.bind().
 */
class OrdersAdapter(
    private val onItemClick: (Order) -> Unit,
    private val onContractTypeClick: (Order) -> Unit,
    private val onDeliveryClick: (Order) -> Unit,
    private val onDriverInfoClick: (Order) -> Unit
) : ListAdapter<Order, OrdersAdapter.OrderViewHolder>(OrderDiffCallback()) {

    /**
     * Вызывается когда RecyclerView требует создать новую карточку.
     * Создает ViewHolder с ViewBinding для item_orders.xml.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself, while passing the
        // parent still lets the item layout's layout params apply.
        val binding = ItemOrdersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    /**
     * Вызывается когда RecyclerView требует показать данные заказа на позиции position.
     * Вызывает ViewHolder.bind() для заполнения всех UI элементов.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The callbacks are passed on every bind rather than stored in the holder, so each bind
        // installs listeners that capture the order now at this position.
        holder.bind(
            getItem(position),
            onItemClick,
            onContractTypeClick,
            onDeliveryClick,
            onDriverInfoClick
        )
    }

    /**
     * ViewHolder для карточки заказа.
     * 
     * Хранит ссылку на binding для доступа к View элементам.
     */
    class OrderViewHolder(
        private val binding: ItemOrdersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Заполняет карточку данными заказа.
         * 
         * Порядок:
         * 1. Базовая информация (клик, оплата, цена, бонусы)
         * 2. bindContractType() - тип контракта (chip)
         * 3. Статус заказа (активный или из истории)
         * 4. Миниатюры товаров
         */
        fun bind(
            order: Order,
            onItemClick: (Order) -> Unit,
            onContractTypeClick: (Order) -> Unit,
            onDeliveryClick: (Order) -> Unit,
            onDriverInfoClick: (Order) -> Unit
        ) {
            // This holds Resources, not a Context; it serves plural and string lookups, while
            // colours go through binding.root.context.
            val context = binding.root.resources

            // Клик и базовая информация
            binding.root.setOnClickListener { onItemClick(order) }
            // A blank payment type, including an empty one, is shown as a dash so the field never
            // appears empty.
            binding.quantityText.text = order.paymentType.ifBlank { "-" }
            // orderPrice is widened to Double for PriceUtils.formatPrice, which formats it using
            // the view's context.
            binding.countText.text = PriceUtils.formatPrice(binding.root.context, order.orderPrice.toDouble())

            // Показываем bonusPrice если он > 0
            if (order.orderBonusPrice > 0) {
                // Only a positive bonus reaches this branch; e.g. 3 selects the plural form for
                // the count 3 and passes 3 again as the format argument, so the number appears in
                // the text.
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = context.getQuantityString(
                    ColorIds.bonusPrice,
                    order.orderBonusPrice,
                    order.orderBonusPrice
                )
            } else {
                // The text is cleared as well as hidden, so a recycled card keeps no bonus from an
                // earlier order.
                binding.priceText.visibility = View.GONE
                binding.priceText.text = ""
            }

            // This only touches statusChip, so running it before the status split does not
            // interact with the status layouts.
            bindContractType(order, onContractTypeClick)

            // Разводим по статусу заказа
            when (val status = order.orderStatus) {
                is OrderStatus.History -> bindHistoryStatus(status, order.shippingDate)
                is OrderStatus.Active -> bindActiveStatus(
                    status = status,
                    shippingDate = order.shippingDate,
                    percent = order.shippingPercent,
                    onDeliveryClick = { onDeliveryClick(order) },
                    onDriverInfoClick = { onDriverInfoClick(order) }
                )
            }

            // Миниатюры товаров
            binding.imagesView.setImages(order.goodsPhotos, order.goodsQuantity)
        }

        /**
         * Заполняет карточку активного заказа: дата доставки, заголовок и цвета статуса,
         * прогресс и action chip в зависимости от типа статуса.
         */
        private fun bindActiveStatus(
            status: OrderStatus.Active,
            shippingDate: String,
            percent: Int,
            onDeliveryClick: () -> Unit,
            onDriverInfoClick: () -> Unit
        ) {
            val context = binding.root.resources

            // Показываем информационную группу для активного статуса
            binding.detailsGroup.isVisible = true
            // dateText and periodChip are set here because the history path flips them the other
            // way; a recycled card needs both set on every bind.
            binding.dateText.isVisible = true
            binding.periodChip.isVisible = false

            // Дата доставки (shippingDate)
            binding.dateText.text = String.format(
                context.getString(ResourceIds.activeShippingDateFormat),
                DateUtils.formatShortDate(shippingDate)
            )
            // The title and its text colour come from the status itself; the same backColorResId
            // tints the divider here and the action chip later.
            binding.addressText.text = status.title
            binding.addressText.setTextColor(
                ContextCompat.getColor(binding.root.context, status.textColorResId)
            )
            binding.footerDivider.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, status.backColorResId)
            )

            // backColorResId is passed on so the chip's text and icon share the divider's colour.
            bindStatusAction(
                type = status.type,
                percent = percent,
                backColorResId = status.backColorResId,
                onDeliveryClick = onDeliveryClick,
                onDriverInfoClick = onDriverInfoClick
            )
        }

        /**
         * Chooses between the progress text and the action chip for an active order. Each branch
         * sets deliveryChip visibility explicitly, and actionsGroup visibility either directly or
         * through bindPercent, since a recycled card may still show them from another status.
         * Ordered uses isInvisible, which keeps the group's space, while history cards use
         * isVisible = false, which removes it.
         */
        private fun bindStatusAction(
            type: OrderStatusType,
            percent: Int,
            backColorResId: Int,
            onDeliveryClick: () -> Unit,
            onDriverInfoClick: () -> Unit
        ) {
            when (type) {
                is OrderStatusType.Ordered -> {
                    // A freshly placed order shows no progress; the group stays invisible but
                    // still reserves its space.
                    binding.actionsGroup.isInvisible = true
                    binding.deliveryChip.isVisible = false
                }
                is OrderStatusType.Collected -> {
                    // Collected shows the percent only; the chip is hidden so a listener left from
                    // a Shipping or Shipped card can't be tapped.
                    bindPercent(percent)
                    binding.deliveryChip.isVisible = false
                }
                is OrderStatusType.Shipping -> {
                    bindPercent(percent)
                    // Shipping offers the delivery action, with the chip's text and icon in the
                    // status back colour.
                    bindActionChip(
                        textRes = ResourceIds.deliveryAction,
                        iconRes = DrawableRes.deliveryActionIcon,
                        colorRes = backColorResId,
                        onActionClick = onDeliveryClick
                    )
                }
                is OrderStatusType.Shipped -> {
                    bindPercent(percent)
                    // Shipped reuses the same chip for the driver info action and its callback.
                    bindActionChip(
                        textRes = ResourceIds.driverInfoAction,
                        iconRes = DrawableRes.driverInfoActionIcon,
                        colorRes = backColorResId,
                        onActionClick = onDriverInfoClick
                    )
                }
                is OrderStatusType.Cancelled, is OrderStatusType.NotCollected, is OrderStatusType.Unknown -> {
                    // For cancelled, not collected or unknown orders, progress is shown only when
                    // there is some: percent 40 shows the formatted 40, while percent 0 or below
                    // hides the group but keeps its space.
                    if (percent > 0) {
                        bindPercent(percent)
                    } else {
                        binding.actionsGroup.isInvisible = true
                    }
                    binding.deliveryChip.isVisible = false
                }
            }
        }

        /**
         * Makes actionsGroup visible and writes the percent through the shippingPercentFormat
         * string, passing the value unchanged as the format argument.
         */
        private fun bindPercent(percent: Int) {
            binding.actionsGroup.isVisible = true
            binding.statusText.text = binding.root.context.getString(ResourceIds.shippingPercentFormat, percent)
        }

        /**
         * Reconfigures deliveryChip for one action. Text, icon, colours and listener are all set
         * on each call, so switching a recycled chip between the delivery and driver actions
         * replaces every one of them together.
         */
        private fun bindActionChip(
            textRes: Int,
            iconRes: Int,
            colorRes: Int,
            onActionClick: () -> Unit
        ) {
            binding.deliveryChip.isVisible = true
            // The close icon slot carries the action icon; iconRes is placed there below and
            // tinted with colorRes.
            binding.deliveryChip.isCloseIconVisible = true
            binding.deliveryChip.setText(textRes)
            binding.deliveryChip.setTextColor(
                ContextCompat.getColor(binding.root.context, colorRes)
            )
            binding.deliveryChip.setCloseIconResource(iconRes)
            // colorRes is used twice: resolved to a colour for the text above, and directly as the
            // icon tint resource here.
            binding.deliveryChip.setCloseIconTintResource(colorRes)
            binding.deliveryChip.setChipBackgroundColorResource(ColorRes.actionChipBackground)
            // The whole chip, not only its icon, triggers the action.
            binding.deliveryChip.setOnClickListener { _ -> onActionClick() }
        }

        /**
         * Shows the contract chip only for a ContractType.Known with a non-blank contractName; any
         * other type or a blank name hides it. Closed contracts get an icon, the padding for an
         * icon, closed-contract colours and a click callback, while open ones have the icon,
         * padding and listener reset.
         */
        private fun bindContractType(
            order: Order,
            onContractTypeClick: (Order) -> Unit
        ) {
            val chip = binding.statusChip
            when (val type = order.contractType) {
                is ContractType.Known -> {
                    if (order.contractName.isBlank()) {
                        chip.isVisible = false
                        // Returning early leaves the chip's other properties untouched; they are
                        // all set again whenever the chip is shown.
                        return
                    }
                    chip.isVisible = true
                    chip.text = order.contractName
                    // These colours from the contract type stay in place only for open contracts;
                    // the closed branch overwrites both.
                    chip.setTextColor(
                        ContextCompat.getColor(chip.context, type.textColorResId)
                    )
                    chip.setChipBackgroundColorResource(type.backColorResId)

                    // Закрытый контракт: иконка, клик и отдельные цвета
                    if (order.isContractClosed) {
                        chip.isChipIconVisible = true
                        // Start padding follows the icon: the padding resource for an icon when it
                        // is visible, the plain one otherwise.
                        chip.setChipStartPaddingResource(DimenRes.chipStartPaddingWithIcon)
                        chip.setOnClickListener { _ -> onContractTypeClick(order) }
                        chip.setTextColor(
                            ContextCompat.getColor(chip.context, ColorRes.closedContractText)
                        )
                        chip.setChipBackgroundColorResource(ColorRes.closedContractBackground)
                    } else {
                        chip.isChipIconVisible = false
                        chip.setChipStartPaddingResource(DimenRes.chipStartPadding)
                        // Clearing the listener stops a recycled chip from keeping the click of an
                        // earlier closed contract.
                        chip.setOnClickListener(null)
                    }
                }

                else -> chip.isVisible = false
            }
        }

        /**
         * Заполняет карточку заказа из истории: скрывает элементы активного статуса
         * и показывает chip со статусом и датой доставки.
         */
        private fun bindHistoryStatus(
            status: OrderStatus.History,
            shippingDate: String
        ) {
            val context = binding.root.resources

            // Скрываем все активные элементы для исторических статусов
            binding.actionsGroup.isVisible = false
            // Hides everything the active path may have shown, using GONE rather than INVISIBLE,
            // so no space is reserved.
            binding.detailsGroup.isVisible = false
            binding.deliveryChip.isVisible = false
            binding.dateText.isVisible = false

            // Chip со статусом и датой доставки
            binding.periodChip.isVisible = true
            // Shipped history entries get their own date format and chip colours, and every other
            // history type shares the history set. The colours are theme attributes resolved
            // below, not colour resources.
            val (format, textColorRes, backColorRes) = if (status.type is OrderStatusType.Shipped) {
                Triple(ResourceIds.shippedDateFormat, AttrRes.shippedChipTextColor, AttrRes.shippedChipBackgroundColor)
            } else {
                Triple(ResourceIds.historyDateFormat, AttrRes.historyChipTextColor, AttrRes.historyChipBackgroundColor)
            }
            // format is a string resource whose pattern receives the short date from DateUtils.
            binding.periodChip.text = String.format(
                context.getString(format),
                DateUtils.formatShortDate(shippingDate)
            )
            binding.periodChip.setTextColor(resolveThemeColor(textColorRes))
            // The background is a single-colour state list, so the chip shows one colour in every
            // state.
            binding.periodChip.chipBackgroundColor =
                ColorStateList.valueOf(resolveThemeColor(backColorRes))
        }

        /**
         * Reads a colour from the current theme. resolveRefs is true, so an attribute that points
         * at another resource is followed to its final value, and when that value is a colour,
         * value.data holds its int.
         */
        private fun resolveThemeColor(attrRes: Int): Int {
            val value = TypedValue()
            binding.root.context.theme.resolveAttribute(attrRes, value, true)
            return value.data
        }
    }

    /**
     * Decides how DiffUtil matches entries of the old and new lists. Two orders count as the same
     * item only when equals holds between them, and their contents count as unchanged when their
     * hash codes are equal.
     */
    private class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
            oldItem == newItem

        // Сравнение содержимого через hashCode
        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
}

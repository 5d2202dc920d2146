package gb.cydatra.pro.ui.screen.editorder

import android.os.Parcelable
import gb.cydatra.pro.domain.model.OrderProduct
import kotlinx.parcelize.Parcelize

/**
 * Аргументы экрана редактирования заказа. Параметры:
 *  - [orderIds] — номера заказов
 *  - [items] — список позиций в заказе
 *  - [contractId] — идентификатор контракта
 *  - [paymentType] — форма оплаты
 *  - [shippingDate] — дата отгрузки
 */
@Parcelize
data class EditOrderPayload(
    val orderIds: List<String>,
    val items: List<OrderProduct>,
    val contractId: String,
    val paymentType: String,
    val shippingDate: String,
) : Parcelable

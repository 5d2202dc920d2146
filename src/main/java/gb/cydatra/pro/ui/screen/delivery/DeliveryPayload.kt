package gb.cydatra.pro.ui.screen.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Аргументы экрана доставки. Параметры:
 *  - [autoId] — идентификатор автомобиля
 *  - [orderIds] — список идентификаторов заказов
 */
@Parcelize
data class DeliveryPayload(
    val autoId: String,
    val orderIds: List<String>,
) : Parcelable

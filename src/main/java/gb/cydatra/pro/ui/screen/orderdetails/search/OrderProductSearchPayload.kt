/*
 * Parcelable holder for order products and two flags.
 */
package gb.cydatra.pro.ui.screen.orderdetails.search

import android.os.Parcelable
import gb.cydatra.pro.domain.model.OrderProduct
import kotlinx.parcelize.Parcelize

/**
 * This is not a data class, so equality compares references.
 */
@Parcelize
class OrderProductSearchPayload(
    val items: List<OrderProduct>,
    val isOrdered: Boolean,
    val showConfirmed: Boolean,
) : Parcelable

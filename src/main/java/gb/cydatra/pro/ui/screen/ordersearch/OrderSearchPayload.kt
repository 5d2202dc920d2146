/*
 * Parcelable data class that holds order products and two flags.
 */
package gb.cydatra.pro.ui.screen.ordersearch

import android.os.Parcelable
import gb.cydatra.pro.domain.model.OrderProduct
import kotlinx.parcelize.Parcelize

/**
 * All three fields are private, so code outside this class cannot read them back.
 */
@Parcelize
data class OrderSearchPayload(
    private val items: List<OrderProduct>,
    private val isOrdered: Boolean,
    private val showConfirmed: Boolean
) : Parcelable

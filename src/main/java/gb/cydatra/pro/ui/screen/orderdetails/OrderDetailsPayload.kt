/*
 * Wraps a list of order ID strings as a Parcelable for a Bundle.
 */
package gb.cydatra.pro.ui.screen.orderdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailsPayload(
    val orderIds: List<String>
) : Parcelable

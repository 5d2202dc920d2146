/*
 * Wraps one PointsForRedeem value as a Parcelable, so it can travel in a Bundle.
 */
package gb.cydatra.pro.ui.screen.ordercheckout

import android.os.Parcelable
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCheckoutPayload(
    val pointsForRedeem: PointsForRedeem
) : Parcelable

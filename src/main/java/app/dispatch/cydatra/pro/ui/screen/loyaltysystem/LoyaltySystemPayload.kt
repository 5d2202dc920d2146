/*
 * Passes the loyalty-system screen's metrics context between components as a Parcelable. The outer
 * payload's parcel code is hand-written, while each MetricsData case is generated by @Parcelize.
 * Each case takes its paramValue from a UiLabel constant, and Push and DetailedProduct also carry
 * a tab or an article.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import gb.cydatra.pro.utils.UiLabel
import kotlinx.parcelize.Parcelize

data class LoyaltySystemPayload(
    val metricsData: MetricsData,
) : Parcelable {

    sealed class MetricsData(val paramValue: String) : Parcelable {

        @Parcelize
        data object Main : MetricsData(UiLabel.LOYALTY_SYSTEM_MAIN_SCREEN.paramValue)

        @Parcelize
        data object Profile : MetricsData(UiLabel.LOYALTY_SYSTEM_PROFILE_SCREEN.paramValue)

        @Parcelize
        data class DetailedProduct(
            val article: String,
        ) : MetricsData(UiLabel.LOYALTY_SYSTEM_DETAILED_PRODUCT_SCREEN.paramValue)

        @Parcelize
        data class Push(
            val tab: LoyaltySystemTab,
        ) : MetricsData(UiLabel.LOYALTY_SYSTEM_PUSH.paramValue)

        @Parcelize
        data object Deeplink : MetricsData(UiLabel.LOYALTY_SYSTEM_DEEPLINK.paramValue)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeParcelable records the concrete subtype's class name before its fields, so the
            // private constructor can rebuild the matching MetricsData case.
            writeParcelable(metricsData, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltySystemPayload> {
        override fun createFromParcel(parcel: Parcel): LoyaltySystemPayload {
            return LoyaltySystemPayload(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltySystemPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This class's loader resolves the subtype named in the parcel. The !! cannot fire on data
     * from writeToParcel, since metricsData is non-null.
     */
    private constructor(parcel: Parcel) : this(
        metricsData = parcel.readParcelable(LoyaltySystemPayload::class.java.classLoader)!!,
    )

}

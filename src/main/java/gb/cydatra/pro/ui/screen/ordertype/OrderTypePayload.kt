/*
 * Parcels a search flag and an OrderType; createFromParcel reads the int flag first, then the
 * type, matching the write order.
 */
package gb.cydatra.pro.ui.screen.ordertype

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.filters.OrderType

data class OrderTypePayload(
    val fromSearch: Boolean,
    val orderType: OrderType,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (fromSearch) 1 else 0)
        // The enum is stored by name, so valueOf on read throws if the name no longer matches a
        // constant.
        dest.writeString(orderType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderTypePayload> {
        override fun createFromParcel(parcel: Parcel) = OrderTypePayload(
            fromSearch = parcel.readInt() != 0,
            orderType = OrderType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderTypePayload>(size)
    }
}

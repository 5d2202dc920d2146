/*
 * Carries one AuthFlow through Parcel serialization; writeToParcel stores it as a nested
 * parcelable and CREATOR rebuilds the payload from that same slot.
 */
package gb.cydatra.pro.ui.screen.auth.registershop

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.ui.screen.auth.AuthFlow

data class RegisterShopPayload(val flow: AuthFlow) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name before the data, so the reader needs a class
        // loader that can resolve AuthFlow.
        parcel.writeParcelable(flow, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegisterShopPayload> {

        override fun createFromParcel(parcel: Parcel): RegisterShopPayload =
            RegisterShopPayload(
                flow = parcel.readParcelable<AuthFlow>(RegisterShopPayload::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<RegisterShopPayload?> = arrayOfNulls(size)
    }
}

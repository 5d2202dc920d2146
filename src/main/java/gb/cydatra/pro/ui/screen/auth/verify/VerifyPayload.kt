/*
 * Serializes a message string and an AuthFlow into a Parcel and back, in a fixed order that
 * writeToParcel and createFromParcel must both follow.
 */
package gb.cydatra.pro.ui.screen.auth.verify

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.ui.screen.auth.AuthFlow

data class VerifyPayload(
    val message: String,
    val flow: AuthFlow
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(flow, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyPayload> {

        /**
         * Reads back in the order written: the string first, then the parcelable. Swapping either
         * side would misread the data.
         */
        override fun createFromParcel(parcel: Parcel): VerifyPayload =
            VerifyPayload(
                message = parcel.readString()!!,
                flow = parcel.readParcelable<AuthFlow>(VerifyPayload::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<VerifyPayload?> = arrayOfNulls(size)
    }
}

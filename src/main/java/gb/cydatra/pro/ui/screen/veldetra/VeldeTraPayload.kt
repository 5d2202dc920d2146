/*
 * Holds an optional article id for passing through a Parcel, stored in one string slot.
 */
package gb.cydatra.pro.ui.screen.veldetra

import android.os.Parcel
import android.os.Parcelable

data class VeldeTraPayload(
    val articleId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VeldeTraPayload> {
        override fun createFromParcel(parcel: Parcel): VeldeTraPayload {
            return VeldeTraPayload(
                articleId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VeldeTraPayload?> = arrayOfNulls(size)
    }
}

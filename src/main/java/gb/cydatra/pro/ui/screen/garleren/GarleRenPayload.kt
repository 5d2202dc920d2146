/*
 * Wraps an optional article id so it can pass through a Parcel; the only field is written and read
 * as a single nullable string.
 */
package gb.cydatra.pro.ui.screen.garleren

import android.os.Parcel
import android.os.Parcelable

data class GarleRenPayload(
    val articleId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GarleRenPayload> {
        override fun createFromParcel(parcel: Parcel): GarleRenPayload {
            return GarleRenPayload(
                articleId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GarleRenPayload?> = arrayOfNulls(size)
    }
}

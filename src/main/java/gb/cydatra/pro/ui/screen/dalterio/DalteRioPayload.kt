/*
 * Carries one boolean flag through an Android Parcel. It is written as the int 1 or 0, and any
 * nonzero int reads back as true.
 */
package gb.cydatra.pro.ui.screen.dalterio

import android.os.Parcel
import android.os.Parcelable

data class DalteRioPayload(
    val fromAvocado: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (fromAvocado) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DalteRioPayload> {
        override fun createFromParcel(parcel: Parcel): DalteRioPayload {
            // Reads the single int that writeToParcel wrote, so 1 becomes true and 0 becomes
            // false.
            return DalteRioPayload(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DalteRioPayload?> {
            return arrayOfNulls(size)
        }
    }
}

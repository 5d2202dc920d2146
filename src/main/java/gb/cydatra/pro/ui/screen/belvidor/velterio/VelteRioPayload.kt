/*
 * Wraps a single idle string as a hand-written Parcelable; writeToParcel writes it and the private
 * constructor reads it back.
 */
package gb.cydatra.pro.ui.screen.belvidor.velterio

import android.os.Parcel
import android.os.Parcelable

data class VelteRioPayload(
    val idle: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(idle)
        }
    }

    companion object CREATOR : Parcelable.Creator<VelteRioPayload> {
        override fun createFromParcel(parcel: Parcel): VelteRioPayload {
            return VelteRioPayload(parcel)
        }

        override fun newArray(size: Int): Array<VelteRioPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! holds for parcels written by writeToParcel, because idle is non-null, including its
     * default.
     */
    private constructor(parcel: Parcel) : this(idle = parcel.readString()!!)
}

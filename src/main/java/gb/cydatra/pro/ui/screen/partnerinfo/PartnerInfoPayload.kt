/*
 * Parcels a partner code with an optional warning flag, which defaults to false when the payload
 * is built without it.
 */
package gb.cydatra.pro.ui.screen.partnerinfo

import android.os.Parcel
import android.os.Parcelable

data class PartnerInfoPayload(
    val partnerCode: Int,
    val showWarning: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(partnerCode)
        // Read back second, after partnerCode; 1 or 0 encodes the flag and any nonzero value reads
        // as true.
        dest.writeInt(if (showWarning) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PartnerInfoPayload> {
        override fun createFromParcel(parcel: Parcel): PartnerInfoPayload {
            return PartnerInfoPayload(
                partnerCode = parcel.readInt(),
                showWarning = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PartnerInfoPayload?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds six boolean flags, all false by default, and parcels each one as an int, 1 for true and 0
 * for false, in declaration order.
 */
package gb.cydatra.pro.model.params

import android.os.Parcel
import android.os.Parcelable

data class GoodsListSource(
    val fromAction: Boolean = false,
    val fromBonus: Boolean = false,
    val fromScanBarcode: Boolean = false,
    val fromCarousel: Boolean = false,
    val fromNew: Boolean = false,
    val fromFilter: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsListSource> = object : Parcelable.Creator<GoodsListSource> {
            // Any nonzero int reads as true; the reads follow the write order, so the fifth int
            // becomes fromNew.
            override fun createFromParcel(parcel: Parcel) = GoodsListSource(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<GoodsListSource?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * A flag added to the class needs its write placed at the same position as its read in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (fromAction) 1 else 0)
        out.writeInt(if (fromBonus) 1 else 0)
        out.writeInt(if (fromScanBarcode) 1 else 0)
        out.writeInt(if (fromCarousel) 1 else 0)
        out.writeInt(if (fromNew) 1 else 0)
        out.writeInt(if (fromFilter) 1 else 0)

    }
}

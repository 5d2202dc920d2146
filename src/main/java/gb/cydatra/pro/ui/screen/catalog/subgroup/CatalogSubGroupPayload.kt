/*
 * Parcels a group code plus two flags in declaration order, storing each Boolean as an int through
 * writeInt and readInt, one slot apiece.
 */
package gb.cydatra.pro.ui.screen.catalog.subgroup

import android.os.Parcel
import android.os.Parcelable

data class CatalogSubGroupPayload(
    val groupCode: String,
    val isCategory: Boolean = false,
    val isFromGoodsInfo: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupCode)
        // Example: isCategory = true writes 1. createFromParcel maps any nonzero int back to true,
        // so 0 is the only value that reads as false.
        dest.writeInt(if (isCategory) 1 else 0)
        dest.writeInt(if (isFromGoodsInfo) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatalogSubGroupPayload> {
        override fun createFromParcel(parcel: Parcel): CatalogSubGroupPayload =
            CatalogSubGroupPayload(
                groupCode = parcel.readString()!!,
                isCategory = parcel.readInt() != 0,
                isFromGoodsInfo = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<CatalogSubGroupPayload?> = arrayOfNulls(size)
    }
}

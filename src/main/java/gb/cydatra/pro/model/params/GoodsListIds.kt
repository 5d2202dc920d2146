/*
 * Carries four optional string ids and makes them Parcelable. Each companion factory sets exactly
 * one id and leaves the other three null, while empty() sets none; @JvmStatic lets Java call them
 * without going through Companion.
 */
package gb.cydatra.pro.model.params

import android.os.Parcel
import android.os.Parcelable

data class GoodsListIds(
    val parentGroupId: String? = null,
    val subGroupId: String? = null,
    val categoryGroupId: String? = null,
    val categorySubGroupId: String? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun parentGroupId(id: String) = GoodsListIds(parentGroupId = id)
        @JvmStatic
        fun subGroupId(id: String) = GoodsListIds(subGroupId = id)
        @JvmStatic
        fun categoryGroupId(id: String) = GoodsListIds(categoryGroupId = id)
        @JvmStatic
        fun categorySubGroupId(id: String) = GoodsListIds(categorySubGroupId = id)
        @JvmStatic
        fun empty() = GoodsListIds()

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsListIds> = object : Parcelable.Creator<GoodsListIds> {
            // Reads the strings back in the order writeToParcel wrote them, so swapping either
            // side silently swaps ids; a null id comes back as null.
            override fun createFromParcel(parcel: Parcel) = GoodsListIds(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<GoodsListIds?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Parcel keeps no field names, so a new field needs a write here and a read at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(parentGroupId)
        out.writeString(subGroupId)
        out.writeString(categoryGroupId)
        out.writeString(categorySubGroupId)
    }
}

/*
 * Moves two nullable identifiers, an optional section and three flags through an Android Parcel by
 * hand; writeToParcel and CREATOR.createFromParcel must use the same field order.
 */
package gb.cydatra.pro.ui.screen.goodsinfo

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.model.enums.GoodSection

data class GoodsInfoPayload(
    val vendorCode: String?,
    val goodsId: String?,
    val section: GoodSection?,
    val isFromBonus: Boolean,
    val isFromAction: Boolean,
    val isFromFavoriteBrand: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendorCode)
        out.writeString(goodsId)
        // A 0 or 1 marker tells the reader whether section data follows; a null section writes
        // only the 0.
        if (section == null) out.writeInt(0)
        else {
            out.writeInt(1)
            section.writeToParcel(out, flags)
        }
        // Flags travel as ints, 1 for true, and the reader treats any nonzero value as true.
        out.writeInt(if (isFromBonus) 1 else 0)
        out.writeInt(if (isFromAction) 1 else 0)
        out.writeInt(if (isFromFavoriteBrand) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoodsInfoPayload> =
            object : Parcelable.Creator<GoodsInfoPayload> {
                // Any change to the read order here shifts every later field out of step with what
                // writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel) = GoodsInfoPayload(
                    vendorCode = parcel.readString(),
                    goodsId = parcel.readString(),
                    section = if (parcel.readInt() == 0) null else GoodSection.CREATOR.createFromParcel(parcel),
                    isFromBonus = parcel.readInt() != 0,
                    isFromAction = parcel.readInt() != 0,
                    isFromFavoriteBrand = parcel.readInt() != 0
                )
                override fun newArray(size: Int) = arrayOfNulls<GoodsInfoPayload?>(size)
            }
    }
}

/*
 * Holds the arguments the goods screen opens with and writes them to a Parcel by hand.
 * writeToParcel and CREATOR use one fixed order (flow, ids, then three flags), so both must change
 * together.
 */
package gb.cydatra.pro.ui.screen.goods

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import gb.cydatra.pro.domain.model.GoodsListIds

data class GoodsPayload(
    val flow: GoodsFlow = GoodsFlow.Products,
    val ids: GoodsListIds = GoodsListIds(),
    val showMenu: Boolean = true,
    val fromMainScreen: Boolean = false,
    val fromScanBarcode: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(flow, flags)
        // ids is written inline with no class header, so it is read back through parcelableCreator
        // rather than readParcelable.
        ids.writeToParcel(dest, flags)
        // Each flag is written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (showMenu) 1 else 0)
        dest.writeInt(if (fromMainScreen) 1 else 0)
        dest.writeInt(if (fromScanBarcode) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsPayload> {
            override fun createFromParcel(parcel: Parcel) = GoodsPayload(
                flow = parcel.readParcelable<GoodsFlow>(GoodsPayload::class.java.classLoader)!!,
                ids = parcelableCreator<GoodsListIds>().createFromParcel(parcel),
                showMenu = parcel.readInt() != 0,
                fromMainScreen = parcel.readInt() != 0,
                fromScanBarcode = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<GoodsPayload?> = arrayOfNulls(size)
        }
    }
}

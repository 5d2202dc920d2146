/*
 * Parcels a list of RatingsOrderType values by writing the count and then each element, and
 * rebuilds it by reading that count and calling the element type's creator that many times.
 */
package gb.cydatra.pro.ui.screen.ratings.ordertype

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import gb.cydatra.pro.domain.model.RatingsOrderType

data class RatingsOrderTypePayload(
    val orderTypes: List<RatingsOrderType>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first so createFromParcel knows how many elements to read; an empty
        // list writes only 0.
        dest.writeInt(orderTypes.size)
        orderTypes.forEach { type ->
            type.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RatingsOrderTypePayload> {
        override fun createFromParcel(parcel: Parcel): RatingsOrderTypePayload {
            val size = parcel.readInt()
            val list = ArrayList<RatingsOrderType>(size)
            repeat(size) {
                list.add(parcelableCreator<RatingsOrderType>().createFromParcel(parcel))
            }
            return RatingsOrderTypePayload(list)
        }

        override fun newArray(size: Int): Array<RatingsOrderTypePayload?> {
            return arrayOfNulls(size)
        }
    }
}

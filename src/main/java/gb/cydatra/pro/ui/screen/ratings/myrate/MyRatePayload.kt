/*
 * Parcelable holder for an article, product image and product name: writeToParcel writes the three
 * strings in order, and CREATOR reads them back in that same order.
 */
package gb.cydatra.pro.ui.screen.ratings.myrate

import android.os.Parcel
import android.os.Parcelable

data class MyRatePayload(
    val article: String,
    val productImage: String,
    val productName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(article)
        dest.writeString(productImage)
        dest.writeString(productName)
    }

    companion object CREATOR : Parcelable.Creator<MyRatePayload> {
        override fun createFromParcel(parcel: Parcel): MyRatePayload {
            // Each !! throws if a string came back null, so all three values must be non-null when
            // parcelled, which the constructor already requires.
            return MyRatePayload(
                article = parcel.readString()!!,
                productImage = parcel.readString()!!,
                productName = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyRatePayload?> {
            return arrayOfNulls(size)
        }
    }
}

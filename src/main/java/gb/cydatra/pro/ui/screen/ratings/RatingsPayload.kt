/*
 * Carries an article, product image, product name and a review flag as a Parcelable. writeToParcel
 * and createFromParcel must use the same field order.
 */
package gb.cydatra.pro.ui.screen.ratings

import android.os.Parcel
import android.os.Parcelable

data class RatingsPayload(
    val article: String,
    val productImage: String,
    val productName: String,
    val openReview: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(article)
        dest.writeString(productImage)
        dest.writeString(productName)
        // The flag goes in as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (openReview) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RatingsPayload> {
        override fun createFromParcel(parcel: Parcel): RatingsPayload {
            return RatingsPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RatingsPayload?> {
            return arrayOfNulls(size)
        }
    }
}

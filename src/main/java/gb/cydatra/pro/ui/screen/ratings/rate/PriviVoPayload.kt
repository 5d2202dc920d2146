/*
 * Parcelable holder for an article, image, name, optional rating id, rating, comment and a list of
 * PhotoWithPreview items. The scalar fields are written first and the photos last, as a count
 * followed by each photo, and CREATOR reads them back in exactly that order.
 */
package gb.cydatra.pro.ui.screen.ratings.rate

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.PhotoWithPreview

data class PriviVoPayload(
    val article: String,
    val image: String,
    val name: String,
    val ratingId: String? = null,
    val rating: Int = 0,
    val comment: String = "",
    val photos: List<PhotoWithPreview> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(article)
        dest.writeString(image)
        dest.writeString(name)
        // ratingId may be null: writeString accepts null and readString returns it as null, so it
        // is read without !!.
        dest.writeString(ratingId)
        dest.writeInt(rating)
        dest.writeString(comment)
        dest.writeInt(photos.size)
        photos.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PriviVoPayload> {
        override fun createFromParcel(parcel: Parcel): PriviVoPayload {
            val article = parcel.readString()!!
            val image = parcel.readString()!!
            val name = parcel.readString()!!
            val ratingId = parcel.readString()
            val rating = parcel.readInt()
            val comment = parcel.readString()!!
            // The photo count written by writeToParcel: for example, 2 means two PhotoWithPreview
            // records follow, each read by its CREATOR.
            val photosSize = parcel.readInt()
            val photos = ArrayList<PhotoWithPreview>(photosSize)
            repeat(photosSize) {
                photos.add(PhotoWithPreview.CREATOR.createFromParcel(parcel))
            }
            return PriviVoPayload(article, image, name, ratingId, rating, comment, photos)
        }

        override fun newArray(size: Int): Array<PriviVoPayload?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a photo string with its preview string and implements Parcelable by hand, writing photo
 * first, then preview.
 */
package gb.cydatra.pro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoWithPreview(val photo: String, val preview: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(preview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoWithPreview> {
        /**
         * Reads in the same order writeToParcel writes; a null string in the parcel throws through
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): PhotoWithPreview {
            return PhotoWithPreview(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhotoWithPreview?> {
            return arrayOfNulls(size)
        }
    }
}

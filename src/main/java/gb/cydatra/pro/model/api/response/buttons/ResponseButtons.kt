/*
 * Holds a cancel caption and a URL button that Gson reads from JSON, and moves both through
 * Android parcels by hand. The outer writer puts the cancel string first, then lets the nested
 * button append its caption and URL. The reader must consume the fields in that same order.
 */
package gb.cydatra.pro.model.api.response.buttons

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseButtons(
        @SerializedName("btCancel") var cancel: String,
        @SerializedName("btUrl") var urlButton: UrlButton) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cancel)
        // Writes into the same parcel, so the nested fields follow cancel with no length or type
        // marker between them.
        urlButton.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseButtons> = Creator()
    }

    class Creator : Parcelable.Creator<ResponseButtons> {
        /**
         * The !! throws if a string slot held null, and the read order must match writeToParcel.
         */
        override fun createFromParcel(source: Parcel): ResponseButtons =
                ResponseButtons(source.readString()!!, UrlButton.CREATOR.createFromParcel(source))
        override fun newArray(size: Int): Array<ResponseButtons?> = arrayOfNulls(size)
    }

    data class UrlButton(
        @SerializedName("caption") var caption: String,
        @SerializedName("URL") var url: String) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(caption)
            writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UrlButton> = Creator()
        }

        class Creator : Parcelable.Creator<UrlButton> {
            /**
             * Reads caption and then url, mirroring the write order above.
             */
            override fun createFromParcel(source: Parcel): UrlButton =
                    UrlButton(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<UrlButton?> = arrayOfNulls(size)
        }
    }
}

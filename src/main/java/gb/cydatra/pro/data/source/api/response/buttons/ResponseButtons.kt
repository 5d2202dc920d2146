/*
 * Carries the two button definitions from an API reply: a cancel label and a link button with
 * caption and URL. Gson fills them from the btCancel and btUrl keys, and Parcelable lets the
 * object travel in a Bundle or Intent. Writing and reading must keep the same field order.
 */
package gb.cydatra.pro.data.source.api.response.buttons

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseButtons(
        @SerializedName("btCancel")
        var cancel: String,
        @SerializedName("btUrl")
        var urlButton: UrlButton
): Parcelable {
    /**
     * Reads in the order writeToParcel writes: the cancel string, then the nested button's caption
     * and URL from the same parcel. A null string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            UrlButton.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cancel)
        // The nested button is written inline, with no class name, so the reader must call
        // UrlButton's creator directly rather than readParcelable.
        urlButton.writeToParcel(dest, flags)
    }

    data class UrlButton(
            @SerializedName("caption")
            var caption: String,
            @SerializedName("URL")
            var url: String
    ): Parcelable {
        /**
         * Caption is read before url, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(caption)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UrlButton> {
            override fun createFromParcel(parcel: Parcel): UrlButton {
                return UrlButton(parcel)
            }

            override fun newArray(size: Int): Array<UrlButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseButtons> {
        override fun createFromParcel(parcel: Parcel): ResponseButtons {
            return ResponseButtons(parcel)
        }

        override fun newArray(size: Int): Array<ResponseButtons?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the fields of a personal message and implements Parcelable so it can pass through
 * Android parcels. writeToParcel and the Parcel constructor must keep the same field order, and
 * booleans travel as ints. CREATOR connects the framework to that constructor.
 */
package gb.cydatra.pro.domain.model.fenmenia

import android.os.Parcel
import android.os.Parcelable

data class PersonalMessage(
    val id: String,
    val date: String,
    val iconUrl: String,
    val isPopup: Boolean,
    val shortDescription: String,
    val contentUrl: String,
    val isUnread: Boolean,
    val title: String,
    val number: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; a null string read fails through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeString(iconUrl)
        // Writes 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isPopup) 1 else 0)
        parcel.writeString(shortDescription)
        parcel.writeString(contentUrl)
        parcel.writeInt(if (isUnread) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<PersonalMessage> {
        override fun createFromParcel(parcel: Parcel): PersonalMessage {
            return PersonalMessage(parcel)
        }

        override fun newArray(size: Int): Array<PersonalMessage?> {
            return arrayOfNulls(size)
        }
    }

}

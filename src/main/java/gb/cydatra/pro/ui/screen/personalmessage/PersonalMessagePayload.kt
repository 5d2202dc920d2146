/*
 * Wraps one PersonalMessage for parcelling and adds no fields, so the parcel holds only the
 * message's own data.
 */
package gb.cydatra.pro.ui.screen.personalmessage

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

data class PersonalMessagePayload(
    val personalMessage: PersonalMessage,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates to the message's writer; createFromParcel reads through
        // PersonalMessage.CREATOR, so both sides must stay in step.
        personalMessage.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PersonalMessagePayload> {
        override fun createFromParcel(parcel: Parcel) = PersonalMessagePayload(
            personalMessage = PersonalMessage.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<PersonalMessagePayload>(size)
    }
}

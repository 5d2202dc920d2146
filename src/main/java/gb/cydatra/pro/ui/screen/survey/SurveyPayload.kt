/*
 * Parcelable payload naming a survey screen, a survey id, an optional notification text and a
 * required flag, written and read in one fixed order: screen, id, text, flag.
 */
package gb.cydatra.pro.ui.screen.survey

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.survey.SurveyScreen

data class SurveyPayload(
        val screen: SurveyScreen,
        val surveyId: String,
        val notificationText: String = "",
        val required: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum travels by its constant name; createFromParcel restores it with valueOf, which
        // throws if the name matches no SurveyScreen constant.
        dest.writeString(screen.name)
        dest.writeString(surveyId)
        dest.writeString(notificationText)
        dest.writeInt(if(required) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Differs from the generated data-class form only by labelling the required flag as
     * isRequired.
     */
    override fun toString(): String =
            "SurveyPayload(screen=$screen, surveyId=$surveyId, notificationText=$notificationText, isRequired=$required)"

    companion object CREATOR : Parcelable.Creator<SurveyPayload> {
        override fun createFromParcel(parcel: Parcel) =
                SurveyPayload(
                        SurveyScreen.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )

        override fun newArray(size: Int) = arrayOfNulls<SurveyPayload>(size)
    }
}

/*
 * Makes a CheckVersion parcelable by handing the Parcel straight to the model's own writeToParcel
 * and CREATOR, so the payload writes nothing of its own.
 */
package gb.cydatra.pro.ui.screen.appupdate

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.checkversion.CheckVersion

data class AppUpdatePayload(
    val model: CheckVersion
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        model.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppUpdatePayload> {

        /**
         * This read has to match the model's write exactly, because nothing in the Parcel marks
         * where the model's fields begin or end.
         */
        override fun createFromParcel(parcel: Parcel): AppUpdatePayload =
            AppUpdatePayload(model = CheckVersion.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<AppUpdatePayload?> = arrayOfNulls(size)
    }
}

/*
 * Wraps a Throwable so it can be passed in a Parcel: writeToParcel stores it with Java
 * serialization, and the CREATOR reads it back and casts it to Throwable.
 */
package gb.cydatra.pro.ui.screen.appdialog

import android.os.Parcel
import android.os.Parcelable

data class AppDialogPayload(
    val throwable: Throwable
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing throws if any object reachable from the throwable is not serializable.
        dest.writeSerializable(throwable)
    }

    companion object CREATOR : Parcelable.Creator<AppDialogPayload> {

        override fun createFromParcel(parcel: Parcel): AppDialogPayload =
            AppDialogPayload(throwable = parcel.readSerializable() as Throwable)

        override fun newArray(size: Int): Array<AppDialogPayload?> =
            arrayOfNulls(size)
    }
}

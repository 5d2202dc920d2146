/*
 * Wraps one order template id for passing through a Parcel, written and read back as a single
 * string.
 */
package gb.cydatra.pro.ui.screen.dalterio.search

import android.os.Parcel
import android.os.Parcelable

data class DalteRioSearchPayload(val orderTemplateId: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderTemplateId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DalteRioSearchPayload> {
        /**
         * The !! throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel) = DalteRioSearchPayload(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DalteRioSearchPayload>(size)
    }
}

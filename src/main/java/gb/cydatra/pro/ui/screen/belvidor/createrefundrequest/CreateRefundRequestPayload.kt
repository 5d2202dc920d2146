/*
 * Carries a refund request's selected marks and comment as a Parcelable. writeToParcel writes
 * them, and the private constructor reads them back in the same order.
 */
package gb.cydatra.pro.ui.screen.belvidor.createrefundrequest

import android.os.Parcel
import android.os.Parcelable

data class CreateRefundRequestPayload(
    val marks: List<String>,
    val comment: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(marks)
            writeString(comment)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateRefundRequestPayload> {
        override fun createFromParcel(parcel: Parcel): CreateRefundRequestPayload {
            return CreateRefundRequestPayload(parcel)
        }

        override fun newArray(size: Int): Array<CreateRefundRequestPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the write order, list first and then string; swapping them would misread
     * the parcel.
     */
    private constructor(parcel: Parcel) : this(
        marks = parcel.createStringArrayList()!!,
        comment = parcel.readString()!!,
    )
}

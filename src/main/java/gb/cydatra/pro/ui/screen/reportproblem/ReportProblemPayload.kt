/*
 * Parcelable wrapper for a single fromContactUs flag, stored in the parcel as one int.
 */
package gb.cydatra.pro.ui.screen.reportproblem

import android.os.Parcel
import android.os.Parcelable

data class ReportProblemPayload(
    val fromContactUs: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0, and createFromParcel treats any nonzero int as
        // true.
        dest.writeInt(if (fromContactUs) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReportProblemPayload> {
        override fun createFromParcel(parcel: Parcel): ReportProblemPayload {
            return ReportProblemPayload(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReportProblemPayload?> {
            return arrayOfNulls(size)
        }
    }
}

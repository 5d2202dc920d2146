/*
 * Groups a nullable default date, lists of dates and contracts, and an optional alert for a closed
 * contract. Date and Contract implement Parcelable by hand, so Android can pass them in a Parcel.
 * Each one's writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, because the Parcel stores values by position, not by name. ClosedContractSelectedAlert
 * has no parcel support.
 */
package gb.cydatra.pro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShipmentDates(
    val defaultDate: Date?,
    val dates: List<Date>,
    val contracts: List<Contract>,
    val closedContractSelectedAlert: ClosedContractSelectedAlert?
) {
    data class Date(
        val date: String,
        val representation: String,
        val comment: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The three strings are written in the same order that createFromParcel reads them back.
         * Reordering either side would place values in the wrong fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(date)
            dest.writeString(representation)
            dest.writeString(comment)
        }

        companion object CREATOR : Parcelable.Creator<Date> {
            override fun createFromParcel(parcel: Parcel): Date {
                // A null string read from the parcel would throw a NullPointerException at the !!
                // assertion.
                return Date(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * expects.
             */
            override fun newArray(size: Int): Array<Date?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Contract(
        val id: String,
        val name: String,
        val isClosed: Boolean,
        val paymentTypes: List<String>,
        val byDefault: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            // Parcel has no boolean writer here, so each flag is written as 1 or 0. On reading,
            // any nonzero int becomes true.
            dest.writeInt(if (isClosed) 1 else 0)
            // Pairs with createStringArrayList, which restores the list as an ArrayList.
            dest.writeStringList(paymentTypes)
            dest.writeInt(if (byDefault) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Contract> {
            override fun createFromParcel(parcel: Parcel): Contract {
                return Contract(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Contract?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ClosedContractSelectedAlert(
        val title: String,
        val btnOk: String,
        val btnCancel: String
    )
}

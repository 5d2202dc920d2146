/*
 * Parcels a list of ids and a section title, writing the list first and the string second;
 * createFromParcel reads them back in that order.
 */
package gb.cydatra.pro.ui.screen.garleren.caltario

import android.os.Parcel
import android.os.Parcelable

data class CaltaRioPayload(
    val ids: List<String>,
    val avocadoSectionTitle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeString(avocadoSectionTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CaltaRioPayload> {
        override fun createFromParcel(parcel: Parcel): CaltaRioPayload {
            return CaltaRioPayload(
                ids = parcel.createStringArrayList()!!,
                avocadoSectionTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CaltaRioPayload?> {
            return arrayOfNulls(size)
        }
    }
}

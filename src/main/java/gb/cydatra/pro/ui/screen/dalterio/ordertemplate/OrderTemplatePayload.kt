/*
 * Carries an order template's id, name and a flag through an Android Parcel, writing the fields in
 * a fixed order that createFromParcel reads back in that same order.
 */
package gb.cydatra.pro.ui.screen.dalterio.ordertemplate

import android.os.Parcel
import android.os.Parcelable

data class OrderTemplatePayload(
    val orderTemplateId: String,
    val orderTemplateName: String,
    val fromAvocado: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderTemplateId)
        dest.writeString(orderTemplateName)
        // The Boolean is stored as an int, 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (fromAvocado) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderTemplatePayload> {
        override fun createFromParcel(parcel: Parcel) = OrderTemplatePayload(
            orderTemplateId = parcel.readString()!!,
            orderTemplateName = parcel.readString()!!,
            fromAvocado = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderTemplatePayload>(size)
    }
}

/*
 * Carries an order template's id and name through an Android Parcel as two strings. They are read
 * back in the same order they are written, so each lands in its matching constructor slot.
 */
package gb.cydatra.pro.ui.screen.dalterio.addtocart

import android.os.Parcel
import android.os.Parcelable

data class AddOrderTemplateProductsToCartPayload(
    val orderTemplateId: String,
    val orderTemplateName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderTemplateId)
        parcel.writeString(orderTemplateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddOrderTemplateProductsToCartPayload> {
        override fun createFromParcel(parcel: Parcel): AddOrderTemplateProductsToCartPayload {
            // Both reads use !!, so a null string in either position throws instead of building a
            // payload.
            return AddOrderTemplateProductsToCartPayload(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddOrderTemplateProductsToCartPayload?> {
            return arrayOfNulls(size)
        }
    }
}

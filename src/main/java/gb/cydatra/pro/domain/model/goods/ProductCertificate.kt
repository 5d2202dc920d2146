/*
 * Certificate entry, a type label plus a list of URLs, that can pass through Android Parcels.
 * writeToParcel writes the type and then the list, and Creator reads them back in that same order.
 */
package gb.cydatra.pro.domain.model.goods

import android.os.Parcel
import android.os.Parcelable

data class ProductCertificate(
    val type: String,
    val urls: List<String>
) : Parcelable {

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeStringList(urls)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCertificate> = Creator()

        val testItem = ProductCertificate(
            type = "Сертификат соответствия",
            urls = listOf()
        )

    }

    class Creator : Parcelable.Creator<ProductCertificate> {
        override fun createFromParcel(parcel: Parcel): ProductCertificate {
            // Reads back in the order writeToParcel wrote. The !! throws a NullPointerException if
            // either value comes back null.
            return ProductCertificate(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ProductCertificate?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Parcels an article and its product certificates: the article, then the certificate count, then
 * each certificate in list order, read back the same way by createFromParcel.
 */
package gb.cydatra.pro.ui.screen.productcertificates

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.goods.ProductCertificate

data class ProductCertificatesPayload(
    val article: String,
    val certificates: List<ProductCertificate>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(article)
        // The reader needs this count to know how many records follow; an empty list writes just
        // 0.
        dest.writeInt(certificates.size)
        certificates.forEach { productCertificate ->
            productCertificate.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductCertificatesPayload> {
        override fun createFromParcel(parcel: Parcel): ProductCertificatesPayload {
            val article = parcel.readString()!!
            val certificatesSize = parcel.readInt()

            val certificates = ArrayList<ProductCertificate>(certificatesSize)
            // For a count of 3 this runs three reads, each consuming one certificate record in
            // written order.
            repeat(certificatesSize) {
                certificates.add(ProductCertificate.CREATOR.createFromParcel(parcel))
            }

            return ProductCertificatesPayload(
                article = article,
                certificates = certificates,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductCertificatesPayload>(size)
    }
}

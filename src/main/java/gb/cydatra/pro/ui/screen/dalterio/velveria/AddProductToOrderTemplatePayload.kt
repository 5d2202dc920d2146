/*
 * Packs a list of product articles with optional amounts, plus the screen they came from, into an
 * Android Parcel and rebuilds them. The outer writeToParcel writes a count, hands each item to
 * ProductPayload, and then writes the source enum's name. createFromParcel reads in exactly that
 * order, so any new field must be written and read at the same position on both sides.
 */
package gb.cydatra.pro.ui.screen.dalterio.velveria

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.utils.UiLabel

data class AddProductToOrderTemplatePayload(
    val products: List<ProductPayload>,
    val source: Source,
) : Parcelable {

    data class ProductPayload(
        val article: String,
        val amount: Float? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(article)
            // A leading int flag marks whether a float follows, which lets a null amount
            // round-trip: an amount of 2.5 writes 1 then 2.5, while null writes only 0.
            if (amount != null) {
                parcel.writeInt(1)
                parcel.writeFloat(amount)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductPayload> {
            override fun createFromParcel(parcel: Parcel): ProductPayload {
                return ProductPayload(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<ProductPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Source(val createTemplateMetricaValue: UiLabel) {
        ProductCard(UiLabel.ORDER_TEMPLATES_FROM_PRODUCT_CARD),
        ActiveOrder(UiLabel.ORDER_TEMPLATES_FROM_ACTIVE_ORDER),
        CompletedOrder(UiLabel.ORDER_TEMPLATES_FROM_COMPLETED_ORDER)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
        // The enum is stored by its name, and Source.valueOf on the read side throws if that name
        // matches no constant.
        parcel.writeString(source.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddProductToOrderTemplatePayload> {
        override fun createFromParcel(parcel: Parcel): AddProductToOrderTemplatePayload {
            // The count written first sizes the list and sets how many items are read before the
            // source string.
            val size = parcel.readInt()
            val products = ArrayList<ProductPayload>(size)
            repeat(size) {
                products.add(ProductPayload.CREATOR.createFromParcel(parcel))
            }
            return AddProductToOrderTemplatePayload(
                products,
                Source.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AddProductToOrderTemplatePayload?> {
            return arrayOfNulls(size)
        }
    }
}

package gb.cydatra.pro.domain.model

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.pro.domain.model.goods.Product

/**
 * Represents an order product
 *
 * @property autoId Order good auto id
 * @property hasUnshippedGoods Has unshipped goods
 * @property price Product price
 * @property article Product article
 * @property uniqueId Order product unique id
 * @property name Product name
 * @property productWeight Product weight in units, e.g. kgs, tons
 * @property productWeightUnit Product weight unit, e.g. kgs
 * @property unit Product measure unit, e.g. kilograms, pieces
 * @property photo Product photo
 * @property status Order product status
 * @property product Linked product, not written to the parcel
 */
data class OrderProduct(
    val totalOrder: Float,
    val totalRealisation: Float,
    val totalConfirmed: Float,
    val autoId: String,
    val hasUnshippedGoods: Boolean,
    val price: Float,
    val countOrder: Float,
    val countRealisation: Float,
    val countConfirmed: Float,
    val article: String,
    val uniqueId: String,
    val productWeight: Float?,
    val productWeightUnit: String,
    val name: String,
    val unit: String,
    val photo: String,
    val status: ProductStatus,
    val forBonuses: Boolean,
    var product: Product? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so both must change together.
     * product is never read and is null after unparceling.
     */
    private constructor(source: Parcel) : this(
        source.readFloat(),
        source.readFloat(),
        source.readFloat(),
        source.readString()!!,
        source.readInt() != 0,
        source.readFloat(),
        source.readFloat(),
        source.readFloat(),
        source.readFloat(),
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else source.readFloat(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        ProductStatus.valueOf(source.readString()!!),
        source.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(totalOrder)
        dest.writeFloat(totalRealisation)
        dest.writeFloat(totalConfirmed)
        dest.writeString(autoId)
        // Booleans are written as 1 or 0 and read back as "not zero".
        dest.writeInt((if (hasUnshippedGoods) 1 else 0))
        dest.writeFloat(price)
        dest.writeFloat(countOrder)
        dest.writeFloat(countRealisation)
        dest.writeFloat(countConfirmed)
        dest.writeString(article)
        dest.writeString(uniqueId)
        // A 0/1 flag comes before the float so the reader knows whether a weight follows. A null
        // weight writes only the flag.
        if (productWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(productWeight!!)
        }
        dest.writeString(productWeightUnit)
        dest.writeString(name)
        dest.writeString(unit)
        dest.writeString(photo)
        // The status is stored by constant name. valueOf throws if the name read back matches no
        // ProductStatus constant.
        dest.writeString(status.name)
        dest.writeInt((if (forBonuses) 1 else 0))
    }

    class Creator : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(source: Parcel): OrderProduct {
            return OrderProduct(source)
        }

        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProduct> = Creator()
    }
}

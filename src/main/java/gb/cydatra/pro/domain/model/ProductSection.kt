/*
 * Lists product sections, each holding a string value, and parcels a section by its constant name
 * rather than by value.
 */
package gb.cydatra.pro.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class ProductSection(
    val value: String,
): Parcelable {
    CATALOG("Каталог"),
    CART("Корзина"),
    BARCODE("ШтрихКод"),
    GIFT("Подарок"),
    SEARCH("Поиск"),
    MAIN("Главная"),
    ORDER_PRODUCT("ТоварыЗаказов"),
    STORY("Сторис"),
    PRODUCT("Товар");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes name, not value, so createFromParcel can rebuild the constant with valueOf.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ProductSection> {
        override fun createFromParcel(parcel: Parcel): ProductSection {
            // valueOf throws IllegalArgumentException on a name matching no constant, and !!
            // throws on a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductSection?> {
            return arrayOfNulls(size)
        }
    }
}

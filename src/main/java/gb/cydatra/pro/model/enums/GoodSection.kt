/*
 * Defines eight constants, each carrying a Cyrillic label in value, and makes the enum Parcelable
 * by writing and reading the constant name.
 */
package gb.cydatra.pro.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class GoodSection(val value: String) : Parcelable {
    CATALOG("Каталог"),
    CART("Корзина"),
    BARCODE("ШтрихКод"),
    GIFT("Подарок"),
    SEARCH("Поиск"),
    MAIN("Главная"),
    ORDER_PRODUCT("ТоварыЗаказов"),
    STORY("Сторис");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, not value, so createFromParcel can rebuild it with
        // valueOf.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GoodSection> {
        override fun createFromParcel(parcel: Parcel): GoodSection {
            // A null string fails the !! check, and a name matching no constant makes valueOf
            // throw IllegalArgumentException.
            return GoodSection.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoodSection?> {
            return arrayOfNulls(size)
        }
    }
}

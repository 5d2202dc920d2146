/*
 * Carries the value lists for four filter kinds and six availability flags, and copies them across
 * an Android Parcel by hand. writeToParcel writes each list as a count followed by its items, then
 * the six flags as 1 or 0. createFromParcel reads the same fields back in exactly the same order.
 * Any reordering or new field must change both methods together, or later reads shift and land in
 * the wrong fields.
 */
package gb.cydatra.pro.domain.model.filters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AvailableFilters(
    val availableManufacturerFilter: List<FilterValue> = emptyList(),
    val availableBrandFilter: List<FilterValue> = emptyList(),
    val availableCountryFilter: List<FilterValue> = emptyList(),
    val availableProductTypeFilter: List<FilterValue> = emptyList(),
    val isAvailableFromHistory: Boolean = false,
    val isAvailableHotOffer: Boolean = false,
    val isAvailableBestseller: Boolean = false,
    val isAvailableFavorites: Boolean = false,
    val isAvailableNews: Boolean = false,
    val isAvailableBargain: Boolean = false
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(availableManufacturerFilter.size)
        for (value in availableManufacturerFilter) {
            value.writeToParcel(p, flags)
        }
        p.writeInt(availableBrandFilter.size)
        for (value in availableBrandFilter) {
            value.writeToParcel(p, flags)
        }
        p.writeInt(availableCountryFilter.size)
        for (value in availableCountryFilter) {
            value.writeToParcel(p, flags)
        }
        p.writeInt(availableProductTypeFilter.size)
        for (value in availableProductTypeFilter) {
            value.writeToParcel(p, flags)
        }
        // Flags go in as ints, and the reader counts any nonzero int as true.
        p.writeInt(if (isAvailableFromHistory) 1 else 0)
        p.writeInt(if (isAvailableHotOffer) 1 else 0)
        p.writeInt(if (isAvailableBestseller) 1 else 0)
        p.writeInt(if (isAvailableFavorites) 1 else 0)
        p.writeInt(if (isAvailableNews) 1 else 0)
        p.writeInt(if (isAvailableBargain) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvailableFilters> {
        /**
         * Named arguments here are evaluated in the order written, which matches the write order:
         * manufacturer, brand, country, product type, then the flags.
         */
        override fun createFromParcel(p: Parcel): AvailableFilters = AvailableFilters(
            availableManufacturerFilter = readFilterValues(p),
            availableBrandFilter = readFilterValues(p),
            availableCountryFilter = readFilterValues(p),
            availableProductTypeFilter = readFilterValues(p),
            isAvailableFromHistory = p.readInt() != 0,
            isAvailableHotOffer = p.readInt() != 0,
            isAvailableBestseller = p.readInt() != 0,
            isAvailableFavorites = p.readInt() != 0,
            isAvailableNews = p.readInt() != 0,
            isAvailableBargain = p.readInt() != 0
        )

        override fun newArray(size: Int): Array<AvailableFilters?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list of filter values
        private fun readFilterValues(p: Parcel): List<FilterValue> {
            val size = p.readInt()
            // The count sizes the list up front, so an empty list written as a single 0 comes back
            // as an empty list.
            val list = ArrayList<FilterValue>(size)
            for (i in 0 until size) {
                // Each item is rebuilt by FilterValue's own creator, which must consume exactly
                // what its writeToParcel produced, or the following list or flag reads from the
                // wrong position.
                list.add(parcelableCreator<FilterValue>().createFromParcel(p))
            }
            return list
        }
    }
}

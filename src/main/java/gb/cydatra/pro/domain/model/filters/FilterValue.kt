/*
 * Holds one parcelable filter option: a label, numeric and text values, metadata, a selection flag
 * and an optional resource id. It also builds option lists from database entity lists. Each
 * builder passes its entities to the matching TableFilterModel factory, then hands the result to a
 * private converter.
 */
package gb.cydatra.pro.domain.model.filters

import android.os.Parcelable
import gb.cydatra.pro.data.source.database.dbo.Action
import gb.cydatra.pro.data.source.database.dbo.Brand
import gb.cydatra.pro.data.source.database.dbo.Country
import gb.cydatra.pro.data.source.database.dbo.Group
import gb.cydatra.pro.data.source.database.dbo.Manufacturer
import kotlinx.parcelize.Parcelize
import gb.cydatra.pro.model.modelInterfaces.FilterModel as TableFilterModel

@Parcelize
data class FilterValue(
    val name: String = "",
    val value: Int = 0,
    val valueString: String = "",
    val meta: String = "",
    val isSelected: Boolean = false,
    val nameRes: Int? = null
) : Parcelable {
    /** The ORMLite tables' filter values, made as FilterModel's factories make them. */
    companion object {
        /**
         * Copies name, value, stringValue into valueString, and meta, keeping list order.
         * isSelected stays false and nameRes stays null, and an empty list yields an empty list.
         */
        private fun of(models: List<TableFilterModel>) =
            models.map { FilterValue(it.name, it.value, it.stringValue, it.meta) }

        fun createFromManufacturer(list: List<Manufacturer>) = of(TableFilterModel.createFromManufacturer(list))
        fun createFromBrand(list: List<Brand>) = of(TableFilterModel.createFromBrand(list))
        fun createFromProductType(list: List<Group>) = of(TableFilterModel.createFromProductType(list))
        fun createFromCounty(list: List<Country>) = of(TableFilterModel.createFromCounty(list))
        fun createFromAction(list: List<Action>) = of(TableFilterModel.createFromAction(list))
    }
}

/*
 * Keeps filters that are selected themselves or have at least one selected value.
 */
@file:JvmName("FilterModelKt")

package gb.cydatra.pro.domain.model.filters

fun List<FilterModel>.getChosenFilters(): List<FilterModel> {
    return filter {
        it.isSelected || it.values.any { filterValue ->
            filterValue.isSelected
        }
    }
}

/*
 * Pairs a filter kind with its own selection flag and values, and selectedValues is recomputed on
 * each access.
 */
package gb.cydatra.pro.domain.model.filters

data class FilterModel(
    val type: Filter,
    val isSelected: Boolean = false,
    val values: List<FilterValue> = emptyList()
) {
    val selectedValues get() = values.filter { it.isSelected }

    val isHistoryPeriod: Boolean
        get() = type is Filter.WithValues.HistoryPeriod

}

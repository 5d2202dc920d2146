/*
 * Looks up the manufacturers for one code on the IO dispatcher and maps each of them to a
 * FilterValue, using its name as the label and its code as the value.
 */
package app.catalog.filters

import gb.cydatra.pro.domain.model.filters.FilterValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class FilterValueLoader constructor(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {

    suspend fun loadFilterValues(code: Int): List<FilterValue> = withContext(dispatcherIo) {
        databaseRepository.getManufacturersByCodes(listOf(code)).map {
            FilterValue(name = it.name, value = it.code)
        }
    }
}

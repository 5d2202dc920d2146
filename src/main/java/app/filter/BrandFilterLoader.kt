/*
 * Looks one brand code up through CatalogDao2 on dispatcherIo and maps each brand found to a
 * FilterValue of its name and code.
 */
package app.filter

import gb.cydatra.pro.domain.model.filters.FilterValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

/**
 *  Загрузчик фильтров по брендам
 */
class BrandFilterLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2
) {
    suspend fun loadBrandFilters(code: Int): List<FilterValue> = withContext(dispatcherIo) {
        // The code is passed as a one-element list, so the result size follows whatever the lookup
        // returns.
        val brands = databaseRepository.getBrandsByCodes(listOf(code)).map { brand ->
            FilterValue(
                brand.name,
                brand.code
            )
        }
        return@withContext brands
    }
}

/*
 * Loads favorite-brand filter values in two lookups on dispatcherIo: first the codes linked to the
 * given code, then those brands, each mapped to a FilterValue of its name and code.
 */
package app.filter

import gb.cydatra.pro.domain.model.filters.FilterValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

/**
 *  Загрузчик для фильтров по Избранным брендам
 */
class FavoriteBrandFilterLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2
) {
    suspend fun loadFavoriteBrandFilters(code: Int): List<FilterValue> = withContext(dispatcherIo) {
        val favoriteBrandCodes = databaseRepository.getGarlaLorCodesByCode(code)

        // Brand rows are fetched for the codes from the lookup above, so this step cannot run
        // before it.
        val garlaLor = databaseRepository.getBrandsByCodes(favoriteBrandCodes).map { brand ->
            FilterValue(
                brand.name,
                brand.code
            )
        }

        return@withContext garlaLor
    }
}

package app.catalog2

import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class GarlaLorLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2
) {
    // An itemsLimit of zero or less returns all brands
    suspend fun getGarlaLorLimited(itemsLimit: Long = 0): List<FavoriteBrand> {
        return withContext(dispatcherIo) {
            // Merging happens before the limit. For example, codes A(2), B(1), A(3) give A(5),
            // B(1); with limit 1 only A(5) is kept, with A's other fields taken from its first
            // entry.
            databaseRepository.getGarlaLorList()
                // Entries sharing a brand code are merged into one with the summed count
                .groupBy { it.code }
                .map { productByBrand ->
                    productByBrand.value.first().copy(
                        count = productByBrand.value.sumOf { it.count }
                    )
                }.let { garlaLor ->
                    if (itemsLimit > 0) garlaLor.take(itemsLimit.toInt()) else garlaLor
                }
        }
    }
}

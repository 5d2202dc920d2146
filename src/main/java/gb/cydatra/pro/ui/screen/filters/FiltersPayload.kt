package gb.cydatra.pro.ui.screen.filters

import android.os.Parcelable
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import kotlinx.parcelize.Parcelize

/**
 * Аргументы экрана фильтров. Параметры:
 *  - [currentFilter] — модель запроса фильтрации, с которой зашли в фильтры
 *  - [availableFilters] — модель с доступными фильтрами, может отсутствовать
 *  - [showAllFilters] — показать все фильтры
 *  - [productsCount] — количество отфильтрованных товаров, если известно
 */
@Parcelize
data class FiltersPayload(
    val currentFilter: CatalogFilter = CatalogFilter(),
    val availableFilters: AvailableFilters? = null,
    val showAllFilters: Boolean = false,
    val productsCount: Int? = null,
) : Parcelable

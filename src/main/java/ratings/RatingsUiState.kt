/*
 * Immutable screen snapshot that starts in loading, with no summary or pages, both flags false and
 * an empty order name.
 */
package ratings

import app.mvi.UiState
import gb.cydatra.pro.domain.model.RatingsData
import androidx.paging.PagingData
import gb.cydatra.pro.domain.model.Rating
import kotlinx.coroutines.flow.Flow

data class RatingsUiState(
    val info: RatingsData? = null,
    val ratings: Flow<PagingData<Rating>>? = null,
    val isUserRating: Boolean = false,
    val onlyWithPhoto: Boolean = false,
    val orderTypeName: String = "",
    val isLoading: Boolean = true
) : UiState

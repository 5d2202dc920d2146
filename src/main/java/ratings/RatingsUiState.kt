package ratings

import app.mvi.UiState
import gb.cydatra.pro.domain.model.RatingsData
import ib.f_2

/**
 * isLoading starts true, so the first render shows loading until data arrives.
 */
data class RatingsUiState(
    val info: RatingsData? = null,
    val ratings: f_2? = null,
    val isUserRating: Boolean = false,
    val onlyWithPhoto: Boolean = false,
    val orderTypeName: String = "",
    val isLoading: Boolean = true
) : UiState

/*
 * Screen state: the loaded rating, null until it arrives, plus a loading flag.
 */
package myrate

import app.mvi.UiState
import gb.cydatra.pro.domain.model.Rating

data class MyRateUiState(
    val rating: Rating? = null,
    val isLoading: Boolean = true
) : UiState

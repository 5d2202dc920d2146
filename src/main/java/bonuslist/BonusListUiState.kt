/*
 * Screen state; a fresh instance starts with an empty list and marked as loading.
 */
package bonuslist

import gb.cydatra.pro.domain.model.cart.Bonus
import app.mvi.UiState

data class BonusListUiState(
    val bonusList: List<Bonus> = emptyList(),
    val isLoading: Boolean = true
) : UiState

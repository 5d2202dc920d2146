/*
 * Loads the bonus list once, when the view model is created, and exposes the result as
 * BonusListUiState. Loading first sets isLoading, then success stores the list and clears it. Any
 * failure clears it too and emits ProcessLoadingError for the screen.
 */
package bonuslist

import dagger.assisted.AssistedInject
import app.factory.CartBonusLoader
import gb.cydatra.pro.domain.model.cart.Bonus
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import belvidor.refundrequests.BelviDorRequestsEffect

class BonusListViewModel @AssistedInject constructor(
    private val getBonusListUseCase: CartBonusLoader
) : BaseViewModel<BonusListUiState, BonusListUiEvent, BelviDorRequestsEffect>() {

    /**
     * Its default isLoading of true matches the state before the first load finishes.
     */
    private val uiState = BonusListUiState()

    init {
        loadBonusList()
    }

    override fun createInitialState(): BonusListUiState = uiState

    override fun onError(ex: Throwable) {
        applyUpdate {
            clearLoading()
        }
        addUiEvent(BonusListUiEvent.ProcessLoadingError(ex))
    }

    override fun onAction(uiAction: BelviDorRequestsEffect) {
        onUiAction(uiAction)
    }

    fun onUiAction(uiAction: BelviDorRequestsEffect) {
    }

    private fun applyUpdate(updater: BonusListUiState.() -> BonusListUiState) {
        updateState {
            it.updater()
        }
    }

    private fun loadBonusList() {
        scope.launch {
            // Failures from both the state update and the loader reach onFailure, so onError also
            // runs if the update itself throws.
            runCatching {
                applyUpdate { showLoading() }
                getBonusListUseCase.loadBonusList()
            }.onSuccess {
                applyUpdate { updateBonusList(it) }
            }.onFailure {
                onError(it)
            }
        }
    }

    private fun BonusListUiState.showLoading() = copy(
        isLoading = true
    )

    private fun BonusListUiState.updateBonusList(list: List<Bonus>) = copy(
        bonusList = list,
        isLoading = false
    )

    private fun BonusListUiState.clearLoading() = copy(
        isLoading = false
    )

}

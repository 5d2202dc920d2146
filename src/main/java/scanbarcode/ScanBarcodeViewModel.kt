/*
 * Turns CardEvent actions into state and one-off events for the scanner screen. Each accepted code
 * clears the shown product, cancels the previous search and starts a new one, whose result fills
 * product or showEmpty. Cart controls go through ProductCardCartHandler, which reports back
 * through updateProduct; a cart subscription started in init keeps cartBar in step. onCleared
 * resets the handler's pending edits before the base class clears.
 */
package scanbarcode

import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.ProductCartCountLoader
import app.mvi.BaseViewModel
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.model.mappers.toProductCard
import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload
import gb.cydatra.pro.utils.ProductCardCartHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The scanner screen: each new code read by the camera looks up its product (by the backend's
 * barcode search, then the local catalog) and shows it with its count control; a tap opens it.
 */
class ScanBarcodeViewModel(
    private val getProductByBarcodeUseCase: ProductCartCountLoader,
    setCartUseCase: SetCartUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    applicationScope: CoroutineScope,
    @Suppress("unused") private val payload: ScanBarcodePayload,
) : BaseViewModel<ScanBarcodeState, ScanBarcodeEvent, CardEvent>() {

    /**
     * The running search, kept so that a newer code can cancel it; null before the first scan.
     */
    private var searchJob: Job? = null

    /**
     * Runs as a property initializer before init. The setPreviousCounters callback looks up the
     * shown product's id in the given map and restores that card; with no product shown, or no
     * entry for its id, nothing happens.
     */
    private val cartActions = ProductCardCartHandler(
        applicationScope,
        scope,
        setCartUseCase,
        updateProductInList = ::updateProduct,
        setPreviousCounters = { cards -> readOnlyState.value.product?.let { cards[it.id] }?.let(::updateProduct) },
        processCardHandlerError = { addUiEvent(ScanBarcodeEvent.ShowError(it)) },
    )

    init {
        // Every cart emission is mapped to a new cartBar; the product and search fields are left
        // as they are.
        getCartFlowUseCase.getCartFlow()
            .onEach { cart -> updateState { it.copy(cartBar = cart.toCartBarUiModel()) } }
            .launchIn(scope)
    }

    override fun createInitialState() = ScanBarcodeState()

    /**
     * A throwable passed here becomes a ShowError event and changes no state.
     */
    override fun onError(throwable: Throwable) {
        addUiEvent(ScanBarcodeEvent.ShowError(throwable))
    }

    override fun onAction(uiAction: CardEvent) {
        // Scans go to the search; a tap on the card opens the card's product; add, plus, minus,
        // quantum, text and focus go to cartActions.
        when (uiAction) {
            is CardEvent.OnBarcodeScanned -> onBarcodeScanned(uiAction.value)
            is CardEvent.OnItemClick -> addUiEvent(ScanBarcodeEvent.OpenProduct(uiAction.item.product))
            is CardEvent.OnAddToCartClick -> cartActions.beginEdit(uiAction.item)
            is CardEvent.OnPlusClick -> cartActions.incrementItem(uiAction.item)
            is CardEvent.OnMinusClick -> cartActions.decrementItem(uiAction.item)
            is CardEvent.OnQuantumSelected -> cartActions.setQuantum(uiAction.item, uiAction.newQuantum)
            is CardEvent.OnTextInput -> cartActions.setTextValue(uiAction.item, uiAction.newText)
            is CardEvent.OnFocusChanged -> cartActions.setFocused(uiAction.item, uiAction.isFocused)
            // Matched as an object, without is; it asks the screen to dismiss.
            CardEvent.OnGiftClick -> addUiEvent(ScanBarcodeEvent.Dismiss)
        }
    }

    /** The camera reads the same code on many frames: only a new code starts a search. */
    private fun onBarcodeScanned(code: String) {
        // Example: frames that read 4601234567890 twice start one search, because the second read
        // equals message. A blank read is dropped too.
        if (code.isBlank() || code == readOnlyState.value.message) return
        // Vibrates only for an accepted code, not for each repeated frame.
        addUiEvent(ScanBarcodeEvent.Vibrate)
        // Clears the previous product and empty flag, so the old result never shows under the new
        // code while it loads.
        updateState { it.copy(message = code, isLoading = true, showEmpty = false, product = null) }
        // Cancelling before launching stops a slow earlier search from overwriting the newer
        // code's result.
        searchJob?.cancel()
        searchJob = scope.launch {
            try {
                val product = getProductByBarcodeUseCase.searchByBarcode(code)
                updateState {
                    // A null product means nothing was found: showEmpty is set and the card
                    // cleared. A found one becomes a card with forBonuses false.
                    it.copy(isLoading = false, showEmpty = product == null, product = product?.toProductCard(forBonuses = false))
                }
            } catch (e: CancellationException) {
                // Rethrown, so a search cancelled by a newer scan ends quietly and its catch can't
                // overwrite the new code's state.
                throw e
            } catch (e: Exception) {
                // A failed search leaves the code on screen so that the next frame does not retry it.
                updateState { it.copy(isLoading = false, showEmpty = true) }
                // The error is shown as an event on top of the empty state.
                addUiEvent(ScanBarcodeEvent.ShowError(e))
            }
        }
    }

    private fun updateProduct(card: ProductCard) {
        // Replaces the shown card only when the ids match; an update for any other card keeps the
        // current product, so a card scanned away from is not brought back.
        updateState { state -> state.copy(product = card.takeIf { it.id == state.product?.id } ?: state.product) }
    }

    override fun onCleared() {
        // Pending cart edits are reset while the handler still exists, before the base class runs
        // its own clearing.
        cartActions.resetPending()
        super.onCleared()
    }
}

/*
 * Holds the cart screen's state as one immutable value. Every field has a default, so
 * CartUiState() with no arguments is a valid empty state.
 */
package cart

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.cart.CartUiModel
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.utils.UiLabel
import app.mvi.UiState

data class CartUiState(
    val isCartLoading: Boolean = false,
    val isCarouselLoading: Boolean = false,
    val isMakeOrderButtonLoading: Boolean = false,

    val cart: CartUiModel? = null,
    val carousel: CarouselUiModel? = null,

    val dialog: Dialog? = null,
    val metricsData: MetricsData = MetricsData(screen = UiLabel.CART),
    val catalogSyncState: CatalogSyncState? = null,
    val placeholder: Placeholder? = null,
) : UiState

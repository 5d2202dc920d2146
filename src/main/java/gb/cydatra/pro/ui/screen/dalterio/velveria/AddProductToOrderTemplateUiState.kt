/*
 * Immutable state for the add-to-template screen, carrying an optional dialog and placeholder, a
 * loading flag and the loaded templates; productsType has no default, so every state must say
 * whether one product or several are being added.
 */
package gb.cydatra.pro.ui.screen.dalterio.velveria

import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import app.mvi.UiState
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog

data class AddProductToOrderTemplateUiState(
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,
    val isLoading: Boolean = false,
    val productsType: ProductsType,
    val templates: List<OrderTemplate> = emptyList(),
) : UiState {

    sealed interface ProductsType {
        data object SingleProduct : ProductsType
        /**
         * amount holds the number of products being added.
         */
        data class MultipleProducts(val amount: Int) : ProductsType
    }
}

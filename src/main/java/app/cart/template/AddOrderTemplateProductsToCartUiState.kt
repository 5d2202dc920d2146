/*
 * Holds immutable screen state for adding an order template's products to the cart: an optional
 * dialog, a loading flag, the template name, a merge option and an optional outcome. The outcome
 * is a sealed set of cases, each carrying the template name and, where relevant, a list of
 * unavailable or colliding products.
 */
package app.cart.template

import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview

/**
 * The defaults give the starting state: no dialog, not loading, an empty name, ADD selected and no
 * outcome yet.
 */
data class AddOrderTemplateProductsToCartUiState(
    val dialog: Dialog? = null,
    val isLoading: Boolean = false,
    val templateName: String = "",
    val cartMergeOption: CartMergeOption = CartMergeOption.ADD,
    val templateToCartState: TemplateToCartState? = null,
) : UiState {
    enum class CartMergeOption{
        ADD, MERGE, REPLACE, UNAVAILABLE
    }

    /**
     * Because it is sealed, an exhaustive when over it must cover all seven cases, so adding a
     * case breaks every such when until it is handled.
     */
    sealed interface TemplateToCartState{
        /**
         * This is the only case that carries an amount alongside the name.
         */
        data class AllAvailableEmptyCart(
            val amount: Int,
            val templateName: String
        ): TemplateToCartState
        data class AllAvailableFilledCart(
            val templateName: String
        ): TemplateToCartState
        data class AllUnavailable(
            val templateName: String
        ): TemplateToCartState
        data class HasUnavailable(
            val unavailableProducts: List<OrderTemplateProductPreview>,
            val templateName: String
        ): TemplateToCartState
        data class HasCollisions(
            val collidingProducts: List<OrderTemplateProductPreview>,
            val templateName: String
        ): TemplateToCartState
        /**
         * Keeps the two product lists separate rather than combining them.
         */
        data class HasUnavailableAndCollisions(
            val unavailableProducts: List<OrderTemplateProductPreview>,
            val collidingProducts: List<OrderTemplateProductPreview>,
            val templateName: String
        ): TemplateToCartState

        data class HasUnavailableAndFilledCart(
            val unavailableProducts: List<OrderTemplateProductPreview>,
            val templateName: String
        ): TemplateToCartState

    }
}

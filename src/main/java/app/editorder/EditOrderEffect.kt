/*
 * Declares the closed set of effects that the order-editing screen can emit as subtypes of
 * UiEvent2. Each variant carries only the data its dialog, message or navigation needs, such as a
 * product name and id, an error, or an article with a bonus flag.
 */
package app.editorder

import app.mvi.UiEvent2

sealed class EditOrderEffect : UiEvent2() {
    data object ShowSaveChangesDialog : EditOrderEffect()

    data class ProcessError(val error: Throwable) : EditOrderEffect()

    data class ShowDeleteProductDialog(
        val productName: String,
        val id: String,
    ) : EditOrderEffect()

    data class ShowEditOrderUiSuccess(val message: String) : EditOrderEffect()

    data class ShowDeleteOrderSuccess(val message: String) : EditOrderEffect()

    /**
     * Data class equality compares the lambda by reference, so two instances built with separately
     * created retry actions are not equal.
     */
    data class ShowNoInternetDialog(val retryAction: () -> Unit) : EditOrderEffect()

    data class OpenGoodsScreen(
        val article: String,
        val forBonuses: Boolean) : EditOrderEffect()

    data object ShowGoodForBonusUnavailable : EditOrderEffect()

    data object ShowGoodNotFound : EditOrderEffect()

    data object ShowDeleteOrderDialog : EditOrderEffect()

    data object ShowCloseEditingDialog : EditOrderEffect()

}

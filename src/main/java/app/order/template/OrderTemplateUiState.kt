/*
 * Holds one immutable UiState snapshot: an optional dialog, placeholder and product list, plus a
 * loading flag, all null or false by default.
 */
package app.order.template

import gb.cydatra.pro.ui.model.dalterio.OrderTemplateProductUi
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

data class OrderTemplateUiState(
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,
    val isLoading: Boolean = false,
    val products: List<OrderTemplateProductUi>? = null
) : UiState

/*
 * Screen state for the unloaded products list, implementing UiState.
 */
package ui.unloadedproducts

import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import app.mvi.UiState
import gb.cydatra.pro.domain.model.orders.UnloadedProduct

/**
 * Defaults form the starting state: not loading, no items, no placeholder and content hidden;
 * since fields are vals, changes go through copy().
 */
data class UnloadedProductsUiState(
  val isLoading: Boolean = false,
  val items: List<UnloadedProduct> = emptyList(),
  val cartBarModel: CartBarUiModel = CartBarUiModel(),
  val placeholder: Placeholder? = null,
  val contentIsVisible: Boolean = false,
) : UiState

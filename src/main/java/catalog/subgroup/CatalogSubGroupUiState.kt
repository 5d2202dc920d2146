/*
 * Immutable state for a catalog sub-group screen, implementing UiState, with cart bar, loading,
 * goods, sub-groups, breadcrumbs and loyalty flag.
 */
package catalog.subgroup

import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import app.mvi.UiState

/**
 * Defaults describe an empty, idle screen, and goodsList stays null until goods are supplied.
 */
data class CatalogSubGroupUiState(
    val cartBarData: CartBarUiModel = CartBarUiModel(),
    val isLoading: Boolean = false,
    val goodsList: GoodsListIds? = null,
    val subGroups: List<Group> = listOf(),
    val breadcrumbs: List<Group> = listOf(),
    val isLoyalty: Boolean = false
) : UiState

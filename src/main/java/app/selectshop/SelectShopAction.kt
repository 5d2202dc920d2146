/*
 * Defines the user actions the select-shop screen can send: adding a shop, typing or clearing a
 * search, retrying, the toolbar item and tapping a shop.
 */
package app.selectshop

import app.mvi.UiEvent
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel

sealed class SelectShopAction : UiEvent {
    object AddShopClick : SelectShopAction()
    data class QueryTextChange(val text: String) : SelectShopAction()
    object RetryClick : SelectShopAction()
    object ToolbarActionClick : SelectShopAction()
    object SearchCleared : SelectShopAction()
    data class ShopClick(val shop: ShopUiModel) : SelectShopAction()
}

package app.settings

import app.mvi.UiEvent
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel

/** What the user does on the settings screen: SettingsScreen sends these, ShopSettingsViewModel handles them. */
sealed class BelviDorRequestsUiAction : UiEvent {
    data class SelectShop(val shop: ShopUiModel) : BelviDorRequestsUiAction()
    data class DeleteShop(val shop: ShopUiModel) : BelviDorRequestsUiAction()
    data class RenameShop(val shop: ShopUiModel) : BelviDorRequestsUiAction()
    data class OpenShop(val shop: ShopUiModel) : BelviDorRequestsUiAction()
    data object DeleteAccount : BelviDorRequestsUiAction()
    data object NavigateBack : BelviDorRequestsUiAction()
}

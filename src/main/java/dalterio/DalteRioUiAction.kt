package dalterio

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate

/**
 * What the user does on the order templates screen; DalteRioViewModel.onAction handles each one.
 */
sealed class DalteRioUiAction : UiAction {
    data object CreateTemplateClick : DalteRioUiAction()
    data object SyncCatalogClick : DalteRioUiAction()
    data class OrderTemplateClick(val template: OrderTemplate) : DalteRioUiAction()
    data class DeleteTemplateClick(val template: OrderTemplate) : DalteRioUiAction()
    data class RestoreTemplateClick(val template: OrderTemplate) : DalteRioUiAction()
    data class AddToCartClick(val template: OrderTemplate) : DalteRioUiAction()
}

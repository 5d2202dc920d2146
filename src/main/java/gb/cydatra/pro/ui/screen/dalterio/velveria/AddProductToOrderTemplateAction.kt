package gb.cydatra.pro.ui.screen.dalterio.velveria

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate

/**
 * What the user does on the add-to-template sheet; AddProductToOrderTemplateViewModel.onAction
 * handles each one.
 */
sealed class AddProductToOrderTemplateAction : UiAction {
    data object CreateTemplate : AddProductToOrderTemplateAction()
    data class TemplateClicked(val template: OrderTemplate) : AddProductToOrderTemplateAction()
}

/*
 * One-shot events from the view model. Screen-opening events carry a template id and name, and
 * CloseScreen carries no data.
 */
package dalterio

import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import app.mvi.UiEvent2

/**
 * One-shot events handled by DalteRioFragment.handleUiEvent, which must cover every subtype.
 */
sealed class OrderTemplateUiEvent : UiEvent2() {
    /**
     * Holds the full template, not just its id, because the snackbar's undo sends it back in
     * RestoreTemplateClick.
     */
    data class ShowOrderTemplateDeletedSnackbar(val orderTemplate: OrderTemplate) : OrderTemplateUiEvent()
    data class OpenAddOrderTemplateProductsToCartBottomSheet(
        val templateId: String,
        val templateName: String
    ) : OrderTemplateUiEvent()

    data class OpenOrderTemplate(
        val templateId: String,
        val templateName: String
    ) : OrderTemplateUiEvent()
    data object CloseScreen : OrderTemplateUiEvent()
}

package app.editorder

import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload

/** Builds the order editing screen's view model for its payload (the assisted factory, by hand). */
fun interface EditOrderAssistedFactory {
    fun create(payload: EditOrderPayload): EditOrderViewModel
}

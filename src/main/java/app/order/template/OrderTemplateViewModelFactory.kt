package app.order.template

import gb.cydatra.pro.ui.screen.dalterio.ordertemplate.OrderTemplatePayload

/** Builds an order template screen's view model for its payload (the assisted factory, by hand). */
fun interface OrderTemplateViewModelFactory {
    fun create(payload: OrderTemplatePayload): OrderTemplateViewModel
}

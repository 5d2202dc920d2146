package app.belvidor.createrefundrequest

import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload

/** Builds the refund request screen's view model for its payload (the assisted factory, by hand). */
fun interface CreateRefundRequestAssistedFactory {
    fun create(payload: CreateRefundRequestPayload): CreateRefundRequestViewModel
}

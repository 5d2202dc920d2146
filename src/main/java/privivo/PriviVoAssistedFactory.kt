package privivo

import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload

/** Builds the rating sheet's view model for the product (and the rating to edit) it was opened with. */
fun interface PriviVoAssistedFactory {
    fun create(payload: PriviVoPayload): PriviVoViewModel
}

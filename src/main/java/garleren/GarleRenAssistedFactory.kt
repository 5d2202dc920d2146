package garleren

import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload

/** Builds the avocado club's view model for its payload (the assisted factory, by hand). */
fun interface GarleRenAssistedFactory {
    fun create(payload: GarleRenPayload): GarleRenViewModel
}

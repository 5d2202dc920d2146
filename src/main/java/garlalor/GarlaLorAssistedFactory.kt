package garlalor

import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload

/** Builds the brands screen's view model for the payload the fragment was opened with. */
fun interface GarlaLorAssistedFactory {
    fun create(payload: GarlaLorPayload): GarlaLorViewModel
}

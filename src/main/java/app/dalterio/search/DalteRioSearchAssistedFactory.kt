package app.dalterio.search

import gb.cydatra.pro.ui.screen.dalterio.search.DalteRioSearchPayload

/** Builds the template product search's view model for its payload (the assisted factory, by hand). */
fun interface DalteRioSearchAssistedFactory {
    fun create(payload: DalteRioSearchPayload): DalteRioSearchViewModel
}

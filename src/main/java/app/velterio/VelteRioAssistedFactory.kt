package app.velterio

import gb.cydatra.pro.ui.screen.belvidor.velterio.VelteRioPayload

/** Builds the mark scanner's view model for its payload (the assisted factory, by hand). */
fun interface VelteRioAssistedFactory {
    fun create(payload: VelteRioPayload): VelteRioViewModel
}

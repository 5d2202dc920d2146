package app.registershop2

import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload

/** Builds the shop registration's view model for the payload and the phone's digit count. */
fun interface RegisterShopAssistedFactory {
    fun create(payload: RegisterShopPayload, phoneLength: Int): RegisterShopViewModel
}

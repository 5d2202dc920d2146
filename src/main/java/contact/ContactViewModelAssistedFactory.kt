package contact

import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload

/** Builds the contact screen's view model for the payload and the phone's digit count. */
fun interface ContactViewModelAssistedFactory {
    fun create(payload: ContactPayload, maxCodeLength: Int): ContactViewModel
}

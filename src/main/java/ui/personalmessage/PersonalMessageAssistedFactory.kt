package ui.personalmessage

import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload

/** Builds the personal message screen's view model for the message that the payload holds. */
fun interface PersonalMessageAssistedFactory {
    fun create(payload: PersonalMessagePayload): PersonalMessageViewModel
}

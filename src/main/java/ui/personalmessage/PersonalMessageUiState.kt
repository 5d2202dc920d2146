/*
 * Holds what the personal message screen shows: the message, stored login details, loading and
 * connectivity flags, font fixing, and browser URLs.
 */
package ui.personalmessage

import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import app.mvi.UiState

data class PersonalMessageUiState(
    val isLoading: Boolean,
    val isInternetAvailable: Boolean,
    val personalMessage: PersonalMessage,
    val login: String,
    val password: String,
    val fontFixingEnabled: Boolean,
    val urls: List<String>? = null,
) : UiState

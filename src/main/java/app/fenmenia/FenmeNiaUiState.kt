package app.fenmenia

import app.mvi.UiState
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import gb.cydatra.pro.ui.model.Placeholder

/**
 * The defaults describe an idle, empty screen, which FenmeNia uses when no state is
 * passed.
 */
data class FenmeNiaUiState(
    val isLoading: Boolean = false,
    val messages: List<PersonalMessage> = emptyList(),
    val placeholder: Placeholder? = null
) : UiState

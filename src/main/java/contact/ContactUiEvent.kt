/*
 * Effects for the contact flow: report a thrown error or navigate back.
 */
package contact

import app.mvi.UiEvent2

sealed class ContactEffect : UiEvent2() {
    data class ShowError(val error: Throwable) : ContactEffect()
    data object NavigateBack : ContactEffect()
}

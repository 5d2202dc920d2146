/*
 * Declares the two one-off events the view model sends the fragment: close the dialog or open the
 * store.
 */
package appupdate

import app.mvi.UiEvent2 as BaseUiEvent

sealed class UiEvent : BaseUiEvent() {
    data object CloseScreen : UiEvent() {
        override fun toString(): String {
            return "CloseScreen"
        }
    }

    data object OpenStore : UiEvent() {
        override fun toString(): String {
            return "OpenStore"
        }
    }
}

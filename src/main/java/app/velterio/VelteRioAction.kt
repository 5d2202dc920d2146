/*
 * Inputs that VelteRioViewModel.onAction handles: a scanned code, a failed scan, and cancel and
 * ready clicks.
 */
package app.velterio

import app.mvi.UiAction

sealed class VelteRioAction : UiAction {
    data object OnScanFailed : VelteRioAction()
    data object OnCancelClick : VelteRioAction()
    data object OnReadyClick : VelteRioAction()
    data class OnMarkScanned(val value: String) : VelteRioAction()
}

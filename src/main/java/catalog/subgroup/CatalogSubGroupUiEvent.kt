/*
 * Defines the single one-off event the subgroup screen handles: Refresh.
 */
package catalog.subgroup

import app.mvi.UiEvent2

sealed class CatalogSubGroupUiEvent : UiEvent2() {

    object Refresh : CatalogSubGroupUiEvent()

}

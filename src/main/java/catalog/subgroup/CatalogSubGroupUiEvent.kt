package catalog.subgroup

import mvi.UiEvent

/**
 * One-off signals to the fragment; Refresh re-registers its back handler.
 */
sealed class CatalogSubGroupUiEvent : UiEvent() {

    object Refresh : CatalogSubGroupUiEvent()

}

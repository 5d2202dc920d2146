/*
 * Closed set of event values implementing UiEvent, so a `when` over CatalogEvent can cover every
 * case without an else branch.
 */
package app.catalog.ui

import gb.cydatra.pro.domain.model.catalog.Group
import app.mvi.UiEvent

sealed class CatalogEvent : UiEvent {

    data object OnSearchClick : CatalogEvent()

    data object OnBarcodeClick : CatalogEvent()

    /**
     * Carries a Group together with a separate name string, and data-class equality compares both.
     */
    data class OnGroupClick(
        val group: Group,
        val name: String
    ) : CatalogEvent()

    data object OnCustomGroupsSubmitted : CatalogEvent()

    data object RetryLoadingClick : CatalogEvent()
}

package catalog.subgroup

import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload

/** Builds the subgroup screen's view model for the group that the payload names. */
fun interface CatalogSubGroupFragmentAssistedFactory {
    fun create(payload: CatalogSubGroupPayload): SubGroupViewModel
}

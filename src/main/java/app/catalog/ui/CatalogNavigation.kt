/*
 * Closed set of navigation values extending the class UiEvent2, so code branching on them can
 * cover every case without an else branch.
 */
package app.catalog.ui

import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.catalog.Group
import app.mvi.UiEvent2

sealed class CatalogNavigation : UiEvent2() {

    data object OpenFavorites: CatalogNavigation()

    data object OpenAllProducts : CatalogNavigation()

    /**
     * Names its target only by a code string plus a flag, not by a Group object.
     */
    data class OpenSubgroups(
        val code: String,
        val isCategory: Boolean,
    ): CatalogNavigation()

    data class OpenProducts(
        val ids: GoodsListIds,
        val parentGroup: Group
    ) : CatalogNavigation()

    data object ScrollCustomGroups : CatalogNavigation()


}

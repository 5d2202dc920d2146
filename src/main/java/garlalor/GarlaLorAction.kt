/*
 * User actions the favorite-brands screen sends to its view model: opening or cancelling search,
 * query edits and brand taps.
 */
package garlalor

import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import app.mvi.UiEvent

sealed class GarlaLorAction : UiEvent {
    object OpenSearch : GarlaLorAction()
    object SearchCancel : GarlaLorAction()
    data class QueryTextChange(val text: String) : GarlaLorAction()
    data class BrandClick(val brand: FavoriteBrand) : GarlaLorAction()
}

/*
 * Holds the brand list screen's state, which starts loading with no items, placeholder or search
 * bar.
 */
package garlalor

import app.mvi.UiState
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand

data class GarlaLorUiState(
    val isLoading: Boolean = true,
    val items: List<FavoriteBrand> = emptyList(),
    val placeholderIsVisible: Boolean = false,
    val searchBarIsVisible: Boolean = false,
) : UiState

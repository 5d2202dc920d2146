/*
 * Immutable screen state. The defaults start with loading and content both visible, no
 * placeholders, an empty list and the search bar hidden.
 */
package app.selectshop

import app.mvi.UiState

data class SelectShopUiState(
    val isLoading: Boolean = true,
    val isContentVisible: Boolean = true,
    val isErrorPlaceHolderVisible: Boolean = false,
    val items: List<Any> = listOf(),
    val isNoShopPlaceholderVisible: Boolean = false,
    val searchBarIsVisible: Boolean = false
) : UiState

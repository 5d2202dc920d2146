/*
 * Screen state: share button visibility, current page index and the photos to show.
 */
package ui.gallery

import app.mvi.UiState

data class GalleryUiState(
    val showShareButton: Boolean,
    val currentPage: Int,
    val items: List<GalleryPhoto>,
) : UiState

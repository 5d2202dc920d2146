package ui.gallery

import gb.cydatra.pro.ui.screen.gallery.GalleryPayload

/** Builds the gallery's view model for the photos that the payload carries. */
fun interface GalleryAssistedFactory {
    fun create(payload: GalleryPayload): GalleryViewModel
}

/*
 * One-off event asking the fragment to share an image URI with its URL.
 */
package ui.gallery

import android.net.Uri
import app.mvi.UiEvent2

sealed class GalleryUiEvent : UiEvent2() {
    data class OpenShare(val uri: Uri,val url: String) : GalleryUiEvent()
}

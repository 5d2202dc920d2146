/*
 * User intents the gallery screen sends: share a bitmap, change page, or report an image load
 * result.
 */
package ui.gallery

import android.graphics.Bitmap
import app.mvi.UiAction

sealed class GalleryAction : UiAction {
    data class OnShareClick(val bitmap: Bitmap,val name: String) : GalleryAction()
    data class OnPageChanged(val position: Int) : GalleryAction()
    data class OnLoadResult(val url: String, val isFailed: Boolean) : GalleryAction()
}

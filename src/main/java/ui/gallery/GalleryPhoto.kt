/*
 * Pairs a preview and a full photo, each with its URL and load flags.
 */
package ui.gallery

data class GalleryPhoto(
    val preview: PhotoWithState,
    val photo: PhotoWithState,
) {
    data class PhotoWithState(
        val url: String,
        val isLoading: Boolean,
        val isFailed: Boolean,
    )

}

package gb.cydatra.pro.ui.screen.gallery

import android.os.Parcelable
import gb.cydatra.pro.domain.model.PhotoWithPreview
import kotlinx.parcelize.Parcelize

/** What the gallery shows: the photos, the one shown first, and whether it offers sharing. */
@Parcelize
data class GalleryPayload(
    val photos: List<PhotoWithPreview>,
    val currentPage: Int = 0,
    val showShareButton: Boolean = false,
) : Parcelable

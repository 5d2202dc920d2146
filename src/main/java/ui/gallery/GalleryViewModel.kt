/*
 * Holds the gallery screen's state and changes it in response to three actions. The initial state
 * is built from the payload with every photo marked as loading. Load results update the loading
 * and failed flags of each item whose preview or photo URL matches. A page change sets the current
 * page and clears failed flags on the selected item so it can load again. Share saves the bitmap
 * to the cache, emits an OpenShare event with the saved URI and the current photo's URL, and
 * records a tracking event. Every state change goes through updateState with an extension function
 * that returns a copied state.
 */
package ui.gallery

import android.graphics.Bitmap
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.utils.ErrorLogger
import app.events.tracking.AppEventTracker
import app.mvi.BaseViewModel
import ui.gallery.GalleryPhoto.PhotoWithState
import kotlinx.coroutines.launch
import usecase.SaveImageToCacheUseCase

class GalleryViewModel(
    private val payload: GalleryPayload,

    private val saveImageToCacheUseCase: SaveImageToCacheUseCase,
    private val sendAppEventUseCase: AppEventTracker,
) : BaseViewModel<GalleryUiState, GalleryUiEvent, GalleryAction>() {
    /**
     * Built once at construction. Each preview and photo starts with isLoading true and isFailed
     * false, so the screen shows loading until OnLoadResult arrives for that URL.
     */
    private val initialState: GalleryUiState = GalleryUiState(
        showShareButton = payload.showShareButton,
        currentPage = payload.currentPage,
        items = payload.photos.map { photo ->
            GalleryPhoto(
                preview = PhotoWithState(photo.preview, isLoading = true, isFailed = false),
                photo = PhotoWithState(photo.photo, isLoading = true, isFailed = false),
            )
        },
    )

    /**
     * Returns the same precomputed instance on every call.
     */
    override fun createInitialState(): GalleryUiState = initialState

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * Forwards to the public onUiAction, so both entry points handle actions the same way.
     */
    override fun onAction(uiAction: GalleryAction) {
        onUiAction(uiAction)
    }

    fun onUiAction(uiAction: GalleryAction) {
        when (uiAction) {
            is GalleryAction.OnShareClick -> shareImage(uiAction.bitmap, uiAction.name)
            is GalleryAction.OnPageChanged -> selectItem(uiAction.position)
            is GalleryAction.OnLoadResult -> updateSelection(uiAction.url, uiAction.isFailed)
        }
    }

    /**
     * currentPage is read when the coroutine runs. If it is outside payload.photos, the share URL
     * is "".
     */
    private fun shareImage(bitmap: Bitmap, name: String) = scope.launch {
        val index = readOnlyState.value.currentPage
        val share = payload.photos.getOrNull(index)?.photo ?: ""

        saveImageToCacheUseCase.save(
            bitmap = bitmap,
            fileName = name
        )?.let {
            // An OpenShare event is emitted only when save returns a non-null value.
            addUiEvent(GalleryUiEvent.OpenShare(uri = it, url = share))
        }

        // Tracking runs whether or not the save produced a URI.
        sendAppEventUseCase.track(event = AppEvent.GalleryShare)
    }

    private fun updateSelection(url: String, isFailed: Boolean) {
        updateState { it.markSelectedPhoto(url, isFailed) }
    }

    private fun selectItem(index: Int) {
        updateState { it.applySelectItem(index) }
    }

    /**
     * An item matches when either its preview URL or its photo URL equals url, and every matching
     * item is updated. isLoading is cleared on both slots of a matching item. isFailed changes
     * only in the slot whose URL matched and keeps its old value in the other slot.
     */
    private fun GalleryUiState.markSelectedPhoto(
        url: String,
        isFailed: Boolean
    ): GalleryUiState {
        return copy(
            items = items.map { item ->
                if (item.preview.url == url || item.photo.url == url) {
                    item.copy(
                        preview = item.preview.copy(
                            isLoading = false,
                            isFailed = if (item.preview.url == url) isFailed else item.preview.isFailed,
                        ),
                        photo = item.photo.copy(
                            isLoading = false,
                            isFailed = if (item.photo.url == url) isFailed else item.photo.isFailed,
                        ),
                    )
                } else {
                    item
                }
            }
        )
    }

    // Selects the page and restarts loading of the selected photo if it failed before
    private fun GalleryUiState.applySelectItem(index: Int): GalleryUiState {
        // index must be a valid position in items. An out-of-range index throws here, before
        // currentPage is changed.
        val selected = items[index]
        // Other items that share the selected item's photo or preview URL get the same reset, so
        // duplicates stay in sync.
        val newItems = items.map { item ->
            if (selected.photo.url == item.photo.url || selected.preview.url == item.preview.url) {
                item.copy(
                    preview = if (selected.preview.url == item.preview.url) {
                        // isLoading becomes true when the slot had failed or was still loading,
                        // and false when it had already loaded. For example, failed=true with
                        // loading=false turns into loading=true with failed=false, which lets the
                        // photo load again.
                        selected.preview.copy(
                            isLoading = selected.preview.isFailed || selected.preview.isLoading,
                            isFailed = false
                        )
                    } else {
                        item.preview
                    },
                    photo = if (selected.photo.url == item.photo.url) {
                        selected.photo.copy(
                            isLoading = selected.photo.isFailed || selected.photo.isLoading,
                            isFailed = false
                        )
                    } else {
                        item.photo
                    },
                )
            } else {
                item
            }
        }

        // Sets the page and the reset items in a single copy, so observers see both changes
        // together.
        return copy(currentPage = index, items = newItems)
    }
}

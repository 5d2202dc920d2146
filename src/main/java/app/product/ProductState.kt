package app.product

import gb.cydatra.pro.domain.model.PhotoWithPreview

/** What parts of the product screen show while they load and once loaded. */
sealed interface ProductState {

    data class Photos(
        val isLoading: Boolean = true,
        val photos: List<PhotoWithPreview> = emptyList(),
    ) : ProductState
}
